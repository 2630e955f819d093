/*
 * Shows which login ways are bound to the signed-in account: Weibo, QQ, WeChat and mobile number.
 * It lets the user bind, rebind or unbind them, and it logs out. The bindings are cached in
 * AppConfig as a JSON array of LoginWayVO. Each onResume, initData parses that array into the four
 * per-way fields, which drive both the rows and the click handlers. A social bind or unbind first
 * deletes the stored Umeng authorization and then requests platform info. The matching listener
 * then reads isBindAuth to decide between posting a bind and checking the authorized account
 * before posting an unbind. Both success paths rewrite the cached JSON and call initData again.
 * Logout calls the server first, then LoginOutAsyncTask clears the local session and restarts at
 * the guide screen.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.AppManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.outdoor.pedometer.PedometerHelper;
import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.util.LocalConfig.AppsLocalConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AccountBindingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Login-way codes. The same strings appear as LoginWayVO login ways in the cached JSON and are
     * returned by AppConfig.getUserLoginWay. They are compared with equals and are also used as
     * bindType values.
     */
    public static final String QQ_LOGIN_WAY = "byqq";
    public static final String WECHAT_LOGIN_WAY = "byweixin";
    public static final String WEIBO_LOGIN_WAY = "bysina";
    public static final String SYT_LOGIN_WAY = "bysyt";
    public static final String MOBILE_LOGIN_WAY = "bymobile";
    
    @BindView(R.id.account_bind_userid_text)
    TextView account_bind_userid_text;

    @BindView(R.id.account_bind_weibo_text)
    TextView account_bind_weibo_text;

    @BindView(R.id.account_bind_weibo_binded)
    TextView account_bind_weibo_binded;

    @BindView(R.id.account_bind_wechat_text)
    TextView account_bind_wechat_text;

    @BindView(R.id.account_bind_wechat_binded)
    TextView account_bind_wechat_binded;

    @BindView(R.id.account_bind_qq_text)
    TextView account_bind_qq_text;

    @BindView(R.id.account_bind_qq_binded)
    TextView account_bind_qq_binded;

    @BindView(R.id.account_bind_mobile_text)
    TextView account_bind_mobile_text;

    @BindView(R.id.account_bind_mobile_binded)
    TextView account_bind_mobile_binded;

    @BindView(R.id.account_bind_weibo_layout)
    RelativeLayout account_bind_weibo_layout;

    @BindView(R.id.account_bind_wechat_layout)
    RelativeLayout account_bind_wechat_layout;

    @BindView(R.id.account_bind_qq_layout)
    RelativeLayout account_bind_qq_layout;

    @BindView(R.id.account_bind_mobile_layout)
    RelativeLayout account_bind_mobile_layout;

    @BindView(R.id.account_bind_weibo_bind)
    TextView account_bind_weibo_bind;

    @BindView(R.id.account_bind_wechat_bind)
    TextView account_bind_wechat_bind;

    @BindView(R.id.account_bind_qq_bind)
    TextView account_bind_qq_bind;

    @BindView(R.id.account_bind_mobile_bind)
    TextView account_bind_mobile_bind;
    /**
     * Set by each auth listener and passed to bindingAccount as the display name of the new
     * binding.
     */
    private String name;//授权的名称
    /**
     * Platform uid plus a per-platform suffix. Unbinding compares it with the stored binding's
     * account, and a successful bind stores it as the new entry's account. initData resets it to
     * null.
     */
    private String postAccount;//授权的账号
    /**
     * Set by the auth listener before bindingAccount is called. Its success callback reads it to
     * pick the login-way code and the row whose label it updates.
     */
    private int actionId;//0qq,1微信,2微博
    private CommonTipsDialog mTipsDialog;
    /**
     * Saved as the "openid" config value when it is non-empty and not "0".
     */
    private String qqUid;
    /**
     * Set only when a bound row is tapped. It drives unbindAuth, changeBindAccount and
     * getTypeInfoByBindType, and it picks which cached entry unbindAccount removes.
     */
    private String bindType;
    private TipsDialog mBindTipDialog;
    private CommonTipsDialog mUnBindTipDialog;

    @Inject
    AuthService authService;

    private UMShareAPI mShareAPI;
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    private AccountBindingActivity mContext = this;
    /**
     * Chooses the path the auth listeners take: true posts a bind, false checks the account and
     * posts an unbind. Bind buttons and changeBindAccount set it to true, and unbindAuth sets it
     * to false.
     */
    private boolean isBindAuth = true;

    /**
     * The binding list from the last initData. It may be null. A size of exactly one means
     * unbinding would leave the account with no other way to log in.
     */
    List<LoginWayVO> data = new ArrayList<LoginWayVO>();

    /**
     * The binding for each way from the last initData, or null when that way is not bound. Row
     * clicks and unbind paths check these before acting.
     */
    LoginWayVO weiboway=null;
    LoginWayVO qqway=null;
    LoginWayVO wxway=null;
    LoginWayVO mobileway=null;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // The right-hand title text opens CancelAccountActivity.
        mTitleBar.setTitleMainText("我的账号");
        mTitleBar.setRightText("注销");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(CancelAccountActivity.class);
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must happen before anything uses authService. initSSO must run before any
        // OauthVerify call or logout, because those use mShareAPI.
        getActivityComponent().inject(this);
        setListener();
        initSSO();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made elsewhere, such as a number bound in
        // MobileBindingActivity, when the user comes back.
        initData();
    }

    private void setListener() {
        account_bind_weibo_bind.setOnTouchListener(onToucDarkListenerWithAnimation);
        account_bind_wechat_bind.setOnTouchListener(onToucDarkListenerWithAnimation);
        account_bind_qq_bind.setOnTouchListener(onToucDarkListenerWithAnimation);
        account_bind_mobile_bind.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    private void initData() {
        // The user id row shows the current user's server code.
        account_bind_userid_text.setText(applicationEx.getCurrentUser().getServerCode());

        postAccount=null;

        int grayColor = getResources().getColor(R.color.v4_cannot_click_text_color);
        int maincolor = getResources().getColor(R.color.v4_main_color);
        // This cached JSON is the only source of binding state here. When parsing gives null, all
        // four ways stay null and every row shows its unbound state.
        String bindingStatus = AppConfig.getAccountBindStatus(applicationEx);
        LogUtils.e("bindingStatus",bindingStatus);
        data = JSON.parseArray(bindingStatus, LoginWayVO.class);
        weiboway=null;
        qqway=null;
        wxway=null;
        mobileway=null;
        if(data!=null){
            // A later entry with the same login way replaces an earlier one, so after a rebind the
            // newest appended entry wins. Ways other than the four known ones are ignored.
            for(LoginWayVO vo:data){
                if(vo.getLoginway().equals(WEIBO_LOGIN_WAY))
                    weiboway=vo;
                else if(vo.getLoginway().equals(QQ_LOGIN_WAY))
                    qqway=vo;
                else if(vo.getLoginway().equals(WECHAT_LOGIN_WAY))
                    wxway=vo;
                else if(vo.getLoginway().equals(MOBILE_LOGIN_WAY))
                    mobileway=vo;
            }
        }

        //未绑定
        if(weiboway==null){
            // A disabled row does not take taps. onClick also checks the field, so the
            // rebind/unbind popup only ever opens for bound ways.
            account_bind_weibo_layout.setEnabled(false);
            account_bind_weibo_text.setText("新浪微博");
            account_bind_weibo_bind.setVisibility(View.VISIBLE);
        }
        else{
            // A bound row hides its bind button, shows a gray status label, and replaces the
            // placeholder with the bound account's name.
            account_bind_weibo_layout.setEnabled(true);
            account_bind_weibo_binded.setText("已绑定");
            account_bind_weibo_binded.setTextColor(grayColor);
            account_bind_weibo_binded.setVisibility(View.VISIBLE);
            account_bind_weibo_bind.setVisibility(View.GONE);
            account_bind_weibo_text.setText(weiboway.getName());
        }
        if(qqway==null){
            account_bind_qq_layout.setEnabled(false);
            account_bind_qq_text.setText("QQ账号");
            account_bind_qq_bind.setVisibility(View.VISIBLE);
            // When QQ is not bound, the cached QQ token and openid are set to "0". That sentinel
            // is what the QQ listener and the logout task treat as empty.
            applicationEx.setAppConfig("accesstoken","0");
            applicationEx.setAppConfig("openid","0");
        }
        else{
            account_bind_qq_layout.setEnabled(true);
            account_bind_qq_binded.setText("已绑定");
            account_bind_qq_binded.setTextColor(grayColor);
            account_bind_qq_binded.setVisibility(View.VISIBLE);
            account_bind_qq_bind.setVisibility(View.GONE);
            account_bind_qq_text.setText(qqway.getName());
        }
        if(wxway==null){
            account_bind_wechat_layout.setEnabled(false);
            account_bind_wechat_text.setText("微信");
            account_bind_wechat_bind.setVisibility(View.VISIBLE);
        }
        else{
            account_bind_wechat_layout.setEnabled(true);
            account_bind_wechat_binded.setText("已绑定");
            account_bind_wechat_binded.setTextColor(grayColor);
            account_bind_wechat_binded.setVisibility(View.VISIBLE);
            account_bind_wechat_bind.setVisibility(View.GONE);
            account_bind_wechat_text.setText(wxway.getName());
        }

        if(mobileway==null){
            account_bind_mobile_layout.setEnabled(false);
            account_bind_mobile_text.setText("手机号码");
            account_bind_mobile_bind.setVisibility(View.VISIBLE);
        }
        else{
            account_bind_mobile_layout.setEnabled(true);
            account_bind_mobile_binded.setText("已绑定");
            account_bind_mobile_binded.setTextColor(grayColor);
            account_bind_mobile_binded.setVisibility(View.VISIBLE);
            account_bind_mobile_bind.setVisibility(View.GONE);
            // The mobile row keeps its placeholder when the bound entry has no name.
            String name = mobileway.getName();
            if(!TextUtils.isEmpty(name)){
                account_bind_mobile_text.setText(name);
            }
        }

        // Runs after the per-way blocks, so the way used to log in gets a different status text in
        // the main colour, replacing the gray status label set above.
        String userLoginWay = AppConfig.getUserLoginWay(applicationEx);
        if(userLoginWay.equals(WEIBO_LOGIN_WAY)){
            account_bind_weibo_binded.setText("当前账号");
            account_bind_weibo_binded.setTextColor(maincolor);
        }else if(userLoginWay.equals(QQ_LOGIN_WAY)){
            account_bind_qq_binded.setText("当前账号");
            account_bind_qq_binded.setTextColor(maincolor);
        }else if(userLoginWay.equals(WECHAT_LOGIN_WAY)){
            account_bind_wechat_binded.setText("当前账号");
            account_bind_wechat_binded.setTextColor(maincolor);
        }else if(userLoginWay.equals(MOBILE_LOGIN_WAY)){
            account_bind_mobile_binded.setText("当前账号");
            account_bind_mobile_binded.setTextColor(maincolor);
        }
    }

    private void initSSO() {
        UMShareConfig config = new UMShareConfig();
        // Sets UMShareConfig.isNeedAuthOnGetUserInfo(true) before the config is applied to the
        // shared Umeng instance that every bind, unbind and logout call uses.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);
    }

    private void qqOauthVerify() {
        // Deleting any existing QQ authorization first means the following getPlatformInfo works
        // from no prior session, so the user can pick a different QQ account. If the delete fails
        // or is cancelled, nothing more happens.
        mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                mShareAPI.getPlatformInfo(AccountBindingActivity.this, SHARE_MEDIA.QQ, qqAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    private UMAuthListener qqAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only action code 2 with a data map goes on. Any other result shows a QQ failure
            // toast.
            if (action == 2 && data != null) {
                // A missing uid becomes an empty string.
                qqUid = data.containsKey("uid") ? data.get("uid").toString() : "";
                String accessToken = null;
                if(!StringUtils.isEmpty(data.get("access_token"))){
                    accessToken = data.get("access_token").toString();
                }

                //更新缓存
                if (!StringUtils.isEmpty(qqUid)
                        && !qqUid.equals("0")) {

                    applicationEx.setAppConfig("openid", qqUid);
                }
                if (!StringUtils.isEmpty(accessToken)
                        && !accessToken.equals("0")) {

                    applicationEx.setAppConfig("accesstoken", accessToken);
                }

                name = data.containsKey("name") ? data.get("name").toString() : "";
                // For example, uid "123" gives "123___sytqq". This exact string is what a stored
                // QQ binding's account must equal for an unbind to go ahead.
                postAccount = qqUid + "___sytqq";
                // The progress dialog opens here and is closed by the bind or unbind callback, or
                // by the mismatch branch below.
                showProgressDialog();
                actionId = 0;

                // When binding, the uid is sent both as the uid and as the union id.
                if (isBindAuth) {
                    bindingAccount(postAccount, applicationEx.getCurrentUser().getServerId(), "YOUR_BIND_KEY", QQ_LOGIN_WAY, "", name, qqUid, qqUid);
                } else {

                    if (qqway != null) {

                        // If a different QQ account was authorized, the unbind stops with a toast.
                        // If QQ has no cached binding, no request is sent.
                        if(!postAccount.equals(qqway.getAccount())) {
                            dismissProgressDialog();
                            ToastUtil.show("授权账号与当前账号不一致");
                            return;
                        }

                        unbindAccount(qqway);
                    }

                }
            }else{
                ToastUtil.show("QQ授权失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    // 微信
    private void wxOauthVerify() {
        // Same delete-then-fetch order as qqOauthVerify, but for WeChat, ending in wxAuthListener.
        mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                mShareAPI.getPlatformInfo(AccountBindingActivity.this, SHARE_MEDIA.WEIXIN, wxAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });

    }

    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (action == 2 && data != null) {

                // WeChat sends its openid as the uid and its unionid as the last bind argument.
                // The other platforms send their uid in both places. A missing unionid becomes an
                // empty string.
                name = data.containsKey("name") ? data.get("name").toString() : "";
                String uid = data.containsKey("openid") ? data.get("openid").toString() : null;
                String unionid = data.containsKey("unionid") ? data.get("unionid").toString() : "";
                // For example, openid "abc" gives "abc___sytwx", which must match the stored
                // WeChat account before an unbind.
                postAccount = uid + "___sytwx";
                actionId = 1;

                if (isBindAuth) {
                    bindingAccount(postAccount, applicationEx.getCurrentUser().getServerId(), "YOUR_BIND_KEY", WECHAT_LOGIN_WAY, "", name, uid, unionid);
                } else {
                    if (wxway != null) {
                        if(!postAccount.equals(wxway.getAccount())) {
                            ToastUtil.show("授权账号与当前账号不一致");
                            return;
                        }
                        unbindAccount(wxway);
                    }
                }
            }else{
                ToastUtil.show("微信授权失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    // 新浪微博
    private void sinaOauthVerify() {

        // Same delete-then-fetch order as qqOauthVerify, but for Weibo, ending in
        // sinaAuthListener.
        mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                mShareAPI.getPlatformInfo(AccountBindingActivity.this, SHARE_MEDIA.SINA, sinaAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });

    }

    private UMAuthListener sinaAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Dismisses any progress dialog before checking the result. Results other than action
            // 2 with data end here with no toast.
            dismissProgressDialog();
            if (action == 2 && data != null) {
                name = data.containsKey("name") ? data.get("name").toString() : "";
                String uid = data.containsKey("uid") ? data.get("uid").toString() : "";
                // For example, uid "42" gives "42___sytsina". The same uid is sent as both uid and
                // union id when binding.
                postAccount = uid + "___sytsina";
                actionId = 2;

                if (isBindAuth) {
                    bindingAccount(postAccount, applicationEx.getCurrentUser().getServerId(), "YOUR_BIND_KEY", WEIBO_LOGIN_WAY, "", name, uid, uid);
                } else {
                    if (weiboway != null) {
                        if(!postAccount.equals(weiboway.getAccount())) {
                            ToastUtil.show("授权账号与当前账号不一致");
                            return;
                        }
                        unbindAccount(weiboway);
                    }

                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };


    @Override
    @OnClick({R.id.account_bind_weibo_layout, R.id.account_bind_wechat_layout, R.id.account_bind_qq_layout, R.id.account_bind_mobile_layout,
            R.id.account_bind_weibo_bind, R.id.account_bind_wechat_bind, R.id.account_bind_qq_bind, R.id.account_bind_mobile_bind,
            R.id.account_bind_logout_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_bind_logout_button:
                // The logout dialog is built once and reused on later taps.
                if (mTipsDialog == null) {
                    mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "", "确定退出当前用户？", "确定", "取消", this);
                }
                mTipsDialog.show();
                break;
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.account_bind_weibo_layout:
                if(weiboway!=null){
                    bindType = WEIBO_LOGIN_WAY;
                    showUnBindPopwindow(new String[]{"更换绑定账号", "解除绑定"});
                }
                break;
            case R.id.account_bind_wechat_layout:
                if(wxway!=null){
                    bindType = WECHAT_LOGIN_WAY;
                    showUnBindPopwindow(new String[]{"更换绑定账号", "解除绑定"});
                }
                break;
            case R.id.account_bind_qq_layout:
                if(qqway!=null){
                    bindType = QQ_LOGIN_WAY;
                    showUnBindPopwindow(new String[]{"更换绑定账号", "解除绑定"});
                }
                break;
            case R.id.account_bind_mobile_layout:
                if(mobileway!=null){
                    bindType = MOBILE_LOGIN_WAY;
                    // A bound mobile number can only be swapped for another number, not removed,
                    // so its popup has only the rebind item.
                    showUnBindPopwindow(new String[]{"更换绑定账号"});
                }
                break;
            case R.id.account_bind_weibo_bind:
                // Each social bind button forces bind mode before starting authorization, since an
                // earlier unbind may have left isBindAuth false.
                isBindAuth = true;
                sinaOauthVerify();
                break;
            case R.id.account_bind_wechat_bind:
                isBindAuth = true;
                wxOauthVerify();
                break;
            case R.id.account_bind_qq_bind:
                isBindAuth = true;
                qqOauthVerify();
                break;
            case R.id.account_bind_mobile_bind:
                // Mobile binding happens in another screen. onResume refreshes this screen from
                // the cache when the user returns.
                MobileBindingActivity.launchActivity(this, false, false);
                break;
            case R.id.confirm_btn:
                // Reached only from the logout dialog's confirm button, so mTipsDialog is non-null
                // when LoginOutAsyncTask later dismisses it.
                logout();
                break;
            default:
                break;

        }
    }
    //注销
    private void logout() {
        showProgressDialog();
        // The session token is read from local config and sent with the auth user id so the server
        // can end that session.
        String token = (String) AppsLocalConfig.readConfig(mContext, "member", "TOKEN", null, 5);
        mRxManager.add(authService.logout(applicationEx.getAuthUserId(), token).subscribe(new ResponseSubscriber<StCoreResponse<String>>(){

            @Override
            public void responseOnNext(StCoreResponse<String> response) {

                // Local cleanup runs only after the server accepts the logout. An error response
                // only shows its message.
                new LoginOutAsyncTask().execute();


            }

            @Override
            public void responseOnError(int responseCode, String message) {
                dismissProgressDialog();
                ToastUtils.showShort(message);
            }


        }));
    }

    //绑定
    private void bindingAccount(String account, String serverId, String key, String loginWay, String pwd, final String name, final String uid, String unionid) {

        // The name parameter shadows the field and is final because the callback reads it. key and
        // pwd are passed to the service unchanged.
        mRxManager.add(authService.bindingAccount(account, serverId, key, loginWay, pwd, name, uid, unionid).subscribe(new ResponseSubscriber<String>() {

            @Override
            public void responseOnNext(String response) {

                dismissProgressDialog();
                try {

                    // The cache is read again here, not taken from the data field, so the new
                    // entry is appended to what is currently stored.
                    String accountBindStatus =  AppConfig.getAccountBindStatus(applicationEx);
                    String bindway = "";

                    // For example, after a QQ bind actionId 0 gives "byqq" and the QQ row label
                    // becomes the returned name. Any other value leaves bindway empty.
                    if (actionId == 0) {
                        bindway = "byqq";
                        account_bind_qq_text.setText(name);
                    } else if (actionId == 1) {
                        bindway = "byweixin";
                        account_bind_wechat_text.setText(name);
                    } else if (actionId == 2) {
                        bindway = "bysina";
                        account_bind_weibo_text.setText(name);
                    }

                    UserModel user = applicationEx.getCurrentUser();
                    // A user without an email gets the bind way code stored in that field before
                    // the user record is saved.
                    if(TextUtils.isEmpty(user.getEmail())){
                        user.setEmail(bindway);
                    }
                    applicationEx.getDBService().updateUser(user);
                    // A null parse result becomes an empty list, so a first binding gives a
                    // one-element array. For example, name "Tom" with account "123___sytqq"
                    // appends one entry with login way byqq.
                    List<LoginWayVO> bindings = JSON.parseArray(accountBindStatus, LoginWayVO.class);
                    if (bindings == null) {
                        bindings = new ArrayList<LoginWayVO>();
                    }
                    LoginWayVO vo = new LoginWayVO();
                    vo.setName(name);
                    vo.setLoginway(bindway);
                    vo.setAccount(postAccount);
                    bindings.add(vo);
                    AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(bindings));
                    // initData redraws the rows from the updated cache. On a rebind the new entry
                    // comes after the old one, so it is the one shown.
                    initData();

                } catch (Exception e) {

                    // Any exception here is only printed. The cache and rows may then be left as
                    // they were before the response.
                    e.printStackTrace();

                }

            }

            @Override
            public void responseOnError(int responseCode, String message) {

                dismissProgressDialog();
                // The server message is shown as HTML in a tips dialog. An empty message shows
                // nothing.
                showBindTipDialog(message);//绑定失败提示
            }


        }));
    }

    /**
     * Finishes logout after the server accepts it. onPreExecute and onPostExecute run on the UI
     * thread and doInBackground runs on a worker thread, in that order.
     */
    public class LoginOutAsyncTask extends AsyncTask<Integer,Integer,String> {

        @Override
        protected void onPreExecute() {
            // Clears the Umeng authorizations for all three platforms. The listener does nothing,
            // so the results are ignored.
            mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.QQ, deleteAuthListener);
            mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.WEIXIN, deleteAuthListener);
            mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.SINA, deleteAuthListener);
            mTipsDialog.dismiss();
        }

        @Override
        protected String doInBackground(Integer... params) {

            // Switches to the "user1.db" database name, then clears the session values before
            // refreshDBService, so the rebuilt service uses the new name and empty ids.
            appConfig.setDataBaseName("user1.db");

            applicationEx.setToken(null);
            applicationEx.setServerId("");
            applicationEx.setAuthUserId("");
            applicationEx.refreshDBService();

            //退出时，先向客服退出
            Unicorn.logout();

            // The QQ cache is reset to "0" only when both values are set and not already "0".
            if(!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken"))
                    && !applicationEx.getAppConfig("accesstoken").equals("0")
                    && !StringUtils.isEmpty(applicationEx.getAppConfig("openid"))
                    && !applicationEx.getAppConfig("openid").equals("0")) {
                //QQ授权
                applicationEx.setAppConfig("accesstoken","0");
                applicationEx.setAppConfig("openid","0");
            }

            QJPushUtils.unregisterLocalPush(mContext);

            QJAnalyticsUtils.recordLoginOut(mContext);

            ApplicationEx.UnBind(mContext);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            dismissProgressDialog();

            PedometerHelper.closeStepservice(AccountBindingActivity.this);

            //重新注册推送
            QJPushUtils.initPush(AccountBindingActivity.this, applicationEx.getCurrentUser());

            // Every open activity is finished before the guide screen starts, so back navigation
            // cannot return to the signed-in screens.
            AppManager.getAppManager().finishAllActivity();
            LoadGuideActivity.launchActivity(AccountBindingActivity.this);

        }
    }

    /**
     * Listener for the logout authorization deletes. Every callback is empty.
     */
    UMAuthListener deleteAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };


    private void showBindTipDialog(String errorMsg) {
        // An empty message shows no dialog. Otherwise a new dialog is built on each call, with its
        // title and close button hidden and only a confirm button that closes it.
        if(StringUtils.isEmpty(errorMsg)) {
            return;
        }
        Spanned spanned = Html.fromHtml(errorMsg);
        mBindTipDialog = AlertDialogUtil.getTipsDialog(this,"提示","","确定","",false, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.confirm_btn:
                        mBindTipDialog.close();
                        break;
                }
            }
        });

        mBindTipDialog.hideTitle(true);
        mBindTipDialog.setTipsContent(spanned);
        mBindTipDialog.isHideCloseBtn(true);
        mBindTipDialog.show();
    }



    /// 解绑
    private void showUnBindPopwindow(String[] strs) {
        // The popup is anchored to the mobile row whatever way was tapped. The selected item's
        // text is matched against the same labels the caller passed in.
        MorePopWindow morePopWindow = MorePopWindow.getMorePopWindow(AccountBindingActivity.this,
                account_bind_mobile_layout, strs);
        morePopWindow.setOnItemClickListener((v, item, popWindow) -> {
            popWindow.dismiss();
            switch (item) {
                case "更换绑定账号":
                    changeBindAccount();
                    break;
                case "解除绑定":
                    // When the cached list holds exactly one binding, unbinding would leave no way
                    // to log in. A warning that offers rebinding is shown instead. If the way has
                    // no description, nothing is shown.
                    if(!Utils.isListEmpty(data) && data.size() == 1) {
                        String infoByBindType = getTypeInfoByBindType();
                        showUnBindTipDialog(infoByBindType);
                        break;
                    }
                    unbindAuth();
                    break;
                default:
                    break;
            }

        });
    }

    //解除第三方账号的绑定
    private void unbindAuth() {
        // Only the three social ways can be unbound. Authorization runs again so the listener can
        // confirm that the same platform account is being removed.
        switch (bindType) {
            case QQ_LOGIN_WAY:
                isBindAuth = false;
                qqOauthVerify();
                break;
            case WEIBO_LOGIN_WAY:
                isBindAuth = false;
                sinaOauthVerify();
                break;
            case WECHAT_LOGIN_WAY:
                isBindAuth = false;
                wxOauthVerify();
                break;
            default:
                break;
        }
    }

    //提交解绑
    private void unbindAccount(LoginWayVO bindingInfo) {
        // A null binding sends no request.
        if(bindingInfo == null){
            return;
        }

        // The stored account and login way identify the binding to the server, together with the
        // application's server id.
        mRxManager.add(authService.unbindAccount(bindingInfo.getAccount(), bindingInfo.getLoginway(), applicationEx.getServerId()).subscribe(new ResponseSubscriber<String>() {

            @Override
            public void responseOnNext(String response) {

                dismissProgressDialog();
                // Removes the cached entry whose login way equals bindType. With duplicate
                // entries, the loop keeps the last match, so only that one is removed. If the
                // cache does not parse, nothing is rewritten or redrawn.
                List<LoginWayVO> bindings = JSON.parseArray(AppConfig.getAccountBindStatus(applicationEx), LoginWayVO.class);
                if(bindings!=null) {
                    LoginWayVO logo=null;
                    for(LoginWayVO vo:bindings){
                        if(bindType.equals(vo.getLoginway())){
                            logo=vo;
                        }
                    }
                    if(logo!=null){
                        bindings.remove(logo);
                    }
                    AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(bindings));
                    initData();
                }

            }

            @Override
            public void responseOnError(int responseCode, String message) {
                dismissProgressDialog();
                ToastUtils.showShort(message);

            }

        }));
    }

    //根据bindType获取账号类型描述
    private String getTypeInfoByBindType() {
        // Returns the wording for the warning dialog. SYT, null and unknown ways give null, which
        // makes showUnBindTipDialog show nothing.
        if(bindType == null){
            return null;
        }
        switch (bindType) {
            case QQ_LOGIN_WAY:
                return "QQ号";
            case WEIBO_LOGIN_WAY:
                return "微博账户";
            case WECHAT_LOGIN_WAY:
                return "微信";
            case SYT_LOGIN_WAY:
                return null;
            case MOBILE_LOGIN_WAY:
                return "手机号码";
        }
        return null;
    }

    private void showUnBindTipDialog(String typeInfo) {
        // typeInfo fills both %s slots. The middle clause is wrapped by Utils.getTextWithColor,
        // and Html.fromHtml then turns the whole string into styled text.
        if(StringUtils.isEmpty(typeInfo)) {
            return;
        }
        String spanned = String.format("你未绑定其他可登录的账号。"+
                        "若解除%s绑定，"+Utils.getTextWithColor("#E8A387", "你的账号将无法登录")+"。"+
                        "请您更换绑定的账号，成功后，该%s自动解绑。", typeInfo, typeInfo);
        Spanned fromHtml = Html.fromHtml(spanned);
        // The dialog is created once and reused. Its content and listener are set again on every
        // call.
        if ( mUnBindTipDialog == null) {
            mUnBindTipDialog = AlertDialogUtil.getCommonTipsDialog(AccountBindingActivity.this, null, null,"更换绑定账号","取消");
        }
        mUnBindTipDialog.isHideCloseBtn(true);
        mUnBindTipDialog.setTipsContent(fromHtml);
        mUnBindTipDialog.setListener(dialogClickListener);
        mUnBindTipDialog.show();
    }

    /**
     * Dispatches on the tapped button's text, so these cases must equal the labels passed to
     * getCommonTipsDialog. Taps on views that are not TextViews only close the dialog.
     */
    private View.OnClickListener dialogClickListener = view -> {
        if(mUnBindTipDialog != null) {
            mUnBindTipDialog.dismiss();
        }
        if(view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            switch (text) {
                case "更换绑定账号":
                    changeBindAccount();
                    break;
                case "取消":
                    break;
            }
        }
    };

    //点击更换绑定账号
    public void changeBindAccount() {
        // Returns if no bound row has been tapped yet. Rebinding a social way runs a normal bind:
        // the success path appends a new cache entry rather than replacing the old one.
        if(bindType == null){
            return;
        }
        switch (bindType) {
            case MOBILE_LOGIN_WAY:
                MobileBindingActivity.launchActivity(AccountBindingActivity.this, false, false);
                break;
            case QQ_LOGIN_WAY:
                isBindAuth = true;
                qqOauthVerify();
                break;
            case WEIBO_LOGIN_WAY:
                isBindAuth = true;
                sinaOauthVerify();
                break;
            case WECHAT_LOGIN_WAY:
                isBindAuth = true;
                wxOauthVerify();
                break;
        }
    }

    public static void launchActivity(Context context) {
        // Opens this screen from any context.
        Utils.jumpUI(context, AccountBindingActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_binding;
    }

}
