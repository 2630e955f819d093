/*
 * Binds three settings rows to their stores and actions. The screen-off switch mirrors one string
 * in its own preferences file, and the calibration row opens PedometerCheckActivity. The remaining
 * row packs today's totals into a SportRecordModel and hands it to UpdateToQqHealthHelper. init
 * restores the switch before attaching its listener, and hides the calibration row when the
 * application reports the step-detector type. Upload values are read from AutoSubmitStepUtils and
 * the PedContants state preferences at the moment of the tap, not when the screen opens.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.view.SwitchButton;

/**
 * Pedometer settings: keep the screen waking while counting with the screen off, calibrate the
 * accelerometer counting (shown only when the phone has no step counter), and send today's steps
 * to QQ Health.
 */
public class PedometerSettingActivity extends BaseActivity {

    /** StepService reads this setting when the screen goes off. */
    private static final String SP_OPERATION_LEVEL = "operation_level";
    /**
     * Stored as VALUE_WAKE_UP when the switch is on and as an empty string when it is off; a
     * missing or any other value reads as off.
     */
    private static final String KEY_RUN_IN_BACKGROUND = "run_in_background";
    private static final String VALUE_WAKE_UP = "wake_up";

    @BindView(R.id.screenLock_switchButton)
    SwitchButton mScreenLockSwitchButton;
    @BindView(R.id.ped_qqhealth_layout)
    LinearLayout mQQHealthLayout;
    @BindView(R.id.normal_step_type_setting_layout)
    LinearLayout mNormalStepLayout;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("计步设置");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        final SharedPreferences preferences = getSharedPreferences(SP_OPERATION_LEVEL, Context.MODE_PRIVATE);
        // The saved state is restored before the listener exists, so setting it here cannot write
        // the same value straight back.
        mScreenLockSwitchButton.setChecked(VALUE_WAKE_UP.equals(preferences.getString(KEY_RUN_IN_BACKGROUND, "")));
        mScreenLockSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes before returning, so the stored value matches the switch as soon
                // as it moves.
                preferences.edit().putString(KEY_RUN_IN_BACKGROUND, isChecked ? VALUE_WAKE_UP : "").commit();
            }
        });

        // Calibration tunes the accelerometer counting only; a step counter needs none.
        mNormalStepLayout.setVisibility(applicationEx.isSelectStepDetectorType() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.calibration_layout, R.id.ped_qqhealth_item_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calibration_layout:
                Utils.jumpUI(this, PedometerCheckActivity.class);
                break;
            case R.id.ped_qqhealth_item_layout:
                // Each tap builds a new model from current values, so repeated taps send whatever
                // the counters hold at that moment.
                SharedPreferences state = getSharedPreferences(PedContants.SP_STATE, Context.MODE_PRIVATE);
                SportRecordModel model = new SportRecordModel();
                model.setUserId(applicationEx.getServerId());
                model.setSportDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
                model.setSteps(AutoSubmitStepUtils.getCurrentStepCount());
                model.setCals(AutoSubmitStepUtils.getCurrentStepCals());
                model.setDistances(state.getFloat(PedContants.SP_STATE_DISTANCE, 0));
                // Integer division drops the remainder, e.g. a stored 125400 becomes 125.
                model.setSportDuringTime(state.getInt("usefulTime", 0) / 1000);
                new UpdateToQqHealthHelper(this).createPedDataToQQHeathWithToast(model, applicationEx);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pedometer_setting;
    }
}
