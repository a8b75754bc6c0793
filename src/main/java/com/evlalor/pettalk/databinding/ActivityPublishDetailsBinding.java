/*
 * Wraps the view tree of the activity_publish_details layout and holds a typed, final reference to
 * each required child view, so the screen's code reaches them without its own lookups. A caller
 * either uses inflate, which builds the tree and passes its root to bind, or calls bind on a tree
 * it already has. bind finds each id in a fixed order and either builds the instance through the
 * private constructor or throws, naming the first id it could not find. Once built, the references
 * never change for the life of the instance.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private; the ViewBinding interface lets
 * generic code reach the root through getRoot.
 */
public final class ActivityPublishDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the CoordinatorLayout type, which narrows the View type the
   * ViewBinding interface declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root view once for this field and
   * once more for rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SmartRefreshLayout ivSmart;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCollectBody;

  @NonNull
  public final LinearLayout llCommentBody;

  @NonNull
  public final FrameLayout llData;

  @NonNull
  public final LinearLayout llInputSay;

  @NonNull
  public final LinearLayout llIv;

  @NonNull
  public final LinearLayout llLikeBody;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llVedio;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView txCollectCount;

  @NonNull
  public final TextView txCommentCount;

  @NonNull
  public final TextView txLikeCount;

  private ActivityPublishDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivComment, @NonNull ImageView ivLeft, @NonNull ImageView ivLike,
      @NonNull ImageView ivShare, @NonNull SmartRefreshLayout ivSmart, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llCollectBody, @NonNull LinearLayout llCommentBody,
      @NonNull FrameLayout llData, @NonNull LinearLayout llInputSay, @NonNull LinearLayout llIv,
      @NonNull LinearLayout llLikeBody, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llVedio, @NonNull RecyclerView rv, @NonNull RecyclerView rvVideo,
      @NonNull TextView txCollectCount, @NonNull TextView txCommentCount,
      @NonNull TextView txLikeCount) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLeft = ivLeft;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivSmart = ivSmart;
    this.llBack = llBack;
    this.llCollectBody = llCollectBody;
    this.llCommentBody = llCommentBody;
    this.llData = llData;
    this.llInputSay = llInputSay;
    this.llIv = llIv;
    this.llLikeBody = llLikeBody;
    this.llNoData = llNoData;
    this.llVedio = llVedio;
    this.rv = rv;
    this.rvVideo = rvVideo;
    this.txCollectCount = txCollectCount;
    this.txCommentCount = txCommentCount;
    this.txLikeCount = txLikeCount;
  }

  /**
   * Returns the layout's root, the same object as coordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and receives no layout params from a
   * parent; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityPublishDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for it; attach is
   * always false there, because LayoutInflater returns the parent instead of the layout's own root
   * when it attaches. Attaching is then done by hand with addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPublishDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout: the cast at the top of the block runs before any lookup,
   * so a wrong root type fails with a ClassCastException rather than a missing-view message. Each
   * of the twenty-one children is then searched for by id, and the first lookup that returns null
   * stops the search.
   */
  @NonNull
  public static ActivityPublishDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as the coordinator field, so no lookup is made for it.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // with both iv_back and rv absent, the message names iv_back, since it is checked first.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSmart;
      SmartRefreshLayout ivSmart = ViewBindings.findChildViewById(rootView, id);
      if (ivSmart == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_collect_body;
      LinearLayout llCollectBody = ViewBindings.findChildViewById(rootView, id);
      if (llCollectBody == null) {
        break missingId;
      }

      id = R.id.ll_comment_body;
      LinearLayout llCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (llCommentBody == null) {
        break missingId;
      }

      id = R.id.ll_data;
      FrameLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_input_say;
      LinearLayout llInputSay = ViewBindings.findChildViewById(rootView, id);
      if (llInputSay == null) {
        break missingId;
      }

      id = R.id.ll_iv;
      LinearLayout llIv = ViewBindings.findChildViewById(rootView, id);
      if (llIv == null) {
        break missingId;
      }

      id = R.id.ll_like_body;
      LinearLayout llLikeBody = ViewBindings.findChildViewById(rootView, id);
      if (llLikeBody == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_vedio;
      LinearLayout llVedio = ViewBindings.findChildViewById(rootView, id);
      if (llVedio == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tx_collect_count;
      TextView txCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (txCollectCount == null) {
        break missingId;
      }

      id = R.id.tx_comment_count;
      TextView txCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (txCommentCount == null) {
        break missingId;
      }

      id = R.id.tx_like_count;
      TextView txLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txLikeCount == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view.
      return new ActivityPublishDetailsBinding((CoordinatorLayout) rootView, coordinator, ivBack,
          ivCollect, ivComment, ivLeft, ivLike, ivShare, ivSmart, llBack, llCollectBody,
          llCommentBody, llData, llInputSay, llIv, llLikeBody, llNoData, llVedio, rv, rvVideo,
          txCollectCount, txCommentCount, txLikeCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; no
    // partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
