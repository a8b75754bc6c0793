/*
 * Binds the fragment_other layout, a LinearLayout root, to six views: three LinearLayouts, a
 * RecyclerView, a SmartRefreshLayout and a TextView tip. inflate always ends in bind. bind finds
 * the ids in alphabetical order and builds the object only when all six are present; otherwise it
 * throws a NullPointerException naming the first missing id. The binding holds references only and
 * keeps no state of its own.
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

public final class FragmentOtherBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which must be a LinearLayout; getRoot returns this very view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLocationOpenTip;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llOpenLocation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNoDataTip;

  /**
   * Three parameters share the LinearLayout type, so swapping llLocationOpenTip, llNoData or
   * llOpenLocation in bind's call would still compile; the argument order there must match this
   * list.
   */
  private FragmentOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocationOpenTip, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llOpenLocation, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.llLocationOpenTip = llLocationOpenTip;
    this.llNoData = llNoData;
    this.llOpenLocation = llOpenLocation;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens by addView, so bind still receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups stop at the first miss: if ll_location_open_tip is absent, none of the later five
      // ids are checked, and only it is reported.
      id = R.id.ll_location_open_tip;
      LinearLayout llLocationOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (llLocationOpenTip == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_open_location;
      LinearLayout llOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLocation == null) {
        break missingId;
      }

      // rv and smartRefreshLayout are also used as ids in other layouts, but the search covers
      // only this root's subtree, so there is no clash.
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

      // The LinearLayout cast comes after all six lookups, so a FrameLayout root would pass every
      // search and fail here with a ClassCastException.
      return new FragmentOtherBinding((LinearLayout) rootView, llLocationOpenTip, llNoData,
          llOpenLocation, rv, smartRefreshLayout, tvNoDataTip);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows the readable
    // name of the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
