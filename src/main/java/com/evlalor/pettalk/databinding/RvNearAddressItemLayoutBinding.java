/*
 * Gives typed access to the tvAddress and tvName views of one rv_near_address_item_layout row.
 * Callers either inflate a new row or bind an existing view. Both paths end in bind, which fails
 * loudly if either child is absent.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

/**
 * Binds R.layout.rv_near_address_item_layout.
 */
public final class RvNearAddressItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private RvNearAddressItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNearAddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNearAddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is left to the explicit addView below, so the
    // returned binding's root is the row itself and not the parent.
    View root = inflater.inflate(R.layout.rv_near_address_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNearAddressItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tv_address is looked up first. A layout lacking both children therefore reports tv_address.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast ties this binding to a layout whose root is a LinearLayout. Any
      // other root type throws ClassCastException here.
      return new RvNearAddressItemLayoutBinding((LinearLayout) rootView, tvAddress, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
