/*
 * Shows the fat-scale connection screen, loading one connect fragment into the content frame based
 * on the "scale_device_select" value in appConfig and setting a matching title. init injects
 * dependencies first, because appConfig is read right after. It then registers with RxBus, and
 * onDestroy unregisters, so the two calls stay paired over the activity's life.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.mydevice.fatscale.fragment.GBScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.QJScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.XSScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.YunkangScaleConnectFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class FatScaleConnectActivity extends BaseActivity {

    public static void launchActivity(Activity activity){

        Intent intent = new Intent();
        intent.setClass(activity,FatScaleConnectActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // Placeholder title; init overwrites it once the selected scale is known.
        mTitleBar.setTitleMainText("连接脂肪秤");

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        // A null or empty selection falls back to the QJ fragment, the same as
        // "scale_device_qingjia".
        String scaleSelect = appConfig.get("scale_device_select");
        String titleStr = "连接脂肪秤";

        if(StringUtils.isEmpty(scaleSelect)){
            titleStr = "连接轻加脂肪秤";
            loadRootFragment(R.id.fatscale_connect_contentFrame, QJScaleConnectFragment.newInstance());

        }else{

            // Comparisons are exact and case-sensitive; any other non-empty value matches no
            // branch, so no fragment is loaded and the title keeps the generic text set above.
            if(scaleSelect.equals("scale_device_qingjia")){

                titleStr = "连接轻加脂肪秤";
                loadRootFragment(R.id.fatscale_connect_contentFrame, QJScaleConnectFragment.newInstance());

            }else if(scaleSelect.equals("scale_device_yunkangbao")){

                titleStr = "连接云康宝脂肪秤";
                loadRootFragment(R.id.fatscale_connect_contentFrame, YunkangScaleConnectFragment.newInstance());

            }else if(scaleSelect.equals("scale_device_xiangshan_b2a")){

                titleStr = "连接香山B2A脂肪秤";
                loadRootFragment(R.id.fatscale_connect_contentFrame, XSScaleConnectFragment.newInstance());
            }else if (scaleSelect.equals("scale_device_xiangshan_b7")){
                titleStr = "连接香山B7脂肪秤";
                loadRootFragment(R.id.fatscale_connect_contentFrame, GBScaleConnectFragment.newInstance());
            }
        }

        // Set once after the branches, because each branch only assigns titleStr and loads its
        // fragment.
        mTitleBar.setTitleMainText(titleStr);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fatscale_connect;
    }
}
