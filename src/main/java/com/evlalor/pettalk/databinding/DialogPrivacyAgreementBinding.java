/*
 * Binds the dialog_privacy_agreement layout: a RelativeLayout root, a LinearLayout card and four
 * TextViews for the title, the body and the agree and disagree actions. inflate builds the tree
 * and passes it to bind. bind checks the five ids in order and throws for the first one missing.
 * On success, each view is kept in a public final field, and the root is exposed only through
 * getRoot.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout privacyCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  private DialogPrivacyAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyText, @NonNull LinearLayout privacyCard, @NonNull TextView titleText,
      @NonNull TextView tvAgree, @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.privacyCard = privacyCard;
    this.titleText = titleText;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, while attachToParent alone decides the add. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bodyText, privacyCard, titleText, tv_agree, tv_disagree. If several are
    // absent, only the first in this order is reported, because the break happens at once.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.privacyCard;
      LinearLayout privacyCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyCard == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child has already been found.
      return new DialogPrivacyAgreementBinding((RelativeLayout) rootView, bodyText, privacyCard,
          titleText, tvAgree, tvDisagree);
    }
    // A missing tv_disagree, for example, gives the prefix followed by a name of the form
    // package:id/tv_disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
