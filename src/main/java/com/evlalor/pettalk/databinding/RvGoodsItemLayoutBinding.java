/*
 * Binds the rv_goods_item_layout row: a LinearLayout root with an ImageView, a RelativeLayout and
 * three TextViews beneath it. inflate creates the row and hands its root to bind. bind looks up
 * the five children in field order and then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first missing id.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class RvGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGood;

  /**
   * Declared as RelativeLayout, and bind assigns the ll_exchange lookup to that type. The layout
   * must therefore use a RelativeLayout for that id, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llExchange;

  @NonNull
  public final TextView tvIntegration;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind; the three TextView parameters share a type, so their order
   * must match the call in bind.
   */
  private RvGoodsItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGood,
      @NonNull RelativeLayout llExchange, @NonNull TextView tvIntegration,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.llExchange = llExchange;
    this.tvIntegration = tvIntegration;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root carries no parent-derived layout params.
   */
  @NonNull
  public static RvGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while still returning the
    // row root. Attaching then happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a row inflated by other code, provided its root is a LinearLayout and all five ids
   * are present.
   */
  @NonNull
  public static RvGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      // Unlike the other lookups, this one lands in a RelativeLayout variable, so a view of
      // another type under ll_exchange throws at this assignment.
      RelativeLayout llExchange = ViewBindings.findChildViewById(rootView, id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.tv_integration;
      TextView tvIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegration == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root cast is the last check before
      // construction.
      return new RvGoodsItemLayoutBinding((LinearLayout) rootView, ivGood, llExchange,
          tvIntegration, tvNum, tvTitle);
    }
    // Only the first failed id is named. For example, with tv_num and tv_title both absent, the
    // message names tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
