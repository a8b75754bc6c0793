/*
 * Holds typed references to the order detail screen: a back row, address and order-info texts, a
 * refusal-reason text, an after-sales instructions row, and an included goods item. The included
 * item is exposed as its own RvOrderItemLayoutBinding rather than as a plain view. inflate builds
 * R.layout.activity_order_detail and delegates to bind. bind resolves six IDs in order and throws
 * on the first one it cannot find.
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

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RvOrderItemLayoutBinding goodInfo;

  @NonNull
  public final LinearLayout llAfterSalesInstructions;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvRefuseReason;

  /**
   * Private; reached only from bind after every lookup, including the nested bind of the goods
   * row, has returned normally.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RvOrderItemLayoutBinding goodInfo,
      @NonNull LinearLayout llAfterSalesInstructions, @NonNull LinearLayout llBack,
      @NonNull TextView tvAddress, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvRefuseReason) {
    this.rootView = rootView;
    this.goodInfo = goodInfo;
    this.llAfterSalesInstructions = llAfterSalesInstructions;
    this.llBack = llBack;
    this.tvAddress = tvAddress;
    this.tvOrderInfo = tvOrderInfo;
    this.tvRefuseReason = tvRefuseReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToParent is handled by the addView
    // call so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.good_info;
      // Typed as View because only the included layout's root is needed here; the nested binding
      // checks its own children.
      View goodInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever RvOrderItemLayoutBinding.bind does with
      // this view happens even if a later ID is missing.
      RvOrderItemLayoutBinding binding_goodInfo = RvOrderItemLayoutBinding.bind(goodInfo);

      // id is overwritten only after the nested bind returns, so a break below always reports one
      // of this layout's own IDs.
      id = R.id.ll_after_sales_instructions;
      LinearLayout llAfterSalesInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llAfterSalesInstructions == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason;
      TextView tvRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's type and comes after all children
      // are found.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, binding_goodInfo,
          llAfterSalesInstructions, llBack, tvAddress, tvOrderInfo, tvRefuseReason);
    }
    // Builds a readable name such as package:id/tv_refuse_reason from the last ID tried, so the
    // message points at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
