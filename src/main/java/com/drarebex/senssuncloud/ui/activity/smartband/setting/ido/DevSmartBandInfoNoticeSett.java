/*
 * Screen with one switch per messaging app, each choice stored in local config under group
 * "member" with a "Slip…" key. It only shows and saves the choices while the app has
 * notification-listener access. Without it, every switch shows off and a click opens the system
 * access settings. onResume reloads all switches, so returning from that settings screen shows the
 * stored values again.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.ido;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.BaseBleActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.util.Auth.Auth;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Toast.SnackbarUtil;

public class DevSmartBandInfoNoticeSett extends BaseBleActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.slipFacebook)
    Switch slipFacebook;
    @BindView(R.id.slipWechat)
    Switch slipWechat;
    @BindView(R.id.slipQQ)
    Switch slipQQ;
    @BindView(R.id.slipTwitter)
    Switch slipTwitter;
    @BindView(R.id.slipWhatsapp)
    Switch slipWhatsapp;
    @BindView(R.id.slipLinked)
    Switch slipLinked;
    @BindView(R.id.slipInstagram)
    Switch slipInstagram;
    @BindView(R.id.slipFacebookMessage)
    Switch slipFacebookMessage;


    @Override
    protected void initView() {
        userService = new RetrofitManager()
                .create(UserService.class);
    }

    /**
     * Left empty: loading happens in onResume, which also runs on first display.
     */
    @Override
    protected void initData() {
    }

    private void initViews() {

        // Without listener access the stored values are not read or changed; the switches simply
        // show off.
        if (Auth.isNotificationListenersEnabled(this)) {
            // A key that was never saved reads as false.
            slipFacebook.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipFacebook", false, 2));
            slipWechat.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipWechat", false, 2));
            slipQQ.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipQQ", false, 2));
            slipTwitter.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipTwitter", false, 2));
            slipWhatsapp.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipWhatsapp", false, 2));
            slipLinked.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipLinked", false, 2));
            slipInstagram.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipInstagram", false, 2));
            slipFacebookMessage.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipFacebookMessage", false, 2));

        } else {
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here undoes any toggle made while access was missing, because that click saved
        // nothing.
        initViews();
    }

    private void openNotificationAccess() {
        // startActivity throws when no activity handles the settings action; the snackbar replaces
        // the crash in that case.
        try {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (Exception e) {

            SnackbarUtil.showSnackbar(DevSmartBandInfoNoticeSett.this, (ViewGroup) findViewById(R.id.content).getRootView(), R.color.MainMenu, R.string.NotificationSettings);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_info_notice_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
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


    @OnClick({R.id.slipFacebook, R.id.slipWechat, R.id.slipQQ, R.id.slipTwitter, R.id.slipWhatsapp, R.id.slipLinked, R.id.slipInstagram, R.id.slipFacebookMessage})
    public void onViewClicked(View view) {
        // By the time this runs the Switch has already toggled itself. Without access nothing is
        // saved and onResume puts it back.
        if (!Auth.isNotificationListenersEnabled(this)) {
            openNotificationAccess();
        } else {
            // Each case saves the switch's new checked state under its own key. An id not listed
            // here saves nothing.
            switch (view.getId()) {
                case R.id.slipFacebook:
                    // The trailing true is passed on to AppsLocalConfig unchanged, as in every
                    // case below.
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
}
