/*
 * Holds the rl_item_bg layout and the tv_feed_quantity and tv_time text views of
 * rv_schedule_record_item_layout. inflate builds the tree and delegates to bind. bind looks up
 * each id below the LinearLayout root and fails on the first absent one; otherwise it returns the
 * views in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class RvScheduleRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlItemBg;

  @NonNull
  public final TextView tvFeedQuantity;

  @NonNull
  public final TextView tvTime;

  private RvScheduleRecordItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlItemBg, @NonNull TextView tvFeedQuantity,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rlItemBg = rlItemBg;
    this.tvFeedQuantity = tvFeedQuantity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvScheduleRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is created detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvScheduleRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_schedule_record_item_layout, parent, false);
    // Only this explicit addView attaches the root, so a true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvScheduleRecordItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // For example, with rl_item_bg present but tv_feed_quantity absent, id is left at
    // R.id.tv_feed_quantity. getResourceName turns that id into the name shown in the error.
    missingId: {
      id = R.id.rl_item_bg;
      RelativeLayout rlItemBg = ViewBindings.findChildViewById(rootView, id);
      if (rlItemBg == null) {
        break missingId;
      }

      id = R.id.tv_feed_quantity;
      TextView tvFeedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedQuantity == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RvScheduleRecordItemLayoutBinding((LinearLayout) rootView, rlItemBg,
          tvFeedQuantity, tvTime);
    }
    // getResourceName throws Resources.NotFoundException for an id with no resource name. The
    // message therefore relies on id being a real resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
