/*
 * Two-step screen for setting a gesture pattern. onPattern runs each time LockPatternView reports
 * a finished drawing. With no first pattern stored, it checks the length and keeps the drawing.
 * Otherwise it compares the new drawing with the first one and either saves it and closes, or
 * starts over.
 */
package com.callelia.fitness.business.setting.gesturepassword;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

/**
 * 创建手势密码：画两次相同的手势（至少连接 4 个点）后保存，并打开手势密码开关 "gesture_password"。
 */
public class CreateGesturePasswordActivity extends Activity {

    /**
     * Counted in distinct dots, since LockPatternView never records the same dot twice.
     */
    public static final int MIN_PATTERN_SIZE = 4;

    private TextView mHintText;
    private LockPatternView mPatternView;
    /** 第一次画出的手势，null 表示还没画 */
    private String mFirstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_password_create);
        mHintText = (TextView) findViewById(R.id.gesturepwd_create_text);
        mPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        mHintText.setText(R.string.gesturepwd_create_hint);
        mPatternView.setOnPatternListener(this::onPattern);
    }

    private void onPattern(List<Integer> pattern) {
        String value = LockPatternView.patternToString(pattern);
        if (mFirstPattern == null) {
            // Length is checked only on the first drawing; the confirmation must match it exactly,
            // so it is never shorter. A drawing of dots 0, 1, 2 has size 3 and is refused here.
            if (pattern.size() < MIN_PATTERN_SIZE) {
                mPatternView.showWrongPattern();
                mHintText.setText(R.string.gesturepwd_create_too_short);
                return;
            }
            mFirstPattern = value;
            // Clearing the view leaves the grid empty for the confirming drawing.
            mPatternView.clearPattern();
            mHintText.setText(R.string.gesturepwd_create_confirm);
        } else if (mFirstPattern.equals(value)) {
            ApplicationEx applicationEx = ApplicationEx.getInstance();
            // The pattern is stored before the switch is set to "1", so the switch is turned on
            // only after a pattern has been saved.
            applicationEx.getLockPatternUtils().saveLockPattern(value);
            applicationEx.setAppConfig("gesture_password", "1");
            mHintText.setText(R.string.gesturepwd_create_done);
            finish();
        } else {
            // 两次不一致，重新开始
            mFirstPattern = null;
            // The refused drawing stays visible in the wrong colour until the next touch, whose
            // ACTION_DOWN clears the view.
            mPatternView.showWrongPattern();
            mHintText.setText(R.string.gesturepwd_create_mismatch);
        }
    }
}
