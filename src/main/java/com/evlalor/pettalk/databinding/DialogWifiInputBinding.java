/*
 * Wraps the dialog_wifi_input layout: a save button, a password field etPasswod, a toggle image, a
 * close row and a wifi text, all under a LinearLayout root. inflate produces the view tree and
 * passes it to bind. bind fetches the five children in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. Apart from these final references the class holds no
 * state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

/**
 * Binds R.layout.dialog_wifi_input.
 */
public final class DialogWifiInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * The field name is kept as declared and matches the et_passwod id looked up in bind.
   */
  @NonNull
  public final EditText etPasswod;

  @NonNull
  public final ImageView ivTogglePassword;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvWifi;

  private DialogWifiInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etPasswod, @NonNull ImageView ivTogglePassword,
      @NonNull LinearLayout llClose, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etPasswod = etPasswod;
    this.ivTogglePassword = ivTogglePassword;
    this.llClose = llClose;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than parent, letting
    // bind run on the layout's own root; with attachToParent true the root is added to parent
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_wifi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Example: a layout that has btn_save but no et_passwod breaks here, and the exception reads
      // "Missing required view with ID: " followed by the resource name of et_passwod.
      id = R.id.et_passwod;
      EditText etPasswod = ViewBindings.findChildViewById(rootView, id);
      if (etPasswod == null) {
        break missingId;
      }

      id = R.id.iv_toggle_password;
      ImageView ivTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePassword == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout still fails
      // at this cast.
      return new DialogWifiInputBinding((LinearLayout) rootView, btnSave, etPasswod,
          ivTogglePassword, llClose, tvWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
