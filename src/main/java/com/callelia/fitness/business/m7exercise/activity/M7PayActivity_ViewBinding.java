/*
 * Binds M7PayActivity's pay form to its layout. That covers the phone and QQ inputs, the package
 * and price texts, three coupon rows with their titles and counts, the profit switch, the deposit
 * row, the agreement checkbox, the confirm button and the empty-state layout. Five views, the
 * three coupon rows, the confirm button and the agreement layout, also get debouncing click
 * listeners that hand the clicked view to the activity's single onClick. Every required lookup
 * throws, naming the field, when its id is missing or has the wrong type. unbind nulls every field
 * and detaches the five listeners, and it throws if called a second time.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.EmptyLayout;

public class M7PayActivity_ViewBinding implements Unbinder {

    private M7PayActivity target;

    /**
     * Held only so unbind can detach the click listeners; agreementAcceptLayoutView is the one
     * among them with no matching activity field.
     */
    private View agreementAcceptLayoutView, couponsLayoutView, qqCouponsLayoutView, hdCouponsLayoutView, sureButtonView;

    @UiThread
    public M7PayActivity_ViewBinding(M7PayActivity target) {
        // Falls back to the window's decor view, which holds the activity's views only after its
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public M7PayActivity_ViewBinding(final M7PayActivity target, View source) {
        this.target = target;

        target.mUserPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_update_phone_et, "field 'mUserPhoneEt'", EditText.class);
        target.mUserQqEt = Utils.findRequiredViewAsType(source, R.id.user_update_qq_et, "field 'mUserQqEt'", EditText.class);

        target. mCouponsTv = Utils.findRequiredViewAsType(source,R.id.pay_coupons_tv, "field 'mCouponsTv'", TextView.class);
        target.mPackageMoneyTv = Utils.findRequiredViewAsType(source,R.id.packages_money_tv, "field 'mPackageMoneyTv'",  TextView.class);
        target.mCheapMoneyTv = Utils.findRequiredViewAsType(source,R.id.cheap_money_tv, "field 'mCheapMoneyTv'", TextView.class);
        target.mRealPayMoneyTv = Utils.findRequiredViewAsType(source,R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'", TextView.class);
        // findRequiredView checks that the view exists, then castView checks that it is a
        // RelativeLayout. The longer description names both the field and the click method, so
        // either failure is reported against this binding.
        target.mCouponsLayout = Utils.castView(Utils.findRequiredView(source, R.id.pay_coupons_layout, "field 'mCouponsLayout' and method 'onClick'"), R.id.pay_coupons_layout, "field 'mCouponsLayout'", RelativeLayout.class);
        // Looked up again by the same id only to attach the listener; the required lookup above
        // has already thrown if the id is absent, so this call finds the view stored in
        // mCouponsLayout.
        couponsLayoutView = source.findViewById(R.id.pay_coupons_layout);
        // A second tap that arrives before the debouncer re-enables on the main thread is dropped,
        // so a quick double tap reaches onClick once.
        couponsLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mCouponTitleTv = Utils.findRequiredViewAsType(source,R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'", TextView.class);
        target.mQQCouponsTv = Utils.findRequiredViewAsType(source,R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'", TextView.class);

        // Same pattern as the coupon row: a required lookup with a type check, then a second
        // lookup by id just to attach the listener.
        target.mQQCouponsLayout  = Utils.castView(Utils.findRequiredView(source, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout' and method 'onClick'"), R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout'", RelativeLayout.class);
        qqCouponsLayoutView = source.findViewById(R.id.pay_qq_coupons_layout);
        qqCouponsLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mQQCouponsTitleTv = Utils.findRequiredViewAsType(source,R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'",TextView.class);

        target.mHDCouponsLayout = Utils.castView(Utils.findRequiredView(source, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout' and method 'onClick'"), R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout'", RelativeLayout.class);
        hdCouponsLayoutView = source.findViewById(R.id.pay_hd_coupons_layout);
        hdCouponsLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mHDCouponsTv = Utils.findRequiredViewAsType(source,R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'",  TextView.class);
        target.mHDCouponsTitleTv = Utils.findRequiredViewAsType(source,R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'",  TextView.class);
        // The profit switch is bound as an ImageButton, so the layout view with this id must be an
        // ImageButton or a subclass of it.
        target.mUseProfitSwitchButton = Utils.findRequiredViewAsType(source,R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'", ImageButton.class);
        target.mTotalProfitMoneyTv = Utils.findRequiredViewAsType(source,R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'", TextView.class);
        target.mPayCouponsCountTv = Utils.findRequiredViewAsType(source,R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'", TextView.class);
        target.mPayQQCouponsCountTv  = Utils.findRequiredViewAsType(source,R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'", TextView.class);
        target.mPayHDCouponsCountTv = Utils.findRequiredViewAsType(source,R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'", TextView.class);

        target.mDepositNumLayout = Utils.findRequiredViewAsType(source,R.id.pay_depositnum_layout, "field 'mDepositNumLayout'", RelativeLayout.class);
        target.mDepositNumTv = Utils.findRequiredViewAsType(source,R.id.pay_depositnum_tv, "field 'mDepositNumTv'", TextView.class);

        target.packageIv = Utils.findRequiredViewAsType(source,R.id.view_img, "field 'packageIv'", ImageView.class);
        target.packageNameTv = Utils.findRequiredViewAsType(source,R.id.package_name_tv, "field 'packageNameTv'", TextView.class);
        target.skuSpecificationsTv = Utils.findRequiredViewAsType(source,R.id.sku_spec_tv, "field 'skuSpecificationsTv'",  TextView.class);
        target.packagePriceTv = Utils.findRequiredViewAsType(source,R.id.package_price, "field 'packagePriceTv'", TextView.class);

        // The confirm button follows the coupon-row pattern, and its clicks go to the same onClick
        // as the coupon rows, with the button passed as the argument.
        target.paySureBtn = Utils.castView(Utils.findRequiredView(source, R.id.pay_sure_button, "field 'paySureBtn' and method 'onClick'"), R.id.pay_sure_button, "field 'paySureBtn'", Button.class);
        sureButtonView = source.findViewById(R.id.pay_sure_button);
        sureButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mCheckBox = Utils.findRequiredViewAsType(source,R.id.checkbox_accept, "field 'mCheckBox'", CheckBox.class);
        target.checkboxTv = Utils.findRequiredViewAsType(source,R.id.checkbox_accept_tv, "field 'checkboxTv'",  TextView.class);
        // The view at error_layout must be an EmptyLayout, or binding throws here.
        target.mEmptyLayout = Utils.findRequiredViewAsType(source,R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.realPayMoneyLeftTv = Utils.findRequiredViewAsType(source,R.id.tv_real_pay_money_left, "field 'realPayMoneyLeftTv'",   TextView.class);
        target.realPayMoneyRightTv = Utils.findRequiredViewAsType(source,R.id.tv_real_pay_money_right, "field 'realPayMoneyRightTv'",  TextView.class);
        target.topTipsIv = Utils.findRequiredViewAsType(source,R.id.iv_top_tips, "field 'topTipsIv'", ImageView.class);
        target.depositIv = Utils.findRequiredViewAsType(source,R.id.deposit_iv, "field 'depositIv'", ImageView.class);

        // Bound for clicks only: no activity field receives this view.
        agreementAcceptLayoutView = Utils.findRequiredView(source, R.id.agreement_accept_layout, "method 'onClick'");
        agreementAcceptLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        M7PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so a second unbind fails at the null check above.
        this.target = null;

        // Nulls each view field the constructor set, so the activity holds no view references
        // after unbind.
        target.mUserPhoneEt = null;
        target.mUserQqEt  = null;

        target. mCouponsTv = null;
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
        target.mDepositNumLayout = null;
        target.mDepositNumTv = null;

        target.packageIv = null;
        target.packageNameTv = null;
        target.skuSpecificationsTv = null;
        target.packagePriceTv = null;

        target.paySureBtn = null;
        target.mCheckBox = null;
        target.checkboxTv = null;
        target.mEmptyLayout = null;
        target.realPayMoneyLeftTv = null;
        target.realPayMoneyRightTv = null;
        target.topTipsIv = null;
        target.depositIv = null;

        // Removing each listener drops its hold on the activity, which the listener captured as
        // the final target.
        couponsLayoutView.setOnClickListener(null);
        couponsLayoutView = null;

        qqCouponsLayoutView.setOnClickListener(null);
        qqCouponsLayoutView = null;

        hdCouponsLayoutView.setOnClickListener(null);
        hdCouponsLayoutView = null;

        sureButtonView.setOnClickListener(null);
        sureButtonView = null;

        agreementAcceptLayoutView.setOnClickListener(null);
        agreementAcceptLayoutView = null;
    }
}
