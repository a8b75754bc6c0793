/*
 * Turns an activity_comment_lv2 view tree into one object with a typed field for each of thirteen
 * required child views, plus the LinearLayout root. Both inflate overloads end in bind. bind looks
 * up each child by resource id in a fixed order and either builds the object or throws on the
 * first id it cannot find. The constructor is private, so bind is the only way an instance is
 * made, and every field it sets is final and never changes afterwards.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.activity_comment_lv2.
 */
public final class ActivityCommentLv2Binding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it was given to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is final and non-null because bind builds the object
   * only after each lookup returned a view, so callers can use the fields without null checks.
   */
  @NonNull
  public final ImageView ivCommentHeader;

  @NonNull
  public final ImageView ivCommentLike;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvInputTxt;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityCommentLv2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentHeader, @NonNull ImageView ivCommentLike,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llInput, @NonNull LinearLayout llLike,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentTime, @NonNull TextView tvInputTxt, @NonNull TextView tvLikeCount,
      @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.ivCommentHeader = ivCommentHeader;
    this.ivCommentLike = ivCommentLike;
    this.llBack = llBack;
    this.llInput = llInput;
    this.llLike = llLike;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
    this.tvInputTxt = tvInputTxt;
    this.tvLikeCount = tvLikeCount;
    this.tvReplyCount = tvReplyCount;
  }

  /**
   * Returns the same view object that was handed to bind, typed as LinearLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is attached
   * nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityCommentLv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentLv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set it would return the parent
    // instead of the layout's root, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.activity_comment_lv2, parent, false);
    // addView is called on parent here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentLv2Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails and control breaks out of the
    // labeled block, id still holds the id that was not found.
    int id;
    // Any break jumps past the return straight to the throw below; only a run where all thirteen
    // lookups succeed reaches the constructor.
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

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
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

      id = R.id.tv_input_txt;
      TextView tvInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTxt == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      return new ActivityCommentLv2Binding((LinearLayout) rootView, ivCommentHeader, ivCommentLike,
          llBack, llInput, llLike, rv, smartRefreshLayout, tvCommentContent, tvCommentName,
          tvCommentTime, tvInputTxt, tvLikeCount, tvReplyCount);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if
    // tv_comment_time is absent, the first nine lookups succeed, id holds that id, and the message
    // ends with <package>:id/tv_comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, so a caller that wants to recover from a layout
    // without one of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
