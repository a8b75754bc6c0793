/*
 * Holds typed references to the close container and the RecyclerView of the
 * dialog_bottom_sheet_share layout. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id and throws if one is absent. Callers then reach
 * the children through the public final fields and the root through getRoot.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class DialogBottomSheetShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final RecyclerView rv;

  private DialogBottomSheetShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivClose, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be generated, but attaching is done in the
    // next step. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetShareBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this label, skipping the constructor. id still holds the last
    // id tried, so the error names the first missing view: if iv_close is found but rv is not, the
    // message names rv.
    missingId: {
      id = R.id.iv_close;
      LinearLayout ivClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogBottomSheetShareBinding((LinearLayout) rootView, ivClose, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
