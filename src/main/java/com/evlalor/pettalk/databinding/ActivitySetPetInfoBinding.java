/*
 * Gives typed access to the twenty-eight child views of the activity_set_pet_info layout: a text
 * input, a radio group, four radio buttons, a recycler view, and many labels and row containers.
 * Construction runs one way. An inflate overload creates the tree from the layout resource, and
 * bind finds each required child under the root. Only when every lookup succeeds does the private
 * constructor store the children together with the root. One absent child stops binding with a
 * NullPointerException whose message carries that child's resource name, so bind never returns a
 * partly filled binding.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivitySetPetInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its LinearLayout type is why bind casts the inflated
   * root, and a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etInputPetName;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llJump;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSelectVariety;

  @NonNull
  public final LinearLayout llVariety;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * Bound independently of the radio buttons below. Whether rbGg through rbNoMm sit inside this
   * group is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbGg;

  @NonNull
  public final RadioButton rbMm;

  @NonNull
  public final RadioButton rbNoGg;

  @NonNull
  public final RadioButton rbNoMm;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeTip;

  @NonNull
  public final TextView tvAppellation;

  @NonNull
  public final TextView tvBreedName;

  @NonNull
  public final TextView tvCateName;

  @NonNull
  public final TextView tvDrvice;

  @NonNull
  public final TextView tvEdTitle;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvVarietyTip;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTip;

  /**
   * Many parameters share a type, and most are TextView or LinearLayout. Swapping two in the call
   * from bind would still compile but put views in the wrong fields, so the argument order there
   * must match this signature exactly.
   */
  private ActivitySetPetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInputPetName, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llJump, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llSelectVariety, @NonNull LinearLayout llVariety,
      @NonNull LinearLayout llWeight, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbGg,
      @NonNull RadioButton rbMm, @NonNull RadioButton rbNoGg, @NonNull RadioButton rbNoMm,
      @NonNull RecyclerView rvDevice, @NonNull TextView tvAge, @NonNull TextView tvAgeTip,
      @NonNull TextView tvAppellation, @NonNull TextView tvBreedName, @NonNull TextView tvCateName,
      @NonNull TextView tvDrvice, @NonNull TextView tvEdTitle, @NonNull TextView tvInputCount,
      @NonNull TextView tvSex, @NonNull TextView tvVarietyTip, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightTip) {
    this.rootView = rootView;
    this.etInputPetName = etInputPetName;
    this.ivLeft = ivLeft;
    this.llAge = llAge;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llJump = llJump;
    this.llSave = llSave;
    this.llSelectVariety = llSelectVariety;
    this.llVariety = llVariety;
    this.llWeight = llWeight;
    this.radioGroup = radioGroup;
    this.rbGg = rbGg;
    this.rbMm = rbMm;
    this.rbNoGg = rbNoGg;
    this.rbNoMm = rbNoMm;
    this.rvDevice = rvDevice;
    this.tvAge = tvAge;
    this.tvAgeTip = tvAgeTip;
    this.tvAppellation = tvAppellation;
    this.tvBreedName = tvBreedName;
    this.tvCateName = tvCateName;
    this.tvDrvice = tvDrvice;
    this.tvEdTitle = tvEdTitle;
    this.tvInputCount = tvInputCount;
    this.tvSex = tvSex;
    this.tvVarietyTip = tvVarietyTip;
    this.tvWeight = tvWeight;
    this.tvWeightTip = tvWeightTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. The root gets no parent-derived layout parameters and
   * is left unattached for the caller to place.
   */
  @NonNull
  public static ActivitySetPetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, and the parent is used only for layout
   * parameters. When attachToParent is true, addView attaches the root before bind runs, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActivitySetPetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_pet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-eight lookups in a fixed order, from et_input_pet_name to tv_weight_tip. For
   * example, if ll_back is absent, the first three lookups succeed, the fourth breaks out with id
   * equal to R.id.ll_back, and the exception names ll_back. Views later in the order are never
   * looked for, so only the first missing one is reported.
   */
  @NonNull
  public static ActivitySetPetInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is reassigned before every lookup rather than per variable, so after a break it holds
      // exactly the ID that failed.
      id = R.id.et_input_pet_name;
      TextInputEditText etInputPetName = ViewBindings.findChildViewById(rootView, id);
      if (etInputPetName == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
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

      id = R.id.ll_jump;
      LinearLayout llJump = ViewBindings.findChildViewById(rootView, id);
      if (llJump == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_select_variety;
      LinearLayout llSelectVariety = ViewBindings.findChildViewById(rootView, id);
      if (llSelectVariety == null) {
        break missingId;
      }

      id = R.id.ll_variety;
      LinearLayout llVariety = ViewBindings.findChildViewById(rootView, id);
      if (llVariety == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      // The lookup matches by ID only, and the result is cast to the local variable's type. A view
      // with this ID but a different class fails with a ClassCastException, not with the
      // missing-view message.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_gg;
      RadioButton rbGg = ViewBindings.findChildViewById(rootView, id);
      if (rbGg == null) {
        break missingId;
      }

      id = R.id.rb_mm;
      RadioButton rbMm = ViewBindings.findChildViewById(rootView, id);
      if (rbMm == null) {
        break missingId;
      }

      id = R.id.rb_no_gg;
      RadioButton rbNoGg = ViewBindings.findChildViewById(rootView, id);
      if (rbNoGg == null) {
        break missingId;
      }

      id = R.id.rb_no_mm;
      RadioButton rbNoMm = ViewBindings.findChildViewById(rootView, id);
      if (rbNoMm == null) {
        break missingId;
      }

      // A missing recycler view is treated like any other missing child. bind does not attach an
      // adapter or layout manager to it.
      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_tip;
      TextView tvAgeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTip == null) {
        break missingId;
      }

      id = R.id.tvAppellation;
      TextView tvAppellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAppellation == null) {
        break missingId;
      }

      id = R.id.tv_breed_name;
      TextView tvBreedName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreedName == null) {
        break missingId;
      }

      id = R.id.tv_cate_name;
      TextView tvCateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCateName == null) {
        break missingId;
      }

      id = R.id.tvDrvice;
      TextView tvDrvice = ViewBindings.findChildViewById(rootView, id);
      if (tvDrvice == null) {
        break missingId;
      }

      id = R.id.tvEdTitle;
      TextView tvEdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdTitle == null) {
        break missingId;
      }

      id = R.id.tvInputCount;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_variety_tip;
      TextView tvVarietyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietyTip == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_tip;
      TextView tvWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTip == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups found a view, so every field of the new
      // binding is non-null.
      return new ActivitySetPetInfoBinding((LinearLayout) rootView, etInputPetName, ivLeft, llAge,
          llBack, llBottom, llJump, llSave, llSelectVariety, llVariety, llWeight, radioGroup, rbGg,
          rbMm, rbNoGg, rbNoMm, rvDevice, tvAge, tvAgeTip, tvAppellation, tvBreedName, tvCateName,
          tvDrvice, tvEdTitle, tvInputCount, tvSex, tvVarietyTip, tvWeight, tvWeightTip);
    }
    // getResourceName yields a "package:id/name" string, for example one ending in
    // "id/tv_weight_tip" when only the last lookup failed. It throws Resources.NotFoundException
    // if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
