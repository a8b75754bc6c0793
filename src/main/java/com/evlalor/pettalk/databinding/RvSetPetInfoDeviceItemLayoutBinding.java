/*
 * Binds rv_set_pet_info_device_item_layout, where the LinearLayout root doubles as the
 * llDeviceItem field. One TextView, tvItemDeviceName, is looked up below the root. inflate creates
 * the tree and calls bind, which throws with the resource name if that text view is absent.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class RvSetPetInfoDeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeviceItem;

  @NonNull
  public final TextView tvItemDeviceName;

  private RvSetPetInfoDeviceItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeviceItem, @NonNull TextView tvItemDeviceName) {
    this.rootView = rootView;
    this.llDeviceItem = llDeviceItem;
    this.tvItemDeviceName = tvItemDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSetPetInfoDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSetPetInfoDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.rv_set_pet_info_device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSetPetInfoDeviceItemLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the device item layout.
    LinearLayout llDeviceItem = (LinearLayout) rootView;

    // Only one view is looked up, so the missing-view check and throw sit inline rather than in a
    // labeled block. The id is R.id.tvItemDeviceName, written in camel case unlike the other ids.
    int id = R.id.tvItemDeviceName;
    TextView tvItemDeviceName = ViewBindings.findChildViewById(rootView, id);
    if (tvItemDeviceName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and llDeviceItem are the same object, so getRoot() and llDeviceItem refer to one
    // view.
    return new RvSetPetInfoDeviceItemLayoutBinding((LinearLayout) rootView, llDeviceItem,
        tvItemDeviceName);
  }
}
