/*
 * Shows a call switch and a delay seek bar, and saves both to the "member" preferences as soon as
 * either changes. initData loads the stored values into the views and then attaches the listeners.
 * onResume reloads the values every time the screen returns. The switch defaults to on and the
 * delay to 0 when nothing is stored.
 */
package com.drarebex.senssuncloudv3.activity.smartband.setting.ido;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.BaseBleActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.util.LocalConfig.PreferencesUtils;

import java.text.MessageFormat;

public class DevSmartBandInfoPhoneSett extends BaseBleActivity {
    @BindView(R.id.slipCall)
    Switch slipCall;
    @BindView(R.id.CallPhoneLayout)
    LinearLayout CallPhoneLayout;
    @BindView(R.id.afterTv)
    TextView afterTv;
    @BindView(R.id.afterNotice)
    SeekBar afterNotice;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_info_phone_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        userService = new RetrofitManager().create(UserService.class);
    }

    @Override
    protected void initData() {
        initViews();
        initListener();
    }

    /**
     * The delay is read with trailing argument 1 and the switch with 2, matching the values passed
     * when each is saved. Once the seek bar listener is attached, setProgress here can fire it,
     * and the listener only writes back the value just read.
     */
    private void initViews() {
        slipCall.setChecked((Boolean) PreferencesUtils.readConfig(this, "member", "SlipCall", true,2));
        int progress = (Integer) PreferencesUtils.readConfig(this, "member", "AfterNotice", 0,1);
        afterNotice.setProgress(progress);
        afterTv.setText(MessageFormat.format(getString(R.string.notifyCallDelay), progress));
    }


    private void initListener() {
        // A Switch toggles before its click listener runs, so isChecked() here is the state after
        // the tap.
        slipCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.saveConfig(DevSmartBandInfoPhoneSett.this, "member", "SlipCall", slipCall.isChecked(),2, true);
            }
        });

        // Saves on every progress change, from a drag or from setProgress alike. A drag from 0 to
        // 5 may store several values in turn, and the last one stays.
        afterNotice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                afterTv.setText(MessageFormat.format(getString(R.string.notifyCallDelay), progress));
                PreferencesUtils.saveConfig(DevSmartBandInfoPhoneSett.this, "member", "AfterNotice", progress,1, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
