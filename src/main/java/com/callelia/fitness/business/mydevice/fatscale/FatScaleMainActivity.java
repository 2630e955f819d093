package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleMainFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * The fat-scale home: hosts FatScaleMainFragment, whose bottom bar switches between the scale page
 * and the body trends. The fragments draw their own title.
 */
public class FatScaleMainActivity extends BaseActivity {

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, FatScaleMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fatscale_main_contentFrame, FatScaleMainFragment.newInstance());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fatscale_main;
    }
}
