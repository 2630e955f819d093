/*
 * Lets a user sign in with a Weibo, WeChat or QQ account through the Umeng social SDK, then
 * registers or logs in that identity on the app's own server. A click starts getPlatformInfo for
 * one platform. That platform's listener reads the profile map, builds an account string from the
 * platform id plus a per-platform suffix, and hands it to SSOLogin. SSOLogin sends it through
 * AuthService and, depending on the returned code, either sets up a fresh local user or syncs an
 * existing one, then opens mobile binding or the main screen and finishes the host activity. The
 * open id and access token pass from the listeners to SSOLogin through two fields, and
 * onActivityResult must forward results to the SDK so the listeners are called.
 */
package com.callelia.fitness.business.auth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 社交账号(SSO)登录
 */
public class SocialLoginFragment extends BaseFragment {
    /**
     * Injected in init through the activity component and null until then, so SSOLogin can only
     * work once init has run.
     */
    @Inject
    AuthService authService;

    @BindView(R.id.social_login_weibo_button)
    Button mWeiboButton;
    @BindView(R.id.social_login_webchat_button)
    RelativeLayout mWebChatButton;
    @BindView(R.id.social_login_qq_button)
    Button mQQButton;
    /**
     * Hint naming the previous login method; showLoginWay decides whether it shows and what it
     * says.
     */
    @BindView(R.id.social_login_way_text)
    TextView mLoginWayText;
    /**
     * Created in initSSO and used by every login method, so init must run before any click.
     */
    private UMShareAPI mShareAPI;
    /**
     * Holds the open id of the last completed authorization. "0" means no listener has set it yet,
     * and SSOLogin saves it to app config only when it differs from "0". A listener stores "" when
     * the profile lacks the id, and "" is then saved.
     */
    private String mOpenId = "0";
    /**
     * Follows the same "0" rule as mOpenId, but for the access token.
     */
    private String mAccessToken = "0";

    @Inject
    ThinService thinService;

    @BindView(R.id.social_login_way_arrow_layout)
    LinearLayout social_login_way_arrow_layout;
    @BindView(R.id.social_login_way_content_layout)
    RelativeLayout social_login_way_content_layout;
    /**
     * Tracks whether the extra login options panel is open; it starts closed and the arrow click
     * flips it.
     */
    private boolean showOtherLoginWay = false;

    /**
     * @param showLoginWay 该参数控制是否显示用户当前登录的方式
     */
    public static SocialLoginFragment newInstance(boolean showLoginWay) {
        // Passes the flag through fragment arguments so it is kept when the fragment is recreated;
        // showLoginWay reads it back under the same key, so the two key strings must match.
        SocialLoginFragment socialLoginFragment = new SocialLoginFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("showLoginWay", showLoginWay);
        socialLoginFragment.setArguments(arguments);
        return socialLoginFragment;
    }

    @Override
    public void init() {
        // Injection comes first so the injected services exist before any later step or click uses
        // them.
        this.getActivityComponent().inject(this);
        showLoginWay();
        initSSO();
    }

    private void showLoginWay() {
        // getArguments is non-null only when the fragment was built by newInstance; a missing key
        // reads as false and hides the hint.
        boolean showLoginWay = this.getArguments().getBoolean("showLoginWay");
        if (showLoginWay) {
            // SSOLogin writes this after each successful login, so the hint reflects the previous
            // sign-in method. A value matching none of the four keys leaves the label visible with
            // its layout text.
            String loginway = appConfig.getUserLoginWay();
            if (!StringUtils.isEmpty(loginway)) {
                mLoginWayText.setVisibility(View.VISIBLE);
                if (loginway.equals("byqq")) {
                    mLoginWayText.setText("上次使用QQ登录");
                }
                if (loginway.equals("bysina")) {
                    mLoginWayText.setText("上次使用微博登录");
                }
                if (loginway.equals("byweixin")) {
                    mLoginWayText.setText("上次使用微信登录");
                }
                if (loginway.equals("bymobile")) {
                    mLoginWayText.setText("上次使用手机号码登录");
                }
            } else {
                mLoginWayText.setVisibility(View.GONE);
            }
        } else {
            mLoginWayText.setVisibility(View.GONE);
        }
    }

