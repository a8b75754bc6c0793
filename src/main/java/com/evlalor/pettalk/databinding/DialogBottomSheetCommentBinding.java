/*
 * Binds the dialog_bottom_sheet_comment layout, a LinearLayout root with six required children.
 * Those are a close container, an input container, a RecyclerView, a SmartRefreshLayout, a
 * comment-count label and an input-text label. inflate builds the tree and bind looks each id up
 * from the root in a fixed order. A single missing id makes bind throw, so a binding exists only
 * when every child is present. The same six ids, with the same types, appear in the lv1 comment
 * sheet, but this class reads a different layout resource.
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

public final class DialogBottomSheetCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llInput;

  /**
   * The comment list, looked up from the root by id. It is found wherever it sits beneath the
   * root, including inside smartRefreshLayout.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The refresh container from the scwang smart-refresh library, kept as its own field so callers
   * can drive refresh and load-more on it directly.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Label for the comment total. It holds whatever text callers set; nothing here fills it.
   */
  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvInputTxt;

  /**
   * The parameter order must match the call in bind. The three LinearLayout and two TextView
   * arguments share types, so swapping two of them would still compile.
   */
  private DialogBottomSheetCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llInput, @NonNull RecyclerView rv,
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
  public static DialogBottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true but parent null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetCommentBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found.
    int id;
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rv;
      // A view with id rv that is not a RecyclerView throws ClassCastException here, before the
      // null check runs.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_input_txt;
      // Last lookup: if the first five ids are present and only tv_input_txt is absent, the
      // exception names tv_input_txt.
      TextView tvInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTxt == null) {
        break missingId;
      }

      return new DialogBottomSheetCommentBinding((LinearLayout) rootView, llClose, llInput, rv,
          smartRefreshLayout, tvCommentCount, tvInputTxt);
    }
    // The message takes the full resource name, for example "com.evlalor.pettalk:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
