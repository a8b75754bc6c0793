/*
 * Holds typed references to the views of the activity_login layout, so callers reach them as
 * fields instead of looking up ids one at a time. Control enters through one of the inflate
 * methods, which inflate R.layout.activity_login and pass the root to bind, or goes straight to
 * bind with a root that is already inflated. bind looks up each required id in a fixed order and
 * hands every result to the private constructor. An instance therefore exists only when every view
 * was found; otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding so that code using the interface can get the layout root through getRoot.
 * The class is final and has no setters, so its set of views is fixed for the life of the
 * instance.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Private and typed as FrameLayout. bind casts the View it receives to this type, so a layout
     * whose root is any other view class fails with a ClassCastException when the binding is
     * built.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every view field below is public, final and assigned once by the constructor. None is ever
     * null on a live instance, because bind returns only after each lookup succeeds.
     */
    @NonNull
    public final TextInputEditText etCodeInput;

    @NonNull
    public final TextInputEditText etInput;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivClearCode;

    @NonNull
    public final ImageView ivClearInput;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivClosePhone;

    @NonNull
    public final ImageView ivCodeClose;

    @NonNull
    public final ImageView ivCodeLogo;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivPhoneCheck;

    @NonNull
    public final ImageView ivPhoneLogo;

    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final ImageView ivSina;

    @NonNull
    public final ImageView ivTiktok;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final LinearLayout llClearCode;

    @NonNull
    public final LinearLayout llClearInput;

    @NonNull
    public final LinearLayout llInputName;

    @NonNull
    public final LinearLayout llInputPhone;

    @NonNull
    public final LinearLayout llPageInputCode;

    @NonNull
    public final LinearLayout llPhoneAgreement;

    @NonNull
    public final LinearLayout llPhoneCheck;

    @NonNull
    public final LinearLayout llPhoneLogin;

    @NonNull
    public final LinearLayout llProvideService;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final RelativeLayout rlCodeLogo;

    @NonNull
    public final RelativeLayout rlCodePage;

    @NonNull
    public final RelativeLayout rlLoginSubmitPage;

    @NonNull
    public final RelativeLayout rlPhonePage;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvCodeLogin;

    @NonNull
    public final TextView tvCodeTip;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneAgree;

    @NonNull
    public final TextView tvPhoneLogin;

    /**
     * Private, so instances come only from bind. It just stores its arguments and does no checks
     * of its own; it relies on bind to have rejected any null first.
     */
    private ActivityLoginBinding(@NonNull FrameLayout rootView,
            @NonNull TextInputEditText etCodeInput, @NonNull TextInputEditText etInput,
            @NonNull ImageView ivCheck, @NonNull ImageView ivClearCode,
            @NonNull ImageView ivClearInput, @NonNull ImageView ivClose,
            @NonNull ImageView ivClosePhone, @NonNull ImageView ivCodeClose,
            @NonNull ImageView ivCodeLogo, @NonNull ImageView ivLogo, @NonNull ImageView ivPhoneCheck,
            @NonNull ImageView ivPhoneLogo, @NonNull ImageView ivQq, @NonNull ImageView ivSina,
            @NonNull ImageView ivTiktok, @NonNull ImageView ivWechat, @NonNull LinearLayout llCheck,
            @NonNull LinearLayout llClearCode, @NonNull LinearLayout llClearInput,
            @NonNull LinearLayout llInputName, @NonNull LinearLayout llInputPhone,
            @NonNull LinearLayout llPageInputCode, @NonNull LinearLayout llPhoneAgreement,
            @NonNull LinearLayout llPhoneCheck, @NonNull LinearLayout llPhoneLogin,
            @NonNull LinearLayout llProvideService, @NonNull LinearLayout llSubmit,
            @NonNull LinearLayout llTip, @NonNull RelativeLayout rlCodeLogo,
            @NonNull RelativeLayout rlCodePage, @NonNull RelativeLayout rlLoginSubmitPage,
            @NonNull RelativeLayout rlPhonePage, @NonNull TextView tvAgree,
            @NonNull TextView tvCodeLogin, @NonNull TextView tvCodeTip, @NonNull TextView tvPhone,
            @NonNull TextView tvPhoneAgree, @NonNull TextView tvPhoneLogin) {
        this.rootView = rootView;
        this.etCodeInput = etCodeInput;
        this.etInput = etInput;
        this.ivCheck = ivCheck;
        this.ivClearCode = ivClearCode;
        this.ivClearInput = ivClearInput;
        this.ivClose = ivClose;
        this.ivClosePhone = ivClosePhone;
        this.ivCodeClose = ivCodeClose;
        this.ivCodeLogo = ivCodeLogo;
        this.ivLogo = ivLogo;
        this.ivPhoneCheck = ivPhoneCheck;
        this.ivPhoneLogo = ivPhoneLogo;
        this.ivQq = ivQq;
        this.ivSina = ivSina;
        this.ivTiktok = ivTiktok;
        this.ivWechat = ivWechat;
        this.llCheck = llCheck;
        this.llClearCode = llClearCode;
        this.llClearInput = llClearInput;
        this.llInputName = llInputName;
        this.llInputPhone = llInputPhone;
        this.llPageInputCode = llPageInputCode;
        this.llPhoneAgreement = llPhoneAgreement;
        this.llPhoneCheck = llPhoneCheck;
        this.llPhoneLogin = llPhoneLogin;
        this.llProvideService = llProvideService;
        this.llSubmit = llSubmit;
        this.llTip = llTip;
        this.rlCodeLogo = rlCodeLogo;
        this.rlCodePage = rlCodePage;
        this.rlLoginSubmitPage = rlLoginSubmitPage;
        this.rlPhonePage = rlPhonePage;
        this.tvAgree = tvAgree;
        this.tvCodeLogin = tvCodeLogin;
        this.tvCodeTip = tvCodeTip;
        this.tvPhone = tvPhone;
        this.tvPhoneAgree = tvPhoneAgree;
        this.tvPhoneLogin = tvPhoneLogin;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. With a null parent the inflater cannot build layout params for
        // the root from the layout's attributes, and nothing is attached, so placing the root is
        // left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Inflating with it true would return the parent
        // instead of the layout's root, and bind needs the root. The parent is used only to build
        // the root's layout params, and the attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach. If a view is missing, the exception is thrown while the
        // root is already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The labeled block lets each failed lookup skip the return and reach the error path with
        // a single break. The block ends in a return, so control leaves it normally only by a
        // break.
        missingId: {
            // id is set before each lookup, so at any break it holds exactly the id whose lookup
            // came back null.
            id = R.id.et_code_input;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. If the view under this id has a different class, the result is a
            // ClassCastException rather than a report of a missing view.
            TextInputEditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
            // Example: if et_code_input is found but et_input is not, the next check breaks with
            // id equal to R.id.et_input, and no later id is looked up.
            if (etCodeInput == null) {
                break missingId;
            }

            id = R.id.et_input;
            TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_clear_code;
            ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
            if (ivClearCode == null) {
                break missingId;
            }

            // The ids here mix naming styles, such as iv_clearInput here and llCheck below. Each
            // constant must match the layout's id exactly, while the field names stay in camel
            // case.
            id = R.id.iv_clearInput;
            ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
            if (ivClearInput == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_close_phone;
            ImageView ivClosePhone = ViewBindings.findChildViewById(rootView, id);
            if (ivClosePhone == null) {
                break missingId;
            }

            id = R.id.iv_code_close;
            ImageView ivCodeClose = ViewBindings.findChildViewById(rootView, id);
            if (ivCodeClose == null) {
                break missingId;
            }

            id = R.id.iv_code_logo;
            ImageView ivCodeLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCodeLogo == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_phone_check;
            ImageView ivPhoneCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneCheck == null) {
                break missingId;
            }

            id = R.id.iv_phone_logo;
            ImageView ivPhoneLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneLogo == null) {
                break missingId;
            }

            id = R.id.iv_qq;
            ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.iv_sina;
            ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
            if (ivSina == null) {
                break missingId;
            }

            id = R.id.iv_tiktok;
            ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
            if (ivTiktok == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.llCheck;
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
                break missingId;
            }

            id = R.id.ll_clear_code;
            LinearLayout llClearCode = ViewBindings.findChildViewById(rootView, id);
            if (llClearCode == null) {
                break missingId;
            }

            id = R.id.llClearInput;
            LinearLayout llClearInput = ViewBindings.findChildViewById(rootView, id);
            if (llClearInput == null) {
                break missingId;
            }

            id = R.id.ll_input_name;
            LinearLayout llInputName = ViewBindings.findChildViewById(rootView, id);
            if (llInputName == null) {
                break missingId;
            }

            id = R.id.ll_input_phone;
            LinearLayout llInputPhone = ViewBindings.findChildViewById(rootView, id);
            if (llInputPhone == null) {
                break missingId;
            }

            id = R.id.ll_page_input_code;
            LinearLayout llPageInputCode = ViewBindings.findChildViewById(rootView, id);
            if (llPageInputCode == null) {
                break missingId;
            }

            id = R.id.ll_phone_agreement;
            LinearLayout llPhoneAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneAgreement == null) {
                break missingId;
            }

            id = R.id.ll_phone_check;
            LinearLayout llPhoneCheck = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneCheck == null) {
                break missingId;
            }

            id = R.id.ll_phone_login;
            LinearLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneLogin == null) {
                break missingId;
            }

            id = R.id.ll_provide_service;
            LinearLayout llProvideService = ViewBindings.findChildViewById(rootView, id);
            if (llProvideService == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmit == null) {
                break missingId;
            }

            id = R.id.llTip;
            LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.rl_code_logo;
            RelativeLayout rlCodeLogo = ViewBindings.findChildViewById(rootView, id);
            if (rlCodeLogo == null) {
                break missingId;
            }

            id = R.id.rl_code_page;
            RelativeLayout rlCodePage = ViewBindings.findChildViewById(rootView, id);
            if (rlCodePage == null) {
                break missingId;
            }

            id = R.id.rl_login_submit_page;
            RelativeLayout rlLoginSubmitPage = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginSubmitPage == null) {
                break missingId;
            }

            id = R.id.rl_phone_page;
            RelativeLayout rlPhonePage = ViewBindings.findChildViewById(rootView, id);
            if (rlPhonePage == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_code_login;
            TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeLogin == null) {
                break missingId;
            }

            id = R.id.tv_code_tip;
            TextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeTip == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone_agree;
            TextView tvPhoneAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneAgree == null) {
                break missingId;
            }

            id = R.id.tv_phone_login;
            TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneLogin == null) {
                break missingId;
            }

            // Reached only when all 38 lookups succeeded. The FrameLayout cast happens only here,
            // so a missing view is reported before a wrong root type would be. The arguments must
            // keep the constructor's parameter order; many of them share a type, so a swap would
            // still compile and bind the wrong view.
            return new ActivityLoginBinding((FrameLayout) rootView, etCodeInput, etInput, ivCheck,
                    ivClearCode, ivClearInput, ivClose, ivClosePhone, ivCodeClose, ivCodeLogo,
                    ivLogo, ivPhoneCheck, ivPhoneLogo, ivQq, ivSina, ivTiktok, ivWechat, llCheck,
                    llClearCode, llClearInput, llInputName, llInputPhone, llPageInputCode,
                    llPhoneAgreement, llPhoneCheck, llPhoneLogin, llProvideService, llSubmit, llTip,
                    rlCodeLogo, rlCodePage, rlLoginSubmitPage, rlPhonePage, tvAgree, tvCodeLogin,
                    tvCodeTip, tvPhone, tvPhoneAgree, tvPhoneLogin);
        }
        // getResourceName gives the full name in package:type/entry form, for example
        // package:id/et_input, so the message names the layout id instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return of bind, and of both
        // inflate methods, true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
