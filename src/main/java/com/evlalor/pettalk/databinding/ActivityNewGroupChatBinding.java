/*
 * Gives typed access to seventeen child views of the activity_new_group_chat layout: two text
 * inputs, one ImageView, seven LinearLayouts, one RelativeLayout, two RecyclerViews and four
 * TextViews. The inflate methods build the layout and always finish in bind, while bind alone can
 * wrap a view inflated elsewhere. bind looks every view up by id in the same order as the
 * constructor's parameters and throws for the first id that has no view, so an instance exists
 * only when all seventeen were found. Fields are final, so the views an instance refers to never
 * change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityNewGroupChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout's root must be a
   * LinearLayout or ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etInputGroupChatName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llInputAddressView;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llLocationOpenTip;

  @NonNull
  public final LinearLayout llOpenLocation;

  @NonNull
  public final RelativeLayout rlInputAddress;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvAppellation;

  @NonNull
  public final TextView tvInputAddress;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvSelectAddress;

  /**
   * Private, so the only way in is bind, which has already checked every view; the constructor
   * itself stores its arguments without checking them.
   */
  private ActivityNewGroupChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etInputGroupChatName,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCreate, @NonNull LinearLayout llInputAddressView,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llLocationOpenTip,
      @NonNull LinearLayout llOpenLocation, @NonNull RelativeLayout rlInputAddress,
      @NonNull RecyclerView rvAddress, @NonNull RecyclerView rvGroup, @NonNull TextView tvAppellation,
      @NonNull TextView tvInputAddress, @NonNull TextView tvInputCount,
      @NonNull TextView tvSelectAddress) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etInputGroupChatName = etInputGroupChatName;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llCreate = llCreate;
    this.llInputAddressView = llInputAddressView;
    this.llLocation = llLocation;
    this.llLocationOpenTip = llLocationOpenTip;
    this.llOpenLocation = llOpenLocation;
    this.rlInputAddress = rlInputAddress;
    this.rvAddress = rvAddress;
    this.rvGroup = rvGroup;
    this.tvAppellation = tvAppellation;
    this.tvInputAddress = tvInputAddress;
    this.tvInputCount = tvInputCount;
    this.tvSelectAddress = tvSelectAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent
    // while leaving the attach step to the lines below.
    View root = inflater.inflate(R.layout.activity_new_group_chat, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGroupChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups search the descendants of rootView, not rootView itself, and run in a fixed order,
      // et_address first and tv_select_address last.
      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_input_group_chat_name;
      TextInputEditText etInputGroupChatName = ViewBindings.findChildViewById(rootView, id);
      if (etInputGroupChatName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_create;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.ll_input_address_view;
      LinearLayout llInputAddressView = ViewBindings.findChildViewById(rootView, id);
      if (llInputAddressView == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_open_tip;
      LinearLayout llLocationOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (llLocationOpenTip == null) {
        break missingId;
      }

      id = R.id.ll_open_location;
      LinearLayout llOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLocation == null) {
        break missingId;
      }

      id = R.id.rl_input_address;
      // The generic lookup is cast to RelativeLayout at this assignment, so if rl_input_address
      // names a view of another type the result is ClassCastException, not the missing-id message.
      RelativeLayout rlInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlInputAddress == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      // This id and tvInputCount are spelled in camelCase while the others use underscores; each
      // R.id name here has to match the layout's id exactly.
      id = R.id.tvAppellation;
      TextView tvAppellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAppellation == null) {
        break missingId;
      }

      id = R.id.tv_input_address;
      TextView tvInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAddress == null) {
        break missingId;
      }

      id = R.id.tvInputCount;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_select_address;
      TextView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the two TextInputEditText and the
      // two RecyclerView arguments share a type, so swapping them would still compile.
      return new ActivityNewGroupChatBinding((LinearLayout) rootView, etAddress,
          etInputGroupChatName, ivBack, llBack, llBottom, llCreate, llInputAddressView, llLocation,
          llLocationOpenTip, llOpenLocation, rlInputAddress, rvAddress, rvGroup, tvAppellation,
          tvInputAddress, tvInputCount, tvSelectAddress);
    }
    // With both ll_create and rv_group missing, only ll_create is reported, since it is the sixth
    // lookup and rv_group the thirteenth; getResourceName turns the int id into a full name ending
    // in id/ll_create.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
