/*
 * Wraps the pet list row layout. Both inflate overloads create rv_pet_info_list_item_layout and
 * pass the result to bind, and bind can also be called on a view that was inflated elsewhere. Bind
 * looks up twenty required child views by id, in a fixed order, and stores them as final fields,
 * with the swipe-menu container exposed through getRoot. The first id that cannot be found stops
 * the lookups and is named in a NullPointerException, so a binding is either complete or not
 * returned at all.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * The constructor is private, so instances come only from bind. Every field is therefore non-null,
 * because bind throws before construction if any lookup fails.
 */
public final class RvPetInfoListItemLayoutBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. The cast in bind fixes its type, so the layout root must
   * be an EasySwipeMenuLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDeviceBg1;

  @NonNull
  public final LinearLayout llDeviceBg2;

  @NonNull
  public final LinearLayout llDeviceBg3;

  @NonNull
  public final LinearLayout llDeviceBody;

  @NonNull
  public final LinearLayout llDot1;

  @NonNull
  public final LinearLayout llDot2;

  @NonNull
  public final LinearLayout llDot3;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout llItemBg;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvBrithday;

  @NonNull
  public final TextView tvDevice1;

  @NonNull
  public final TextView tvDevice2;

  @NonNull
  public final TextView tvDevice3;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvVariety;

  @NonNull
  public final TextView tvWeight;

  /**
   * The constructor only stores references and runs no checks. The views must come from one
   * inflated tree, which bind ensures by finding them all under the same root.
   */
  private RvPetInfoListItemLayoutBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivRight, @NonNull LinearLayout llDeviceBg1,
      @NonNull LinearLayout llDeviceBg2, @NonNull LinearLayout llDeviceBg3,
      @NonNull LinearLayout llDeviceBody, @NonNull LinearLayout llDot1, @NonNull LinearLayout llDot2,
      @NonNull LinearLayout llDot3, @NonNull LinearLayout llInfo, @NonNull RelativeLayout llItemBg,
      @NonNull LinearLayout right, @NonNull TextView tvBrithday, @NonNull TextView tvDevice1,
      @NonNull TextView tvDevice2, @NonNull TextView tvDevice3, @NonNull TextView tvPetName,
      @NonNull TextView tvSex, @NonNull TextView tvVariety, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivRight = ivRight;
    this.llDeviceBg1 = llDeviceBg1;
    this.llDeviceBg2 = llDeviceBg2;
    this.llDeviceBg3 = llDeviceBg3;
    this.llDeviceBody = llDeviceBody;
    this.llDot1 = llDot1;
    this.llDot2 = llDot2;
    this.llDot3 = llDot3;
    this.llInfo = llInfo;
    this.llItemBg = llItemBg;
    this.right = right;
    this.tvBrithday = tvBrithday;
    this.tvDevice1 = tvDevice1;
    this.tvDevice2 = tvDevice2;
    this.tvDevice3 = tvDevice3;
    this.tvPetName = tvPetName;
    this.tvSex = tvSex;
    this.tvVariety = tvVariety;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    // This returns the container itself, which is the view a parent or adapter should hold, not
    // any of the child fields.
    return rootView;
  }

  @NonNull
  public static RvPetInfoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPetInfoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit the parent's type. Passing
    // false keeps inflate returning the inflated row rather than the parent, and attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.rv_pet_info_list_item_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Inflation and binding share one path, so a freshly inflated row gets the same lookups and
    // failure message as a view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static RvPetInfoListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The labeled block gives every lookup one exit. A failed lookup breaks out, skips the
    // constructor call and falls through to the error code, with id still holding the failed
    // value. For example, if iv_del and iv_right resolve but ll_device_bg1 does not, id is
    // R.id.ll_device_bg1 when the throw runs.
    missingId: {
      id = R.id.iv_del;
      // findChildViewById searches the views below rootView for the id and returns null when
      // nothing matches. Any match is cast to the declared local type.
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_device_bg1;
      LinearLayout llDeviceBg1 = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceBg1 == null) {
        break missingId;
      }

      id = R.id.ll_device_bg2;
      LinearLayout llDeviceBg2 = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceBg2 == null) {
        break missingId;
      }

      id = R.id.ll_device_bg3;
      LinearLayout llDeviceBg3 = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceBg3 == null) {
        break missingId;
      }

      id = R.id.ll_device_body;
      LinearLayout llDeviceBody = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceBody == null) {
        break missingId;
      }

      id = R.id.ll_dot1;
      LinearLayout llDot1 = ViewBindings.findChildViewById(rootView, id);
      if (llDot1 == null) {
        break missingId;
      }

      id = R.id.ll_dot2;
      LinearLayout llDot2 = ViewBindings.findChildViewById(rootView, id);
      if (llDot2 == null) {
        break missingId;
      }

      id = R.id.ll_dot3;
      LinearLayout llDot3 = ViewBindings.findChildViewById(rootView, id);
      if (llDot3 == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_item_bg;
      // The view with id ll_item_bg must be a RelativeLayout. The generic lookup casts to this
      // local's type and would throw a ClassCastException for any other view class.
      RelativeLayout llItemBg = ViewBindings.findChildViewById(rootView, id);
      if (llItemBg == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_brithday;
      TextView tvBrithday = ViewBindings.findChildViewById(rootView, id);
      if (tvBrithday == null) {
        break missingId;
      }

      id = R.id.tv_device_1;
      TextView tvDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice1 == null) {
        break missingId;
      }

      id = R.id.tv_device_2;
      TextView tvDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice2 == null) {
        break missingId;
      }

      id = R.id.tv_device_3;
      TextView tvDevice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3 == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_variety;
      TextView tvVariety = ViewBindings.findChildViewById(rootView, id);
      if (tvVariety == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups succeeded. The cast requires rootView to
      // be an EasySwipeMenuLayout.
      return new RvPetInfoListItemLayoutBinding((EasySwipeMenuLayout) rootView, ivDel, ivRight,
          llDeviceBg1, llDeviceBg2, llDeviceBg3, llDeviceBody, llDot1, llDot2, llDot3, llInfo,
          llItemBg, right, tvBrithday, tvDevice1, tvDevice2, tvDevice3, tvPetName, tvSex, tvVariety,
          tvWeight);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
