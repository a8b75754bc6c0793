/*
 * Holds the add-address screen's root LinearLayout and the nine views it needs by id: save button,
 * three text fields, back icon, address row, tag list, default switch and region text. inflate
 * builds the layout from activity_add_address and passes the root to bind, which finds the views
 * one by one in a fixed order and only then builds the binding; the first missing id stops the
 * search and is reported in a NullPointerException.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds R.layout.activity_add_address.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * swDefault is the SwitchButton widget from the kyleduo library, not a platform Switch.
   */
  @NonNull
  public final SwitchButton swDefault;

  @NonNull
  public final TextView tvRegion;

  /**
   * The constructor is private: bindings come only from inflate or bind, after every view has been
   * found.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAddress, @NonNull RecyclerView rvTag,
      @NonNull SwitchButton swDefault, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llAddress = llAddress;
    this.rvTag = rvTag;
    this.swDefault = swDefault;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout params from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflating with false, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and id is set before each one, so when one returns null the
    // break leaves id naming it; a layout without sw_default fails after the first seven were
    // found.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.sw_default;
      SwitchButton swDefault = ViewBindings.findChildViewById(rootView, id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new ActivityAddAddressBinding((LinearLayout) rootView, btnSave, etAddress, etName,
          etPhone, ivBack, llAddress, rvTag, swDefault, tvRegion);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
