/*
 * Binds the dialog_bottom_sheet_input layout, whose LinearLayout root holds one TextInputEditText,
 * exposed as etInput once bind has confirmed that it exists.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogBottomSheetInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text field; callers read and set its text through this field.
   */
  @NonNull
  public final TextInputEditText etInput;

  private DialogBottomSheetInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() in a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachment flag is applied by hand so the binding always wraps the layout root; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetInputBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: one lookup, and a miss throws at once with the
    // resource name.
    int id = R.id.et_input;
    TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
    if (etInput == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after etInput was found. A root that is not a LinearLayout fails this cast with
    // ClassCastException.
    return new DialogBottomSheetInputBinding((LinearLayout) rootView, etInput);
  }
}
