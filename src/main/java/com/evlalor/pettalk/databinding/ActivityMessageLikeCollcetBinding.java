/*
 * Gives typed access to the seven child views of the activity_message_like_collcet layout. Callers
 * either inflate the layout through one of the inflate methods, which always end in bind, or call
 * bind on a view already inflated from that layout. bind looks each view up by id in a fixed order
 * and builds the instance only when all seven are found; otherwise it throws. All fields are final
 * and set once in the private constructor, so an instance keeps pointing at the same views for its
 * whole life.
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

public final class ActivityMessageLikeCollcetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts whatever view it receives to
   * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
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

  private ActivityMessageLikeCollcetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeft, @NonNull LinearLayout llBack, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvEdTitle, @NonNull TextView tvNoDataTip) {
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
  public static ActivityMessageLikeCollcetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageLikeCollcetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but never told to attach, so it can size the root's layout
    // params for parent while attaching stays under this method's control; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_like_collcet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageLikeCollcetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivLeft;
      // The lookup searches below rootView, and its generic result is cast to ImageView at this
      // assignment, so a view of another type under this id throws ClassCastException instead of
      // reaching the missing-id path.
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

      return new ActivityMessageLikeCollcetBinding((LinearLayout) rootView, ivLeft, llBack,
          llNoData, rv, smartRefreshLayout, tvEdTitle, tvNoDataTip);
    }
    // getResourceName turns the int id into a full name such as package:id/rv, so a missing rv
    // yields a message ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
