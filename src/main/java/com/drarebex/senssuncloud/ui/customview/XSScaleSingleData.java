/*
 * Custom LinearLayout that shows one body-measurement item: a name label, a value area and a
 * status button whose text and background come from a rating. Callers choose which parts are
 * visible with setShowView, then call setData with a mode, the user and one measurement record.
 * setData sets the label for that mode and, when the matching value is present, rates it through
 * CountMetricalData.StateIndexResult. It then passes the value and rating to setUpView, which
 * fills the value text and styles the button, or shows a no-data state. The child views are looked
 * up once in init, which both constructors call, so every other method relies on init having run.
 */
package com.drarebex.senssuncloud.ui.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.bean.MetricalData;

/**
 * 显示单个衡重项目,如:体重,BMI,脂肪率....
 */

public class XSScaleSingleData extends LinearLayout {
    private Button fatscale_single_data_status_btn;
    private TextView fatscale_single_data_name_tv;
    private TextView fatscale_single_data_value_tv;
    private TextView fatscale_single_data_unit_tv;
    private LinearLayout fatscale_single_data_value_layout;
    private Typeface fontFace;
    private boolean showValueUnit = true;
    private final Context context;

    public XSScaleSingleData(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public XSScaleSingleData(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // The font is loaded from the app's assets for each instance and is applied only to the
        // value text view below; a missing asset makes Typeface.createFromAsset throw during
        // construction.
        fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children are added under this LinearLayout and the
        // returned view is this view, so the lookups below search its own children.
        View mRootView = li.inflate(R.layout.view_fatscale_single_data_layout, this, true);

        //初始化各个控件
        fatscale_single_data_value_layout = (LinearLayout) mRootView.findViewById(R.id.fatscale_single_data_value_layout);
        fatscale_single_data_value_tv = (TextView) mRootView.findViewById(R.id.fatscale_single_data_value_tv);
        fatscale_single_data_value_tv.setTypeface(fontFace);
        fatscale_single_data_unit_tv = (TextView) mRootView.findViewById(R.id.fatscale_single_data_unit_tv);
        fatscale_single_data_name_tv = (TextView) mRootView.findViewById(R.id.fatscale_single_data_name_tv);
        fatscale_single_data_status_btn = (Button) mRootView.findViewById(R.id.fatscale_single_data_status_btn);
    }


    //设置没有Text的背景
    public void setNoDataTextColor(int mNoDataTextColor) {
        // Applies the same selector that setUpView uses in its no-data branch.
        fatscale_single_data_status_btn.setBackgroundResource(R.drawable.fatscale_no_data_color_selector);
    }

    /**
     * Each flag switches its part between VISIBLE and GONE; GONE also removes the part's space
     * from the layout. The value flag covers the whole value container rather than only the
     * number's text view.
     */
    public void setShowView(boolean value, boolean name, boolean status) {
        if (value) fatscale_single_data_value_layout.setVisibility(VISIBLE);
        else fatscale_single_data_value_layout.setVisibility(GONE);
        if (name) fatscale_single_data_name_tv.setVisibility(VISIBLE);
        else fatscale_single_data_name_tv.setVisibility(GONE);
        if (status) fatscale_single_data_status_btn.setVisibility(VISIBLE);
        else fatscale_single_data_status_btn.setVisibility(GONE);
    }

    public void hiddenValueUnit() {
        showValueUnit = false;
    }

    /**
     * 设置显示的数据,状态,评价
     */
    public void setData(CountMetricalData.Mode mode, UserVo user, MetricalData metricalData) {
        // Every case follows the same pattern: set the label, then rate and show the value if the
        // record has one, otherwise show the no-data state. The values are strings parsed with
        // Float.valueOf, so a non-numeric value throws NumberFormatException before anything is
        // shown. A null mode throws when the switch runs, and a mode with no case leaves the views
        // as they were. For example, a weight of "65.3" is rated as StateIndexResult(context,
        // WEIGHT, 65.3f), and the text view shows the original string "65.3", not the parsed
        // float.
        switch (mode) {
            case WEIGHT://体重
                fatscale_single_data_name_tv.setText(R.string.mark_weight);
                if (metricalData.getWeightKG() != null) {
                    // WEIGHT, BMI and VISCERALFAT are rated with only the context and the value.
                    // The other modes pass the user instead of the context.
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(context, CountMetricalData.Mode.WEIGHT, Float.valueOf(metricalData.getWeightKG()));
                    setUpView(true, metricalData.getWeightKG(), status);
                } else setUpView(false, null, null);
                break;
            case BMI://BMI
                fatscale_single_data_name_tv.setText(R.string.mark_bmi);
                if (metricalData.getBmi() != null) {
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(context, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
                    setUpView(true, metricalData.getBmi(), status);
                } else setUpView(false, null, null);
                break;
            case FAT://脂肪率
                fatscale_single_data_name_tv.setText(R.string.mark_fat);
                if (metricalData.getFat() != null) {
                    // FAT and FATWEIGHT also pass the record's device id to the rating, in
                    // addition to the user.
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.FAT, user, metricalData.getDeviceId(), Float.valueOf(metricalData.getFat()));
                    setUpView(true, metricalData.getFat(), status);
                } else setUpView(false, null, null);
                break;
            case FATWEIGHT://脂肪量
                fatscale_single_data_name_tv.setText(R.string.mark_fat_weight);
                if (metricalData.getFatWeight() != null) {
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.FATWEIGHT, user, metricalData.getDeviceId(), Float.valueOf(metricalData.getFatWeight()));
                    setUpView(true, metricalData.getFatWeight(), status);
                } else setUpView(false, null, null);
                break;
            case SUBFAT://皮下脂肪率
                fatscale_single_data_name_tv.setText(R.string.mark_subfat);
                if (metricalData.getSubfat() != null) {
                    // From SUBFAT through AMR, every mode except VISCERALFAT uses the
                    // user-plus-value form of the rating call.
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.SUBFAT, user, Float.valueOf(metricalData.getSubfat()));
                    setUpView(true, metricalData.getSubfat(), status);
                } else setUpView(false, null, null);
                break;
            case MUSCLE://肌肉率
                fatscale_single_data_name_tv.setText(R.string.mark_muscle);
                if (metricalData.getMuscles() != null) {
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MUSCLE, user, Float.valueOf(metricalData.getMuscles()));
                    setUpView(true, metricalData.getMuscles(), status);
                } else setUpView(false, null, null);
                break;
            case MUSCLEWEIGHT://肌肉量
                fatscale_single_data_name_tv.setText(R.string.mark_muscle_weight);
                if (metricalData.getMuscleWeight() != null) {
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MUSCLEWEIGHT, user, Float.valueOf(metricalData.getMuscleWeight()));
                    setUpView(true, metricalData.getMuscleWeight(), status);
                } else setUpView(false, null, null);
                break;
            case BONEMUSCLE://骨骼肌
                fatscale_single_data_name_tv.setText(R.string.mark_boneMuscle);
                if (metricalData.getBoneMuscle() != null) {
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BONEMUSCLE, user, Float.valueOf(metricalData.getBoneMuscle()));
                    setUpView(true, metricalData.getBoneMuscle(), status);
                } else setUpView(false, null, null);
                break;
            case MOISTURE://身体水分
                fatscale_single_data_name_tv.setText(R.string.mark_moisture);
                if (metricalData.getMoisture() != null) {
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MOISTURE, user, Float.valueOf(metricalData.getMoisture()));
                    setUpView(true, metricalData.getMoisture(), status);
                } else setUpView(false, null, null);
                break;
            case BONEWEIGHT://骨量
                fatscale_single_data_name_tv.setText(R.string.mark_bone_weight);
                if (metricalData.getBoneWeight() != null) {
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BONEWEIGHT, user, Float.valueOf(metricalData.getBoneWeight()));
                    setUpView(true, metricalData.getBoneWeight(), status);
                } else setUpView(false, null, null);
                break;
            case VISCERALFAT://内脏脂肪
                fatscale_single_data_name_tv.setText(R.string.mark_visceralfat);
                if (metricalData.getVisceralFat() != null) {
                    // Visceral fat is rated like weight and BMI, from the context alone, even
                    // though the user is available.
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(context, CountMetricalData.Mode.VISCERALFAT, Float.valueOf(metricalData.getVisceralFat()));
                    setUpView(true, metricalData.getVisceralFat(), status);
                } else setUpView(false, null, null);
                break;
            case PROTEIN://蛋白质
                fatscale_single_data_name_tv.setText(R.string.mark_protein);
                if (metricalData.getProtein() != null) {
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.PROTEIN, user, Float.valueOf(metricalData.getProtein()));
                    setUpView(true, metricalData.getProtein(), status);
                } else setUpView(false, null, null);
                break;
            case BMR://基础代谢
                fatscale_single_data_name_tv.setText(R.string.mark_bmr);
                if (metricalData.getBMR() != null) {
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BMR, user, Float.valueOf(metricalData.getBMR()));
                    setUpView(true, metricalData.getBMR(), status);
                } else setUpView(false, null, null);
                break;
            case AMR://活动代谢
                fatscale_single_data_name_tv.setText(R.string.mark_amr);
                if (metricalData.getAMR() != null) {
                    CountMetricalData.ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.AMR, user, Float.valueOf(metricalData.getAMR()));
                    setUpView(true, metricalData.getAMR(), status);
                } else setUpView(false, null, null);
                break;
        }
    }

    /**
     * When has is true, status must be non-null, because status.Value() and status.BackgroundRes()
     * are dereferenced without a check. The setData callers always pass a status from
     * StateIndexResult in that branch, and null only together with has false.
     */
    private void setUpView(boolean has, String value, CountMetricalData.ResultStatus status) {
        if (has) {
            fatscale_single_data_value_tv.setText(value);
            fatscale_single_data_status_btn.setText(status.Value());
            // Re-enables the button in case an earlier call left it disabled in the no-data state.
            // The view can be reused for several setData calls, so both branches reset the enabled
            // state, text color and background.
            fatscale_single_data_status_btn.setEnabled(true);
            fatscale_single_data_status_btn.setTextColor(getResources().getColor(R.color.white));
            fatscale_single_data_status_btn.setBackgroundResource(status.BackgroundRes());

        } else {
            // In the no-data state the value shows "0" and the button shows the literal "无数据" (no
            // data). The button is disabled and uses the no-data selector.
            fatscale_single_data_value_tv.setText("0");
            fatscale_single_data_status_btn.setText("无数据");
            fatscale_single_data_status_btn.setTextColor(getResources().getColor(R.color.white));
            fatscale_single_data_status_btn.setEnabled(false);
            fatscale_single_data_status_btn.setBackgroundResource(R.drawable.fatscale_no_data_color_selector);
        }
    }
}
