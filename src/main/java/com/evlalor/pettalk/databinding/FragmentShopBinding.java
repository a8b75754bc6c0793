/*
 * Binds the fragment_shop layout: inflate builds the tree and bind looks up nine child views by ID
 * in a fixed order, from the text input through the refresh layout to the no-data tip, keeping
 * them alongside the LinearLayout root. The lookups run in sequence and the first one that returns
 * null ends the search, so a layout missing several views reports only the earliest in that order.
 * The fields are final and set once in the private constructor, which only bind calls.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final FrameLayout flClock;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llPointsRule;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNoDataTip;

  private FragmentShopBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInput, @NonNull FrameLayout flClock,
      @NonNull LinearLayout llData, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llPointsRule, @NonNull LinearLayout llSign, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flClock = flClock;
    this.llData = llData;
    this.llNoData = llNoData;
    this.llPointsRule = llPointsRule;
    this.llSign = llSign;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; callers add getRoot to a view
    // tree themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below so that the inflater returns the layout
    // root, not parent; that root is what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Order matters only for the error: e.g. if both ll_sign and rv are missing, the exception
      // names ll_sign because its lookup comes first.
      id = R.id.et_input;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_clock;
      FrameLayout flClock = ViewBindings.findChildViewById(rootView, id);
      if (flClock == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_points_rule;
      LinearLayout llPointsRule = ViewBindings.findChildViewById(rootView, id);
      if (llPointsRule == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the root to be a LinearLayout, else a
      // ClassCastException is thrown after the searches.
      return new FragmentShopBinding((LinearLayout) rootView, etInput, flClock, llData, llNoData,
          llPointsRule, llSign, rv, smartRefreshLayout, tvNoDataTip);
    }
    // Turns the numeric ID left in id into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
