/*
 * Binds the dialog_bottom_sheet_del layout: a LinearLayout root with a close control, a delete
 * image and a title label. inflate creates the tree, and bind finds the three ids in order, either
 * building the binding or throwing on the first one missing. getRoot gives the view to show, and
 * the fields let callers set the title and attach click handlers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class DialogBottomSheetDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so only LinearLayout members are reachable on it without a cast.
   */
  @NonNull
  public final LinearLayout ivClose;

  /**
   * The delete image, found under iv_del.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetDelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivClose, @NonNull ImageView ivDel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDel = ivDel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented; its XML layout params are not resolved until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDelBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Resolved first. If iv_close is missing, the exception names it even when iv_del and
      // tv_title are missing too.
      LinearLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogBottomSheetDelBinding((LinearLayout) rootView, ivClose, ivDel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
