/*
 * Binds the fragment_operate_points layout, whose root is a FrameLayout, to four views: a
 * LinearLayout and TextView for the no-data state, a RecyclerView and a SmartRefreshLayout.
 * inflate always funnels into bind. bind finds each id in the order ll_no_data, rv,
 * smartRefreshLayout, tv_no_data_tip and throws a NullPointerException naming the first absent
 * one. The binding only holds references; nothing here changes visibility or content, so that is
 * left to callers.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOperatePointsBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots of fragment_mine and fragment_mine_other, so
   * getRoot returns a FrameLayout here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNoDataTip;

  private FragmentOperatePointsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperatePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperatePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; keeping attachToRoot false makes inflate return the
    // layout root, not parent, which is the tree bind must search.
    View root = inflater.inflate(R.layout.fragment_operate_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperatePointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      // Lookups stay inside this root, so ll_no_data and rv, which other layouts also use, resolve
      // to this layout's own views.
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

      // rootView is cast to FrameLayout only after the four lookups succeed, so a LinearLayout
      // root would pass every search and then fail here.
      return new FragmentOperatePointsBinding((FrameLayout) rootView, llNoData, rv,
          smartRefreshLayout, tvNoDataTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
