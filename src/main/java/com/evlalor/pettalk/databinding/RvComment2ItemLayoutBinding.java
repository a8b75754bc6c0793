/*
 * Gives callers field access to two ImageViews, one LinearLayout and four TextViews beneath a
 * LinearLayout root. inflate builds the tree from R.layout.rv_comment2_item_layout and passes it
 * to bind, which checks the seven IDs in declaration order and builds the object only if each was
 * found. Several IDs, such as iv_comment_header and tv_like_count, also appear in the Lv1 comment
 * binding, but each binding searches only within its own root.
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

/**
 * Binds R.layout.rv_comment2_item_layout.
 */
public final class RvComment2ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentHeader;

  @NonNull
  public final ImageView ivCommentLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Private, so bind is the only place that creates instances, and it passes views already checked
   * for null.
   */
  private RvComment2ItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentHeader, @NonNull ImageView ivCommentLike,
      @NonNull LinearLayout llComment, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentTime,
      @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.ivCommentHeader = ivCommentHeader;
    this.ivCommentLike = ivCommentLike;
    this.llComment = llComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvComment2ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation; attaching happens
   * through addView and only on request, which then requires a non-null parent.
   */
  @NonNull
  public static RvComment2ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_comment2_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvComment2ItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first writes its ID into id, so the exception path below can report which of the
    // seven was missing.
    int id;
    missingId: {
      id = R.id.iv_comment_header;
      ImageView ivCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentHeader == null) {
        break missingId;
      }

      id = R.id.iv_comment_like;
      ImageView ivCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentLike == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // Reached only after all seven searches returned views; a root of any class other than
      // LinearLayout throws ClassCastException at this cast.
      return new RvComment2ItemLayoutBinding((LinearLayout) rootView, ivCommentHeader,
          ivCommentLike, llComment, tvCommentContent, tvCommentName, tvCommentTime, tvLikeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any instance exists, so callers never receive a binding with
    // unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
