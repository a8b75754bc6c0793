/*
 * Wraps the variety header layout. Both inflate overloads create rv_pet_variety_header_layout and
 * hand it to bind. Bind finds six child views by id, including a text input and a RecyclerView,
 * and exposes them as final fields, with the LinearLayout root returned by getRoot. The ids are
 * checked in a fixed order, and the first one not found is named in a NullPointerException, so a
 * returned binding always has every field set.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances come only from bind through the private constructor, so every view field is non-null
 * once a binding exists.
 */
public final class RvPetVarietyHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivDog;

  @NonNull
  public final LinearLayout llCat;

  @NonNull
  public final LinearLayout llDog;

  @NonNull
  public final RecyclerView rvHot;

  private RvPetVarietyHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInput, @NonNull ImageView ivCat, @NonNull ImageView ivDog,
      @NonNull LinearLayout llCat, @NonNull LinearLayout llDog, @NonNull RecyclerView rvHot) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivCat = ivCat;
    this.ivDog = ivDog;
    this.llCat = llCat;
    this.llDog = llDog;
    this.rvHot = rvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPetVarietyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPetVarietyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflated view as the return value.
    // Attaching happens below, and only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_pet_variety_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPetVarietyHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id on the value that
    // failed. For example, if et_input and iv_cat resolve but iv_dog is absent, the message names
    // iv_dog.
    missingId: {
      id = R.id.et_input;
      // The lookup casts its match to the local's type, so et_input must be a TextInputEditText
      // and rv_hot below must be a RecyclerView, or a ClassCastException is raised instead of the
      // missing-view error.
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.iv_dog;
      ImageView ivDog = ViewBindings.findChildViewById(rootView, id);
      if (ivDog == null) {
        break missingId;
      }

      id = R.id.ll_cat;
      LinearLayout llCat = ViewBindings.findChildViewById(rootView, id);
      if (llCat == null) {
        break missingId;
      }

      id = R.id.ll_dog;
      LinearLayout llDog = ViewBindings.findChildViewById(rootView, id);
      if (llDog == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      // This line runs only after all six lookups found a view. The cast requires the layout root
      // to be a LinearLayout.
      return new RvPetVarietyHeaderLayoutBinding((LinearLayout) rootView, etInput, ivCat, ivDog,
          llCat, llDog, rvHot);
    }
    // The numeric id is converted to its resource name so the exception points at the layout entry
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
