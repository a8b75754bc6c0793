/*
 * Wraps dialog_bottom_goods_sku, with its LinearLayout root and six required views: three buttons,
 * an image view, a RecyclerView and a text view. inflate produces the root and always passes it to
 * bind. bind looks up the six ids in a fixed order; the first missing one stops it with an
 * exception naming that id. Otherwise the private constructor stores every view in a final,
 * non-null field.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

/**
 * Binds R.layout.dialog_bottom_goods_sku.
 */
public final class DialogBottomGoodsSkuBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, so the layout must have a LinearLayout at the
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields here are final and non-null, since the object exists only after all six
   * lookups succeeded.
   */
  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button buttonExchange;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private; bind is its only caller, and the argument order must match the field list bind
   * passes.
   */
  private DialogBottomGoodsSkuBinding(@NonNull LinearLayout rootView, @NonNull Button btnMinus,
      @NonNull Button btnPlus, @NonNull Button buttonExchange, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvSku, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.buttonExchange = buttonExchange;
    this.ivClose = ivClose;
    this.rvSku = rvSku;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the call returns the layout's own root for bind rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_goods_sku, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomGoodsSkuBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Any failed lookup breaks out here, skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.btnMinus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.button_exchange;
      Button buttonExchange = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchange == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      // Example: if tvQuantity is missing, the five lookups above succeed, id holds tvQuantity's
      // id, and the message ends with <package>:id/tvQuantity.
      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new DialogBottomGoodsSkuBinding((LinearLayout) rootView, btnMinus, btnPlus,
          buttonExchange, ivClose, rvSku, tvQuantity);
    }
    // getResourceName converts the id to package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
