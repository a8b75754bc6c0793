/*
 * Binds the rv_fous_items_layout row: a LinearLayout root with one ImageView, two LinearLayouts
 * and two TextViews beneath it. Both inflate overloads end in bind. bind looks up the five
 * children in field order and then either builds the binding through the private constructor or
 * throws a NullPointerException naming the first id it could not find.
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

public final class RvFousItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llCancelFollows;

  @NonNull
  public final LinearLayout llFollowsBg;

  @NonNull
  public final TextView tvFollowTxt;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, once all five lookups have returned views, so no public field can be
   * null on a built instance.
   */
  private RvFousItemsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llCancelFollows, @NonNull LinearLayout llFollowsBg,
      @NonNull TextView tvFollowTxt, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llCancelFollows = llCancelFollows;
    this.llFollowsBg = llFollowsBg;
    this.tvFollowTxt = tvFollowTxt;
    this.tvName = tvName;
  }

  /**
   * Typed LinearLayout because bind casts the root to that type before storing it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the row is not attached and its root gets no parent-derived layout params.
   */
  @NonNull
  public static RvFousItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the row is added to it by addView.
   */
  @NonNull
  public static RvFousItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root rather than parent, which is the view bind must
    // search.
    View root = inflater.inflate(R.layout.rv_fous_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding these five ids. A root of another type
   * passes every lookup but fails with ClassCastException at the cast below.
   */
  @NonNull
  public static RvFousItemsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_cancel_follows;
      LinearLayout llCancelFollows = ViewBindings.findChildViewById(rootView, id);
      if (llCancelFollows == null) {
        break missingId;
      }

      id = R.id.ll_follows_bg;
      LinearLayout llFollowsBg = ViewBindings.findChildViewById(rootView, id);
      if (llFollowsBg == null) {
        break missingId;
      }

      id = R.id.tv_follow_txt;
      TextView tvFollowTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTxt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The two LinearLayouts, and likewise the two
      // TextViews, could be swapped without a compile error.
      return new RvFousItemsLayoutBinding((LinearLayout) rootView, ivHeader, llCancelFollows,
          llFollowsBg, tvFollowTxt, tvName);
    }
    // Only the first missing id is named, e.g. "com.evlalor.pettalk:id/iv_header" if that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
