/*
 * Binds the activity_schedule_list layout, a LinearLayout root, to nine typed child views: two
 * Buttons, an ImageView, two LinearLayouts, a RecyclerView, a SmartRefreshLayout and two
 * TextViews. inflate builds the tree and passes its root to bind, which finds each id in order and
 * returns an instance only when all nine exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityScheduleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_confirm and btn_confirm_top are separate ids and bind requires both, so each field refers
   * to its own Button.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnConfirmTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmptySchedule;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAction;

  /**
   * Called only by bind after every lookup succeeded; it stores the views without checks.
   */
  private ActivityScheduleListBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnConfirmTop, @NonNull ImageView ivBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEmptySchedule, @NonNull RecyclerView rvSchedule,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView title,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmTop = btnConfirmTop;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llEmptySchedule = llEmptySchedule;
    this.rvSchedule = rvSchedule;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so root is the layout's own LinearLayout and not
   * the parent; attaching happens afterwards through addView and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, so with both iv_back and tv_action absent the message names
   * iv_back. The LinearLayout cast of rootView is applied only after all nine lookups succeed.
   */
  @NonNull
  public static ActivityScheduleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_top;
      Button btnConfirmTop = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty_schedule;
      LinearLayout llEmptySchedule = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySchedule == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new ActivityScheduleListBinding((LinearLayout) rootView, btnConfirm, btnConfirmTop,
          ivBack, llBottom, llEmptySchedule, rvSchedule, smartRefreshLayout, title, tvAction);
    }
    // Converts the failed id to its resource name so the thrown message is readable; no partly
    // filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
