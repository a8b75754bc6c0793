/*
 * Binds the rv_goods_sku_item_layout row, a LinearLayout root with one TextView. bind takes the
 * root as llBg and looks up only tv_sku beneath it, so the binding holds the root under two
 * fields.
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

public final class RvGoodsSkuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same object as rootView, so styling llBg changes the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvSku;

  private RvGoodsSkuItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGoodsSkuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGoodsSkuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root rather than parent; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.rv_goods_sku_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout happens before any lookup, so a root of another type throws
   * ClassCastException before tv_sku is ever checked.
   */
  @NonNull
  public static RvGoodsSkuItemLayoutBinding bind(@NonNull View rootView) {
    // The root layout itself serves as llBg.
    LinearLayout llBg = (LinearLayout) rootView;

    // Declared outside the block so the throw below can still read it after a break.
    int id;
    missingId: {
      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the root is passed twice: once as the root and
      // once as llBg.
      return new RvGoodsSkuItemLayoutBinding((LinearLayout) rootView, llBg, tvSku);
    }
    // tv_sku is the only lookup, so a failure message can name only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
