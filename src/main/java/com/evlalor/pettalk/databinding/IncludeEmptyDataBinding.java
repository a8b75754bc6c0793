/*
 * Wraps the include_empty_data layout, a LinearLayout root with no child views looked up by ID, so
 * the binding holds only that root. inflate builds the tree and bind checks it for null and casts
 * it.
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

public final class IncludeEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeEmptyDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyDataBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check is what stops a binding from holding a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new IncludeEmptyDataBinding((LinearLayout) rootView);
  }
}
