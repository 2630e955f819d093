/*
 * Entry screen for challenges with two buttons, both wired through @OnClick to one onClick switch.
 * The WeChat button reads the stored account-binding list. Only when that list holds a WeChat
 * login way does it record an analytics event and ask the WeChat SDK to open a release mini
 * program page; otherwise it shows a tips dialog that offers binding. The activity is also that
 * dialog's click listener, so the dialog's confirm and cancel ids are handled in the same switch.
 * The M7 button records two analytics events and routes to the prize-challenge screen.
 */
package com.callelia.fitness.business.challenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ChallengeIndexActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.challenge_index_weixin)
    ImageView challenge_index_weixin;

    @BindView(R.id.challenge_index_m7)
    Button challenge_index_m7;

    /**
     * Created lazily on the first tap by a user without a WeChat binding, then reused; the confirm
     * and cancel branches dismiss this same instance.
     */
    private CommonTipsDialog mTipsDialog;

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ChallengeIndexActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setBackgroundResource(R.mipmap.bg_challenge_top);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.challenge_index_weixin, R.id.challenge_index_m7})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.challenge_index_weixin:
                //  先判断是否绑定 微信，如果有绑定微信才可以以执行下一步，如果没有，就弹出dialog，让其去绑定
                String zuzhi = AppConfig.getAccountBindStatus(applicationEx);
                LogUtils.i(zuzhi);

                // AppConfig keeps the binding status as a JSON array string, which fastjson parses
                // into LoginWayVO items.
                List<LoginWayVO> loginWayVOS = JSON.parseArray(zuzhi,LoginWayVO.class);
                boolean isWeixin = false;

                // The loop does not stop on a match: once any entry's loginway equals byweixin,
                // isWeixin stays true.
                for(LoginWayVO loginWayVO:loginWayVOS){
                    if(loginWayVO.getLoginway().equals("byweixin")){
                        isWeixin = true;
                    }
                }

                if(isWeixin){
                    AppAnalytics.sharedInstance().recordEvent("5b32ef450d754455d9c22119");
                    // The API object is created with this activity and the app id. The request
                    // then names the mini program and its page path and asks for the release
                    // build.
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    req.path = "pages/light-clock/main";  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                }else{
                    if (mTipsDialog == null) {
                        // Passing this as the listener routes the dialog's buttons back into
                        // onClick, where they reach the confirm_btn and cancle_btn cases.
                        mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "",
                                "打开小程序需要您绑定微信账号，是否绑定微信？", "绑定微信", "取消", this);
                    }
                    mTipsDialog.show();
                }

                break;
            case R.id.challenge_index_m7:
                //  直接进入 m7挑战首页
                AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3aef");
                QJAnalyticsUtils.recordEvent(this, "6008");
                // The target screen is reached by a route string through QJRouter, not by a class
                // reference.
                QJRouter.launch("/plan/MyPrizeChallengeActivity");
                break;

            // These ids come from the tips dialog, not from this layout; they reach this switch
            // only because the activity is the dialog's listener.
            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                AccountBindingActivity.launchActivity(this);

                break;
            // Cancel just closes the dialog; the instance stays cached for the next tap.
            case R.id.cancle_btn:
                mTipsDialog.dismiss();

                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_index;
    }
}
