/*
 * Binds one rv_order_item_layout row: a goods image plus eight text views for name, quantity,
 * special, points, order status, status action, refund and refund mode. Both inflate overloads
 * create the tree and call bind. bind looks up all nine children in a fixed order before building
 * the binding. A missing child stops the lookup at once and throws with that child's resource
 * name, so no half-filled binding is ever returned.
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

import com.evlalor.pettalk.R;

/**
 * Binds R.layout.rv_order_item_layout.
 */
public final class RvOrderItemLayoutBinding implements ViewBinding {
  /**
   * The row's own root, handed back by getRoot for use as a RecyclerView item or as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextView tvConsumePoints;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsQuantity;

  @NonNull
  public final TextView tvGoodsSpecial;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusOperate;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundMode;

  /**
   * Private: instances come only from bind, after every child has been found, so none of the
   * public fields is ever null.
   */
  private RvOrderItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGood,
      @NonNull TextView tvConsumePoints, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsQuantity, @NonNull TextView tvGoodsSpecial,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusOperate,
      @NonNull TextView tvRefund, @NonNull TextView tvRefundMode) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.tvConsumePoints = tvConsumePoints;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsQuantity = tvGoodsQuantity;
    this.tvGoodsSpecial = tvGoodsSpecial;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusOperate = tvOrderStatusOperate;
    this.tvRefund = tvRefund;
    this.tvRefundMode = tvRefundMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The root's layout_* attributes then have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here. Adding happens below only on request, which keeps the
    // returned root equal to the inflated row.
    View root = inflater.inflate(R.layout.rv_order_item_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOrderItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching. At any break, id names exactly the child that was not
    // found.
    missingId: {
      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_consume_points;
      TextView tvConsumePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumePoints == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_quantity;
      TextView tvGoodsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsQuantity == null) {
        break missingId;
      }

      // Example: if tv_goods_special is absent, the four earlier lookups succeed and id becomes
      // tv_goods_special. The break then skips the remaining four lookups, and the exception names
      // tv_goods_special.
      id = R.id.tv_goods_special;
      TextView tvGoodsSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpecial == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_operate;
      TextView tvOrderStatusOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusOperate == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_mode;
      TextView tvRefundMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new RvOrderItemLayoutBinding((LinearLayout) rootView, ivGood, tvConsumePoints,
          tvGoodsName, tvGoodsQuantity, tvGoodsSpecial, tvOrderStatus, tvOrderStatusOperate,
          tvRefund, tvRefundMode);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
