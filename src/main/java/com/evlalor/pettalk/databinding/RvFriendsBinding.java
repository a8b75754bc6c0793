/*
 * Binds the rv_friends row: a LinearLayout root with two ImageViews, two LinearLayouts and two
 * TextViews. inflate creates the row and passes its root to bind. bind looks up the six children
 * in field order and then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id that is absent.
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

public final class RvFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llChecked;

  @NonNull
  public final LinearLayout llMessageBg;

  @NonNull
  public final TextView tvMessageIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it only after all six lookups return non-null views.
   */
  private RvFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llChecked,
      @NonNull LinearLayout llMessageBg, @NonNull TextView tvMessageIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivHeader = ivHeader;
    this.llChecked = llChecked;
    this.llMessageBg = llMessageBg;
    this.tvMessageIcon = tvMessageIcon;
    this.tvName = tvName;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root without parent-derived layout
   * params.
   */
  @NonNull
  public static RvFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root itself rather than parent. Attaching is then done by
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with a LinearLayout root and these six ids; this lets an already inflated row
   * be bound without inflating it again.
   */
  @NonNull
  public static RvFriendsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends the block with its id.
    int id;
    missingId: {
      // iv_checked is looked up first. If it and any later view are both absent, only iv_checked
      // is reported.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_checked;
      LinearLayout llChecked = ViewBindings.findChildViewById(rootView, id);
      if (llChecked == null) {
        break missingId;
      }

      id = R.id.ll_message_bg;
      LinearLayout llMessageBg = ViewBindings.findChildViewById(rootView, id);
      if (llMessageBg == null) {
        break missingId;
      }

      id = R.id.tv_message_icon;
      TextView tvMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout is the last check,
      // failing with ClassCastException if the root has another type.
      return new RvFriendsBinding((LinearLayout) rootView, ivChecked, ivHeader, llChecked,
          llMessageBg, tvMessageIcon, tvName);
    }
    // By this point only the id of the first failed lookup is left in id. It is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
