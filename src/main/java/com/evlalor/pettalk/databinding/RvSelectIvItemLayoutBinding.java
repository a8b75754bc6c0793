/*
 * Binds rv_select_iv_item_layout, whose root is a FrameLayout, to four views: three ImageViews and
 * one TextView. inflate creates the tree and hands its root to bind. bind finds iv_del, iv_item,
 * iv_video and tv_video_time in that order and throws with the name of the first one absent.
 * Callers then reach each view through a final field.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class RvSelectIvItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvVideoTime;

  private RvSelectIvItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivItem, @NonNull ImageView ivVideo, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivItem = ivItem;
    this.ivVideo = ivVideo;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout object that bind was given.
    return rootView;
  }

  @NonNull
  public static RvSelectIvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSelectIvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated FrameLayout itself for bind.
    // Attaching, if asked, is done by addView next and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_select_iv_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSelectIvItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If iv_item and iv_video are both missing, the chain stops at iv_item, and only that name
    // appears in the error.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a root of another type
      // fails at this point.
      return new RvSelectIvItemLayoutBinding((FrameLayout) rootView, ivDel, ivItem, ivVideo,
          tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
