/*
 * Binds a mobile number to the logged-in user's account after SMS verification. Text changes in
 * either field recompute which controls are enabled. Requesting a code validates the number,
 * starts a 60-second countdown driven by a Handler and calls authService.validatorcode. An
 * image-code dialog may take over, and an RxBus event resumes the countdown. Submitting validates
 * the inputs and calls bindingAccount. On success it updates the stored user and the saved list of
 * login ways, opens the next screen depending on the two launch flags, then finishes.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.alveren.stcore.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LoginPhoneBindActivity extends BaseActivity implements View.OnClickListener {

    @Inject
    AuthService authService;

    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_mobile_edittext)
    EditText mMobileEditText;
    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_code_edittext)
    EditText mCodeEditText;

    @BindView(com.drarebex.senssuncloud.R.id.smscode_login_code_text)
    TextView mCodeTextview;

    @BindView(com.drarebex.senssuncloud.R.id.login_bind_phone_button)
    Button mRegisterButton;

    @BindView(com.drarebex.senssuncloud.R.id.login_bg_iv)
    ImageView login_bg_iv;

    @BindView(com.drarebex.senssuncloud.R.id.login_root_layout)
    LinearLayout login_root_layout;

    /**
     * Both flags come from the launch extras and decide only where a successful bind navigates.
     */
    private boolean isFromLogin;
    private boolean isNewUser;
    /**
     * Seconds left on the code button; getCode resets it to 60 and each run of mGetCodeRunnable
     * takes one off.
     */
    private int mGetCodeRefreshTime = 60;
    private Handler mGetCodeHandler = new Handler();
    /**
     * True while the code countdown is running.
     */
    private boolean mCodeCounting = false;
    /**
     * Cached by setBtnEnabled; onClick requests a code only when it is true, so it reflects the
     * mobile field as of the last text change.
     */
    private boolean mobileFlag = false;

    private TipsDialog mBindTipDialog;

    /**
     * Shared by both input fields; any edit in either recomputes the enabled state of the code
     * text and bind button.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence text, int arg1, int arg2, int arg3) {
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable text) {
            setBtnEnabled();
        }
    };

    /**
     * Tag of the RxBus event handled by getSmsCode.
     */
    public static final String TAG_EVENT_GETSMSCODE = "TAG_EVENT_GETSMSCODE";

    @Override
    protected int getLayoutId() {
        return com.drarebex.senssuncloud.R.layout.activity_login_phone_bind;
    }

    /**
     * The extras keys must match the ones init reads back.
     */
    public static void launchActivity(Context context, boolean isFromLogin, boolean isNewUser) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromLogin", isFromLogin);
        bundle.putBoolean("isNewUser", isNewUser);

        Utils.jumpUI(context, LoginPhoneBindActivity.class, bundle);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setLeftVisible(false);
        mTitleBar.setBackgroundResource(com.hjq.base.R.color.transparent);
        mTitleBar.setImmersible(this, false, true, false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);

        // authService is null until this injection, so no request may be made before init reaches
        // this point.
        getActivityComponent().inject(this);

        StatusBarUtil.setTranslucentForImageView(this, this.login_root_layout);

        Bundle bundle = getIntent().getExtras();
        // Click listeners and text watchers are attached only inside this branch, so without
        // extras neither button nor typing is handled here.
        if(bundle != null) {
            isFromLogin = bundle.getBoolean("isFromLogin", false);
            isNewUser = bundle.getBoolean("isNewUser", false);

            mRegisterButton.setText("绑定");

            mCodeTextview.setOnClickListener(this);
            mRegisterButton.setOnClickListener(this);

            mMobileEditText.addTextChangedListener(textWatcher);
            mCodeEditText.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending tick so the countdown stops posting after the activity is gone.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        RxBus.getDefault().unregister(this);
    }

    /**
     * 设置按钮是否可用
     */
    private void setBtnEnabled() {
        // Filled fields are shown in bold; empty ones fall back to the default typeface.
        mobileFlag = !TextUtils.isEmpty(mMobileEditText.getText().toString());
        boolean codeFlag = !TextUtils.isEmpty(mCodeEditText.getText().toString());

        mMobileEditText.setTypeface(mobileFlag?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeFlag?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);

        // The code text is enabled only with a non-empty mobile and no countdown running; the bind
        // button needs both fields non-empty.
        mCodeTextview.setEnabled(mobileFlag && !mCodeCounting);
        mRegisterButton.setEnabled(mobileFlag && codeFlag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.drarebex.senssuncloud.R.id.login_bind_phone_button:
                submit();
                break;
            case com.drarebex.senssuncloud.R.id.smscode_login_code_text:
                // Even when the code text is tappable, getCode validates the number's format
                // again.
                if(mobileFlag){
                    getCode();
                }
                break;
        }
    }

    private void submit() {
        String mobile = mMobileEditText.getText().toString();
        String code = mCodeEditText.getText().toString();
        // Checks run in order (empty mobile, malformed mobile, empty code); the first failure
        // marks its field and returns before any progress dialog appears.
        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        }
        if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            setEditError(mCodeEditText, "请输入验证码");
            return;
        }

        // Dismissed by either callback of the bindingAccount request.
        showProgressDialog();

        // The mobile is passed both as the number and as the name; keyvalue is empty and the login
        // way is "bymobile".
        bindingAccount(mobile,applicationEx.getCurrentUser().getServerId(),"","bymobile",code,mobile);
    }



    private void getCode() {
        String mobile = mMobileEditText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        }
        if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "请输入正确的手机号码");
            return;
        }
        // The countdown starts before the request is sent. The first immediate run drops 60 to 59
        // and shows 59 seconds. Each later run follows 1000 ms after the previous one, so the
        // button reads 0 after 60 runs and the next run restores it.
        mGetCodeRefreshTime = 60;
        mCodeCounting = true;

        //开始执行
        mGetCodeHandler.post(mGetCodeRunnable);
        // The subscription is kept in mRxManager; "1" is the type that getSmsCode and the
        // image-code dialog also use.
        mRxManager.add(authService.validatorcode(mobile, "1", null).subscribe(getCodeSubscriber()));
    }

    private ResponseSubscriber<String> getCodeSubscriber() {
        return new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {
                // The view can be null once the bindings are cleared, so it is checked before each
                // update.
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                // An error stops the countdown at once and re-enables the button.
                mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                mCodeCounting = false;

                // Error code 15 opens the image-code dialog for the typed mobile instead of
                // showing a toast; nothing is shown if the field was cleared meanwhile.
                if (code == 15) {
                    String username = mMobileEditText.getText().toString();
                    if (!TextUtils.isEmpty(username)) {
                        ImageAuthCodeDialog mDialog = ImageAuthCodeDialog.create(true, username, "1");
                        mDialog.show(getSupportFragmentManager(), "ImageAuthCodeDialog");
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void responseOnNext(String response) {
            }
        };
    }

    Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements, disables the button and shows the remaining seconds, then
            // reschedules itself.
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                mCodeCounting = true;
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(false);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
                    mCodeTextview.setText(mGetCodeRefreshTime + "秒");
                }
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                // Reached on the run after the counter hits 0; the button gets its normal label
                // and colour back.
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                // Drops any copy still queued, so the countdown ends with nothing pending.
                mGetCodeHandler.removeCallbacks(this);
                mCodeCounting = false;
            }
        }
    };

    @RxBusReact(clazz = String.class, tag = TAG_EVENT_GETSMSCODE)
    public void getSmsCode(String eventTag, String code) {
        // Only type "1" resumes the countdown. The counter is not reset here, so it continues
        // from its current value.
        if (eventTag.equals("1")) {
            mGetCodeHandler.post(mGetCodeRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 绑定账号信息
     *
     * @param mobile
     * @param userid
     * @param keyvalue
     * @param loginway
     * @param smscode
     * @param name
     */
    private void bindingAccount(String mobile,String userid, String keyvalue, String loginway, String smscode,String name){
        // The last two arguments are always empty strings here.
        mRxManager.add(authService.bindingAccount(mobile,userid,keyvalue, loginway,smscode, name, "","")
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void responseOnError(int code, String message) {
                        dismissProgressDialog();
                        // Error 10100 shows the server message in a tip dialog; any other error is
                        // a short toast.
                        if(code == 10100) {
                            showBindTipDialog(message);
                        }
                        else {
                            ToastUtils.showShort(message);
                        }
                    }

                    @Override
                    public void responseOnNext(String response) {
                        dismissProgressDialog();

                        ToastUtils.showShort("绑定成功");

                        // Reads the mobile field as it is now, not the value passed to
                        // bindingAccount.
                        String mobile = mMobileEditText.getText().toString();

                        UserModel userModel = applicationEx.getCurrentUser();
                        userModel.setMobile(mobile);
                        // The mobile number is stored as both the mobile and the email of the
                        // local user, which is then saved through the DB service.
                        userModel.setEmail(mobile);
                        applicationEx.getDBService().updateUser(userModel);

                        // A missing or unparsable saved status yields null, which is replaced by
                        // an empty list so the new entry can still be appended.
                        List<LoginWayVO> loginWayVOList = JSON.parseArray(AppConfig.getAccountBindStatus(applicationEx),LoginWayVO.class);
                        if (loginWayVOList == null) {
                            loginWayVOList = new ArrayList<LoginWayVO>();
                        }

                        LoginWayVO loginWayVO = new LoginWayVO();
                        loginWayVO.setName(mobile);
                        loginWayVO.setLoginway("bymobile");

                        // Appended without checking for an existing "bymobile" entry, then saved
                        // back as JSON.
                        loginWayVOList.add(loginWayVO);
                        AppConfig.setAccountBindStatus(applicationEx,JSON.toJSONString(loginWayVOList));

                        // From login, a new user goes to CompleteUserInfoActivity and an existing
                        // one to MainActivity; otherwise the activity simply closes.
                        if(isFromLogin) {
                            if(isNewUser) {
                                CompleteUserInfoActivity.launchActivity(LoginPhoneBindActivity.this, true);
                            }
                            else {
                                MainActivity.launchActivity(LoginPhoneBindActivity.this);
                            }
                        }
                        finish();
                    }
                }));
    }

    private void showBindTipDialog(String message){
        // An empty message shows no dialog at all.
        if(StringUtils.isEmpty(message)){
            return;
        }

        // The message is rendered as HTML, so tags in the server text become formatting.
        Spanned spanned = Html.fromHtml(message);

        mBindTipDialog = AlertDialogUtil.getTipsDialog(this,"提示","","确定","",false,new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case com.drarebex.senssuncloud.R.id.confirm_btn:
                        // Only the confirm button is handled; the close button is hidden below.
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

}
