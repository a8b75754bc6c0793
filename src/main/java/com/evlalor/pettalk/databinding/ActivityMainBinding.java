/*
 * Holds typed references to the views of the activity_main layout, including a DrawerLayout and a
 * ViewPager2 found under a LinearLayout root. Both inflate overloads inflate
 * R.layout.activity_main and pass the root to bind. bind resolves 23 required ids in a fixed
 * order; it then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Each field is final and set once, so
 * a binding always reflects a single inflated hierarchy.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evlalor.pettalk.R;

/**
 * Implements ViewBinding so that code using the interface can reach the root through getRoot. The
 * instance offers no way to rebind to other views.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Typed as LinearLayout. bind casts the View it receives to this type, so a layout with a
     * different root class fails with a ClassCastException at construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The drawer is looked up under the root rather than being the root, so getRoot does not
     * return it. Like every public field here, it is final, set only by the constructor, and never
     * null on a live instance.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout llAboutMine;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llCenter;

    @NonNull
    public final LinearLayout llClear;

    @NonNull
    public final LinearLayout llDotTip;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final LinearLayout llLoginTip;

    @NonNull
    public final LinearLayout llLogout;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final LinearLayout llUserSafe;

    @NonNull
    public final TextView tvAboutMine;

    @NonNull
    public final TextView tvAddressManage;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvClearCache;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvPrivacySetting;

    @NonNull
    public final TextView tvUserCancel;

    @NonNull
    public final TextView txtCommunity;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtMine;

    @NonNull
    public final TextView txtShop;

    /**
     * Looked up last in bind, so it is reported as missing only when every earlier id was found.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private so that only bind creates instances. It stores its arguments without checking them,
     * relying on bind to have rejected a null first.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llAboutMine,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llCenter,
            @NonNull LinearLayout llClear, @NonNull LinearLayout llDotTip,
            @NonNull LinearLayout llLogin, @NonNull LinearLayout llLoginTip,
            @NonNull LinearLayout llLogout, @NonNull LinearLayout llPrivacy,
            @NonNull LinearLayout llUserSafe, @NonNull TextView tvAboutMine,
            @NonNull TextView tvAddressManage, @NonNull TextView tvCacheSize,
            @NonNull TextView tvClearCache, @NonNull TextView tvLogout,
            @NonNull TextView tvPrivacySetting, @NonNull TextView tvUserCancel,
            @NonNull TextView txtCommunity, @NonNull TextView txtMessage,
            @NonNull TextView txtMine, @NonNull TextView txtShop, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.llAboutMine = llAboutMine;
        this.llAddress = llAddress;
        this.llCenter = llCenter;
        this.llClear = llClear;
        this.llDotTip = llDotTip;
        this.llLogin = llLogin;
        this.llLoginTip = llLoginTip;
        this.llLogout = llLogout;
        this.llPrivacy = llPrivacy;
        this.llUserSafe = llUserSafe;
        this.tvAboutMine = tvAboutMine;
        this.tvAddressManage = tvAddressManage;
        this.tvCacheSize = tvCacheSize;
        this.tvClearCache = tvClearCache;
        this.tvLogout = tvLogout;
        this.tvPrivacySetting = tvPrivacySetting;
        this.tvUserCancel = tvUserCancel;
        this.txtCommunity = txtCommunity;
        this.txtMessage = txtMessage;
        this.txtMine = txtMine;
        this.txtShop = txtShop;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach. The root gets no layout params derived from a parent,
        // and placing it is up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Inflating with it true would return the parent rather
        // than the layout root that bind needs, so the attach is done by hand below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException before binding starts.
        if (attachToParent) {
            parent.addView(root);
        }
        // The attach happens before binding. A missing view therefore throws after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each failed lookup breaks out of this block to the error path. The block ends in a
        // return, so it is left normally only by a break.
        missingId: {
            // id is assigned before each lookup, so a break leaves it holding the id that was not
            // found. For example, if only ll_center is missing, id equals R.id.ll_center and the
            // ten lookups after it never run.
            id = R.id.drawerLayout;
            // The generic lookup casts the result on assignment. A view of the wrong class under
            // this id throws a ClassCastException instead of being reported as missing.
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.ll_about_mine;
            LinearLayout llAboutMine = ViewBindings.findChildViewById(rootView, id);
            if (llAboutMine == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_center;
            LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
            if (llCenter == null) {
                break missingId;
            }

            id = R.id.ll_clear;
            LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
            if (llClear == null) {
                break missingId;
            }

            id = R.id.ll_dot_tip;
            LinearLayout llDotTip = ViewBindings.findChildViewById(rootView, id);
            if (llDotTip == null) {
                break missingId;
            }

            id = R.id.ll_login;
            LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.ll_login_tip;
            LinearLayout llLoginTip = ViewBindings.findChildViewById(rootView, id);
            if (llLoginTip == null) {
                break missingId;
            }

            id = R.id.ll_logout;
            LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
            if (llLogout == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_user_safe;
            LinearLayout llUserSafe = ViewBindings.findChildViewById(rootView, id);
            if (llUserSafe == null) {
                break missingId;
            }

            id = R.id.tv_about_mine;
            TextView tvAboutMine = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutMine == null) {
                break missingId;
            }

            id = R.id.tv_address_manage;
            TextView tvAddressManage = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressManage == null) {
                break missingId;
            }

            id = R.id.tv_cache_size;
            TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tv_clear_cache;
            TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
            if (tvClearCache == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_privacy_setting;
            TextView tvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacySetting == null) {
                break missingId;
            }

            id = R.id.tv_user_cancel;
            TextView tvUserCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCancel == null) {
                break missingId;
            }

            id = R.id.txt_community;
            TextView txtCommunity = ViewBindings.findChildViewById(rootView, id);
            if (txtCommunity == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txt_mine;
            TextView txtMine = ViewBindings.findChildViewById(rootView, id);
            if (txtMine == null) {
                break missingId;
            }

            id = R.id.txt_shop;
            TextView txtShop = ViewBindings.findChildViewById(rootView, id);
            if (txtShop == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only after all 23 lookups succeed, and the root cast happens only here. The
            // arguments must stay in the constructor's parameter order; many share the types
            // LinearLayout or TextView, so a swap would compile and bind the wrong view.
            return new ActivityMainBinding((LinearLayout) rootView, drawerLayout, llAboutMine,
                    llAddress, llCenter, llClear, llDotTip, llLogin, llLoginTip, llLogout,
                    llPrivacy, llUserSafe, tvAboutMine, tvAddressManage, tvCacheSize, tvClearCache,
                    tvLogout, tvPrivacySetting, tvUserCancel, txtCommunity, txtMessage, txtMine,
                    txtShop, viewPager2);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // names the missing layout id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null keeps the @NonNull result of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
