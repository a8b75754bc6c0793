/*
 * Wraps the divide_line layout and keeps its root as a plain View with no child lookups. bind
 * accepts any non-null view and never casts it.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlalor.pettalk.R;

/**
 * Binds R.layout.divide_line.
 */
public final class DivideLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DivideLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DivideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the inflated line itself rather than parent.
    View root = inflater.inflate(R.layout.divide_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivideLineBinding bind(@NonNull View rootView) {
    // No lookup touches rootView here, so this explicit check is what turns a null argument into a
    // NullPointerException with the message "rootView", despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DivideLineBinding(rootView);
  }
}
