/*
 * Wraps the views of the activity_change_phone layout: a TextInputEditText, an ImageView, two
 * LinearLayouts and four TextViews under a LinearLayout root. inflate builds the root and passes
 * it to bind. bind finds each of the eight children by ID and only then calls the private
 * constructor. The first ID not found ends the lookup with a NullPointerException naming it, so no
 * instance is ever built with a missing view.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, keeping its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvCodeSendTip;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSumbit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs instances, so each argument has already been checked against null.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInput, @NonNull ImageView ivClear, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llSubmit, @NonNull TextView tvCodeSendTip, @NonNull TextView tvResend,
      @NonNull TextView tvSumbit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.llBack = llBack;
    this.llSubmit = llSubmit;
    this.tvCodeSendTip = tvCodeSendTip;
    this.tvResend = tvResend;
    this.tvSumbit = tvSumbit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, not the parent. The parent, if given, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it pointing at the missing view. For
    // example, if tv_resend were missing, et_input through tv_code_send_tip would be found, and
    // tv_resend would be reported.
    missingId: {
      id = R.id.et_input;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.tv_code_send_tip;
      TextView tvCodeSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSendTip == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // The field keeps the spelling of its ID, tv_sumbit.
      id = R.id.tv_sumbit;
      TextView tvSumbit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumbit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, etInput, ivClear, llBack,
          llSubmit, tvCodeSendTip, tvResend, tvSumbit, tvTitle);
    }
    // Converts the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
