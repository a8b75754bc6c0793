/*
 * Wraps the post comment header layout. The inflate overloads create rv_post_comment_header_layout
 * and delegate to bind. Bind finds nine child views by id, including an IndicatorView and an
 * XBanner, and stores them, with the FrameLayout root, as final fields. The lookups run in a fixed
 * order and stop at the first id not found, which is named in a NullPointerException, so callers
 * either get every view or no binding.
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
import com.stx.xhb.androidx.XBanner;
import com.zhpan.indicator.IndicatorView;

/**
 * The constructor is private, and bind calls it only after every lookup succeeded, so none of the
 * nine view fields can be null.
 */
public final class RvPostCommentHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These views come from third-party classes, so the views with ids indicator_view and xBanner
   * must be exactly these types or bind's cast fails.
   */
  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDetailsContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final XBanner xBanner;

  private RvPostCommentHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivUserHeader,
      @NonNull LinearLayout llFollow, @NonNull TextView tvCommentCount,
      @NonNull TextView tvDetailsContent, @NonNull TextView tvFollow, @NonNull TextView tvPostTime,
      @NonNull TextView tvUserName, @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.ivUserHeader = ivUserHeader;
    this.llFollow = llFollow;
    this.tvCommentCount = tvCommentCount;
    this.tvDetailsContent = tvDetailsContent;
    this.tvFollow = tvFollow;
    this.tvPostTime = tvPostTime;
    this.tvUserName = tvUserName;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPostCommentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPostCommentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the inflated header rather than the
    // parent. The optional attach below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.rv_post_comment_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPostCommentHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups stop at the first null. For example, with indicator_view and iv_user_header present
    // but ll_follow absent, the block is left with id equal to R.id.ll_follow, and
    // tv_comment_count and the later ids are never looked up.
    missingId: {
      id = R.id.indicator_view;
      // findChildViewById returns null when no view below rootView carries the id, and that null
      // is the only signal that ends binding early.
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      ImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_details_content;
      TextView tvDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsContent == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.xBanner;
      XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
      if (xBanner == null) {
        break missingId;
      }

      // This line runs only after all nine lookups returned views. It requires the layout root to
      // be a FrameLayout.
      return new RvPostCommentHeaderLayoutBinding((FrameLayout) rootView, indicatorView, ivUserHeader,
          llFollow, tvCommentCount, tvDetailsContent, tvFollow, tvPostTime, tvUserName, xBanner);
    }
    // The error path runs only after a break, so id is always a lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
