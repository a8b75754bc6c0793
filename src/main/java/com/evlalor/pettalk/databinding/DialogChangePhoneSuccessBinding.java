/*
 * Wraps only the LinearLayout root of the dialog_change_phone_success layout, with no child views
 * bound by id. inflate builds the tree, and bind checks and casts the root.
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

public final class DialogChangePhoneSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogChangePhoneSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the flag below. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_change_phone_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePhoneSuccessBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check does. The cast below throws
    // ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogChangePhoneSuccessBinding((LinearLayout) rootView);
  }
}
