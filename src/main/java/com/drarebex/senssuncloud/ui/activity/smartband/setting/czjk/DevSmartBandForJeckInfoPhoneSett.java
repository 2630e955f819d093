/*
 * Shows and stores the band's incoming-call settings: a switch for call alerts and a seek bar
 * whose value is shown in the afterCall label. ButterKnife binds both in onCreate. initViews fills
 * them from the "member" config group, first from initData and again on every onResume. Each
 * change is written straight back to the config.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.util.LocalConfig.AppsLocalConfig;

import java.text.MessageFormat;

public class DevSmartBandForJeckInfoPhoneSett extends MyActivity {
    @BindView(R.id.slipCall)
    Switch slipCall;
    @BindView(R.id.afterTv)
    TextView afterTv;
    @BindView(R.id.afterNotice)
    SeekBar afterNotice;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_jeck_info_phone_sett;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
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

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    private void initViews(){
        // SlipCall defaults to true and AfterNotice to 0 when nothing is stored; the casts assume
        // the stored values are a Boolean and an int.
        slipCall.setChecked((Boolean)AppsLocalConfig.readConfig(this, "member", "SlipCall",true,2));
        int value = (int) AppsLocalConfig.readConfig(this, "member", "AfterNotice",0,1);
        // When the value differs and a listener is set, setProgress fires onProgressChanged, so a
        // resume can save the value again; in initData this runs before initListener, so the first
        // load saves nothing.
        afterNotice.setProgress(value);
        // MessageFormat puts the value into the first placeholder of the afterCall string.
        afterTv.setText(MessageFormat.format(getString(R.string.afterCall), value));
    }

    private void initListener() {
        slipCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking has already flipped the switch, so this stores the new state under the
                // same key that initViews reads.
                AppsLocalConfig.saveConfig(DevSmartBandForJeckInfoPhoneSett.this, "member", "SlipCall", slipCall.isChecked(), 2, true);
            }
        });

        afterNotice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for changes made in code alike, and saves on every step;
                // e.g. dragging from 0 to 3 can write 1, 2 and 3 in turn.
                afterTv.setText(MessageFormat.format(getString(R.string.afterCall), progress));
                AppsLocalConfig.saveConfig(DevSmartBandForJeckInfoPhoneSett.this, "member", "AfterNotice", progress, 1, true);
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }
}
