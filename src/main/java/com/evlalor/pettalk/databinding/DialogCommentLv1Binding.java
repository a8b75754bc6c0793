/*
 * Binds the dialog_comment_lv1 layout: a close container, a RecyclerView, a SmartRefreshLayout and
 * a count TextView. inflate builds the tree from the layout and passes its root to bind. bind
 * resolves the four children in a fixed order and either returns a binding that holds all of them
 * or throws, naming the first id not found. Callers read the views from the public final fields;
 * the root stays private and is reached only through getRoot.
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

public final class DialogCommentLv1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvComment2Count;

  private DialogCommentLv1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvComment2Count) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvComment2Count = tvComment2Count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentLv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentLv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to attachToParent. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_comment_lv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentLv1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching below rootView, so after a break, id is the one
    // that failed. If ll_close and rv are found but smartRefreshLayout is not, the message names
    // smartRefreshLayout.
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The cast assumes the view under this id is that library class. Any other class raises
      // ClassCastException, not the missing-view error.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment2Count;
      TextView tvComment2Count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment2Count == null) {
        break missingId;
      }

      return new DialogCommentLv1Binding((LinearLayout) rootView, llClose, rv, smartRefreshLayout,
          tvComment2Count);
    }
    // getResourceName returns a name of the form package:id/entry, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
