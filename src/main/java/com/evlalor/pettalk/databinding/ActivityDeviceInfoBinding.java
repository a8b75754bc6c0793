/*
 * Binds the views of the activity_device_info layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and end in bind, and bind
 * can also be called on a root that is already inflated. bind resolves the eight child IDs in a
 * fixed order. It then either builds the binding with every field set or throws, naming the first
 * ID it could not find. The layout root must be a LinearLayout.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemoveDevice;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final SwitchButton swDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVersionMac;

  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRemoveDevice, @NonNull ImageView ivDevice, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llRename, @NonNull SwitchButton swDefault, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvVersionMac) {
    this.rootView = rootView;
    this.btnRemoveDevice = btnRemoveDevice;
    this.ivDevice = ivDevice;
    this.llBack = llBack;
    this.llRename = llRename;
    this.swDefault = swDefault;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvVersionMac = tvVersionMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the inflater returns the layout root and not
    // the parent, while parent still supplies layout params. Attachment is then done by hand, so
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Each step stores the ID in id before its lookup. When a lookup fails and breaks out of the
    // labeled block, id still holds that ID for the message below. Example: if both iv_device and
    // tv_name are absent, the break happens at iv_device and only that name is reported.
    int id;
    missingId: {
      id = R.id.btn_remove_device;
      Button btnRemoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveDevice == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.sw_default;
      SwitchButton swDefault = ViewBindings.findChildViewById(rootView, id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_version_mac;
      TextView tvVersionMac = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionMac == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, btnRemoveDevice, ivDevice,
          llBack, llRename, swDefault, tvName, tvStatus, tvVersionMac);
    }
    // Turns the numeric ID into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
