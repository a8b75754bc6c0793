/*
 * Holds the six child views of the new-fans item layout, one ImageView, two LinearLayouts and
 * three TextViews, together with its LinearLayout root. Callers get an instance from inflate,
 * which inflates without attaching and then optionally adds the view to the parent, or from bind
 * on an existing tree. bind resolves the IDs in declaration order and constructs the binding only
 * when all six are present, otherwise throwing NullPointerException with the missing ID's name.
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
 * Binds R.layout.rv_add_new_fans_item_layout.
 */
public final class RvAddNewFansItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader1;

  @NonNull
  public final LinearLayout llMessageFollow;

  @NonNull
  public final LinearLayout llPrivateMessage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private RvAddNewFansItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeader1, @NonNull LinearLayout llMessageFollow,
      @NonNull LinearLayout llPrivateMessage, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader1 = ivHeader1;
    this.llMessageFollow = llMessageFollow;
    this.llPrivateMessage = llPrivateMessage;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAddNewFansItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no container shapes the root's layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAddNewFansItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_add_new_fans_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAddNewFansItemLayoutBinding bind(@NonNull View rootView) {
    // id carries the ID currently being searched; when a lookup returns null the break leaves it
    // pointing at that ID for the error message below.
    int id;
    missingId: {
      id = R.id.iv_header1;
      ImageView ivHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader1 == null) {
        break missingId;
      }

      id = R.id.ll_message_follow;
      LinearLayout llMessageFollow = ViewBindings.findChildViewById(rootView, id);
      if (llMessageFollow == null) {
        break missingId;
      }

      id = R.id.ll_private_message;
      LinearLayout llPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateMessage == null) {
        break missingId;
      }

      // tv_content, tv_name and tv_time are also used by other bindings in this package; each
      // search stays beneath this rootView, so the same IDs in other layouts do not interfere.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, once all six views were found.
      return new RvAddNewFansItemLayoutBinding((LinearLayout) rootView, ivHeader1, llMessageFollow,
          llPrivateMessage, tvContent, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
