/*
 * Shows step, distance, calorie and step-goal text from a ScaleRecord. setScaleRecord reads three
 * values from the record through RecordControl.getValue with the symbols "07", "09" and "22",
 * takes the goal from GlobalV3's user target, and then calls updateUI to copy all four strings
 * into the bound text views. setFar, setCal and setTarget only change stored strings, which appear
 * on screen after the next updateUI.
 */
package com.drarebex.senssuncloudv3.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloudv3.activity.common.GlobalV3;

public class DashboardBandView extends LinearLayout {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_far)
    WeightTextView tvFar;
    @BindView(R.id.tv_cal)
    WeightTextView tvCal;
    @BindView(R.id.tv_target)
    WeightTextView tvTarget;
    @BindView(R.id.linearLayout11)
    LinearLayout linearLayout11;

    /**
     * Start empty so updateUI before any record shows blank text rather than null.
     */
    private String far = "";
    private String cal = "";
    private String target = "";
    private String step = "";

    private View view;
    ScaleRecord scaleRecord;

    public DashboardBandView(Context context) {
        super(context);
        init();
    }

    public DashboardBandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init() {
        // Inflating with this as root attaches the layout as children of this view, so the bind
        // call below finds every @BindView id inside it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.custom_dashboard_band, this);
        ButterKnife.bind(this, view);
    }

    public void setFar(String far) {
        this.far = far;
    }

    public void setCal(String cal) {
        this.cal = cal;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    // 刷新 UI
    public void updateUI() {
        tvCal.setText(cal);
        tvFar.setText(far);
        tvTarget.setText(target);
        tvStep.setText(step);
    }

    public void setScaleRecord(ScaleRecord scaleRecord) {
        this.scaleRecord = scaleRecord;
        // A null record is still stored, but the strings and the shown text keep their previous
        // values.
        if (scaleRecord == null) return;
        step = getValue("07");
        far = getValue("09");
        cal = getValue("22");
        // The goal comes from the user's saved target rather than the record.
        target = GlobalV3.getUserTarget(getContext()).getTargetSteps();
        // Pushes all four freshly read values to the views in one step.
        updateUI();
    }

    // 取值函数
    private String getValue(String symbol) {
        return RecordControl.getValue(scaleRecord, symbol);
    }
}
