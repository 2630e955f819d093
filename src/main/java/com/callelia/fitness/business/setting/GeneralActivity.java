/*
 * Shows general settings and saves each choice through applicationEx.setAppConfig. There are four
 * controls: a training-video play-type switch, a push switch that also unregisters from or
 * registers with XGPush, a Bluetooth scale-type switch shown only on BLE-capable devices, and a
 * row that opens the gesture-password screens. init(Bundle) first looks up the views, then sets
 * each switch from the stored config, then attaches the listeners. The stored values therefore set
 * the first state, and only later user changes write back. The gesture-lock label is worked out in
 * init and again in onResume, because the screens it launches can change the stored value while
 * this one is in the background.
 */
package com.callelia.fitness.business.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.setting.gesturepassword.CreateGesturePasswordActivity;
import com.callelia.fitness.business.setting.gesturepassword.UnlockGesturePasswordActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.SwitchButton;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class GeneralActivity extends BaseActivity {

    private SwitchButton switchButtonTrainingVideoPlayType;
    private SwitchButton general_jpush_enble_switchButton;
    private SwitchButton general_ble_choose_switchButton;

    private LinearLayout general_ble_choose_layout;

    private RelativeLayout mLockRelativeLayout;
    private TextView mLockTextView;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("通用设置");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Order matters here. Views must be looked up before init() reads them. setListener runs
        // last, so init()'s setChecked calls on the push and BLE switches happen while they have
        // no listener. Because of that, the first state never re-registers push or rewrites the
        // stored scale type.
        findViewById();
        init();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen. A stored gesture_password counts as set when
        // StringUtils.isEmpty is false for it and it is not "0". In that case the row offers to
        // cancel the lock; otherwise it offers to create one.
        if (mLockTextView != null) {
            if (!StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password")) && !applicationEx
                    .getAppConfig("gesture_password").equals("0")) {
                mLockTextView.setText("取消手势锁");
            } else {
                mLockTextView.setText("开启手势锁");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private View.OnClickListener onBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Uses the same gesture_password test as onResume. If a password is stored, the tap opens
     * UnlockGesturePasswordActivity with type "取消"; otherwise it opens
     * CreateGesturePasswordActivity with type "创建". The label and the screen opened therefore come
     * from the same stored value.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            if (!StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password")) &&
                    !applicationEx.getAppConfig("gesture_password").equals("0")) {
                intent.setClass(GeneralActivity.this, UnlockGesturePasswordActivity.class);
                intent.putExtra("type", "取消");
            } else {
                intent.setClass(GeneralActivity.this, CreateGesturePasswordActivity.class);
                intent.putExtra("type", "创建");
            }
            startActivity(intent);
        }
    };

    private void findViewById() {
        switchButtonTrainingVideoPlayType = (SwitchButton) findViewById(R.id.switchButton_training_video_play_type);
        general_jpush_enble_switchButton = (SwitchButton) findViewById(R.id.general_jpush_enble_switchButton);
        general_ble_choose_switchButton = (SwitchButton) findViewById(R.id.general_ble_choose_switchButton);
        general_ble_choose_layout = (LinearLayout) findViewById(R.id.general_ble_choose_layout);
        mLockRelativeLayout = (RelativeLayout) findViewById(R.id.lock_layout);
        mLockTextView = (TextView) findViewById(R.id.lock_text);
    }

    private void init() {
        // A play type of 0 shows the switch as checked. The listener writes "0" to
        // training_video_play_type when checked and "1" when unchecked, so the switch position and
        // the written value keep one mapping.
        if (AppConfig.getTrainingVideoPlayType() == 0) {
            switchButtonTrainingVideoPlayType.setChecked(true);
        } else {
            switchButtonTrainingVideoPlayType.setChecked(false);
        }
        switchButtonTrainingVideoPlayType.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                applicationEx.setAppConfig("training_video_play_type", "0");
            } else {
                applicationEx.setAppConfig("training_video_play_type", "1");
            }
        });

        // The switch is checked when push notifications are turned off
        if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_jpush_enable")) || "true".equals(applicationEx.getAppConfig("perf_jpush_enable"))) {
            // An empty or "true" perf_jpush_enable means push is on, so the switch starts
            // unchecked. Any other stored value, for example "false", starts it checked.
            general_jpush_enble_switchButton.setChecked(false);
        } else {
            general_jpush_enble_switchButton.setChecked(true);
        }

        // Without BLE support the scale-type row is hidden and its switch is never set. With
        // support, only a stored "2.1" shows unchecked; an unset or any other value shows checked.
        // This matches bleChooseOnChangedListener, which writes "4.0" for checked and "2.1" for
        // unchecked. So a stored value other than those two is rewritten only when the user
        // toggles the switch.
        if (Utils.isSupportBluetoothLe(GeneralActivity.this)) {
            general_ble_choose_layout.setVisibility(View.VISIBLE);
            if ("2.1".equals(applicationEx.getAppConfig("pref_scaleBleType"))) {
                general_ble_choose_switchButton.setChecked(false);
            } else {
                general_ble_choose_switchButton.setChecked(true);
            }
        } else {
            general_ble_choose_layout.setVisibility(View.GONE);
        }

        // Same stored-password test as onResume and mClickListener, applied once while the screen
        // is set up.
        if (!StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password")) &&
                !applicationEx.getAppConfig("gesture_password").equals("0")) {
            mLockTextView.setText("取消手势锁");
        } else {
            mLockTextView.setText("开启手势锁");
        }
    }

    private void setListener() {
        general_jpush_enble_switchButton.setOnCheckedChangeListener(checkJpushEnableOnChangedListener);
        general_ble_choose_switchButton.setOnCheckedChangeListener(bleChooseOnChangedListener);
        mLockRelativeLayout.setOnClickListener(mClickListener);
    }

    private CompoundButton.OnCheckedChangeListener checkBodysenceVibratorOnChangedListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
            LogUtils.i("log checkMusic checkState", "" + isChecked);
            if (isChecked) {
                applicationEx.setAppConfig("perf_vibrator", "false");
            } else {
                applicationEx.setAppConfig("perf_vibrator", "true");
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener checkBodysenceMusicOnChangedListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
            LogUtils.i("log checkMusic checkState", "" + isChecked);
            if (isChecked) {
                applicationEx.setAppConfig("perf_music", "false");
            } else {
                applicationEx.setAppConfig("perf_music", "true");
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener bleChooseOnChangedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                    if (isChecked) {
                        applicationEx.setAppConfig("pref_scaleBleType", "4.0");
                    } else {
                        applicationEx.setAppConfig("pref_scaleBleType", "2.1");
                    }
                }
            };

    /**
     * Checked means push is turned off: the event is recorded, the app context is unregistered
     * from XGPush, and perf_jpush_enable becomes "false". Unchecked turns push back on: the
     * install channel is set, and registerPush gets the current user's server code, or "*" when
     * that code is empty. The flag then becomes "true".
     */
    private CompoundButton.OnCheckedChangeListener checkJpushEnableOnChangedListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
            LogUtils.i("log checkMusic checkState", "" + isChecked);
            if (isChecked) {
                QJAnalyticsUtils.recordEvent(GeneralActivity.this, "4015");

                XGPushManager.unregisterPush(GeneralActivity.this.getApplicationContext());

                applicationEx.setAppConfig("perf_jpush_enable", "false");
            } else {
                QJAnalyticsUtils.recordEvent(GeneralActivity.this, "4014");
                XGPushConfig.setInstallChannel(GeneralActivity.this, QJAppInfoUtils.getAppCHChannel(applicationEx));
                String serverCode = applicationEx.getCurrentUser().getServerCode();
                if (!StringUtils.isEmpty(serverCode)) {
                    XGPushManager.registerPush(GeneralActivity.this.getApplicationContext(), serverCode);
                } else {
                    XGPushManager.registerPush(GeneralActivity.this.getApplicationContext(), "*");
                }

                applicationEx.setAppConfig("perf_jpush_enable", "true");
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_general;
    }
}
