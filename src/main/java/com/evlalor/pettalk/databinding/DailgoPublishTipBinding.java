/*
 * Gives typed access to the single required llConfirm view of dailgo_publish_tip, with bind
 * throwing NullPointerException that names the id if it is absent.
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

/**
 * Binds R.layout.dailgo_publish_tip.
 */
public final class DailgoPublishTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * Private; only bind calls it, after llConfirm was found.
   */
  private DailgoPublishTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llConfirm) {
    this.rootView = rootView;
    this.llConfirm = llConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailgoPublishTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailgoPublishTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not the parent, reaches bind; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dailgo_publish_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailgoPublishTipBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means ll_confirm was not found, and the message
    // names ll_confirm.
    missingId: {
      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new DailgoPublishTipBinding((LinearLayout) rootView, llConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
