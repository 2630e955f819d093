/*
 * Static information screen that shows its layout under a fixed title; launchActivity opens it,
 * and init adds nothing to the base setup.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import android.content.Context;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

public class SportRecordQuestionActivity extends BaseActivity {

    /**
     * Opens the screen without extras.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, SportRecordQuestionActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_record_question;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("运动记录上限说明");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }


}
