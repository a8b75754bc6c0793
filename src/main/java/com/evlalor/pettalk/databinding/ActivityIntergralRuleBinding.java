/*
 * Holds typed references to the views of the activity_intergral_rule layout, whose root is a
 * CoordinatorLayout. The inflate methods create the view tree and hand it to bind. bind first
 * treats the root itself as the coordinator and then looks up five required descendants by ID. If
 * any lookup returns null, bind throws with that view's resource name instead of building the
 * instance.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class ActivityIntergralRuleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field refers to the same object as rootView, because the root itself is the coordinator.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llMakePoints;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRuleTime;

  private ActivityIntergralRuleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llMakePoints, @NonNull RecyclerView rv,
      @NonNull TextView tvRuleTime) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llMakePoints = llMakePoints;
    this.rv = rv;
    this.tvRuleTime = tvRuleTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntergralRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntergralRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a true attachToParent calls addView on parent, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_intergral_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntergralRuleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById skips the view it is called on, so the root is cast rather than
      // searched; a root of another type fails here with ClassCastException before any lookup.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_make_points;
      LinearLayout llMakePoints = ViewBindings.findChildViewById(rootView, id);
      if (llMakePoints == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_rule_time;
      TextView tvRuleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTime == null) {
        break missingId;
      }

      // rootView and coordinator are passed as the same reference.
      return new ActivityIntergralRuleBinding((CoordinatorLayout) rootView, coordinator, ivBack,
          llBack, llMakePoints, rv, tvRuleTime);
    }
    // Reports the first ID, in the order above, whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
