/*
 * Shows an order confirmation screen for a mall package and turns the user's choices into a
 * purchase request. On init it registers as an observer, creates the presenter and asks it to load
 * the order. The presenter calls back updateViewData, which fills the buyer, package, coupon,
 * profit and delivery sections. Coupons, profit and price are kept together in the presenter's
 * couponsVOList and isUseProfit and in the discount and pay text views, which updateProfit parses
 * back as numbers. Coupon and address picks return through onActivityResult. The pay button opens
 * a payment popup, and the choice comes back as an event to onDataUpdate, which sets payType and
 * calls buyServicePackage.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.presenter.QMallPayViewPresenter;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.view.QMallPayView;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.dialog.SelectStringDataDialog;
import com.callelia.fitness.view.popupwindow.CyDeliveryDescriptionPopupWindow;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Plays four roles at once: the presenter's view (QMallPayView), the click listener for the bound
 * rows, the click listener handed to SelectStringDataDialog, and an observer registered with
 * ClassConcrete from init until onDestroy.
 */
public class QMallPayActivity extends BaseActivity implements View.OnClickListener, QMallPayView, ClassObserver {

// ------------------------------ FIELDS ------------------------------

    private QMallPayViewPresenter mPresenter;
    //错误视图
    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;
    //用户姓名
    @BindView(R.id.pay_user_name_tv)
    TextView mUserNameTv;
    //用户手机号
    @BindView(R.id.pay_user_phone_tv)
    TextView mUserPhoneTv;
    //用户收货地址
    @BindView(R.id.pay_user_address_tv)
    TextView mUserAddressTv;
    //填写个人信息
    @BindView(R.id.fill_userinfo_tv)
    TextView mFillUserInfoTv;
    //个人信息栏
    @BindView(R.id.pay_user_info_layout)
    LinearLayout mUserInfoLayout;
    //协议栏
    @BindView(R.id.agreement_accept_layout)
    LinearLayout mAgreementLayout;
    //地址无效提示
    @BindView(R.id.invalid_address_tv)
    TextView invalidTextView;
    //分红金额
    @BindView(R.id.pay_total_profit_tv)
    TextView mTotalProfitMoneyTv;
    //使用分红开关
    @BindView(R.id.pay_use_profit_switchButton)
    ImageButton mUseProfitSwitchButton;
    //图片模型
    @BindView(R.id.view_img)
    ImageView mPackageImageView;
    //模型名称
    @BindView(R.id.package_name_tv)
    TextView mPackageNameTv;
    //产品价格
    @BindView(R.id.package_price)
    TextView mPackagePriceTv;
    //当前已选规格
    @BindView(R.id.sku_spec_tv)
    TextView mSkuSpeceTv;
    //模型明细
    @BindView(R.id.package_item_all_layout)
    RelativeLayout mPackageItemAllLayout;
    /**
     * Holds at most three inflated item views built by createItemLayout, which empties it on every
     * call before adding children.
     */
    @BindView(R.id.package_item_layout)
    LinearLayout mPackageItemLayout;
    //模型合计价格
    @BindView(R.id.packages_money_tv)
    TextView mPackageMoneyTv;
    //优惠金额
    @BindView(R.id.cheap_money_tv)
    TextView mCheapMoneyTv;
    //合计现金付款
    @BindView(R.id.real_pay_money_tv)
    TextView mRealPayMoneyTv;
    // 优惠券布局
    @BindView(R.id.pay_coupons_layout)
    RelativeLayout mCouponsLayout;
    //优惠券标题
    @BindView(R.id.pay_coupons_count_title_textview)
    TextView mCouponTitleTv;
    //优惠券数量
    @BindView(R.id.pay_coupons_count_textview)
    TextView mPayCouponsCountTv;
    //优惠券省减钱数
    @BindView(R.id.pay_coupons_tv)
    TextView mCouponsTv;
    //特价券布局
    @BindView(R.id.pay_qq_coupons_layout)
    RelativeLayout mQQCouponsLayout;
    //特价券标题
    @BindView(R.id.pay_qq_coupons_title_tv)
    TextView mQQCouponsTitleTv;
    //特价券数量
    @BindView(R.id.pay_qq_count_textview)
    TextView mPayQQCouponsCountTv;
    //特价券省减
    @BindView(R.id.pay_qq_coupons_tv)
    TextView mQQCouponsTv;
    //活动券布局
    @BindView(R.id.pay_hd_coupons_layout)
    RelativeLayout mHDCouponsLayout;
    //活动券标题
    @BindView(R.id.pay_hd_coupons_title_tv)
    TextView mHDCouponsTitleTv;
    //活动券数量
    @BindView(R.id.pay_hd_count_textview)
    TextView mPayHDCouponsCountTv;
    //活动券省减
    @BindView(R.id.pay_hd_coupons_tv)
    TextView mHDCouponsTv;
    //微信布局
    @BindView(R.id.pay_weixin_layout)
    RelativeLayout payWXLayout;
    //微信输入框
    @BindView(R.id.pay_weixin_edittext)
    EditText payWXEdittext;
    //微信按钮
    @BindView(R.id.pay_weixin_button)
    Button payWXBtn;
    //微信提交布局
    @BindView(R.id.pay_weixin_finish_layout)
    LinearLayout payWXFinishLayout;
    //微信已输入
    @BindView(R.id.pay_weixin_finish_textview)
    TextView payWXFinishTextView;
    //微信修改按钮
    @BindView(R.id.pay_weixin_edit_button)
    ImageButton payWXEditBtn;
    //是否使用分红
    boolean isChooseProfit = false;
    //协议勾选区
    @BindView(R.id.checkbox_accept)
    CheckBox mCheckBox;
    //协议文本
    @BindView(R.id.checkbox_accept_tv)
    TextView mAgreementTv;

    /**
     * Made visible only by showCyLayout when campType is 3; the delivery date and receiving time
     * rows inside it are filled from the selection dialog.
     */
    @BindView(R.id.cy_layout)
    LinearLayout mCyLayout;

    /**
     * Keeps its layout text unless the order carries non-empty tips.
     */
    @BindView(R.id.pay_cy_tips_tv)
    TextView mCyTipsTv;

    /**
     * Tapping it opens the selection dialog with type 1; the confirm branch of onClick writes the
     * picked date into mDeliveryTv.
     */
    @BindView(R.id.pay_cy_delivery_date_layout)
    RelativeLayout mDeliveryLayout;

