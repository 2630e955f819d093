/*
 * Lets the user pick a planned weight on a ruler and broadcasts the choice over RxBus. newInstance
 * stores the tab item and the starting weight directly in fields. init applies a custom font and,
 * 500 ms later, moves the ruler and label to the starting weight before attaching the scale
 * callback. Each scale change updates the label, writes the parsed value into the tab item and
 * posts the item under the update tag. Reset moves the ruler back to the starting weight and posts
 * 0.0, while the record button posts only true under its own tag. The fragment registers on RxBus
 * in init and unregisters in onDestroy.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyWeightTabItem;
import com.callelia.fitness.qingplus.widget.QJRuler;
import com.callelia.fitness.util.DoubleUtil;

import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

public class PlanWeightRecordFragment extends BaseFragment implements RulerCallback {

    @BindView(R.id.plan_weight_value_tv)
    TextView plan_weight_value_tv;
    @BindView(R.id.plan_weight_unit_tv)
    TextView plan_weight_unit_tv;
    @BindView(R.id.plan_weight_rulerview)
    QJRuler plan_weight_rulerview;
    @BindView(R.id.plan_weight_record_button)
    Button plan_weight_record_button;

    /**
     * May be null; every use checks it first, and when it is null nothing is posted.
     */
    private BodyWeightTabItem mWeightTabItem;
    private Typeface fontFace;
    /**
     * Starting weight in the same unit the label shows; reset returns the ruler to this value.
     */
    private double mCurrentWeight;

    public static PlanWeightRecordFragment newInstance(BodyWeightTabItem item, double currentWeight) {
        PlanWeightRecordFragment planWeightRecordFragment = new PlanWeightRecordFragment();
        planWeightRecordFragment.mWeightTabItem = item;
        planWeightRecordFragment.mCurrentWeight = currentWeight;
        return planWeightRecordFragment;
    }

    @Override
    public void init() {

        RxBus.getDefault().register(this);

        // createFromAsset throws if the font file is missing from assets.
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        plan_weight_value_tv.setTypeface(fontFace);

        //毫秒
        plan_weight_rulerview.postDelayed(() -> {
            // Runs 500 ms after init. The callback is attached only after the initial position is
            // set, so that positioning cannot reach onScaleChanging. The null checks cover view
            // fields that are cleared before the delayed task runs.
            initWeightView();
            if (plan_weight_rulerview != null) {
                plan_weight_rulerview.setCallback(this);
            }
        }, 500);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initWeightView() {
        // The ruler counts tenths: a weight of 65.27 rounds to 65.3 and becomes scale 653.0.
        float currentScale = (float) (DoubleUtil.round(mCurrentWeight, 1) * 10);
        if (plan_weight_rulerview != null) {
            plan_weight_rulerview.setCurrentScale(currentScale);
        }
        if (plan_weight_value_tv != null) {
            // The label shows the same one-decimal value, 65.3 in that example, as text.
            plan_weight_value_tv.setText(DoubleUtil.round(Double.valueOf(mCurrentWeight), 1) + "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_weight_record;
    }


    @Override
    public void onScaleChanging(float scale) {
        // The label and the posted value both come from this one formatted string, so the two
        // always match.
        String result = RulerStringUtil.resultValueOf(scale, plan_weight_rulerview.getFactor());
        plan_weight_value_tv.setText(result);
        double weight = Double.parseDouble(result);
        if (mWeightTabItem != null) {
            mWeightTabItem.setValue(weight);
            RxBus.getDefault().post(mWeightTabItem, "TAG_EVENT_UPDATEWEIGHTTABLEVALUE");
        }
    }

    @OnClick({R.id.plan_weight_reset_layout, R.id.plan_weight_record_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.plan_weight_reset_layout: {
                // The ruler and label go back to the starting weight, but the value posted is 0.0,
                // not that weight.
                initWeightView();
                if (mWeightTabItem != null) {
                    mWeightTabItem.setValue(0.0);
                    RxBus.getDefault().post(mWeightTabItem, "TAG_EVENT_UPDATEWEIGHTTABLEVALUE");
                }
                break;
            }
            case R.id.plan_weight_record_button: {
                // Carries no weight; subscribers receive only true.
                RxBus.getDefault().post(true, "TAG_EVENT_RECORDPLANWEIGHT");
                break;
            }
        }
    }

}
