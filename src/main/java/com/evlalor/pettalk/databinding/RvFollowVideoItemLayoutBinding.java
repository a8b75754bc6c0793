/*
 * Gives typed access to the children of the rv_follow_video_item_layout row, whose FrameLayout
 * root holds a VideoView plus image, layout and text views. Both inflate overloads create the row
 * and hand its root to bind. bind looks up each of the 23 children by id and passes them to the
 * private constructor. If any lookup fails, it throws instead. A binding therefore exists only
 * with a non-null reference in every public field, and since those fields are final, it stays tied
 * to the one view tree it was built from.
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

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Implements ViewBinding so generic code can reach the row's root through getRoot without knowing
 * this concrete binding type.
 */
public final class RvFollowVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoCollect;

  @NonNull
  public final ImageView ivVideoComment;

  @NonNull
  public final ImageView ivVideoHeader;

  @NonNull
  public final ImageView ivVideoLike;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llTimeTipBody;

  @NonNull
  public final LinearLayout llVideoCollectBody;

  @NonNull
  public final LinearLayout llVideoCommentBody;

  @NonNull
  public final LinearLayout llVideoFollow;

  @NonNull
  public final LinearLayout llVideoLikeBody;

  @NonNull
  public final LinearLayout llVideoShareBody;

  @NonNull
  public final TextView tvInputTxt;

  @NonNull
  public final TextView tvVideCollectCount;

  @NonNull
  public final TextView tvVideCommentCount;

  @NonNull
  public final TextView tvVideLikeCount;

  @NonNull
  public final TextView tvVideoAddress;

  @NonNull
  public final TextView tvVideoContent;

  @NonNull
  public final TextView tvVideoFollow;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * The one child whose type comes from the xyz.doikki video player library rather than the
   * Android widget set; bind looks it up last of all.
   */
  @NonNull
  public final VideoView videoPlay;

  /**
   * Private, so bind is the only way to build an instance. Its parameter order must match the
   * argument order in bind: many parameters share a type, so a swap would still compile and
   * silently wire the wrong view to a field.
   */
  private RvFollowVideoItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVideoCollect, @NonNull ImageView ivVideoComment,
      @NonNull ImageView ivVideoHeader, @NonNull ImageView ivVideoLike,
      @NonNull ImageView ivVideoShare, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llTimeTipBody, @NonNull LinearLayout llVideoCollectBody,
      @NonNull LinearLayout llVideoCommentBody, @NonNull LinearLayout llVideoFollow,
      @NonNull LinearLayout llVideoLikeBody, @NonNull LinearLayout llVideoShareBody,
      @NonNull TextView tvInputTxt, @NonNull TextView tvVideCollectCount,
      @NonNull TextView tvVideCommentCount, @NonNull TextView tvVideLikeCount,
      @NonNull TextView tvVideoAddress, @NonNull TextView tvVideoContent,
      @NonNull TextView tvVideoFollow, @NonNull TextView tvVideoName, @NonNull TextView tvVideoTime,
      @NonNull VideoView videoPlay) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideoCollect = ivVideoCollect;
    this.ivVideoComment = ivVideoComment;
    this.ivVideoHeader = ivVideoHeader;
    this.ivVideoLike = ivVideoLike;
    this.ivVideoShare = ivVideoShare;
    this.llInput = llInput;
    this.llTimeTipBody = llTimeTipBody;
    this.llVideoCollectBody = llVideoCollectBody;
    this.llVideoCommentBody = llVideoCommentBody;
    this.llVideoFollow = llVideoFollow;
    this.llVideoLikeBody = llVideoLikeBody;
    this.llVideoShareBody = llVideoShareBody;
    this.tvInputTxt = tvInputTxt;
    this.tvVideCollectCount = tvVideCollectCount;
    this.tvVideCommentCount = tvVideCommentCount;
    this.tvVideLikeCount = tvVideLikeCount;
    this.tvVideoAddress = tvVideoAddress;
    this.tvVideoContent = tvVideoContent;
    this.tvVideoFollow = tvVideoFollow;
    this.tvVideoName = tvVideoName;
    this.tvVideoTime = tvVideoTime;
    this.videoPlay = videoPlay;
  }

  /**
   * Returns the same object bind received, typed as FrameLayout rather than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static RvFollowVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the row is added to it with
   * addView.
   */
  @NonNull
  public static RvFollowVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without attaching
    // it. With true, inflate would return the parent instead of the row's root, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.rv_follow_video_item_layout, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so bind below receives the row root whether or
      // not the row was added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, for example by a list adapter, provided its root is
   * a FrameLayout and all 23 ids exist beneath it.
   */
  @NonNull
  public static RvFollowVideoItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends the block with its id.
    int id;
    // The block ends in a return, so the only way out of it is a break, which skips to the throw
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.iv_play;
      // The result of findChildViewById is assigned to the declared widget type without an
      // explicit cast. A view of a different type under that id would fail right here with
      // ClassCastException.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_collect;
      ImageView ivVideoCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCollect == null) {
        break missingId;
      }

      id = R.id.iv_video_comment;
      ImageView ivVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoComment == null) {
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

      id = R.id.ll_time_tip_body;
      LinearLayout llTimeTipBody = ViewBindings.findChildViewById(rootView, id);
      if (llTimeTipBody == null) {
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

      id = R.id.ll_video_share_body;
      LinearLayout llVideoShareBody = ViewBindings.findChildViewById(rootView, id);
      if (llVideoShareBody == null) {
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

      id = R.id.tv_vide_like_count;
      TextView tvVideLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_video_address;
      TextView tvVideoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAddress == null) {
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

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.video_play;
      VideoView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Runs only after all 23 lookups succeed, so the FrameLayout cast is the final check; a root
      // of another type throws ClassCastException here, not the missing-view exception.
      return new RvFollowVideoItemLayoutBinding((FrameLayout) rootView, ivPlay, ivVideoCollect,
          ivVideoComment, ivVideoHeader, ivVideoLike, ivVideoShare, llInput, llTimeTipBody,
          llVideoCollectBody, llVideoCommentBody, llVideoFollow, llVideoLikeBody,
          llVideoShareBody, tvInputTxt, tvVideCollectCount, tvVideCommentCount, tvVideLikeCount,
          tvVideoAddress, tvVideoContent, tvVideoFollow, tvVideoName, tvVideoTime, videoPlay);
    }
    // Only the first missing id in lookup order is reported. If both iv_play and video_play are
    // absent, the name has the form "com.evlalor.pettalk:id/iv_play".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, and its message carries the resource name
    // instead of the raw int, which points straight at the layout entry to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
