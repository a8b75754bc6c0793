/*
 * Wraps the activity_launch layout, whose root is a CoordinatorLayout with no required child
 * views. bind therefore performs no ID lookups: it only casts the root, which serves as both
 * rootView and coordinator.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evlalor.pettalk.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  private ActivityLaunchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens only through the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Needed because no child lookup would dereference rootView, and a cast of null succeeds, so
    // without this check a binding holding null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

    return new ActivityLaunchBinding((CoordinatorLayout) rootView, coordinator);
  }
}
