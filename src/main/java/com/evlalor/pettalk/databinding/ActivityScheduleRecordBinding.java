/*
 * Wraps the views of the activity_schedule_record layout so callers reach them as typed fields
 * instead of repeated ID lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by ID and throws, naming the first absent one.
 * Otherwise it passes them all, with the root cast to LinearLayout, to the private constructor. An
 * instance only holds these fixed references and keeps no other state.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityScheduleRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to this type, so a layout whose top element is not a
   * LinearLayout fails there with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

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
   * Private, so the only route to an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityScheduleRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEmptySchedule, @NonNull RecyclerView rvSchedule,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView title,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.ivBack = ivBack;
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

  @NonNull
  public static ActivityScheduleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters that suit it.
   * Attaching is done separately by addView, so when attachToParent is true the parent must not be
   * null.
   */
  @NonNull
  public static ActivityScheduleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six children in a fixed order, iv_back first and tv_action last. If rv_schedule is
   * absent, id still holds R.id.rv_schedule when the block is left, so that name is reported even
   * though iv_back and ll_empty_schedule were found.
   */
  @NonNull
  public static ActivityScheduleRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      return new ActivityScheduleRecordBinding((LinearLayout) rootView, ivBack, llEmptySchedule,
          rvSchedule, smartRefreshLayout, title, tvAction);
    }
    // getResourceName turns the numeric ID into a readable "package:id/name" string for the
    // message, such as one ending in "id/tv_action" when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
