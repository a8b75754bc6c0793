/*
 * Wraps the view tree of the activity_test layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload builds the tree and hands it to bind, or a
 * caller passes an existing tree to bind directly. bind resolves each required id in turn and
 * calls the private constructor only after all have been found, so every field of a returned
 * object is non-null. A failed lookup ends the chain at that id and throws with the id's resource
 * name.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Holds the same view object as coordinator; it is kept privately as the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind takes the root view itself for this field, so it can never be the
   * missing view.
   */
  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View scrollBar;

  @NonNull
  public final RelativeLayout scrollBarBg;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coordinator,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llContent3,
      @NonNull RecyclerView rv, @NonNull View scrollBar, @NonNull RelativeLayout scrollBarBg,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.llContent = llContent;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.rv = rv;
    this.scrollBar = scrollBar;
    this.scrollBarBg = scrollBarBg;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the caller must
    // attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout's own
    // root rather than the parent. The parent only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly the id that failed.
    missingId: {
      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      LinearLayout coordinator = (LinearLayout) rootView;

      id = R.id.ll_content;
      // Searches the descendants of rootView for the id. A null result ends binding at once, so
      // later ids are not checked.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content1;
      LinearLayout llContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_content3;
      LinearLayout llContent3 = ViewBindings.findChildViewById(rootView, id);
      if (llContent3 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scroll_bar;
      View scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.scroll_bar_bg;
      RelativeLayout scrollBarBg = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarBg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all eight id lookups have returned views.
      return new ActivityTestBinding((LinearLayout) rootView, coordinator, llContent, llContent1,
          llContent2, llContent3, rv, scrollBar, scrollBarBg, scrollView);
    }
    // If ll_content is the first view missing, the message reads "Missing required view with ID:
    // com.evlalor.pettalk:id/ll_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
