/*
 * Binds dialog_region_picker to an object holding its LinearLayout root, two linear layouts and
 * three NumberPicker views. Both inflate overloads hand the inflated root to bind. bind resolves
 * the five ids in order and throws NullPointerException naming the first one it cannot find.
 * Otherwise it calls the private constructor, whose final fields never change.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

/**
 * Binds R.layout.dialog_region_picker.
 */
public final class DialogRegionPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public view fields are non-null in any instance, because bind builds one
   * only after all five lookups succeed.
   */
  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final NumberPicker pickerCity;

  @NonNull
  public final NumberPicker pickerDistrict;

  @NonNull
  public final NumberPicker pickerProvince;

  /**
   * Private, so bind, which checks each view first, is the only way to obtain an instance.
   */
  private DialogRegionPickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llConfirm, @NonNull NumberPicker pickerCity,
      @NonNull NumberPicker pickerDistrict, @NonNull NumberPicker pickerProvince) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llConfirm = llConfirm;
    this.pickerCity = pickerCity;
    this.pickerDistrict = pickerDistrict;
    this.pickerProvince = pickerProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, which bind searches
    // and casts.
    View root = inflater.inflate(R.layout.dialog_region_picker, parent, false);
    // A true value requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionPickerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the missing view.
    int id;
    // Only the first failure is reported. If picker_city and picker_province are both absent, the
    // lookup for picker_city breaks first, so the message names picker_city.
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.picker_city;
      NumberPicker pickerCity = ViewBindings.findChildViewById(rootView, id);
      if (pickerCity == null) {
        break missingId;
      }

      id = R.id.picker_district;
      NumberPicker pickerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (pickerDistrict == null) {
        break missingId;
      }

      id = R.id.picker_province;
      NumberPicker pickerProvince = ViewBindings.findChildViewById(rootView, id);
      if (pickerProvince == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the layout's top element to be a
      // LinearLayout.
      return new DialogRegionPickerBinding((LinearLayout) rootView, llCancel, llConfirm, pickerCity,
          pickerDistrict, pickerProvince);
    }
    // getResourceName gives the id's package:type/entry name, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
