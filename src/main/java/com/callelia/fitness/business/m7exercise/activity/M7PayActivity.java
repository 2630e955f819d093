/*
 * Runs an order confirmation and payment screen. On init it registers as an observer, builds a
 * presenter and asks it to load the order; the presenter calls back updateViewData, which fills
 * the product, deposit and price fields and then the coupon rows and the bonus-profit switch. The
 * discount and amount-to-pay text views are the working totals: updateCoupons, updateProfit and
 * updateProfitMoneyText recompute them from the order's minus-deposit price, the presenter's
 * couponsVOList and the isUseProfit flag shared with the presenter. Coupon rows open a picker
 * whose result returns through onActivityResult into updateCoupons. The pay button opens a
 * pay-method popup, and the choice comes back as an event in onDataUpdate, which sets payType and
 * asks the presenter to buy.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.m7exercise.presenter.M7PayViewPresenter;
import com.callelia.fitness.business.m7exercise.view.M7PayView;
import com.callelia.fitness.business.m7exercise.vo.M7PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallAgreementActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * MSEVEN支付界面
 * M7PayActivity
 */
public class M7PayActivity extends BaseActivity implements View.OnClickListener, M7PayView, ClassObserver {

    @BindView(R.id.pay_coupons_layout)
    RelativeLayout mCouponsLayout;
    @BindView(R.id.pay_qq_coupons_layout)
    RelativeLayout mQQCouponsLayout;
    @BindView(R.id.pay_hd_coupons_layout)
    RelativeLayout mHDCouponsLayout;
    @BindView(R.id.packages_money_tv) TextView mPackageMoneyTv;
    @BindView(R.id.cheap_money_tv) TextView mCheapMoneyTv;
    @BindView(R.id.pay_total_profit_tv) TextView mTotalProfitMoneyTv;
    @BindView(R.id.real_pay_money_tv) TextView mRealPayMoneyTv;    // 实际支付金额
    @BindView(R.id.view_img) ImageView packageIv;
    @BindView(R.id.package_name_tv) TextView packageNameTv;
    @BindView(R.id.package_price) TextView packagePriceTv;
    @BindView(R.id.sku_spec_tv) TextView skuSpecificationsTv;
    @BindView(R.id.pay_sure_button) Button paySureBtn;
    @BindView(R.id.iv_top_tips) ImageView topTipsIv;
    @BindView(R.id.user_update_phone_et) public EditText mUserPhoneEt;
    @BindView(R.id.user_update_qq_et) public EditText mUserQqEt;
    @BindView(R.id.checkbox_accept) public CheckBox mCheckBox;
    @BindView(R.id.pay_coupons_count_textview) TextView mPayCouponsCountTv;
    @BindView(R.id.pay_qq_count_textview) TextView mPayQQCouponsCountTv;
    @BindView(R.id.pay_hd_count_textview) TextView mPayHDCouponsCountTv;
    @BindView(R.id.pay_coupons_tv) TextView mCouponsTv;
    @BindView(R.id.pay_qq_coupons_tv) TextView mQQCouponsTv;
    @BindView(R.id.pay_hd_coupons_tv) TextView mHDCouponsTv;
    @BindView(R.id.pay_coupons_count_title_textview) TextView mCouponTitleTv;
    @BindView(R.id.pay_qq_coupons_title_tv) TextView mQQCouponsTitleTv;
    @BindView(R.id.pay_hd_coupons_title_tv) TextView mHDCouponsTitleTv;
    @BindView(R.id.error_layout) public EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_real_pay_money_left) TextView realPayMoneyLeftTv;
    @BindView(R.id.tv_real_pay_money_right) TextView realPayMoneyRightTv;
    @BindView(R.id.checkbox_accept_tv) TextView checkboxTv;
    @BindView(R.id.pay_use_profit_switchButton) ImageButton mUseProfitSwitchButton;
    @BindView(R.id.deposit_iv) ImageView depositIv;
    @BindView(R.id.pay_depositnum_tv) TextView mDepositNumTv;
    @BindView(R.id.pay_depositnum_layout) RelativeLayout mDepositNumLayout;

    /**
     * Owns the state this screen reads and writes: order info, chosen coupons, payType, orderNo,
     * itemId and the isUseProfit flag (0 = profit deducted, 1 = not).
     */
    private M7PayViewPresenter mPresenter;
    private static final int REQUEST_FOR_RESULT_USERINFO = 0;
    /**
     * Mirrors the profit switch; updateProfit keeps it paired with the presenter's isUseProfit,
     * true going with 0.
     */
    boolean isChooseProfit = false;//是否选择使用盈利作为优惠金额

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("订单确认");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        init();
    }


    /**
     * 初始化界面和数据对象
     */
    private void init() {
        // Registration lets onDataUpdate receive the pay-method choice; onDestroy removes it
        // again.
        ClassConcrete.getInstance().addObserver(this);
        mPresenter = new M7PayViewPresenter(this, this, applicationEx);
        // Starts with profit not used and the locked icon, until updateProfitView finds a positive
        // profit and turns it on.
        mPresenter.isUseProfit = 1;
        mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
        mTitleBar.setTitleMainText("订单确认");
        // The load is asynchronous; until updateViewData runs, payOrderInfoVO is null, which is
        // why each clickable row in onClick checks it first.
        mPresenter.getPayOrderInfo();
    }

    @Override
    public void updateViewData(M7PayOrderInfoVO vo) {
        // Play method 3 switches the screen to a plain purchase layout with its own button and
        // agreement text; any other value keeps the deposit title.
        if(vo.getPlayMethod() == 3){
            topTipsIv.setVisibility(View.GONE);
            depositIv.setVisibility(View.GONE);
            realPayMoneyLeftTv.setVisibility(View.VISIBLE);
            realPayMoneyRightTv.setVisibility(View.GONE);
            mTitleBar.setTitleMainText("订单确认");
            paySureBtn.setText("立即购买");
            checkboxTv.setText("我已阅读并同意《轻加付费版权方案用户协议》");
        }else{
            mTitleBar.setTitleMainText("支付挑战押金");
        }
        // A user-info object is built only when the order carries a QQ number or a phone; with
        // neither, the presenter's existing userInfoVO is left untouched.
        if(!StringUtils.isEmpty(vo.getUserQq()) || !StringUtils.isEmpty(vo.getUserTel())){
            mPresenter.userInfoVO = new PayOrderUserInfoVO();
            mPresenter.userInfoVO.setUserQq(vo.getUserQq());
            mPresenter.userInfoVO.setUserPhone(vo.getUserTel());
        }
        if(!StringUtils.isEmpty(vo.getUserQq())){
            mUserQqEt.setText(vo.getUserQq());
        }
        if(!StringUtils.isEmpty(vo.getUserTel())){
            mUserPhoneEt.setText(vo.getUserTel());
        }
        //图片
        StImageUtils.loadDefault(this,vo.getItemPic(),packageIv);
        packageNameTv.setText(""+vo.getItemName());
        packagePriceTv.setText("￥" + vo.getPrice());
        // skuSpec is parsed as a JSON array and its items joined with commas, the trailing comma
        // cut off: ["Red","L"] gives "Red,L". An empty array leaves the text unchanged, and a
        // parse error is only printed, also leaving it unchanged.
        if (!StringUtils.isEmpty(vo.getSkuSpec()) && vo.getSkuSpec().length() != 0) {
            try {
                JSONArray jsonArray = new JSONArray(vo.getSkuSpec());
                String description = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    description += jsonArray.get(i) + ",";
                }
                if (!StringUtils.isEmpty(description)) {
                    skuSpecificationsTv.setText(description.substring(0, description.length() - 1));
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }else {
            skuSpecificationsTv.setText(null);
        }
        //定金
        if (vo.getDepositNum() > 0) {
            // The shown deposit is capped at the price: deposit 80 with price 50 shows "-50".
            mDepositNumLayout.setVisibility(View.VISIBLE);
            mDepositNumTv.setText("-" + (vo.getDepositNum() <= vo.getPrice() ?
                    vo.getDepositNum() : vo.getPrice()));
        } else {
            mDepositNumLayout.setVisibility(View.GONE);
        }
        //套餐金额
        mPackageMoneyTv.setText("￥" +
                DoubleUtil.round(vo.getPrice(), 2));
        // Holds the bare number with no currency sign because updateProfit parses this text back
        // with Double.valueOf.
        mCheapMoneyTv.setText("" + vo.getDepositNum());
        //实际支付金额
        mRealPayMoneyTv.setText("" +
                DoubleUtil.round(vo.getMinusDepositPrice(), 2));
        //我的优惠劵数量
        updateAllCouponsView(vo.getCustomerCouponsNum(),vo.getChooseCustomerCouponsMap());
        // Runs after the coupon rows so that the profit math and the bonus text below already see
        // the chosen coupons; updateProfitView may call updateProfit, which reads the two total
        // text views set above.
        updateProfitView();
        updateProfitMoneyText();
        // Added only after the phone field was prefilled, so the prefilled number does not fire a
        // coupon lookup.
        mUserPhoneEt.addTextChangedListener(phoneWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this instance under the pay-screen key in the shared activity map; onDestroy
        // clears the key only if it still points here.
        ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, this);
        // On return with an order number and payType "W" while the global coach order number is
        // still set, the WeChat payment is reported as a failure on the result screen, and the
        // global order number and paying flag are reset so the pay button works again.
        if (!StringUtils.isEmpty(mPresenter.orderNo) && !StringUtils.isEmpty(mPresenter.payType)) {
            if (ApplicationEx.coach_order_no != null) {
                if (mPresenter.payType.equals("W")) {
                    BuyServicePackageBackVO buyServicePackageBackVO = new BuyServicePackageBackVO();
                    buyServicePackageBackVO.setOrderNum(ApplicationEx.coach_order_no);
                    buyServicePackageBackVO.setPayType("weixin");
                    buyServicePackageBackVO.setPayResult("fail");
                    buyServicePackageBackVO.setIsFromDetail(mPresenter.getIsFromDetail());
                    QMallPayResultActivity.launchActivity(this, buyServicePackageBackVO);
                    ApplicationEx.coach_order_no = null;
                    ApplicationEx.isWeixinPaying = false;
                }
            }
        }
        applicationEx.mBeautyOnLineList.add(this);
    }

    @OnClick({R.id.pay_coupons_layout, R.id.pay_hd_coupons_layout, R.id.pay_qq_coupons_layout, R.id.agreement_accept_layout,R.id.pay_sure_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_accept_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("agreementType", QMallContants.QMallAgreementContants.AGREEMENT_M7);
                bundle.putInt("playMethod", mPresenter.payOrderInfoVO.getPlayMethod());
                Utils.jumpUI(this, QMallAgreementActivity.class, false, false, bundle);
                break;
            }
            case R.id.pay_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                QMallCouponVO coupon = null;
                // The last chosen coupon of type 2 or 4 with a non-empty id is passed to the
                // picker for the general coupon row; null is passed when none is chosen.
                if(mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for(int i = 0;i < mPresenter.couponsVOList.size(); i++){
                        if((mPresenter.couponsVOList.get(i).getType() == 2 || mPresenter.couponsVOList.get(i).getType() == 4)&&!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())){
                            coupon = mPresenter.couponsVOList.get(i);
                        }
                    }
                }
                MyCouponListActivity.launchActivity(this, 0, "",2, coupon, mPresenter.itemId);
                break;
            }
            case R.id.pay_qq_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                QMallCouponVO qqcoupon = null;
                if(mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for(int i = 0;i < mPresenter.couponsVOList.size(); i++){
                        // Same scan as above, but for type 1, the QQ coupon row.
                        if(mPresenter.couponsVOList.get(i).getType() == 1&&!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())){
                            qqcoupon = mPresenter.couponsVOList.get(i);
                        }
                    }
                }
                MyCouponListActivity.launchActivity(this, 1, "",2, qqcoupon, mPresenter.itemId);
                break;
            }
            case R.id.pay_hd_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                QMallCouponVO hdcoupon = null;
                if(mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for(int i = 0;i < mPresenter.couponsVOList.size(); i++){
                        // Same scan again for type 3, the HD coupon row.
                        if(mPresenter.couponsVOList.get(i).getType() == 3&&!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())){
                            hdcoupon = mPresenter.couponsVOList.get(i);
                        }
                    }
                }
                MyCouponListActivity.launchActivity(this, 3, "",2, hdcoupon, mPresenter.itemId);
                break;
            }
            case R.id.pay_sure_button: {
                // The event is recorded before any check, so every tap is counted, including the
                // ones rejected below.
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be658");
                // The presenter decides whether the order can be bought; when it says no, nothing
                // else happens here.
                if (!mPresenter.isCanBuy()) {
                    return;
                }
                // The global paying flag blocks a second tap while a WeChat payment runs;
                // onResume's failure path and onDestroy clear it.
                if (ApplicationEx.isWeixinPaying) {
                    ToastUtil.show("正在支付中...请等候");
                    return;
                }
                // payType picks the popup mode: "Z" opens mode 1, "W" mode 2, and any other value
                // opens nothing. The chosen method comes back through onDataUpdate.
                if (mPresenter.payType.equals("Z")) {
                    PaySelectPopWindow.showPayPopWindow(M7PayActivity.this, v, 1);
                } else if (mPresenter.payType.equals("W")) {
                    PaySelectPopWindow.showPayPopWindow(M7PayActivity.this, v, 2);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the coupon picker is handled; its intent is expected to carry the
        // chosen coupon under "couponsVO".
        if(requestCode == MyCouponListActivity.REQUEST_CODE_GETCOUPON && resultCode == Activity.RESULT_OK) {
            QMallCouponVO couponsVO = (QMallCouponVO) data.getSerializableExtra("couponsVO");
            updateCoupons(couponsVO);
        }
    }

    @Override
    public void updateAllCouponsView(Map<Integer, CouponsNumVO> couponsNumMap, Map<Integer, QMallCouponVO> chooseCouponsMap) {
        // Rebuilds from scratch: the chosen-coupon list is emptied and all three rows hidden. A
        // row is shown only for key 1 (general), 2 (QQ) or 3 (HD) with a non-null value, and the
        // preselected coupons are then replayed through updateCoupons to refill the list and the
        // totals.
        mPresenter.couponsVOList.clear();
        mCouponsLayout.setVisibility(View.GONE);
        mQQCouponsLayout.setVisibility(View.GONE);
        mHDCouponsLayout.setVisibility(View.GONE);
        for (Map.Entry<Integer, CouponsNumVO> entry : couponsNumMap.entrySet()) {
            if (entry.getKey() == 1) {
                CouponsNumVO vo = entry.getValue();
                if (vo != null) {
                    mCouponsLayout.setVisibility(View.VISIBLE);
                    // A positive count shows the server's name and the count; zero shows a
                    // fallback title and the empty-coupon icon in place of a number.
                    if (vo.getCount() > 0) {
                        mCouponTitleTv.setText(""+vo.getName());
                        mPayCouponsCountTv.setText("" + vo.getCount());
                    }else {
                        mCouponTitleTv.setText("优惠券");
                        mPayCouponsCountTv.setText(null);
                        mPayCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            } else if (entry.getKey() == 2) {
                CouponsNumVO vo = entry.getValue();
                if (vo != null) {
                    mQQCouponsLayout.setVisibility(View.VISIBLE);
                    if (vo.getCount() > 0) {
                        mQQCouponsTitleTv.setText(""+vo.getName());
                        mPayQQCouponsCountTv.setText("" + vo.getCount());
                    }else {
                        if(!StringUtils.isEmpty(vo.getName())){
                            mQQCouponsTitleTv.setText("" + vo.getName());
                        }else{
                            mQQCouponsTitleTv.setText("轻券");
                        }
                        mPayQQCouponsCountTv.setText(null);
                        mPayQQCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            } else if (entry.getKey() == 3) {
                CouponsNumVO vo = entry.getValue();
                if (vo != null) {
                    mHDCouponsLayout.setVisibility(View.VISIBLE);
                    if (vo.getCount() > 0) {
                        mHDCouponsTitleTv.setText(""+vo.getName());
                        mPayHDCouponsCountTv.setText("" + vo.getCount());
                    }else {
                        if(!StringUtils.isEmpty(vo.getName())){
                            mHDCouponsTitleTv.setText(""+vo.getName());
                        }else{
                            mHDCouponsTitleTv.setText("活动券");
                        }
                        mPayHDCouponsCountTv.setText(null);
                        mPayHDCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            }
        }
        // Each preselected coupon goes through the same checks and total updates as one picked by
        // hand.
        for (Map.Entry<Integer, QMallCouponVO> entry : chooseCouponsMap.entrySet()) {
            updateCoupons(entry.getValue());
        }
    }

    private void updateProfitView() {
        // The switch works only with a positive profit; it is then turned on by default and
        // applied at once. With zero profit the switch is disabled and isUseProfit stays 1.
        if (mPresenter.payOrderInfoVO.getProfitNum() > 0) {
            mUseProfitSwitchButton.setEnabled(true);
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
            isChooseProfit = true;
            updateProfit(isChooseProfit);
            // Each tap flips the switch icon, the flag and the totals in step.
            mUseProfitSwitchButton.setOnClickListener(v -> {
                if (isChooseProfit) {
                    mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
                    isChooseProfit = false;
                    updateProfit(isChooseProfit);
                } else {
                    mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
                    isChooseProfit = true;
                    updateProfit(isChooseProfit);
                }
            });
        }else {
            mUseProfitSwitchButton.setEnabled(false);
        }
    }

    /**
     * Turning profit on adjusts the current totals; turning it off recomputes them from the
     * coupons alone, so off then on returns to the coupon-only numbers plus the profit.
     */
    private void updateProfit(boolean isChooseProfit) {
        if (isChooseProfit) {
            mPresenter.isUseProfit = 0;
            double cheapMoneyStr = 0;
            double realPayMoneyStr = 0;
            // The totals are read back from the text views, so they must hold plain numbers.
            // Example: pay 30 with profit 50 gives -20, which is clamped so pay is 0 and the
            // discount equals the full price.
            cheapMoneyStr = Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum();
            realPayMoneyStr = Double.valueOf(mRealPayMoneyTv.getText().toString()) - mPresenter.payOrderInfoVO.getProfitNum();
            if (realPayMoneyStr < 0) {
                cheapMoneyStr = mPresenter.payOrderInfoVO.getPrice();
                realPayMoneyStr = 0;
            }
            mCheapMoneyTv.setText("" + DoubleUtil.round(cheapMoneyStr, 2));
            mRealPayMoneyTv.setText("" + DoubleUtil.round(realPayMoneyStr, 2));
        } else {
            mPresenter.isUseProfit = 1;
            double payPrice = 0;
            double moneyNum = 0;
            // Each chosen coupon's saving is computed on its own against the minus-deposit price
            // and the savings are summed.
            for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                QMallCouponVO couponVO = mPresenter.couponsVOList.get(i);
                payPrice = mPresenter.getPayPrice(mPresenter.payOrderInfoVO.getMinusDepositPrice(), couponVO.getCondition(), couponVO.getValue(), couponVO.getUseType());
                moneyNum += mPresenter.parseTwoDecimal(mPresenter.payOrderInfoVO.getMinusDepositPrice() - payPrice);
            }
            mRealPayMoneyTv.setText("" + mPresenter.parseTwoDecimal(mPresenter.payOrderInfoVO.getMinusDepositPrice() - moneyNum));
            // payPrice here comes from the last coupon only. With no coupons it stays 0 and the
            // discount is price minus pay: price 100, minus-deposit price 80 gives pay 80 and
            // discount 20.
            if (payPrice > 0) {
                mCheapMoneyTv.setText("" + (moneyNum + mPresenter.payOrderInfoVO.getDepositNum()));
            } else {
                mCheapMoneyTv.setText("" + (mPresenter.payOrderInfoVO.getPrice() - Double.valueOf(mRealPayMoneyTv.getText().toString())));
            }
        }
    }

    public void updateCoupons(QMallCouponVO vo) {
        // All coupon math is based on the price after the deposit is taken off, not the list
        // price.
        double actualPrice = mPresenter.payOrderInfoVO.getMinusDepositPrice();
        // A coupon of use type 1 has a minimum order: a minus-deposit price below its condition
        // rejects it with a toast and changes nothing.
        if (vo.getUseType() == 1) {
            if (mPresenter.payOrderInfoVO.getMinusDepositPrice() < vo.getCondition()) {
                ToastUtil.show("您当前的订单不满足使用该优惠券的条件，请重新选择！");
                return;
            }
        }
        //（例如：优惠券和红包叠加只能使用其中一个进行替换.）
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            if (mPresenter.couponsVOList.get(i).getId().equals(vo.getId())) {
                mPresenter.couponsVOList.remove(i);
                QMallCouponVO couponVO = new QMallCouponVO();
                couponVO.setId(null);
                couponVO.setType(vo.getType());
                couponVO.setUseType(vo.getUseType());
                couponVO.setValue(0);
                couponVO.setCondition(0);
                updateCoupons(couponVO);
                return;
            } else if (mPresenter.couponsVOList.get(i).getType() == vo.getType()) {
                LogUtils.d("===================","移除掉相同类型的券");
                mPresenter.couponsVOList.remove(i);
            }
            //判断选用的是否为红包或者续营
            else if ((vo.getType() == 2 || vo.getType() == 4) &&
                    (mPresenter.couponsVOList.get(i).getType() == 2 || mPresenter.couponsVOList.get(i).getType() == 4)) {
                LogUtils.d("===================","移除掉上一张红包或续营");
                mPresenter.couponsVOList.remove(i);
            }
        }
        if(!StringUtils.isEmpty(vo.getId())){
            mPresenter.couponsVOList.add(vo);
        }
        // Savings are summed per coupon, each against the full actualPrice: price 100 with savings
        // of 10 and 5 gives moneyNum 15 and pay 85.
        double payPrice = actualPrice;
        double moneyNum = 0;
        for (int i=0; i<mPresenter.couponsVOList.size(); i++){
            QMallCouponVO couponVO = mPresenter.couponsVOList.get(i);
            payPrice = mPresenter.getPayPrice(actualPrice, couponVO.getCondition(), couponVO.getValue(), couponVO.getUseType());
            moneyNum += mPresenter.parseTwoDecimal(actualPrice - payPrice);
        }
        // With profit on, a coupon is refused when the profit alone already covers what the
        // coupons leave: actual 50, coupons 10, profit 45 gives 40 - 45 < 0, so the coupon is
        // removed, its label cleared and a toast shown.
        if (mPresenter.isUseProfit == 0) {
            if (mPresenter.parseTwoDecimal(actualPrice - moneyNum) -mPresenter.payOrderInfoVO.getProfitNum() < 0) {
                mPresenter.couponsVOList.remove(vo);
                updateCouponsView(vo, true);
                ToastUtil.show("奖金收益金额已足够抵扣，无法使用优惠券！");
                return;
            }
            // The discount shown adds coupon savings, profit and deposit.
            mCheapMoneyTv.setText("" + (moneyNum + mPresenter.payOrderInfoVO.getProfitNum() + mPresenter.payOrderInfoVO.getDepositNum()));
            mRealPayMoneyTv.setText("" +
                    DoubleUtil.round(actualPrice - moneyNum - mPresenter.payOrderInfoVO.getProfitNum(), 2));
        } else {
            // With profit off, a coupon is refused only when the combined savings would push the
            // price below zero.
            if (mPresenter.parseTwoDecimal(actualPrice - moneyNum) < 0) {
                mPresenter.couponsVOList.remove(vo);
                updateCouponsView(vo, true);
                ToastUtil.show("优惠金额已达上限，请重新选择！");
                return;
            }
            mCheapMoneyTv.setText("" + (moneyNum + mPresenter.payOrderInfoVO.getDepositNum()));
            mRealPayMoneyTv.setText("" +
                    DoubleUtil.round(actualPrice - moneyNum, 2));
        }
        // Reached only when the coupon was accepted, so its row shows the saving.
        updateCouponsView(vo, false);
    }

    private void updateProfitMoneyText() {
        // Usable profit is the smaller of the profit and what remains after the coupons: profit 50
        // with 30 left gives 共有50元奖金收益，本次可抵30元.
        double payPrice = mPresenter.payOrderInfoVO.getMinusDepositPrice();
        double moneyNum = 0;
        for (int i=0; i<mPresenter.couponsVOList.size(); i++) {
            QMallCouponVO couponVO = mPresenter.couponsVOList.get(i);
            payPrice = mPresenter.getPayPrice(mPresenter.payOrderInfoVO.getMinusDepositPrice(), couponVO.getCondition(), couponVO.getValue(), couponVO.getUseType());
            moneyNum += mPresenter.parseTwoDecimal(mPresenter.payOrderInfoVO.getMinusDepositPrice() - payPrice);
        }
        double profitNum = mPresenter.payOrderInfoVO.getProfitNum() > (mPresenter.parseTwoDecimal(mPresenter.payOrderInfoVO.getMinusDepositPrice() - moneyNum)) ?
                mPresenter.parseTwoDecimal(mPresenter.payOrderInfoVO.getMinusDepositPrice() - moneyNum) : mPresenter.payOrderInfoVO.getProfitNum();
        mTotalProfitMoneyTv.setText("共有" + DoubleUtil.round(mPresenter.payOrderInfoVO.getProfitNum(), 2) + "元奖金收益，" + "本次可抵" +
                DoubleUtil.round(profitNum, 2) + "元");
    }

    /**
     * 选用优惠券、轻券、活动券、续营券的提醒界面更新
     */
    private void updateCouponsView(QMallCouponVO vo, boolean isCancel) {
        // The bonus text is refreshed first because the coupon set has changed. After that, only
        // this one coupon's saving is worked out for its row.
        updateProfitMoneyText();
        double payPrice = mPresenter.payOrderInfoVO.getMinusDepositPrice();
        double moneyNum = 0;
        payPrice = mPresenter.getPayPrice(mPresenter.payOrderInfoVO.getMinusDepositPrice(), vo.getCondition(), vo.getValue(), vo.getUseType());
        moneyNum = mPresenter.parseTwoDecimal(mPresenter.payOrderInfoVO.getMinusDepositPrice() - payPrice);
        // Type picks the row: 1 is QQ, 2 and 4 the general row, 3 the HD row. Cancelling, or a
        // zero saving, clears the label.
        switch (vo.getType()) {

            case 1: {
                if (!isCancel) {
                    if (moneyNum != 0) {
                        mQQCouponsTv.setText("-" + moneyNum + "元");
                    } else {
                        mQQCouponsTv.setText(null);
                    }
                }else {
                    mQQCouponsTv.setText(null);
                }
                break;
            }
            case 2:
            case 4:{
                if (!isCancel) {
                    if (moneyNum != 0) {
                        mCouponsTv.setText("-" + moneyNum + "元");
                    } else {
                        mCouponsTv.setText(null);
                    }
                }else {
                    mCouponsTv.setText(null);
                }
                break;
            }
            case 3: {
                if (!isCancel) {
                    if (moneyNum != 0) {
                        mHDCouponsTv.setText("-" + moneyNum + "元");
                    } else {
                        mHDCouponsTv.setText(null);
                    }
                }else {
                    mHDCouponsTv.setText(null);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the map entry only when it still points to this instance, so a newer pay screen's
        // entry is kept.
        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) != null) {
            if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) == this) {
                ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
            }
        }
        // Resetting the global flag keeps a pay screen opened later from being blocked by a
        // payment begun here.
        ApplicationEx.isWeixinPaying = false;
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showProgressDialog(String str) {
        super.showProgressDialog();
    }

    @Override
    public void disProgressDialog() {
        dismissProgressDialog();
    }


    /**
     * Listens to the phone field, attached in updateViewData.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = s.toString().trim();
            // Every edit that leaves a valid phone number starts a new coupon lookup through the
            // presenter.
            if (!StringUtils.isEmpty(phone) && Utils.isPhone(phone)) {
                mPresenter.getMsevenCouons(phone);
            }
        }
    };

    @Override
    public boolean onDataUpdate(Object object) {
        // Events are expected to be EventBean. 264 (marked Alipay) sets "Z" and buys; 265 (marked
        // WeChat) sets "W" and buys only when WeChat is installed, otherwise nothing happens. The
        // result is always false.
        EventBean bean = (EventBean) object;
        switch (bean.getType()) {
            case 264: {//支付宝支付
                mPresenter.payType = "Z";
                mPresenter.buyServicePackage();
                break;
            }
            case 265: {//微信支付
                if(PayUtils.isWeixinInstalled(this)) {
                    mPresenter.payType = "W";
                    mPresenter.buyServicePackage();
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public void postDataUpdate(Object object) {

    }

    /**
     * Packs the item, product, order flag, detail origin and clock-in values as extras under fixed
     * keys and opens this screen.
     */
    public static void launchActivity(Context context,String itemId,String productId,String orderFlag,String isFromDetail,boolean isClockIn) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId",itemId);
        bundle.putString("productId",productId);
        bundle.putString("orderFlag",orderFlag);
        bundle.putString("isFromDetail",isFromDetail);
        bundle.putBoolean("isClockIn",isClockIn);
        Utils.jumpUI(context, M7PayActivity.class, bundle);
    }
}
