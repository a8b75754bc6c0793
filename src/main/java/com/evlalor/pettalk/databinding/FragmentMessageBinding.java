/*
 * Wraps fragment_message: an add image, four LinearLayouts, a RecyclerView and six text views, all
 * under a LinearLayout root. Both inflate overloads pass the new tree to bind, which resolves the
 * twelve children in declaration order and builds the binding only when all of them are present. A
 * missing child stops the lookups at once, and the NullPointerException thrown names that child's
 * full resource name. The object holds only these references; filling the counts, the time or the
 * list is done elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

/**
 * Holds the entries, unread counts and group list of fragment_message, with a LinearLayout root.
 */
public final class FragmentMessageBinding implements ViewBinding {
  /**
   * The view given to bind, kept after its cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipCount;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llFans, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llMessage, @NonNull RecyclerView rv, @NonNull TextView tvCommentCount,
      @NonNull TextView tvFansCount, @NonNull TextView tvLikeCount, @NonNull TextView tvNoDataTip,
      @NonNull TextView tvTime, @NonNull TextView tvTipCount) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llComment = llComment;
    this.llFans = llFans;
    this.llLike = llLike;
    this.llMessage = llMessage;
    this.rv = rv;
    this.tvCommentCount = tvCommentCount;
    this.tvFansCount = tvFansCount;
    this.tvLikeCount = tvLikeCount;
    this.tvNoDataTip = tvNoDataTip;
    this.tvTime = tvTime;
    this.tvTipCount = tvTipCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller then has to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, which bind
    // needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order from iv_add to tv_tip_count. Example: if tv_like_count is
      // missing, eight lookups succeed and the ninth returns null, so id is R.id.tv_like_count and
      // the three later text views are never searched.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_count;
      TextView tvTipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCount == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayout) rootView, ivAdd, llComment, llFans, llLike,
          llMessage, rv, tvCommentCount, tvFansCount, tvLikeCount, tvNoDataTip, tvTime, tvTipCount);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
