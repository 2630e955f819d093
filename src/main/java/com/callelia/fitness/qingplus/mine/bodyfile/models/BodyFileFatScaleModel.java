/*
 * Renders a body-scale summary item in an Epoxy list: a BMI value, six metric tiles and a
 * connect-device row. bind first attaches two click handlers, and each one records an analytics
 * event and then opens a fat-scale screen through the stored Activity. It then passes the data
 * object and Activity to the holder's bindData, which loads the font and fills every view. The
 * holder's fields are populated by the view-binding class before bind runs. context must be set
 * before binding, because bindData reads an asset through it.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleMainActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;
import com.callelia.fitness.util.DoubleUtil;

@EpoxyModelClass(layout = R.layout.model_bodyfile_fatscale)
public abstract class BodyFileFatScaleModel extends EpoxyModelWithHolder<BodyFileFatScaleModel.BodyFileFatScaleHolder> {

    /**
     * Serves two roles: the Activity from which both screens are launched, and the Context whose
     * assets supply the font.
     */
    @EpoxyAttribute
    Activity context;

    /**
     * May be null. bindData then shows values from a default-constructed object instead.
     */
    @EpoxyAttribute
    FatScaleBodyDataDto fatScaleBodyDataDto;

    @Override
    public void bind(BodyFileFatScaleHolder holder) {
        super.bind(holder);

        // The whole data area is one tap target that leads to the scale's main screen.
        holder.bodyfile_fatscale_data_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalytics.sharedInstance().recordEvent("5b32f1a40d754455d9c2211d");
                // The replacement is stored on the model's field, so a later bind receives this
                // empty object rather than null.
                if (fatScaleBodyDataDto == null) {
                    fatScaleBodyDataDto = new FatScaleBodyDataDto();
                }
                FatScaleMainActivity.launchActivity(context);
            }
        });
        //连接设备
        holder.bodyfile_fatscale_connect_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalytics.sharedInstance().recordEvent("5b32f2bae137d56e85b78687");
                FatScaleConnectActivity.launchActivity(context);
            }
        });

        // This runs on every bind and overwrites all listeners and displayed values, so a recycled
        // holder shows nothing from its previous item.
        holder.bindData(fatScaleBodyDataDto, context);
    }

    /**
     * Views are bound by id through the matching view-binding class. The fields are
     * package-private so that class can assign them.
     */
    static class BodyFileFatScaleHolder extends BaseEpoxyHolder {
        @BindView(R.id.bodyfile_fatscale_data_layout)
        LinearLayout bodyfile_fatscale_data_layout;
        @BindView(R.id.bodyfile_fatscale_bmi_tv)
        TextView bodyfile_fatscale_bmi_tv;

        @BindView(R.id.bodyfile_fatscale_fat_layout)
        FatScaleSingleDataLayout bodyfile_fatscale_fat_layout;
        @BindView(R.id.bodyfile_fatscale_muscle_layout)
        FatScaleSingleDataLayout bodyfile_fatscale_muscle_layout;
        @BindView(R.id.bodyfile_fatscale_water_layout)
        FatScaleSingleDataLayout bodyfile_fatscale_water_layout;
        @BindView(R.id.bodyfile_fatscale_viscera_layout)
        FatScaleSingleDataLayout bodyfile_fatscale_viscera_layout;
        @BindView(R.id.bodyfile_fatscale_bone_layout)
        FatScaleSingleDataLayout bodyfile_fatscale_bone_layout;
        @BindView(R.id.bodyfile_fatscale_bmr_layout)
        FatScaleSingleDataLayout bodyfile_fatscale_bmr_layout;
        @BindView(R.id.bodyfile_fatscale_connect_layout)
        RelativeLayout bodyfile_fatscale_connect_layout;

        /**
         * The null fallback is local only and does not change the model's field. It lets the tiles
         * and BMI render from a default object instead of dereferencing null.
         */
        private void bindData(FatScaleBodyDataDto fatScaleBodyDataDto, Context context) {
            if (fatScaleBodyDataDto == null) {
                fatScaleBodyDataDto = new FatScaleBodyDataDto();
            }
            double bmi = fatScaleBodyDataDto.getBMI();
            // The font is read from the app's assets on every call, and the same font is used for
            // the weight item.
            Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");
            bodyfile_fatscale_bmi_tv.setTypeface(type);
            // An exact zero is shown as "0". Any other BMI goes through DoubleUtil.round(bmi, 1)
            // and is turned into a String by concatenation.
            if (bmi == 0) {
                bodyfile_fatscale_bmi_tv.setText("0");
            } else {
                bodyfile_fatscale_bmi_tv.setText(DoubleUtil.round(bmi, 1) + "");
            }

            // For each tile, the unit label is hidden first, then setData is given an enum that
            // selects which measurement of the data object the tile shows. The same pair of calls
            // repeats for all six tiles.
            bodyfile_fatscale_fat_layout.hiddenValueUnit();
            bodyfile_fatscale_fat_layout.setData(FatScaleDataTypeEnums.DataType_Fat, fatScaleBodyDataDto);
            bodyfile_fatscale_muscle_layout.hiddenValueUnit();
            bodyfile_fatscale_muscle_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, fatScaleBodyDataDto);
            bodyfile_fatscale_water_layout.hiddenValueUnit();
            bodyfile_fatscale_water_layout.setData(FatScaleDataTypeEnums.DataType_Water, fatScaleBodyDataDto);
            bodyfile_fatscale_viscera_layout.hiddenValueUnit();
            bodyfile_fatscale_viscera_layout.setData(FatScaleDataTypeEnums.DataType_Viscera, fatScaleBodyDataDto);
            bodyfile_fatscale_bone_layout.hiddenValueUnit();
            bodyfile_fatscale_bone_layout.setData(FatScaleDataTypeEnums.DataType_Bone, fatScaleBodyDataDto);
            bodyfile_fatscale_bmr_layout.hiddenValueUnit();
            bodyfile_fatscale_bmr_layout.setData(FatScaleDataTypeEnums.DataType_BMR, fatScaleBodyDataDto);

        }

    }
}
