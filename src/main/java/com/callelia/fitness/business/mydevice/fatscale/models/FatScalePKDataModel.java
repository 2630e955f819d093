/*
 * Shows one indicator of a two-record comparison. bind takes the indicator chosen by
 * fatScaleDataTypeEnums, reads its value from each record, rounds both, and fills in the name, the
 * two values and the signed change with a unit looked up by resource name. context and
 * fatScaleDataTypeEnums are dereferenced without checks, so both must be set before bind.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.util.DoubleUtil;

/**
 * One indicator of the data comparison: its value in the first and the second record, and the
 * change from the first to the second, e.g. 体重 65.2 → 63.8 (-1.4 kg).
 */
@EpoxyModelClass(layout = R.layout.model_fatscale_pk_data)
public abstract class FatScalePKDataModel extends EpoxyModelWithHolder<FatScalePKDataModel.FatScalePKDataHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    FatScaleBodyDataDto first;
    @EpoxyAttribute
    FatScaleBodyDataDto second;
    @EpoxyAttribute
    FatScaleDataTypeEnums fatScaleDataTypeEnums;

    @Override
    public void bind(FatScalePKDataHolder holder) {
        super.bind(holder);

        // The unit is the string resource named after the indicator code plus _UNIT; getIdentifier
        // returns 0 when no such resource exists, and the unit then stays empty, leaving a
        // trailing space after the change.
        int unitId = context.getResources().getIdentifier(fatScaleDataTypeEnums.getCode() + "_UNIT", "string", context.getPackageName());
        String unit = unitId == 0 ? "" : context.getString(unitId);
        double firstValue = DoubleUtil.round(fatScaleDataTypeEnums.getValue(first), 1);
        double secondValue = DoubleUtil.round(fatScaleDataTypeEnums.getValue(second), 1);
        // The change comes from the already rounded values and is rounded again: 70.04 and 70.56
        // show as 70.0 and 70.6, and their raw double difference, which may come out as 0.5999...,
        // becomes 0.6.
        double change = DoubleUtil.round(secondValue - firstValue, 1);

        holder.fatscale_pk_data_name_tv.setText(fatScaleDataTypeEnums.getName());
        holder.fatscale_pk_data_first_tv.setText(String.valueOf(firstValue));
        holder.fatscale_pk_data_second_tv.setText(String.valueOf(secondValue));
        // Only a positive change gets a plus sign; a negative one carries its own minus, and a
        // zero change shows as 0.0 with no sign.
        holder.fatscale_pk_data_change_tv.setText((change > 0 ? "+" : "") + change + " " + unit);
    }

    static class FatScalePKDataHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_pk_data_name_tv)
        TextView fatscale_pk_data_name_tv;
        @BindView(R.id.fatscale_pk_data_first_tv)
        TextView fatscale_pk_data_first_tv;
        @BindView(R.id.fatscale_pk_data_change_tv)
        TextView fatscale_pk_data_change_tv;
        @BindView(R.id.fatscale_pk_data_second_tv)
        TextView fatscale_pk_data_second_tv;
    }
}
