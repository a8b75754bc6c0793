/*
 * Gives typed access to seven child views of the activity_official_message layout, with the same
 * ids, types and lookup order as ActivityMessageLikeCollcetBinding but inflated from a different
 * layout. The inflate methods end in bind, and bind either returns an instance with every view
 * found or throws naming the first id it could not find. Nothing in an instance changes after
 * construction.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOfficialMessageBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEdTitle;

  @NonNull
  public final TextView tvNoDataTip;

  private ActivityOfficialMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llNoData, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvEdTitle,
      @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llBack = llBack;
    this.llNoData = llNoData;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEdTitle = tvEdTitle;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, so no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is then added
    // to parent by addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_official_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv;
      // Looked up from rootView like every other view, so it is found wherever it sits under the
      // root, including inside smartRefreshLayout.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEdTitle;
      TextView tvEdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views, so none of the stored fields is null.
      return new ActivityOfficialMessageBinding((LinearLayout) rootView, ivLeft, llBack, llNoData,
          rv, smartRefreshLayout, tvEdTitle, tvNoDataTip);
    }
    // If rv and tv_no_data_tip are both missing, only rv is reported, because it is checked fourth
    // and tv_no_data_tip seventh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
