/*
 * Shows how a payment ended, using a BuyServicePackageBackVO passed through launchActivity.
 * payResult chooses the icon and text. On success it also closes the pay screen registered in
 * ApplicationEx.mActivityMap and posts a refresh on RxBus, tagged for shop or camp orders. When
 * the VO has an order number, that number is shown with a button that opens OrderDetailActivity
 * for the matching order type.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

/**
 * 支付结果页：payResult 为 success、wait（结果确认中）或 fail。支付成功时关闭支付页并刷新订单列表。
 */
public class QMallPayResultActivity extends BaseActivity {

    /**
     * Shared by launchActivity and init, so the VO is written and read under the same key.
     */
    private static final String BUNDLE_KEY_VO = "vo";

    /** 商城订单（orderType 为 S），其余为训练营/服务订单 */
    private static final String ORDER_TYPE_SHOP = "S";

    private BuyServicePackageBackVO backVO;

    /**
     * Puts the VO in a Bundle as Serializable and opens this screen through Utils.jumpUI.
     */
    public static void launchActivity(Context context, BuyServicePackageBackVO vo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_VO, vo);
        Utils.jumpUI(context, QMallPayResultActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        backVO = (BuyServicePackageBackVO) getIntent().getSerializableExtra(BUNDLE_KEY_VO);
        // Without the extra, an empty VO is used: payResult is null and shows the fail state, and
        // the empty order number hides the order views.
        if (backVO == null) {
            backVO = new BuyServicePackageBackVO();
        }
        // Any other orderType, including null, is treated as a camp order.
        boolean isShop = ORDER_TYPE_SHOP.equals(backVO.getOrderType());
        String payResult = backVO.getPayResult();

        ImageView resultIv = (ImageView) findViewById(R.id.pay_result_iv);
        TextView resultTv = (TextView) findViewById(R.id.pay_result_tv);
        TextView orderNoTv = (TextView) findViewById(R.id.pay_result_order_no_tv);
        TextView orderBtn = (TextView) findViewById(R.id.pay_result_order_btn);
        TextView backBtn = (TextView) findViewById(R.id.pay_result_back_btn);

        if ("success".equals(payResult)) {
            resultIv.setImageResource(R.mipmap.shop_ic_success);
            resultTv.setText(R.string.qm_pay_result_success);
            // Only success closes the pay screen and triggers a refresh; wait and fail leave both
            // alone.
            finishPayActivity();
            RxBus.getDefault().post(true, isShop ? "RXBUS_REFRESH_ORDER_FRAGMENT" : "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
        } else if ("wait".equals(payResult)) {
            resultIv.setImageResource(R.mipmap.shop_ic_goods);
            resultTv.setText(R.string.qm_pay_result_wait);
        } else {
            resultIv.setImageResource(R.mipmap.shop_ic_closed);
            resultTv.setText(R.string.qm_pay_result_fail);
        }

        String orderNo = backVO.getOrderNum();
        if (StringUtils.isEmpty(orderNo)) {
            orderNoTv.setVisibility(View.GONE);
            orderBtn.setVisibility(View.GONE);
        } else {
            orderNoTv.setText(getString(R.string.qm_pay_result_order_no, orderNo));
            // 订单详情：0 商城订单，1 训练营订单
            orderBtn.setOnClickListener(v -> {
                OrderDetailActivity.launchActivity(this, orderNo, isShop ? OrderDetailActivity.ORDER_TYPE_SHOP : OrderDetailActivity.ORDER_TYPE_CAMP);
                // Finishing after the launch means that going back from the order detail skips
                // this screen.
                finish();
            });
        }
        backBtn.setOnClickListener(v -> finish());
    }

    /**
     * 支付成功后支付页不再需要
     */
    private void finishPayActivity() {
        // The pay screen is found by its key in the shared activity map, and nothing is closed if
        // it is absent or already finishing.
        Activity payActivity = ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr);
        if (payActivity != null && !payActivity.isFinishing()) {
            payActivity.finish();
        }
        // The key is set to null instead of being removed, so later lookups get null and the map
        // no longer holds the finished activity.
        ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
    }
}
