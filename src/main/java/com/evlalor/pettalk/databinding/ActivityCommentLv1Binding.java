/*
 * Holds the comment screen's root LinearLayout and seven child views: the close, empty-state and
 * input rows, the rv list, its SmartRefreshLayout, and the tv_comment_count and tv_input_txt
 * texts. inflate builds activity_comment_lv1 and hands the root to bind, which finds the seven
 * views in a fixed order and throws a NullPointerException naming the first one absent.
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

/**
 * Binds R.layout.activity_comment_lv1.
 */
public final class ActivityCommentLv1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView rv;

  /**
   * This is the SmartRefreshLayout class whose default header and footer the application sets at
   * startup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvInputTxt;

  /**
   * Private, so a binding exists only after bind has found all seven views.
   */
  private ActivityCommentLv1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llInput, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCommentCount,
      @NonNull TextView tvInputTxt) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llEmpty = llEmpty;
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
  public static ActivityCommentLv1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentLv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and added by hand when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_lv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentLv1Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out of the labelled block leaves the missing
    // view's id for the message; a layout without tv_comment_count fails after five views were
    // found.
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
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

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new ActivityCommentLv1Binding((LinearLayout) rootView, llClose, llEmpty, llInput, rv,
          smartRefreshLayout, tvCommentCount, tvInputTxt);
    }
    // The int id is turned into its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
