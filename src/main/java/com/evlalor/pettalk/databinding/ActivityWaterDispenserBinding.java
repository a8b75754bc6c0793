/*
 * Binds the activity_water_dispenser layout to an object with its LinearLayout root and thirteen
 * required child views: five image views, four linear layouts and four text views. inflate
 * produces the root without attaching it through the inflater, optionally adds it to a parent, and
 * hands it to bind. bind resolves ids one by one in a fixed sequence; the first one that is absent
 * aborts with an exception naming it. Otherwise the private constructor stores each view in a
 * final field.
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

/**
 * Binds R.layout.activity_water_dispenser.
 */
public final class ActivityWaterDispenserBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; bind fails with ClassCastException if the
   * layout's top element has a different type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field here is final and guaranteed non-null, since bind creates the object only
   * after all thirteen lookups returned a view.
   */
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvClearRemainDays;

  @NonNull
  public final TextView tvFilterRemainDays;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and the argument order must match the field list it passes.
   */
  private ActivityWaterDispenserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageView ivEdit, @NonNull ImageView ivFilter, @NonNull ImageView ivMode,
      @NonNull ImageView ivPower, @NonNull LinearLayout llBack, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llPower, @NonNull LinearLayout llSetting,
      @NonNull TextView tvClearRemainDays, @NonNull TextView tvFilterRemainDays,
      @NonNull TextView tvMode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivEdit = ivEdit;
    this.ivFilter = ivFilter;
    this.ivMode = ivMode;
    this.ivPower = ivPower;
    this.llBack = llBack;
    this.llMode = llMode;
    this.llPower = llPower;
    this.llSetting = llSetting;
    this.tvClearRemainDays = tvClearRemainDays;
    this.tvFilterRemainDays = tvFilterRemainDays;
    this.tvMode = tvMode;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root exactly as given to bind, with its LinearLayout type kept.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the full overload with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityWaterDispenserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterDispenserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching would make the call return the parent
    // and bind would then look for ids under, and cast, the wrong view.
    View root = inflater.inflate(R.layout.activity_water_dispenser, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterDispenserBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a failed lookup it still names the missing view for
    // the error message.
    int id;
    // A break here skips the constructor call and falls through to the throw; the return is
    // reached only when no lookup failed.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.ll_power;
      LinearLayout llPower = ViewBindings.findChildViewById(rootView, id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_clear_remain_days;
      TextView tvClearRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvClearRemainDays == null) {
        break missingId;
      }

      id = R.id.tv_filter_remain_days;
      TextView tvFilterRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterRemainDays == null) {
        break missingId;
      }

      // Example: if tv_mode is missing, the eleven lookups before it succeed, the break leaves id
      // holding tv_mode's id, and the thrown message ends with <package>:id/tv_mode.
      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWaterDispenserBinding((LinearLayout) rootView, ivClear, ivEdit, ivFilter,
          ivMode, ivPower, llBack, llMode, llPower, llSetting, tvClearRemainDays,
          tvFilterRemainDays, tvMode, tvTitle);
    }
    // getResourceName returns the package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
