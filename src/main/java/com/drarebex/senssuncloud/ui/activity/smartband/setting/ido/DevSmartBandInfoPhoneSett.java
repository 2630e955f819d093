/*
 * Screen for the band's incoming-call alert: a switch stored under key "SlipCall" and a SeekBar
 * delay stored under "AfterNotice", both in local config group "member". initViews loads both on
 * setup and again in onResume; the listeners save each change at once and keep the delay label
 * current.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.ido;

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
import com.util.LocalConfig.AppsLocalConfig;

import java.text.MessageFormat;

public class DevSmartBandInfoPhoneSett extends BaseBleActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    @BindView(R.id.CallPhoneLayout)
    LinearLayout CallPhoneLayout;


    @BindView(R.id.slipCall)
    Switch slipCall;
    @BindView(R.id.afterNotice)
    SeekBar afterNotice;
    @BindView(R.id.afterTv)
    TextView afterTv;


    @Override
    protected void initView() {
        userService = new RetrofitManager()
                .create(UserService.class);
    }

    @Override
    protected void initData() {
        initViews();
        initListener();
    }

    private void initViews() {
        // A missing key reads as true, so the call alert counts as on until the user turns it off.
        slipCall.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipCall", true, 2));
        // The delay defaults to 0; the label shows it through the afterCall pattern, which
        // MessageFormat fills at {0}.
        int config = (int) AppsLocalConfig.readConfig(this, "member", "AfterNotice", 0, 1);

        afterNotice.setProgress(config);
        afterTv.setText(MessageFormat.format(getString(R.string.afterCall), config));
      }

    private void initListener() {
        // A click listener rather than a check-change listener, so the setChecked in initViews
        // never writes back to config.
        slipCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppsLocalConfig.saveConfig(DevSmartBandInfoPhoneSett.this, "member", "SlipCall", slipCall.isChecked(), 2, true);
             }
        });


        afterNotice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                afterTv.setText(MessageFormat.format(getString(R.string.afterCall), i));
                AppsLocalConfig.saveConfig(DevSmartBandInfoPhoneSett.this, "member", "AfterNotice", i, 1, true);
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
        // Reloading on resume picks up values that may have changed while the screen was hidden.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_info_phone_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }


    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's choice for this screen.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
