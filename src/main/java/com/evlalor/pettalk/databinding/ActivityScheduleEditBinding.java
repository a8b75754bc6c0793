/*
 * Binds the activity_schedule_edit layout, a LinearLayout root, to eight typed child views: two
 * NumberPickers, a RecyclerView, four TextViews and one LinearLayout. inflate creates the tree and
 * hands its root to bind, which looks up the ids in a fixed order and builds the instance only
 * when every one is present. A missing id ends bind with a NullPointerException naming that id, so
 * a layout that lacks one of these views fails as soon as the binding is created.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class ActivityScheduleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFeedQuantity;

  /**
   * Only the reference is held; this class sets no range or value on either picker.
   */
  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMinute;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFeedQuantity;

  /**
   * Reached only from bind once all eight views were found, so every field is non-null.
   */
  private ActivityScheduleEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFeedQuantity, @NonNull NumberPicker pickerHour,
      @NonNull NumberPicker pickerMinute, @NonNull RecyclerView rvAddress,
      @NonNull TextView title, @NonNull TextView tvAction, @NonNull TextView tvCancel,
      @NonNull TextView tvFeedQuantity) {
    this.rootView = rootView;
    this.llFeedQuantity = llFeedQuantity;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.rvAddress = rvAddress;
    this.title = title;
    this.tvAction = tvAction;
    this.tvCancel = tvCancel;
    this.tvFeedQuantity = tvFeedQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false in the inflater call so root is the layout's own LinearLayout; a true
   * attachToParent then adds it with addView and requires a non-null parent.
   */
  @NonNull
  public static ActivityScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups sets which id is reported: if picker_hour and tv_cancel are both absent,
   * the message names picker_hour. The LinearLayout cast of rootView comes only after all eight
   * succeed.
   */
  @NonNull
  public static ActivityScheduleEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_feed_quantity;
      LinearLayout llFeedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llFeedQuantity == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      NumberPicker pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      NumberPicker pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_feed_quantity;
      TextView tvFeedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedQuantity == null) {
        break missingId;
      }

      return new ActivityScheduleEditBinding((LinearLayout) rootView, llFeedQuantity, pickerHour,
          pickerMinute, rvAddress, title, tvAction, tvCancel, tvFeedQuantity);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
