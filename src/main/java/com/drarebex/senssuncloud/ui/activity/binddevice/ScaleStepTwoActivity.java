/*
 * Second screen of the scale binding flow. It binds a title bar, two text views and a next button,
 * sends the button to MeasureWeightActivity and the title bar's right action to MainActivity. It
 * also formats one instruction text with a hanging indent. The views are usable only after
 * ButterKnife.bind in onCreate, and dp2px converts the indent from dp to pixels using the display
 * density.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightActivity;
import com.callelia.fitness.qingplus.main.MainActivity;

public class ScaleStepTwoActivity extends MyActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.textView41)
    TextView textView41;
    @BindView(R.id.textView48)
    TextView textView48;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scale_step_two;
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
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityFinish(MeasureWeightActivity.class);
            }
        });

        SpannableString str = new SpannableString(getString(R.string.str_scale_step_other));
        // The first line keeps its start while every later line of the paragraph is indented by 50
        // dp, and the span covers the whole string.
        str.setSpan(new LeadingMarginSpan.Standard(0, dp2px(50)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 设置第二行的缩进宽度
        textView48.setText(str);
    }

    @Override
    protected void initData() {

    }


    public int dp2px(float f)
    {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive input: 50 dp at
        // density 2.75 gives 137.5 + 0.5 = 138, and at density 1.5 gives 75.5, truncated to 75.
        return (int)(f*density+0.5f);

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivityFinish(MainActivity.class);
    }


}