    /**
     * Its current text is passed back as the dialog's default value the next time the dialog
     * opens.
     */
    @BindView(R.id.pay_cy_delivery_date_tv)
    TextView mDeliveryTv;

    /**
     * Tapping it opens the selection dialog with type 2, listing time slots for
     * mPresenter.selectCity.
     */
    @BindView(R.id.pay_cy_receiving_time_layout)
    RelativeLayout mReceivingLayout;

    /**
     * Besides dialog picks, onActivityResult resets it to the first slot of the new city, or
     * clears it when the city has none.
     */
    @BindView(R.id.pay_cy_receiving_time_tv)
    TextView mReceivingTv;
    // 1 配送日期，2 收货时间
    private int cyDateType = 0;

    /**
     * Points at the dialog most recently created by showSelectStringDataDialog; the
     * select_pop_confirm_button branch dismisses it, so that branch runs only after a dialog was
     * shown.
     */
    private SelectStringDataDialog selectStringDataDialog;

// -------------------------- OTHER METHODS --------------------------

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("订单确认");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base init runs first, and init() then works on the @BindView fields.
        super.init(savedInstanceState);
        init();
    }

    private void init() {

        // Pairs with removeObserver in onDestroy; without it the payment choice events handled in
        // onDataUpdate would never reach this screen.
        ClassConcrete.getInstance().addObserver(this);

        // The activity is passed twice, as the context and as the view the presenter calls back
        // into.
        mPresenter = new QMallPayViewPresenter(this, this, applicationEx);

        // The agreement box starts checked, and isAgreementCheck reports its state through the
        // view interface.
        mCheckBox.setChecked(true);

        // isUseProfit is 1 for "profit off" and 0 for "profit on", as updateProfit sets it.
        // Starting at 1 keeps the coupon math in updateCoupons coupon-only until updateProfitView
        // turns profit on.
        mPresenter.isUseProfit = 1;

        // The switch is drawn as off here; updateProfitView redraws it as on when the order has
        // profit to spend.
        mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);

        // Attached before the order loads so that the setText calls in updateViewData also pass
        // through the watcher and update mPresenter.weixin.
        payWXEdittext.addTextChangedListener(watcher);
        //获取订单信息
        mPresenter.getPayOrderInfo();

    }

    /**
     * Called by the presenter with the loaded order. The helpers at the end read
     * mPresenter.payOrderInfoVO rather than this argument, so the presenter must already hold the
     * same order when it calls this. The money rows are reset before coupons, and coupons are
     * applied before profit, because updateProfit(true) adds the profit on top of whatever
     * discount the text views already show.
     */
    @Override
    public void updateViewData(PayOrderInfoVO payOrderInfoVO) {
        // If any of address, name or phone is missing, the "fill in your info" prompt is shown and
        // userInfoVO is not set here. The coupon row handlers check for that and refuse to open.
        if (StringUtils.isEmpty(payOrderInfoVO.getAddress()) || StringUtils.isEmpty(payOrderInfoVO.getUserName()) ||
                StringUtils.isEmpty(payOrderInfoVO.getUserTel())) {
            mFillUserInfoTv.setVisibility(View.VISIBLE);
            mUserInfoLayout.setVisibility(View.GONE);

        } else {

            mFillUserInfoTv.setVisibility(View.GONE);
            mUserInfoLayout.setVisibility(View.VISIBLE);
            // A complete profile is copied into a fresh PayOrderUserInfoVO, the same type that the
            // address picker returns in onActivityResult.
            mPresenter.userInfoVO = new PayOrderUserInfoVO();
            mPresenter.userInfoVO.setUserAddress(payOrderInfoVO.getAddress());
            mPresenter.userInfoVO.setUserName(payOrderInfoVO.getUserName());
            mPresenter.userInfoVO.setUserQq(payOrderInfoVO.getUserQq());
            mPresenter.userInfoVO.setDistrict(payOrderInfoVO.getDistrict());
            mPresenter.userInfoVO.setUserPhone(payOrderInfoVO.getUserTel());

        }

        // isMe picks the agreement title shown here. It also picks the agreementType sent when the
        // agreement row is tapped, and whether the pay button records an analytics event.
        if (mPresenter.isMe) {
            mAgreementTv.setText("我已阅读并同意《轻蜜-体重管理师用户协议》");
        } else {
            mAgreementTv.setText("我已阅读并同意《轻Mall用户协议》");
        }
        // realPrice keeps the list price as a double on the presenter.
        mPresenter.realPrice = Double.valueOf(payOrderInfoVO.getPrice());

        mUserNameTv.setText("姓名：" + payOrderInfoVO.getUserName());
        mUserPhoneTv.setText("电话：" + payOrderInfoVO.getUserTel());
        //营类型 1、3 不显示协议
        if (payOrderInfoVO.getCampType() == 1 || payOrderInfoVO.getCampType() == 3) {
            // campType 1 or 3 hides the agreement row; nothing in this screen shows it again.
            mAgreementLayout.setVisibility(View.GONE);
        }
        // isChat 0 asks for the WeChat ID row. The value from getUserQq is the one used here as
        // the prefilled ID.
        if ( payOrderInfoVO.getIsChat() == 0) {
            payWXLayout.setVisibility(View.VISIBLE);

            mPresenter.weixin = payOrderInfoVO.getUserQq();
            // setText fires the watcher, which overwrites mPresenter.weixin with the trimmed text.
            // By the emptiness check below, weixin therefore already matches the field content.
            payWXEdittext.setText(payOrderInfoVO.getUserQq());
            payWXFinishTextView.setText(payOrderInfoVO.getUserQq());

            // With no stored ID the row opens straight in edit mode, and the confirm button stays
            // disabled until text is typed.
            if (StringUtils.isEmpty(mPresenter.weixin)) {
                editWeixin(true);
            }

        } else {
            payWXLayout.setVisibility(View.GONE);
        }

        // District is comma-separated; commas become spaces for display. For example "A,B,C" with
        // address "X" shows "地址：A B C X".
        if (!StringUtils.isEmpty(payOrderInfoVO.getDistrict()) && payOrderInfoVO.getDistrict().contains(",")) {
            String str = payOrderInfoVO.getDistrict().replace(",", " ");
            mUserAddressTv.setText("地址：" + str + " " + payOrderInfoVO.getAddress());
            String[] s = str.split(",");
        } else {
            mUserAddressTv.setText("地址：" + payOrderInfoVO.getAddress());
        }
        // The second comma-separated part becomes selectCity. For example "A,B,C" gives "B". This
        // city keys the receiving-time lookup and the open-city check in showCyLayout.
        if (mPresenter.userInfoVO != null && !StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict()) && mPresenter.userInfoVO.getDistrict().contains(",")) {

            String[] s = mPresenter.userInfoVO.getDistrict().split(",");
            mPresenter.selectCity = s[1];

        }

        mPackageNameTv.setText(payOrderInfoVO.getCampTypeName());
        mPackagePriceTv.setText("￥" + payOrderInfoVO.getPrice());

        // Spec values are joined with a trailing space each. For example ["Red", "L"] shows "Red L
        // ".
        if (payOrderInfoVO.getSkuSpecList() != null && payOrderInfoVO.getSkuSpecList().size() != 0) {
            String sku = "";
            for (int i = 0; i < payOrderInfoVO.getSkuSpecList().size(); i++) {
                sku = sku + payOrderInfoVO.getSkuSpecList().get(i) + " ";
            }

            mSkuSpeceTv.setText(sku);
        }

        StImageUtils.loadDefault(this, payOrderInfoVO.getCampTypePic(), mPackageImageView);

        // Builds the preview strip from the same item list that the package_item_all_layout click
        // passes to the full inventory screen.
        createItemLayout(mPackageItemLayout, payOrderInfoVO.getServiceItemDto());

        // Resets the money rows to price, discount "0" and pay equal to price. updateProfit later
        // parses these texts with Double.valueOf, so they must hold plain numbers without a
        // currency sign.
        mPackageMoneyTv.setText("￥" + payOrderInfoVO.getPrice());
        mCheapMoneyTv.setText("0");
        mRealPayMoneyTv.setText("" + payOrderInfoVO.getPrice());

        // Runs the preselected coupons from the server through updateCoupons before profit is
        // applied.
        updateAllCouponsView(payOrderInfoVO.getCustomerCouponsNum(), payOrderInfoVO.getChooseCustomerCouponsMap());
        updateProfitView();
        showCyLayout(payOrderInfoVO);
        // Runs last, so the "can offset" figure reflects the coupons chosen just above.
        updateProfitMoneyText();
    }

    /**
     * Rebuilds the item preview. A null or empty list hides the whole section and returns.
     * Otherwise it shows at most the first three items, each sized to a third of the screen width
     * minus 15 dp.
     */
    @SuppressLint("InflateParams")
    private void createItemLayout(LinearLayout linearLayout, List<ServicePackageItemVO> servicePackageItemVOList) {

        linearLayout.removeAllViews();

        if (servicePackageItemVOList == null || servicePackageItemVOList.size() == 0) {
            mPackageItemAllLayout.setVisibility(View.GONE);
            return;
        }
        mPackageItemAllLayout.setVisibility(View.VISIBLE);

        // 动态创建LinearLayout.LayoutParams属性
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // count also counts skipped items, so from the fourth item on each one is skipped, while
        // the loop still walks the whole list.
        int count = 0;
        for (ServicePackageItemVO servicePackageItemVO : servicePackageItemVOList) {
            count++;
            // 最多显示前三项
            if (count > 3) {
                continue;
            }
            // 加载要显示的布局
            View child = LayoutInflater.from(this).inflate(R.layout.qm_view_package_item,
                    null);
            ImageView imageView = child.findViewById(R.id.package_item_img);
            TextView textView = child.findViewById(R.id.package_item_name);

            if (!StringUtils.isEmpty(servicePackageItemVO.getItemPic())) {
                imageView.setVisibility(View.VISIBLE);
                String picUrl = servicePackageItemVO.getItemPic();
                StImageUtils.loadDefault(QMallPayActivity.this, picUrl, imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }

            // Item name and count are rendered as HTML, so the " x N" part is shown in pink. For
            // example "Yoga" with count 2 shows "Yoga x 2".
            textView.setText(Html.fromHtml(servicePackageItemVO.getItemName() + "<font color='#FE5A7D'> x " + servicePackageItemVO.getCount() + "</font>"));

            // One LayoutParams object is shared by every child, and each gets the same width. For
            // example, on a 1080-pixel screen where 15 dp is 45 px, each item is 360 − 45 = 315 px
            // wide.
            linearParams.width = ScreenUtils.getScreenWidth() / 3 - UIUtils.dip2px(QMallPayActivity.this, 15);
            linearLayout.addView(child, linearParams);

        }


    }

    /**
     * Only campType 3 shows the delivery section. Tips replace the layout text only when
     * non-empty. The invalid-address hint follows the presenter's isCyOpenCity, which is consulted
     * after updateViewData has set selectCity.
     */
    private void showCyLayout(PayOrderInfoVO payOrderInfoVO) {
        if (payOrderInfoVO.getCampType() == 3) {
            mCyLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(payOrderInfoVO.getTips())) {
                mCyTipsTv.setText(payOrderInfoVO.getTips());
            }
            if (!mPresenter.isCyOpenCity()) {
                invalidTextView.setVisibility(View.VISIBLE);
            } else {
                invalidTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * If a WeChat order was started (orderNo set, payType "W") and ApplicationEx.coach_order_no is
     * still set when the screen comes back, the payment is reported as failed on the result
     * screen. The global order number and isWeixinPaying flag are then cleared, so the pay
     * button's "paying" guard no longer blocks.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(mPresenter.orderNo) && !StringUtils.isEmpty(mPresenter.payType) && ApplicationEx.coach_order_no != null && mPresenter.payType.equals("W")) {
            BuyServicePackageBackVO buyServicePackageBackVO = new BuyServicePackageBackVO();
            buyServicePackageBackVO.setOrderNum(ApplicationEx.coach_order_no);
            buyServicePackageBackVO.setPayType("weixin");
            buyServicePackageBackVO.setPayResult("fail");
            QMallPayResultActivity.launchActivity(this, buyServicePackageBackVO);

            ApplicationEx.coach_order_no = null;
            ApplicationEx.isWeixinPaying = false;
        }
        // Registers this instance under the pay-activity key; onDestroy clears the key only while
        // it still points at this instance.
        ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, QMallPayActivity.this);
        applicationEx.mBeautyOnLineList.add(this);
    }

    /**
     * ButterKnife routes the listed ids here. select_pop_confirm_button is not in the list; it
     * reaches this method because showSelectStringDataDialog passes this activity as the dialog's
     * listener.
     */
    @OnClick({R.id.pay_user_info_layout, R.id.fill_userinfo_tv,
            R.id.agreement_accept_layout, R.id.pay_coupons_layout,
            R.id.pay_hd_coupons_layout,
            R.id.pay_qq_coupons_layout, R.id.package_item_all_layout, R.id.pay_weixin_button, R.id.pay_weixin_edit_button, R.id.pay_sure_button,
            R.id.pay_cy_delivery_date_layout, R.id.pay_cy_receiving_time_layout, R.id.pay_cy_delivery_date_desc})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each of the three coupon rows checks the same conditions in the same order: order
            // loaded, user info present, district chosen. It then passes the current pick of its
            // kind to the coupon list. Red-packet (HB) and renewal (XY) coupons share this general
            // row.
            case R.id.pay_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if (mPresenter.userInfoVO == null) {
                    ToastUtil.show("请先完善您的个人信息");
                    return;
                }
                if (StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                QMallCouponVO mallCouponVO = null;
                // The loop keeps overwriting, so the last matching entry with a non-empty id wins,
                // not the first.
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        if (mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_HB ||
                                mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_XY) {
                            if (!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())) {
                                mallCouponVO = mPresenter.couponsVOList.get(i);
                            }
                        }
                    }
                }
                MyCouponListActivity.launchActivity(this, MyCouponListActivity.TYPE_YHQ, mPresenter.camptypeid, MyCouponListActivity.MAll_TYPE_YS, mallCouponVO,
                        mPresenter.camptypeid);
            }
            break;
            // Same guard and lookup as the general row, but matches only the QQ coupon type and
            // opens the list as TYPE_DKQ.
            case R.id.pay_qq_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if (mPresenter.userInfoVO == null) {
                    ToastUtil.show("请先完善您的个人信息");
                    return;
                }
                if (StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                QMallCouponVO mallCouponVO = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        if (mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_QQ) {
                            if (!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())) {
                                mallCouponVO = mPresenter.couponsVOList.get(i);
                            }
                        }
                    }
                }
                MyCouponListActivity.launchActivity(this, MyCouponListActivity.TYPE_DKQ, mPresenter.camptypeid, MyCouponListActivity.MAll_TYPE_YS, mallCouponVO,
                        mPresenter.camptypeid);
            }
            break;
            // cyDateType is set inside showSelectStringDataDialog, so the later confirm click
            // knows which row to fill.
            case R.id.pay_cy_delivery_date_layout:
                showSelectStringDataDialog(1);
                break;
            case R.id.pay_cy_receiving_time_layout:
                showSelectStringDataDialog(2);
                break;
            // Same flow for activity (HD) coupons, opened as TYPE_HDQ; only the missing-info
            // message differs.
            case R.id.pay_hd_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if (mPresenter.userInfoVO == null) {
                    ToastUtil.show("请先完善您的收货地址");
                    return;
                }
                if (StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                QMallCouponVO mallCouponVO = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        if (mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_HD) {
                            if (!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())) {
                                mallCouponVO = mPresenter.couponsVOList.get(i);
                            }
                        }
                    }
                }
                MyCouponListActivity.launchActivity(this, MyCouponListActivity.TYPE_HDQ, mPresenter.camptypeid, MyCouponListActivity.MAll_TYPE_YS, mallCouponVO,
                        mPresenter.camptypeid);
            }
            break;
            // The agreement screen picks its text from the agreementType int, chosen by isMe.
            case R.id.agreement_accept_layout: {
                Bundle bundle = new Bundle();
                if (mPresenter.isMe) {
                    bundle.putInt("agreementType", QMallContants.QMallAgreementContants.AGREEMENT_QM);
                } else {
                    bundle.putInt("agreementType", QMallContants.QMallAgreementContants.AGREEMENT_QMALL);
                }
                Utils.jumpUI(this, QMallAgreementActivity.class, false, false, bundle);
            }
            break;
            // Both the empty-info prompt and the filled info row open the address list with the
            // order's city-area map; the chosen address returns under REQUEST_CODE_CHOOSE_ADDRESS.
            case R.id.fill_userinfo_tv:
            case R.id.pay_user_info_layout: {

                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                AddressListManageActivity.launchActivity(QMallPayActivity.this,mPresenter.payOrderInfoVO.getCitysAreaMap());
            }
            break;
            case R.id.package_item_all_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("ServicePackageItemVOList", (Serializable) mPresenter.payOrderInfoVO.getServiceItemDto());
                Utils.jumpUI(this, QMallPackageInventoryListActivity.class, false, false, bundle);
            }
            break;
            // Needs a selected city and a non-empty receivingDesc list before the delivery
            // description popup is shown centred on the screen.
            case R.id.pay_cy_delivery_date_desc:
                if (StringUtils.isEmpty(mPresenter.selectCity)) {
                    ToastUtil.show("请选择您的当前所在城市");
                    return;
                }

                if (mPresenter.payOrderInfoVO.getReceivingDesc() == null || mPresenter.payOrderInfoVO.getReceivingDesc().size() == 0) {
                    ToastUtil.show("暂无配送信息");
                    return;
                }
                CyDeliveryDescriptionPopupWindow cyDeliveryDescriptionPopupWindow = new CyDeliveryDescriptionPopupWindow(QMallPayActivity.this,
                        mPresenter.payOrderInfoVO.getReceivingDesc(), "配送介绍");
                cyDeliveryDescriptionPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                break;
            // The presenter's isCanBuy does the order checks first. isWeixinPaying then blocks a
            // second tap while a WeChat payment is in flight. payType is compared with equals, so
            // it must be non-null here: "Z" opens the popup with option 1, "W" with option 2, and
            // any other value opens nothing. The popup's choice comes back to onDataUpdate.
            case R.id.pay_sure_button: {

                if ( !mPresenter.isCanBuy()){
                    return;
                }
                if (ApplicationEx.isWeixinPaying) {
                    ToastUtil.show("正在支付中...请等候");
                    return;
                }
                if (mPresenter.isMe) {
                    AppAnalytics.sharedInstance().recordEvent("5972ab293ef8b03d48c5899e");
                }

                if (mPresenter.payType.equals("Z")) {
                    PaySelectPopWindow.showPayPopWindow(QMallPayActivity.this, v, 1);

                } else if (mPresenter.payType.equals("W")) {
                    PaySelectPopWindow.showPayPopWindow(QMallPayActivity.this, v, 2);

                }

            }
            break;
            // Confirms the typed WeChat ID after validation in editWeixin(false).
            case R.id.pay_weixin_button: {
                editWeixin(false);
            }
            break;
            // Re-enters edit mode for the WeChat ID.
            case R.id.pay_weixin_edit_button: {
                editWeixin(true);
            }
            break;
            // Confirm from SelectStringDataDialog. The view's tag under this id carries the picked
            // string. cyDateType 1 stores it as the delivery date and 2 as the receiving time,
            // both on the presenter and in the row.
            case R.id.select_pop_confirm_button:
                Object obj = v.getTag(R.id.select_pop_confirm_button);
                String date = obj.toString();
                if (cyDateType == 1) {
                    mPresenter.deliveryDate = date;
                    mDeliveryTv.setText(date);
                } else if (cyDateType == 2) {
                    mPresenter.receivingTime = date;
                    mReceivingTv.setText(date);
                }
                selectStringDataDialog.dismiss();
                break;

        }
    }

    /**
     * Handles results from the coupon list and the address list; any other request code is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On RESULT_OK the returned coupon goes through updateCoupons, which handles toggling
            // off, replacing the same kind and the price limits.
            case MyCouponListActivity.REQUEST_CODE_GETCOUPON: {
                if (resultCode == RESULT_OK) {
                    QMallCouponVO mallCouponVO = (QMallCouponVO) data.getSerializableExtra("couponsVO");
                    updateCoupons(mallCouponVO);

                }
            }
            break;

            // On RESULT_OK the chosen address replaces mPresenter.userInfoVO, and the rows are
            // relabelled in the same format that updateViewData uses.
            case AddressListManageActivity.REQUEST_CODE_CHOOSE_ADDRESS: {
                if (resultCode == RESULT_OK) {
                    PayOrderUserInfoVO userInfoVO = (PayOrderUserInfoVO) data.getSerializableExtra("userInfoVO");
                    mPresenter.userInfoVO = userInfoVO;

                    mUserNameTv.setText(String.format("姓名：%s", userInfoVO.getUserName()));
                    mUserPhoneTv.setText(String.format("电话：%s", userInfoVO.getUserPhone()));

                    if (!StringUtils.isEmpty(userInfoVO.getDistrict()) && userInfoVO.getDistrict().contains(",")) {
                        String str = userInfoVO.getDistrict().replace(",", " ");
                        mUserAddressTv.setText(String.format("地址：%s %s", str, userInfoVO.getUserAddress()));
                    } else {
                        mUserAddressTv.setText(String.format("地址：%s", userInfoVO.getUserAddress()));
                    }
                    // selectCity is recomputed only when the new district has a comma; otherwise
                    // the previous city is kept.
                    if (mPresenter.userInfoVO != null && !StringUtils.isEmpty(userInfoVO.getDistrict()) && userInfoVO.getDistrict().contains(",")) {
                        String[] s = userInfoVO.getDistrict().split(",");
                        mPresenter.selectCity = s[1];
                    }
                    // The receiving time resets to the first slot of the city. For example, slots
                    // ["9-12", "14-18"] select "9-12". A city with no slots clears both the
                    // presenter value and the row.
                    List<String> timeList = mPresenter.payOrderInfoVO.getReceivingTimeByCityMap().get(mPresenter.selectCity);
                    if(timeList!=null && timeList.size()!=0){
                        mPresenter.receivingTime = timeList.get(0);
                        mReceivingTv.setText(timeList.get(0));
                    }else{
                        mPresenter.receivingTime = null;
                        mReceivingTv.setText(null);
                    }

                    // The invalid-address hint is re-evaluated only for campType 3, matching
                    // showCyLayout.
                    if (mPresenter.payOrderInfoVO.getCampType() == 3) {
                        if (!mPresenter.isCyOpenCity()) {
                            invalidTextView.setVisibility(View.VISIBLE);
                        } else {
                            invalidTextView.setVisibility(View.GONE);
                        }
                    }
                    mFillUserInfoTv.setVisibility(View.GONE);
                    mUserInfoLayout.setVisibility(View.VISIBLE);

                    // A non-empty phone on the new address is handed to the presenter's
                    // getMsevenCouons.
                    if (userInfoVO != null && !StringUtils.isEmpty(userInfoVO.getUserPhone())) {
                        mPresenter.getMsevenCouons(userInfoVO.getUserPhone());
                    }
                }
            }
            break;
        }
    }

    /**
     * 更新所有优惠券的功能
     */
    @Override
    public void updateAllCouponsView(Map<Integer, CouponsNumVO> couponsNumVOMap, Map<Integer, QMallCouponVO> mallCouponVOMap) {

        // Clears the selected list first, so each call starts from the server's preselection in
        // mallCouponVOMap, which is re-applied at the end. All three rows are hidden and then
        // shown only for map keys 1 (general), 2 (QQ) and 3 (activity) with a non-null value.
        mPresenter.couponsVOList.clear();

        mCouponsLayout.setVisibility(View.GONE);
        mQQCouponsLayout.setVisibility(View.GONE);
        mHDCouponsLayout.setVisibility(View.GONE);

        for (Map.Entry<Integer, CouponsNumVO> entry : couponsNumVOMap.entrySet()) {
            if (entry.getKey() == 1) {
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO == null) {
                    continue;
                }
                mCouponsLayout.setVisibility(View.VISIBLE);
                // A positive count shows the server name and count. Zero or less shows a fallback
                // title and swaps the count text for the no-coupon icon.
                if (couponsNumVO.getCount() > 0) {
                    mCouponTitleTv.setText("" + couponsNumVO.getName());
                    mPayCouponsCountTv.setText("" + couponsNumVO.getCount());
                } else {
                    mCouponTitleTv.setText("优惠券");
                    mPayCouponsCountTv.setText(null);
                    mPayCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);

                }

            } else if (entry.getKey() == 2) {
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO == null) {
                    continue;
                }
                mQQCouponsLayout.setVisibility(View.VISIBLE);
                if (couponsNumVO.getCount() > 0) {
                    mQQCouponsTitleTv.setText("" + couponsNumVO.getName());
                    mPayQQCouponsCountTv.setText("" + couponsNumVO.getCount());
                } else {
                    if (!StringUtils.isEmpty(couponsNumVO.getName())) {
                        mQQCouponsTitleTv.setText("" + couponsNumVO.getName());
                    } else {
                        mQQCouponsTitleTv.setText("轻券");
                    }

                    mPayQQCouponsCountTv.setText(null);
                    mPayQQCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);

                }
            } else if (entry.getKey() == 3) { //活动券
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO == null) {
                    continue;
                }
                mHDCouponsLayout.setVisibility(View.VISIBLE);
                if (couponsNumVO.getCount() > 0) {
                    mHDCouponsTitleTv.setText("" + couponsNumVO.getName());
                    mPayHDCouponsCountTv.setText("" + couponsNumVO.getCount());
                } else {
                    if (!StringUtils.isEmpty(couponsNumVO.getName())) {
                        mHDCouponsTitleTv.setText("" + couponsNumVO.getName());
                    } else {
                        mHDCouponsTitleTv.setText("活动券");
                    }
                    mPayHDCouponsCountTv.setText(null);
                    mPayHDCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                }
            }
        }

        // Each preselected coupon goes through updateCoupons, so the same condition and limit
        // checks apply as for a user pick; order follows the map's iteration order.
        for (Map.Entry<Integer, QMallCouponVO> entry : mallCouponVOMap.entrySet()) {
            updateCoupons(entry.getValue());
        }
    }

    /**
     * 更新分红相关视图
     */
    private void updateProfitView() {
        // Profit above zero enables the switch, turns it on, applies the profit at once and
        // installs a toggle listener. Otherwise the switch is disabled and stays drawn off, with
        // isUseProfit still 1 from init.
        if (mPresenter.payOrderInfoVO.getProfitNum() > 0) {
            mUseProfitSwitchButton.setEnabled(true);
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
            isChooseProfit = true;

            updateProfit(isChooseProfit);
            // Each tap flips isChooseProfit, redraws the switch and reapplies the totals through
            // updateProfit.
            mUseProfitSwitchButton.setOnClickListener(view -> {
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
        } else {
            mUseProfitSwitchButton.setEnabled(false);
        }
    }

    /**
     * Recomputes discount and pay when profit is switched. Turning profit on builds on the current
     * texts; turning it off recomputes from couponsVOList alone, so it also serves as a reset.
     */
    private void updateProfit(boolean isChooseProfit) {

        if (isChooseProfit) {
            mPresenter.isUseProfit = 0;
            double cheapNum = 0.0;
            double realPayMoney = 0.0;
            // Profit fits when price ≥ shown discount + profit. Example: price 100, discount 20,
            // pay 80, profit 30 gives discount 50 and pay 50. Otherwise discount becomes the full
            // price and realPayMoney stays 0.0. Example: price 100, discount 80, profit 30 gives
            // discount 100 and pay 0.
            if (Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) >= Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum()) {
                cheapNum = (Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum());
                realPayMoney = (Double.valueOf(mRealPayMoneyTv.getText().toString()) - mPresenter.payOrderInfoVO.getProfitNum());
            } else {
                cheapNum = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
            }
            mCheapMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(cheapNum), Integer.valueOf(2)));
            mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(realPayMoney), Integer.valueOf(2)));

        } else {
            // Sums each selected coupon's saving as price minus the presenter's getPayPrice, each
            // rounded to 2 places. Pay is the price minus that sum. Example: price 100 with
            // savings 10 and 5 gives discount 15 and pay 85.0.
            mPresenter.isUseProfit = 1;
            double cheapNum = 0.0;
            for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                QMallCouponVO mallCouponVO_chose = mPresenter.couponsVOList.get(i);
                double payPrice = mPresenter.getPayPrice(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()), mallCouponVO_chose.getCondition(), mallCouponVO_chose.getValue(), mallCouponVO_chose.getUseType());
                double cheap = DoubleUtil.round((Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) - payPrice), 2);
                cheapNum += cheap;

            }
            mCheapMoneyTv.setText("" + cheapNum);
            mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) - cheapNum), Integer.valueOf(2)));

        }

    }

    /**
     * Applies one coupon pick to couponsVOList and the money rows. Picking the same id again
     * removes it, a coupon of the same type replaces the old one, and HB and XY coupons replace
     * each other. Savings are then re-summed. If the price would drop below zero, or below the
     * profit when profit is on, the new coupon is dropped again and the totals are rebuilt.
     * Example with profit on: price 100, 10 off, profit 30 gives discount 40, pay 60.
     */
    public void updateCoupons(final QMallCouponVO mallCouponVO) {
        double priceTotal = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        double cheap = 0.0;

        //折扣券 判断是否满足最低使用价格限制
        if (mallCouponVO.getUseType() == 1 && Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) < mallCouponVO.getCondition()) {
            // Only useType 1 coupons are checked against condition. For example, condition 200 on
            // a price of 150 is refused: the row's saving text is cleared and the list is left
            // unchanged.
            ToastUtil.show("您当前的订单不满足使用该优惠券的条件，请重新选择！");
            updateCouponsView(mallCouponVO, true);
            return;
        }

        //再次选择同一张券则取消；同类型的券只保留一张
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            // A repeated pick removes the entry, then recurses with an id-less, zero-value
            // placeholder of the same type. That pass drops any remaining entry of that type, adds
            // nothing and redraws totals and row text.
            if (mPresenter.couponsVOList.get(i).getId().equals(mallCouponVO.getId())) {
                mPresenter.couponsVOList.remove(i);
                QMallCouponVO placeholder = new QMallCouponVO();
                placeholder.setId(null);
                placeholder.setType(mallCouponVO.getType());
                placeholder.setUseType(mallCouponVO.getUseType());
                placeholder.setValue(0);
                placeholder.setCondition(0);
                updateCoupons(placeholder);
                return;
            } else if (mPresenter.couponsVOList.get(i).getType() == mallCouponVO.getType()) {
                LogUtils.d("===================", "移除掉相同类型的券");
                mPresenter.couponsVOList.remove(i);

                //判断如果是红包或续营 条件存在和想要添加的不一样的 当前券移除掉
            } else if ((mallCouponVO.getType() == QMallCouponVO.COUPONS_TYPE_HB || mallCouponVO.getType() == QMallCouponVO.COUPONS_TYPE_XY) &&
                    (mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_HB || mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_XY)) {
                // HB and XY are mutually exclusive; picking either removes the other kind.
                LogUtils.d("===================", "移除掉上一张红包或续营");
                mPresenter.couponsVOList.remove(i);
            }
        }

        // Placeholders with a null or empty id are never added, which is how the toggle-off pass
        // clears a row.
        if (!StringUtils.isEmpty(mallCouponVO.getId())) {
            mPresenter.couponsVOList.add(mallCouponVO);
        }

        //判断总的优惠金额是否超过总价
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            // Each coupon's saving is computed against the full list price, not against a price
            // already lowered by the other coupons.
            QMallCouponVO mallCouponVO_chose = mPresenter.couponsVOList.get(i);
            double payPrice = mPresenter.getPayPrice(priceTotal, mallCouponVO_chose.getCondition(), mallCouponVO_chose.getValue(), mallCouponVO_chose.getUseType());
            cheap += DoubleUtil.round((priceTotal - payPrice), 2);
        }

        // isUseProfit 0 means profit is switched on.
        if (mPresenter.isUseProfit == 0) {
            //优惠后金额
            double coPrice = priceTotal - cheap;

            // Example: price 100, profit 95 and a new 10-off coupon gives 90 − 95 < 0, so the
            // coupon is removed. updateProfit(false) rewrites the coupon-only totals, and
            // updateProfit(true) then adds the profit on top by reading those texts, so this order
            // is required.
            if (DoubleUtil.round(coPrice, 2) - mPresenter.payOrderInfoVO.getProfitNum() < 0) {
                //移除掉最新的优惠券
                mPresenter.couponsVOList.remove(mallCouponVO);
                updateProfit(false);
                updateProfit(true);
                updateCouponsView(mallCouponVO, true);
                ToastUtil.show("分红金额已足够抵扣，无法使用优惠券！");
                return;
            }
            // Discount shows coupons plus profit, and pay shows the price after coupons minus
            // profit, rounded to 2 places.
            mCheapMoneyTv.setText("" + (cheap + mPresenter.payOrderInfoVO.getProfitNum()));
            mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(coPrice - mPresenter.payOrderInfoVO.getProfitNum()), Integer.valueOf(2)));

        } else {
            //优惠后金额
            double coPrice = priceTotal - cheap;

            // Without profit, only savings that exceed the price are refused, and the totals are
            // rebuilt from the remaining coupons.
            if (DoubleUtil.round(coPrice, 2) < 0) {
                //移除掉最新的优惠券
                mPresenter.couponsVOList.remove(mallCouponVO);
                updateProfit(false);
                updateCouponsView(mallCouponVO, true);
                ToastUtil.show("优惠金额已达上限，请重新选择！");
                return;
            }
            mCheapMoneyTv.setText("" + cheap);
            mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(coPrice), Integer.valueOf(2)));
        }
        // Shows this coupon's own saving on its row.
        updateCouponsView(mallCouponVO, false);
    }

    /**
     * The usable profit is capped at the price left after coupon savings. For example, profit 50
     * with price 100 and savings 70 shows "共有50.0元分红，本次可抵30.0元". The else branch keeps the full
     * profit.
     */
    private void updateProfitMoneyText() {
        double priceTotal = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        double cheap = 0.0;
        //计算已选优惠券的总优惠金额
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            QMallCouponVO mallCouponVO_chose = mPresenter.couponsVOList.get(i);
            double payPrice = mPresenter.getPayPrice(priceTotal, mallCouponVO_chose.getCondition(), mallCouponVO_chose.getValue(), mallCouponVO_chose.getUseType());
            cheap += DoubleUtil.round((priceTotal - payPrice), 2);
        }
        double canJifen = mPresenter.payOrderInfoVO.getProfitNum();
        if (canJifen > DoubleUtil.round(Double.valueOf(priceTotal - cheap), Integer.valueOf(2))) {
            canJifen = DoubleUtil.round(Double.valueOf(priceTotal - cheap), Integer.valueOf(2));
        } else {
            canJifen = mPresenter.payOrderInfoVO.getProfitNum();
        }
        mTotalProfitMoneyTv.setText("共有" + DoubleUtil.round(Double.valueOf(mPresenter.payOrderInfoVO.getProfitNum()), Integer.valueOf(2)) + "元分红，本次可抵" +
                DoubleUtil.round(Double.valueOf(canJifen), Integer.valueOf(2)) + "元");
    }

    /**
     * 更新单张优惠券的抵扣显示
     */
    private void updateCouponsView(QMallCouponVO mallCouponVO, boolean isRemove) {
        // Refreshes the profit line first, because the selected coupon list may just have changed.
        updateProfitMoneyText();
        double priceTotal = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        // The saving of this single coupon, rounded to 2 places. With a zero-value placeholder
        // this is normally 0, which clears the row text.
        double value = DoubleUtil.round((priceTotal - mPresenter.getPayPrice(priceTotal, mallCouponVO.getCondition(), mallCouponVO.getValue(), mallCouponVO.getUseType())), 2);

        // HB and XY both write to mCouponsTv. isRemove or a zero saving clears the row. A saving
        // of 10 shows "-10.0元", because the double is concatenated directly.
        switch (mallCouponVO.getType()) {
            case QMallCouponVO.COUPONS_TYPE_QQ: {
                if (isRemove) {
                    mQQCouponsTv.setText(null);
                } else {
                    if (value != 0) {
                        mQQCouponsTv.setText("-" + value + "元");
                    } else {
                        mQQCouponsTv.setText(null);
                    }
                }
            }
            break;
            case QMallCouponVO.COUPONS_TYPE_HB: {
                if (isRemove) {
                    mCouponsTv.setText(null);
                } else {
                    if (value != 0) {
                        mCouponsTv.setText("-" + value + "元");
                    } else {
                        mCouponsTv.setText(null);
                    }
                }
            }
            break;
            case QMallCouponVO.COUPONS_TYPE_HD: {
                if (isRemove) {
                    mHDCouponsTv.setText(null);
                } else {
                    if (value != 0) {
                        mHDCouponsTv.setText("-" + value + "元");
                    } else {
                        mHDCouponsTv.setText(null);
                    }
                }
            }
            break;
            case QMallCouponVO.COUPONS_TYPE_XY: {
                if (isRemove) {
                    mCouponsTv.setText(null);
                } else {
                    if (value != 0) {
                        mCouponsTv.setText("-" + value + "元");
                    } else {
                        mCouponsTv.setText(null);
                    }
                }
            }
            break;
        }

    }

    /**
     * true switches to edit mode, enabling the confirm button only for non-blank text, focusing
     * the field and showing the keyboard. false validates and commits the ID.
     */
    public void editWeixin(boolean isEdit) {

        if (isEdit) {
            if (!StringUtils.isEmpty(payWXEdittext.getText().toString().trim())) {
                payWXBtn.setEnabled(true);
                payWXBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);

            } else {
                payWXBtn.setEnabled(false);
                payWXBtn.setBackgroundResource(com.alveren.stcore.R.color.divider_gray);
            }
            payWXEdittext.setVisibility(View.VISIBLE);
            payWXFinishLayout.setVisibility(View.GONE);
            payWXBtn.setVisibility(View.VISIBLE);
            payWXEditBtn.setVisibility(View.GONE);
            payWXEdittext.setFocusable(true);
            payWXEdittext.setFocusableInTouchMode(true);
            payWXEdittext.requestFocus();

            // The cursor is placed at the length of mPresenter.weixin, which the watcher keeps
            // equal to the trimmed field text.
            payWXEdittext.setSelection(mPresenter.weixin.length());
            //软键盘
            Utils.showInput(this);
        } else {
            // The trimmed ID must be non-empty, contain no Chinese characters and be at most 20
            // characters; a 21-character ID is refused. Any failure shows a toast and leaves the
            // field in edit mode.
            String weixinStr = payWXEdittext.getText().toString().trim();
            if (StringUtils.isEmpty(weixinStr)) {
                ToastUtil.show("为保证服务人员准确联系，请输入收货人微信号");
                return;
            }
            if (Utils.isContainChinese(weixinStr)) {
                ToastUtil.show("微信号不能包含中文，请重新输入");
                return;
            }
            if (weixinStr.trim().length() > 20) {
                ToastUtil.show("微信号过长，请重新输入");
                return;
            }

            payWXEdittext.setVisibility(View.GONE);
            payWXFinishLayout.setVisibility(View.VISIBLE);
            payWXBtn.setVisibility(View.GONE);
            payWXEditBtn.setVisibility(View.VISIBLE);
            // The committed ID is stored on the presenter and shown in the read-only row before
            // the keyboard is hidden.
            mPresenter.weixin = payWXEdittext.getText().toString().trim();
            payWXFinishTextView.setText(mPresenter.weixin);

            Utils.hideInput(QMallPayActivity.this, payWXEdittext);
        }
    }

    /**
     * Keeps mPresenter.weixin equal to the trimmed field text on every change. The button check
     * uses the untrimmed text, so spaces alone enable the button, while editWeixin(false) still
     * refuses them as empty.
     */
    private TextWatcher watcher = new TextWatcher() {
        // Only afterTextChanged does work; the other two callbacks exist because TextWatcher
        // requires them.
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.weixin = editable.toString().trim();
            if (!StringUtils.isEmpty(editable.toString())) {
                payWXBtn.setEnabled(true);
                payWXBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            } else {
                payWXBtn.setEnabled(false);
                payWXBtn.setBackgroundResource(com.alveren.stcore.R.color.divider_gray);
            }
        }
    };

    /**
     * cyDateType is recorded first so the confirm click writes to the right row. Type 1 lists the
     * order's delivery dates; type 2 lists the receiving slots of selectCity. The current row text
     * is passed as the default selection, and this activity is passed as the click listener.
     */
    private void showSelectStringDataDialog(int type) {
        cyDateType = type;
        String title = "";
        String[] datas = null;
        String default_value = "";
        if (type == 1) {
            title = "选择配送日期";
            if (mPresenter.payOrderInfoVO.getDeliveryDate() != null) {
                default_value = mDeliveryTv.getText().toString();
                datas = new String[mPresenter.payOrderInfoVO.getDeliveryDate().size()];
                for (int i = 0; i < mPresenter.payOrderInfoVO.getDeliveryDate().size(); i++) {
                    datas[i] = mPresenter.payOrderInfoVO.getDeliveryDate().get(i);
                }
            }
        } else if (type == 2) {
            title = "选择每日收货时段";
            String city = mPresenter.selectCity;

            if (!StringUtils.isEmpty(city)) {
                List<String> timeList = mPresenter.payOrderInfoVO.getReceivingTimeByCityMap().get(city);
                if (timeList != null) {
                    default_value = mReceivingTv.getText().toString();
                    datas = new String[timeList.size()];
                    for (int i = 0; i < timeList.size(); i++) {
                        datas[i] = timeList.get(i);
                    }
                }
            }
        }
        // With no options, the toast depends only on whether a city is chosen. Type 1 with a city
        // but an empty or missing date list therefore reports the area as not served.
        if (datas == null || datas.length == 0) {
            if (StringUtils.isEmpty(mPresenter.selectCity)) {
                ToastUtil.show("请先选择您的所在城市！");
            } else {
                ToastUtil.show("您所在的地区尚未开通配送服务");
            }
        } else {
            selectStringDataDialog = new SelectStringDataDialog(this, title, datas, default_value, this);
            selectStringDataDialog.show();
        }

    }

    /**
     * Clears the shared activity slot only while it still points at this instance, so a newer pay
     * screen stays registered. Also clears the global success text and redirect, and unregisters
     * the observer added in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) == QMallPayActivity.this) {
            ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
        }
        ApplicationEx.successText = null;
        ApplicationEx.successRedirectUri = null;

        ClassConcrete.getInstance().removeObserver(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_pay;
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    /**
     * The message is ignored; the base dialog is shown without text.
     */
    @Override
    public void showProgressDialog(String message) {
        super.showProgressDialog();
    }

    @Override
    public void disProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public boolean isAgreementCheck() {

        return mCheckBox.isChecked();
    }

