/*
 * Drives a sign-in screen that takes a phone number and an SMS code. A shared text watcher enables
 * the send-code label and the submit button only while the number passes Utils.isPhone, and the
 * submit button also needs a non-empty code. Tapping the label requests a code and starts a
 * once-per-second Handler countdown that shares mCodeCounting with the enable logic; a failed
 * request stops it, and an RxBus event can start it again. Submitting calls mobileRegister, and
 * the ret value in the response head decides whether the returned account is stored and the next
 * screen opened or the server message is shown. init injects the services and registers with
 * RxBus, and onDestroy removes that registration and any pending countdown tick.
 */
package com.callelia.fitness.business.auth.fragment;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The views below are filled in by SmsCodeLoginFragment_ViewBinding, so they are null until
 * binding runs and again after unbind.
 */
public class SmsCodeLoginFragment extends BaseFragment {
    @Inject
    AuthService authService;
    @Inject
    ThinService thinService;
    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_mobile_edittext)
    EditText smscode_login_mobile_edittext;
    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_code_edittext)
    EditText smscode_login_code_edittext;
    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_code_text)
    TextView smscode_login_code_text;
    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_button)
    Button smscode_login_button;

    public static SmsCodeLoginFragment newInstance() {
        return new SmsCodeLoginFragment();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Each time the fragment becomes visible, the account held by the host
        // RegisterLoginActivity is copied into the mobile field, with the cursor placed at its
        // end.
        if (getActivity() instanceof RegisterLoginActivity) {
            String account = ((RegisterLoginActivity)getActivity()).getAccount();
            smscode_login_mobile_edittext.setText(account);
            smscode_login_mobile_edittext.setSelection(account.length());
        }



    }

    @Override
    public void init() {
        // Injection must come before any request, because authService and thinService stay null
        // until it runs.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        initEditStatus();



    }

    @Override
    protected int getLayoutId() {
        return com.drarebex.senssuncloud.R.layout.fragment_smscode_login;
    }


    /**
     * Seconds left on the send-code countdown. getCode resets it to 60, and the runnable
     * decrements it before showing it, so the first label reads 59秒.
     */
    private int mGetCodeRefreshTime = 60;

    /**
     * A no-argument Handler uses the looper of the thread that constructs the fragment, and the
     * countdown ticks are queued on that looper.
     */
    private Handler mGetCodeHandler = new Handler();

    /**
     * mobileFlag caches the last Utils.isPhone result from a text change. mCodeCounting stays true
     * while countdown ticks are running.
     */
    private boolean mobileFlag = false;
    private boolean mCodeCounting = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the pending tick stops the runnable from touching views or rescheduling itself
        // after the fragment is gone.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        RxBus.getDefault().unregister(this);
    }

    /**
     * Both fields share one watcher, so any edit to either field re-evaluates both enable states.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setButtonEnabled();
        }


    };

    private void initEditStatus() {
        smscode_login_mobile_edittext.addTextChangedListener(textWatcher);
        smscode_login_code_edittext.addTextChangedListener(textWatcher);
    }

    /**
     * Besides updating the enabled states, this writes the typed number back into
     * RegisterLoginActivity's account, which onSupportVisible reads again later.
     */
    private void setButtonEnabled() {


        String sInputPhoneNumber = smscode_login_mobile_edittext.getText().toString();

        if (getActivity() instanceof RegisterLoginActivity) {
            ((RegisterLoginActivity)getActivity()).setAccount(sInputPhoneNumber);
        }
        mobileFlag = Utils.isPhone(sInputPhoneNumber);
        if (mobileFlag) {
            smscode_login_code_text.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else
            smscode_login_code_text.setTextColor(getResources().getColor(R.color.text_annotation));
        boolean isPwdEmpty = TextUtils.isEmpty(smscode_login_code_edittext.getText().toString());
        // For example, a valid number during a countdown still leaves the label disabled. It
        // becomes clickable again only when the countdown or an error clears mCodeCounting.
        smscode_login_code_text.setEnabled(mobileFlag && !mCodeCounting);
        // The submit button needs a valid number and a non-empty code. The code's format is not
        // checked here.
        smscode_login_button.setEnabled(mobileFlag && (!isPwdEmpty));
    }



    /**
     * A tap on the code label does anything only when mobileFlag is set. A tap on the submit
     * button always records its event and calls register, which runs its own validation.
     */
    @OnClick({com.drarebex.senssuncloud.R.id.smscode_login_button, com.drarebex.senssuncloud.R.id.smscode_login_code_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.drarebex.senssuncloud.R.id.smscode_login_code_text:
                if (mobileFlag) {
                    AppAnalytics.sharedInstance().recordEvent("59b0bcc666b90e1ac4793ab4");
                    getCode();
                }

                break;
            case com.drarebex.senssuncloud.R.id.smscode_login_button:
                AppAnalytics.sharedInstance().recordEvent("59b0bcc966b90e1ac4793ab7");
                this.register();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The number is validated again here. An empty number and a malformed number set different
        // error messages, and neither case sends a request.
        String mobile = smscode_login_mobile_edittext.getText().toString();

        // 检查是否合法
        if (TextUtils.isEmpty(mobile)) {
            setEditError(smscode_login_mobile_edittext, "请输入手机号码");
            return;
        }
        if (!Utils.isPhone(mobile)) {
            setEditError(smscode_login_mobile_edittext, "请输入正确的手机号码");
            return;
        }

        // The countdown is reset and posted at once, so the label switches to the countdown before
        // the request answers.
        mGetCodeRefreshTime = 60;
        mGetCodeHandler.post(mGetCodeRunnable);

        AppAnalytics.sharedInstance().recordEvent("5940ebb63ef8b0234495806c");

        // The success callback does nothing, so after a successful request the countdown simply
        // runs to its end.
        mRxManager.add(authService.validatorcode(mobile, "0", null).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {
                // 重置
                if (smscode_login_code_text != null) {
                    smscode_login_code_text.setEnabled(true);
                    smscode_login_code_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    smscode_login_code_text.setText("获取验证码");
                }
                // Removing the tick and clearing mCodeCounting lets setButtonEnabled enable the
                // label again on the next edit.
                mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                mCodeCounting = false;

                // Error code 15 opens an ImageAuthCodeDialog for the same number with "0". Any
                // other code shows the server message as a toast.
                if (code == 15) {
                    String mobile = smscode_login_mobile_edittext.getText().toString();
                    if (!TextUtils.isEmpty(mobile)) {
                        ImageAuthCodeDialog dialog = ImageAuthCodeDialog.create(false, mobile, "0");
                        dialog.show(getFragmentManager(), "ImageAuthCodeDialog");
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void responseOnNext(String response) {

            }
        }));

    }

    /**
     * One countdown tick. For example, starting from 60, the ticks show 59秒 down to 0秒, one second
     * apart. The next tick finds 0, restores the label text, colour and enabled state, and stops
     * rescheduling.
     */
    Runnable mGetCodeRunnable = new Runnable() {

        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                mCodeCounting = true;
                if (smscode_login_code_text != null) {
                    smscode_login_code_text.setEnabled(false);
                    smscode_login_code_text.setTextColor(getResources().getColor(R.color.text_annotation));
                    smscode_login_code_text.setText(mGetCodeRefreshTime + "秒");
                }
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                if (smscode_login_code_text != null) {
                    smscode_login_code_text.setEnabled(true);
                    smscode_login_code_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    smscode_login_code_text.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(this);
                mCodeCounting = false;
            }
        }
    };


    /**
     * Only a message equal to "0" on tag TAG_EVENT_GETSMSCODE has an effect. It restarts ticking
     * from the current mGetCodeRefreshTime and toasts that the code was sent.
     */
    @RxBusReact(clazz = String.class, tag = "TAG_EVENT_GETSMSCODE")
    public void getSmsCode(String msg, String tag) {
        if (msg.equals("0")) {
            mGetCodeHandler.post(mGetCodeRunnable);
            ToastUtils.showShort("验证码已发送到您的手机");
        }
    }

    /**
     * Checks run in this order: empty number, number format, empty code. The first failure marks
     * its field and returns before the progress dialog appears.
     */
    private void register() {
        String mobile = smscode_login_mobile_edittext.getText().toString();
        String code = smscode_login_code_edittext.getText().toString();

        // 检查是否合法
        if (TextUtils.isEmpty(mobile)) {
            setEditError(smscode_login_mobile_edittext, "请输入手机号码");
            return;
        }
        if (!Utils.isPhone(mobile)) {
            setEditError(smscode_login_mobile_edittext, "手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            setEditError(smscode_login_code_edittext, "请输入验证码");
            return;
        }

        // Both callbacks dismiss the progress dialog before doing anything else, so it never stays
        // on screen after a response.
        showProgressDialog();

        AppAnalytics.sharedInstance().recordEvent("5940ebc13ef8b0234495806f");

        mRxManager.add(authService.mobileRegister(mobile, "",  code).subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
            @Override
            public void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void responseOnNext(StCoreResponse<SyncDataDto> stCoreResponse) {
                dismissProgressDialog();

                //注册并登录
                if (stCoreResponse.getHead().getRet() == 0) {
                    SyncDataDto syncDataDto = stCoreResponse.getData();
                    String token = syncDataDto.getTokenid();
                    String userId = syncDataDto.getUserid();
                    String codeId = syncDataDto.getCodeid();
                    String nickName = syncDataDto.getNickname();

                    appConfig.setDataBaseName(userId + ".db");
                    applicationEx.refreshDBService();
                    applicationEx.refreshDaoHelper();

                    UserModel user = applicationEx.getCurrentUser();
                    user.setServerId(userId);
                    user.setServerCode(codeId);
                    user.setCity("胖星球");
                    user.setCityId("胖星球");
                    if (!StringUtils.isEmpty(nickName)) {
                        user.setNickName(nickName);
                    }
                    // The same token is stored both as the token and as the auth token, and
                    // updateUser then saves the user fields set above.
                    applicationEx.setToken(token);
                    applicationEx.setAuthToken(token);
                    applicationEx.setAuthUserId(userId);
                    applicationEx.getDBService().updateUser(user);
                    applicationEx.getServiceHelper().getMyService().setRegistUpStatic();
                    applicationEx.setAppConfig("regist_sso", "1");
                    applicationEx.setAppConfig("task_add_user_info", "0"); //设置任务未完成
                    appConfig.setShowScreenGuide(true);
                    appConfig.setUserLoginWay("bymobile");

                    // The bind status is saved as a JSON array with a single LoginWayVO, whose
                    // name is the mobile number and whose way is "bymobile".
                    List<LoginWayVO> wayVOS = new ArrayList<>();
                    LoginWayVO loginWayVO = new LoginWayVO();
                    loginWayVO.setName(mobile);
                    loginWayVO.setLoginway("bymobile");
                    wayVOS.add(loginWayVO);
                    AppConfig.setAccountBindStatus(applicationEx,
                            JSON.toJSONString(wayVOS));
                    applicationEx.initUserAnalytics(userId,codeId);

                    Map<String, String> extras = new HashMap<String, String>();
                    extras.put("createTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                    QJAnalyticsUtils.recordLogin(getActivity(), codeId);

                    AppAnalytics.sharedInstance().recordPhone("1aa6d216-f7a9-477c-b393-b8eea41ad22e");

                    QJPushUtils.initPush(applicationEx.getApplicationContext(), user);
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));

                    // After the RxBus notifications, MobileBindingActivity opens with both flags
                    // true and the host activity finishes.
                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    MobileBindingActivity.launchActivity(SmsCodeLoginFragment.this.getActivity(), true, true);
                    getActivity().finish();
                } else
                    if (stCoreResponse.getHead().getRet() == 2) {
                        applicationEx.setToken(null);
                        authService.syncAppData(stCoreResponse.getData(), mobile, applicationEx, appConfig);

                        UserModel user = applicationEx.getCurrentUser();
                        applicationEx.setAuthUserId(user.getServerId());

                        applicationEx.setAppConfig("regist_sso", "1");
                        applicationEx.setAppConfig("task_add_user_info", "0");
                        //清除手势密码
                        applicationEx.setAppConfig("gesture_password", "0");
                        // The stored lock pattern is cleared in addition to the config flag.
                        applicationEx.getLockPatternUtils().clearLock();
                        applicationEx.setOpenId("0");

                        applicationEx.getDBService().updateUser(user);
                        appConfig.set("conf_user_statistics_date", "");
                        appConfig.setUserLoginWay("bymobile");
                        QJAnalyticsUtils.recordLogin(getActivity(), user.getServerCode());
                        QJPushUtils.initPush(getActivity().getApplicationContext(), user);
                        applicationEx.initUserAnalytics(user.getServerId(),user.getServerCode());
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, com.drarebex.senssuncloud.R.id.refresh_userinfo_item));

                        RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                        RxBus.getDefault().post(true, "FINISHLOADGUIDE");

                        // If no mobile number is bound, this goes to MobileBindingActivity with
                        // flags true and false; otherwise it goes to MainActivity. The host
                        // finishes in both cases.
                        if (!applicationEx.isBindMobile()) {
                            MobileBindingActivity.launchActivity(getActivity(), true, false);
                        } else {
                            MainActivity.launchActivity(mActivity);
                        }

                        mActivity.finish();
                    } else {
                        ToastUtils.showShort(stCoreResponse.getHead().getMsg());
                        return;
                    }



            }
        }));
    }

    /**
     * Asks thinService whether the current server user has a plan. Each path finishes the host
     * activity, and an error goes straight to MainActivity.
     */
    private void handleJump(){
        mRxManager.add(thinService.doesUserHavePlan(ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject planModel) {
                int result = 0;

                // A null body leaves result at 0, which leads to MainActivity. A body also needs
                // both hadPlan and registerTime members.
                if (planModel != null){
                    result = planModel.get("hadPlan").getAsInt();
                    AppConfig.setIsOldUser(planModel.get("registerTime").getAsString());
                }

                // Only hadPlan equal to 1 opens CompleteUserInfoActivity; every other value opens
                // MainActivity.
                if (result == 1 ){
                    CompleteUserInfoActivity.launchActivity(getActivity(),true);
                }else {
                    MainActivity.launchActivity(mActivity);
                }


                mActivity.finish();
            }

            @Override
            protected void responseOnError(int errorCode, String message) {
                MainActivity.launchActivity(mActivity);
                mActivity.finish();
            }

        }));
    }

    /**
     * Focus is forced onto the field so that the EditText shows its error popup, not just the
     * error icon.
     */
    protected void setEditError(EditText editText, String error) {
        editText.setError(error);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }
}
