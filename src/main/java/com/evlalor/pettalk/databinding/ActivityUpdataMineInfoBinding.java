/*
 * Binds the activity_update_mine_info layout, a LinearLayout root with fourteen required child
 * views: text inputs, images, rows and labels. The inflate overloads create the tree and hand it
 * to bind, which looks up each id in field order. The constructor runs only when every lookup has
 * succeeded, so a returned binding never holds a null reference. The first id that is not found
 * stops the lookups and is reported in the exception message.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityUpdataMineInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etInputBridf;

  @NonNull
  public final TextInputEditText etInputName;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llBirthday1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvEdTitle;

  @NonNull
  public final TextView tvEditTip;

  @NonNull
  public final TextView tvSex;

  /**
   * Only bind calls this, after each lookup has returned a view; the constructor stores the
   * references without checking them again.
   */
  private ActivityUpdataMineInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInputBridf, @NonNull TextInputEditText etInputName,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLeft, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBirthday, @NonNull LinearLayout llBirthday1,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSave, @NonNull LinearLayout llSex,
      @NonNull TextView tvBirthday, @NonNull TextView tvEdTitle, @NonNull TextView tvEditTip,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etInputBridf = etInputBridf;
    this.etInputName = etInputName;
    this.ivHeader = ivHeader;
    this.ivLeft = ivLeft;
    this.llBack = llBack;
    this.llBirthday = llBirthday;
    this.llBirthday1 = llBirthday1;
    this.llBottom = llBottom;
    this.llSave = llSave;
    this.llSex = llSex;
    this.tvBirthday = tvBirthday;
    this.tvEdTitle = tvEdTitle;
    this.tvEditTip = tvEditTip;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own LinearLayout; the parent
    // only provides layout params here.
    View root = inflater.inflate(R.layout.activity_updata_mine_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataMineInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it still names the view that could not
    // be found.
    missingId: {
      id = R.id.et_input_bridf;
      // The target type comes from the local variable, so a view with this id that is not a
      // TextInputEditText throws ClassCastException on assignment.
      TextInputEditText etInputBridf = ViewBindings.findChildViewById(rootView, id);
      if (etInputBridf == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      TextInputEditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      // This lookup uses the ll_birthday id again, so it yields the same view as llBirthday and
      // cannot fail once the lookup above has succeeded.
      id = R.id.ll_birthday;
      LinearLayout llBirthday1 = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvEdTitle;
      TextView tvEdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip;
      TextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have found a view; the root cast fails if the
      // layout root is not a LinearLayout.
      return new ActivityUpdataMineInfoBinding((LinearLayout) rootView, etInputBridf, etInputName,
          ivHeader, ivLeft, llBack, llBirthday, llBirthday1, llBottom, llSave, llSex, tvBirthday,
          tvEdTitle, tvEditTip, tvSex);
    }
    // getResourceName yields "package:type/entry". For example, this gives
    // "com.evlalor.pettalk:id/tv_sex" when tv_sex is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
