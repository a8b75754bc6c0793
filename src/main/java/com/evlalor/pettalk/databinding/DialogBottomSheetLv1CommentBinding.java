/*
 * Binds the dialog_bottom_sheet_lv1_comment layout. It has the same six required children as the
 * comment sheet: close and input containers, a RecyclerView, a SmartRefreshLayout, a count label
 * and an input label. inflate builds the tree and hands it to bind, which checks the ids one after
 * another. bind throws on the first id it cannot find, so a binding never holds a null field. The
 * two classes share field names and types but read different layout resources, so edits to one
 * layout do not reach the other.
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

public final class DialogBottomSheetLv1CommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llInput;

  /**
   * The list for this sheet, found under the id rv, the same id the comment sheet uses. Each
   * lookup is scoped to this root, so the two sheets do not collide.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The refresh wrapper from the smart-refresh library. Its refresh and load-more callbacks are
   * set by callers, not here.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvInputTxt;

  /**
   * Argument order must match the call in bind. Several parameters share a type, so a swapped pair
   * would compile and bind the wrong view.
   */
  private DialogBottomSheetLv1CommentBinding(@NonNull LinearLayout rootView,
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
  public static DialogBottomSheetLv1CommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetLv1CommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; any attaching is done just
    // below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_lv1_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetLv1CommentBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found.
    int id;
    missingId: {
      id = R.id.ll_close;
      // Lookups run in the order close, input, rv, smartRefreshLayout, count, input text. If
      // ll_close and rv were both missing, id would still hold ll_close, and the message would
      // name it.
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
      TextView tvInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTxt == null) {
        break missingId;
      }

      // Every lookup passed. The root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new DialogBottomSheetLv1CommentBinding((LinearLayout) rootView, llClose, llInput, rv,
          smartRefreshLayout, tvCommentCount, tvInputTxt);
    }
    // Produces a full name such as "com.evlalor.pettalk:id/tv_input_txt" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
