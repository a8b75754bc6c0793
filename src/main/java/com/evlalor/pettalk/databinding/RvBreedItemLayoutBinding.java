/*
 * Binds the breed item layout: its LinearLayout root, which is also exposed as llBreedItemBg, and
 * one TextView, tvBreedPetName. Callers reach it through inflate or bind, and bind searches only
 * for tv_breed_pet_name because the other field is the root.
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

/**
 * Binds R.layout.rv_breed_item_layout.
 */
public final class RvBreedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBreedItemBg;

  @NonNull
  public final TextView tvBreedPetName;

  private RvBreedItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBreedItemBg, @NonNull TextView tvBreedPetName) {
    this.rootView = rootView;
    this.llBreedItemBg = llBreedItemBg;
    this.tvBreedPetName = tvBreedPetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBreedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBreedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_breed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBreedItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root instead of searching makes llBreedItemBg and getRoot return the same
      // object, so changing the background or visibility of one changes the other.
      LinearLayout llBreedItemBg = (LinearLayout) rootView;

      id = R.id.tv_breed_pet_name;
      TextView tvBreedPetName = ViewBindings.findChildViewById(rootView, id);
      // When tv_breed_pet_name is absent this break is the only way to reach the exception, whose
      // message then names that ID.
      if (tvBreedPetName == null) {
        break missingId;
      }

      return new RvBreedItemLayoutBinding((LinearLayout) rootView, llBreedItemBg, tvBreedPetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
