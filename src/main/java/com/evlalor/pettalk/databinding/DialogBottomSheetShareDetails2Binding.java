/*
 * Wraps only the LinearLayout root of the dialog_bottom_sheet_share_details2 layout, with no child
 * views bound by id. inflate builds the tree, and bind just checks and casts the root.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlalor.pettalk.R;

public final class DialogBottomSheetShareDetails2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogBottomSheetShareDetails2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetShareDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetShareDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps the parent's layout params while
    // obeying attachToParent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_share_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetShareDetails2Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here by hand.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogBottomSheetShareDetails2Binding((LinearLayout) rootView);
  }
}
