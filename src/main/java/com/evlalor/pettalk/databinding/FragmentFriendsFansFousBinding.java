/*
 * Wraps fragment_friends_fans_fous: two LinearLayouts, a RecyclerView, a SmartRefreshLayout and
 * two text views, all under a LinearLayout root. bind checks the six children in a fixed order and
 * throws on the first one absent. The constructor runs only after all six are found, and the class
 * keeps no state beyond these references.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.fragment_friends_fans_fous.
 */
public final class FragmentFriendsFansFousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired by name with llNoData; the binding sets no visibility on either, leaving that to the
   * caller.
   */
  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Looked up under tv_no_data_tip, separate from the tv_tip id behind tvTip; both must exist or
   * bind fails.
   */
  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvTip;

  private FragmentFriendsFansFousBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHaveData, @NonNull LinearLayout llNoData, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvNoDataTip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llHaveData = llHaveData;
    this.llNoData = llNoData;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNoDataTip = tvNoDataTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsFansFousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsFansFousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_friends_fans_fous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsFansFousBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is ll_have_data, ll_no_data, rv, smartRefreshLayout, tv_no_data_tip, tv_tip.
      // Example: a layout lacking both rv and tv_tip throws for rv, because the block breaks at
      // the third lookup and never tries tv_tip.
      id = R.id.ll_have_data;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails here with
      // ClassCastException.
      return new FragmentFriendsFansFousBinding((LinearLayout) rootView, llHaveData, llNoData, rv,
          smartRefreshLayout, tvNoDataTip, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
