/*
 * Binds the rv_friends_items_layout row: a LinearLayout root holding an ImageView, a LinearLayout
 * and a TextView. Both inflate overloads end in bind. bind looks up the three children in field
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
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

public final class RvFriendsItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llPrivateMessage;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller, and it calls only after all three views are found.
   */
  private RvFriendsItemsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llPrivateMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llPrivateMessage = llPrivateMessage;
    this.tvName = tvName;
  }

  /**
   * Returns the root exactly as bind stored it, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFriendsItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The row is inflated with false and then added
   * by addView, so bind always gets the row root rather than parent.
   */
  @NonNull
  public static RvFriendsItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_friends_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable directly on a view tree inflated elsewhere, as long as the root is a LinearLayout and
   * the three ids exist under it.
   */
  @NonNull
  public static RvFriendsItemsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_private_message;
      LinearLayout llPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the lookups, so a wrong root type shows up as
      // ClassCastException, not as the missing-view message.
      return new RvFriendsItemsLayoutBinding((LinearLayout) rootView, ivHeader, llPrivateMessage,
          tvName);
    }
    // Only the first missing view is named, e.g. "com.evlalor.pettalk:id/ll_private_message" if that
    // one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
