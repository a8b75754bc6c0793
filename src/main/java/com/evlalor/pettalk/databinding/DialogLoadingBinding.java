/*
 * Binds the dialog_loading layout: a LinearLayout root holding a SpinKitView and a tip TextView.
 * inflate builds the tree, and bind finds both children by id, throwing on the first that is
 * absent. Callers use the public fields to reach the spinner and the tip text.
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
import com.github.ybq.android.spinkit.SpinKitView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvTip;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull SpinKitView spinKit,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; adding waits for attachToParent. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // If spin_kit is found but tv_tip is not, id holds tv_tip at the break, and that name goes
    // into the exception.
    missingId: {
      id = R.id.spin_kit;
      // The cast requires the view under spin_kit to be a SpinKitView; another class raises
      // ClassCastException instead of the missing-view error.
      SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, spinKit, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
