/*
 * Binds the activity_device_setting_water_dispenser layout, a ConstraintLayout, to sixteen typed
 * child fields: eight TextViews, two ImageViews, five LinearLayouts and one RelativeLayout. Both
 * inflate overloads go through bind after inflating. bind looks up the sixteen IDs one after
 * another inside a labeled block and builds the binding only if all are present. Otherwise it
 * throws NullPointerException with the resource name of the first missing ID, so a binding never
 * holds a null field.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class ActivityDeviceSettingWaterDispenserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once in the constructor from bind's lookup results and never
   * reassigned.
   */
  @NonNull
  public final TextView cleaningReminderLabel;

  @NonNull
  public final TextView cleaningReminderValue;

  @NonNull
  public final ImageView cleaningResetIcon;

  @NonNull
  public final TextView cleaningResetLabel;

  @NonNull
  public final TextView filterReminderLabel;

  @NonNull
  public final TextView filterReminderValue;

  @NonNull
  public final ImageView filterResetIcon;

  @NonNull
  public final TextView filterResetLabel;

  @NonNull
  public final TextView intervalWaterLabel;

  @NonNull
  public final TextView intervalWaterValue;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llResetClear;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Takes the sixteen views in the same order bind passes them, which is alphabetical by ID from
   * cleaning_reminder_label to rl_title. Adding or removing a view means changing the field, this
   * parameter list, its assignment and the bind call together, keeping the argument order aligned.
   */
  private ActivityDeviceSettingWaterDispenserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cleaningReminderLabel, @NonNull TextView cleaningReminderValue,
      @NonNull ImageView cleaningResetIcon, @NonNull TextView cleaningResetLabel,
      @NonNull TextView filterReminderLabel, @NonNull TextView filterReminderValue,
      @NonNull ImageView filterResetIcon, @NonNull TextView filterResetLabel,
      @NonNull TextView intervalWaterLabel, @NonNull TextView intervalWaterValue,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llLine1, @NonNull LinearLayout llLine2,
      @NonNull LinearLayout llReset, @NonNull LinearLayout llResetClear,
      @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.cleaningReminderLabel = cleaningReminderLabel;
    this.cleaningReminderValue = cleaningReminderValue;
    this.cleaningResetIcon = cleaningResetIcon;
    this.cleaningResetLabel = cleaningResetLabel;
    this.filterReminderLabel = filterReminderLabel;
    this.filterReminderValue = filterReminderValue;
    this.filterResetIcon = filterResetIcon;
    this.filterResetLabel = filterResetLabel;
    this.intervalWaterLabel = intervalWaterLabel;
    this.intervalWaterValue = intervalWaterValue;
    this.llBack = llBack;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.llReset = llReset;
    this.llResetClear = llResetClear;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingWaterDispenserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingWaterDispenserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params. The root is added by hand
    // below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_setting_water_dispenser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingWaterDispenserBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, and a null result breaks out of the labeled block
    // with id unchanged. Example: if filter_reset_icon and ll_line2 are both absent, the first six
    // lookups succeed and the break comes at the seventh. The message names filter_reset_icon, and
    // ll_line2 is never checked.
    int id;
    missingId: {
      id = R.id.cleaning_reminder_label;
      TextView cleaningReminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cleaningReminderLabel == null) {
        break missingId;
      }

      id = R.id.cleaning_reminder_value;
      TextView cleaningReminderValue = ViewBindings.findChildViewById(rootView, id);
      if (cleaningReminderValue == null) {
        break missingId;
      }

      id = R.id.cleaning_reset_icon;
      ImageView cleaningResetIcon = ViewBindings.findChildViewById(rootView, id);
      if (cleaningResetIcon == null) {
        break missingId;
      }

      id = R.id.cleaning_reset_label;
      TextView cleaningResetLabel = ViewBindings.findChildViewById(rootView, id);
      if (cleaningResetLabel == null) {
        break missingId;
      }

      id = R.id.filter_reminder_label;
      TextView filterReminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterReminderLabel == null) {
        break missingId;
      }

      id = R.id.filter_reminder_value;
      TextView filterReminderValue = ViewBindings.findChildViewById(rootView, id);
      if (filterReminderValue == null) {
        break missingId;
      }

      id = R.id.filter_reset_icon;
      ImageView filterResetIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterResetIcon == null) {
        break missingId;
      }

      id = R.id.filter_reset_label;
      TextView filterResetLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterResetLabel == null) {
        break missingId;
      }

      id = R.id.interval_water_label;
      TextView intervalWaterLabel = ViewBindings.findChildViewById(rootView, id);
      if (intervalWaterLabel == null) {
        break missingId;
      }

      id = R.id.interval_water_value;
      TextView intervalWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (intervalWaterValue == null) {
        break missingId;
      }

      // From here the lookups move from the text and image views to the container layouts. A
      // failure still reports its own ID because id is reassigned first.
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_line1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.ll_line2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_reset_clear;
      LinearLayout llResetClear = ViewBindings.findChildViewById(rootView, id);
      if (llResetClear == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityDeviceSettingWaterDispenserBinding((ConstraintLayout) rootView,
          cleaningReminderLabel, cleaningReminderValue, cleaningResetIcon, cleaningResetLabel,
          filterReminderLabel, filterReminderValue, filterResetIcon, filterResetLabel,
          intervalWaterLabel, intervalWaterValue, llBack, llLine1, llLine2, llReset, llResetClear,
          rlTitle);
    }
    // Resolves the failing numeric ID to its resource name, so the exception message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
