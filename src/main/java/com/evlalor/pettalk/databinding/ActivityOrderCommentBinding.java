/*
 * Gives typed access to the views of the activity_order_comment layout: a text input, an
 * ImageView, a RatingBar, a RecyclerView and several LinearLayouts. inflate builds the layout and
 * passes it to bind, which looks up eight views by id and takes a ninth, llContent, to be the root
 * itself. An instance is built only when all eight lookups succeed; otherwise bind throws naming
 * the first id it could not find.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityOrderCommentBinding implements ViewBinding {
  /**
   * Same object as llContent; bind passes the one cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etDynamic;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Not looked up by id; it is the root view, so it can never be the cause of the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rv;

  private ActivityOrderCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etDynamic, @NonNull ImageView ivGood,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llPublish,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.etDynamic = etDynamic;
    this.ivGood = ivGood;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llLocation = llLocation;
    this.llPublish = llPublish;
    this.ratingBar = ratingBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent but does not attach, so layout params suit parent; attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_order_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_dynamic;
      TextInputEditText etDynamic = ViewBindings.findChildViewById(rootView, id);
      if (etDynamic == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root view is used as llContent without a lookup; the lookup helper only searches
      // rootView's children and their descendants, so it could not return rootView itself. id is
      // not changed here.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // Cast to RatingBar at assignment; a view of another type under ratingBar throws
      // ClassCastException rather than the missing-id message.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityOrderCommentBinding((LinearLayout) rootView, etDynamic, ivGood, llBack,
          llBottom, llContent, llLocation, llPublish, ratingBar, rv);
    }
    // If ll_publish is missing the message ends in id/ll_publish, and ratingBar and rv are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
