/*
 * Binds the include_good_special layout: inflate builds the tree and bind fetches two
 * LinearLayouts and a TextView by ID, keeping them with the LinearLayout root in final fields. The
 * three lookups run in order and stop at the first missing view, whose ID is then named in a
 * NullPointerException.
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

public final class IncludeGoodSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAssure;

  @NonNull
  public final LinearLayout llSku;

  @NonNull
  public final TextView tvGoodsSpecial;

  private IncludeGoodSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAssure, @NonNull LinearLayout llSku,
      @NonNull TextView tvGoodsSpecial) {
    this.rootView = rootView;
    this.llAssure = llAssure;
    this.llSku = llSku;
    this.tvGoodsSpecial = tvGoodsSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGoodSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGoodSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so it returns the layout root; the
    // explicit addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_good_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGoodSpecialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // With several views missing, only the first in this order, ll_assure, then ll_sku, then
      // tv_goods_special, is reported.
      id = R.id.ll_assure;
      LinearLayout llAssure = ViewBindings.findChildViewById(rootView, id);
      if (llAssure == null) {
        break missingId;
      }

      id = R.id.ll_sku;
      LinearLayout llSku = ViewBindings.findChildViewById(rootView, id);
      if (llSku == null) {
        break missingId;
      }

      id = R.id.tv_goods_special;
      TextView tvGoodsSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpecial == null) {
        break missingId;
      }

      // Only reached when all three views exist; the root must be a LinearLayout for the cast.
      return new IncludeGoodSpecialBinding((LinearLayout) rootView, llAssure, llSku,
          tvGoodsSpecial);
    }
    // id holds the failed lookup's ID, e.g. R.id.ll_sku when only ll_sku is absent, and is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
