/*
 * Binds the views of the activity_bind_phone layout, whose root is a FrameLayout. The binding
 * exposes fifteen children: two TextInputEditTexts, four ImageViews, eight LinearLayouts and one
 * TextView. The inflate overloads create the root, and bind resolves every child by ID in a fixed
 * order before calling the private constructor. At the first child that cannot be found, bind
 * throws a NullPointerException carrying that ID's resource name, so every public field of a
 * returned instance is non-null. Field names follow the IDs whatever their spelling style:
 * iv_clearInput becomes ivClearInput, and llClearInput keeps its form.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etCodeInput;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ImageView ivCodeLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llClearCode;

  @NonNull
  public final LinearLayout llClearInput;

  @NonNull
  public final LinearLayout llCodePage;

  @NonNull
  public final LinearLayout llGetCode;

  @NonNull
  public final LinearLayout llInputPhone;

  @NonNull
  public final LinearLayout llPageInputCode;

  @NonNull
  public final LinearLayout llPhonePage;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvSendTip;

  /**
   * Reached only from bind, which passes the children in the same order they are looked up.
   */
  private ActivityBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText etCodeInput, @NonNull TextInputEditText etInput,
      @NonNull ImageView ivClearCode, @NonNull ImageView ivClearInput,
      @NonNull ImageView ivCodeLogo, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llClearCode, @NonNull LinearLayout llClearInput,
      @NonNull LinearLayout llCodePage, @NonNull LinearLayout llGetCode,
      @NonNull LinearLayout llInputPhone, @NonNull LinearLayout llPageInputCode,
      @NonNull LinearLayout llPhonePage, @NonNull LinearLayout llSubmit,
      @NonNull TextView tvSendTip) {
    this.rootView = rootView;
    this.etCodeInput = etCodeInput;
    this.etInput = etInput;
    this.ivClearCode = ivClearCode;
    this.ivClearInput = ivClearInput;
    this.ivCodeLogo = ivCodeLogo;
    this.ivLogo = ivLogo;
    this.llClearCode = llClearCode;
    this.llClearInput = llClearInput;
    this.llCodePage = llCodePage;
    this.llGetCode = llGetCode;
    this.llInputPhone = llInputPhone;
    this.llPageInputCode = llPageInputCode;
    this.llPhonePage = llPhonePage;
    this.llSubmit = llSubmit;
    this.tvSendTip = tvSendTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated root, not the parent, comes back. The parent only
    // contributes layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the fifteen steps writes its ID into id and breaks at the first null result. The
    // thrown message therefore always names the earliest missing view in this order. For example,
    // with both ll_get_code and tv_send_tip absent, only ll_get_code is reported.
    missingId: {
      id = R.id.et_code_input;
      TextInputEditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.et_input;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear_code;
      ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCode == null) {
        break missingId;
      }

      // This ID mixes underscore and camel case; the field name is formed from it as written.
      id = R.id.iv_clearInput;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.iv_code_logo;
      ImageView ivCodeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_clear_code;
      LinearLayout llClearCode = ViewBindings.findChildViewById(rootView, id);
      if (llClearCode == null) {
        break missingId;
      }

      // This ID has no underscores, so the field name matches the ID exactly.
      id = R.id.llClearInput;
      LinearLayout llClearInput = ViewBindings.findChildViewById(rootView, id);
      if (llClearInput == null) {
        break missingId;
      }

      id = R.id.ll_code_page;
      LinearLayout llCodePage = ViewBindings.findChildViewById(rootView, id);
      if (llCodePage == null) {
        break missingId;
      }

      id = R.id.ll_get_code;
      LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
      if (llGetCode == null) {
        break missingId;
      }

      id = R.id.ll_input_phone;
      LinearLayout llInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (llInputPhone == null) {
        break missingId;
      }

      id = R.id.ll_page_input_code;
      LinearLayout llPageInputCode = ViewBindings.findChildViewById(rootView, id);
      if (llPageInputCode == null) {
        break missingId;
      }

      id = R.id.ll_phone_page;
      LinearLayout llPhonePage = ViewBindings.findChildViewById(rootView, id);
      if (llPhonePage == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.tv_send_tip;
      TextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityBindPhoneBinding((FrameLayout) rootView, etCodeInput, etInput, ivClearCode,
          ivClearInput, ivCodeLogo, ivLogo, llClearCode, llClearInput, llCodePage, llGetCode,
          llInputPhone, llPageInputCode, llPhonePage, llSubmit, tvSendTip);
    }
    // Reached only after a break. The resource name makes the message identify the view in the
    // layout rather than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
