/*
 * Wraps one inflated comment-item view tree in an object holding direct references to its 24
 * identified child views plus the LinearLayout root, so callers read fields instead of repeating
 * ID searches. Control enters through either inflate overload, which builds the tree from the
 * layout resource and hands it to bind, or through bind directly when a view tree already exists.
 * bind searches the tree once per ID in a fixed order and calls the private constructor only after
 * every search succeeded. The first missing ID ends the search with a NullPointerException naming
 * that ID.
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
 * Binds R.layout.lv1_comment_item_layout.
 */
public final class Lv1CommentItemLayoutBinding implements ViewBinding {
  /**
   * Root view passed to bind, reachable only through getRoot; bind casts it only after all lookups
   * succeed, so a non-LinearLayout root with every ID present fails with ClassCastException rather
   * than NullPointerException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned once and is never null, because bind constructs the
   * binding only after each lookup returned a view; a found view whose class does not fit the
   * declared field type fails at its assignment inside bind.
   */
  @NonNull
  public final ImageView ivCommentHeader;

  @NonNull
  public final ImageView ivCommentLike;

  @NonNull
  public final ImageView ivDetailsRight;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llDelCommentBody;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLv3;

  @NonNull
  public final LinearLayout llLv3Reply;

  @NonNull
  public final LinearLayout llNoDel;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvDelCommentContent;

  @NonNull
  public final TextView tvDelCommentCount;

  @NonNull
  public final TextView tvDelCommentName;

  @NonNull
  public final TextView tvDelCommentTime;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLv3CommentContent;

  @NonNull
  public final TextView tvLv3CommentContentReply;

  @NonNull
  public final TextView tvLv3CommentName;

  @NonNull
  public final TextView tvLv3CommentTime;

  @NonNull
  public final TextView tvLv3Reply;

  /**
   * Private so that instances come only from bind, which has already checked every argument;
   * arguments are stored in field order without further checks.
   */
  private Lv1CommentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentHeader, @NonNull ImageView ivCommentLike,
      @NonNull ImageView ivDetailsRight, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llDelCommentBody, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llLv3, @NonNull LinearLayout llLv3Reply, @NonNull LinearLayout llNoDel,
      @NonNull LinearLayout llReply, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentTime, @NonNull TextView tvDelCommentContent,
      @NonNull TextView tvDelCommentCount, @NonNull TextView tvDelCommentName,
      @NonNull TextView tvDelCommentTime, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLv3CommentContent, @NonNull TextView tvLv3CommentContentReply,
      @NonNull TextView tvLv3CommentName, @NonNull TextView tvLv3CommentTime,
      @NonNull TextView tvLv3Reply) {
    this.rootView = rootView;
    this.ivCommentHeader = ivCommentHeader;
    this.ivCommentLike = ivCommentLike;
    this.ivDetailsRight = ivDetailsRight;
    this.llDel = llDel;
    this.llDelCommentBody = llDelCommentBody;
    this.llLike = llLike;
    this.llLv3 = llLv3;
    this.llLv3Reply = llLv3Reply;
    this.llNoDel = llNoDel;
    this.llReply = llReply;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
    this.tvDelCommentContent = tvDelCommentContent;
    this.tvDelCommentCount = tvDelCommentCount;
    this.tvDelCommentName = tvDelCommentName;
    this.tvDelCommentTime = tvDelCommentTime;
    this.tvLikeCount = tvLikeCount;
    this.tvLv3CommentContent = tvLv3CommentContent;
    this.tvLv3CommentContentReply = tvLv3CommentContentReply;
    this.tvLv3CommentName = tvLv3CommentName;
    this.tvLv3CommentTime = tvLv3CommentTime;
    this.tvLv3Reply = tvLv3Reply;
  }

  /**
   * Returns the same LinearLayout that bind received, which on the inflate paths is the freshly
   * inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so no container resolves the root's layout parameters; use
   * the three-argument form when the final parent is known.
   */
  @NonNull
  public static Lv1CommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static Lv1CommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies matching layout
    // parameters and the call returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.lv1_comment_item_layout, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing ID the view has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-built tree; it never inflates anything itself.
   */
  @NonNull
  public static Lv1CommentItemLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break; each step stores its
    // ID before searching, so after a failed search id names exactly the view that was absent.
    int id;
    // A break from this labeled block skips the return at its end and falls through to the
    // exception code below; full success leaves only through that return.
    missingId: {
      // IDs are searched in alphabetical order and the first absent view stops the search, so only
      // the earliest missing ID is reported; for example a layout lacking both ll_like and
      // tv_like_count reports ll_like.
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

      id = R.id.iv_details_right;
      ImageView ivDetailsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsRight == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_del_comment_body;
      LinearLayout llDelCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (llDelCommentBody == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_lv3;
      LinearLayout llLv3 = ViewBindings.findChildViewById(rootView, id);
      if (llLv3 == null) {
        break missingId;
      }

      id = R.id.ll_lv3_reply;
      LinearLayout llLv3Reply = ViewBindings.findChildViewById(rootView, id);
      if (llLv3Reply == null) {
        break missingId;
      }

      id = R.id.ll_no_del;
      LinearLayout llNoDel = ViewBindings.findChildViewById(rootView, id);
      if (llNoDel == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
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

      id = R.id.tv_del_comment_content;
      TextView tvDelCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDelCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_del_comment_count;
      TextView tvDelCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDelCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_del_comment_name;
      TextView tvDelCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDelCommentName == null) {
        break missingId;
      }

      id = R.id.tv_del_comment_time;
      TextView tvDelCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_lv3_comment_content;
      TextView tvLv3CommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3CommentContent == null) {
        break missingId;
      }

      id = R.id.tv_lv3_comment_content_reply;
      TextView tvLv3CommentContentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3CommentContentReply == null) {
        break missingId;
      }

      id = R.id.tv_lv3_comment_name;
      TextView tvLv3CommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3CommentName == null) {
        break missingId;
      }

      id = R.id.tv_lv3_comment_time;
      TextView tvLv3CommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3CommentTime == null) {
        break missingId;
      }

      id = R.id.tv_lv3_reply;
      TextView tvLv3Reply = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3Reply == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast of rootView happens here, after the
      // searches.
      return new Lv1CommentItemLayoutBinding((LinearLayout) rootView, ivCommentHeader,
          ivCommentLike, ivDetailsRight, llDel, llDelCommentBody, llLike, llLv3, llLv3Reply,
          llNoDel, llReply, tvCommentContent, tvCommentCount, tvCommentName, tvCommentTime,
          tvDelCommentContent, tvDelCommentCount, tvDelCommentName, tvDelCommentTime, tvLikeCount,
          tvLv3CommentContent, tvLv3CommentContentReply, tvLv3CommentName, tvLv3CommentTime,
          tvLv3Reply);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // tv_lv3_reply appears as a name ending in id/tv_lv3_reply; the local may share the label's
    // name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
