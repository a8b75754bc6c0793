/*
 * Holds typed references to the views of the activity_group_detail layout so callers can reach
 * them without calling findViewById again. Callers either inflate the layout through one of the
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up twelve required child views by ID in a fixed order and builds an instance only
 * when every lookup succeeds; otherwise it throws, naming the first missing ID. An instance never
 * changes after construction, and getRoot returns the top-level LinearLayout.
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

public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor after a successful bind, so none
   * of them is null on a constructed instance.
   */
  @NonNull
  public final TextView etInputGroupChatName;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAppellation;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvSelectAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that all lookups
   * ran and passed.
   */
  private ActivityGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etInputGroupChatName, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llExit, @NonNull LinearLayout llLocation,
      @NonNull RecyclerView rv, @NonNull TextView tvAddress, @NonNull TextView tvAppellation,
      @NonNull TextView tvExit, @NonNull TextView tvInputCount, @NonNull TextView tvSelectAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputGroupChatName = etInputGroupChatName;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llExit = llExit;
    this.llLocation = llLocation;
    this.rv = rv;
    this.tvAddress = tvAddress;
    this.tvAppellation = tvAppellation;
    this.tvExit = tvExit;
    this.tvInputCount = tvInputCount;
    this.tvSelectAddress = tvSelectAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached; the
    // caller must place it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while attachToRoot stays
    // false so that attaching is done by the addView below; attachToParent true with a null parent
    // fails at that addView.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below with id still set to the view that was not found.
    missingId: {
      // The order of lookups only decides which ID is reported: if both ll_back and tv_title are
      // absent, ll_back is named because it is checked first.
      id = R.id.et_input_group_chat_name;
      TextView etInputGroupChatName = ViewBindings.findChildViewById(rootView, id);
      if (etInputGroupChatName == null) {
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

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAppellation;
      TextView tvAppellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAppellation == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvInputCount;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_select_address;
      TextView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, for example when bind is
      // given a view inflated from another layout.
      return new ActivityGroupDetailBinding((LinearLayout) rootView, etInputGroupChatName, llBack,
          llBottom, llExit, llLocation, rv, tvAddress, tvAppellation, tvExit, tvInputCount,
          tvSelectAddress, tvTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
