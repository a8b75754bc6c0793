/*
 * Binds the activity_report layout, whose root is a LinearLayout, to six typed child views: a
 * TextInputEditText, three LinearLayouts, a RecyclerView and a TextView. inflate builds the tree
 * and passes its root to bind, which checks each child id in turn and either returns a fully
 * filled instance or throws a NullPointerException naming the first id it could not find.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etInputContent;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  /**
   * Called only from bind after all six lookups succeeded, so no field is ever null.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInputContent, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPublish, @NonNull RecyclerView rv,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llPublish = llPublish;
    this.rv = rv;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so root is the layout's own LinearLayout rather than the parent;
   * attaching, when asked, is done afterwards with addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout cast of rootView runs only after every lookup succeeds, so a missing child is
   * reported before a wrong root type would be.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with both et_input_content and tv_count
      // absent, the message names et_input_content.
      id = R.id.et_input_content;
      TextInputEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, etInputContent, llBack, llBottom,
          llPublish, rv, tvCount);
    }
    // Converts the failed id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
