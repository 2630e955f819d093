/*
 * Runs the password login screen: it reads an account and password, keeps the login button enabled
 * only while both are non-empty, and sends them to the combined register/login call on
 * AuthService. The account text is mirrored into the hosting RegisterLoginActivity whenever it
 * changes, and it is copied back into the field each time this fragment becomes visible. A
 * successful response (head ret of 2) triggers a fixed sequence: sync the returned data, reset
 * per-user config and the gesture lock, save the user, start push, record analytics, post refresh
 * events, then open either mobile binding or the main screen and finish the activity.
 */
package com.callelia.fitness.business.auth.fragment;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.auth.ResetPasswordActivity;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import javax.inject.Inject;

/**
 * Views are bound by PasswordLoginFragment_ViewBinding. The two services are injected in init(),
 * so both are null before that call.
 */
public class PasswordLoginFragment extends BaseFragment {
    /**
     * JSON keys read from the doesUserHavePlan response in handleJump.
     */
    public static final String KEY_HAD_PLAN = "hadPlan";
    public static final String KEY_REGISTER_TIME = "registerTime";

    @BindView(R.id.password_login_mobile_putlayout)
    TextInputLayout password_login_mobile_putlayout;

    @BindView(R.id.password_login_mobile_edittext)
    EditText password_login_mobile_edittext;

    @BindView(R.id.password_login_password_edittext)
    EditText password_login_password_edittext;

    @BindView(R.id.password_login_button)
    Button password_login_button;

    @Inject
    AuthService authService;
    @Inject
    ThinService thinService;
    /**
     * 准备Eidttext内容监听, 当用户输入后才开放button
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setButtonEnabled();
        }
    };

    public static PasswordLoginFragment newInstance() {
        return new PasswordLoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    @Override
    public void init() {
        // Injection must come first so that authService and thinService are set before any click
        // can reach SSOLogin or handleJump.
        getActivityComponent().inject(this);

        initEditStatus();
    }

    @Override
    public void onSupportVisible() {
        // 统计点击
        AppAnalytics.sharedInstance().recordEvent("59b0bcd266b90e1ac4793ac3");
        super.onSupportVisible();
        // setText fires textWatcher, which calls setButtonEnabled and writes the same account back
        // to the activity. Moving the cursor to account.length() puts it after the last character,
        // for example at 11 for an 11-digit number.
        if (getActivity() instanceof RegisterLoginActivity) {
            String account = ((RegisterLoginActivity) getActivity()).getAccount();
            password_login_mobile_edittext.setText(account);
            password_login_mobile_edittext.setSelection(account.length());
        }
    }

    private void initEditStatus() {
        // 提示文字
        password_login_mobile_putlayout.setHint(getString(R.string.mobile_register_mobile_hint));
        // 添加监听
        password_login_mobile_edittext.addTextChangedListener(textWatcher);
        password_login_password_edittext.addTextChangedListener(textWatcher);
    }

    /**
     * 如果账号和密码都有输入, 则设置按钮可用
     */
    private void setButtonEnabled() {
        // 先设置是否可用
        String account = password_login_mobile_edittext.getText().toString();

        // Every keystroke in either field overwrites the activity's stored account with the
        // current mobile field text.
        if (getActivity() instanceof RegisterLoginActivity) {
            ((RegisterLoginActivity) getActivity()).setAccount(account);
        }
        boolean accountNotEmpty = !TextUtils.isEmpty(account);
        boolean passwordNotEmpty = !TextUtils.isEmpty(password_login_password_edittext.getText().toString());
        // Both fields must be non-empty: "138..." with an empty password leaves the button
        // disabled.
        password_login_button.setEnabled(accountNotEmpty && passwordNotEmpty);
    }

    @OnClick({R.id.password_login_button, R.id.password_login_forget_text})
    public void onClick(View view) {
        // The two ids match the ones wired in PasswordLoginFragment_ViewBinding, which routes both
        // views here.
        switch (view.getId()) {
            case R.id.password_login_button:
                // 统计点击
                AppAnalytics.sharedInstance().recordEvent("59b0bcfe66b90e1ac4793ac6");
                // 登录
                login();
                break;
            case R.id.password_login_forget_text:
                // 统计点击
                AppAnalytics.sharedInstance().recordEvent("59b0bd0166b90e1ac4793ac9");
                // 跳转到重置密码界面
                Utils.jumpUI(getActivity(), ResetPasswordActivity.class, false, false);
                break;
        }
    }

    private void login() {
        String account = password_login_mobile_edittext.getText().toString();
        String pwd = password_login_password_edittext.getText().toString();

        // These checks repeat the button rule as a guard. The account is checked first, so if both
        // fields are empty only the account field shows an error.
        if (TextUtils.isEmpty(account)) {
            setEditError(password_login_mobile_edittext, getResources().getString(R.string.account_login_account_error));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            setEditError(password_login_password_edittext, getResources().getString(R.string.account_login_password_error));
            return;
        }

        SSOLogin(account, pwd);
    }

