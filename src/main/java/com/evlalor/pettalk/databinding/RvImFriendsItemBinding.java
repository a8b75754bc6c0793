/*
 * Binds a row made of a letter TextView and a nested RecyclerView under a LinearLayout root. bind
 * finds both by id and wraps them. It sets no adapter or layout manager on the RecyclerView; that
 * is left to the caller. Both inflate overloads go through bind, so a missing view aborts with a
 * NullPointerException naming its id.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

/**
 * Binds R.layout.rv_im_friends_item.
 */
public final class RvImFriendsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemtContent;

  @NonNull
  public final TextView tvItemLetter;

  private RvImFriendsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemtContent, @NonNull TextView tvItemLetter) {
    this.rootView = rootView;
    this.rvItemtContent = rvItemtContent;
    this.tvItemLetter = tvItemLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvImFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvImFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout root; attachment, if requested, follows.
    View root = inflater.inflate(R.layout.rv_im_friends_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvImFriendsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_itemt_content;
      // Checked first, so a tree missing both views reports rv_itemt_content.
      RecyclerView rvItemtContent = ViewBindings.findChildViewById(rootView, id);
      if (rvItemtContent == null) {
        break missingId;
      }

      id = R.id.tv_item_letter;
      TextView tvItemLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLetter == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout for this cast.
      return new RvImFriendsItemBinding((LinearLayout) rootView, rvItemtContent, tvItemLetter);
    }
    // Converts the integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
