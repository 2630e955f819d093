/*
 * Checks a drawn gesture against the saved one, then acts on the intent extra "type". Each
 * finished drawing from LockPatternView goes to onPattern. A wrong drawing is shown in the wrong
 * colour and the screen stays open; a correct one runs the branch for the type and closes the
 * screen.
 */
package com.callelia.fitness.business.setting.gesturepassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.Utils;

import java.util.List;

/**
 * 验证手势密码。extra "type"：
 * "验证"（启动时）通过后进入主页，未登录时进入引导页；
 * "取消"（通用设置）通过后清除手势密码并关闭开关 "gesture_password"。
 */
public class UnlockGesturePasswordActivity extends Activity {

    public static final String TYPE_VERIFY = "验证";
    public static final String TYPE_CANCEL = "取消";

    private TextView mHintText;
    private LockPatternView mPatternView;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_password_unlock);
        // A missing extra leaves mType null, which takes the verify branch because only
        // TYPE_CANCEL is tested.
        mType = getIntent().getStringExtra("type");
        mHintText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        mPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        mHintText.setText(R.string.gesturepwd_unlock_hint);
        mPatternView.setOnPatternListener(this::onPattern);
    }

    private void onPattern(List<Integer> pattern) {
        ApplicationEx applicationEx = ApplicationEx.getInstance();
        // The comparison uses the same text form that CreateGesturePasswordActivity saved.
        if (!applicationEx.getLockPatternUtils().checkPattern(LockPatternView.patternToString(pattern))) {
            mPatternView.showWrongPattern();
            mHintText.setText(R.string.gesturepwd_unlock_wrong);
            return;
        }
        if (TYPE_CANCEL.equals(mType)) {
            applicationEx.getLockPatternUtils().clearLock();
            applicationEx.setAppConfig("gesture_password", "0");
        } else {
            // Only the verify branch starts another screen; the cancel branch just finishes and
            // returns to the caller.
            Intent intent = new Intent();
            intent.setClass(this, Utils.isLoginAll(this) ? MainActivity.class : LoadGuideActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
