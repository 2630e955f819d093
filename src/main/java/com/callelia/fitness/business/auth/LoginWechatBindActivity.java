/*
 * Lets a signed-in user link a WeChat account: tapping the bind button removes any stored WeChat
 * authorization through the Umeng SDK, then asks for the WeChat profile. The returned openid,
 * unionid and nickname are sent to AuthService.bindingAccount. On success the new binding is
 * appended to the JSON list kept in AppConfig. Only when the screen was opened from login does the
 * user then move on, to CompleteUserInfoActivity for a new user or MainActivity otherwise. On
 * failure the server's message appears in a tips dialog. The launch flags are read from the intent
 * extras in init, and name and postAccount are fields written by the profile callback and read
 * again when the bind reply arrives.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.jaeger.library.StatusBarUtil;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LoginWechatBindActivity extends BaseActivity {

    @BindView(R.id.login_root_layout)
    LinearLayout login_root_layout;
    @BindView(R.id.login_bg_iv)
    ImageView login_bg_iv;

    @Inject
    AuthService authService;

    //第三方登录分享
    private UMShareAPI mShareAPI;
    /**
     * Read from the extras in init; when false, a successful bind saves the status but leaves the
     * user on this screen.
     */
    private boolean isFromLogin;
    /**
     * After a bind started from login, true opens CompleteUserInfoActivity and false opens
     * MainActivity.
     */
    private boolean isNewUser;
    /**
     * WeChat nickname from the profile map, or an empty string when the map has no "name" key.
     */
    private String name;
    /**
     * Set from the openid before bindingAccount is called, so it already holds the bound account
     * when the success callback saves it.
     */
    private String postAccount;
    private int actionId;// 1 wechat;
    private String qqUid;
    private TipsDialog mBindTipDialog;

    /**
     * Puts both flags into a Bundle under the keys init reads back; for example
     * launchActivity(ctx, true, true) leads, after a successful bind, to CompleteUserInfoActivity.
     */
    public static void launchActivity(Context context, boolean isFromLogin, boolean isNewUser) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromLogin", isFromLogin);
        bundle.putBoolean("isNewUser", isNewUser);
        Utils.jumpUI(context, LoginWechatBindActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_wechat_bind;
    }

    /**
     * 设置标题栏样式
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // A transparent bar with no divider or back button lets the full-screen background show
        // through.
        mTitleBar.setDividerVisible(false);
        mTitleBar.setLeftVisible(false);
        mTitleBar.setBackgroundResource(com.hjq.base.R.color.transparent);
        //设置状态栏颜色兼容api版本
        mTitleBar.setImmersible(this, false, true, false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Makes the status bar translucent over the background image so the image reaches under
        // it.
        StatusBarUtil.setTranslucentForImageView(this, login_bg_iv);
        // Injection must happen before any click reaches bindingAccount, which calls authService.
        getActivityComponent().inject(this);

        // Paired with unregister in onDestroy so the bus holds no reference to a destroyed
        // activity.
        RxBus.getDefault().register(this);
        setSwipeBackEnable(false);

        Bundle bundle = getIntent().getExtras();
        // Without extras both flags stay false, so a successful bind only saves the status and
        // does not navigate.
        if (bundle != null) {
            isFromLogin = bundle.getBoolean("isFromLogin", false);
            isNewUser = bundle.getBoolean("isNewUser", false);
        }

        // Must run before the button can call wxOauthVerify, which uses mShareAPI.
        initSSO();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Umeng SDK, which uses it to finish the WeChat authorization and
        // call the pending listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 初始化第三方登录分享
     */
    private void initSSO() {
        UMShareConfig config = new UMShareConfig();
        // Asks the SDK to authorize whenever user info is requested, so getPlatformInfo goes
        // through WeChat authorization.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);
    }

    @OnClick(R.id.login_wechat_bind_button)
    public void onClick(View view) {
        // Only the bind button is wired to this handler; any other id is ignored.
        if (view.getId() == R.id.login_wechat_bind_button) {
            wxOauthVerify();
        }
    }

    /**
     * Removes any earlier WeChat authorization first, so the profile request in onComplete starts
     * a fresh authorization; if removal fails or is cancelled, no profile request is made.
     */
    private void wxOauthVerify() {
        mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //清除旧授权后重新获取微信用户信息
                mShareAPI.getPlatformInfo(LoginWechatBindActivity.this, SHARE_MEDIA.WEIXIN, wxAuthListener);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * wx授权监听
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int status, Map<String, String> map) {
            // Only status 2 with a non-null map goes on to bind; anything else shows a failure
            // toast. A missing name or unionid becomes an empty string, while a missing openid
            // becomes null.
            if (status == 2 && map != null) {
                name = map.containsKey("name") ? map.get("name").toString() : "";
                String openid = map.containsKey("openid") ? map.get("openid").toString() : null;
                String unionid = map.containsKey("unionid") ? map.get("unionid").toString() : "";
                // For example an openid of "o123" gives postAccount "o123___sytwx".
                postAccount = openid + "___sytwx";

                // Binds to the current user's server id, passing a fixed code, "byweixin" as the
                // login way and an empty captcha.
                bindingAccount(postAccount, applicationEx.getCurrentUser().getServerId(), "aa1bb455uui", "byweixin", "",name,openid,unionid);
                actionId = 1;

            } else {
                ToastUtil.show("微信授权失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * 绑定第三方账号，成功后保存绑定状态，从登录进入时跳转下一页
     * @param postAccount    账号
     * @param postServerId   服务器Id
     * @param postLoginWay   第三方类型
     * @param name 昵称
     * @param openid 第三方openid
     * @param unionid 微信unionid
     */
    private void bindingAccount(String postAccount, String postServerId, String postMsgCode, final String postLoginWay, String postCaptcha,String name, String openid, String unionid) {

        // The subscription is kept in mRxManager, the activity's shared subscription holder.
        mRxManager.add(authService.bindingAccount(postAccount, postServerId, postMsgCode, postLoginWay, postCaptcha,name,openid,unionid).subscribe(new ResponseSubscriber<String>() {

            @Override
            public void responseOnError(int code, String message) {
                dismissProgressDialog();
                // The server's message goes into the tips dialog; an empty message shows nothing.
                showBindTipDialog(message);
            }

            @Override
            public void responseOnNext(String response) {
                dismissProgressDialog();
                try {
                    // The saved list is stored as a JSON array string; fastjson returns null when
                    // there is nothing to parse, so an empty list is used then.
                    List<LoginWayVO> list = JSON.parseArray(AppConfig.getAccountBindStatus(applicationEx), LoginWayVO.class);
                    if (list == null) {
                        list = new ArrayList<LoginWayVO>();
                    }
                    LoginWayVO loginWayVO = new LoginWayVO();

                    // name here is the method parameter, while the account comes from the field
                    // set in the profile callback; for a bind started there both come from the
                    // same profile.
                    loginWayVO.setName(name);
                    loginWayVO.setLoginway(postLoginWay);
                    loginWayVO.setAccount(LoginWechatBindActivity.this.postAccount);
                    // Each successful bind appends one entry, and the whole list is written back
                    // as a JSON string.
                    list.add(loginWayVO);
                    AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(list));

                    if (isFromLogin) {
                        if (isNewUser) {
                            CompleteUserInfoActivity.launchActivity(LoginWechatBindActivity.this, true);
                        } else {
                            MainActivity.launchActivity(LoginWechatBindActivity.this);
                        }
                    }
                } catch (Exception e) {
                    // A parse or storage failure is only printed, and the navigation above is then
                    // skipped.
                    e.printStackTrace();
                }
            }
        }));

    }

    /**
     * Renders the server message as HTML in a tips dialog with only a confirm button, with title
     * and close button hidden.
     */
    private void showBindTipDialog(String tips) {
        if (StringUtils.isEmpty(tips)) {
            return;
        }
        Spanned text = Html.fromHtml(tips);
        mBindTipDialog = AlertDialogUtil.getTipsDialog(LoginWechatBindActivity.this, "提示", "", "确定", "", false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.confirm_btn:
                        // The dialog is kept in a field so this listener, created before the
                        // dialog exists, can close it.
                        mBindTipDialog.close();
                        break;
                }
            }
        });
        mBindTipDialog.hideTitle(true);
        mBindTipDialog.setTipsContent(text);
        mBindTipDialog.isHideCloseBtn(true);
        mBindTipDialog.show();
    }
}
