/*
 * Describes one Epoxy list row that shows the latest body-composition measurement: a BMI value
 * with a rating label and a four-segment progress bar, followed by six detail rows. bind wires
 * click handlers onto the holder's views, then hands the model's MetricalDataDto and Activity to
 * the holder's bindData, which fills the views. Tapping the BMI area or any detail row opens the
 * results screen with the body data, and the history text opens the history screen. The shared
 * click listener reads the model's metricalDataDto field and stores an empty record in it when it
 * is null, while bindData substitutes an empty record only locally.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleHistoryActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.util.DoubleUtil;

/**
 * Abstract because the generated subclass FatScaleMeasureModel_ supplies the setters, equality and
 * holder creation. The layout named here is what that subclass returns as its default layout.
 */
@EpoxyModelClass(layout = R.layout.model_fatscale_measure)
public abstract class FatScaleMeasureModel extends EpoxyModelWithHolder<FatScaleMeasureModel.FatScaleMeasureHolder> {
    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    MetricalDataDto metricalDataDto;
	@EpoxyAttribute
	UserModel user;

    /**
     * One listener serves all seven result areas. It reads the model's fields at click time, so it
     * sees whatever metricalDataDto and context the model holds then, not at bind.
     */
    private View.OnClickListener onResultOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no measurement, the listener stores an empty record in the model's own field,
            // so getBodyData is called on an object rather than on null.
            if (metricalDataDto == null) {
                metricalDataDto = new MetricalDataDto();
                metricalDataDto.setBodyData(new FatScaleBodyDataDto());
            }

            // The analytics event is recorded before the results screen is launched.
            AppAnalytics.sharedInstance().recordEvent("5b162d8766b90e2ca88ca88c");

