/*
 * Lets the current user attach a mobile number to the account, or skip that step. Text watchers on
 * the three fields recompute which controls are enabled. The code link calls getCode, which starts
 * a one-second countdown on the main-thread handler and requests an SMS code. The bind button
 * validates input in submit and then calls bindingAccount. The fields mobileFlag and
 * mCodeCountingDown are shared by the watcher, the click handler, the countdown runnable and the
 * RxBus callback; on success the local user and the stored list of bound login ways are updated.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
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

public class MobileBindingActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG_EVENT_GETSMSCODE = "TAG_EVENT_GETSMSCODE";
    /**
     * Seconds left in the resend countdown: getCode resets it to 60, and mGetCodeRunnable lowers
     * it by one per tick.
     */
    private int mGetCodeRefreshTime = 60;
    private Handler mGetCodeHandler = new Handler();
    /**
     * Whether the mobile field is non-empty, as last computed by setBtnEnabled; onClick uses it to
     * decide whether getCode may run.
     */
    private boolean mobileFlag = false;
    /**
     * True while the countdown runs, so setBtnEnabled keeps the code link disabled and typing
     * cannot re-enable it mid-countdown.
     */
    private boolean mCodeCountingDown = false;

    @BindView(com.drarebex.senssuncloud.R.id.mobile_register_mobile_edittext)
    EditText mMobileEditText;
    @BindView(com.drarebex.senssuncloud.R.id.mobile_register_password_edittext)
    EditText mPasswordEditText;
    @BindView(com.drarebex.senssuncloud.R.id.mobile_register_code_edittext)
    EditText mCodeEditText;
    @BindView(com.drarebex.senssuncloud.R.id.mobile_register_code_text)
    TextView mCodeTextview;
    @BindView(com.drarebex.senssuncloud.R.id.mobile_register_register_button)
    Button mRegisterButton;
    @BindView(com.drarebex.senssuncloud.R.id.mobile_register_back_button)
    TextView mBackButton;
    @BindView(com.drarebex.senssuncloud.R.id.mobile_register_jump_button)
    TextView mJumpButton;
    @BindView(com.drarebex.senssuncloud.R.id.mobile_register_agreement_layout)
    LinearLayout mobile_register_agreement_layout;

    /**
     * Both flags come from the launch extras. isFromLogin hides back, shows skip and blocks the
     * back key. isNewUser picks CompleteUserInfoActivity over MainActivity as the next screen.
     */
    private boolean isFromLogin;
    private boolean isNewUser;

    @Inject
    AuthService authService;

    @Override
    protected int getLayoutId() {
        return com.drarebex.senssuncloud.R.layout.activity_mobile_bind;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        // Injection has to run before any click can reach authService; the RxBus registration
        // above is undone in onDestroy.
        getActivityComponent().inject(this);

        Bundle bundle = getIntent().getExtras();
        // All listener wiring happens inside this branch, so it relies on the activity being
        // started with extras, as launchActivity always does.
        if (bundle != null) {
            isFromLogin = bundle.getBoolean("isFromLogin", false);
            isNewUser = bundle.getBoolean("isNewUser", false);
            if (isFromLogin) {
                mBackButton.setVisibility(View.GONE);
                mJumpButton.setVisibility(View.VISIBLE);
            } else {
                mBackButton.setVisibility(View.VISIBLE);
                mJumpButton.setVisibility(View.GONE);
            }
            mRegisterButton.setText("绑定");
            mobile_register_agreement_layout.setVisibility(View.GONE);

            mJumpButton.setOnClickListener(this);
            mBackButton.setOnClickListener(this);
            mCodeTextview.setOnClickListener(this);
            mRegisterButton.setOnClickListener(this);
            mMobileEditText.addTextChangedListener(textWatcher);
            mPasswordEditText.addTextChangedListener(textWatcher);
            mCodeEditText.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the runnable stops touching this activity's views
        // once it is destroyed.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        RxBus.getDefault().unregister(this);

    }

    private TextWatcher textWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void afterTextChanged(Editable s) {
            setBtnEnabled();
        }
    };

    /**
     * Runs after every edit. Filled fields turn bold, the code link needs a mobile number and no
     * running countdown, and the bind button needs all three fields non-empty; with mobile and
     * code filled but password empty, the button stays disabled.
     */
    private void setBtnEnabled() {
        mobileFlag = !TextUtils.isEmpty(mMobileEditText.getText().toString());
        boolean passwordFlag = !TextUtils.isEmpty(mPasswordEditText.getText().toString());
        boolean codeFlag = !TextUtils.isEmpty(mCodeEditText.getText().toString());

        mMobileEditText.setTypeface(mobileFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mPasswordEditText.setTypeface(passwordFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeTextview.setEnabled(mobileFlag && !mCodeCountingDown);
        if (mobileFlag && !mCodeCountingDown) {
            mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
        }
        mRegisterButton.setEnabled(passwordFlag && mobileFlag && codeFlag);

    }

    @Override
    public void onBackPressedSupport() {
        if (!isFromLogin) {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回登录
            case com.drarebex.senssuncloud.R.id.mobile_register_back_button:
                finish();
                break;
            // 发送验证码
            case com.drarebex.senssuncloud.R.id.mobile_register_code_text:
                // Checked again here because the end of the countdown re-enables the link without
                // looking at the mobile field.
                if (mobileFlag) {
                    getCode();
                }
                break;
            // 跳过
            case com.drarebex.senssuncloud.R.id.mobile_register_jump_button:
                // Skip leads to the same next screen that a successful bind from login does, then
                // closes this page.
                if (isNewUser) {
                    CompleteUserInfoActivity.launchActivity(this, true);
                } else {
                    MainActivity.launchActivity(this);
                }
                finish();
                break;
            // 跳转至登录注册页
            case com.drarebex.senssuncloud.R.id.mobile_register_agreement_layout:
                startActivityForResult(RegisterLoginActivity.class, 0);
                break;
            //注册
            case com.drarebex.senssuncloud.R.id.mobile_register_register_button:
                submit();
                break;
        }
    }

    /**
     * Checks mobile, then password, then code, and stops at the first failure with an inline
     * error. Only the password length is tested, 6 to 18 inclusive: "abc12" (5) fails, "abc123"
     * passes.
     */
    private void submit() {
        String mobile = mMobileEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String code = mCodeEditText.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "手机号码格式不正确");
            return;
        }

        if (password.length() < 6 || password.length() > 18) {
            setEditError(mPasswordEditText, "请输入6-18位的字母数字组合密码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            setEditError(mCodeEditText, "请输入验证码");
            return;
        }

        showProgressDialog();
        // The password goes in the account slot and the SMS code in session; the mobile is passed
        // as both mobile and name, with the login way bymobile.
        bindingAccount(mobile, applicationEx.getCurrentUser().getServerId(), password, "bymobile", code, mobile);
    }

    /**
     * The countdown starts before the request is sent, which blocks repeat taps at once; the error
     * subscriber undoes it if the request fails.
     */
    private void getCode() {
        String mobile = mMobileEditText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "请输入正确的手机号码");
            return;
        }

        mGetCodeRefreshTime = 60;
        mCodeCountingDown = true;
        mGetCodeHandler.post(mGetCodeRunnable);
        String reqUUid = null;

        // Type "1" is the same value as RegisterLoginActivity.GET_CODE_TYPE_BINDING; reqUUid is
        // sent as null.
        mRxManager.add(authService.validatorcode(mobile, "1", reqUUid).subscribe(getCodeSubscriber()));
    }

    private ResponseSubscriber<String> getCodeSubscriber() {
        return new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String error) {

                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                mCodeCountingDown = false;

                if (code == 15) {
                    String mobile = mMobileEditText.getText().toString();
                    if (!TextUtils.isEmpty(mobile)) {
                        ImageAuthCodeDialog.create(true, mobile, "1")
                                .show(MobileBindingActivity.this.getSupportFragmentManager(), "ImageAuthCodeDialog");
                    }
                } else {
                    ToastUtils.showShort(error);
                }
            }

            @Override
            public void responseOnNext(String response) {

            }
        };
    }

    /**
     * Worked trace from 60: the first run shows 59秒, and each later run lowers the label by one.
     * The run that reaches 0 shows 0秒, and the next run re-enables the link and clears
     * mCodeCountingDown, about sixty seconds after the start.
     */
    Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(false);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
                    mCodeTextview.setText(mGetCodeRefreshTime + "秒");
                }
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(this);
                mCodeCountingDown = false;
            }
        }
    };

    /**
     * Restarts the countdown for an event with this tag and type "1", and ignores other types.
     * mGetCodeRefreshTime is not reset here, so counting continues from its current value.
     */
    @RxBusReact(clazz = String.class, tag = TAG_EVENT_GETSMSCODE)
    public void getSmsCode(String eventType, String message) {
        if (eventType.equals("1")) {
            mCodeCountingDown = true;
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

    private TipsDialog mBindTipDialog;

    private void bindingAccount(final String mobile, String UserId, String account, String loginWay, String session, String name) {

        mRxManager.add(authService.bindingAccount(mobile, UserId, account, loginWay, session, name, "", "").subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String error) {
                dismissProgressDialog();

                // Error code 10100 shows the server message as HTML in a dialog that must be
                // confirmed; any other error only shows a toast.
                if (code == 10100) {
                    showBindTipDialog(error);
                } else {
                    ToastUtils.showShort(error);
                }


            }

            @Override
            public void responseOnNext(String response) {
                dismissProgressDialog();

                ToastUtils.showShort("绑定成功");
                // The number is read from the field again and stored as both mobile and email on
                // the local user before the database update.
                String bindMobile = mMobileEditText.getText().toString();
                UserModel currentUser = applicationEx.getCurrentUser();
                currentUser.setMobile(bindMobile);
                currentUser.setEmail(bindMobile);
                applicationEx.getDBService().updateUser(currentUser);

                // Appends a bymobile entry to the stored JSON list of bound login ways, starting a
                // new list when nothing parses. No existing entry is checked, so binding twice
                // adds two entries.
                List<LoginWayVO> loginWayVOList = JSON.parseArray(AppConfig.getAccountBindStatus(applicationEx), LoginWayVO.class);
                if (loginWayVOList == null) {
                    loginWayVOList = new ArrayList<LoginWayVO>();
                }
                LoginWayVO newlyWay = new LoginWayVO();
                newlyWay.setName(bindMobile);
                newlyWay.setLoginway("bymobile");
                loginWayVOList.add(newlyWay);
                AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(loginWayVOList));

                // Only the login flow moves on to another screen; otherwise finish returns to
                // whichever screen opened this one.
                if (isFromLogin) {
                    if (isNewUser) {
                        CompleteUserInfoActivity.launchActivity(MobileBindingActivity.this, true);
                    } else {
                        MainActivity.launchActivity(MobileBindingActivity.this);
                    }
                }
                finish();

            }
        }));
    }


    /**
     * An empty message shows nothing. The dialog has no title and no close button, so the confirm
     * button is the way to dismiss it.
     */
    private void showBindTipDialog(String message) {
        if (StringUtils.isEmpty(message)) {
            return;
        }
        Spanned messageSpanned = Html.fromHtml(message);

        mBindTipDialog = AlertDialogUtil.getTipsDialog(this,
                "提示", "", "确定", "",
                false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        if (id == com.drarebex.senssuncloud.R.id.confirm_btn) {
                            mBindTipDialog.close();
                        }
                    }
                });
        mBindTipDialog.hideTitle(true);
        mBindTipDialog.setTipsContent(messageSpanned);
        mBindTipDialog.isHideCloseBtn(true);

        mBindTipDialog.show();
    }

    /**
     * Always supplies both extras, which init needs before it attaches any listeners.
     */
    public static void launchActivity(Context context, boolean isFromLogin, boolean isNewUser) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromLogin", isFromLogin);
        bundle.putBoolean("isNewUser", isNewUser);
        Utils.jumpUI(context, MobileBindingActivity.class, bundle);
    }
}
