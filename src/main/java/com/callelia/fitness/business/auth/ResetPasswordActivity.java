/*
 * Lets the user reset a password with a phone number, a new password and a texted verification
 * code. Each edit in any of the three fields reruns setBtnEnabled, which recolors the code label
 * and enables or disables it and the confirm button. Tapping the code label starts a once-a-second
 * countdown on a Handler and requests a code from AuthService. The fields mGetCodeRefreshTime and
 * mCodeCounting hold the countdown state, which the request's error handler and an RxBus event
 * also change. Tapping confirm validates the input, calls resetpwd on the service and finishes the
 * screen on success.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

public class ResetPasswordActivity extends BaseActivity {

    /**
     * Filled by the inject call in init and null until then, so no request may be made before init
     * has run.
     */
    @Inject
    AuthService authService;

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ResetPasswordActivity.class);
        context.startActivity(intent);
    }

    @BindView(com.drarebex.senssuncloud.R.id.reset_password_mobile_edittext)
    EditText mMobileEditText;
    @BindView(com.drarebex.senssuncloud.R.id.reset_password_password_edittext)
    EditText mPasswordEditText;
    @BindView(com.drarebex.senssuncloud.R.id.reset_password_code_edittext)
    EditText mCodeEditText;
    @BindView(com.drarebex.senssuncloud.R.id.reset_password_code_text)
    TextView mCodeTextview;


    @BindView(com.drarebex.senssuncloud.R.id.reset_password_button)
    Button mConfirmButton;

    /**
     * Seconds left in the code countdown. getCode resets it to 60, and each run of
     * mGetCodeRunnable lowers it by one.
     */
    private int mGetCodeRefreshTime = 60;
    private Handler mGetCodeHandler = new Handler();
    /**
     * Result of the last phone check in setBtnEnabled. onClick requests a code only while it is
     * true.
     */
    private boolean mobileFlag = false;
    /**
     * True while the countdown runs, so setBtnEnabled keeps the code label disabled mid-countdown
     * even when the phone number is valid.
     */
    private boolean mCodeCounting = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        this.getActivityComponent().inject(this);
        StatusBarUtil.setStatusBarLightMode(this);
        // Registering lets getSmsCode receive RxBus events, and onDestroy undoes it.
        RxBus.getDefault().register(this);

        mMobileEditText.addTextChangedListener(textWatcher);
        mPasswordEditText.addTextChangedListener(textWatcher);
        mCodeEditText.addTextChangedListener(textWatcher);
    }

    @Override
    protected int getLayoutId() {
        return com.drarebex.senssuncloud.R.layout.activity_reset_password;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending countdown runs so the runnable does not fire after the screen is
        // destroyed.
        mGetCodeHandler.removeCallbacksAndMessages(null);
        RxBus.getDefault().unregister(this);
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
            setBtnEnabled();
        }
    };


    private void setBtnEnabled(){
        String phone = mMobileEditText.getText().toString();
        // Stored in mobileFlag so that onClick can refuse to request a code for an invalid number.
        mobileFlag=Utils.isPhone(phone);
        if (mobileFlag){
            mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else{
            mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
        }
        boolean psdflag = TextUtils.isEmpty(mPasswordEditText.getText().toString());
        boolean codeflag = TextUtils.isEmpty(mCodeEditText.getText().toString());
        mCodeTextview.setEnabled(mobileFlag && !mCodeCounting);
        // Only emptiness is checked here, so a three-character password still enables the button.
        // The 6 to 18 length rule is applied only in resetpwd.
        mConfirmButton.setEnabled(!psdflag&&mobileFlag&&!codeflag);
    }

    private void resetpwd(){
        String phone = mMobileEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String code = mCodeEditText.getText().toString();
        // The checks run in order and stop at the first failure, so only one field shows an error
        // at a time.
        if (TextUtils.isEmpty(phone)) {
            setEditError(mMobileEditText,"请输入手机号码");
            return;
        }
        if (!Utils.isPhone(phone)) {
            setEditError(mMobileEditText,"手机号码格式不正确");
            return;
        }
        // The length must be 6 to 18 inclusive: 5 or 19 characters fail, while 6 and 18 pass. The
        // mix of letters and digits is not checked here.
        if ((password.length()<6)||(password.length()>18)){
            setEditError(mPasswordEditText,"请输入6-18位的字母数字组合密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            setEditError(mCodeEditText,"请输入验证码");
            return;
        }

        // The subscription is added to mRxManager. The screen finishes only in responseOnNext,
        // while an error shows the server message and leaves the input as it is.
        mRxManager.add(authService.resetpwd(phone, password, code).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void responseOnNext(String response) {
                ToastUtils.showShort("密码重置成功");
                ResetPasswordActivity.this.finish();
            }
        }));
    }

    private void getCode(){
        String mobileStr = mMobileEditText.getText().toString();

        if (TextUtils.isEmpty(mobileStr)) {
            setEditError(mMobileEditText,"请输入手机号码");
            return;
        }
        if (!Utils.isPhone(mobileStr)) {
            setEditError(mMobileEditText,"请输入正确的手机号码");
            return;
        }
        //重置计时
        mGetCodeRefreshTime = 60;
        // The countdown starts before the request returns, so the label is disabled at once. post
        // queues the first run, which shows 59 seconds.
        mGetCodeHandler.post(mGetCodeRunnable);
        // The string "2" is passed as is. It is also the value getSmsCode compares its event
        // against.
        mRxManager.add(authService.validatorcode(mobileStr,"2",null).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }

                // A failed request stops the countdown and restores the label so the user can
                // retry at once.
                mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                mCodeCounting = false;
                // Error code 15 opens ImageAuthCodeDialog for the current number instead of
                // showing a toast, and it passes the same "2" argument.
                if (code == 15) {
                    String phone = mMobileEditText.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        ImageAuthCodeDialog.create(true, phone, "2")
                                .show(getSupportFragmentManager(), "ImageAuthCodeDialog");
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

    @OnClick({com.drarebex.senssuncloud.R.id.reset_password_back_button,com.drarebex.senssuncloud.R.id.reset_password_code_text,com.drarebex.senssuncloud.R.id.reset_password_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.drarebex.senssuncloud.R.id.reset_password_back_button:
                this.finish();
                break;
            case com.drarebex.senssuncloud.R.id.reset_password_code_text:
                // Uses mobileFlag as of the last text change, so a tap is ignored while the number
                // is invalid.
                if (mobileFlag){
                    //获取验证码
                    getCode();
                }
                break;
            case com.drarebex.senssuncloud.R.id.reset_password_button:
                resetpwd();
                break;
            default:
                break;
        }
    }


    //获取验证码倒计时
    Runnable mGetCodeRunnable = new Runnable() {

        @Override
        public void run() {
            // Trace from 60: the first run shows 59, and each later run shows one less, one second
            // apart. The run that finds 0 restores the label, about 60 seconds after the start.
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                mCodeCounting = true;
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(false);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
                    mCodeTextview.setText(mGetCodeRefreshTime + "秒");
                }

                // Reposts itself. The chain ends only in the else branch, in onDestroy, or through
                // the error handler's removeCallbacks.
                mGetCodeHandler.postDelayed(this, 1000);

            } else {
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(this);
                mCodeCounting = false;
            }
        }
    };

    /**
     * On an event whose first argument is "2", this restarts the countdown from the current
     * mGetCodeRefreshTime without resetting it. If the value is 0, the run only restores the
     * label.
     */
    @RxBusReact(clazz = String.class, tag = "TAG_EVENT_GETSMSCODE")
    public void getSmsCode(String code,String device) {
        if (code.equals("2")){
            mGetCodeHandler.post(mGetCodeRunnable);
        }
    }
}
