/*
 * A settings screen showing the installed version and, when the stored update flags report a newer
 * one, its number, its notes and an update button. initView reads the "app_update" preferences
 * once, when the screen is set up, and initData does nothing. The button hands the download link
 * to whichever app handles an ACTION_VIEW intent.
 */
package com.drarebex.senssuncloudv2.ui.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.drarebex.senssuncloud.BuildConfig;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.util.LocalConfig.PreferencesUtils;

/**
 * The app's version, and the newer one the update check of NotiService stored in "app_update"
 * (ifNewVersion, newVersion, VersionMsg, apkUrl); the update button fetches the new package from
 * the server.
 */
public class VersionActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 " + BuildConfig.VERSION_NAME);
        // A missing flag reads as false and a missing URL as empty; either one shows the
        // up-to-date branch.
        boolean hasNew = (boolean) PreferencesUtils.readConfig(this, "app_update", "ifNewVersion", false, 2);
        String apkUrl = (String) PreferencesUtils.readConfig(this, "app_update", "apkUrl", "", 5);
        TextView newVersion = (TextView) findViewById(R.id.tv_new_version);
        TextView versionMsg = (TextView) findViewById(R.id.tv_version_msg);
        View update = findViewById(R.id.tv_update);
        // Both are required: a flag without a package path still reports the app as up to date.
        if (hasNew && !apkUrl.isEmpty()) {
            newVersion.setText("新版本 " + PreferencesUtils.readConfig(this, "app_update", "newVersion", "", 5));
            versionMsg.setText((String) PreferencesUtils.readConfig(this, "app_update", "VersionMsg", "", 5));
            update.setVisibility(View.VISIBLE);
            // The link is built by plain joining, so apkUrl is a path placed after "v1/" on the
            // server's base address.
            update.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(RetrofitManager.getBaseUrl() + "v1/" + apkUrl))));
        } else {
            newVersion.setText("已是最新版本");
            // Clears any message left in the layout and hides the button.
            versionMsg.setText("");
            update.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }
}
