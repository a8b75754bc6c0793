/*
 * Binds the activity_device_operation_tips layout, whose only required child is an included title
 * block wrapped in its own IncludeTitleBinding. Both inflate overloads end in bind. bind looks up
 * inc_title, builds the nested binding from it and throws, naming the ID, if it is absent.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class ActivityDeviceOperationTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding incTitle;

  private ActivityDeviceOperationTipsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding incTitle) {
    this.rootView = rootView;
    this.incTitle = incTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOperationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOperationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root and not the parent is returned. When attachToParent
    // is true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_operation_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOperationTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inc_title;
      // Looked up as a plain View because the include is exposed as a nested binding, not as a
      // widget field.
      View incTitle = ViewBindings.findChildViewById(rootView, id);
      if (incTitle == null) {
        break missingId;
      }
      // The nested binding is built from the included view itself, so incTitle gives access to
      // that block's own children.
      IncludeTitleBinding binding_incTitle = IncludeTitleBinding.bind(incTitle);

      return new ActivityDeviceOperationTipsBinding((LinearLayout) rootView, binding_incTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