// --------------------- Interface ClassObserver ---------------------

    @Override
    public void postDataUpdate(Object data) {

    }

    /**
     * Every object posted through ClassConcrete is cast to EventBean without a check. Per the
     * comments, 264 selects Alipay ("Z") and 265 WeChat ("W"), the latter only if WeChat is
     * installed. payType is set before buyServicePackage so the presenter and onResume see it.
     * Always returns false.
     */
    @Override
    public boolean onDataUpdate(Object data) {

        switch (((EventBean) data).getType()) {
            //支付宝支付
            case 264:
                mPresenter.payType = "Z";
                mPresenter.buyServicePackage();
                break;
            //微信支付
            case 265:
                if (PayUtils.isWeixinInstalled(this)) {
                    mPresenter.payType = "W";
                    mPresenter.buyServicePackage();
                }
                break;
        }
        return false;
    }

    /**
     * Packs the purchase ids and flags into a bundle under fixed string keys and starts this
     * screen; the receiving side must read the same keys.
     */
    public static void launchActivity(Context context, String camptypeid, String camprecruitid, String body, boolean isMe, int itemType) {
        Bundle bundle = new Bundle();
        bundle.putString("camptypeid", camptypeid);
        bundle.putString("camprecruitid", camprecruitid);
        bundle.putString("body", body);
        bundle.putBoolean("isMe", isMe);
        bundle.putInt("itemType", itemType);
        Utils.jumpUI(context, QMallPayActivity.class, bundle);
    }
}
