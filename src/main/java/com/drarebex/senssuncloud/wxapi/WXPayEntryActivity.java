/*
 * Receives WeChat payment results and sends the user to the order result screen. onCreate and
 * onNewIntent hand the intent to IWXAPI.handleIntent, which calls back onResp on this activity.
 * onResp reads the pending order from static fields on ApplicationEx and M7PayViewPresenter, so
 * those must be filled before the payment starts, and packs them into a BuyServicePackageBackVO.
 * On a pay response it either shows a success dialog or opens QMallPayResultActivity directly.
 * Handled outcomes then clear the order fields on ApplicationEx and finish this activity.
 */
package com.drarebex.senssuncloud.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.m7exercise.presenter.M7PayViewPresenter;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    private TipsDialog mTipsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        this.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is already running, a new result arrives here rather than in onCreate;
        // setIntent keeps getIntent in step with it.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Cleared before any branch, so the paying flag drops even for response types or codes not
        // handled below.
        ApplicationEx.isWeixinPaying = false;
        Bundle bundle = new Bundle();
        bundle.putString("orderFlag", ApplicationEx.orderFlag);
        bundle.putString("orderno", ApplicationEx.coach_order_no);
        bundle.putString("orderType", ApplicationEx.orderType);
        bundle.putString("successText", ApplicationEx.successText);
        bundle.putString("successRedirectUri", ApplicationEx.successRedirectUri);
        bundle.putInt("type", ApplicationEx.campType);
        bundle.putString("isFromDetail", M7PayViewPresenter.isFromDetail);
        // Built before branching so every outcome hands the result screen the same order fields;
        // only the pay result differs.
        BuyServicePackageBackVO buyServicePackageBackVO = new BuyServicePackageBackVO();
        buyServicePackageBackVO.setOrderFlag(ApplicationEx.orderFlag);
        buyServicePackageBackVO.setOrderNum(ApplicationEx.coach_order_no);
        buyServicePackageBackVO.setOrderType(ApplicationEx.orderType);
        buyServicePackageBackVO.setType(ApplicationEx.campType);
        buyServicePackageBackVO.setIsFromDetail(M7PayViewPresenter.isFromDetail);
        // showPage is only ever raised to true here; otherwise the VO keeps its own default.
        if (ApplicationEx.isShowPage) {
            buyServicePackageBackVO.setShowPage(true);
        }
        // Type 5 is the WeChat pay response
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                buyServicePackageBackVO.setPayResult("success");
                // The result screen opens only after the confirm button is pressed, and
                // setCancelable(false) stops back-key dismissal, so the order fields stay set
                // until then.
                mTipsDialog = AlertDialogUtil.getTipsDialog(this, null, "支付成功", "确定", null, false, v -> {
                    if (v.getId() == R.id.confirm_btn) {
                        mTipsDialog.dismiss();
                        QMallPayResultActivity.launchActivity(WXPayEntryActivity.this, buyServicePackageBackVO);
                        // Cleared after launch, so the VO, already filled, is unaffected;
                        // campType, isShowPage and isFromDetail are left as they are.
                        ApplicationEx.coach_order_no = null;
                        ApplicationEx.orderType = null;
                        ApplicationEx.orderFlag = null;
                        ApplicationEx.successText = null;
                        ApplicationEx.successRedirectUri = null;
                        finish();
                    }
                });
                mTipsDialog.setCancelable(false);
                mTipsDialog.show();

            } else if (resp.errCode == -1) {
                buyServicePackageBackVO.setPayResult("fail");
                // A failed payment skips the dialog and opens the result screen at once.
                QMallPayResultActivity.launchActivity(WXPayEntryActivity.this, buyServicePackageBackVO);
                ApplicationEx.coach_order_no = null;
                ApplicationEx.orderType = null;
                ApplicationEx.orderFlag = null;
                ApplicationEx.successText = null;
                ApplicationEx.successRedirectUri = null;
                finish();

            } else if (resp.errCode == -2) {
                buyServicePackageBackVO.setPayResult("fail");
                QMallPayResultActivity.launchActivity(WXPayEntryActivity.this, buyServicePackageBackVO);
                ApplicationEx.coach_order_no = null;
                ApplicationEx.orderType = null;
                ApplicationEx.orderFlag = null;
                ApplicationEx.successText = null;
                ApplicationEx.successRedirectUri = null;
                finish();

            }
        }

    }

}
