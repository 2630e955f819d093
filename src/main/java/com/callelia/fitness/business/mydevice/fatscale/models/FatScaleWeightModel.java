/*
 * Epoxy model for the head row of the scale screen. bind shows a display name chosen from
 * deviceType. When the latest measurement has a positive weight, it shows that weight to one
 * decimal with its record date, and tapping the weight area opens the results screen for that
 * data. Otherwise it shows "0" and an empty date, and removes the tap handler. The measure button
 * opens the connect screen with the model's context in both cases.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;
import com.callelia.fitness.util.DoubleUtil;

/**
 * Head of the fat-scale home: the chosen scale, the last weight and when it was measured, and a
 * button that starts a measurement. Tapping the weight opens the analysis of that measurement.
 */
@EpoxyModelClass(layout = R.layout.model_fatscale_weight)
public abstract class FatScaleWeightModel extends EpoxyModelWithHolder<FatScaleWeightModel.FatScaleWeightHolder> {

    @EpoxyAttribute
    Activity context;
    /** scale_device_qingjia, scale_device_yunkangbao, scale_device_xiangshan_b2a or scale_device_xiangshan_b7 */
    @EpoxyAttribute
    String deviceType;
    @EpoxyAttribute
    MetricalDataDto metricalDataDto;

    @Override
    public void bind(FatScaleWeightHolder holder) {
        super.bind(holder);

        holder.fatscale_weight_device_tv.setText(deviceName(deviceType));
        // metricalDataDto may be null; a missing DTO and missing body data both lead to the empty
        // branch.
        final FatScaleBodyDataDto bodyData = metricalDataDto == null ? null : metricalDataDto.getBodyData();
        // A weight of 0 or below counts as no measurement, so a stored zero reading shows as empty
        // and is not tappable.
        if (bodyData != null && bodyData.getWeight() > 0) {
            holder.fatscale_weight_value_tv.setText(String.valueOf(DoubleUtil.round(bodyData.getWeight(), 1)));
            holder.fatscale_weight_time_tv.setText(StringUtils.isEmpty(bodyData.getRealRecordDate()) ? "" : bodyData.getRealRecordDate());
            // bodyData is final, so the listener captures this measurement; a later bind with
            // other data replaces the listener.
            holder.fatscale_weight_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FatScaleResultsActivity.launchActivity(context, bodyData);
                }
            });
        } else {
            holder.fatscale_weight_value_tv.setText("0");
            holder.fatscale_weight_time_tv.setText("");
            // The listener must be cleared because holders are reused; a row that once had data
            // would otherwise still open the old measurement.
            holder.fatscale_weight_layout.setOnClickListener(null);
        }
        holder.fatscale_weight_measure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FatScaleConnectActivity.launchActivity(context);
            }
        });
    }

    /**
     * Maps the type key to a fixed label. Any other value, including null and
     * scale_device_qingjia, gets the last label.
     */
    private static String deviceName(String deviceType) {
        if ("scale_device_yunkangbao".equals(deviceType)) {
            return "云康宝脂肪秤";
        } else if ("scale_device_xiangshan_b2a".equals(deviceType)) {
            return "香山B2A脂肪秤";
        } else if ("scale_device_xiangshan_b7".equals(deviceType)) {
            return "香山B7脂肪秤";
        }
        return "轻加脂肪秤";
    }

    static class FatScaleWeightHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_weight_device_tv)
        TextView fatscale_weight_device_tv;
        @BindView(R.id.fatscale_weight_layout)
        View fatscale_weight_layout;
        @BindView(R.id.fatscale_weight_value_tv)
        TextView fatscale_weight_value_tv;
        @BindView(R.id.fatscale_weight_time_tv)
        TextView fatscale_weight_time_tv;
        @BindView(R.id.fatscale_weight_measure_btn)
        Button fatscale_weight_measure_btn;
    }
}
