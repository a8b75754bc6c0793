/*
 * Gives direct field access to an ImageView, two LinearLayouts and a TextView inside the fans item
 * layout, plus its LinearLayout root. inflate and bind share one path: the tree is searched for
 * iv_header, ll_body, ll_private_message and tv_name in that order, and the first missing one
 * aborts with a NullPointerException carrying its resource name.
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

/**
 * Binds R.layout.rv_fans_items_layout.
 */
public final class RvFansItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llPrivateMessage;

  @NonNull
  public final TextView tvName;

  private RvFansItemsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llPrivateMessage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llBody = llBody;
    this.llPrivateMessage = llPrivateMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container applies the root's layout parameters, and nothing
   * is attached.
   */
  @NonNull
  public static RvFansItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFansItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_fans_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFansItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and lands on the error code after
    // the block.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_private_message;
      LinearLayout llPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RvFansItemsLayoutBinding((LinearLayout) rootView, ivHeader, llBody,
          llPrivateMessage, tvName);
    }
    // For example, a tree with iv_header and ll_body but no ll_private_message stops at that
    // search, and the message names ll_private_message even if tv_name is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
