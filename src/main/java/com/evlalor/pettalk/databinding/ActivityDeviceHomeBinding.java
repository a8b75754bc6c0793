/*
 * Wraps the activity_device_home view tree in one object holding its LinearLayout root and eleven
 * required child views, including a RecyclerView and a SmartRefreshLayout. The inflate overloads
 * only produce the root view and pass it to bind. bind resolves each child id in turn and throws
 * on the first id that is missing, so a returned object never has an empty field. All fields are
 * final and are set once in the private constructor.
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

/**
 * Binds R.layout.activity_device_home.
 */
public final class ActivityDeviceHomeBinding implements ViewBinding {
  /**
   * Set from the view bind received after casting it to LinearLayout; it is not looked up by id
   * like the children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public view fields are never null, because the constructor runs only after
   * every lookup in bind found its view.
   */
  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMineHeader;

  @NonNull
  public final ImageView ivScanQrcode;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDeviceList;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  /**
   * Reachable only through bind, which passes arguments in this order after checking each one
   * against null.
   */
  private ActivityDeviceHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMineHeader, @NonNull ImageView ivScanQrcode,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llDeviceList,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvDevice,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAddDevice,
      @NonNull TextView txtName, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.ivMineHeader = ivMineHeader;
    this.ivScanQrcode = ivScanQrcode;
    this.llBack = llBack;
    this.llDeviceList = llDeviceList;
    this.llEmpty = llEmpty;
    this.rvDevice = rvDevice;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddDevice = tvAddDevice;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the layout's own root, which bind needs.
    // Attaching, if asked, happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_device_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // Leaving this block early skips the return and goes to the throw, so the constructor sees
    // only non-null views.
    missingId: {
      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_mine_header;
      ImageView ivMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeader == null) {
        break missingId;
      }

      id = R.id.iv_scan_qrcode;
      ImageView ivScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrcode == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_device_list;
      LinearLayout llDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceList == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // Searches the views under rootView for the id; a view with a matching id but a different
      // type would fail the implicit cast here rather than return null.
      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      return new ActivityDeviceHomeBinding((LinearLayout) rootView, ivMessage, ivMineHeader,
          ivScanQrcode, llBack, llDeviceList, llEmpty, rvDevice, smartRefreshLayout, tvAddDevice,
          txtName, txtPhone);
    }
    // Example: if ll_empty is missing, the five lookups before it succeed, id holds ll_empty's id,
    // and the message ends with <package>:id/ll_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
