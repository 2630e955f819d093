package com.callelia.fitness.business.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.webview.WebViewActivity;

public class SettingAboutActivity extends BaseActivity {

    @BindView(R.id.setting_about_version_textView)
    TextView setting_about_version_textView;
    @BindView(R.id.setting_about_channel_textView)
    TextView setting_about_channel_textView;
    @BindView(R.id.setting_about_copyright_textView)
    TextView setting_about_copyright_textView;
    @BindView(R.id.activity_setting_about_logo_imageview)
    ImageView activity_setting_about_logo_imageview;
    private long clickTime = 0;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("关于");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        init();
    }

    private void init() {
        setting_about_copyright_textView.setText("Copyright © 2012-" + DateUtils.getCurrentDate() + " Example " +
                "Company");
        setting_about_version_textView.setText("版本V" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName);
        setting_about_channel_textView.setText("" + QJAppInfoUtils.getAppCHChannel(applicationEx));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_about;
    }

    @OnClick({R.id.setting_about_website_text, R.id.setting_about_weibo_text, R.id.setting_about_policy_text, R.id.activity_setting_about_logo_imageview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_setting_about_logo_imageview:
                // A second tap on the logo within 300 ms shows the server hosts
                if (System.currentTimeMillis() - clickTime > 300) {
                    clickTime = System.currentTimeMillis();
                } else {
                    ToastUtils.showShort(URLs.BASE_HOST + "\n" + URLs.BASE_H5_HOST);
                }
                return;
            case R.id.setting_about_policy_text:
                // The policy page opens inside the app through WebViewActivity. The website and
                // Weibo links instead go to whatever external app handles ACTION_VIEW.
                WebViewActivity.launchActivity(this, "https://www.fitapp.example/agreement");
                return;
            case R.id.setting_about_website_text:
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the view intent. The catch prints it, and the tap has no other effect.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://3g.fitapp.example/");
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case R.id.setting_about_weibo_text:
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://weibo.com/u/0000000000");
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

}
