/*
 * Runs the login screen, which accepts either a phone number with an SMS code or a third-party
 * authorization through the Umeng share SDK; both lead to the same session setup. The code button
 * starts a one-second countdown on a Handler while AuthService requests a code, and a shared
 * TextWatcher keeps the login button enabled only for a valid number with a non-empty code. Both
 * login calls branch on the response head's ret. With 0, the app switches to a per-user database
 * and fills the current UserModel from the response; with 2, the response goes to syncAppData.
 * Both branches save the token, post refresh events, then call xsLogin, which loads user info and
 * opens the next screen. RxBus registration made in init is undone in onDestroy, which also stops
 * the countdown.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.R;
import com.jaeger.library.StatusBarUtil;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.utils.ViewUserInfo;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.webview.WebViewActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.util.LocalConfig.AppsLocalConfig;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;

// 登录
public class LoginActivity extends BaseActivity {
    @BindView(com.drarebex.senssuncloud.R.id.login_bg_iv)
    ImageView login_bg_iv;
    @BindView(com.drarebex.senssuncloud.R.id.login_root_layout)
    LinearLayout login_root_layout;
    /**
     * Both phoneLogin and wechatLogin refuse to proceed while this is unchecked; tapping
     * agreement_accept_layout opens the agreement page and does not toggle it.
     */
    @BindView(com.drarebex.senssuncloud.R.id.checkbox_accept)
    CheckBox checkbox_accept; // 是否同意使用协议

    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_mobile_edittext)
    EditText smscode_login_mobile_edittext; // 手机号
    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_code_edittext)
    EditText smscode_login_code_edittext; // 验证码
    /**
     * Also serves as the countdown display: while counting it is disabled and shows the remaining
     * seconds, and afterwards it is re-enabled with its original label.
     */
    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_code_text)
    TextView smscode_login_code_text; // 获取验证码
    /**
     * Its enabled state is kept by setButtonEnabled on every edit of either input field.
     */
    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_button)
    Button smscode_login_button; // 登录

    /**
     * Its enabled flag doubles as a guard in wxAuthListener, where the first completed
     * authorization disables it.
     */
    @BindView(com.drarebex.senssuncloud.R.id.wechat_login_button)
    ImageView wechat_login_button; // 使用微信登录

    /**
     * Filled by getActivityComponent().inject(this) in init; no request method may run before
     * that.
     */
    @Inject
    AuthService authService;
    /**
     * Written by phoneLogin when login is tapped; the response callbacks read this field rather
     * than the text box.
     */
    private String mobile;
    /**
     * Built in init from RetrofitManager and used only for the user-info request in xsLogin.
     */
    private UserService userService;

    /**
     * Handed to ViewUserInfo in xsLogin together with userService.
     */
    public DialogAction dialogAction;
    /**
     * Seconds left on the SMS countdown; getCode resets it to 60 and each tick of mGetCodeRunnable
     * lowers it by one.
     */
    private int mGetCodeRefreshTime = 60;
    /**
     * Created while the activity is constructed on the main thread, so the runnables it posts may
     * touch views.
     */
    private Handler mGetCodeHandler = new Handler();

    /**
     * Written by setButtonEnabled with the Utils.isPhone result for the current number text.
     */
    private boolean mobileFlag = false;
    /**
     * "0" means no value yet; wxAuthListener overwrites both fields with the received openid and
     * access_token, and SSOLogin stores each in app config only when it differs from "0".
     */
    private String mOpenId = "0";
    private String mAccessToken = "0";

    private boolean showOtherLoginWay = false;

    /**
     * Starts this screen with a plain Intent that carries no extras or flags.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.drarebex.senssuncloud.R.layout.activity_login;
    }

    @Override
    protected void setTitleBar() {
        // The base title bar setup runs first, and the lines below then override its divider, left
        // icon and background.
        super.setTitleBar();
        // 是否显示标题栏分割线
        mTitleBar.setDividerVisible(false);
        // 隐藏左边的图标
        mTitleBar.setLeftVisible(false);
        // 设置背景
        mTitleBar.setBackgroundResource(R.color.transparent);
        mTitleBar.setImmersible(LoginActivity.this, false, true, false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        StatusBarUtil.setTranslucentForImageView(LoginActivity.this, login_root_layout);
        // Injection must happen before any click handler calls authService.
        getActivityComponent().inject(this);
        // Registration lets @RxBusReact methods such as getSmsCode receive posts; onDestroy
        // removes it again.
        RxBus.getDefault().register(this);
        setSwipeBackEnable(false); // 无滑动关闭
        // A global flag that is cleared whenever this screen is initialised.
        ApplicationEx.isLogin = false;

        userService = new RetrofitManager().create(UserService.class);
        dialogAction = new DialogAction(this);
        // Must run before wechatLogin, which dereferences mShareAPI.
        initSSO();
        initEditStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // Drops pending countdown ticks so none run against the destroyed screen's views.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng SDK, which is how the authorization started in
        // wechatLogin reports back to wxAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initEditStatus() {
        // Both fields share one watcher, so an edit to either one recomputes the login button
        // state.
        smscode_login_mobile_edittext.addTextChangedListener(textWatcher);
        smscode_login_code_edittext.addTextChangedListener(textWatcher);
    }

    private void initSSO() {
        UMShareConfig mShareConfig = new UMShareConfig();
        // Makes the SDK authorize when profile info is requested, which wechatLogin does through
        // getPlatformInfo.
        mShareConfig.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(mShareConfig);
    }

    /**
     * Example: with a number accepted by Utils.isPhone and an empty code the button stays
     * disabled, typing one code digit enables it, and clearing either field disables it again. The
     * agreement checkbox is not considered here; phoneLogin checks it on tap.
     */
    private void setButtonEnabled() {
        boolean smsCodeflag = true;
        mobileFlag = Utils.isPhone(smscode_login_mobile_edittext.getText().toString());
        smsCodeflag = TextUtils.isEmpty(smscode_login_code_edittext.getText().toString());
        smscode_login_button.setEnabled(mobileFlag && (!smsCodeflag));
    }

    /**
     * ButterKnife routes taps on these four view IDs here, and the switch dispatches on the ID.
     */
    @OnClick({com.drarebex.senssuncloud.R.id.smscode_login_code_text, com.drarebex.senssuncloud.R.id.agreement_accept_layout,
            com.drarebex.senssuncloud.R.id.wechat_login_button, com.drarebex.senssuncloud.R.id.smscode_login_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.drarebex.senssuncloud.R.id.smscode_login_code_text:     // 获取验证码。
                // The analytics event is recorded before getCode validates the number, so it is
                // sent even when the number is rejected.
                AppAnalytics.sharedInstance().recordEvent("59b0bcc666b90e1ac4793ab4");
                getCode();
                break;
            case com.drarebex.senssuncloud.R.id.agreement_accept_layout:  // 使用协议
                // Only opens the agreement page in WebViewActivity; the checkbox state is
                // untouched.
                WebViewActivity.launchActivity(this, "https://wechat.example/app/private.html");
                break;

            case com.drarebex.senssuncloud.R.id.wechat_login_button: //使用微信登录
                wechatLogin();
                break;
            case com.drarebex.senssuncloud.R.id.smscode_login_button: // 登录
                AppAnalytics.sharedInstance().recordEvent("59b0bcc966b90e1ac4793ab7");
                phoneLogin();
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one message appears:
     * with both fields empty, only the missing-number error is shown. The checkbox is checked
     * last, after the field errors.
     */
    private void phoneLogin() {
        String smscode = "";

        mobile = smscode_login_mobile_edittext.getText().toString();
        smscode = smscode_login_code_edittext.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            setEditError(smscode_login_mobile_edittext, "请输入手机号码");
            return;
        } else if (!Utils.isPhone(mobile)) {
            setEditError(smscode_login_mobile_edittext, "手机号码格式不正确");
            return;
        } else if (TextUtils.isEmpty(smscode)) {
            setEditError(smscode_login_code_edittext, "请输入验证码");
            return;
        } else if (!checkbox_accept.isChecked()) {
            ToastUtils.showShort("请先阅读并勾选示例用户协议");
            return;
        } else {
            // The progress dialog is dismissed at the start of both subscriber callbacks.
            showProgressDialog();
            AppAnalytics.sharedInstance().recordEvent("5940ebc13ef8b0234495806f");
            // responseOnError shows the server's message, and responseOnNext branches on the
            // head's ret value.
            mRxManager.add(authService.phoneLogin(mobile, "", smscode).subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
                @Override
                public void responseOnError(int ecode, String emsg) {
                    dismissProgressDialog();
                    ToastUtils.showShort(emsg);
                }

                @Override
                public void responseOnNext(StCoreResponse<SyncDataDto> response) {
                    dismissProgressDialog();
                    int ret = response.getHead().getRet();
                    if (ret == 0x0000000) {
                        SyncDataDto dto = response.getData();
                        String serverId = dto.getTokenid();
                        String userId = dto.getUserid();
                        String serverCode = dto.getCodeid();
                        String nickName = dto.getNickname();

                        // Example: userid "1024" selects "1024.db". The name must be set before
                        // refreshDBService and refreshDaoHelper so that getCurrentUser below reads
                        // from that database.
                        appConfig.setDataBaseName(userId + ".db");
                        applicationEx.refreshDBService();
                        applicationEx.refreshDaoHelper();

                        String xStoken = dto.getXsToken();
                        LogUtils.i("xstoken======================:" + (TextUtils.isEmpty(xStoken) ? "empty" : "received"));
                        // The account and token are saved under the "member" group with keys
                        // ACCOUNT and TOKEN; every saveConfig call here passes 5 and true as the
                        // last two arguments.
                        AppsLocalConfig.saveConfig(LoginActivity.this, "member",
                                "ACCOUNT", mobile, 5, true);
                        AppsLocalConfig.saveConfig(LoginActivity.this, "member",
                                "TOKEN", xStoken, 5, true);
                        BroadCastCloudProtocolUtils.getInstance().Close();
                        // The current user is changed in memory and written back by updateUser
                        // below, so only the fields set in between are stored.
                        UserModel user = applicationEx.getCurrentUser();
                        user.setServerId(userId);
                        user.setServerCode(serverCode);
                        user.setCity("胖星球");
                        user.setCityId("胖星球");

                        // An empty nickname from the server keeps the one the local user already
                        // has.
                        if (!StringUtils.isEmpty(nickName)) {
                            user.setNickName(nickName);
                        }
                        // tokenid becomes both the token and the auth token, while userid serves
                        // as the server id and the auth user id.
                        applicationEx.setToken(serverId);
                        applicationEx.setAuthToken(serverId);
                        applicationEx.setAuthUserId(userId);

                        applicationEx.getDBService().updateUser(user);
                        applicationEx.getServiceHelper().getMyService().setRegistUpStatic();
                        applicationEx.setAppConfig("regist_sso", "1");
                        applicationEx.setAppConfig("task_add_user_info", "0");
                        appConfig.setShowScreenGuide(true);

                        appConfig.setUserLoginWay("bymobile");
                        AppConfig.setAccountBindStatus(applicationEx,
                                JSON.toJSONString(dto.getBindInfoDto()));
                        applicationEx.initUserAnalytics(userId, serverCode);
                        Map hashMap = new HashMap<>();
                        hashMap.put("createTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                        QJAnalyticsUtils.recordLogin(LoginActivity.this, serverCode);
                        AppAnalytics.sharedInstance().recordPhone("1aa6d216-f7a9-477c-b393-b8eea41ad22e");
                        QJPushUtils.initPush(applicationEx.getApplicationContext(), user);
                        // Event type 274 is posted in every successful branch of both login
                        // methods.
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                        //登陆成功，关闭引导
                        RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                        // ret is passed along so xsLogin can pick the next screen once user info
                        // has loaded.
                        xsLogin(ret);

                    } else if (ret == 0x0000002) {
                        // The ret 2 branch clears the token before handing the response, the
                        // number and both config objects to syncAppData.
                        applicationEx.setToken(null);
                        SyncDataDto dto = response.getData();
                        authService.syncAppData(dto, mobile, applicationEx, appConfig);

                        String xStoken = response.getData().getXsToken();
                        LogUtils.i("xstoken======================:" + (TextUtils.isEmpty(xStoken) ? "empty" : "received"));
                        AppsLocalConfig.saveConfig(LoginActivity.this, "member",
                                "ACCOUNT", mobile, 5, true);
                        AppsLocalConfig.saveConfig(LoginActivity.this, "member",
                                "TOKEN", xStoken, 5, true);

                        // The user is read after syncAppData, and its server id becomes the auth
                        // user id; unlike the ret 0 branch, no user field is set from the dto
                        // here.
                        UserModel user = applicationEx.getCurrentUser();
                        applicationEx.setAuthUserId(user.getServerId());

                        applicationEx.setAppConfig("regist_sso", "1");
                        applicationEx.setAppConfig("task_add_user_info", "0");
                        // Only this branch resets the gesture password flag and clears the stored
                        // lock pattern.
                        applicationEx.setAppConfig("gesture_password", "0");
                        applicationEx.getLockPatternUtils().clearLock();

                        applicationEx.setOpenId("0");
                        applicationEx.getDBService().updateUser(user);
                        // The statistics date is reset to an empty string.
                        appConfig.set("conf_user_statistics_date", "");

                        appConfig.setUserLoginWay("bymobile");
                        AppConfig.setAccountBindStatus(applicationEx,
                                JSON.toJSONString(dto.getBindInfoDto()));
                        QJAnalyticsUtils.recordLogin(LoginActivity.this, user.getServerCode());
                        QJPushUtils.initPush(getApplicationContext(), user);
                        applicationEx.initUserAnalytics(user.getServerId(), user.getServerCode());
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                        // Only this branch posts the extra type 2 event that carries
                        // refresh_userinfo_item.
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(
                                2, com.drarebex.senssuncloud.R.id.refresh_userinfo_item));
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                        //登陆成功，关闭引导
                        RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                        xsLogin(ret);
                    } else {
                        // Any other ret shows the server's message and stays on this screen; the
                        // progress dialog is already gone.
                        ToastUtils.showShort(response.getHead().getMsg());
                    }
                }
            }));
        }
    }

    /**
     * The agreement checkbox is the only precondition, and the phone fields are not consulted.
     * getPlatformInfo starts the authorization, and its result reaches wxAuthListener, which also
     * dismisses the progress dialog.
     */
    private void wechatLogin() {
        if (!checkbox_accept.isChecked()) {
            ToastUtils.showShort("请先阅读并勾选示例用户协议");
            return;
        }
        showProgressDialog();
        AppAnalytics.sharedInstance().recordEvent("5940ebc33ef8b02344958072");
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, wxAuthListener);
    }

    /**
     * account is not sent to the server: the ret 0 branch stores it as the user's email, and the
     * ret 2 branch hands it to syncAppData. account and accountSource are final because the inner
     * subscriber reads them.
     */
    private void SSOLogin(String openUserId, final String account, String password, String screenName,
                          String gender, String profileImageUrl, boolean isVip, final String accountSource,
                          String accessToken, String openId, String unionId) {
        showProgressDialog();
        mRxManager.add(authService.wechatLogin(openUserId, password,
                screenName, accountSource, profileImageUrl, accessToken, openId, unionId)
                .subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
                    @Override
                    public void responseOnError(int ecode, String emsg) {
                        dismissProgressDialog();
                        ToastUtils.showShort(emsg);
                    }

                    @Override
                    public void responseOnNext(StCoreResponse<SyncDataDto> response) {
                        dismissProgressDialog();
                        int ret = response.getHead().getRet();
                        // Works like the phone ret 0 branch but also copies the profile passed in
                        // (nickname, gender, avatar) onto the user.
                        if (ret == 0x0000000) {
                            LogUtils.i("新用户");
                            String serverId = response.getData().getTokenid();
                            String userId = response.getData().getUserid();
                            String serverCodeTemp = response.getData().getCodeid();
                            appConfig.setDataBaseName(userId + ".db");
                            applicationEx.refreshDBService();
                            applicationEx.refreshDaoHelper();

                            String xStoken = response.getData().getXsToken();
                            // Unlike phone login, only TOKEN is saved here and ACCOUNT is not.
                            AppsLocalConfig.saveConfig(LoginActivity.this, "member",
                                    "TOKEN", xStoken, 5, true);
                            UserModel user = applicationEx.getCurrentUser();
                            user.setServerId(userId);
                            user.setServerCode(serverCodeTemp);
                            user.setEmail(account);
                            user.setNickName(screenName);
                            user.setGender(gender);
                            user.setAvatar(profileImageUrl);
                            user.setAvatarUrl(profileImageUrl);
                            user.setCity("胖星球");
                            user.setCityId("胖星球");
                            applicationEx.setToken(serverId);
                            applicationEx.setAuthToken(serverId);
                            applicationEx.setAuthUserId(userId);

                            applicationEx.getDBService().updateUser(user);
                            applicationEx.getServiceHelper().getMyService().setRegistUpStatic();
                            // regist_sso is set to "0" here, whereas phone login sets it to "1".
                            applicationEx.setAppConfig("regist_sso", "0");
                            applicationEx.setAppConfig("update_sso", "0");
                            // The openid and access token captured by wxAuthListener are stored
                            // only if they are no longer the "0" marker.
                            if (!mOpenId.equals("0")) {
                                applicationEx.setAppConfig("openid", mOpenId);
                            }
                            if (!mAccessToken.equals("0")) {
                                applicationEx.setAppConfig("accesstoken", mAccessToken);
                            }
                            applicationEx.setOpenId("0");
                            appConfig.setShowScreenGuide(true);
                            // The login way is written twice, once through the static AppConfig
                            // setter and once through the appConfig instance; wxAuthListener
                            // passes "byweixin".
                            AppConfig.setUserLoginWay(applicationEx, accountSource);
                            appConfig.setUserLoginWay(accountSource);
                            AppConfig.setAccountBindStatus(applicationEx,
                                    JSON.toJSONString(response.getData().getBindInfoDto()));
                            applicationEx.initUserAnalytics(userId, serverCodeTemp);
                            Map hashMap = new HashMap<>();
                            hashMap.put("createTime", TimeUtils.getNowString(
                                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            AppAnalytics.sharedInstance().recordPhone("1aa6d216-f7a9-477c-b393-b8eea41ad22e");
                            QJAnalyticsUtils.recordLogin(LoginActivity.this, serverCodeTemp);
                            QJPushUtils.initPush(applicationEx.getApplicationContext(), user);
                            ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                            //登陆成功，关闭引导
                            RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                            RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                            xsLogin(ret);
                        } else if (ret == 0x0000002) {
                            LogUtils.i("老用户");
                            // This branch mirrors the phone ret 2 branch but leaves out the
                            // personal-fragment refresh post, the gesture lock reset and the
                            // updateUser call.
                            applicationEx.setToken(null);
                            authService.syncAppData(response.getData(), account,
                                    applicationEx, appConfig);

                            String xStoken = response.getData().getXsToken();
                            AppsLocalConfig.saveConfig(LoginActivity.this, "member",
                                    "TOKEN", xStoken, 5, true);
                            UserModel user = applicationEx.getCurrentUser();
                            applicationEx.setAppConfig("regist_sso", "0");
                            applicationEx.setAppConfig("task_add_user_info", "0");

                            if (!mOpenId.equals("0")) {
                                applicationEx.setAppConfig("openid", mOpenId);
                            }
                            if (!mAccessToken.equals("0")) {
                                applicationEx.setAppConfig("accesstoken", mAccessToken);
                            }
                            applicationEx.setOpenId("0");
                            AppConfig.setUserLoginWay(applicationEx, accountSource);
                            AppConfig.setAccountBindStatus(applicationEx,
                                    JSON.toJSONString(response.getData().getBindInfoDto()));
                            appConfig.set("conf_user_statistics_date", "");
                            QJPushUtils.initPush(applicationEx.getApplicationContext(), user);
                            applicationEx.initUserAnalytics(user.getServerId(), user.getServerCode());
                            QJAnalyticsUtils.recordLogin(LoginActivity.this, user.getServerCode());
                            ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                            //登陆成功，关闭引导
                            RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                            xsLogin(ret);
                        } else {
                            ToastUtils.showShort(response.getHead().getMsg());
                        }
                    }
                }));
    }

    /**
     * Receives the outcome of the getPlatformInfo call made in wechatLogin.
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The first onComplete disables the button, so any later completion is ignored while
            // it stays disabled.
            if (wechat_login_button != null && wechat_login_button.isEnabled()) {

                wechat_login_button.setEnabled(false);
                ToastUtil.show("授权成功.");
                dismissProgressDialog();

                // Only a profile action with non-null data goes on. Each field is read only when
                // its key is present and otherwise keeps its default, which is "" for most fields
                // and "女" for gender.
                if(action == UMAuthListener.ACTION_GET_PROFILE && null != data){
                    String access_token = "";
                    if (data.containsKey("access_token")) {
                        access_token = data.get("access_token").toString();
                    }

                    //微信授权login
                    String openId = "";
                    if (data.containsKey("openid")) {
                        openId = data.get("openid").toString();
                    }
                    String unionId = "";
                    if (data.containsKey("unionid")) {
                        unionId = data.get("unionid").toString();
                    }

                    String name = "";
                    if (data.containsKey("name")) {
                        name = data.get("name").toString();
                    }

                    String gender = "女";
                    if (data.containsKey("gender")) {
                        gender = data.get("gender").toString();
                    }

                    String iconurl = "";
                    if (data.containsKey("profile_image_url")) {
                        iconurl = data.get("profile_image_url").toString();
                    }

                    // Both are stored before openId is checked, so an empty openid still replaces
                    // the "0" markers.
                    mOpenId = openId;
                    mAccessToken = access_token;
                    if (!TextUtils.isEmpty(openId)) {
                        // Example: openid "abc" and name "Li" give the open user id "abc___sytwx"
                        // and the account "abc___Li___sytwx".
                        String openIduuid = openId + "___sytwx";
                        String mail = openId + "___" + name + "___sytwx";
                        SSOLogin(openIduuid, mail, "SSO_PASSWORD_PLACEHOLDER", name, gender, iconurl, true,
                                "byweixin", mAccessToken, openId, unionId);
                    } else {
                        ToastUtil.show("微信登录失败");
                    }
                } else {
                    ToastUtil.show("微信授权失败");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // onError and onCancel only show a toast and dismiss the dialog; the button stays
            // enabled because only onComplete disables it.
            ToastUtil.show("授权失败");
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show("取消授权");
            dismissProgressDialog();
        }

    };

    /**
     * Closes both scale cloud protocol instances, then loads user info. ret is captured by the
     * callback, and it is only ever 0 or 2 here.
     */
    private void xsLogin(int ret) {
        BroadCastCloudProtocolUtils.getInstance().Close();
        BleCloudProtocolUtils.getInstance().Close();
        ViewUserInfo viewUserInfo = new ViewUserInfo();
        viewUserInfo.setOnViewUserInfoStatus(new ViewUserInfo.OnViewUserInfo() {
            @Override
            public void OnRequestSuc() {
                // ret 0 opens the profile-completion screen and marks the registration; ret 2
                // opens the main screen.
                if (ret == 0x0000000) {
                    CompleteUserInfoActivity.launchActivity(LoginActivity.this, true);
                    appConfig.setRegistIn(true);
                } else {
                    MainActivity.launchActivity(LoginActivity.this);
                }
                // The screen finishes only on success; on failure the user stays on the login
                // screen and sees the error toast.
                finish();
            }

            @Override
            public void OnRequestFail(Throwable e) {
                e.printStackTrace();
                ToastUtils.showShort("登录失败" + e.getMessage());
            }
        });

        // The listener is attached before the request starts, so neither outcome can be missed.
        viewUserInfo.ViewUserInfo(LoginActivity.this, userService, dialogAction);
    }

    private void getCode() {
        // This local variable shadows the field, so requesting a code never changes the number
        // that phoneLogin stored.
        String mobile = smscode_login_mobile_edittext.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号码");
        } else if (!Utils.isPhone(mobile)) {
            ToastUtils.showShort("请输入正确的手机号码");
        } else {
            // The countdown starts before the request, and its first tick runs at once and shows
            // "59秒".
            mGetCodeRefreshTime = 60;
            mGetCodeHandler.post(mGetCodeRunnable);

            AppAnalytics.sharedInstance().recordEvent("5940ebb63ef8b0234495806c");
            // Only failures are handled; a successful response body is ignored.
            mRxManager.add(authService.validatorcode(mobile, "0", null).subscribe(new ResponseSubscriber<String>() {
                @Override
                public void responseOnError(int ecode, String emsg) {
                    // Restoring the label and stopping the countdown lets the user retry at once
                    // after a failure.
                    if (smscode_login_code_text != null) {
                        smscode_login_code_text.setEnabled(true);
                        smscode_login_code_text.setTextColor(getResources().getColor(R.color.white));
                        smscode_login_code_text.setText("获取验证码");
                    }
                    mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                    // Error code 15, with a non-empty number in the field, opens
                    // ImageAuthCodeDialog with that number and "0" instead of a toast; with an
                    // empty field nothing is shown.
                    if (ecode == 0x0000000F) {
                        String getmobile = smscode_login_mobile_edittext.getText().toString();
                        if (!TextUtils.isEmpty(getmobile)) {
                            ImageAuthCodeDialog.create(false, getmobile, "0")
                                    .show(getSupportFragmentManager(), "ImageAuthCodeDialog");
                        }
                    } else {
                        ToastUtils.showShort(emsg);
                    }
                }

                @Override
                public void responseOnNext(String data) {
                }
            }));
        }
    }

    /**
     * Trace from 60: each tick lowers the count and shows it, giving "59秒" down to "0秒" about one
     * second apart; the next tick finds 0, re-enables the button and stops.
     */
    Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                if (smscode_login_code_text != null) {
                    smscode_login_code_text.setEnabled(false);
                    smscode_login_code_text.setTextColor(getResources().getColor(R.color.white));
                    smscode_login_code_text.setText(mGetCodeRefreshTime + "秒");
                }
                // The runnable reschedules itself every 1000 ms until the else branch, onDestroy
                // or the request error path ends the chain.
                mGetCodeHandler.postDelayed(mGetCodeRunnable, 1000);
            } else {
                if (smscode_login_code_text != null) {
                    smscode_login_code_text.setEnabled(true);
                    smscode_login_code_text.setTextColor(getResources().getColor(R.color.white));
                    smscode_login_code_text.setText("获取验证码");
                }
                // Removing callbacks here also cancels any other pending copy of this runnable.
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * Besides setting the error, this makes the field focusable and focuses it, so the error is
     * shown on the field the user must fix.
     */
    @Override
    protected void setEditError(EditText edittext, String error) {
        edittext.setError(error);
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        edittext.requestFocus();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Called after every edit of either input field.
            setButtonEnabled();
        }
    };

    // 第三方登录
    private UMShareAPI mShareAPI;

    /**
     * Handles String posts tagged TAG_EVENT_GETSMSCODE; only "0" has an effect. It restarts the
     * countdown from the current mGetCodeRefreshTime without resetting it, then shows a
     * confirmation toast.
     */
    @RxBusReact(clazz = String.class, tag = "TAG_EVENT_GETSMSCODE")
    public void getSmsCode(String info, String tag) {
        if (info.equals("0")) {
            mGetCodeHandler.post(mGetCodeRunnable);
            ToastUtils.showShort("验证码已发送到您的手机");
        }
    }
}
