/*
 * Wraps the publish address item layout. The inflate overloads create
 * rv_publish_address_item_layout and call bind, which finds the single TextView by id and keeps it
 * with the LinearLayout root. If that view is missing, bind throws a NullPointerException naming
 * its id.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class RvPublishAddressItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdress;

  private RvPublishAddressItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdress) {
    this.rootView = rootView;
    this.tvAdress = tvAdress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPublishAddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPublishAddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_publish_address_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPublishAddressItemLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup there is nothing to skip, so the failure is handled inline instead of
    // through a labeled block.
    int id = R.id.tv_adress;
    TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
    if (tvAdress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The view was found at this point, so the binding's only view field is non-null. The cast
    // requires the layout root to be a LinearLayout.
    return new RvPublishAddressItemLayoutBinding((LinearLayout) rootView, tvAdress);
  }
}
