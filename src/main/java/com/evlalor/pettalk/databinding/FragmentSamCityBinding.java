/*
 * Wraps the fragment_sam_city layout, whose root is a LinearLayout with no child views looked up
 * by ID, so the binding holds only that root. inflate builds the tree and passes it to bind, which
 * checks for null and casts.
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

public final class FragmentSamCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSamCityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSamCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSamCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sam_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSamCityBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass through and the
    // binding would hold null; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSamCityBinding((LinearLayout) rootView);
  }
}
