/*
 * Compound view that inflates its own layout into itself and shows one body metric: name, value in
 * a custom font, unit, and a rating button. Both constructors call init, so the child views exist
 * before setShowView, hiddenValueUnit or setData is called. setData reads the value and the rating
 * from the given type and picks the unit string by a resource name built from the type code. It
 * then styles the rating button according to whether the value is positive. hiddenValueUnit
 * affects only later setData calls, so it must be called first to hide the unit.
 */
package com.callelia.fitness.business.mydevice.fatscale.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.util.DoubleUtil;

/**
 * 显示一项体脂数据：名称、数值和单位、等级，如：体脂率 20.5% 标准。
 */
public class FatScaleSingleDataLayout extends LinearLayout {

    private Button fatscale_single_data_status_btn;
    private TextView fatscale_single_data_name_tv;
    private TextView fatscale_single_data_value_tv;
    private TextView fatscale_single_data_unit_tv;
    private LinearLayout fatscale_single_data_value_layout;
    /**
     * Read only in setData; once hiddenValueUnit clears it, nothing sets it back to true.
     */
    private boolean showValueUnit = true;

    public FatScaleSingleDataLayout(Context context) {
        super(context);
        init();
    }

    public FatScaleSingleDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With attachToRoot set to true, the children are added under this LinearLayout, and the
        // returned view is this layout itself.
        View mRootView = LayoutInflater.from(getContext()).inflate(R.layout.view_fatscale_single_data_layout, this, true);
        fatscale_single_data_value_layout = (LinearLayout) mRootView.findViewById(R.id.fatscale_single_data_value_layout);
        fatscale_single_data_value_tv = (TextView) mRootView.findViewById(R.id.fatscale_single_data_value_tv);
        // The font is loaded from assets on every construction, and a missing asset file makes
        // construction throw.
        fatscale_single_data_value_tv.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Fitness.ttf"));
        fatscale_single_data_unit_tv = (TextView) mRootView.findViewById(R.id.fatscale_single_data_unit_tv);
        fatscale_single_data_name_tv = (TextView) mRootView.findViewById(R.id.fatscale_single_data_name_tv);
        fatscale_single_data_status_btn = (Button) mRootView.findViewById(R.id.fatscale_single_data_status_btn);
    }

    /**
     * 分别显示或隐藏（GONE）数值、名称和等级。
     */
    public void setShowView(boolean value, boolean name, boolean status) {
        // Uses GONE rather than INVISIBLE, so hidden parts give up their space in the row.
        fatscale_single_data_value_layout.setVisibility(value ? VISIBLE : GONE);
        fatscale_single_data_name_tv.setVisibility(name ? VISIBLE : GONE);
        fatscale_single_data_status_btn.setVisibility(status ? VISIBLE : GONE);
    }

    /**
     * 之后的 setData 不再显示单位。
     */
    public void hiddenValueUnit() {
        showValueUnit = false;
    }

    /**
     * 按数据类型取出数值，用该类型的等级分界值评定等级并显示。
     */
    public void setData(FatScaleDataTypeEnums type, FatScaleBodyDataDto data) {
        fatscale_single_data_name_tv.setText(type.getName());
        double value = type.getValue(data);
        FatScaleIndicatorEnums indicator = type.getIndicator(data);

        // The unit is looked up by name at run time: for a type code ABC the resource must be
        // named ABC_UNIT. getIdentifier returns 0 when no such string exists, and the unit is then
        // left empty instead of throwing.
        int unitId = getResources().getIdentifier(type.getCode() + "_UNIT", "string", getContext().getPackageName());
        fatscale_single_data_unit_tv.setText(showValueUnit && unitId != 0 ? getResources().getString(unitId) : "");
        // The rating name is set even when there is no value; in that case the button is disabled
        // and given the no-data background.
        fatscale_single_data_status_btn.setText(indicator.getName());
        // A value of 0 or below means no measurement and shows "0". Only positive values are shown
        // with one decimal.
        if (value > 0) {
            fatscale_single_data_value_tv.setText(String.valueOf(DoubleUtil.round(value, 1)));
            fatscale_single_data_status_btn.setEnabled(true);
            // Every positive value gets the same level0 background, so ratings differ only in
            // their text.
            fatscale_single_data_status_btn.setBackgroundResource(R.drawable.fatscale_data_level0_color_selector);
        } else {
            fatscale_single_data_value_tv.setText("0");
            fatscale_single_data_status_btn.setEnabled(false);
            fatscale_single_data_status_btn.setBackgroundResource(R.drawable.fatscale_no_data_color_selector);
        }
    }
}
