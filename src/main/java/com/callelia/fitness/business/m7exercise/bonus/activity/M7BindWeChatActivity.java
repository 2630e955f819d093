/*
 * Screen that links the user's WeChat account through the M7 exercise service. When bind is tapped
 * and WeChat is installed, UMShareAPI first deletes any stored WeChat authorisation, and only when
 * that completes does it request platform info. wxAuthListener takes the unionid from the returned
 * map, and bindWeChat sends it to the service. isBindingPhone, read from the launch extras,
 * decides whether a successful bind also opens the phone binding screen before this one closes.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

public class M7BindWeChatActivity extends BaseActivity {

    @Inject
    IM7ExerciseService m7Exercise;

    /**
     * A value of 1 makes a successful bind open M7BindPhoneActivity. The value is 0 when the
     * extras or the key are missing.
     */
    private int isBindingPhone;
    private UMShareAPI mShareAPI;
    /**
     * Set once in init. When it is false, the bind button only shows a toast.
     */
    private boolean isWeixinInstalled;

    public static void launchActivity(Context context, int isBindingPhone) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("isBindingPhone", isBindingPhone);
        intent.putExtras(bundle);
        intent.setClass(context, M7BindWeChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_bind_wechat;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isBindingPhone = bundle.getInt("isBindingPhone");
        }
        // Must run before any click, because onClick reads isWeixinInstalled and wechatBind uses
        // mShareAPI.
        initSSO();
    }

    private void initSSO() {
        mShareAPI = UMShareAPI.get(this);
        isWeixinInstalled = mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
    }

    @OnClick({R.id.m7_wechat_bind_back_button, R.id.m7_wechat_bind_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m7_wechat_bind_back_button:
                finish();
                break;
            case R.id.m7_wechat_bind_button:
                // The event is recorded before the install check, so taps without WeChat installed
                // are also counted.
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493302");
                if (isWeixinInstalled) {
                    wechatBind();
                } else {
                    ToastUtils.showShort("您还没有安装微信，安装后再进行绑定！");
                }
                break;
        }
    }

    /**
     * getPlatformInfo is called only from the deletion's onComplete, so it does not reuse an
     * earlier authorisation. A cancelled or failed deletion ends the flow with no message.
     */
    private void wechatBind() {
        mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                mShareAPI.getPlatformInfo(M7BindWeChatActivity.this, SHARE_MEDIA.WEIXIN, wxAuthListener);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }
        });
    }

    /**
     * Receives the platform info and turns it into a bind request or a toast. A cancel does
     * nothing.
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // action 2 is the platform info request
            if (i == 2 && map != null) {
                // uid stays empty when the map has no unionid key. That case is reported as a
                // login failure and is not sent to the server.
                String uid = "";
                if (map.containsKey("unionid")) {
                    uid = map.get("unionid").toString();
                }
                if (!TextUtils.isEmpty(uid)) {
                    bindWeChat(uid);
                } else {
                    ToastUtil.show("微信登录失败");
                }
            } else {
                // Any other action code, or a null map, is reported as an authorisation failure.
                ToastUtil.show("微信授权失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    private void bindWeChat(String uid) {
        // Both callbacks dismiss the dialog shown before the request. onFailure falls back to
        // fixed text when the server message is empty.
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int error, String message, String errorDetails) {
                super.onFailure(error, message, errorDetails);
                dismissProgressDialog();
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                } else {
                    ToastUtils.showShort("微信绑定失败，请重新绑定");
                }
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                if (result.OK()) {
                    ToastUtils.showShort("微信绑定成功");
                    // The phone screen is started before finish, so it opens as this screen
                    // closes.
                    if (isBindingPhone == 1) {
                        M7BindPhoneActivity.launchActivity(M7BindWeChatActivity.this);
                    }
                    finish();
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }
        };

        showProgressDialog();
        m7Exercise.bindWeChat(handler, uid);
    }
}
