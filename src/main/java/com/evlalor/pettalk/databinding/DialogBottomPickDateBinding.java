/*
 * Binds the dialog_bottom_pick_date layout: a LinearLayout root with cancel and confirm containers
 * and a DateWheelLayout for picking a date. inflate creates the view tree, and bind then checks
 * the three ids in order: cancel, confirm, then the date wheel. bind stops at the first id it
 * cannot find and throws, naming it. On success, each field refers to a live view inside
 * getRoot(), and the fields stay fixed for the life of the binding.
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
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public final class DialogBottomPickDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * Typed as DateWheelLayout, not WheelView, unlike the wheels in the other pick layouts.
   */
  @NonNull
  public final DateWheelLayout wheelDate;

  private DialogBottomPickDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llConfirm,
      @NonNull DateWheelLayout wheelDate) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llConfirm = llConfirm;
    this.wheelDate = wheelDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPickDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPickDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from its layout params, even though
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.dialog_bottom_pick_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPickDateBinding bind(@NonNull View rootView) {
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

      id = R.id.wheel_date;
      // If the view under wheel_date is not a DateWheelLayout, the implicit cast on this line
      // throws ClassCastException.
      DateWheelLayout wheelDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelDate == null) {
        break missingId;
      }

      return new DialogBottomPickDateBinding((LinearLayout) rootView, llCancel, llConfirm,
          wheelDate);
    }
    // getResourceName maps the int id back to package:type/entry form. For an id the resources do
    // not know, it throws Resources.NotFoundException in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
