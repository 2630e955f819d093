/*
 * Full-screen guide page opened by route path, whose back button just closes it.
 */
package com.callelia.fitness.business.training;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaeger.library.StatusBarUtil;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.qingplus.base.BaseActivity;

@Route(path = "/plan/training/tvGuide")
public class TVGuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Full-screen and translucent status bar flags are set here, before the layout id is
        // returned.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        StatusBarUtil.setTranslucent(this);
        return R.layout.activity_tv_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injects route parameters into this activity after base initialisation.
        QJRouter.inject(this);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }
}
