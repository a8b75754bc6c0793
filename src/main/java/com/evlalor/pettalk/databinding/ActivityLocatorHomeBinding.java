/*
 * Holds typed references to the views of the activity_locator_home layout, whose root is a
 * LinearLayout. The inflate methods create the view tree and pass it to bind. bind looks up
 * nineteen required descendants by ID in a fixed order and builds the instance only if all of them
 * are found; otherwise it throws, naming the first missing ID. The children include a map view, a
 * TabLayout and a SwitchButton from external libraries as well as plain platform widgets, each
 * typed as declared so callers can use its own API. An instance never changes after construction.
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

import com.baidu.mapapi.map.MapView;
import com.evlalor.pettalk.R;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityLocatorHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout; the public fields below are final and all non-null once
   * an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the map library's MapView, which is imported here, not a platform view.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivExpandedClosed;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final SwitchButton switchFence;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * title and tvTitle are separate fields bound to the different IDs title and tv_title; mixing
   * them up changes the wrong view.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFenceManage;

  @NonNull
  public final TextView tvFenceStatus;

  @NonNull
  public final TextView tvFenceStatusTime;

  @NonNull
  public final TextView tvFindDevice;

  @NonNull
  public final TextView tvKmSpeedFence;

  @NonNull
  public final TextView tvLocus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and it does so only after all nineteen lookups have
   * passed.
   */
  private ActivityLocatorHomeBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivExpandedClosed, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llExpand, @NonNull SwitchButton switchFence,
      @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDuration, @NonNull TextView tvFenceManage, @NonNull TextView tvFenceStatus,
      @NonNull TextView tvFenceStatusTime, @NonNull TextView tvFindDevice,
      @NonNull TextView tvKmSpeedFence, @NonNull TextView tvLocus, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.bottomSheet = bottomSheet;
    this.ivAvatar = ivAvatar;
    this.ivExpandedClosed = ivExpandedClosed;
    this.llBack = llBack;
    this.llExpand = llExpand;
    this.switchFence = switchFence;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvDeviceName = tvDeviceName;
    this.tvDuration = tvDuration;
    this.tvFenceManage = tvFenceManage;
    this.tvFenceStatus = tvFenceStatus;
    this.tvFenceStatusTime = tvFenceStatusTime;
    this.tvFindDevice = tvFindDevice;
    this.tvKmSpeedFence = tvKmSpeedFence;
    this.tvLocus = tvLocus;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocatorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocatorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build suitable layout params while attachToRoot stays
    // false; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_locator_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the lookups, so a layout missing any required ID fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityLocatorHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, with id still holding the ID that
    // was not found.
    missingId: {
      // Lookups run in this order, so when several views are absent the earliest one is reported:
      // a missing bmapView is named before a missing tv_title.
      id = R.id.bmapView;
      // The generic return is cast to MapView, so a view with this ID of another class throws
      // ClassCastException rather than yielding null.
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_expanded_closed;
      ImageView ivExpandedClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandedClosed == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.switch_fence;
      // The found view must be a SwitchButton; a view of another class with this ID fails with
      // ClassCastException at this assignment.
      SwitchButton switchFence = ViewBindings.findChildViewById(rootView, id);
      if (switchFence == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_fence_manage;
      TextView tvFenceManage = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceManage == null) {
        break missingId;
      }

      id = R.id.tv_fence_status;
      TextView tvFenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceStatus == null) {
        break missingId;
      }

      id = R.id.tv_fence_status_time;
      TextView tvFenceStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceStatusTime == null) {
        break missingId;
      }

      id = R.id.tv_find_device;
      TextView tvFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvFindDevice == null) {
        break missingId;
      }

      id = R.id.tv_km_speed_fence;
      TextView tvKmSpeedFence = ViewBindings.findChildViewById(rootView, id);
      if (tvKmSpeedFence == null) {
        break missingId;
      }

      id = R.id.tv_locus;
      TextView tvLocus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocus == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, for example when bind is
      // given another layout's view.
      return new ActivityLocatorHomeBinding((LinearLayout) rootView, bmapView, bottomSheet, ivAvatar,
          ivExpandedClosed, llBack, llExpand, switchFence, tabLayout, title, tvDeviceName, tvDuration,
          tvFenceManage, tvFenceStatus, tvFenceStatusTime, tvFindDevice, tvKmSpeedFence, tvLocus,
          tvMessage, tvTitle);
    }
    // Converts the numeric ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
