/*
 * Binds the publish screen's layout to typed view references: two TextInputEditTexts, an
 * ImageView, seven LinearLayouts, a RelativeLayout, two RecyclerViews and two TextViews under a
 * LinearLayout root. inflate builds the tree from R.layout.activity_publish and passes it to bind,
 * which finds each view by id in a fixed order and hands all of them to the private constructor.
 * If any lookup returns null, no binding is created and a NullPointerException names the first
 * missing id. bind can also wrap a tree inflated elsewhere with the same ids and root type.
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

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Typed to match the cast in bind; getRoot returns this same view on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etDynamic;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInputAddressView;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llLocationOpenTip;

  @NonNull
  public final LinearLayout llOpenLocation;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final RelativeLayout rlInputAddress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvInputAddress;

  @NonNull
  public final TextView tvSelectAddress;

  /**
   * Private so only bind creates instances; fields with a shared type (etAddress and etDynamic, rv
   * and rvAddress) are told apart only by parameter position.
   */
  private ActivityPublishBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etDynamic,
      @NonNull ImageView ivTip, @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llInputAddressView, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llLocationOpenTip, @NonNull LinearLayout llOpenLocation,
      @NonNull LinearLayout llPublish, @NonNull RelativeLayout rlInputAddress,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvAddress, @NonNull TextView tvInputAddress,
      @NonNull TextView tvSelectAddress) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etDynamic = etDynamic;
    this.ivTip = ivTip;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llInputAddressView = llInputAddressView;
    this.llLocation = llLocation;
    this.llLocationOpenTip = llLocationOpenTip;
    this.llOpenLocation = llOpenLocation;
    this.llPublish = llPublish;
    this.rlInputAddress = rlInputAddress;
    this.rv = rv;
    this.rvAddress = rvAddress;
    this.tvInputAddress = tvInputAddress;
    this.tvSelectAddress = tvSelectAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent; the caller has to add getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated layout itself; addView below attaches
    // it when asked, and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A view with this id but of another class fails the generic assignment with a
      // ClassCastException instead of reaching the missing-view path.
      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_dynamic;
      TextInputEditText etDynamic = ViewBindings.findChildViewById(rootView, id);
      if (etDynamic == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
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

      id = R.id.ll_publish;
      LinearLayout llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.rl_input_address;
      RelativeLayout rlInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlInputAddress == null) {
        break missingId;
      }

      // rv and rvAddress are both RecyclerViews, so only the distinct ids rv and rv_address keep
      // them from being confused.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_input_address;
      TextView tvInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_address;
      TextView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; swapping two views of the same
      // type would compile and silently bind the wrong views.
      return new ActivityPublishBinding((LinearLayout) rootView, etAddress, etDynamic, ivTip,
          llBack, llBottom, llInputAddressView, llLocation, llLocationOpenTip, llOpenLocation,
          llPublish, rlInputAddress, rv, rvAddress, tvInputAddress, tvSelectAddress);
    }
    // For example, when et_dynamic is missing, the break leaves id as R.id.et_dynamic and the
    // message ends in id/et_dynamic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
