package com.callelia.fitness.business.outdoor.pedometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Calibrates accelerometer step counting for this phone: the user walks for a few seconds with the
 * phone, the shake strengths are measured the way StepDetector measures them, and a threshold
 * below the typical step strength is saved as the calibration.
 */
public class PedometerCheckActivity extends BaseActivity implements SensorEventListener {

    private static final long WALK_MILLIS = 10000;
    /** Samples closer than this are dropped, as in StepDetector. */
    private static final int TIME_THRESHOLD = 90;
    /** The lowest threshold saved, so a phone lying still cannot count steps. */
    private static final int MIN_FORCE = 30;

    private TextView mTipsTextView;
    private Button mStartButton;
    private SensorManager mSensorManager;
    private final Handler mHandler = new Handler();
    private final List<Float> mSpeeds = new ArrayList<>();
    private long mLastTime;
    private float mLastSum = Float.NaN;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("计步校准");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTipsTextView = (TextView) findViewById(R.id.pedometer_check_tips_tv);
        mStartButton = (Button) findViewById(R.id.pedometer_check_start_btn);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCheck();
            }
        });
    }

    private void startCheck() {
        Sensor sensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            mTipsTextView.setText(R.string.pedometer_check_no_sensor);
            return;
        }
        mSpeeds.clear();
        mLastSum = Float.NaN;
        mStartButton.setEnabled(false);
        mTipsTextView.setText(R.string.pedometer_check_walking);
        mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishCheck();
            }
        }, WALK_MILLIS);
    }

    private void finishCheck() {
        mSensorManager.unregisterListener(this);
        mStartButton.setEnabled(true);
        if (mSpeeds.size() < 10) {
            mTipsTextView.setText(R.string.pedometer_check_failed);
            return;
        }
        // The strongest fifth of the samples are the steps; the threshold is set at 60% of their
        // median, so steps pass and the weaker swings between them do not.
        List<Float> sorted = new ArrayList<>(mSpeeds);
        Collections.sort(sorted);
        List<Float> steps = sorted.subList(sorted.size() * 4 / 5, sorted.size());
        float median = steps.get(steps.size() / 2);
        int force = Math.max(MIN_FORCE, (int) (median * 0.6f));
        new PedometerSettings(PreferenceManager.getDefaultSharedPreferences(this), applicationEx)
                .saveCalibration(TIME_THRESHOLD, force);
        mTipsTextView.setText(getString(R.string.pedometer_check_done, force));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        float sum = event.values[0] + event.values[1] + event.values[2];
        if (Float.isNaN(mLastSum)) {
            mLastSum = sum;
            mLastTime = now;
            return;
        }
        long diff = now - mLastTime;
        if (diff > TIME_THRESHOLD) {
            mSpeeds.add(Math.abs(sum - mLastSum) / diff * 10000);
            mLastSum = sum;
            mLastTime = now;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pedometer_check;
    }
}
