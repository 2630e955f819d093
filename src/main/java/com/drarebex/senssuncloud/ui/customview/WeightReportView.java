/*
 * Compound view that shows one weigh-in. It inflates weight_report into itself and binds the
 * children. setData fills in the time, the BMI with a band text, a tip about the distance to the
 * target weight, and the weight in the user's unit. The target, the user settings and the current
 * user are read once in init, so later changes to them are not seen by an existing view. A
 * MetricalData built for each record supplies the BMI, the kilogram weight and the division used
 * throughout.
 */
package com.drarebex.senssuncloud.ui.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.widget.BMIView;
import com.callelia.fitness.main.ApplicationEx;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WeightReportView extends LinearLayout {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_weight1)
    TextView tvWeight1;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.ll_weight)
    LinearLayout llWeight;
    @BindView(R.id.tv_st)
    TextView tvSt;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.ll_weight_st)
    LinearLayout llWeightSt;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.bmiView)
    BMIView bmiView;
    @BindView(R.id.tv_str)
    TextView tvStr;
    @BindView(R.id.tv_bmi_tip)
    TextView tvBmiTip;
    ScaleRecord mScaleRecord;
    View view;
    MetricalData metricalData;
    /**
     * Supplies the display unit for the weight figure. setData reads it without a null check.
     */
    UserSet userSet;
    /**
     * May be null. setData then shows the prompt to set a target.
     */
    UserTarget userTarget;
    private UserVo mUser;

    public WeightReportView(Context context) {
        super(context);
        init();
    }

    public WeightReportView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeightReportView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this. Inflating with this view as parent attaches the layout's
     * children directly, and binding has to follow inflation so the annotated fields resolve.
     */
    void init() {
        userTarget = UserTargetRepository.getUserTargetForUserId(getContext());
        userSet = UserSetRepository.getUserSetForUserId(getContext());
        mUser = ApplicationEx.getmUser(getContext());
        view = LayoutInflater.from(getContext()).inflate(R.layout.weight_report, this);
        ButterKnife.bind(view);
    }

    public void setData(ScaleRecord scaleRecord) {
        mScaleRecord = scaleRecord;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(scaleRecord.getTimestamp());
        // The time is formatted with the default locale and time zone, as "yyyy/MM/dd HH:mm".
        tvTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(c.getTime()));


        metricalData = new MetricalData(mUser, scaleRecord);
        // The lower bound of each band belongs to the next band up. For example, a BMI of exactly
        // 18.5 gets BmiRange2 and 28 gets BmiRange4.
        float bmi = Float.valueOf(metricalData.getBmi());
        bmiView.setBMI(bmi);
        if (bmi < 18.5) {
            tvBmiTip.setText(getContext().getString(R.string.BmiRange1));
        } else if (bmi < 23.5) {
            tvBmiTip.setText(getContext().getString(R.string.BmiRange2));
        } else if (bmi < 28) {
            tvBmiTip.setText(getContext().getString(R.string.BmiRange3));
        } else {
            tvBmiTip.setText(getContext().getString(R.string.BmiRange4));
        }
        // No target, or a target weight of 0 or less, shows the generic prompt. The target weight
        // string must parse as a float.
        if (userTarget == null || !(Float.valueOf(userTarget.getTargetWeight()) > 0)) {
            tvTip.setText(R.string.weightTarget1);
        } else {
            if (metricalData.getWeightKG() != null) {
                // The difference is positive when the weight is above target. For example, 70.5 kg
                // against a 68 kg target gives 2.5.
                float tzWeightKg = Float.valueOf(metricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight());
                CountWeightV2 count = new CountWeightV2(tzWeightKg + "", "KG", metricalData.getWeightDivision());
                String tips;
                // The tip's unit follows ApplicationEx.sysUnit, while the weight figure below
                // follows userSet.getWeightUnit(). Unknown codes fall to the kilogram branch.
                switch (ApplicationEx.sysUnit) {
                    default:
                    case 0:
                        tips = Math.abs(Float.valueOf(count.getKgWeight())) + getContext().getString(R.string.unit_kg);
                        break;
                    case 1:

                        // Both weights are converted to pounds at one decimal before subtracting,
                        // so the result is the difference of the rounded values. It is then
                        // rounded half-up to one decimal.
                        tips = new BigDecimal(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))).
                                subtract(new BigDecimal(CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight())))).
                                abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getContext().getString(R.string.unit_lb);
                        break;
                    case 2:

                        tips = new BigDecimal(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))).
                                subtract(new BigDecimal(CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight())))).
                                abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getContext().getString(R.string.unit_lb);
                        break;
                    case 3:
                        // Code 3 doubles the kilogram difference and labels it with unit_g. For
                        // example, 2.5 kg shows 5.0.
                        tips = Math.abs(Float.valueOf(count.getKgWeight()) * 2) + getContext().getString(R.string.unit_g);
                        break;

                }

                // A difference within 0.2 kg either way shows weightTarget4. Otherwise a positive
                // difference fills weightTarget3 and a negative one fills weightTarget2 with the
                // unsigned tips text.
                if (Math.abs(tzWeightKg) <= 0.2f) {
                    tvTip.setText(R.string.weightTarget4);
                } else if (tzWeightKg > 0) {
                    tvTip.setText(MessageFormat.format(getContext().getString(R.string.weightTarget3), tips));
                } else {
                    tvTip.setText(MessageFormat.format(getContext().getString(R.string.weightTarget2), tips));
                }
            } else {
                // With no kilogram weight the tip is blanked even though a target exists.
                tvTip.setText("");
            }
        }
        // Without a kilogram weight the weight figure and unit keep whatever text they already
        // had.
        if (metricalData.getWeightKG() != null) {
            CountWeightV2 countN = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
            switch (userSet.getWeightUnit()) {
                default:
                case 0:
                    tvWeight1.setText(countN.getKgWeight());
                    tvUnit.setText(getContext().getString(R.string.unit_kg));
                    break;
                case 1:
                    tvWeight1.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                    tvUnit.setText(getContext().getString(R.string.unit_lb));
                    break;
                case 2:
                    tvWeight1.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                    tvUnit.setText(getContext().getString(R.string.unit_lb));
                    break;
                case 3:
                    // Matches tip case 3: twice the kilogram value, shown with the unit_g string.
                    tvWeight1.setText(Float.valueOf(countN.getKgWeight()) * 2 + "");
                    tvUnit.setText(getContext().getString(R.string.unit_g));
                    break;

            }
        }

    }
}
