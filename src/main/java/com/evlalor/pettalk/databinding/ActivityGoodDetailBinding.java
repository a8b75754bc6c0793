/*
 * Turns the activity_good_detail layout into one object holding twenty-four typed references.
 * Among them are third-party widgets (XBanner, IndicatorView, TabLayout) and a nested binding for
 * an included layout. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order and wraps the included section in its own binding as soon as it is found. It then
 * either returns a fully populated instance or throws a NullPointerException naming the first
 * missing id. The root CoordinatorLayout is exposed both through getRoot and as the coordinator
 * field.
 */
package com.evlalor.pettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlalor.pettalk.R;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.androidx.XBanner;
import com.zhpan.indicator.IndicatorView;

public final class ActivityGoodDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonExchange;

  /**
   * Same object as rootView: bind casts rootView for both constructor arguments.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Unlike the other fields this holds a binding, not a view; it is built by
   * IncludeGoodSpecialBinding.bind from the view found under inc_good_Special.
   */
  @NonNull
  public final IncludeGoodSpecialBinding incGoodSpecial;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAvailablePoints;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvExchangeNum;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsRule;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The binding only stores this WebView; it loads no content and handles none of the view's
   * lifecycle.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final XBanner xBanner;

  private ActivityGoodDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonExchange, @NonNull CoordinatorLayout coordinator,
      @NonNull IncludeGoodSpecialBinding incGoodSpecial, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llProduct, @NonNull RelativeLayout rlTitleBar,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvAvailablePoints,
      @NonNull TextView tvCommentNum, @NonNull TextView tvCoupon, @NonNull TextView tvExchangeNum,
      @NonNull TextView tvPoints, @NonNull TextView tvPointsRule, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull WebView webView, @NonNull XBanner xBanner) {
    // The constructor is private, so instances come only from bind, after all twenty-three lookups
    // have returned non-null views.
    this.rootView = rootView;
    this.buttonExchange = buttonExchange;
    this.coordinator = coordinator;
    this.incGoodSpecial = incGoodSpecial;
    this.indicatorView = indicatorView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llAddress = llAddress;
    this.llComment = llComment;
    this.llDetails = llDetails;
    this.llProduct = llProduct;
    this.rlTitleBar = rlTitleBar;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
    this.tvAvailablePoints = tvAvailablePoints;
    this.tvCommentNum = tvCommentNum;
    this.tvCoupon = tvCoupon;
    this.tvExchangeNum = tvExchangeNum;
    this.tvPoints = tvPoints;
    this.tvPointsRule = tvPointsRule;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // A covariant override of ViewBinding.getRoot returning CoordinatorLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that root is always the layout's own root
    // view, which bind expects. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_exchange;
      // findChildViewById returns null instead of throwing for an absent id. Its generic return is
      // cast implicitly on assignment, so a view of a different class under button_exchange would
      // fail with ClassCastException.
      Button buttonExchange = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchange == null) {
        break missingId;
      }

      // This cast comes after the button lookup. So a missing button_exchange is reported first,
      // and a root of the wrong type raises ClassCastException only once that button is found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.inc_good_Special;
      // The include is fetched as a plain View and converted on the next line; if it is absent,
      // the message names inc_good_Special.
      View incGoodSpecial = ViewBindings.findChildViewById(rootView, id);
      if (incGoodSpecial == null) {
        break missingId;
      }
      // The nested bind runs here, before the twenty-one remaining lookups, so anything it throws
      // surfaces ahead of a missing view further down this list.
      IncludeGoodSpecialBinding binding_incGoodSpecial = IncludeGoodSpecialBinding.bind(incGoodSpecial);

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_available_points;
      TextView tvAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_exchange_num;
      TextView tvExchangeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNum == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_rule;
      TextView tvPointsRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRule == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xBanner;
      XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
      if (xBanner == null) {
        break missingId;
      }

      // Every argument is non-null here, matching the constructor's @NonNull contract; the first
      // argument and coordinator are two casts of the same rootView.
      return new ActivityGoodDetailBinding((CoordinatorLayout) rootView, buttonExchange,
          coordinator, binding_incGoodSpecial, indicatorView, ivBack, ivShare, llAddress, llComment,
          llDetails, llProduct, rlTitleBar, scrollView, tabLayout, tvAddress, tvAvailablePoints,
          tvCommentNum, tvCoupon, tvExchangeNum, tvPoints, tvPointsRule, tvPrice, tvTitle, webView,
          xBanner);
    }
    // With twenty-three lookups, the order above decides which id is reported when several are
    // absent. If xBanner and webView are both missing, the message names
    // "com.evlalor.pettalk:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
