/*
 * Binds a row with eight required descendant views, among them an llReplyBody container, under a
 * LinearLayout root. inflate builds the tree, bind resolves the ids in field order and stops at
 * the first absent one, and the private constructor records the found views in final fields. An
 * instance therefore exists only when all eight views were found, and it never changes afterwards.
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
 * Binds R.layout.rv_like_collect_item_layout.
 */
public final class RvLikeCollectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader1;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llReplyBody;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order must match bind's call; many parameters share a type, so the compiler cannot
   * catch a swap.
   */
  private RvLikeCollectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeader1, @NonNull ImageView ivMedia, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llReplyBody, @NonNull TextView tvCommentContent,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader1 = ivHeader1;
    this.ivMedia = ivMedia;
    this.ivVideo = ivVideo;
    this.llReplyBody = llReplyBody;
    this.tvCommentContent = tvCommentContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLikeCollectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLikeCollectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root; the optional attach step below runs
    // only after that root exists.
    View root = inflater.inflate(R.layout.rv_like_collect_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLikeCollectItemLayoutBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so the throw below can name the one that failed.
    int id;
    missingId: {
      id = R.id.iv_header1;
      // Searches rootView's children and their subtrees, never rootView itself.
      ImageView ivHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader1 == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_reply_body;
      LinearLayout llReplyBody = ViewBindings.findChildViewById(rootView, id);
      if (llReplyBody == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All eight lookups returned non-null before this line; the root is cast last.
      return new RvLikeCollectItemLayoutBinding((LinearLayout) rootView, ivHeader1, ivMedia,
          ivVideo, llReplyBody, tvCommentContent, tvContent, tvName, tvTime);
    }
    // Example: with iv_header1 through ll_reply_body found but tv_comment_content absent, id is
    // R.id.tv_comment_content when the break fires, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
