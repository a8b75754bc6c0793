/*
 * Inflates or wraps the dialog_second_confirm layout and holds typed references to its cancel row,
 * confirm row and content text, each found once. Both inflate overloads end in bind. bind looks up
 * each required child in a fixed order and builds the object only when all of them are present;
 * otherwise it throws an exception naming the first missing id. The root must be a LinearLayout
 * because bind casts it.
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

/**
 * Binds R.layout.dialog_second_confirm.
 */
public final class DialogSecondConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set only through bind, so it is the same view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogSecondConfirmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llConfirm = llConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it while attachToRoot stays false,
    // so attaching happens below only on request; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_second_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the message below names the view that
    // was not found.
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogSecondConfirmBinding((LinearLayout) rootView, llCancel, llConfirm,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
