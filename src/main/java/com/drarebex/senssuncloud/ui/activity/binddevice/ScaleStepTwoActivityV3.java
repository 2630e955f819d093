/*
 * Second screen of the V3 scale binding flow, reached from ScaleStepOneActivityV3. It binds a wave
 * line view, a text view and a next button, sends the button to MeasureWeightActivityV3 and the
 * title bar's right action to MainActivity. The wave animation starts in onCreate after binding
 * and is then resumed and paused with the activity lifecycle.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightActivityV3;
import com.callelia.fitness.qingplus.main.MainActivity;

import jaygoo.widget.wlv.WaveLineView;

public class ScaleStepTwoActivityV3 extends MyActivity {

    @BindView(R.id.scale_waveLineView)
    WaveLineView scale_waveLineView;
    @BindView(R.id.step_two_weight_content_tv)
    TextView step_two_weight_content_tv;

    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scale_step_two_v3;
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
        ButterKnife.bind(this);
        // The listener is attached by hand after bind, because btnNext is only assigned inside
        // ButterKnife.bind.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityFinish(MeasureWeightActivityV3.class);
            }
        });

        scale_waveLineView.setLineColor(getResources().getColor(R.color.colorPrimary));
        scale_waveLineView.startAnim();
    }

    @Override
    protected void initData() {

    }


    public int dp2px(float f)
    {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncation, so 10 dp at density 3.0
        // gives 30.5, truncated to 30.
        return (int)(f*density+0.5f);

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivityFinish(MainActivity.class);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause below, so the view's pause and resume calls follow the activity's.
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
