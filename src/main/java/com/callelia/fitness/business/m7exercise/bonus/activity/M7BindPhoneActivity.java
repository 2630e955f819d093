/*
 * Screen for binding a phone number: the user types a mobile number, asks for an SMS code, types
 * the code and submits both to the M7 exercise service. One TextWatcher calls setButtonEnabled
 * after every edit of either field, which bolds non-empty fields and decides which buttons are
 * enabled. Asking for a code starts a countdown that mGetCodeRunnable runs on mGetCodeHandler.
 * Both the countdown and setButtonEnabled read mGetCodeRefreshTime, so the code button stays
 * locked while the count runs. Submitting shows a progress dialog that both response callbacks
 * dismiss, and only a successful bind closes the screen.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

public class M7BindPhoneActivity extends BaseActivity {

    /**
     * init assigns this from the application's service helper, so it is set before any click can
     * reach getCode or nextStep.
     */
    @Inject
    IM7ExerciseService m7Exercise;

    @BindView(R.id.m7_bind_phone_mobile_edittext)
    EditText mMobileEditText;
    @BindView(R.id.m7_bind_phone_code_edittext)
    EditText mCodeEditText;

    @BindView(R.id.m7_bind_phone_code_button)
    Button mCodeButton;
    @BindView(R.id.m7_bind_phone_next_button)
    Button mNextButton;

    /**
     * Seconds left in the resend countdown. 60 means no countdown is running yet and 0 means it
     * has just run out; setButtonEnabled treats only 1 to 59 as counting.
     */
    private int mGetCodeRefreshTime = 60;
    /**
     * Created with the activity on the main thread, so runnables posted here run on that thread
     * and may touch views.
     */
    private Handler mGetCodeHandler = new Handler();

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, M7BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_bind_phone;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();

        // Both fields share one watcher, so an edit to either field recomputes both buttons.
        mMobileEditText.addTextChangedListener(textWatcher);
        mCodeEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Only emptiness is checked here; the number format is validated when a button is clicked. The
     * code button needs a number and no running countdown, and the next button needs both fields
     * filled.
     */
    private void setButtonEnabled() {
        boolean mobileEnable = !TextUtils.isEmpty(mMobileEditText.getText().toString());
        boolean codeEnable = !TextUtils.isEmpty(mCodeEditText.getText().toString());
        mMobileEditText.setTypeface(mobileEnable ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeEnable ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // Example: with 45 seconds left, counting is true, so the code button stays disabled even
        // after a number is typed.
        boolean counting = mGetCodeRefreshTime > 0 && mGetCodeRefreshTime < 60;
        mCodeButton.setEnabled(mobileEnable && !counting);
        mNextButton.setEnabled(mobileEnable && codeEnable);
    }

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

    @OnClick({R.id.m7_bind_phone_back_button, R.id.m7_bind_phone_code_button, R.id.m7_bind_phone_next_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m7_bind_phone_back_button:
                finish();
                break;
            case R.id.m7_bind_phone_code_button:
                getCode();
                break;
            case R.id.m7_bind_phone_next_button:
                nextStep();
                break;
        }
    }

    private void nextStep() {
        // The event is recorded before validation, so taps that fail validation are also counted.
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493303");

        String mobile = mMobileEditText.getText().toString();
        String code = mCodeEditText.getText().toString();

        // The checks run in order (empty number, bad format, empty code); the first failure marks
        // its field and returns, so no request is sent.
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

        // Both callbacks dismiss the dialog shown before the request, so it closes whether the
        // call fails or returns a result. onFailure prefers the server's message and falls back to
        // fixed text when that is empty.
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int error, String message, String errorDetails) {
                super.onFailure(error, message, errorDetails);
                dismissProgressDialog();
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                } else {
                    ToastUtils.showShort("绑定失败，请重新绑定！");
                }
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                // Only an OK result closes the screen; otherwise the result's message is shown and
                // the user can try again.
                if (result.OK()) {
                    ToastUtils.showShort("手机号码绑定成功");
                    finish();
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }
        };

        showProgressDialog();
        m7Exercise.bindPhone(handler, mobile, code);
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

        // The count is reset to 60 and any queued run is removed before posting, so only one
        // countdown chain runs. A second chain would take two steps off the count each second.
        mGetCodeRefreshTime = 60;
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        mGetCodeHandler.post(mGetCodeRunnable);
        // The countdown starts before the SMS request and getCodeHandler does not stop it, so the
        // button stays locked for the full count even if sending fails.
        m7Exercise.getSmsCode(getCodeHandler, mobile);
    }

    /**
     * Shared by every SMS request. It only reports errors, because the countdown already covers
     * the success case.
     */
    private ValidationHttpResponseHandler getCodeHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int error, String message, String errorDetails) {
            super.onFailure(error, message, errorDetails);
            ToastUtils.showShort("发送失败");
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (!result.OK()) {
                ToastUtils.showShort(result.getMsg());
            }
        }
    };

    /**
     * Trace: getCode sets 60 and posts this. The first run makes it 59 and shows 59 seconds, then
     * one second comes off every 1000 ms down to 0. The run that finds 0 re-enables the button,
     * restores its label and stops posting. mCodeButton is checked for null because unbind clears
     * it and a queued run can fire afterwards.
     */
    Runnable mGetCodeRunnable = new Runnable() {

        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                if (mCodeButton != null) {
                    mCodeButton.setEnabled(false);
                    mCodeButton.setText(mGetCodeRefreshTime + "秒");
                }
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                if (mCodeButton != null) {
                    mCodeButton.setEnabled(true);
                    mCodeButton.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };
}
