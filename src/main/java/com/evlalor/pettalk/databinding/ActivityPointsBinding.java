/*
 * Binds the points screen's layout, eighteen child views plus a LinearLayout root, to typed
 * references. Either inflate overload builds the tree from R.layout.activity_points and passes it
 * to bind; bind alone can also wrap a tree built elsewhere. bind finds each required view in turn,
 * and the private constructor only runs once all eighteen are found, so a caller gets either a
 * complete binding or an exception naming the first missing id. Every field is final, set once in
 * the constructor, and refers to a view inside the tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evlalor.pettalk.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPointsBinding implements ViewBinding {
  /**
   * The only field typed by the root's class; bind casts the incoming view to LinearLayout, so
   * another root type fails before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAvailablePoints;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llMakePoints;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAllPoints;

  @NonNull
  public final TextView tvAvailablePoints;

  @NonNull
  public final TextView tvIncomePoints;

  @NonNull
  public final TextView tvIncomePointsTip;

  @NonNull
  public final TextView tvOutcomePoints;

  @NonNull
  public final TextView tvOutcomePointsTip;

  @NonNull
  public final TextView tvPointsRule;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityPointsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAvailablePoints, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llExchange, @NonNull LinearLayout llMakePoints,
      @NonNull LinearLayout llSelectTime, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAllPoints,
      @NonNull TextView tvAvailablePoints, @NonNull TextView tvIncomePoints,
      @NonNull TextView tvIncomePointsTip, @NonNull TextView tvOutcomePoints,
      @NonNull TextView tvOutcomePointsTip, @NonNull TextView tvPointsRule, @NonNull TextView tvTime,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAvailablePoints = llAvailablePoints;
    this.llBack = llBack;
    this.llExchange = llExchange;
    this.llMakePoints = llMakePoints;
    this.llSelectTime = llSelectTime;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvAllPoints = tvAllPoints;
    this.tvAvailablePoints = tvAvailablePoints;
    this.tvIncomePoints = tvIncomePoints;
    this.tvIncomePointsTip = tvIncomePointsTip;
    this.tvOutcomePoints = tvOutcomePoints;
    this.tvOutcomePointsTip = tvOutcomePointsTip;
    this.tvPointsRule = tvPointsRule;
    this.tvTime = tvTime;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the inflated root is
    // always the value handed to bind; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so a view found under this id but of another class than
      // ImageView fails with a ClassCastException at this assignment, not with the missing-view
      // message.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_available_points;
      LinearLayout llAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (llAvailablePoints == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      LinearLayout llExchange = ViewBindings.findChildViewById(rootView, id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.ll_make_points;
      LinearLayout llMakePoints = ViewBindings.findChildViewById(rootView, id);
      if (llMakePoints == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      // Once a lookup here returns null, the views after it in this sequence, from tab_layout to
      // view_page, are never searched, and id still holds R.id.smartRefreshLayout for the message
      // below.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Eight of the looked-up views are TextViews, so the compiler cannot tell them apart; the
      // order of lookups, constructor parameters and assignments must stay in step.
      id = R.id.tv_all_points;
      TextView tvAllPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPoints == null) {
        break missingId;
      }

      id = R.id.tv_available_points;
      TextView tvAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.tv_income_points;
      TextView tvIncomePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomePoints == null) {
        break missingId;
      }

      id = R.id.tv_income_points_tip;
      TextView tvIncomePointsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomePointsTip == null) {
        break missingId;
      }

      id = R.id.tv_outcome_points;
      TextView tvOutcomePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvOutcomePoints == null) {
        break missingId;
      }

      id = R.id.tv_outcome_points_tip;
      TextView tvOutcomePointsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOutcomePointsTip == null) {
        break missingId;
      }

      id = R.id.tv_points_rule;
      TextView tvPointsRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRule == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's parameter order; swapping two
      // TextViews here would still compile but bind each field to the wrong view.
      return new ActivityPointsBinding((LinearLayout) rootView, ivBack, llAvailablePoints, llBack,
          llExchange, llMakePoints, llSelectTime, smartRefreshLayout, tabLayout, tvAllPoints,
          tvAvailablePoints, tvIncomePoints, tvIncomePointsTip, tvOutcomePoints, tvOutcomePointsTip,
          tvPointsRule, tvTime, viewPage);
    }
    // Reached only through a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
