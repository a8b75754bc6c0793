/*
 * Holds the seven views of the rv_rule_item_layout layout for direct field access. Both inflate
 * overloads end in bind, which searches below the root for each id in a fixed order. bind stops at
 * the first missing id and throws with its resource name; otherwise it builds the holder around
 * the LinearLayout root. Nothing is looked up again later: the fields keep the views found at bind
 * time.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class RvRuleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSingIvtxt;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llIvTxtFinish;

  @NonNull
  public final RelativeLayout llSignIvtxt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSingIvtxtTitle;

  private RvRuleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSingIvtxt, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llIvTxtFinish, @NonNull RelativeLayout llSignIvtxt,
      @NonNull TextView tvContent, @NonNull TextView tvPoints,
      @NonNull TextView tvSingIvtxtTitle) {
    this.rootView = rootView;
    this.ivSingIvtxt = ivSingIvtxt;
    this.llBottom = llBottom;
    this.llIvTxtFinish = llIvTxtFinish;
    this.llSignIvtxt = llSignIvtxt;
    this.tvContent = tvContent;
    this.tvPoints = tvPoints;
    this.tvSingIvtxtTitle = tvSingIvtxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout params taken from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself. With true,
    // inflate would return the parent instead; addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.rv_rule_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRuleItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The seven lookups run in field order. For example, if the first four views are present and
    // tv_content is absent, id is R.id.tv_content when the block is left. The error then names
    // tv_content, and tv_points and tv_sing_ivtxt_title are never searched.
    missingId: {
      id = R.id.iv_sing_ivtxt;
      ImageView ivSingIvtxt = ViewBindings.findChildViewById(rootView, id);
      if (ivSingIvtxt == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_ivTxt_finish;
      LinearLayout llIvTxtFinish = ViewBindings.findChildViewById(rootView, id);
      if (llIvTxtFinish == null) {
        break missingId;
      }

      // ll_sign_ivtxt is typed as a RelativeLayout. If the view under that id is another type, the
      // assignment fails with ClassCastException rather than giving null.
      id = R.id.ll_sign_ivtxt;
      RelativeLayout llSignIvtxt = ViewBindings.findChildViewById(rootView, id);
      if (llSignIvtxt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_sing_ivtxt_title;
      TextView tvSingIvtxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingIvtxtTitle == null) {
        break missingId;
      }

      return new RvRuleItemLayoutBinding((LinearLayout) rootView, ivSingIvtxt, llBottom,
          llIvTxtFinish, llSignIvtxt, tvContent, tvPoints, tvSingIvtxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