    private void initSSO() {
        // Builds the SDK client once per init. The config asks the SDK to authorize before
        // returning user info, so each login passes through the platform's authorization step.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this.getActivity());
        mShareAPI.setShareConfig(config);
    }

    /**
     * Each login button records an analytics event and then starts that platform's authorization;
     * the arrow only toggles the other-login panel.
     */
    @OnClick({R.id.social_login_weibo_button, R.id.social_login_webchat_button, R.id.social_login_qq_button, R.id.social_login_way_arrow_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.social_login_weibo_button://微博登录
                AppAnalytics.sharedInstance().recordEvent("59b0bcce66b90e1ac4793abd");
                weiboLogin();
                break;
            case R.id.social_login_webchat_button://微信登录
                AppAnalytics.sharedInstance().recordEvent("59b0bccb66b90e1ac4793aba");
                webchatLogin();
                break;
            case R.id.social_login_qq_button://QQ登录
                AppAnalytics.sharedInstance().recordEvent("5972a9713ef8b03d48c58953");
                qqLogin();
                break;
            case R.id.social_login_way_arrow_layout://显示其他登录方式
                if (showOtherLoginWay) {
                    showOtherLoginWay = false;
                    social_login_way_content_layout.setVisibility(View.GONE);
                } else {
                    showOtherLoginWay = true;
                    social_login_way_content_layout.setVisibility(View.VISIBLE);
                }
            default:
                break;
        }
    }

    private void weiboLogin() {
        // The progress dialog opened here is closed by the listener's onError, onCancel or
        // onComplete.
        showProgressDialog();
        AppAnalytics.sharedInstance().recordEvent("5940ebc63ef8b02344958075");
        mShareAPI.getPlatformInfo(this.getActivity(), SHARE_MEDIA.SINA,
                sinaAuthListener);
    }

    private void webchatLogin() {
        showProgressDialog();
        AppAnalytics.sharedInstance().recordEvent("5940ebc33ef8b02344958072");
        mShareAPI.getPlatformInfo(this.getActivity(), SHARE_MEDIA.WEIXIN,
                wxAuthListener);
    }

    private void qqLogin() {
        showProgressDialog();
        AppAnalytics.sharedInstance().recordEvent("5940ebcb3ef8b02344958078");
        mShareAPI.getPlatformInfo(this.getActivity(), SHARE_MEDIA.QQ,
                qqAuthListener);
    }

