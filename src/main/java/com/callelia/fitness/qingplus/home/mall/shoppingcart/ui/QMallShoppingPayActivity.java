/*
 * Shows the order-confirmation screen for mall goods and turns the loaded order into recipient,
 * item, delivery-fee, coupon and profit-offset views before payment. Loading starts in init(), and
 * the presenter's view callback updateViewData draws everything. The coupon and address screens
 * report back through onActivityResult, and an address change triggers a carriage request that
 * redraws the screen. Money texts are recomputed from the presenter's shared fields
 * (couponsVOList, payOrderInfoVO, isUseProfit) whenever a coupon, the address or the profit switch
 * changes. Payment starts from a popup, and the chosen pay type comes back as an EventBean through
 * the ClassConcrete observer registration held between init() and onDestroy().
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.qmall.remote.QMallService;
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
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.presenter.QMallShoppingPayViewPresenter;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.view.QMallShoppingPayView;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShopItemListVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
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
import com.callelia.fitness.view.popupwindow.CyDeliveryDescriptionPopupWindow;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class QMallShoppingPayActivity extends BaseActivity implements View.OnClickListener, QMallShoppingPayView, ClassObserver {

    /**
     * Created in init(), and nearly every handler here dereferences it, so no view callback may
     * run before init(). It owns the shared order state: payOrderInfoVO, userInfoVO,
     * couponsVOList, isUseProfit, identity, weixin and payType.
     */
    private QMallShoppingPayViewPresenter mPresenter;

    @BindView(R.id.pay_user_address_tv)
    TextView mUserAddressTv;
    @BindView(R.id.fill_userinfo_tv)
    TextView mFillUserInfoTv;
    @BindView(R.id.pay_user_info_layout)
    LinearLayout mUserInfoLayout;
    @BindView(R.id.pay_user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.pay_user_phone_tv)
    TextView mUserPhoneTv;
    @BindView(R.id.packages_money_tv)
    TextView mPackageMoneyTv;
    @BindView(R.id.cheap_money_tv)
    TextView mCheapMoneyTv;
    @BindView(R.id.real_pay_money_tv)
    TextView mRealPayMoneyTv;

    @BindView(R.id.pay_coupons_count_title_textview)
    TextView mCouponTitleTv;
    @BindView(R.id.pay_coupons_count_textview)
    TextView mPayCouponsCountTv;
    @BindView(R.id.pay_coupons_tv)
    TextView mCouponsTv;
    @BindView(R.id.pay_coupons_layout)
    RelativeLayout mCouponsLayout;

    @BindView(R.id.pay_hd_coupons_title_tv)
    TextView mHDCouponsTitleTv;
    @BindView(R.id.pay_hd_count_textview)
    TextView mPayHDCouponsCountTv;
    @BindView(R.id.pay_hd_coupons_tv)
    TextView mHDCouponsTv;
    @BindView(R.id.pay_hd_coupons_layout)
    RelativeLayout mHDCouponsLayout;

    @BindView(R.id.pay_qq_coupons_title_tv)
    TextView mQQCouponsTitleTv;
    @BindView(R.id.pay_qq_count_textview)
    TextView mPayQQCouponsCountTv;
    @BindView(R.id.pay_qq_coupons_tv)
    TextView mQQCouponsTv;
    @BindView(R.id.pay_qq_coupons_layout)
    RelativeLayout mQQCouponsLayout;

    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;
    @BindView(R.id.pay_use_profit_switchButton)
    ImageButton mUseProfitSwitchButton;
    /**
     * Tracks whether the profit switch is on. updateProfitView sets it to true whenever profitNum
     * is positive, and the switch's click listener flips it.
     */
    boolean isChooseProfit = false;
    @BindView(R.id.pay_total_profit_tv)
    TextView mTotalProfitMoneyTv;

    @BindView(R.id.single_shop_img_imageview)
    ImageView singleShopIv;
    @BindView(R.id.single_shop_layout)
    RelativeLayout singleShopLayoutLayout;
    @BindView(R.id.single_shop_type_tv)
    TextView singleShopTypeTv;
    @BindView(R.id.single_shop_name_tv)
    TextView singleShopNameTv;
    @BindView(R.id.single_shop_count_textview)
    TextView singleShopCountTv;
    @BindView(R.id.single_shop_price_tv)
    TextView singleShopPriceTv;
    @BindView(R.id.single_shop_specifications_textview)
    TextView singleShopSpecificationsTv;

    @BindView(R.id.package_item_layout)
    LinearLayout mPackageItemLayout;
    @BindView(R.id.shopping_count_textview)
    TextView mShoppingCountTv;
    @BindView(R.id.package_item_all_layout)
    RelativeLayout mPackageItemAllLayout;

    @BindView(R.id.deliveryPrice_tv)
    TextView deliveryPriceTv;
    @BindView(R.id.deliveryPriceDesc_iv)
    ImageView deliveryPriceDescIv;
    @BindView(R.id.deliveryPriceDesc_tv)
    TextView deliveryPriceDescTv;

    @BindView(R.id.pay_idn_layout)
    RelativeLayout payIdnLayout;
    @BindView(R.id.pay_idn_edittext)
    EditText payIdnEdittext;
    @BindView(R.id.pay_idn_edit_button)
    ImageButton payIdnEditBtn;
    @BindView(R.id.pay_idn_finish_layout)
    LinearLayout payIdnFinishLayout;
    @BindView(R.id.pay_idn_finish_textview)
    TextView payIdnFinishTextView;
    @BindView(R.id.pay_idn_button)
    Button payIdnBtn;

    @BindView(R.id.pay_weixin_layout)
    RelativeLayout payWXLayout;
    @BindView(R.id.pay_weixin_edittext)
    EditText payWXEdittext;
    @BindView(R.id.pay_weixin_edit_button)
    ImageButton payWXEditBtn;
    @BindView(R.id.pay_weixin_finish_layout)
    LinearLayout payWXFinishLayout;
    @BindView(R.id.pay_weixin_finish_textview)
    TextView payWXFinishTextView;
    @BindView(R.id.pay_weixin_button)
    Button payWXBtn;

    /**
     * Injected in init(Bundle) before anything else runs. It is only used by getCarriage to
     * re-price delivery.
     */
    @Inject
    QMallService qMallService;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("订单确认");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to happen before init(), because later address changes call getCarriage on
        // qMallService.
        getActivityComponent().inject(this);
        init();
    }

    private void init() {

        // Registers for EventBean updates so onDataUpdate can receive the chosen payment method.
        // onDestroy removes the registration.
        ClassConcrete.getInstance().addObserver(this);

        mPresenter = new QMallShoppingPayViewPresenter(this, this, applicationEx);
        // isUseProfit 1 means profit is not applied and 0 means it is, as updateProfit shows. The
        // screen therefore starts with the switch drawn locked.
        mPresenter.isUseProfit = 1;

        mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);

        // The watchers mirror every edit into mPresenter.identity and mPresenter.weixin, so the
        // presenter always sees the typed text even before confirmation.
        payIdnEdittext.addTextChangedListener(idnWatcher);
        payWXEdittext.addTextChangedListener(wxWatcher);

        // The screen stays mostly empty until the view callback updateViewData is handed the order
        // info.
        mPresenter.getPayOrderInfo();
    }

    /**
     * Draws the whole screen from vo and can run more than once, because getCarriage calls it
     * again with the repriced order. The money helpers it calls at the end read
     * mPresenter.payOrderInfoVO rather than vo, so both are expected to describe the same order.
     */
    @Override
    public void updateViewData(ShoppingPayOrderInfoVO vo) {

        // If any of address, name or phone is empty, the fill-in prompt is shown and userInfoVO is
        // left untouched. The coupon rows refuse to open while userInfoVO is null or has no
        // district.
        if (StringUtils.isEmpty(vo.getAddress()) || StringUtils.isEmpty(vo.getUserName()) || StringUtils.isEmpty(vo.getUserTel())) {
            mFillUserInfoTv.setVisibility(View.VISIBLE);
            mUserInfoLayout.setVisibility(View.GONE);
        } else {
            mFillUserInfoTv.setVisibility(View.GONE);
            mUserInfoLayout.setVisibility(View.VISIBLE);

            // A fresh userInfoVO is built from the order so the coupon handlers and the presenter
            // have the recipient's district and phone.
            mPresenter.userInfoVO = new PayOrderUserInfoVO();
            mPresenter.userInfoVO.setUserAddress(vo.getAddress());
            mPresenter.userInfoVO.setUserName(vo.getUserName());
            mPresenter.userInfoVO.setUserQq(vo.getUserQq());
            mPresenter.userInfoVO.setDistrict(vo.getDistrict());
            mPresenter.userInfoVO.setUserPhone(vo.getUserTel());
        }
        // The price arrives as a string and is parsed here. The delivery price is already numeric.
        mPresenter.realPrice = Double.valueOf(vo.getPrice());
        mPresenter.deliveryPrice = vo.getDeliveryPrice();
        mUserNameTv.setText("姓名：" + vo.getUserName());
        mUserPhoneTv.setText("电话：" + vo.getUserTel());
        // The district is stored comma-separated. For example, "A,B,C" is shown as "A B C"
        // followed by the street address.
        if (!StringUtils.isEmpty(vo.getDistrict()) && vo.getDistrict().contains(",")) {
            String district = vo.getDistrict().replace(",", " ");
            mUserAddressTv.setText("地址：" + district + " " + vo.getAddress());
        } else {
            mUserAddressTv.setText("地址：" + vo.getAddress());
        }
        // selectCity takes the second comma-separated part, so a district of "A,B,C" gives "B".
        if (mPresenter.userInfoVO != null && !StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict()) && mPresenter.userInfoVO.getDistrict().contains(",")) {
            String[] str = mPresenter.userInfoVO.getDistrict().split(",");
            mPresenter.selectCity = str[1];
        }

        // An isChat of 0 shows the chat-ID row prefilled from userQq, with null becoming empty.
        // When that value is empty, the row opens straight into edit mode with the keyboard up.
        if (vo.getIsChat() == 0) {
            payWXLayout.setVisibility(View.VISIBLE);
            mPresenter.weixin = vo.getUserQq() == null ? "" : vo.getUserQq();
            payWXEdittext.setText(mPresenter.weixin);
            payWXFinishTextView.setText(mPresenter.weixin);
            if (StringUtils.isEmpty(mPresenter.weixin)) {
                editWeixin(true);
            }
        } else {
            payWXLayout.setVisibility(View.GONE);
        }

        // The item block is rebuilt on every redraw; see createItemLayout.
        createItemLayout(mPackageItemLayout, vo.getShopItemList());

        // These are provisional figures before coupons and profit are applied. For example, a
        // price of "100" and delivery of 10 give a package amount of 100 and a payable of 110,
        // both rounded to two places. updateAllCouponsView and updateProfitMoneyText then
        // overwrite the discount and payable texts.
        mPackageMoneyTv.setText("￥" + DoubleUtil.round(Double.valueOf(vo.getPrice()), 2));
        mCheapMoneyTv.setText("0");
        mRealPayMoneyTv.setText(DoubleUtil.round(Double.valueOf(vo.getPrice()) + vo.getDeliveryPrice(), 2) + "");

        deliveryPriceTv.setText("￥" + vo.getDeliveryPrice());
        deliveryPriceDescTv.setText(vo.getDeliveryPriceDesc() + "");
        // The info icon shows only when there are receiving descriptions, which is the same
        // condition the icon's click handler checks before opening the popup.
        if (vo.getReceivingDesc() == null || vo.getReceivingDesc().size() == 0) {
            deliveryPriceDescIv.setVisibility(View.GONE);
        } else {
            deliveryPriceDescIv.setVisibility(View.VISIBLE);
        }

        // An outSeaType of 1 requires an identity number. A known value goes straight to the
        // masked read-only display: characters 0–3, ten asterisks, then characters 14–17, so an
        // 18-character value keeps its first four and last four characters.
        if (vo.getOutSeaType() == 1) {// 跨境订单
            payIdnLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(vo.getIdentity())) {
                payIdnEdittext.setText(vo.getIdentity());
                mPresenter.identity = vo.getIdentity();
                payIdnFinishTextView.setText(mPresenter.identity.substring(0, 4) + "**********" + mPresenter.identity.substring(14, 18));
                payIdnEdittext.setVisibility(View.GONE);
                payIdnFinishLayout.setVisibility(View.VISIBLE);
                payIdnEditBtn.setVisibility(View.VISIBLE);
                payIdnBtn.setVisibility(View.GONE);
            } else {
                // With no stored identity, confirming is possible only once the field holds at
                // least 18 trimmed characters, which is the same rule idnWatcher applies while
                // typing.
                if (payIdnEdittext.getText().toString().trim().length() >= 18) {
                    payIdnBtn.setEnabled(true);
                    payIdnBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
                } else {
                    payIdnBtn.setEnabled(false);
                    payIdnBtn.setBackgroundResource(com.alveren.stcore.R.color.divider_gray);
                }
                payIdnEdittext.setVisibility(View.VISIBLE);
                payIdnFinishLayout.setVisibility(View.GONE);
                payIdnEditBtn.setVisibility(View.GONE);
                payIdnBtn.setVisibility(View.VISIBLE);
            }
        } else {
            payIdnLayout.setVisibility(View.GONE);
        }

        // The coupon rows must be refreshed first, because updateAllCouponsView rebuilds
        // couponsVOList, and updateProfitMoneyText sums that list for the final discount and
        // payable texts.
        updateAllCouponsView(vo.getCustomerCouponsNum(), vo.getChooseCustomerCouponsMap());
        updateProfitMoneyText();
    }

    /**
     * Empty or null lists hide the whole item block. Exactly one item fills the single-item row
     * with image, badge, name, count, price and specifications. Two or more items show up to three
     * thumbnails plus a total piece count.
     */
    @SuppressLint("InflateParams")
    private void createItemLayout(LinearLayout linearLayout, final List<ShopItemListVO> itemListVOs) {
        // Thumbnails from an earlier redraw are cleared first, since updateViewData can run again
        // after the delivery price changes.
        linearLayout.removeAllViews();
        if (itemListVOs == null || itemListVOs.size() == 0) {
            mPackageItemAllLayout.setVisibility(View.GONE);
        } else {
            if (itemListVOs.size() == 1) {
                singleShopLayoutLayout.setVisibility(View.VISIBLE);
                final ShopItemListVO tag = itemListVOs.get(0);
                StImageUtils.loadDefault(this, tag.getIconUrl(), singleShopIv);
                // Type 0 shows no badge, and types 1 and 2 show the flash-sale and group-buy
                // labels.
                if (tag.getItemType() == 0) {
                    singleShopTypeTv.setVisibility(View.GONE);
                } else {
                    singleShopTypeTv.setVisibility(View.VISIBLE);
                    if (tag.getItemType() == 1) {
                        singleShopTypeTv.setText("秒杀");
                    } else if (tag.getItemType() == 2) {
                        singleShopTypeTv.setText("拼团");
                    }
                }
                singleShopNameTv.setText(tag.getItemName() + "");
                singleShopCountTv.setText("x" + tag.getCount());
                singleShopPriceTv.setText("￥" + tag.getPrice());
                if (ObjectUtils.isEmpty(tag.getAttributes())) {
                    singleShopSpecificationsTv.setText(null);
                } else {
                    // Attributes are joined with no separator and the final character is dropped,
                    // so "a," and "b," become "a,b".
                    String goodsSpecificationStr = "";
                    for (int i = 0; i < tag.getAttributes().size(); i++) {
                        goodsSpecificationStr += tag.getAttributes().get(i);
                    }
                    singleShopSpecificationsTv.setText(goodsSpecificationStr.substring(0, goodsSpecificationStr.length() - 1) + "");
                }
            } else {
                singleShopLayoutLayout.setVisibility(View.GONE);
                mPackageItemAllLayout.setVisibility(View.VISIBLE);

                // i limits the thumbnails to the first three items, while count adds up the
                // quantities of every item. For example, counts of 1, 2, 1, 1 and 3 give three
                // thumbnails and a total of 8 pieces.
                int count = 0;
                int i = 0;
                for (final ShopItemListVO tag : itemListVOs) {
                    i++;
                    if (i <= 3) {
                        LayoutInflater mInflater = LayoutInflater.from(this);
                        View view = mInflater.inflate(R.layout.qm_view_shopping_item, null);
                        ImageView imageView = view.findViewById(R.id.package_item_img);
                        if (!StringUtils.isEmpty(tag.getIconUrl())) {
                            StImageUtils.loadDefault(this, tag.getIconUrl(), imageView);
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Each thumbnail is a third of the screen width minus 45dp.
                        params.width = ScreenUtils.getScreenWidth() / 3 - UIUtils.dip2px(this , 45.0F);
                        linearLayout.addView(view,params);
                    }
                    count += tag.getCount();
                }
                mShoppingCountTv.setText("共" + count + "件");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_shopping_pay;
    }

    /**
     * Each resume stores this activity under the pay-activity key in the app-wide map and adds it
     * to mBeautyOnLineList. When an order number and pay type already exist and
     * ApplicationEx.coach_order_no is still set on return, the "W" payment is treated as not
     * completed.
     */
    @Override
    public void onResume() {
        super.onResume();
        ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, this);
        if (!StringUtils.isEmpty(mPresenter.orderNo) && !StringUtils.isEmpty(mPresenter.payType)) {
            if (ApplicationEx.coach_order_no != null) {
                // For the "W" pay type, the fail result screen is opened for the pending order,
                // and the static order number and paying flag are then cleared so a later resume
                // does not open it again.
                if (mPresenter.payType.equals("W")) {
                    BuyServicePackageBackVO vo = new BuyServicePackageBackVO();
                    vo.setOrderNum(ApplicationEx.coach_order_no);
                    vo.setPayResult("fail");
                    vo.setType(ApplicationEx.campType);
                    vo.setPayType("weixin");
                    QMallPayResultActivity.launchActivity(this, vo);
                    ApplicationEx.coach_order_no = null;
                    ApplicationEx.isWeixinPaying = false;
                }
            }
        }
        applicationEx.mBeautyOnLineList.add(this);
    }

    /**
     * Every row except the delivery-info icon and the identity and chat-ID buttons refuses to act
     * until payOrderInfoVO has loaded, showing a wait toast instead.
     */
    @OnClick({R.id.package_item_all_layout, R.id.pay_coupons_layout, R.id.pay_hd_coupons_layout, R.id.pay_qq_coupons_layout, R.id.deliveryPriceDesc_iv,
            R.id.fill_userinfo_tv, R.id.pay_user_info_layout, R.id.pay_sure_button, R.id.pay_idn_button, R.id.pay_idn_edit_button, R.id.pay_weixin_button, R.id.pay_weixin_edit_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The popup opens only when there are receiving descriptions to list.
            case R.id.deliveryPriceDesc_iv://查看运费说明
                if (mPresenter.payOrderInfoVO.getReceivingDesc() != null && mPresenter.payOrderInfoVO.getReceivingDesc().size() != 0) {
                    CyDeliveryDescriptionPopupWindow mPopupWindow = new CyDeliveryDescriptionPopupWindow(this, mPresenter.payOrderInfoVO.getReceivingDesc(), "运费说明");
                    mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.fill_userinfo_tv:// 填写收货人信息
            case R.id.pay_user_info_layout:// 填写收货人信息
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                // The chosen address comes back in onActivityResult under
                // REQUEST_CODE_CHOOSE_ADDRESS.
                AddressListManageActivity.launchActivity(this, null);
                break;
            case R.id.package_item_all_layout://点击商品数量
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                Bundle bundle = new Bundle();
                // The item list is passed whole to the full item-list screen. The cast requires
                // the list object to be Serializable.
                bundle.putSerializable("ShopItemListVO", (Serializable) mPresenter.payOrderInfoVO.getShopItemList());
                Utils.jumpUI(this, QMallShopItemListActivity.class, false, false, bundle);
                break;
            case R.id.pay_coupons_layout:// 优惠券
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                // All three coupon rows need a recipient with a district before the coupon list
                // can open.
                if (mPresenter.userInfoVO == null) {
                    ToastUtil.show("请先完善您的收货地址");
                    return;
                } else if (StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先完善您的收货地址");
                    return;
                }
                // Looks for the currently chosen red-packet or renewal coupon with a non-empty id
                // so the list can show it as selected. If there are several, the last match wins,
                // and null means nothing is preselected.
                QMallCouponVO coupons = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        if (mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_HB || mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_XY) {//2：优惠券type 4:续营券
                            if (!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId()))
                                coupons = mPresenter.couponsVOList.get(i);
                        }
                    }
                }
                // The selection made on this list returns through onActivityResult under
                // REQUEST_CODE_GETCOUPON.
                MyCouponListActivity.launchActivity(this, MyCouponListActivity.TYPE_YHQ, "", MyCouponListActivity.MAll_TYPE_QYX, coupons, mPresenter.itemIds);
                break;
            case R.id.pay_hd_coupons_layout:// 活动券
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if (mPresenter.userInfoVO == null) {
                    ToastUtil.show("请先完善您的收货地址");
                    return;
                } else if (StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                // The same preselection is done for the activity-coupon slot, which holds only
                // COUPONS_TYPE_HD.
                QMallCouponVO couponsHD = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        if (mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_HD) {//3：活动券
                            if (!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId()))
                                couponsHD = mPresenter.couponsVOList.get(i);
                        }

                    }
                }
                MyCouponListActivity.launchActivity(this, MyCouponListActivity.TYPE_HDQ, "", MyCouponListActivity.MAll_TYPE_QYX, couponsHD, mPresenter.itemIds);
                break;
            case R.id.pay_qq_coupons_layout:// 轻券
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if (mPresenter.userInfoVO == null) {
                    ToastUtil.show("请先完善您的收货地址");
                    return;
                } else if (StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                // The same preselection is done for the COUPONS_TYPE_QQ slot.
                QMallCouponVO couponsQQ = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        if (mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_QQ) {//1：轻券
                            if (!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId()))
                                couponsQQ = mPresenter.couponsVOList.get(i);
                        }
                    }
                }
                MyCouponListActivity.launchActivity(this, MyCouponListActivity.TYPE_DKQ, "", MyCouponListActivity.MAll_TYPE_QYX, couponsQQ, mPresenter.itemIds);
                break;

            // Confirming validates the identity number and switches to the masked view, while
            // editing reopens the field. The chat-ID buttons below follow the same pattern through
            // editWeixin.
            case R.id.pay_idn_button:// 确认填写的身份证号码
                editIdn(false);
                break;
            case R.id.pay_idn_edit_button:// 编辑身份证号码
                editIdn(true);
                break;
            case R.id.pay_weixin_button:// 确认填写的微信号
                editWeixin(false);
                break;
            case R.id.pay_weixin_edit_button:// 编辑微信号
                editWeixin(true);
                break;
            case R.id.pay_sure_button:// 确认支付
                // isCanBuy runs the presenter's pre-submit checks, and the static paying flag
                // blocks a second attempt while one is in progress. payType must already be set,
                // because equals is called on it. "Z" opens the popup in mode 1, "W" opens it in
                // mode 2, and any other value does nothing.
                if (!mPresenter.isCanBuy())//执行提交之前的判断
                    return;
                if (ApplicationEx.isWeixinPaying) {
                    ToastUtil.show("正在支付中...请等候");
                    return;
                }
                if (mPresenter.payType.equals("Z")) {
                    PaySelectPopWindow.showPayPopWindow(this, view, 1);
                } else if (mPresenter.payType.equals("W")) {
                    PaySelectPopWindow.showPayPopWindow(this, view, 2);
                }
                break;
        }
    }

    /**
     * Handles the coupon-list and address-list results. For both, data must be non-null when
     * resultCode is RESULT_OK, since its extras are read without a check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MyCouponListActivity.REQUEST_CODE_GETCOUPON:// 优惠券信息
                if (resultCode == RESULT_OK) {
                    QMallCouponVO vo = (QMallCouponVO) data.getSerializableExtra("couponsVO");
                    updateCoupons(vo);
                }
                break;
            case AddressListManageActivity.REQUEST_CODE_CHOOSE_ADDRESS:// 收货人信息
                if (resultCode == RESULT_OK) {
                    // The returned recipient replaces userInfoVO. Only the name is always copied
                    // into payOrderInfoVO. District, address and phone are copied, and delivery is
                    // repriced, only when the district contains a comma.
                    mPresenter.userInfoVO = (PayOrderUserInfoVO) data.getSerializableExtra("userInfoVO");
                    mUserNameTv.setText("姓名：" + mPresenter.userInfoVO.getUserName());
                    mUserPhoneTv.setText("电话：" + mPresenter.userInfoVO.getUserPhone());
                    mPresenter.payOrderInfoVO.setUserName(mPresenter.userInfoVO.getUserName());
                    if (!StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict()) && mPresenter.userInfoVO.getDistrict().contains(",")) {
                        mPresenter.payOrderInfoVO.setDistrict(mPresenter.userInfoVO.getDistrict());
                        mPresenter.payOrderInfoVO.setAddress(mPresenter.userInfoVO.getUserAddress());
                        mPresenter.payOrderInfoVO.setUserTel(mPresenter.userInfoVO.getUserPhone());
                        //计算运费
                        getCarriage(mPresenter.userInfoVO.getDistrict());
                        String district = mPresenter.userInfoVO.getDistrict().replace(",", " ");
                        mUserAddressTv.setText("地址：" + district + " " + mPresenter.userInfoVO.getUserAddress());
                    } else {
                        mUserAddressTv.setText("地址：" + mPresenter.userInfoVO.getUserAddress());
                    }
                    // Takes the same second-part city as in updateViewData; for example, "A,B,C"
                    // gives "B".
                    if (mPresenter.userInfoVO != null && !StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict()) && mPresenter.userInfoVO.getDistrict().contains(",")) {
                        String[] str = mPresenter.userInfoVO.getDistrict().split(",");
                        mPresenter.selectCity = str[1];
                    }
                    mFillUserInfoTv.setVisibility(View.GONE);
                    mUserInfoLayout.setVisibility(View.VISIBLE);

                    // Coupon availability is fetched again for the new recipient's phone, and
                    // skipped when the phone is empty.
                    if (mPresenter.userInfoVO != null && !StringUtils.isEmpty(mPresenter.userInfoVO.getUserPhone()))
                        mPresenter.getMsevenCouons(mPresenter.userInfoVO.getUserPhone());
                }
                break;
        }
    }

    // 获取运费并计算运费
    private void getCarriage(String district) {
        // Sends the district together with the presenter's body, server id and items. The
        // response's totalPrice becomes the order's delivery price, and the screen is redrawn. The
        // subscription is tracked in mRxManager. Errors are ignored, so the previous delivery
        // price stays in place.
        mRxManager.add(qMallService.getCarriage(district, mPresenter.body, applicationEx.getServerId(), mPresenter.items).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject response) {
                double totalPrice = response.get("totalPrice").getAsDouble();
                mPresenter.payOrderInfoVO.setDeliveryPrice(totalPrice);
                updateViewData(mPresenter.payOrderInfoVO);
            }

            @Override
            protected void responseOnError(int error, String message) {

            }
        }));
    }

    /**
     * Clears the chosen-coupon list, then sets up the rows. Key 1 is the red-packet/renewal row,
     * key 2 the QQ row and key 3 the HD row. A count above 0 shows the server name and count,
     * while zero shows a default or server title with the no-coupon badge. A null entry, or a key
     * that is absent, leaves that row's visibility unchanged.
     */
    @Override
    public void updateAllCouponsView(Map<Integer, CouponsNumVO> couponsNumVOMap, Map<Integer, QMallCouponVO> chooseCouponsVOList) {
        mPresenter.couponsVOList.clear();
        for (final Map.Entry<Integer, CouponsNumVO> entry : couponsNumVOMap.entrySet()) {
            if (entry.getKey() == 1) {//优惠券
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO != null) {
                    mCouponsLayout.setVisibility(View.VISIBLE);
                    if (couponsNumVO.getCount() > 0) {
                        mCouponTitleTv.setText(couponsNumVO.getName() + "");
                        mPayCouponsCountTv.setText(couponsNumVO.getCount() + "");
                    } else {
                        mCouponTitleTv.setText("优惠券");
                        mPayCouponsCountTv.setText(null);
                        mPayCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            } else if (entry.getKey() == 2) {//轻券
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO != null) {
                    mQQCouponsLayout.setVisibility(View.VISIBLE);
                    if (couponsNumVO.getCount() > 0) {
                        mQQCouponsTitleTv.setText(couponsNumVO.getName() + "");
                        mPayQQCouponsCountTv.setText(couponsNumVO.getCount() + "");
                    } else {
                        if (!StringUtils.isEmpty(couponsNumVO.getName())) {
                            mQQCouponsTitleTv.setText(couponsNumVO.getName() + "");
                        } else {
                            mQQCouponsTitleTv.setText("轻券");
                        }
                        mPayQQCouponsCountTv.setText(null);
                        mPayQQCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            } else if (entry.getKey() == 3) {//活动券
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO != null) {
                    mHDCouponsLayout.setVisibility(View.VISIBLE);
                    if (couponsNumVO.getCount() > 0) {
                        mHDCouponsTitleTv.setText(couponsNumVO.getName() + "");
                        mPayHDCouponsCountTv.setText(couponsNumVO.getCount() + "");
                    } else {
                        if (!StringUtils.isEmpty(couponsNumVO.getName())) {
                            mHDCouponsTitleTv.setText(couponsNumVO.getName() + "");
                        } else {
                            mHDCouponsTitleTv.setText("活动券");
                        }
                        mPayHDCouponsCountTv.setText(null);
                        mPayHDCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            }
        }

        // Each preselected coupon is re-applied through updateCoupons, so couponsVOList is rebuilt
        // under the same slot rules and the money texts are recomputed for each coupon.
        for (final Map.Entry<Integer, QMallCouponVO> entry : chooseCouponsVOList.entrySet()) {
            updateCoupons(entry.getValue());
        }

    }

    /**
     * Decides the switch state from profitNum alone. When it is positive, the switch is turned on
     * and profit is applied right away, so every call to updateProfitMoneyText ends with profit in
     * use. The click listener is replaced on every call and toggles between updateProfit(true) and
     * updateProfit(false).
     */
    private void updateProfitView() {
        if (mPresenter.payOrderInfoVO.getProfitNum() > 0) {
            mUseProfitSwitchButton.setEnabled(true);
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
            isChooseProfit = true;
            updateProfit(isChooseProfit);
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
        } else {
            mUseProfitSwitchButton.setEnabled(false);
        }
    }

    // 选择优惠券信息
    public void updateCoupons(QMallCouponVO vo) {
        //满减券没有达到使用门槛
        if (vo.getUseType() == 1 && Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) < vo.getCondition()) {
            // A useType of 1 is a threshold coupon checked against the goods price only, without
            // delivery. For example, a price of 80 with a condition of 100 is rejected, and the
            // row is reset to show the count.
            ToastUtil.show("您当前的订单不满足使用该优惠券的条件，请重新选择！");
            updateCouponsView(vo, true);
            return;
        }
        //优惠券选择 逻辑
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            // Picking the already-chosen coupon deselects it. The coupon is removed, and a
            // placeholder of the same type with a null id and zero value goes through the same
            // path. The null id keeps the placeholder out of the list, and its zero discount makes
            // updateCouponsView restore the count badge.
            if (mPresenter.couponsVOList.get(i).getId().equals(vo.getId())) {//重复点击移除
                mPresenter.couponsVOList.remove(i);
                QMallCouponVO placeholder = new QMallCouponVO();
                placeholder.setId(null);
                placeholder.setType(vo.getType());
                placeholder.setUseType(vo.getUseType());
                placeholder.setValue(0);
                placeholder.setCondition(0);
                updateCoupons(placeholder);
                return;
            }
            // Each type holds one coupon, so a coupon of the same type replaces the old one.
            if (mPresenter.couponsVOList.get(i).getType() == vo.getType()) {
                LogUtils.d("===================", "移除掉相同类型的券");
                mPresenter.couponsVOList.remove(i);
            } else {
                // Red-packet and renewal coupons share one slot, so choosing either one also drops
                // the other.
                if (vo.getType() == QMallCouponVO.COUPONS_TYPE_HB || vo.getType() == QMallCouponVO.COUPONS_TYPE_XY) {//2：优惠券type 4:续营券
                    if (mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_HB || mPresenter.couponsVOList.get(i).getType() == QMallCouponVO.COUPONS_TYPE_XY) {//2：优惠券type 4:续营券
                        LogUtils.d("===================", "移除掉上一张红包或续营");
                        mPresenter.couponsVOList.remove(i);
                    }
                }
            }
        }
        // Placeholders with an empty id are never stored, which is how a deselection leaves the
        // slot empty.
        if (!StringUtils.isEmpty(vo.getId()))
            mPresenter.couponsVOList.add(vo);

        // Each coupon's discount is the order total (goods plus delivery) minus getPayPrice for
        // that coupon, rounded to two places. Every coupon is priced against the full total, not
        // against the amount left after the others. For example, with a total of 110 and
        // getPayPrice results of 100 and 105, price is 10 + 5 = 15.
        double price = 0;
        double totalCoupnsPrice = Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) + mPresenter.payOrderInfoVO.getDeliveryPrice();
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            QMallCouponVO coupons = mPresenter.couponsVOList.get(i);
            double couponsPayPrice = mPresenter.getPayPrice(totalCoupnsPrice, coupons.getCondition(), coupons.getValue(), coupons.getUseType());
            price += mPresenter.parseTwoDecimal(totalCoupnsPrice - couponsPayPrice);
        }

        // With profit off, the new coupon is rejected when the rounded payable would go negative
        // or the presenter's isMinusCouponPrice check says so. Rejection removes it again and
        // resets its row.
        if (mPresenter.isUseProfit != 0) {//如果未选择抵用分红
            double payPrice = totalCoupnsPrice - price;
            if (mPresenter.parseTwoDecimal(payPrice) < 0 || mPresenter.isMinusCouponPrice(totalCoupnsPrice, vo.getCondition(), vo.getValue(), vo.getUseType())) {
                mPresenter.couponsVOList.remove(vo);
                updateCouponsView(vo, true);
                ToastUtil.show("此优惠券未符合使用条件");
                return;
            }
            mCheapMoneyTv.setText(price + "");
            mRealPayMoneyTv.setText(DoubleUtil.round(payPrice, 2) + "");
        } else {//如果选择抵用分红了
            // With profit on, the coupon is rejected if the payable minus the full profit balance
            // would drop below zero. For example, a payable of 30 with 40 profit gives -10, so it
            // is rejected.
            double payPrice = totalCoupnsPrice - price;
            if (mPresenter.parseTwoDecimal(payPrice) - mPresenter.payOrderInfoVO.getProfitNum() < 0) {
                mPresenter.couponsVOList.remove(vo);
                updateCouponsView(vo, true);
                ToastUtil.show("分红金额已足够抵扣，无法使用优惠券！");
                return;
            }
            mCheapMoneyTv.setText((price + mPresenter.payOrderInfoVO.getProfitNum()) + "");
            mRealPayMoneyTv.setText(DoubleUtil.round(payPrice - mPresenter.payOrderInfoVO.getProfitNum(), 2) + "");
        }
        // updateCouponsView calls updateProfitMoneyText first, so the two texts just written are
        // recomputed again from couponsVOList.
        updateCouponsView(vo, false);

    }

    /**
     * Recomputes the discount, the payable amount and the profit line from the current coupons.
     * realPrice is the order total of goods plus delivery minus the summed coupon discount. With
     * no coupons it is the order total.
     */
    private void updateProfitMoneyText() {
        // totalCoupnsPrice is the goods price parsed from its string plus the delivery price, and
        // every discount here is measured from it.
        double totalCoupnsPrice = Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) + mPresenter.payOrderInfoVO.getDeliveryPrice();
        double realPrice = 0;
        double price = 0;
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            QMallCouponVO coupons = mPresenter.couponsVOList.get(i);
            double couponsPayPrice = mPresenter.getPayPrice(totalCoupnsPrice, coupons.getCondition(), coupons.getValue(), coupons.getUseType());
            price += mPresenter.parseTwoDecimal(totalCoupnsPrice - couponsPayPrice);
        }
        realPrice = totalCoupnsPrice - price;
        // When coupons would bring the amount to zero or below, the display falls back to the
        // undiscounted total.
        if (realPrice <= 0) {
            realPrice = totalCoupnsPrice;
        }
        double payPrice;
        // payPrice becomes the profit that can be used, which is the smaller of profitNum and the
        // rounded amount left after coupons. For example, with a total of 110 and a discount of
        // 15, a profit of 20 gives 20 and a profit of 200 gives 95.
        if (mPresenter.payOrderInfoVO.getProfitNum() > mPresenter.parseTwoDecimal(totalCoupnsPrice - price)) {
            payPrice = mPresenter.parseTwoDecimal(totalCoupnsPrice - price);
        } else {
            payPrice = mPresenter.payOrderInfoVO.getProfitNum();
        }
        // The discount and payable texts written in this branch show coupons only.
        // updateProfitView at the end then applies updateProfit(true), which adds the profit on
        // top of these texts.
        if (payPrice > 0) {//可抵用的分红大于0
            //实付金额最低为1元
            if (realPrice < 1.00) {
                price = totalCoupnsPrice - 1.00;
                realPrice = 1.00;
            }
            mPresenter.isUseProfit = 0;
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
            mUseProfitSwitchButton.setEnabled(true);
            mCheapMoneyTv.setText(DoubleUtil.round(price, 2) + "");
            mRealPayMoneyTv.setText(DoubleUtil.round(realPrice, 2) + "");

            //从分红中扣出去1元
            payPrice -= 1;

            //再计算本次抵用多少钱
            if (payPrice >= DoubleUtil.round(mPresenter.payOrderInfoVO.getProfitNum(), 2))
                payPrice -= DoubleUtil.round(mPresenter.payOrderInfoVO.getProfitNum(), 2);

            // Trace for the "can offset" amount. With a profit of 20 and 95 left: 20 becomes 19
            // after the 1 deduction, 19 is not at least 20, and 19 equals 20 − 1, so it is
            // restored to 20. With a profit of 200 and 95 left: 95 becomes 94, and neither check
            // matches, so 94 is shown, which keeps at least 1 to pay.
            if (payPrice == DoubleUtil.round(mPresenter.payOrderInfoVO.getProfitNum(), 2) - 1) {
                payPrice = payPrice + 1;
            }
            mTotalProfitMoneyTv.setText("共有" + DoubleUtil.round(mPresenter.payOrderInfoVO.getProfitNum(), 2) + "元分红，本次可抵" + payPrice
                    + "元");
        } else {
            // No usable profit, so the flag is set to not-in-use and the switch is locked.
            mPresenter.isUseProfit = 1;
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
            mUseProfitSwitchButton.setEnabled(false);
            mTotalProfitMoneyTv.setText("共有" + DoubleUtil.round(mPresenter.payOrderInfoVO.getProfitNum(), 2) + "元分红，本次可抵" + DoubleUtil.round(payPrice, 2) + "元");
        }
        // Runs last and can override the switch state and both money texts set above whenever
        // profitNum is positive.
        updateProfitView();
    }

    /**
     * With profit on, the current discount and payable are read back from the two text views, so
     * those must already hold numeric text from updateProfitMoneyText. With a total of 110, a
     * shown discount of 15, a payable of 95 and profit of 20: the maximum is 35 and the payable
     * becomes 75. With profit of 200, the maximum of 215 exceeds 110, so the discount becomes 109
     * and the payable 1.
     */
    private void updateProfit(boolean isChooseProfit) { //计算抵用分红
        if (isChooseProfit) {//选择抵用分红
            mPresenter.isUseProfit = 0;
            double payPrice = Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) + mPresenter.payOrderInfoVO.getDeliveryPrice();
            double maxCoulpns = Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum();
            double curPrice = 1;
            if (payPrice >= maxCoulpns) {
                double realPrice = Double.valueOf(mRealPayMoneyTv.getText().toString()) - mPresenter.payOrderInfoVO.getProfitNum();
                //实付金额最低为1元
                if (realPrice < 1) {
                    maxCoulpns -= (1 - realPrice);
                } else {
                    curPrice = realPrice;
                }
            } else {
                maxCoulpns = Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) + mPresenter.payOrderInfoVO.getDeliveryPrice() - 1;
            }
            mCheapMoneyTv.setText(DoubleUtil.round(maxCoulpns, 2) + "");
            mRealPayMoneyTv.setText(DoubleUtil.round(curPrice, 2) + "");
        } else {//取消抵用分红，只计算优惠券
            // With profit off, the discount is recomputed from couponsVOList alone, using the same
            // per-coupon formula as updateCoupons. The discount text is not rounded here.
            mPresenter.isUseProfit = 1;
            double recoupons = 0;
            for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                QMallCouponVO coupons = mPresenter.couponsVOList.get(i);
                double price = mPresenter.getPayPrice(Double.valueOf(mPresenter.payOrderInfoVO.getPrice())
                        + mPresenter.payOrderInfoVO.getDeliveryPrice(), coupons.getCondition(), coupons.getValue(),coupons.getUseType());
                recoupons += mPresenter.parseTwoDecimal(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) + mPresenter.payOrderInfoVO.getDeliveryPrice() - price);
            }
            mCheapMoneyTv.setText(recoupons + "");
            mRealPayMoneyTv.setText(mPresenter.parseTwoDecimal(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) + mPresenter.payOrderInfoVO.getDeliveryPrice() - recoupons) + "");
        }
    }

    // 刷新优惠券的抵扣显示
    private void updateCouponsView(QMallCouponVO vo, boolean isReset) {
        // The totals are refreshed first. The row's "-X" amount is then priced against the goods
        // price without delivery, unlike the totals. A reset, or a discount of 0, hides the amount
        // and brings back the count badge.
        updateProfitMoneyText();
        double totalPrice = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        double payPrice = mPresenter.getPayPrice(totalPrice, vo.getCondition(), vo.getValue(), vo.getUseType());
        double couponsPrice = mPresenter.parseTwoDecimal(totalPrice - payPrice);
        switch (vo.getType()) {
            case QMallCouponVO.COUPONS_TYPE_QQ:
                if (!isReset && couponsPrice != 0) {
                    mPayQQCouponsCountTv.setVisibility(View.GONE);
                    mQQCouponsTv.setText("-" + couponsPrice + "元");
                } else {
                    mPayQQCouponsCountTv.setVisibility(View.VISIBLE);
                    mQQCouponsTv.setText(null);
                }
                break;
            case QMallCouponVO.COUPONS_TYPE_HB:
            case QMallCouponVO.COUPONS_TYPE_XY:
                if (!isReset && couponsPrice != 0) {
                    mPayCouponsCountTv.setVisibility(View.GONE);
                    mCouponsTv.setText("-" + couponsPrice + "元");
                } else {
                    mPayCouponsCountTv.setVisibility(View.VISIBLE);
                    mCouponsTv.setText(null);
                }
                break;
            case QMallCouponVO.COUPONS_TYPE_HD:
                if (!isReset && couponsPrice != 0) {
                    mPayHDCouponsCountTv.setVisibility(View.GONE);
                    mHDCouponsTv.setText("-" + couponsPrice + "元");
                } else {
                    mPayHDCouponsCountTv.setVisibility(View.VISIBLE);
                    mHDCouponsTv.setText(null);
                }
                break;
        }
    }

    /**
     * Mirrors the trimmed identity into the presenter on every change. The confirm button is
     * enabled from 18 characters, but the number's format is checked only when confirming, through
     * isValidIDCardNumber.
     */
    private TextWatcher idnWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Because the presenter copy is updated as the user types, editIdn can place the
            // cursor using mPresenter.identity.length().
            mPresenter.identity = s.toString().trim();
            if (s.toString().trim().length() >= 18) {
                payIdnBtn.setEnabled(true);
                payIdnBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            } else {
                payIdnBtn.setEnabled(false);
                payIdnBtn.setBackgroundResource(com.alveren.stcore.R.color.divider_gray);
            }

        }
    };

    /**
     * Mirrors the trimmed chat ID into the presenter on every change. The button state is decided
     * from the untrimmed text, while confirming trims it and rejects it if empty.
     */
    private TextWatcher wxWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mPresenter.weixin = s.toString().trim();
            if (!StringUtils.isEmpty(s.toString())) {
                payWXBtn.setEnabled(true);
                payWXBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            } else {
                payWXBtn.setEnabled(false);
                payWXBtn.setBackgroundResource(com.alveren.stcore.R.color.divider_gray);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClassConcrete.getInstance().removeObserver(this);
        ApplicationEx.isWeixinPaying = false;
        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) == QMallShoppingPayActivity.this)
            ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
    }

    /**
     * With true, the field opens for editing with the button state matching its content and the
     * cursor at the end of mPresenter.weixin. With false, the text must be non-empty, contain no
     * Chinese and be at most 20 characters before it is stored and shown read-only, with the
     * keyboard hidden.
     */
    public void editWeixin(boolean isEdit) {
        if (isEdit) {//编辑微信号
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
            payWXEdittext.setSelection(mPresenter.weixin.length());
            Utils.showInput(this);
        } else {
            String weixin = payWXEdittext.getText().toString().trim();
            if (StringUtils.isEmpty(weixin)) {
                ToastUtil.show("为保证服务人员准确联系，请输入收货人微信号");
                return;
            } else {
                if (Utils.isContainChinese(weixin)) {
                    ToastUtil.show("微信号不能包含中文，请重新输入");
                    return;
                } else if (weixin.trim().length() > 20) {
                    ToastUtil.show("微信号过长，请重新输入");
                    return;
                }
            }
            payWXEdittext.setVisibility(View.GONE);
            payWXFinishLayout.setVisibility(View.VISIBLE);
            payWXBtn.setVisibility(View.GONE);
            payWXEditBtn.setVisibility(View.VISIBLE);
            mPresenter.weixin = payWXEdittext.getText().toString().trim();
            payWXFinishTextView.setText(mPresenter.weixin);
            Utils.hideInput(this, payWXEdittext);
        }
    }

    /**
     * With true, the identity field reopens with the 18-character button rule and the cursor at
     * the end of mPresenter.identity. With false, the text must pass isValidIDCardNumber before it
     * is stored and shown masked.
     */
    public void editIdn(boolean isEdit) {
        if (isEdit) {
            if (payIdnEdittext.getText().toString().trim().length() >= 18) {
                payIdnBtn.setEnabled(true);
                payIdnBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            } else {
                payIdnBtn.setEnabled(false);
                payIdnBtn.setBackgroundResource(com.alveren.stcore.R.color.divider_gray);
            }
            payIdnEdittext.setVisibility(View.VISIBLE);
            payIdnFinishLayout.setVisibility(View.GONE);
            payIdnEditBtn.setVisibility(View.GONE);
            payIdnBtn.setVisibility(View.VISIBLE);
            payIdnEdittext.setFocusable(true);
            payIdnEdittext.setFocusableInTouchMode(true);
            payIdnEdittext.requestFocus();
            payIdnEdittext.setSelection(mPresenter.identity.length());
            Utils.showInput(this);
        } else {
            if (!Utils.isValidIDCardNumber(payIdnEdittext.getText().toString().trim())) {
                ToastUtil.show("请输入正确的身份证号");
                return;
            }
            payIdnEdittext.setVisibility(View.GONE);
            payIdnFinishLayout.setVisibility(View.VISIBLE);
            payIdnEditBtn.setVisibility(View.VISIBLE);
            payIdnBtn.setVisibility(View.GONE);
            mPresenter.identity = payIdnEdittext.getText().toString().trim();
            // Shown masked: characters 0–3, ten asterisks, then characters 14–17, so an
            // 18-character value keeps its first four and last four characters.
            payIdnFinishTextView.setText(mPresenter.identity.substring(0, 4) + "**********" + mPresenter.identity.substring(14, 18));
            Utils.hideInput(this, payIdnEdittext);
        }
    }

    @Override
    public void showToast(String tip) {
        ToastUtil.show(tip);
    }

    /**
     * The tip is not used; the base class's progress dialog is shown without text.
     */
    @Override
    public void showProgressDialog(String tip) {
        super.showProgressDialog();
    }

    @Override
    public void disProgressDialog() {
        dismissProgressDialog();
    }

    /**
     * Nothing to do here; this observer only consumes events in onDataUpdate.
     */
    @Override
    public void postDataUpdate(Object arg) {
    }

    /**
     * Every incoming arg is cast to EventBean, so any other type would throw. Type 264 sets pay
     * type "Z", and type 265 sets "W" only when the PayUtils install check passes. Both then ask
     * the presenter to buy. The return value is always false.
     */
    @Override
    public boolean onDataUpdate(Object arg) {
        switch (((EventBean) arg).getType()) {
            case 264:// 支付宝
                mPresenter.payType = "Z";
                mPresenter.buyServicePackage();
                break;
            case 265:// 微信
                if (PayUtils.isWeixinInstalled(this)) {
                    mPresenter.payType = "W";
                    mPresenter.buyServicePackage();
                }
                break;
        }
        return false;
    }

    /**
     * Starts the screen with the item list, body and exchange item ids under the keys "items",
     * "body" and "exchangeItemIds". The list object must be Serializable for the cast.
     */
    public static void launchActivity(Context mContext, List<Map<String, Object>> items, String mBody, String exchangeItemIds) {
        Bundle args = new Bundle();
        args.putSerializable("items", (Serializable) items);
        args.putString("body", mBody);
        args.putString("exchangeItemIds", exchangeItemIds);
        Utils.jumpUI(mContext, QMallShoppingPayActivity.class, args);
    }

    /**
     * Fragment variant that expects a result under requestCode. It passes "items", "body" and an
     * "isFromCart" flag, but no exchange item ids.
     */
    public static void launchActivityForResultFragment(BaseFragment fragment, List<Map<String, Object>> items, String mBody, boolean isFromCart, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), QMallShoppingPayActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("items", (Serializable) items);
        args.putString("body", mBody);
        args.putBoolean("isFromCart", isFromCart);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }

}
