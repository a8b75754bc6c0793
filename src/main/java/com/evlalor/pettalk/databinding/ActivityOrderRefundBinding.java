/*
 * Holds typed references to the order refund screen: back row, goods image and texts, the refund
 * reason list, and the refund button. inflate creates R.layout.activity_order_refund and passes
 * its root to bind, which finds six required children in a fixed order. bind returns a binding
 * only if every lookup succeeds; otherwise it throws with the name of the first missing ID.
 * Filling the reason list or reacting to the button is left to the caller.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class ActivityOrderRefundBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so binding any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Found and stored as is; this class sets no adapter or layout manager, so the list shows
   * nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvRefundReason;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpecial;

  private ActivityOrderRefundBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRefund,
      @NonNull ImageView ivGood, @NonNull LinearLayout llBack,
      @NonNull RecyclerView rvRefundReason, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsSpecial) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.ivGood = ivGood;
    this.llBack = llBack;
    this.rvRefundReason = rvRefundReason;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpecial = tvGoodsSpecial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here. Adding to the parent is done below so the same root object reaches bind
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_order_refund, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_refund, iv_good, ll_back, rv_refund_reason, tv_goods_name, tv_goods_special.
    // The first null result breaks out with id still holding that ID. If only tv_goods_special
    // were absent, five views would be found and the error would name tv_goods_special.
    missingId: {
      id = R.id.btn_refund;
      Button btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rv_refund_reason;
      RecyclerView rvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_special;
      TextView tvGoodsSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpecial == null) {
        break missingId;
      }

      // Reached only when all six views exist, which keeps every @NonNull field non-null.
      return new ActivityOrderRefundBinding((RelativeLayout) rootView, btnRefund, ivGood, llBack,
          rvRefundReason, tvGoodsName, tvGoodsSpecial);
    }
    // Converts the failing ID into a resource name such as package:id/rv_refund_reason for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
