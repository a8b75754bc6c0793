/*
 * Wraps fragment_community: a text input, an advertisement image, a RelativeLayout rlPointsIn, a
 * TabLayout and a ViewPager2, all under a LinearLayout root. Inflating and binding both go through
 * bind. bind looks up the five children in the order they are declared and throws a
 * NullPointerException naming the first one that is absent. The binding only holds references; it
 * does not link the tabs to the pager or fill the pager.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evlalor.pettalk.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.fragment_community.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAdvertisement;

  @NonNull
  public final RelativeLayout rlPointsIn;

  /**
   * From the Material Components library; the typed lookup means the view under tab_layout must be
   * a TabLayout or a subclass.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivAdvertisement, @NonNull RelativeLayout rlPointsIn,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivAdvertisement = ivAdvertisement;
    this.rlPointsIn = rlPointsIn;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout params; the three-argument
    // form supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: et_input, iv_advertisement, rl_points_in, tab_layout,
      // viewPager2. The first null stops the block with id still holding that id.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_advertisement;
      ImageView ivAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisement == null) {
        break missingId;
      }

      id = R.id.rl_points_in;
      RelativeLayout rlPointsIn = ViewBindings.findChildViewById(rootView, id);
      if (rlPointsIn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentCommunityBinding((LinearLayout) rootView, etInput, ivAdvertisement,
          rlPointsIn, tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only viewPager2 is missing, the four earlier lookups pass, id is R.id.viewPager2
    // and the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
