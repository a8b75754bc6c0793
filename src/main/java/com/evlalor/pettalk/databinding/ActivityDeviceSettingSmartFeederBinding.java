/*
 * Binds the activity_device_setting_smart_feeder layout to nine typed child fields, three of them
 * SwitchButton widgets from the com.kyleduo.switchbutton library. Callers get an instance only
 * through inflate or bind. inflate inflates the ConstraintLayout root, attaches it by hand if
 * asked and hands it to bind. bind resolves the nine IDs in a fixed order inside a labeled block.
 * It either builds the binding with every field set or throws NullPointerException naming the
 * first ID it could not find.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityDeviceSettingSmartFeederBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SwitchButton switchAmbientLight;

  @NonNull
  public final SwitchButton switchSlowFeed;

  @NonNull
  public final SwitchButton switchStatusLight;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvResetEnd;

  @NonNull
  public final TextView tvStatusLight;

  /**
   * Private, so bind is the only place instances are made, and every argument has already been
   * checked non-null there.
   */
  private ActivityDeviceSettingSmartFeederBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlTitle,
      @NonNull SwitchButton switchAmbientLight, @NonNull SwitchButton switchSlowFeed,
      @NonNull SwitchButton switchStatusLight, @NonNull TextView tvReset,
      @NonNull TextView tvResetEnd, @NonNull TextView tvStatusLight) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llTop = llTop;
    this.rlTitle = rlTitle;
    this.switchAmbientLight = switchAmbientLight;
    this.switchSlowFeed = switchSlowFeed;
    this.switchStatusLight = switchStatusLight;
    this.tvReset = tvReset;
    this.tvResetEnd = tvResetEnd;
    this.tvStatusLight = tvStatusLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingSmartFeederBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment. The root's layout_ attributes get no
    // parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingSmartFeederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself. Attachment happens on the next lines and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_device_setting_smart_feeder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingSmartFeederBinding bind(@NonNull View rootView) {
    // On a failed lookup, id keeps the value set just before it. Example: if switch_slow_feed is
    // absent, the lookups from ll_back through switch_ambient_light succeed and the break happens
    // at switch_slow_feed. The message names that ID even if later views such as tv_reset are also
    // absent.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.switch_ambient_light;
      SwitchButton switchAmbientLight = ViewBindings.findChildViewById(rootView, id);
      if (switchAmbientLight == null) {
        break missingId;
      }

      id = R.id.switch_slow_feed;
      SwitchButton switchSlowFeed = ViewBindings.findChildViewById(rootView, id);
      if (switchSlowFeed == null) {
        break missingId;
      }

      id = R.id.switch_status_light;
      SwitchButton switchStatusLight = ViewBindings.findChildViewById(rootView, id);
      if (switchStatusLight == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_reset_end;
      TextView tvResetEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetEnd == null) {
        break missingId;
      }

      id = R.id.tv_status_light;
      TextView tvStatusLight = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLight == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityDeviceSettingSmartFeederBinding((ConstraintLayout) rootView, llBack, llTop,
          rlTitle, switchAmbientLight, switchSlowFeed, switchStatusLight, tvReset, tvResetEnd,
          tvStatusLight);
    }
    // Resolves the failing ID to its resource name so the message names the view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
