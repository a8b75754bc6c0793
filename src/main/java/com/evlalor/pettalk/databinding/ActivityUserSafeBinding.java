/*
 * Binds the activity_user_safe layout, a LinearLayout root with twelve required views: rows and
 * the text views paired with them. The inflate overloads create the tree and delegate to bind.
 * bind checks the ids in field order, from ll_back to tv_phone, and stops at the first one that is
 * not found. Only when every id resolves does it build the binding, so all fields of a returned
 * object are set.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class ActivityUserSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBindingQq;

  @NonNull
  public final LinearLayout llBindingSina;

  @NonNull
  public final LinearLayout llBindingTiktok;

  @NonNull
  public final LinearLayout llBindingWechat;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final LinearLayout llUserCancle;

  @NonNull
  public final TextView tvBindingQq;

  @NonNull
  public final TextView tvBindingSina;

  @NonNull
  public final TextView tvBindingTiktok;

  @NonNull
  public final TextView tvBindingWechat;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private so that bind is the only way to build a binding; bind calls it only after every view
   * has been found, which makes the NonNull markers hold.
   */
  private ActivityUserSafeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBindingQq, @NonNull LinearLayout llBindingSina,
      @NonNull LinearLayout llBindingTiktok, @NonNull LinearLayout llBindingWechat,
      @NonNull LinearLayout llChangePhone, @NonNull LinearLayout llUserCancle,
      @NonNull TextView tvBindingQq, @NonNull TextView tvBindingSina,
      @NonNull TextView tvBindingTiktok, @NonNull TextView tvBindingWechat,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llBindingQq = llBindingQq;
    this.llBindingSina = llBindingSina;
    this.llBindingTiktok = llBindingTiktok;
    this.llBindingWechat = llBindingWechat;
    this.llChangePhone = llChangePhone;
    this.llUserCancle = llUserCancle;
    this.tvBindingQq = tvBindingQq;
    this.tvBindingSina = tvBindingSina;
    this.tvBindingTiktok = tvBindingTiktok;
    this.tvBindingWechat = tvBindingWechat;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result; the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_user_safe, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, before
      // any binding is created.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before it searches, so the code after the block knows which id broke the
    // chain.
    missingId: {
      id = R.id.ll_back;
      // Looks the id up among the descendants of rootView. A null result ends binding, so with
      // several views missing only the first one in this order is reported.
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_binding_qq;
      LinearLayout llBindingQq = ViewBindings.findChildViewById(rootView, id);
      if (llBindingQq == null) {
        break missingId;
      }

      id = R.id.ll_binding_sina;
      LinearLayout llBindingSina = ViewBindings.findChildViewById(rootView, id);
      if (llBindingSina == null) {
        break missingId;
      }

      id = R.id.ll_binding_tiktok;
      LinearLayout llBindingTiktok = ViewBindings.findChildViewById(rootView, id);
      if (llBindingTiktok == null) {
        break missingId;
      }

      id = R.id.ll_binding_wechat;
      LinearLayout llBindingWechat = ViewBindings.findChildViewById(rootView, id);
      if (llBindingWechat == null) {
        break missingId;
      }

      id = R.id.ll_change_phone;
      LinearLayout llChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhone == null) {
        break missingId;
      }

      id = R.id.ll_user_cancle;
      LinearLayout llUserCancle = ViewBindings.findChildViewById(rootView, id);
      if (llUserCancle == null) {
        break missingId;
      }

      id = R.id.tv_binding_qq;
      // The view's type is inferred from the local variable, so a view with this id that is not a
      // TextView throws ClassCastException on assignment.
      TextView tvBindingQq = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingQq == null) {
        break missingId;
      }

      id = R.id.tv_binding_sina;
      TextView tvBindingSina = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingSina == null) {
        break missingId;
      }

      id = R.id.tv_binding_tiktok;
      TextView tvBindingTiktok = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingTiktok == null) {
        break missingId;
      }

      id = R.id.tv_binding_wechat;
      TextView tvBindingWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingWechat == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Runs only after all twelve lookups have succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityUserSafeBinding((LinearLayout) rootView, llBack, llBindingQq, llBindingSina,
          llBindingTiktok, llBindingWechat, llChangePhone, llUserCancle, tvBindingQq, tvBindingSina,
          tvBindingTiktok, tvBindingWechat, tvPhone);
    }
    // If tv_phone is the only view missing, the message is "Missing required view with ID:
    // com.evlalor.pettalk:id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name, which names the
    // layout's missing id better than a bare number would.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
