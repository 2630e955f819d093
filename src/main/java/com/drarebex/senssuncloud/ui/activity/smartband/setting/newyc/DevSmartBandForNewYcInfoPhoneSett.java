/*
 * Shows a call-alert switch and a delay slider, both persisted under "member" keys. initData loads
 * the stored values and then attaches listeners that save every change at once. onResume loads the
 * values again, so changes written elsewhere appear each time the screen returns.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.util.LocalConfig.AppsLocalConfig;

import java.text.MessageFormat;

public class DevSmartBandForNewYcInfoPhoneSett extends MyActivity {
    private Switch slipCall;

    private SeekBar afterNotice;

    private TextView afterTv;

    @Override
    protected void initView() {
        slipCall = (Switch) findViewById(R.id.slipCall);
        afterNotice = (SeekBar) findViewById(R.id.afterNotice);
        afterTv = (TextView) findViewById(R.id.afterTv);
    }

    @Override
    protected void initData() {
        // Views are filled before the listeners exist, so the first setProgress cannot trigger a
        // save.
        initViews();
        initListener();
    }

    private void initViews() {
        // The switch defaults to on when nothing is stored. The trailing 2 here and 1 for
        // AfterNotice must match their saves in initListener.
        slipCall.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipCall", true, 2));
        int progress = (Integer) AppsLocalConfig.readConfig(this, "member", "AfterNotice", 0, 1);
        afterNotice.setProgress(progress);
        // MessageFormat puts progress into the afterCall template. If the template contains {0}, a
        // progress of 5 puts 5 in that spot.
        afterTv.setText(MessageFormat.format(getString(R.string.afterCall), progress));
    }

    private void initListener() {
        slipCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppsLocalConfig.saveConfig(DevSmartBandForNewYcInfoPhoneSett.this, "member", "SlipCall", slipCall.isChecked(), 2, true);
            }
        });
        afterNotice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so this runs for drags and for setProgress calls alike.
                // Each step of a drag saves immediately, and a resume that changes the progress
                // writes the same value back.
                afterTv.setText(MessageFormat.format(getString(R.string.afterCall), progress));
                AppsLocalConfig.saveConfig(DevSmartBandForNewYcInfoPhoneSett.this, "member", "AfterNotice", progress, 1, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * By now the listeners are attached, so a stored progress that differs from the bar goes
     * through onProgressChanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_new_yc_info_phone_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