			FatScaleResultsActivity.launchActivity(context, metricalDataDto.getBodyData());
        }
    };

    /**
     * Listeners are attached on every bind before bindData runs. A recycled holder therefore
     * points at this model's handlers even when bindData returns early for missing body data.
     */
    @Override
    public void bind(FatScaleMeasureHolder holder) {
        super.bind(holder);
        holder.fatscale_current_bmi_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_fat_data_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_muscle_data_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_water_data_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_viscera_data_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_bone_data_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_bmr_data_layout.setOnClickListener(onResultOnClick);

        // The history link gets its own listener, which records a separate event and opens the
        // history screen. Unlike the result areas, it does not depend on metricalDataDto.
        holder.fatscale_measure_history_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				AppAnalytics.sharedInstance().recordEvent("5b162d8566b90e2ca88ca889");
                FatScaleHistoryActivity.launchActivity(context, false);
            }
        });

        holder.bindData(metricalDataDto, context);
    }

    /**
     * Holds the row's views, which the generated ViewBinding assigns directly by field name, so
     * renaming a field here requires the same change there.
     */
    static class FatScaleMeasureHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_measure_history_tv)
        TextView fatscale_measure_history_tv;

        @BindView(R.id.fatscale_current_bmi_tv)
        TextView fatscale_current_bmi_tv;

        @BindView(R.id.fatscale_current_bmi_layout)
        LinearLayout fatscale_current_bmi_layout;
        @BindView(R.id.fatscale_current_bmi_bodytype_btn)
        Button fatscale_current_bmi_bodytype_btn;
        @BindView(R.id.fatscale_bmi_progress_bg)
        Button fatscale_bmi_progress_bg;
        @BindView(R.id.fatscale_bmi_progress_btn)
        Button fatscale_bmi_progress_btn;

        @BindView(R.id.fatscale_fat_data_layout)
        FatScaleSingleDataLayout fatscale_fat_data_layout;
        @BindView(R.id.fatscale_muscle_data_layout)
        FatScaleSingleDataLayout fatscale_muscle_data_layout;
        @BindView(R.id.fatscale_water_data_layout)
        FatScaleSingleDataLayout fatscale_water_data_layout;
        @BindView(R.id.fatscale_viscera_data_layout)
        FatScaleSingleDataLayout fatscale_viscera_data_layout;
        @BindView(R.id.fatscale_bone_data_layout)
        FatScaleSingleDataLayout fatscale_bone_data_layout;
        @BindView(R.id.fatscale_bmr_data_layout)
        FatScaleSingleDataLayout fatscale_bmr_data_layout;

        /**
         * Fills the views from one measurement. The Context supplies colors and drawables and must
         * not be null once body data is present.
         */
        private void bindData(MetricalDataDto metricalDataDto, final Context context) {
            // A null record is swapped for an empty one only inside this method, and the model's
            // field is left as it is.
            if (metricalDataDto == null) {
                metricalDataDto = new MetricalDataDto();
                metricalDataDto.setBodyData(new FatScaleBodyDataDto());
            }

            FatScaleBodyDataDto bodyDataDto = metricalDataDto.getBodyData();

            // Without body data, every view keeps whatever a previous bind put there.
            if (bodyDataDto == null) {
                return;
            }

            final double bmi = bodyDataDto.getBMI();

            // A zero BMI is written as plain "0" and skips DoubleUtil.round.
            if (bmi == 0) {
                fatscale_current_bmi_tv.setText("BMI：" + "0");
            } else {
                fatscale_current_bmi_tv.setText("BMI：" + DoubleUtil.round(bmi, 1));
            }

            // 进度条分为四段：[0, 18.60)、[18.60, 25.00)、[25.00, 30.00)、[30.00, 60.00)

            FatScaleIndicatorEnums indicatorEnums = QJFatScaleUtils.checkBMI(bmi, bodyDataDto.getBMIRatingList());

            int color;
            Drawable drawable;

            // A positive BMI gives the label the primary text color, and zero or below gives it
            // the disabled text color.
            if (bmi > 0) {
                color = context.getResources().getColor(com.alveren.stcore.R.color.colorPrimary);
                drawable = context.getResources().getDrawable(R.drawable.fatscale_data_level0_color_selector);
            } else {
                color = context.getResources().getColor(com.alveren.stcore.R.color.text_disable);
                drawable = context.getResources().getDrawable(R.drawable.fatscale_data_level0_color_selector);
            }

            // The rating label comes from checkBMI against the record's rating list and is set
            // even when BMI is zero.
            fatscale_current_bmi_bodytype_btn.setText(indicatorEnums.getName() + "");
            fatscale_current_bmi_bodytype_btn.setTextColor(color);
            fatscale_current_bmi_bodytype_btn.setBackground(drawable);

            // The bar is sized only for a positive BMI. forceGetViewSize delivers the background
            // bar's size in a callback, because its width may not be measured yet during bind.
            if (bmi > 0) {
                SizeUtils.forceGetViewSize(fatscale_bmi_progress_bg, new SizeUtils.OnGetSizeListener() {
                    @Override
                    public void onGetSize(View view) {
                        // selector starts as the full background width and is then replaced by the
                        // filled length.
                        int selector = view.getWidth();
                        // Each of the four BMI bands gets a quarter of the width, truncated to
                        // whole pixels.
                        int segment = DoubleUtil.div(Double.valueOf(selector), Double.valueOf(4d)).intValue();

                        // Within its band, the BMI's fraction is scaled to one segment and offset
                        // by the segments before it. With a 400 px bar, segment is 100, and BMI 22
                        // falls in the second band: (22 − 18.6) / 6.4 = 0.53125, times 100 is 53
                        // after truncation, plus 100 gives 153. A BMI of 60 or more matches no
                        // branch, so selector stays at the full width.
                        if (bmi < 18.6) {
                            selector = DoubleUtil.mul(DoubleUtil.div(bmi, 18.6d), segment).intValue();
                        } else if (bmi >= 18.6 && bmi < 25) {
                            selector = DoubleUtil.mul(DoubleUtil.div(bmi - 18.6, 25d - 18.6d), segment).intValue() + segment;
                        } else if (bmi >= 25 && bmi < 30) {
                            selector = DoubleUtil.mul(DoubleUtil.div(bmi - 25, 5d), segment).intValue() + segment * 2;
                        } else if (bmi >= 30 && bmi < 60) {
                            selector = DoubleUtil.mul(DoubleUtil.div(bmi - 30, 30d), segment).intValue() + segment * 3;
                        }

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fatscale_bmi_progress_btn.getLayoutParams();
                        // The foreground bar's width is the computed length minus 8 dp, so 153 px
                        // at a density of 2 becomes 137 px. The cast requires the bar's parent to
                        // be a RelativeLayout.
                        layoutParams.width = selector - SizeUtils.dp2px(8);
                        fatscale_bmi_progress_btn.setLayoutParams(layoutParams);
                    }
                });
            }

            // Each detail row hides its value unit, then renders its own data type from the same
            // body record.
            fatscale_fat_data_layout.hiddenValueUnit();
            fatscale_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat, bodyDataDto);

            fatscale_muscle_data_layout.hiddenValueUnit();
            fatscale_muscle_data_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, bodyDataDto);

            fatscale_water_data_layout.hiddenValueUnit();
            fatscale_water_data_layout.setData(FatScaleDataTypeEnums.DataType_Water, bodyDataDto);

            fatscale_viscera_data_layout.hiddenValueUnit();
            fatscale_viscera_data_layout.setData(FatScaleDataTypeEnums.DataType_Viscera, bodyDataDto);

            fatscale_bone_data_layout.hiddenValueUnit();
            fatscale_bone_data_layout.setData(FatScaleDataTypeEnums.DataType_Bone, bodyDataDto);

            fatscale_bmr_data_layout.hiddenValueUnit();
            fatscale_bmr_data_layout.setData(FatScaleDataTypeEnums.DataType_BMR, bodyDataDto);
        }
    }
}
