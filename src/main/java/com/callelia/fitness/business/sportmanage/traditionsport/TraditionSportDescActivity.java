/*
 * Shows a fixed aerobic training guide screen from its layout; there is no data loading and no
 * extras are read.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

import android.content.Context;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

public class TraditionSportDescActivity extends BaseActivity {
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, TraditionSportDescActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traditon_sport_desc;
    }


    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // Sets a fixed title; this screen loads nothing else.
        mTitleBar.setTitleMainText("有氧训练指南");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }
}
