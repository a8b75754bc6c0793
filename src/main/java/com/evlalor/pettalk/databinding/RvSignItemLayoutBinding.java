/*
 * Binds rv_sign_item_layout: its LinearLayout root, the ImageView iv_sing, the LinearLayout
 * ll_sign and the TextView tv_add_points. inflate creates the tree and passes the root to bind.
 * bind searches for the three ids in that order. It either throws with the resource name of the
 * first absent one or returns the filled holder.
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

public final class RvSignItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSing;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TextView tvAddPoints;

  private RvSignItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSing,
      @NonNull LinearLayout llSign, @NonNull TextView tvAddPoints) {
    this.rootView = rootView;
    this.ivSing = ivSing;
    this.llSign = llSign;
    this.tvAddPoints = tvAddPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSignItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSignItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params. attach false
    // keeps the returned view the root, which is what bind needs.
    View root = inflater.inflate(R.layout.rv_sign_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSignItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // For example, with iv_sing found and ll_sign absent, the break leaves id at R.id.ll_sign and
    // tv_add_points is never searched.
    missingId: {
      id = R.id.iv_sing;
      ImageView ivSing = ViewBindings.findChildViewById(rootView, id);
      if (ivSing == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.tv_add_points;
      TextView tvAddPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPoints == null) {
        break missingId;
      }

      return new RvSignItemLayoutBinding((LinearLayout) rootView, ivSing, llSign, tvAddPoints);
    }
    // This is reached only by a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
