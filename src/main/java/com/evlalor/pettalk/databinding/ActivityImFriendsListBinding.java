/*
 * Holds typed references to the views of the activity_im_friends_list layout, whose root is a
 * FrameLayout. Both inflate methods create the view tree and then call bind, which looks up nine
 * required descendants by ID in a fixed order. An instance is built only if every lookup succeeds;
 * otherwise bind throws, naming the first missing ID. The text field is typed as Material's
 * TextInputEditText, so that widget's API is available without a cast.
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

public final class ActivityImFriendsListBinding implements ViewBinding {
  /**
   * Exposed through getRoot as FrameLayout; the public fields below are final and are all non-null
   * once an instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvNoDataTip;

  /**
   * Private, so instances come only from bind after all nine lookups have passed.
   */
  private ActivityImFriendsListBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText etInput, @NonNull FrameLayout flData, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llNoData, @NonNull LinearLayout llSubmit,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvRight, @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flData = flData;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llNoData = llNoData;
    this.llSubmit = llSubmit;
    this.rvContent = rvContent;
    this.rvRight = rvRight;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither given parent layout params nor attached, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_im_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImFriendsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block, with id holding the ID that was not
    // found.
    missingId: {
      id = R.id.et_input;
      // The generic return is cast to the declared type, so a view with this ID that has some
      // other class fails with ClassCastException rather than returning null.
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_data;
      FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityImFriendsListBinding((FrameLayout) rootView, etInput, flData, llBack,
          llBottom, llNoData, llSubmit, rvContent, rvRight, tvNoDataTip);
    }
    // Turns the numeric ID into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
