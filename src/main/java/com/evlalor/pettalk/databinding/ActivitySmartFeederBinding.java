/*
 * Binds the nine required children of the activity_smart_feeder layout, including a button, two
 * images, three row containers, a recycler view and two labels, into final typed fields. inflate
 * creates the view tree and passes its root to bind. bind resolves each child by ID in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first ID it
 * could not find. The object holds no state beyond these references, and getRoot returns the root
 * cast to LinearLayout.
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

public final class ActivitySmartFeederBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnManualFeed;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final RecyclerView rvFeed;

  @NonNull
  public final TextView tvFeedTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, after every lookup has succeeded. The argument order must
   * match that call, since several parameters share a type.
   */
  private ActivitySmartFeederBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnManualFeed, @NonNull ImageView ivEdit, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llPlan, @NonNull LinearLayout llRecord,
      @NonNull RecyclerView rvFeed, @NonNull TextView tvFeedTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnManualFeed = btnManualFeed;
    this.ivEdit = ivEdit;
    this.ivSetting = ivSetting;
    this.llBack = llBack;
    this.llPlan = llPlan;
    this.llRecord = llRecord;
    this.rvFeed = rvFeed;
    this.tvFeedTime = tvFeedTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartFeederBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters. When attachToParent
   * is true, addView attaches the root before binding, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySmartFeederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_feeder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order runs btn_manual_feed, iv_edit, iv_setting, ll_back, ll_plan, ll_record,
   * rv_feed, tv_feed_time, tv_title. If ll_plan is missing, the first four are found, the fifth
   * breaks out, and the exception names ll_plan. The remaining IDs are never checked.
   */
  @NonNull
  public static ActivitySmartFeederBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_manual_feed;
      Button btnManualFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnManualFeed == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_plan;
      LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      // The recycler view is only located here. bind gives it no adapter or layout manager.
      id = R.id.rv_feed;
      RecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.tv_feed_time;
      TextView tvFeedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's top element is not a
      // LinearLayout. That failure comes after all nine children were found.
      return new ActivitySmartFeederBinding((LinearLayout) rootView, btnManualFeed, ivEdit,
          ivSetting, llBack, llPlan, llRecord, rvFeed, tvFeedTime, tvTitle);
    }
    // Converts the failed numeric ID into a "package:id/name" string so the exception names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
