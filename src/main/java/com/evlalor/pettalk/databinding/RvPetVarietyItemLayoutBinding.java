/*
 * Wraps the variety item layout. The inflate overloads create rv_pet_variety_item_layout and call
 * bind. Bind finds a nested RecyclerView and a tag TextView by id and keeps them, with the
 * LinearLayout root, as final fields, or throws a NullPointerException naming whichever of the two
 * ids it could not find first.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

/**
 * The constructor is private and reached only from bind after both lookups succeed, so both view
 * fields are always non-null.
 */
public final class RvPetVarietyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBreedItem;

  @NonNull
  public final TextView tvTag;

  private RvPetVarietyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBreedItem, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.rvBreedItem = rvBreedItem;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPetVarietyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPetVarietyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is required, because it is used directly with addView
    // after inflation.
    View root = inflater.inflate(R.layout.rv_pet_variety_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPetVarietyItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The lookups run rv_breed_item first, then tv_tag. If both are absent, the error names
    // rv_breed_item, because the first failure breaks out with id still set to it.
    missingId: {
      id = R.id.rv_breed_item;
      RecyclerView rvBreedItem = ViewBindings.findChildViewById(rootView, id);
      if (rvBreedItem == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new RvPetVarietyItemLayoutBinding((LinearLayout) rootView, rvBreedItem, tvTag);
    }
    // This point is reached only through a break, so id always holds the id of a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
