/*
 * Shows a switch for each of eight messaging apps and keeps each switch's state in the "member"
 * preferences, but only while the app holds notification listener access. On every resume,
 * initViews rereads the saved flags, or shows every switch off when access is missing. A tap
 * reaches onViewClicked, which either sends the user to the system access screen or saves the
 * tapped switch's new state under its own key. The keys saved there are the ones read in
 * initViews, so the two lists must change together.
 */
package com.drarebex.senssuncloudv3.activity.smartband.setting.ido;

import android.content.Intent;
import android.os.Bundle;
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
import com.util.LocalConfig.PreferencesUtils;
import com.util.Toast.SnackbarUtil;

public class DevSmartBandInfoNoticeSett extends BaseBleActivity {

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
    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_info_notice_sett;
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
    }

    /**
     * Sets the switches from stored flags. With access granted, each key is read with false as the
     * default and cast to Boolean, so a non-Boolean value under one of these keys would fail the
     * cast. Without access all eight are shown off but the stored flags stay untouched, so
     * granting access later brings the earlier choices back.
     */
    private void initViews() {
        if (Auth.isNotificationListenersEnabled(this)) {
            slipFacebook.setChecked((Boolean) PreferencesUtils.readConfig(this, "member", "SlipFacebook", false,2));
            slipWechat.setChecked((Boolean) PreferencesUtils.readConfig(this, "member", "SlipWechat", false,2));
            slipQQ.setChecked((Boolean) PreferencesUtils.readConfig(this, "member", "SlipQQ", false,2));
            slipTwitter.setChecked((Boolean) PreferencesUtils.readConfig(this, "member", "SlipTwitter", false,2));
            slipWhatsapp.setChecked((Boolean) PreferencesUtils.readConfig(this, "member", "SlipWhatsapp", false,2));
            slipLinked.setChecked((Boolean) PreferencesUtils.readConfig(this, "member", "SlipLinked", false,2));
            slipInstagram.setChecked((Boolean) PreferencesUtils.readConfig(this, "member", "SlipInstagram", false,2));
            slipFacebookMessage.setChecked((Boolean) PreferencesUtils.readConfig(this, "member", "SlipFacebookMessage", false,2));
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

    /**
     * Rereads on every resume, so coming back from the system settings screen shows the current
     * access state. It also resets a switch that flipped on screen while access was missing, since
     * that tap saved nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    /**
     * If no activity on the device handles this settings action, startActivity throws, and the
     * catch shows a snackbar with the failure string instead.
     */
    private void openNotificationAccess() {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            startActivity(intent);
        } catch (Exception e) {
            SnackbarUtil.showSnackbar(DevSmartBandInfoNoticeSett.this, (ViewGroup) findViewById(com.hjq.base.R.id.content).getRootView(),
                    com.sensun.baseutil.R.color.MainMenu, R.string.str_authority_Fail);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inverts the base class's answer, so swipe-back is on here exactly when the base default has
     * it off.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A Switch has already toggled when its click handler runs, so isChecked() gives the state
     * after the tap. For example, tapping the WeChat switch while it is off, with access granted,
     * stores true under SlipWechat. Without access nothing is stored.
     */
    @OnClick({R.id.slipFacebook, R.id.slipWechat, R.id.slipWhatsapp, R.id.slipTwitter,
            R.id.slipQQ, R.id.slipInstagram, R.id.slipFacebookMessage, R.id.slipLinked
    })
    public void onViewClicked(View view) {

        if (!Auth.isNotificationListenersEnabled(this)){
            openNotificationAccess();
            return;
        }

        // Each id maps to one key, and the trailing 2 matches the value passed when that key is
        // read in initViews.
        switch (view.getId()) {
            case R.id.slipFacebook:
                PreferencesUtils.saveConfig(this, "member", "SlipFacebook", slipFacebook.isChecked(),2, true);
                break;
            case R.id.slipWechat:
                PreferencesUtils.saveConfig(this, "member", "SlipWechat", slipWechat.isChecked(),2, true);
                break;
            case R.id.slipQQ:
                PreferencesUtils.saveConfig(this, "member", "SlipQQ", slipQQ.isChecked(),2, true);
                break;
            case R.id.slipTwitter:
                PreferencesUtils.saveConfig(this, "member", "SlipTwitter", slipTwitter.isChecked(),2, true);
                break;
            case R.id.slipWhatsapp:
                PreferencesUtils.saveConfig(this, "member", "SlipWhatsapp", slipWhatsapp.isChecked(),2, true);
                break;
            case R.id.slipLinked:
                PreferencesUtils.saveConfig(this, "member", "SlipLinked", slipLinked.isChecked(),2, true);
                break;
            case R.id.slipInstagram:
                PreferencesUtils.saveConfig(this, "member", "SlipInstagram", slipInstagram.isChecked(),2, true);
                break;
            case R.id.slipFacebookMessage:
                PreferencesUtils.saveConfig(this, "member", "SlipFacebookMessage", slipFacebookMessage.isChecked(),2, true);
                break;
            default:
                break;
        }
    }


}
