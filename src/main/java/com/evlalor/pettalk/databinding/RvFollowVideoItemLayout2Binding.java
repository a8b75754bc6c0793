/*
 * Binds the follow-feed video row, whose root is a FrameLayout, and exposes nineteen typed
 * descendant views, including a TikTokView from the project's own package. inflate builds the tree
 * and passes its root to bind. bind resolves each id in the order the fields are declared and
 * aborts at the first absent one with a NullPointerException that names it. Only a fully resolved
 * set of views reaches the private constructor, which copies them into public final fields, so
 * holders of an instance may use any field without null checks.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.evlalor.pettalk.tiktok.TikTokView;

/**
 * Binds R.layout.rv_follow_video_item_layout2.
 */
public final class RvFollowVideoItemLayout2Binding implements ViewBinding {
  /**
   * This root is a FrameLayout, and bind casts the view it receives to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child distinct from the root. The root itself is never matched, because
   * findChildViewById searches only the children of the view it is given and their subtrees.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivVideoCollect;

  @NonNull
  public final ImageView ivVideoHeader;

  @NonNull
  public final ImageView ivVideoLike;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llVideoCollectBody;

  @NonNull
  public final LinearLayout llVideoCommentBody;

  @NonNull
  public final LinearLayout llVideoFollow;

  @NonNull
  public final LinearLayout llVideoLikeBody;

  /**
   * findChildViewById is generic, so its result is cast to TikTokView on assignment; a view with
   * id tiktok_View of another class fails with ClassCastException instead of yielding null.
   */
  @NonNull
  public final TikTokView tiktokView;

  @NonNull
  public final TextView tvInputTxt;

  @NonNull
  public final TextView tvVideCollectCount;

  @NonNull
  public final TextView tvVideCommentCount;

  @NonNull
  public final TextView tvVideForward;

  @NonNull
  public final TextView tvVideLikeCount;

  @NonNull
  public final TextView tvVideoContent;

  @NonNull
  public final TextView tvVideoFollow;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Twenty parameters in the same order as the fields. bind must pass them in exactly that order,
   * since many share a type and a swapped pair would still compile.
   */
  private RvFollowVideoItemLayout2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivVideoCollect, @NonNull ImageView ivVideoHeader,
      @NonNull ImageView ivVideoLike, @NonNull ImageView ivVideoShare,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llVideoCollectBody,
      @NonNull LinearLayout llVideoCommentBody, @NonNull LinearLayout llVideoFollow,
      @NonNull LinearLayout llVideoLikeBody, @NonNull TikTokView tiktokView,
      @NonNull TextView tvInputTxt, @NonNull TextView tvVideCollectCount,
      @NonNull TextView tvVideCommentCount, @NonNull TextView tvVideForward,
      @NonNull TextView tvVideLikeCount, @NonNull TextView tvVideoContent,
      @NonNull TextView tvVideoFollow, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivVideoCollect = ivVideoCollect;
    this.ivVideoHeader = ivVideoHeader;
    this.ivVideoLike = ivVideoLike;
    this.ivVideoShare = ivVideoShare;
    this.llInput = llInput;
    this.llVideoCollectBody = llVideoCollectBody;
    this.llVideoCommentBody = llVideoCommentBody;
    this.llVideoFollow = llVideoFollow;
    this.llVideoLikeBody = llVideoLikeBody;
    this.tiktokView = tiktokView;
    this.tvInputTxt = tvInputTxt;
    this.tvVideCollectCount = tvVideCollectCount;
    this.tvVideCommentCount = tvVideCommentCount;
    this.tvVideForward = tvVideForward;
    this.tvVideLikeCount = tvVideLikeCount;
    this.tvVideoContent = tvVideoContent;
    this.tvVideoFollow = tvVideoFollow;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's getRoot return type to FrameLayout, so callers get the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static RvFollowVideoItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not resolved against
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFollowVideoItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; with true, LayoutInflater would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.rv_follow_video_item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFollowVideoItemLayout2Binding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so the code after the labeled block reports exactly
    // the one that failed.
    int id;
    missingId: {
      id = R.id.fl_container;
      // If rootView is not a ViewGroup, this first search already returns null, and binding fails
      // naming fl_container.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_collect;
      ImageView ivVideoCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCollect == null) {
        break missingId;
      }

      id = R.id.iv_video_header;
      ImageView ivVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHeader == null) {
        break missingId;
      }

      id = R.id.iv_video_like;
      ImageView ivVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLike == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_video_collect_body;
      LinearLayout llVideoCollectBody = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCollectBody == null) {
        break missingId;
      }

      id = R.id.ll_video_comment_body;
      LinearLayout llVideoCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCommentBody == null) {
        break missingId;
      }

      id = R.id.ll_video_follow;
      LinearLayout llVideoFollow = ViewBindings.findChildViewById(rootView, id);
      if (llVideoFollow == null) {
        break missingId;
      }

      id = R.id.ll_video_like_body;
      LinearLayout llVideoLikeBody = ViewBindings.findChildViewById(rootView, id);
      if (llVideoLikeBody == null) {
        break missingId;
      }

      id = R.id.tiktok_View;
      // Example: with fl_container through ll_video_like_body all present but tiktok_View absent,
      // the eleventh lookup breaks out and the message names tiktok_View; the views after it are
      // never searched.
      TikTokView tiktokView = ViewBindings.findChildViewById(rootView, id);
      if (tiktokView == null) {
        break missingId;
      }

      id = R.id.tv_input_txt;
      TextView tvInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTxt == null) {
        break missingId;
      }

      id = R.id.tv_vide_collect_count;
      TextView tvVideCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_vide_comment_count;
      TextView tvVideCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_vide_forward;
      TextView tvVideForward = ViewBindings.findChildViewById(rootView, id);
      if (tvVideForward == null) {
        break missingId;
      }

      id = R.id.tv_vide_like_count;
      TextView tvVideLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_video_content;
      TextView tvVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContent == null) {
        break missingId;
      }

      id = R.id.tv_video_follow;
      TextView tvVideoFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFollow == null) {
        break missingId;
      }

      // This is the last lookup. Misses are found in field order, so a layout lacking two ids
      // reports only the earlier one.
      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // All nineteen children were found; the cast to FrameLayout is the last check, and it
      // applies to the root.
      return new RvFollowVideoItemLayout2Binding((FrameLayout) rootView, flContainer, ivVideoCollect,
          ivVideoHeader, ivVideoLike, ivVideoShare, llInput, llVideoCollectBody, llVideoCommentBody,
          llVideoFollow, llVideoLikeBody, tiktokView, tvInputTxt, tvVideCollectCount,
          tvVideCommentCount, tvVideForward, tvVideLikeCount, tvVideoContent, tvVideoFollow,
          tvVideoName);
    }
    // getResourceName gives the id's full name in package:type/entry form, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
