/*
 * Connects a QMallPayActivity to the views in its layout. The constructor finds each required view
 * by resource id, casts it to the field's widget type and stores it in the activity's field.
 * Clickable views also get a debouncing listener that forwards the tap to the activity's single
 * onClick(View). Those clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners later. unbind clears the activity's view fields and the listeners,
 * and a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Holds the binding state for one activity instance: the target plus every view that received a
 * click listener.
 */
public class QMallPayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so null here means the bindings were already
   * cleared.
   */
  private QMallPayActivity target;

  /**
   * Each of these thirteen fields holds a view that got a click listener. Each is assigned once in
   * the constructor and read again only in unbind, to remove the listener and drop the reference.
   */
  private View  payUserInfoLayoutView;
  private View  fillUserInfoView;
  private View  packageItemAllLayoutView;
  private View  deliveryLayoutView;
  private View  receivingLayoutView;
  private View  couponsLayoutView;
  private View  qqCouponsLayoutView;
  private View  hdCouponsLayoutView;
  private View  agreementLayoutView;
  private View  payWXBtnView;
  private View  payWXEditBtnView;
  private View  paySureButtonView;
  private View  deliveryDescView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content must therefore already be set, or the required lookups fail.
   */
  @UiThread
  public QMallPayActivity_ViewBinding(QMallPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Any id missing under source, or any view of the wrong
   * class, makes the Utils lookups throw, so the layout must contain all the ids below.
   */
  @UiThread
  public QMallPayActivity_ViewBinding(final QMallPayActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each view that needs both a field and a listener.
    View view;
    // The description string is used only to build the error message if the view cannot be found
    // or cast.
    view = Utils.findRequiredView(source, R.id.pay_user_info_layout, "field 'mUserInfoLayout' and method 'onClick'");
    // castView checks the found view against LinearLayout and fails on a mismatch instead of
    // storing a wrongly typed view.
    target.mUserInfoLayout = Utils.castView(view, R.id.pay_user_info_layout, "field 'mUserInfoLayout'", LinearLayout.class);
    payUserInfoLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled. Its
    // guard is shared by all such listeners, so a tap here briefly blocks taps on the other bound
    // views too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onClick, so the activity has to tell
        // taps apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    // They are not kept in this class because unbind has no listener to remove from them.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.pay_user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.pay_user_phone_tv, "field 'mUserPhoneTv'", TextView.class);
    target.mUserAddressTv = Utils.findRequiredViewAsType(source, R.id.pay_user_address_tv, "field 'mUserAddressTv'", TextView.class);
    // Same field-plus-listener pattern as the user info layout, for the fill-in prompt text.
    view = Utils.findRequiredView(source, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv' and method 'onClick'");
    target.mFillUserInfoTv = Utils.castView(view, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv'", TextView.class);
    fillUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPackageItemLayout = Utils.findRequiredViewAsType(source, R.id.package_item_layout, "field 'mPackageItemLayout'", LinearLayout.class);
    target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'mPackageNameTv'", TextView.class);
    target.mPackageImageView = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'mPackageImageView'", ImageView.class);
    target.mPackagePriceTv = Utils.findRequiredViewAsType(source, R.id.package_price, "field 'mPackagePriceTv'", TextView.class);
    // The outer package row is clickable as a whole, while the inner name, image and price views
    // above are only stored.
    view = Utils.findRequiredView(source, R.id.package_item_all_layout, "field 'mPackageItemAllLayout' and method 'onClick'");
    target.mPackageItemAllLayout = Utils.castView(view, R.id.package_item_all_layout, "field 'mPackageItemAllLayout'", RelativeLayout.class);
    packageItemAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSkuSpeceTv = Utils.findRequiredViewAsType(source, R.id.sku_spec_tv, "field 'mSkuSpeceTv'", TextView.class);
    target.mCyLayout = Utils.findRequiredViewAsType(source, R.id.cy_layout, "field 'mCyLayout'", LinearLayout.class);
    // The delivery date and receiving time rows are both clickable containers; their text views
    // are bound separately right after each one.
    view = Utils.findRequiredView(source, R.id.pay_cy_delivery_date_layout, "field 'mDeliveryLayout' and method 'onClick'");
    target.mDeliveryLayout = Utils.castView(view, R.id.pay_cy_delivery_date_layout, "field 'mDeliveryLayout'", RelativeLayout.class);
    deliveryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDeliveryTv = Utils.findRequiredViewAsType(source, R.id.pay_cy_delivery_date_tv, "field 'mDeliveryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_cy_receiving_time_layout, "field 'mReceivingLayout' and method 'onClick'");
    target.mReceivingLayout = Utils.castView(view, R.id.pay_cy_receiving_time_layout, "field 'mReceivingLayout'", RelativeLayout.class);
    receivingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReceivingTv = Utils.findRequiredViewAsType(source, R.id.pay_cy_receiving_time_tv, "field 'mReceivingTv'", TextView.class);
    target.mCyTipsTv = Utils.findRequiredViewAsType(source, R.id.pay_cy_tips_tv, "field 'mCyTipsTv'", TextView.class);
    target.mCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_tv, "field 'mCouponsTv'", TextView.class);
    target.mPackageMoneyTv = Utils.findRequiredViewAsType(source, R.id.packages_money_tv, "field 'mPackageMoneyTv'", TextView.class);
    target.mCheapMoneyTv = Utils.findRequiredViewAsType(source, R.id.cheap_money_tv, "field 'mCheapMoneyTv'", TextView.class);
    target.mRealPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'", TextView.class);
    // The coupons row is clickable. The amount text views bound just above only show values and
    // get no listener.
    view = Utils.findRequiredView(source, R.id.pay_coupons_layout, "field 'mCouponsLayout' and method 'onClick'");
    target.mCouponsLayout = Utils.castView(view, R.id.pay_coupons_layout, "field 'mCouponsLayout'", RelativeLayout.class);
    couponsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCouponTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'", TextView.class);
    target.mQQCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'", TextView.class);
    // The QQ and HD coupon rows below follow the same clickable-container pattern as the plain
    // coupons row.
    view = Utils.findRequiredView(source, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout' and method 'onClick'");
    target.mQQCouponsLayout = Utils.castView(view, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout'", RelativeLayout.class);
    qqCouponsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQQCouponsTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout' and method 'onClick'");
    target.mHDCouponsLayout = Utils.castView(view, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout'", RelativeLayout.class);
    hdCouponsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHDCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'", TextView.class);
    target.mHDCouponsTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'", TextView.class);
    // Bound as an ImageButton with no listener here, so any toggle handling for it must be set up
    // by the activity itself.
    target.mUseProfitSwitchButton = Utils.findRequiredViewAsType(source, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'", ImageButton.class);
    target.mTotalProfitMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'", TextView.class);
    target.mPayCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'", TextView.class);
    target.mPayQQCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'", TextView.class);
    target.mPayHDCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'", TextView.class);
    // The checkbox itself gets no listener; taps are routed through the surrounding agreement
    // layout bound next.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_accept, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement_accept_layout, "field 'mAgreementLayout' and method 'onClick'");
    target.mAgreementLayout = Utils.castView(view, R.id.agreement_accept_layout, "field 'mAgreementLayout'", LinearLayout.class);
    agreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.checkbox_accept_tv, "field 'mAgreementTv'", TextView.class);
    // The WeChat input layout and edit text are only stored. Of this group, only the two buttons
    // get a listener.
    target.payWXLayout = Utils.findRequiredViewAsType(source, R.id.pay_weixin_layout, "field 'payWXLayout'", RelativeLayout.class);
    target.payWXEdittext = Utils.findRequiredViewAsType(source, R.id.pay_weixin_edittext, "field 'payWXEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_weixin_button, "field 'payWXBtn' and method 'onClick'");
    target.payWXBtn = Utils.castView(view, R.id.pay_weixin_button, "field 'payWXBtn'", Button.class);
    payWXBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payWXFinishLayout = Utils.findRequiredViewAsType(source, R.id.pay_weixin_finish_layout, "field 'payWXFinishLayout'", LinearLayout.class);
    target.payWXFinishTextView = Utils.findRequiredViewAsType(source, R.id.pay_weixin_finish_textview, "field 'payWXFinishTextView'", TextView.class);
    // The edit button is an ImageButton, unlike the plain Button above, and gets its own listener
    // that also goes to onClick.
    view = Utils.findRequiredView(source, R.id.pay_weixin_edit_button, "field 'payWXEditBtn' and method 'onClick'");
    target.payWXEditBtn = Utils.castView(view, R.id.pay_weixin_edit_button, "field 'payWXEditBtn'", ImageButton.class);
    payWXEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invalidTextView = Utils.findRequiredViewAsType(source, R.id.invalid_address_tv, "field 'invalidTextView'", TextView.class);
    // EmptyLayout is the project's own view class, and the same type check applies to it as to the
    // platform widgets.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // The confirm button has no activity field; only its click is bound, so paySureButtonView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.pay_sure_button, "method 'onClick'");
    paySureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the confirm button, the delivery description view is bound only for its click and is
    // stored only here.
    view = Utils.findRequiredView(source, R.id.pay_cy_delivery_date_desc, "method 'onClick'");
    deliveryDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once per binding. Callers that override it must call this implementation, as
   * CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared first while the activity's fields are still
    // reachable below.
    QMallPayActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else means a call made during or after teardown hits the
    // check above.
    this.target = null;

    // Releases every view reference held by the activity. Any later activity code that reads these
    // fields will get null.
    target.mUserInfoLayout = null;
    target.mUserNameTv = null;
    target.mUserPhoneTv = null;
    target.mUserAddressTv = null;
    target.mFillUserInfoTv = null;
    target.mPackageItemLayout = null;
    target.mPackageNameTv = null;
    target.mPackageImageView = null;
    target.mPackagePriceTv = null;
    target.mPackageItemAllLayout = null;
    target.mSkuSpeceTv = null;
    target.mCyLayout = null;
    target.mDeliveryLayout = null;
    target.mDeliveryTv = null;
    target.mReceivingLayout = null;
    target.mReceivingTv = null;
    target.mCyTipsTv = null;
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
    target.mCheckBox = null;
    target.mAgreementLayout = null;
    target.mAgreementTv = null;
    target.payWXLayout = null;
    target.payWXEdittext = null;
    target.payWXBtn = null;
    target.payWXFinishLayout = null;
    target.payWXFinishTextView = null;
    target.payWXEditBtn = null;
    target.invalidTextView = null;
    target.mEmptyLayout = null;

    // Removing each listener breaks the link from the view to the listener, which holds the
    // activity. Each field is then set to null so this object no longer holds the view.
    payUserInfoLayoutView.setOnClickListener(null);
    payUserInfoLayoutView = null;
    fillUserInfoView.setOnClickListener(null);
    fillUserInfoView = null;
    packageItemAllLayoutView.setOnClickListener(null);
    packageItemAllLayoutView = null;
    deliveryLayoutView.setOnClickListener(null);
    deliveryLayoutView = null;
    receivingLayoutView.setOnClickListener(null);
    receivingLayoutView = null;
    couponsLayoutView.setOnClickListener(null);
    couponsLayoutView = null;
    qqCouponsLayoutView.setOnClickListener(null);
    qqCouponsLayoutView = null;
    hdCouponsLayoutView.setOnClickListener(null);
    hdCouponsLayoutView = null;
    agreementLayoutView.setOnClickListener(null);
    agreementLayoutView = null;
    payWXBtnView.setOnClickListener(null);
    payWXBtnView = null;
    payWXEditBtnView.setOnClickListener(null);
    payWXEditBtnView = null;
    // The confirm button and delivery description are cleared here as well, since this object
    // holds their only stored references.
    paySureButtonView.setOnClickListener(null);
    paySureButtonView = null;
    deliveryDescView.setOnClickListener(null);
    deliveryDescView = null;
  }
}
