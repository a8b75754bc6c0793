/*
 * Gives typed access to the three text views of the dialog_bottom_mode layout: a cancel entry, a
 * continuous-mode entry and an interval-mode entry under a LinearLayout root. Callers get an
 * instance from one of the inflate methods or by calling bind on a view tree they already have.
 * Both inflate methods build the tree and pass it to bind. bind resolves every id first, so once
 * an instance exists none of its public fields is null.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class DialogBottomModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinuousMode;

  @NonNull
  public final TextView tvIntervalMode;

  /**
   * Private, so every instance comes through bind, after all three views have been found.
   */
  private DialogBottomModeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContinuousMode, @NonNull TextView tvIntervalMode) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContinuousMode = tvContinuousMode;
    this.tvIntervalMode = tvIntervalMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent. When attachToParent is true the root is added afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_bottom_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomModeBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first miss jumps past the constructor. If tv_cancel
      // and tv_interval_mode were both absent, id would still hold tv_cancel, and the message
      // would name that one.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_continuous_mode;
      TextView tvContinuousMode = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousMode == null) {
        break missingId;
      }

      id = R.id.tv_interval_mode;
      TextView tvIntervalMode = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalMode == null) {
        break missingId;
      }

      return new DialogBottomModeBinding((LinearLayout) rootView, tvCancel, tvContinuousMode,
          tvIntervalMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
