/*
 * Connects the pay screen's layout to a QMallShoppingPayActivity through the Unbinder interface.
 * The constructor looks up each required view under a root, assigns it to a field on the activity
 * and attaches a debounced click listener to twelve of them. Every one of those listeners forwards
 * to the activity's single onClick method. The view fields here keep only the clickable views, so
 * unbind can detach their listeners. unbind must run at most once: it clears every field it set on
 * the activity, removes those listeners and then drops all references.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.EmptyLayout;

/**
 * Writes directly into fields of the activity, so each target field named in a description string
 * must exist on QMallShoppingPayActivity with a type that accepts the cast given here.
 */
public class QMallShoppingPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind sets it to null and then uses that
   * null to reject a second call.
   */
  private QMallShoppingPayActivity target;

  /**
   * This field and the eleven like it keep only the views that were given a click listener, so
   * unbind can detach those listeners later. Views stored only as activity fields have no entry
   * here. The numbers in these names are used as they stand.
   */
  private View view2131299158;

  private View view2131297638;

  private View view2131299008;

  private View view2131299111;

  private View view2131299136;

  private View view2131299123;

  private View view2131297275;

  private View view2131299126;

  private View view2131299127;

  private View view2131299161;

  private View view2131299162;

  private View view2131299154;

  @UiThread
  public QMallShoppingPayActivity_ViewBinding(QMallShoppingPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QMallShoppingPayActivity_ViewBinding(final QMallShoppingPayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view long enough to cast it, store it
    // in a view field and attach its listener.
    View view;
    // findRequiredView throws IllegalStateException, quoting this description text, when the id is
    // not found under source. A layout without this id therefore fails here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.pay_user_info_layout, "field 'mUserInfoLayout' and method 'onClick'");
    // castView checks the found view against LinearLayout. If the layout declares another class,
    // it throws IllegalStateException instead of a ClassCastException appearing later.
    target.mUserInfoLayout = Utils.castView(view, R.id.pay_user_info_layout, "field 'mUserInfoLayout'", LinearLayout.class);
    view2131299158 = view;
    // DebouncingOnClickListener routes clicks to doClick and ignores further clicks on debounced
    // views until it re-enables them on the main thread. A rapid double tap therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along, so the activity's single onClick serves all twelve
        // views. It must tell them apart from v itself, for example by its id.
        target.onClick(v);
      }
    });
    // For views without a listener, findRequiredViewAsType does the lookup and the cast in one
    // step, and it throws on a missing view or a wrong type in the same way.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.pay_user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.pay_user_phone_tv, "field 'mUserPhoneTv'", TextView.class);
    target.mUserAddressTv = Utils.findRequiredViewAsType(source, R.id.pay_user_address_tv, "field 'mUserAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv' and method 'onClick'");
    target.mFillUserInfoTv = Utils.castView(view, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv'", TextView.class);
    view2131297638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The row views and the package views are bound in the same pass, so all of them are set
    // before the activity reads any field bound here.
    target.mPackageItemLayout = Utils.findRequiredViewAsType(source, R.id.package_item_layout, "field 'mPackageItemLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.package_item_all_layout, "field 'mPackageItemAllLayout' and method 'onClick'");
    target.mPackageItemAllLayout = Utils.castView(view, R.id.package_item_all_layout, "field 'mPackageItemAllLayout'", RelativeLayout.class);
    view2131299008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShoppingCountTv = Utils.findRequiredViewAsType(source, R.id.shopping_count_textview, "field 'mShoppingCountTv'", TextView.class);
    target.mCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_tv, "field 'mCouponsTv'", TextView.class);
    target.mPackageMoneyTv = Utils.findRequiredViewAsType(source, R.id.packages_money_tv, "field 'mPackageMoneyTv'", TextView.class);
    target.mCheapMoneyTv = Utils.findRequiredViewAsType(source, R.id.cheap_money_tv, "field 'mCheapMoneyTv'", TextView.class);
    target.mRealPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_coupons_layout, "field 'mCouponsLayout' and method 'onClick'");
    target.mCouponsLayout = Utils.castView(view, R.id.pay_coupons_layout, "field 'mCouponsLayout'", RelativeLayout.class);
    view2131299111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCouponTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'", TextView.class);
    target.mQQCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout' and method 'onClick'");
    target.mQQCouponsLayout = Utils.castView(view, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout'", RelativeLayout.class);
    view2131299136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mQQCouponsTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout' and method 'onClick'");
    target.mHDCouponsLayout = Utils.castView(view, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout'", RelativeLayout.class);
    view2131299123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHDCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'", TextView.class);
    target.mHDCouponsTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'", TextView.class);
    // This view is bound as an ImageButton, so a layout that uses another button class for it
    // fails the cast at bind time.
    target.mUseProfitSwitchButton = Utils.findRequiredViewAsType(source, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'", ImageButton.class);
    target.mTotalProfitMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'", TextView.class);
    target.mPayCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'", TextView.class);
    target.mPayQQCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'", TextView.class);
    target.mPayHDCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'", TextView.class);
    target.deliveryPriceDescTv = Utils.findRequiredViewAsType(source, R.id.deliveryPriceDesc_tv, "field 'deliveryPriceDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deliveryPriceDesc_iv, "field 'deliveryPriceDescIv' and method 'onClick'");
    target.deliveryPriceDescIv = Utils.castView(view, R.id.deliveryPriceDesc_iv, "field 'deliveryPriceDescIv'", ImageView.class);
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.deliveryPriceTv = Utils.findRequiredViewAsType(source, R.id.deliveryPrice_tv, "field 'deliveryPriceTv'", TextView.class);
    target.singleShopLayoutLayout = Utils.findRequiredViewAsType(source, R.id.single_shop_layout, "field 'singleShopLayoutLayout'", RelativeLayout.class);
    target.singleShopIv = Utils.findRequiredViewAsType(source, R.id.single_shop_img_imageview, "field 'singleShopIv'", ImageView.class);
    target.singleShopNameTv = Utils.findRequiredViewAsType(source, R.id.single_shop_name_tv, "field 'singleShopNameTv'", TextView.class);
    target.singleShopTypeTv = Utils.findRequiredViewAsType(source, R.id.single_shop_type_tv, "field 'singleShopTypeTv'", TextView.class);
    target.singleShopSpecificationsTv = Utils.findRequiredViewAsType(source, R.id.single_shop_specifications_textview, "field 'singleShopSpecificationsTv'", TextView.class);
    target.singleShopPriceTv = Utils.findRequiredViewAsType(source, R.id.single_shop_price_tv, "field 'singleShopPriceTv'", TextView.class);
    target.singleShopCountTv = Utils.findRequiredViewAsType(source, R.id.single_shop_count_textview, "field 'singleShopCountTv'", TextView.class);
    target.payIdnLayout = Utils.findRequiredViewAsType(source, R.id.pay_idn_layout, "field 'payIdnLayout'", RelativeLayout.class);
    // Bound as EditText so the activity can read the typed text. The button after it gets the
    // shared click handler.
    target.payIdnEdittext = Utils.findRequiredViewAsType(source, R.id.pay_idn_edittext, "field 'payIdnEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_idn_button, "field 'payIdnBtn' and method 'onClick'");
    target.payIdnBtn = Utils.castView(view, R.id.pay_idn_button, "field 'payIdnBtn'", Button.class);
    view2131299126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payIdnFinishLayout = Utils.findRequiredViewAsType(source, R.id.pay_idn_finish_layout, "field 'payIdnFinishLayout'", LinearLayout.class);
    target.payIdnFinishTextView = Utils.findRequiredViewAsType(source, R.id.pay_idn_finish_textview, "field 'payIdnFinishTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_idn_edit_button, "field 'payIdnEditBtn' and method 'onClick'");
    target.payIdnEditBtn = Utils.castView(view, R.id.pay_idn_edit_button, "field 'payIdnEditBtn'", ImageButton.class);
    view2131299127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payWXLayout = Utils.findRequiredViewAsType(source, R.id.pay_weixin_layout, "field 'payWXLayout'", RelativeLayout.class);
    // The WeChat input group follows the same layout, input, button and finish-layout pattern as
    // the group above it.
    target.payWXEdittext = Utils.findRequiredViewAsType(source, R.id.pay_weixin_edittext, "field 'payWXEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_weixin_button, "field 'payWXBtn' and method 'onClick'");
    target.payWXBtn = Utils.castView(view, R.id.pay_weixin_button, "field 'payWXBtn'", Button.class);
    view2131299161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payWXFinishLayout = Utils.findRequiredViewAsType(source, R.id.pay_weixin_finish_layout, "field 'payWXFinishLayout'", LinearLayout.class);
    target.payWXFinishTextView = Utils.findRequiredViewAsType(source, R.id.pay_weixin_finish_textview, "field 'payWXFinishTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_weixin_edit_button, "field 'payWXEditBtn' and method 'onClick'");
    target.payWXEditBtn = Utils.castView(view, R.id.pay_weixin_edit_button, "field 'payWXEditBtn'", ImageButton.class);
    view2131299162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // EmptyLayout is a custom view class, so the cast succeeds only when the layout declares a
    // view of that class, or a subclass of it, under this id.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // This button has no field on the activity, and its description names only the method. It is
    // looked up just to attach the listener and is kept in a view field only so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.pay_sure_button, "method 'onClick'");
    view2131299154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QMallShoppingPayActivity target = this.target;
    // A second call finds target already null and throws, which makes a repeated unbind fail
    // loudly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views are released, so the binding counts as unbound from
    // this point on.
    this.target = null;

    // Nulls every activity field that the constructor assigned. After this the activity must not
    // touch these views, or it gets a NullPointerException.
    target.mUserInfoLayout = null;
    target.mUserNameTv = null;
    target.mUserPhoneTv = null;
    target.mUserAddressTv = null;
    target.mFillUserInfoTv = null;
    target.mPackageItemLayout = null;
    target.mPackageItemAllLayout = null;
    target.mShoppingCountTv = null;
    target.mCouponsTv = null;
    target.mPackageMoneyTv = null;
    target.mCheapMoneyTv = null;
    target.mRealPayMoneyTv = null;
    target.mCouponsLayout = null;
    target.mCouponTitleTv = null;
    target.mQQCouponsTv = null;
    target.mQQCouponsLayout = null;
    target.mQQCouponsTitleTv = null;
    target.mHDCouponsLayout = null;
    target.mHDCouponsTv = null;
    target.mHDCouponsTitleTv = null;
    target.mUseProfitSwitchButton = null;
    target.mTotalProfitMoneyTv = null;
    target.mPayCouponsCountTv = null;
    target.mPayQQCouponsCountTv = null;
    target.mPayHDCouponsCountTv = null;
    target.deliveryPriceDescTv = null;
    target.deliveryPriceDescIv = null;
    target.deliveryPriceTv = null;
    target.singleShopLayoutLayout = null;
    target.singleShopIv = null;
    target.singleShopNameTv = null;
    target.singleShopTypeTv = null;
    target.singleShopSpecificationsTv = null;
    target.singleShopPriceTv = null;
    target.singleShopCountTv = null;
    target.payIdnLayout = null;
    target.payIdnEdittext = null;
    target.payIdnBtn = null;
    target.payIdnFinishLayout = null;
    target.payIdnFinishTextView = null;
    target.payIdnEditBtn = null;
    target.payWXLayout = null;
    target.payWXEdittext = null;
    target.payWXBtn = null;
    target.payWXFinishLayout = null;
    target.payWXFinishTextView = null;
    target.payWXEditBtn = null;
    target.mEmptyLayout = null;

    // Each anonymous listener captured the final target. Clearing the listener removes the view's
    // path back to the activity, and nulling the field then drops this binding's own reference to
    // the view.
    view2131299158.setOnClickListener(null);
    view2131299158 = null;
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131299008.setOnClickListener(null);
    view2131299008 = null;
    view2131299111.setOnClickListener(null);
    view2131299111 = null;
    view2131299136.setOnClickListener(null);
    view2131299136 = null;
    view2131299123.setOnClickListener(null);
    view2131299123 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131299126.setOnClickListener(null);
    view2131299126 = null;
    view2131299127.setOnClickListener(null);
    view2131299127 = null;
    view2131299161.setOnClickListener(null);
    view2131299161 = null;
    view2131299162.setOnClickListener(null);
    view2131299162 = null;
    // The pay button's listener is removed last. It is the only clickable view the constructor did
    // not also assign to an activity field.
    view2131299154.setOnClickListener(null);
    view2131299154 = null;
  }
}
