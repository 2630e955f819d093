/*
 * Lets the user choose which of eight messaging apps' notifications go to the smart band, storing
 * each choice as a boolean in the "member" config group. initView looks up the switches and
 * initData makes this activity their click listener. Each onResume reloads the switches, showing
 * saved values only while the app has notification listener access and all off otherwise. A click
 * without that access opens the system settings instead of saving, and the next onResume replaces
 * the switch's toggled state.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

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

public class DevSmartBandForJeckInfoNoticeSett extends MyActivity implements View.OnClickListener {

    /**
     * Each switch has one config key, its field name with the first letter capitalised, e.g.
     * slipQQ becomes "SlipQQ"; the reads in initViews and the writes in onClick must use the same
     * key.
     */
    private Switch slipFacebook, slipWechat, slipQQ, slipTwitter, slipWhatsapp, slipLinked, slipInstagram, slipFacebookMessage;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_jeck_info_notice_sett;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // These lookups must run before initListener and initViews, which use every one of these
        // fields.
        slipFacebook = (Switch) findViewById(R.id.slipFacebook);
        slipWechat = (Switch) findViewById(R.id.slipWechat);
        slipQQ = (Switch) findViewById(R.id.slipQQ);
        slipTwitter = (Switch) findViewById(R.id.slipTwitter);
        slipWhatsapp = (Switch) findViewById(R.id.slipWhatsapp);
        slipLinked = (Switch) findViewById(R.id.slipLinked);
        slipInstagram = (Switch) findViewById(R.id.slipInstagram);
        slipFacebookMessage = (Switch) findViewById(R.id.slipFacebookMessage);
    }

    @Override
    protected void initData() {
        initListener();
    }

    /**
     * Called from onResume, so the switches are refreshed each time the user comes back, including
     * from the notification access screen that onClick opens.
     */
    private void initViews(){
        if (Auth.isNotificationListenersEnabled(this)) {
            // Each flag defaults to false, so an app that was never chosen starts off; the cast
            // assumes the value stored under the key is a Boolean.
            slipFacebook.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipFacebook", false, 2));
            slipWechat.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipWechat", false, 2));
            slipQQ.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipQQ", false, 2));
            slipTwitter.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipTwitter", false, 2));
            slipWhatsapp.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipWhatsapp", false, 2));
            slipLinked.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipLinked", false, 2));
            slipInstagram.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipInstagram", false, 2));
            slipFacebookMessage.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipFacebookMessage", false, 2));
        }else {
            // Without notification access no app notice can be forwarded, so everything shows as off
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
        // Without notification access nothing is saved, and the visual toggle stays only until
        // onResume sets every switch off again.
        if (!Auth.isNotificationListenersEnabled(this)){
            openNotificationAccess();
        }else {
            switch (v.getId()) {
                case R.id.slipFacebook:
                    // Uses the same group, key and type argument 2 as the read in initViews, so
                    // the saved value is shown again on the next resume.
                    AppsLocalConfig.saveConfig(this, "member", "SlipFacebook", slipFacebook.isChecked(), 2,true);
                    break;
                case R.id.slipWechat:
                    AppsLocalConfig.saveConfig(this, "member", "SlipWechat", slipWechat.isChecked(), 2,true);
                    break;
                case R.id.slipQQ:
                    AppsLocalConfig.saveConfig(this, "member", "SlipQQ", slipQQ.isChecked(), 2,true);
                    break;
                case R.id.slipTwitter:
                    AppsLocalConfig.saveConfig(this, "member", "SlipTwitter", slipTwitter.isChecked(), 2,true);
                    break;
                case R.id.slipWhatsapp:
                    AppsLocalConfig.saveConfig(this, "member", "SlipWhatsapp", slipWhatsapp.isChecked(), 2,true);
                    break;
                case R.id.slipLinked:
                    AppsLocalConfig.saveConfig(this, "member", "SlipLinked", slipLinked.isChecked(), 2,true);
                    break;
                case R.id.slipInstagram:
                    AppsLocalConfig.saveConfig(this, "member", "SlipInstagram", slipInstagram.isChecked(), 2,true);
                    break;
                case R.id.slipFacebookMessage:
                    AppsLocalConfig.saveConfig(this, "member", "SlipFacebookMessage", slipFacebookMessage.isChecked(), 2,true);
                    break;

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData means a change to notification access made in
        // system settings shows on return.
        initViews();
    }

    private void openNotificationAccess(){
        try{
            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }catch (Exception e){
            // Reached when the settings screen cannot be started, e.g. when no activity on the
            // device handles this action; a snackbar on the root view shows the
            // NotificationSettings message instead.
            SnackbarUtil.showSnackbar(this,(ViewGroup) findViewById(R.id.content).getRootView(),
                    R.color.MainMenu,R.string.NotificationSettings);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's answer for this screen.
        return !super.isSupportSwipeBack();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
