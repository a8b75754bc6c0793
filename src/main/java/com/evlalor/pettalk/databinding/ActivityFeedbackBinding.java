/*
 * Binds the activity_feedback layout, whose root is a LinearLayout, to seven typed fields: two
 * TextInputEditText inputs, a FrameLayout, three LinearLayouts and a TextView. inflate creates the
 * views and always routes through bind. bind resolves each child by id in declaration order, and
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find. Nothing is cached between calls, so each bind produces a new instance.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return that narrower type instead of
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etInputContent;

  @NonNull
  public final TextInputEditText etInputPhone;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvCount;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInputContent, @NonNull TextInputEditText etInputPhone,
      @NonNull FrameLayout flBody, @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSubmit, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.etInputPhone = etInputPhone;
    this.flBody = flBody;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llSubmit = llSubmit;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and addView is called afterwards, so bind always receives
    // the layout's own root. Had the inflater attached it, inflate would have returned parent
    // instead.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If et_input_content is absent, the block exits with id still holding it, so that name is
      // reported even when later views are missing too.
      id = R.id.et_input_content;
      TextInputEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      TextInputEditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.fl_body;
      FrameLayout flBody = ViewBindings.findChildViewById(rootView, id);
      if (flBody == null) {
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

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups succeed, so a wrong root
      // type surfaces as ClassCastException here rather than as a missing id.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etInputContent, etInputPhone,
          flBody, llBack, llBottom, llSubmit, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
