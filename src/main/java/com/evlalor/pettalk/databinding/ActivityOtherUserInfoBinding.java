/*
 * Holds typed references to the screen showing another user's profile: header image, name and
 * phone texts, follower and fan counts, the follow, follow-back, cancel and private-message rows,
 * a refresh container, and a tab strip with a pager. inflate creates
 * R.layout.activity_other_user_info and passes its root to bind. bind searches for nineteen child
 * IDs in a fixed order and builds the binding only if all are present. The class stores references
 * and nothing else; it sets no listeners, adapters or visibility, and it does not connect the tabs
 * to the pager.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evlalor.pettalk.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOtherUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both ivBack and llBack are required. Removing either ID from the layout makes bind throw, even
   * if only one of them is used.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMessageFans;

  @NonNull
  public final LinearLayout llBack;

  /**
   * llCancelFollows, llCancelFriends, llFollow and llFollowBack are separate required rows.
   * Showing only the one that fits the current relation is left to the caller.
   */
  @NonNull
  public final LinearLayout llCancelFollows;

  @NonNull
  public final LinearLayout llCancelFriends;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFollowBack;

  @NonNull
  public final LinearLayout llPraviteMessage;

  /**
   * Only located and stored; refresh and load-more behaviour is configured by whoever uses the
   * binding.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * tabLayout and viewPage are stored independently; any pairing between them has to be set up
   * after binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFocusBack;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private, so an instance exists only after bind has found all nineteen views in order.
   */
  private ActivityOtherUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFollow, @NonNull ImageView ivHeader, @NonNull ImageView ivMessageFans,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llCancelFollows,
      @NonNull LinearLayout llCancelFriends, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llFollowBack, @NonNull LinearLayout llPraviteMessage,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFansCount, @NonNull TextView tvFocus, @NonNull TextView tvFocusBack,
      @NonNull TextView tvFollowCount, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFollow = ivFollow;
    this.ivHeader = ivHeader;
    this.ivMessageFans = ivMessageFans;
    this.llBack = llBack;
    this.llCancelFollows = llCancelFollows;
    this.llCancelFriends = llCancelFriends;
    this.llFollow = llFollow;
    this.llFollowBack = llFollowBack;
    this.llPraviteMessage = llPraviteMessage;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvFansCount = tvFansCount;
    this.tvFocus = tvFocus;
    this.tvFocusBack = tvFocusBack;
    this.tvFollowCount = tvFollowCount;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; layout_ attributes on the root are not
    // turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching happens only through addView below; the parent
    // still supplies layout parameters when present.
    View root = inflater.inflate(R.layout.activity_other_user_info, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent causes a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block writes id and then searches under rootView; a null result leaves the block with
    // that id. If ll_follow were missing, the first seven lookups succeed, the break happens at
    // the eighth, and the error names ll_follow; the eleven later IDs are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_message_fans;
      ImageView ivMessageFans = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFans == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_cancel_follows;
      LinearLayout llCancelFollows = ViewBindings.findChildViewById(rootView, id);
      if (llCancelFollows == null) {
        break missingId;
      }

      id = R.id.ll_cancel_friends;
      LinearLayout llCancelFriends = ViewBindings.findChildViewById(rootView, id);
      if (llCancelFriends == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_follow_back;
      LinearLayout llFollowBack = ViewBindings.findChildViewById(rootView, id);
      if (llFollowBack == null) {
        break missingId;
      }

      id = R.id.ll_pravite_message;
      LinearLayout llPraviteMessage = ViewBindings.findChildViewById(rootView, id);
      if (llPraviteMessage == null) {
        break missingId;
      }

      // This ID keeps its camel-case spelling, unlike the underscore IDs around it. Renaming it in
      // the layout requires renaming R.id.smartRefreshLayout here.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_back;
      TextView tvFocusBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusBack == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The last lookup; only after it succeeds does control reach the constructor.
      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root cast happens here, after every child search, so a missing view is reported before
      // a wrong root type would be.
      return new ActivityOtherUserInfoBinding((LinearLayout) rootView, ivBack, ivFollow, ivHeader,
          ivMessageFans, llBack, llCancelFollows, llCancelFriends, llFollow, llFollowBack,
          llPraviteMessage, smartRefreshLayout, tabLayout, tvFansCount, tvFocus, tvFocusBack,
          tvFollowCount, tvName, tvPhone, viewPage);
    }
    // Reached only by a break; getResourceName yields a name such as package:id/view_page so the
    // exception names the absent view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
