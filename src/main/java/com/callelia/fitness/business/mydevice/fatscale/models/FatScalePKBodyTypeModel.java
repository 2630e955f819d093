/*
 * Shows one comparison row with a body-type name for each of two records. bind asks
 * QJFatScaleUtils for a type built from each record's BMI, BMI ratings, body-fat percentage and
 * body-fat ratings, and writes each type's name into one of the holder's two text views. The
 * holder's view fields are attached by the matching ViewBinding class.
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
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;

/**
 * The body type (from BMI and body fat) of the first and the second record of a data comparison.
 */
@EpoxyModelClass(layout = R.layout.model_fatscale_pk_bodytype)
public abstract class FatScalePKBodyTypeModel extends EpoxyModelWithHolder<FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    FatScaleBodyDataDto first;
    @EpoxyAttribute
    FatScaleBodyDataDto second;

    @Override
    public void bind(FatScalePKBodyTypeHolder holder) {
        super.bind(holder);
        holder.fatscale_pk_bodytype_first_tv.setText(bodyTypeName(first));
        holder.fatscale_pk_bodytype_second_tv.setText(bodyTypeName(second));
    }

    /**
     * data is dereferenced without a check, so both first and second must be set before bind; the
     * type is chosen from all four values together, not from BMI alone.
     */
    private static String bodyTypeName(FatScaleBodyDataDto data) {
        return QJFatScaleUtils.getFatScaleBodyType(data.getBMI(), data.getBMIRatingList(),
                data.getBodyfatPercentage(), data.getBodyfatRatingList()).getName();
    }

    static class FatScalePKBodyTypeHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_pk_bodytype_first_tv)
        TextView fatscale_pk_bodytype_first_tv;
        @BindView(R.id.fatscale_pk_bodytype_second_tv)
        TextView fatscale_pk_bodytype_second_tv;
    }
}
