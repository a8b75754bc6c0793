/*
 * Binds the dialog_bottom_sheet_pcd layout: a LinearLayout root with cancel and confirm containers
 * and three WheelViews for province, city and district. The inflate methods create the tree and
 * pass it to bind, which resolves five ids and throws on the first missing one. Callers fill and
 * read the three wheels through the public fields.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class DialogBottomSheetPcdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * All three wheels share the WheelView type, so the field name is the only thing telling them
   * apart.
   */
  @NonNull
  public final WheelView wheelCity;

  @NonNull
  public final WheelView wheelDistrict;

  @NonNull
  public final WheelView wheelProvince;

  /**
   * City, district and province come in that order, matching the call in bind. Swapping two
   * WheelView arguments would compile but bind the wrong wheel to a field.
   */
  private DialogBottomSheetPcdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llConfirm,
      @NonNull WheelView wheelCity, @NonNull WheelView wheelDistrict,
      @NonNull WheelView wheelProvince) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llConfirm = llConfirm;
    this.wheelCity = wheelCity;
    this.wheelDistrict = wheelDistrict;
    this.wheelProvince = wheelProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetPcdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params stay unresolved until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_pcd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetPcdBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found.
    int id;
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

      // The wheels are looked up as city, district, then province, not in on-screen order. If
      // wheel_province and wheel_city were both missing, the message would name wheel_city.
      id = R.id.wheel_city;
      WheelView wheelCity = ViewBindings.findChildViewById(rootView, id);
      if (wheelCity == null) {
        break missingId;
      }

      id = R.id.wheel_district;
      WheelView wheelDistrict = ViewBindings.findChildViewById(rootView, id);
      if (wheelDistrict == null) {
        break missingId;
      }

      id = R.id.wheel_province;
      WheelView wheelProvince = ViewBindings.findChildViewById(rootView, id);
      if (wheelProvince == null) {
        break missingId;
      }

      // Reached only when all five ids resolved; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new DialogBottomSheetPcdBinding((LinearLayout) rootView, llCancel, llConfirm,
          wheelCity, wheelDistrict, wheelProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
