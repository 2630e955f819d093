/*
 * Shows per-app switches that are persisted as booleans under "member" keys, and ties them to the
 * system's notification-listener access. On each resume the switches are reloaded from stored
 * config, or all shown as off when access is not granted. Each tap either saves the switch's new
 * state or, without access, sends the user to the system's notification-listener settings.
 * initView must assign the switches and register this activity as their click listener before
 * onResume's reload touches them.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.util.Auth.Auth;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Toast.SnackbarUtil;

public class DevSmartBandForNewYcInfoNoticeSett extends MyActivity implements View.OnClickListener {
    private Switch slipFacebook;

    private Switch slipWechat;

    private Switch slipQQ;

    private Switch slipTwitter;

    private Switch slipWhatsapp;

    private Switch slipLinked;

    private Switch slipInstagram;

    private Switch slipFacebookMessage;

    private Switch slipMessage;

    @Override
    protected void initView() {
        slipFacebook = (Switch) findViewById(R.id.slipFacebook);
        slipWechat = (Switch) findViewById(R.id.slipWechat);
        slipQQ = (Switch) findViewById(R.id.slipQQ);
        slipTwitter = (Switch) findViewById(R.id.slipTwitter);
        slipWhatsapp = (Switch) findViewById(R.id.slipWhatsapp);
        slipLinked = (Switch) findViewById(R.id.slipLinked);
        slipInstagram = (Switch) findViewById(R.id.slipInstagram);
        slipFacebookMessage = (Switch) findViewById(R.id.slipFacebookMessage);
        initListener();
    }

    /**
     * Reads the switches, so it depends on initView having already assigned them. It runs on every
     * resume, which keeps the display in step with access that was granted or revoked in system
     * settings.
     */
    private void initViews() {
        if (Auth.isNotificationListenersEnabled(this)) {
            // Key, default and trailing 2 mirror the matching save in onClick. The read and the
            // write for a key must agree on these, or the stored value will not be found.
            slipFacebook.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipFacebook", false, 2));
            slipWechat.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipWechat", false, 2));
            slipQQ.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipQQ", false, 2));
            slipTwitter.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipTwitter", false, 2));
            slipWhatsapp.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipWhatsapp", false, 2));
            slipLinked.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipLinked", false, 2));
            slipInstagram.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipInstagram", false, 2));
            slipFacebookMessage.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipFacebookMessage", false, 2));
        } else {
            // Only the display is cleared here. The stored values stay untouched and appear again
            // once access is granted.
            slipFacebook.setChecked(false);
            slipWechat.setChecked(false);
            slipQQ.setChecked(false);
            slipTwitter.setChecked(false);
            slipWhatsapp.setChecked(false);
            slipLinked.setChecked(false);
            slipInstagram.setChecked(false);
            slipFacebookMessage.setChecked(false);
        }
    }

    private void initListener() {
        slipFacebook.setOnClickListener(this);
        slipWechat.setOnClickListener(this);
        slipQQ.setOnClickListener(this);
        slipTwitter.setOnClickListener(this);
        slipWhatsapp.setOnClickListener(this);
        slipLinked.setOnClickListener(this);
        slipInstagram.setOnClickListener(this);
        slipFacebookMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A Switch has already toggled itself before onClick runs. Without access, that toggle is
        // not saved, and the next onResume sets the switch back to off.
        if (!Auth.isNotificationListenersEnabled(this)) {
            openNotificationAccess();
        } else {
            // Ids not listed here are ignored, so a new switch needs both a case here and a
            // registration in initListener.
            switch (v.getId()) {
                case R.id.slipFacebook:
                    // isChecked already holds the post-toggle value, so the new state is what gets
                    // saved.
                    AppsLocalConfig.saveConfig(this, "member", "SlipFacebook", slipFacebook.isChecked(), 2, true);
                    break;
                case R.id.slipWechat:
                    AppsLocalConfig.saveConfig(this, "member", "SlipWechat", slipWechat.isChecked(), 2, true);
                    break;
                case R.id.slipQQ:
                    AppsLocalConfig.saveConfig(this, "member", "SlipQQ", slipQQ.isChecked(), 2, true);
                    break;
                case R.id.slipTwitter:
                    AppsLocalConfig.saveConfig(this, "member", "SlipTwitter", slipTwitter.isChecked(), 2, true);
                    break;
                case R.id.slipWhatsapp:
                    AppsLocalConfig.saveConfig(this, "member", "SlipWhatsapp", slipWhatsapp.isChecked(), 2, true);
                    break;
                case R.id.slipLinked:
                    AppsLocalConfig.saveConfig(this, "member", "SlipLinked", slipLinked.isChecked(), 2, true);
                    break;
                case R.id.slipInstagram:
                    AppsLocalConfig.saveConfig(this, "member", "SlipInstagram", slipInstagram.isChecked(), 2, true);
                    break;
                case R.id.slipFacebookMessage:
                    AppsLocalConfig.saveConfig(this, "member", "SlipFacebookMessage", slipFacebookMessage.isChecked(), 2, true);
                    break;
            }
        }
    }

    /**
     * Reloading here is what refreshes the switches after the user returns from the
     * notification-listener settings screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    /**
     * If starting the settings screen throws, for example because no activity handles the action,
     * a snackbar shows the notification-settings hint instead.
     */
    private void openNotificationAccess() {
        try {
            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        } catch (Exception e) {
            // getRootView climbs from the content view to the window root, which is the ViewGroup
            // the snackbar attaches to.
            SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(R.id.content).getRootView(),
                    R.color.MainMenu, R.string.NotificationSettings);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_new_yc_info_notice_sett;
    }

    /**
     * Left empty because loading happens in onResume, which also covers returning from system
     * settings.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate so the base class's setup has already run.
        ButterKnife.bind(this);
    }
}
