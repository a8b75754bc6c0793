/*
 * Wraps the activity_earn_points layout so callers reach its ten views through typed final fields
 * instead of separate findViewById calls. Both inflate overloads lead into bind. bind looks up
 * each required child by id in a fixed order and constructs the binding only after all nine
 * lookups succeed. The first absent view aborts with a NullPointerException that names its id. The
 * root is a CoordinatorLayout and is held twice: as rootView behind getRoot, and as the public
 * coordinator field.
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

public final class ActivityEarnPointsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts rootView once for this argument and once for the
   * root argument; no child lookup is made for it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llWasSign;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvRule;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvWasSign;

  private ActivityEarnPointsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSign, @NonNull LinearLayout llWasSign,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvRule, @NonNull TextView tvSign,
      @NonNull TextView tvSignDay, @NonNull TextView tvWasSign) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llSign = llSign;
    this.llWasSign = llWasSign;
    this.rv = rv;
    this.rvRule = rvRule;
    this.tvSign = tvSign;
    this.tvSignDay = tvSignDay;
    this.tvWasSign = tvWasSign;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // inflater from attaching it, so root stays the layout's own root for bind. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_earn_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnPointsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any child lookup runs.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.iv_back;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each check break out. Its generic return is cast implicitly on assignment, so a view
      // of another class under this id would throw ClassCastException instead.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_was_sign;
      LinearLayout llWasSign = ViewBindings.findChildViewById(rootView, id);
      if (llWasSign == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_rule;
      RecyclerView rvRule = ViewBindings.findChildViewById(rootView, id);
      if (rvRule == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_was_sign;
      TextView tvWasSign = ViewBindings.findChildViewById(rootView, id);
      if (tvWasSign == null) {
        break missingId;
      }

      return new ActivityEarnPointsBinding((CoordinatorLayout) rootView, coordinator, ivBack,
          llBack, llSign, llWasSign, rv, rvRule, tvSign, tvSignDay, tvWasSign);
    }
    // Reached only through a break. getResourceName turns the int id into a name such as
    // "com.evlalor.pettalk:id/ll_sign", so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
