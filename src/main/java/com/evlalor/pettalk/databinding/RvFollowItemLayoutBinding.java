/*
 * Binds a follow-item row the way repeated findViewById calls would, but only once. inflate
 * creates the tree, bind resolves nine required descendant ids in a fixed order, and the private
 * constructor stores the results in final fields. A missing id stops binding with a
 * NullPointerException naming that id, so callers get either every field populated or no object at
 * all. Nothing in an instance changes after construction.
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
 * Binds R.layout.rv_follow_item_layout.
 */
public final class RvFollowItemLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind casts the view it is given to this same
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  private RvFollowItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivLike, @NonNull ImageView ivUserHeader, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llLike, @NonNull TextView tvCommentCount, @NonNull TextView tvContent,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivLike = ivLike;
    this.ivUserHeader = ivUserHeader;
    this.ivVideo = ivVideo;
    this.llLike = llLike;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; this is the view to place into a hierarchy.
    return rootView;
  }

  @NonNull
  public static RvFollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root itself; when
    // attachToParent is true, that root is added to parent afterwards.
    View root = inflater.inflate(R.layout.rv_follow_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFollowItemLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // reported below.
    int id;
    missingId: {
      id = R.id.iv_content;
      // If several descendants share an id, the one bound is the first that findViewById reaches
      // in the tree.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      ImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new RvFollowItemLayoutBinding((LinearLayout) rootView, ivContent, ivLike, ivUserHeader,
          ivVideo, llLike, tvCommentCount, tvContent, tvLikeCount, tvName);
    }
    // The local variable reuses the label's name without conflict, because Java keeps labels and
    // variables in separate namespaces. For example, a tree lacking only tv_name yields a message
    // naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
