/*
 * Binds rv_shop_header_view, a LinearLayout root with two LinearLayout descendants, ll_points_rule
 * and ll_sign. inflate builds the tree and hands the root to bind. bind finds both ids in order
 * and throws with the resource name of the first one missing; otherwise it stores them in final
 * fields.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class RvShopHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPointsRule;

  @NonNull
  public final LinearLayout llSign;

  private RvShopHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPointsRule, @NonNull LinearLayout llSign) {
    this.rootView = rootView;
    this.llPointsRule = llPointsRule;
    this.llSign = llSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvShopHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvShopHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached. addView next attaches it only when
    // asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.rv_shop_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvShopHeaderViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // ll_points_rule is checked first, so when both ids are missing the error names
    // ll_points_rule.
    missingId: {
      id = R.id.ll_points_rule;
      LinearLayout llPointsRule = ViewBindings.findChildViewById(rootView, id);
      if (llPointsRule == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups pass.
      return new RvShopHeaderViewBinding((LinearLayout) rootView, llPointsRule, llSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