    /**
     * Making the view focusable, including in touch mode, before requestFocus lets the focus
     * request succeed even if the view was set non-focusable.
     */
    protected void setEditError(EditText view, String error) {
        view.setError(error);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }


    /**
     * 登录接口
     *
     * @param postAccount
     * @param postPwd
     */
    private void SSOLogin(final String postAccount, final String postPwd) {
        showProgressDialog();
        String loginway;
        // The account string picks the login mode that is sent to the server and later stored: a
        // value Utils.isPhone accepts gives "bymobile", and anything else gives "bysyt".
        if (Utils.isPhone(postAccount)) {
            loginway = "bymobile";
        } else {
            loginway = "bysyt";
        }

        // The subscription is added to mRxManager. Both callbacks dismiss the progress dialog
        // first, so it is closed on every outcome.
        mRxManager.add(authService.registAndLogin(postAccount, postPwd, "", loginway, "", "", "", "").subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
            @Override
            public void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void responseOnNext(StCoreResponse<SyncDataDto> response) {
                dismissProgressDialog();
                // A transport-level success can still be a failed login. Any ret other than 2 only
                // shows the server message, and nothing is stored.
                if (response.getHead().getRet() != 2) {
                    ToastUtils.showShort(response.getHead().getMsg());
                    return;
                }

                applicationEx.setToken(null);
                // The current user is read only after syncAppData has run with the returned data
                // and account, so root comes from that sync.
                authService.syncAppData(response.getData(), postAccount, applicationEx, appConfig);

                UserModel root = applicationEx.getCurrentUser();
                // After sign-in, the auth user id, config flags, lock pattern and open id are
                // reset for the new user. The user record is then written back through the DB
                // service.
                applicationEx.setAuthUserId(root.getServerId());
                applicationEx.setAppConfig("regist_sso", "1");
                applicationEx.setAppConfig("task_add_user_info", "0");
                applicationEx.setAppConfig("gesture_password", "0");
                applicationEx.getLockPatternUtils().clearLock();
                applicationEx.setOpenId("0");

                applicationEx.getDBService().updateUser(root);

                // The login mode is stored twice, once through the static AppConfig helper and
                // once on the appConfig instance.
                AppConfig.setUserLoginWay(applicationEx, loginway);

                appConfig.set("conf_user_statistics_date", "");
                appConfig.setUserLoginWay(loginway);

                QJPushUtils.initPush(getActivity().getApplicationContext(), root);

                //统计当前用户
                applicationEx.initUserAnalytics(root.getServerId(), root.getServerCode());
                //统计用户登录
                QJAnalyticsUtils.recordLogin(getActivity(), root.getServerCode());

                // These events notify other screens that user data changed, and the next post
                // closes the guide screen.
                ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));
                RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");

                //引导页退出
                RxBus.getDefault().post(true, "FINISHLOADGUIDE");

                //如果未绑定手机号跳转手机绑定页面，否则跳转首页
                if (!applicationEx.isBindMobile()) {
                    MobileBindingActivity.launchActivity(getActivity(), true, false);
                } else {
                    MainActivity.launchActivity(mActivity);
                }

                // The hosting activity is finished after either launch, so pressing back does not
                // return to the login screen.
                mActivity.finish();
            }
        }));
    }

    /**
     * 跳转
     */
    private void handleJump() {
        // Asks the server whether the current user already has a plan and routes from the answer.
        // A null response leaves hadPlan at 0.
        final UserModel currentUser = applicationEx.getCurrentUser();
        thinService.doesUserHavePlan(currentUser.getServerId())
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {
                        int hadPlan = 0;
                        if (response != null) {
                            // Both keys are read without a presence check. A response such as
                            // {"hadPlan":1,"registerTime":"..."} saves the register time and then
                            // opens CompleteUserInfoActivity.
                            hadPlan = response.get(KEY_HAD_PLAN).getAsInt();
                            String registerTime = response.get(KEY_REGISTER_TIME).getAsString();
                            // 保存老用户的注册时间
                            AppConfig.setIsOldUser(registerTime);
                        }
                        // 没有计划则进入首页，否则进入完善用户信息页面
                        if (hadPlan == 0) {
                            MainActivity.launchActivity(mActivity);
                        } else {
                            CompleteUserInfoActivity.launchActivity(mActivity, true);
                        }
                        mActivity.finish();
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        // If the request fails, the user still goes to the main screen and the
                        // activity is finished, just as when there is no plan.
                        MainActivity.launchActivity(mActivity);
                        mActivity.finish();
                    }
                });
    }
}
