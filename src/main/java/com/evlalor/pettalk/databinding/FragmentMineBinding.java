/*
 * Binds the views of the fragment_mine layout to typed final fields, so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and bind can also take a root inflated
 * elsewhere. bind looks up 32 required child views by id in a fixed order. It builds the object
 * only when every lookup succeeds; the first absent view stops the search and ends in a
 * NullPointerException naming its id. The object keeps no state beyond these view references, and
 * getRoot hands back the layout's root.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evlalor.pettalk.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * layout; the constructor is private, so instances come only from bind.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The top of the inflated tree, which bind requires to be a LinearLayout; it stays private and
   * is exposed only through getRoot, apart from the public fields that name child views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMineHeader;

  @NonNull
  public final ImageView ivTitiMenu;

  @NonNull
  public final LinearLayout llAllOrder;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llEditInfo;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Declared as a CardView, not a LinearLayout as its ll prefix might suggest, so the layout must
   * hold a CardView, or a subclass of one, under ll_header_body.
   */
  @NonNull
  public final CardView llHeaderBody;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llPetInfo;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llRedeem;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llTake;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlOrder;

  /**
   * The same smartRefreshLayout id appears in other layouts, such as fragment_mine_other; lookups
   * run only inside this root, so those layouts never clash with this field.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvPetCount;

  @NonNull
  public final TextView tvPointsCount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final ViewPager2 vpTabPager;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivFans, @NonNull ImageView ivFollow, @NonNull ImageView ivMineHeader,
      @NonNull ImageView ivTitiMenu, @NonNull LinearLayout llAllOrder,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llEditInfo,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull CardView llHeaderBody,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llPetInfo,
      @NonNull LinearLayout llPoints, @NonNull LinearLayout llRedeem,
      @NonNull LinearLayout llRefund, @NonNull LinearLayout llSend, @NonNull LinearLayout llSignIn,
      @NonNull LinearLayout llTake, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlOrder, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDeviceCount, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvPetCount, @NonNull TextView tvPointsCount,
      @NonNull TextView txtName, @NonNull TextView txtOrder, @NonNull TextView txtPhone,
      @NonNull ViewPager2 vpTabPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivFans = ivFans;
    this.ivFollow = ivFollow;
    this.ivMineHeader = ivMineHeader;
    this.ivTitiMenu = ivTitiMenu;
    this.llAllOrder = llAllOrder;
    this.llDevice = llDevice;
    this.llEditInfo = llEditInfo;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llHeaderBody = llHeaderBody;
    this.llMessage = llMessage;
    this.llPetInfo = llPetInfo;
    this.llPoints = llPoints;
    this.llRedeem = llRedeem;
    this.llRefund = llRefund;
    this.llSend = llSend;
    this.llSignIn = llSignIn;
    this.llTake = llTake;
    this.nestedScrollView = nestedScrollView;
    this.rlOrder = rlOrder;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvDeviceCount = tvDeviceCount;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvPetCount = tvPetCount;
    this.tvPointsCount = tvPointsCount;
    this.txtName = txtName;
    this.txtOrder = txtOrder;
    this.txtPhone = txtPhone;
    this.vpTabPager = vpTabPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, typed as LinearLayout, not a parent or a wrapper
    // around it.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and the
   * view stays detached; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams for the root while
    // inflate still returns the layout's own root; passing true would return parent instead, and
    // bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching afterwards with addView gives the same tree as an attached inflate, while root is
    // still what gets handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs all lookups on the fresh tree, so a layout lacking any required id fails at
    // inflation time rather than on first use of a field.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding all 32 ids; binding the same root twice
   * yields two separate objects that reference the same views.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the return with id still set; the block
    // can only be left normally through the return, so the code after it runs only on a miss.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if app_bar_layout is present
      // but iv_fans is absent, id is left as R.id.iv_fans and only iv_fans is reported, even if
      // later ids are missing too.
      id = R.id.app_bar_layout;
      // findChildViewById searches the whole subtree under the root, so views nested inside
      // containers such as the scroll view are still found from here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_fans;
      ImageView ivFans = ViewBindings.findChildViewById(rootView, id);
      if (ivFans == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_mine_header;
      ImageView ivMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeader == null) {
        break missingId;
      }

      id = R.id.iv_titi_menu;
      ImageView ivTitiMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTitiMenu == null) {
        break missingId;
      }

      id = R.id.ll_all_order;
      LinearLayout llAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (llAllOrder == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_edit_info;
      LinearLayout llEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEditInfo == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_header_body;
      // The generic result is assigned to a CardView, so a view of another class under this id
      // fails with a ClassCastException here, not with the missing-view exception.
      CardView llHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderBody == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_pet_info;
      LinearLayout llPetInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPetInfo == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_redeem;
      LinearLayout llRedeem = ViewBindings.findChildViewById(rootView, id);
      if (llRedeem == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.ll_take;
      LinearLayout llTake = ViewBindings.findChildViewById(rootView, id);
      if (llTake == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // SmartRefreshLayout comes from a third-party library, yet it is found like any platform
      // view, because the lookup matches by id alone.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_pet_count;
      TextView tvPetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPetCount == null) {
        break missingId;
      }

      id = R.id.tv_points_count;
      TextView tvPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.vp_tab_pager;
      // This is the last lookup; getting past it means all 32 references are non-null and the
      // block can return.
      ViewPager2 vpTabPager = ViewBindings.findChildViewById(rootView, id);
      if (vpTabPager == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all lookups pass, so a root of any other class
      // gets through every search and then fails here with a ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView, appBarLayout, ivFans, ivFollow,
          ivMineHeader, ivTitiMenu, llAllOrder, llDevice, llEditInfo, llFans, llFollow,
          llHeaderBody, llMessage, llPetInfo, llPoints, llRedeem, llRefund, llSend, llSignIn,
          llTake, nestedScrollView, rlOrder, smartRefreshLayout, tabLayout, tvDeviceCount,
          tvFansCount, tvFollowCount, tvPetCount, tvPointsCount, txtName, txtOrder, txtPhone,
          vpTabPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in id/iv_fans rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: callers get either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
