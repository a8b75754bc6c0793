/*
 * Gives typed access to three child views of the activity_msg_notification layout, one of them a
 * SwitchButton from com.kyleduo.switchbutton. inflate builds the layout and passes it to bind,
 * which looks the views up by id and builds the instance only if all three exist.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityMsgNotificationBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout before storing it here, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SwitchButton switchToggle;

  @NonNull
  public final TextView tvTip;

  private ActivityMsgNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBack, @NonNull SwitchButton switchToggle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.switchToggle = switchToggle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater fit the layout params to
    // parent; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_msg_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.switch_toggle;
      SwitchButton switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityMsgNotificationBinding((LinearLayout) rootView, llBack, switchToggle,
          tvTip);
    }
    // Ids are checked as ll_back, switch_toggle, tv_tip; if switch_toggle is missing the message
    // names it and tv_tip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
