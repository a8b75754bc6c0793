/*
 * Binds the dialog_lv1 layout: close and input containers, a RecyclerView inside a
 * SmartRefreshLayout setup, a comment count and an input hint TextView. inflate turns the layout
 * into views and passes the root to bind. bind resolves six children in a fixed order and stops at
 * the first absent one with a NullPointerException naming it. When all are found, the private
 * constructor stores them in public final fields, and getRoot exposes the LinearLayout root.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogLv1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvInputTxt;

  private DialogLv1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llInput, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCommentCount,
      @NonNull TextView tvInputTxt) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llInput = llInput;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCommentCount = tvCommentCount;
    this.tvInputTxt = tvInputTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated; attaching follows the flag. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLv1Binding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this label, past the constructor. Because id is set
    // before each search, it names the view that failed. With ll_close, ll_input and rv present
    // but smartRefreshLayout absent, the message names smartRefreshLayout.
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The cast needs the view under this id to be that library class; a mismatch throws
      // ClassCastException rather than the missing-view error.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_input_txt;
      TextView tvInputTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputTxt == null) {
        break missingId;
      }

      return new DialogLv1Binding((LinearLayout) rootView, llClose, llInput, rv, smartRefreshLayout,
          tvCommentCount, tvInputTxt);
    }
    // getResourceName returns package:id/entry, for example package:id/tv_input_txt when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
