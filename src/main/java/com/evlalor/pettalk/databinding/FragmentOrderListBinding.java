/*
 * Binds the fragment_order_list layout, a FrameLayout root, to a no-data LinearLayout with its
 * TextView tip, the rvOrders RecyclerView and a SmartRefreshLayout. Both inflate methods lead to
 * bind. bind checks the four ids in a fixed order and returns a binding only when all are present.
 * The first absent id ends in a NullPointerException naming it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * Held as a FrameLayout, which bind enforces with a cast; getRoot returns this exact view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNoDataTip;

  private FragmentOrderListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvOrders, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvOrders = rvOrders;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root rather than parent matters, because bind searches from
    // whatever view it is given.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // Uses its own id rv_orders rather than the shared rv; the lookup matches the id exactly, so
      // a layout that names its list rv fails here with rv_orders in the message.
      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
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

      // The cast to FrameLayout runs only after all four views are found, so a wrong root class
      // shows up as a ClassCastException, not a missing-view error.
      return new FragmentOrderListBinding((FrameLayout) rootView, llNoData, rvOrders,
          smartRefreshLayout, tvNoDataTip);
    }
    // Example: if tv_no_data_tip is the only absent view, the three earlier lookups pass, id stays
    // R.id.tv_no_data_tip, and the message ends with id/tv_no_data_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
