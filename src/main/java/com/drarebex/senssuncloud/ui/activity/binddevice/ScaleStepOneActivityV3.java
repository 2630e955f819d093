/*
 * Variant of the first scale binding step that adds an animated wave line drawn in the primary
 * colour. The next button leads to ScaleStepTwoActivityV3, and the title bar's right action leads
 * to MainActivity. The wave view follows the activity lifecycle: its animation starts in onCreate,
 * and it is resumed and paused along with the activity.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.callelia.fitness.qingplus.main.MainActivity;

import jaygoo.widget.wlv.WaveLineView;

public class ScaleStepOneActivityV3 extends MyActivity {

    @BindView(R.id.scale_waveLineView)
    WaveLineView scale_waveLineView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scale_step_one_v3;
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
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the wave setup below, since scale_waveLineView stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);

        // The animation is started only here; onResume and onPause below just forward those
        // lifecycle calls to the view.
        scale_waveLineView.setLineColor(getResources().getColor(R.color.colorPrimary));
        scale_waveLineView.startAnim();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        startActivityFinish(ScaleStepTwoActivityV3.class);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivityFinish(MainActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        scale_waveLineView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The null check skips the call when the field has not been bound.
        if (scale_waveLineView != null)
            scale_waveLineView.onPause();
    }

}
