/*
 * Holds typed references to the views of the order confirmation screen: goods image and texts,
 * address, points and quantity labels, the two selection icons with their rows, and the exchange
 * button. Callers get an instance from inflate, which builds R.layout.activity_order_confirm and
 * then calls bind, or from bind on an existing tree. bind resolves fifteen child IDs in a fixed
 * order and builds the binding only when all of them exist. Otherwise it throws with the name of
 * the first ID that was not found. The binding holds references only; it sets no text, listeners
 * or visibility.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class ActivityOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCouponSelecte;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivPointSelecte;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llExchangeType;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpecial;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalPoints;

  /**
   * Private, so every field is non-null: the constructor runs only after bind has found all
   * fifteen views.
   */
  private ActivityOrderConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnExchange, @NonNull ImageView ivBack, @NonNull ImageView ivCouponSelecte,
      @NonNull ImageView ivGood, @NonNull ImageView ivPointSelecte,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llExchangeType,
      @NonNull LinearLayout llPoints, @NonNull TextView title, @NonNull TextView tvAddress,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSpecial, @NonNull TextView tvPoints,
      @NonNull TextView tvQuantity, @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.ivBack = ivBack;
    this.ivCouponSelecte = ivCouponSelecte;
    this.ivGood = ivGood;
    this.ivPointSelecte = ivPointSelecte;
    this.llCoupon = llCoupon;
    this.llExchangeType = llExchangeType;
    this.llPoints = llPoints;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpecial = tvGoodsSpecial;
    this.tvPoints = tvPoints;
    this.tvQuantity = tvQuantity;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller places getRoot() itself, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater never attaches the view itself. A non-null
    // parent still lets the root's layout_ attributes be turned into matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
    // Attaching is done manually after inflation. With attachToParent true the parent must be
    // non-null, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces fifteen nested ifs. Every failed lookup jumps past the return to
    // the throw, and id keeps the ID that was being searched. If btn_exchange and iv_back exist
    // but iv_coupon_selecte does not, the method stops at the third lookup and reports that ID,
    // without checking the other twelve.
    missingId: {
      id = R.id.btn_exchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_coupon_selecte;
      ImageView ivCouponSelecte = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponSelecte == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_point_selecte;
      ImageView ivPointSelecte = ViewBindings.findChildViewById(rootView, id);
      if (ivPointSelecte == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_exchange_type;
      LinearLayout llExchangeType = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeType == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // All lookups succeeded. The root cast happens only here, so a missing child is reported
      // before a root of the wrong type would be.
      return new ActivityOrderConfirmBinding((RelativeLayout) rootView, btnExchange, ivBack,
          ivCouponSelecte, ivGood, ivPointSelecte, llCoupon, llExchangeType, llPoints, title,
          tvAddress, tvGoodsName, tvGoodsSpecial, tvPoints, tvQuantity, tvTotalPoints);
    }
    // getResourceName gives a readable name, such as package:id/tv_total_points, instead of the
    // raw integer. The exception type stays NullPointerException for a missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
