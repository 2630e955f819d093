/*
 * Settings screen with six rows, each opening another screen. init makes this activity the click
 * listener of every id in ROW_IDS. onClick then maps the clicked view's id to its target, using a
 * launchActivity helper for two targets and Utils.jumpUI with an activity class for the rest.
 */
package com.callelia.fitness.business.setting;

import android.os.Bundle;
import android.view.View;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.download.DownloadAlbumActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

/**
 * 设置：账号与安全、通用、缓存管理、我的下载、网络诊断、关于
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Every id here must exist in activity_setting, or findViewById returns null and init fails.
     * An id with no case in onClick is clickable but does nothing.
     */
    private static final int[] ROW_IDS = {R.id.setting_account_layout, R.id.setting_general_layout,
            R.id.setting_cache_layout, R.id.setting_download_layout, R.id.setting_net_diagnosis_layout,
            R.id.setting_about_layout};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText(getString(R.string.setting_title));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        for (int id : ROW_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids outside the six cases fall through the switch without any action.
        switch (view.getId()) {
            case R.id.setting_account_layout:
                AccountBindingActivity.launchActivity(this);
                break;
            case R.id.setting_general_layout:
                Utils.jumpUI(this, GeneralActivity.class);
                break;
            case R.id.setting_cache_layout:
                Utils.jumpUI(this, CacheManageActivity.class);
                break;
            case R.id.setting_download_layout:
                DownloadAlbumActivity.launchActivity(this);
                break;
            case R.id.setting_net_diagnosis_layout:
                Utils.jumpUI(this, NetDiagnosisActivity.class);
                break;
            case R.id.setting_about_layout:
                Utils.jumpUI(this, SettingAboutActivity.class);
                break;
        }
    }
}
