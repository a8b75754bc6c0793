/*
 * Wraps edit_input_activity and exposes its text input and a row named llHide under a LinearLayout
 * root. Either inflate overload leads to bind. bind requires et_input and then ll_hide, throws on
 * the first one absent, and constructs the object only after both are found.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

/**
 * Binds R.layout.edit_input_activity.
 */
public final class EditInputActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText because bind assigns the lookup result to that type; a view of another type
   * under et_input fails with ClassCastException in bind.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llHide;

  private EditInputActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llHide) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llHide = llHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so bind receives the layout's own root; the manual
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.edit_input_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInputActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Reached only when et_input exists; id is overwritten here so that a missing ll_hide is the
      // one reported.
      id = R.id.ll_hide;
      LinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      return new EditInputActivityBinding((LinearLayout) rootView, etInput, llHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
