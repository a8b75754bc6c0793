/*
 * Binds the dialog_bottom_pick_weight layout: a LinearLayout root holding cancel and confirm
 * containers and one WheelView for the weight value. The inflate methods build the tree, and bind
 * turns it into a binding only after the three ids resolve. The ids are checked in the order
 * cancel, confirm, then wheel. Callers keep the returned instance to reach the wheel and both
 * buttons without further lookups.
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
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class DialogBottomPickWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * Found under wheel_weight. It has the same WheelView type as the wheels of the birthday and
   * place pickers, but it lives in its own layout.
   */
  @NonNull
  public final WheelView wheelWeight;

  private DialogBottomPickWeightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llConfirm,
      @NonNull WheelView wheelWeight) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llConfirm = llConfirm;
    this.wheelWeight = wheelWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPickWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPickWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so the returned binding always wraps the
    // layout root, whatever the flag.
    View root = inflater.inflate(R.layout.dialog_bottom_pick_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPickWeightBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found.
    int id;
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_weight;
      WheelView wheelWeight = ViewBindings.findChildViewById(rootView, id);
      if (wheelWeight == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. A root that is not a LinearLayout
      // throws ClassCastException on the cast.
      return new DialogBottomPickWeightBinding((LinearLayout) rootView, llCancel, llConfirm,
          wheelWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