    /**
     * The SDK calls these callbacks once authorization ends. onStart does nothing; errors and
     * cancels show a toast and close the dialog.
     */
    private UMAuthListener sinaAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
            dismissProgressDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The first completion disables the button, so a repeated callback returns here and
            // cannot start a second server login. A null button means the view is already gone.
            // Nothing in this class enables the button again.
            if (null == mWeiboButton || !mWeiboButton.isEnabled()) {
                return;
            }
            mWeiboButton.setEnabled(false);
            ToastUtil.show("授权成功.");
            dismissProgressDialog();
            // 2: user profile fetched
            if (action == 2 && data != null) {
                // Each missing key falls back to an empty string, so the string joins below never
                // see null.
                if (data.containsKey("access_token")) {
                    mAccessToken = data.get("access_token").toString();
                } else {
                    mAccessToken = "";
                }
                String gender;
                if (data.containsKey("gender")) {
                    gender = data.get("gender").toString();
                } else {
                    gender = "";
                }
                String name;
                if (data.containsKey("name")) {
                    name = data.get("name").toString();
                } else {
                    name = "";
                }
                String uid;
                if (data.containsKey("uid")) {
                    uid = data.get("uid").toString();
                } else {
                    uid = "";
                }
                // With uid "42" and name "Ann", account is "42___sytsina" and email is
                // "42___Ann___sytsina"; an absent uid gives "___sytsina".
                String account = uid + "___sytsina";
                final String email = uid + "___" + name + "___sytsina";
                String avatar = data.get("profile_image_url").toString();
                // Kept in the field so SSOLogin can save it after the server accepts the login.
                mOpenId = uid;
                LogUtils.e("sinaDataListener", "获取信息.");
                // The Weibo path passes uid as the openid and an empty unionid.
                SSOLogin(account, email, "SSO_PASSWORD_PLACEHOLDER", name, gender, avatar, true, "bysina", mAccessToken, uid, "");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show("取消授权");
            dismissProgressDialog();
        }
    };
    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
            dismissProgressDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Uses the same one-shot guard as the Weibo listener, keyed on the WeChat button.
            if (null == mWebChatButton || !mWebChatButton.isEnabled()) {
                return;
            }
            mWebChatButton.setEnabled(false);
            ToastUtil.show("授权成功.");
            dismissProgressDialog();
            // Unlike the Weibo listener, a failed action or missing data here ends with a toast.
            if (action == 2 && data != null) {
                if (data.containsKey("access_token")) {
                    mAccessToken = data.get("access_token").toString();
                } else {
                    mAccessToken = "";
                }
                String openid;
                if (data.containsKey("openid")) {
                    openid = data.get("openid").toString();
                } else {
                    openid = "";
                }
                String unionid;
                if (data.containsKey("unionid")) {
                    unionid = data.get("unionid").toString();
                } else {
                    unionid = "";
                }
                String name;
                if (data.containsKey("name")) {
                    name = data.get("name").toString();
                } else {
                    name = "";
                }
                String gender;
                if (data.containsKey("gender")) {
                    gender = data.get("gender").toString();
                } else {
                    // Gender falls back to "女" when absent, whereas the Weibo and QQ paths fall
                    // back to "".
                    gender = "女";
                }
                String avatar;
                if (data.containsKey("profile_image_url")) {
                    avatar = data.get("profile_image_url").toString();
                } else {
                    avatar = "";
                }
                mOpenId = openid;
                // An empty openid would give the bare account "___sytwx", so the server login is
                // skipped and only a toast is shown.
                if (!TextUtils.isEmpty(openid)) {
                    String account = openid + "___sytwx";
                    String email = openid + "___" + name + "___sytwx";
                    // This is the only path that sends a unionid to the server.
                    SSOLogin(account, email, "SSO_PASSWORD_PLACEHOLDER", name, gender, avatar, true, "byweixin", mAccessToken, openid, unionid);
                } else {
                    ToastUtil.show("微信登录失败");
                }
            } else {
                ToastUtil.show("微信授权失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show("取消授权");
            dismissProgressDialog();
        }
    };


    private UMAuthListener qqAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
            dismissProgressDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Uses the same one-shot guard, keyed on the QQ button.
            if (null == mQQButton || !mQQButton.isEnabled()) {
                return;
            }
            mQQButton.setEnabled(false);
            ToastUtil.show("授权成功.");
            dismissProgressDialog();
            if (action == 2 && data != null) {
                if (data.containsKey("access_token")) {
                    mAccessToken = data.get("access_token").toString();
                } else {
                    mAccessToken = "";
                }
                String uid;
                if (data.containsKey("uid")) {
                    uid = data.get("uid").toString();
                } else {
                    uid = "";
                }
                String name;
                if (data.containsKey("name")) {
                    name = data.get("name").toString();
                } else {
                    name = "";
                }
                String gender;
                if (data.containsKey("gender")) {
                    gender = data.get("gender").toString();
                } else {
                    gender = "";
                }

                String avatar;
                if (data.containsKey("profile_image_url")) {
                    avatar = data.get("profile_image_url").toString();
                } else {
                    avatar = "";
                }
                // With uid "7" and name "Bo" this yields the account "7___sytqq" and the email
                // "7___Bo___sytqq".
                String account = uid + "___sytqq";
                String email = uid + "___" + name + "___sytqq";

                mOpenId = uid;
                // mOpenId was just set to uid, so the openid sent equals the uid, as in the Weibo
                // path.
                SSOLogin(account, email, "SSO_PASSWORD_PLACEHOLDER", name, gender, avatar, true, "byqq", mAccessToken, mOpenId, "");
            } else {
                ToastUtil.show("QQ授权失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show("取消授权");
            dismissProgressDialog();
        }
    };

    /**
     * Registers or logs in the social identity with the server in one call, then branches on the
     * response head's ret code. Code 0 sets up a new local user from the platform profile, code 2
     * syncs an existing user's data from the server, and any other code shows the server's
     * message. The callback captures email, name, gender, avatar and loginway for the success
     * branches.
     */
    private void SSOLogin(final String account, final String email, final String pswd, final String name, final String gender,
            final String avatar, final boolean needRegist, final String loginway, String accesstoken, String openid, String unionid) {

        showProgressDialog();

        mRxManager.add(authService.registAndLogin(account, pswd, name, loginway, avatar,
                accesstoken, openid, unionid).subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
            // A failed request closes the dialog and shows the error text; the platform button
            // that started it stays disabled.
            @Override
            public void responseOnError(int code, String error) {
                dismissProgressDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void responseOnNext(StCoreResponse<SyncDataDto> response) {
                dismissProgressDialog();
                if (response.getHead().getRet() == 0) {
                    LogUtils.i("新用户");
                    String token = response.getData().getTokenid();
                    String userId = response.getData().getUserid();
                    String docId = response.getData().getCodeid();

                    // The database name is switched to the server user id before the refresh
                    // calls: user id "1001" gives "1001.db". The current user is read only after
                    // the refresh.
                    appConfig.setDataBaseName(userId + ".db");
                    applicationEx.refreshDBService();
                    applicationEx.refreshDaoHelper();
                    // The current user is filled from the SSO profile and saved with updateUser;
                    // city and city id both get the fixed value "胖星球".
                    UserModel curUserModel = applicationEx.getCurrentUser();
                    curUserModel.setServerId(userId);
                    curUserModel.setServerCode(docId);
                    curUserModel.setEmail(email);
                    curUserModel.setNickName(name);
                    curUserModel.setGender(gender);
                    curUserModel.setAvatar(avatar);
                    curUserModel.setAvatarUrl(avatar);
                    curUserModel.setCity("胖星球");
                    curUserModel.setCityId("胖星球");
                    // The same token is stored as both the token and the auth token, with the
                    // server user id as the auth user id.
                    applicationEx.setToken(token);
                    applicationEx.setAuthToken(token);
                    applicationEx.setAuthUserId(userId);
                    applicationEx.getDBService().updateUser(curUserModel);
                    applicationEx.getServiceHelper().getMyService().setRegistUpStatic();// 修改注册上传标志
                    applicationEx.setAppConfig("regist_sso", "0");
                    applicationEx.setAppConfig("update_sso", "0");
                    // Both values are still "0" only if no listener ran. Every listener sets them,
                    // so in practice they are saved even when empty.
                    if (!mOpenId.equals("0")) {
                        applicationEx.setAppConfig("openid", mOpenId);
                    }
                    if (!mAccessToken.equals("0")) {
                        applicationEx.setAppConfig("accesstoken", mAccessToken);
                    }
                    // The application-level open id is reset to "0" once the fragment's value is
                    // in config.
                    applicationEx.setOpenId("0");
                    appConfig.setShowScreenGuide(true);
                    // 设置登录的方式
                    AppConfig.setUserLoginWay(applicationEx, loginway);
                    // Written through both the static helper and the instance; showLoginWay reads
                    // it on the next visit.
                    appConfig.setUserLoginWay(loginway);

                    // The bind status is replaced by a one-element JSON list holding only this
                    // account, name and login way.
                    List<LoginWayVO> loginWayVOList = new ArrayList<>();
                    LoginWayVO loginWayVO = new LoginWayVO();
                    loginWayVO.setAccount(account);
                    loginWayVO.setName(name);
                    loginWayVO.setLoginway(loginway);
                    loginWayVOList.add(loginWayVO);
                    AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(loginWayVOList));
                    applicationEx.initUserAnalytics(userId, docId);
                    Map attributes = new HashMap<String, String>();
                    attributes.put("createTime", TimeUtils.getNowString(new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss")));
                    AppAnalytics.sharedInstance().recordPhone("1aa6d216-f7a9-477c-b393-b8eea41ad22e");
                    QJAnalyticsUtils.recordLogin(getActivity(), docId);

                    // Push setup receives the user record that was just updated and saved.
                    QJPushUtils.initPush(applicationEx.getApplicationContext(), curUserModel);


                    // Notifies observers and RxBus subscribers under these tags so other screens
                    // can react to the finished login.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");

                    // A new user always goes to mobile binding, and then the host activity
                    // finishes.
                    MobileBindingActivity.launchActivity(getActivity(), true, true);
                    mActivity.finish();


                } else if (response.getHead().getRet() == 2) {
                    // The token is cleared before syncAppData, which takes the server data, the
                    // built email, the application and the config to rebuild the local user.
                    LogUtils.i("老用户");
                    applicationEx.setToken(null);
                    // 同步数据
                    authService.syncAppData(response.getData(), email, applicationEx, appConfig);

                    // Read after the sync, so the server id and code used below come from the
                    // synced record.
                    UserModel curUserModel = applicationEx.getCurrentUser();

                    applicationEx.setAppConfig("regist_sso", "0");
                    applicationEx.setAppConfig("task_add_user_info", "0");

                    // The same "0" rule as in the new-user branch decides whether the open id and
                    // token are saved.
                    if (!mOpenId.equals("0")) {
                        applicationEx.setAppConfig("openid", mOpenId);
                    }
                    if (!mAccessToken.equals("0")) {
                        applicationEx.setAppConfig("accesstoken", mAccessToken);
                    }
                    applicationEx.setOpenId("0");

                    // 设置登录的方式
                    AppConfig.setUserLoginWay(applicationEx, loginway);
                    appConfig.setUserLoginWay(loginway);

                    // Resets the stored statistics date to an empty string for the user who just
                    // logged in.
                    appConfig.set("conf_user_statistics_date","");

                    QJPushUtils.initPush(applicationEx.getApplicationContext(), curUserModel);
                    applicationEx.initUserAnalytics(curUserModel.getServerId(), curUserModel.getServerCode());
                    QJAnalyticsUtils.recordLogin(getActivity(), curUserModel.getServerCode());
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");

                    // An existing user goes to mobile binding only when no phone is bound,
                    // otherwise straight to the main screen; in both cases the host activity
                    // finishes.
                    if (!applicationEx.isBindMobile()) {// 绑定手机号
                        MobileBindingActivity.launchActivity(getActivity(), true, false);
                    } else {
                        MainActivity.launchActivity(mActivity);
                    }
                    mActivity.finish();
                } else {
                    // Any ret code other than 0 or 2 ends with the server's message and no
                    // navigation.
                    ToastUtils.showShort(response.getHead().getMsg());
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK gets the activity result from the platform app; without this forward, the auth
        // listeners are not called after returning from the platform.
        UMShareAPI.get(this.getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    private void handleJump() {
        // Asks the server whether the current user has a plan and picks the next screen from the
        // answer; a null response counts as hadPlan 0.
        UserModel curUserModel = applicationEx.getCurrentUser();

        thinService.doesUserHavePlan(curUserModel.getServerId())
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {
                        int hadPlan = 0;
                        if (response!=null){
                            // registerTime from the same response is handed to
                            // AppConfig.setIsOldUser.
                            hadPlan = response.get("hadPlan").getAsInt();
                            // 设置老用户时间
                            AppConfig.setIsOldUser(response.get("registerTime").getAsString());
                        }
                        // hadPlan 0 opens the main screen; any other value opens
                        // CompleteUserInfoActivity with true.
                        if (hadPlan==0)
                        {
                            MainActivity.launchActivity(getActivity());
                        } else {
                            CompleteUserInfoActivity.launchActivity(getActivity(), true);
                        }
                        // The activity finishes after either screen is launched.
                        getActivity().finish();
                    }

                    @Override
                    protected void responseOnError(int errorCode, String error) {
                        // On a request error the main screen opens regardless of plan status.
                        MainActivity.launchActivity(getActivity());
                        getActivity().finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id bound by the fields above.
        return R.layout.fragment_social_login;
    }
}
