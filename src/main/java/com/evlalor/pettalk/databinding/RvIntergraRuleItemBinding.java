/*
 * Binds a two-TextView row under a LinearLayout root, resolving tv_number and tv_task_name once in
 * bind so callers can set text on them directly. Both inflate overloads route through bind, so a
 * missing view always surfaces as a NullPointerException naming its id.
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
 * Binds R.layout.rv_intergra_rule_item.
 */
public final class RvIntergraRuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTaskName;

  private RvIntergraRuleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumber,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvIntergraRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvIntergraRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.rv_intergra_rule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvIntergraRuleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null both for an absent id and for a root that is not a
      // ViewGroup; either way, binding stops here.
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new RvIntergraRuleItemBinding((LinearLayout) rootView, tvNumber, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
