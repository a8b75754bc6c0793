/*
 * Holds the views of the activity_baidu_map layout: a MapView, a TextInputEditText, three
 * LinearLayouts, a RecyclerView, a SmartRefreshLayout and a TextView. The inflate overloads
 * produce the root view and hand it to bind. bind resolves the eight children in a fixed order and
 * builds the instance only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first ID it failed to find. Callers get the root from getRoot, typed as a
 * LinearLayout.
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

import com.baidu.mapapi.map.MapView;
import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBaiduMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCity;

  /**
   * Private, so bind, with its null checks, is the only way to build an instance.
   */
  private ActivityBaiduMapBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull TextInputEditText etInput, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSearch, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.etInput = etInput;
    this.llAddress = llAddress;
    this.llBack = llBack;
    this.llSearch = llSearch;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is built without a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root itself, which is what bind needs. Attaching it is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_baidu_map, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and goes to the error path with id still set to
    // the failing lookup. For example, if et_input is missing, the search stops there and the
    // remaining six lookups never run.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.et_input;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ActivityBaiduMapBinding((LinearLayout) rootView, bmapView, etInput, llAddress,
          llBack, llSearch, rv, smartRefreshLayout, tvCity);
    }
    // getResourceName turns the numeric ID into a readable resource name, so the exception names
    // the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
