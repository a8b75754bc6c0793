/*
 * Holds the views of the rv_schedule_item_layout layout, whose root is an EasySwipeMenuLayout
 * rather than a plain layout. inflate creates the tree from that layout and passes the root to
 * bind. bind finds iv_del, right, rl_item_bg, switch_schedule, tv_time and tv_week_quantity below
 * the root, throwing on the first one absent. It returns a holder whose getRoot gives back the
 * swipe layout itself.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.kyleduo.switchbutton.SwitchButton;

public final class RvScheduleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final RelativeLayout rlItemBg;

  @NonNull
  public final SwitchButton switchSchedule;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeekQuantity;

  private RvScheduleItemLayoutBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageView ivDel, @NonNull LinearLayout right, @NonNull RelativeLayout rlItemBg,
      @NonNull SwitchButton switchSchedule, @NonNull TextView tvTime,
      @NonNull TextView tvWeekQuantity) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.right = right;
    this.rlItemBg = rlItemBg;
    this.switchSchedule = switchSchedule;
    this.tvTime = tvTime;
    this.tvWeekQuantity = tvWeekQuantity;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    // The return type is the concrete EasySwipeMenuLayout, so callers can use its own methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static RvScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvScheduleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps the parent's layout params on the root.
    // It also lets bind receive the root rather than the parent.
    View root = inflater.inflate(R.layout.rv_schedule_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvScheduleItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order matters only for the error. If both iv_del and tv_time are missing, iv_del is
    // checked first and is the one named.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_item_bg;
      RelativeLayout rlItemBg = ViewBindings.findChildViewById(rootView, id);
      if (rlItemBg == null) {
        break missingId;
      }

      // The field type is the imported SwitchButton class. A view of another type under this id
      // causes a ClassCastException here.
      id = R.id.switch_schedule;
      SwitchButton switchSchedule = ViewBindings.findChildViewById(rootView, id);
      if (switchSchedule == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week_quantity;
      TextView tvWeekQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekQuantity == null) {
        break missingId;
      }

      // The root must itself be an EasySwipeMenuLayout, or this cast throws.
      return new RvScheduleItemLayoutBinding((EasySwipeMenuLayout) rootView, ivDel, right,
          rlItemBg, switchSchedule, tvTime, tvWeekQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
