/*
 * Exposes sixteen views of the follow-adapter item layout as final fields, six ImageViews, four
 * LinearLayouts and six TextViews, next to its LinearLayout root. inflate turns
 * R.layout.rv_follow_adapter_item_layout into a tree, optionally adds it to the parent and passes
 * it to bind, which may also be called on an existing tree. bind searches each ID once and
 * constructs the binding only when every view was found.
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
 * Binds R.layout.rv_follow_adapter_item_layout.
 */
public final class RvFollowAdapterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is set once by the constructor from bind's successful lookups and never
   * reassigned, so it keeps pointing to the view found in this tree.
   */
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMyHeader;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llInReviewTip;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order must match the field list: the six ImageView parameters share one type, so
   * swapping two would still compile but bind the wrong views.
   */
  private RvFollowAdapterItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivContent, @NonNull ImageView ivLike,
      @NonNull ImageView ivMyHeader, @NonNull ImageView ivUserHeader, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llInReviewTip,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llLike, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContent, @NonNull TextView tvLikeCount,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivContent = ivContent;
    this.ivLike = ivLike;
    this.ivMyHeader = ivMyHeader;
    this.ivUserHeader = ivUserHeader;
    this.ivVideo = ivVideo;
    this.llCollect = llCollect;
    this.llInReviewTip = llInReviewTip;
    this.llInput = llInput;
    this.llLike = llLike;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFollowAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null or addView throws NullPointerException;
   * when false, a non-null parent still lends layout parameters to the root.
   */
  @NonNull
  public static RvFollowAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root itself; attaching inside
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.rv_follow_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFollowAdapterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are searched in alphabetical order and the first absent one stops the search; a tree
      // lacking both iv_video and tv_time reports iv_video.
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_my_header;
      ImageView ivMyHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHeader == null) {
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

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_in_review_tip;
      LinearLayout llInReviewTip = ViewBindings.findChildViewById(rootView, id);
      if (llInReviewTip == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root's LinearLayout cast happens here,
      // so a root of another class throws ClassCastException even when every ID exists.
      return new RvFollowAdapterItemLayoutBinding((LinearLayout) rootView, ivCollect, ivContent,
          ivLike, ivMyHeader, ivUserHeader, ivVideo, llCollect, llInReviewTip, llInput, llLike,
          tvCollectCount, tvCommentCount, tvContent, tvLikeCount, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the saved ID's resource name, for example one ending in id/tv_time
    // when that view was the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
