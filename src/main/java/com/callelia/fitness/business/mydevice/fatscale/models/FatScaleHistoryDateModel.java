/*
 * Describes a single date row in an Epoxy list: the holder's TextView is filled through its
 * @BindView annotation, and bind copies the date attribute into it each time the row is shown.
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

@EpoxyModelClass(layout =  R.layout.model_fatscale_history_date)
public abstract class FatScaleHistoryDateModel extends EpoxyModelWithHolder<FatScaleHistoryDateModel.FatScaleHistoryDateHolder> {

    @EpoxyAttribute Activity context;
    @EpoxyAttribute String date;

    @Override
    public void bind(FatScaleHistoryDateHolder holder) {
        super.bind(holder);
        // A null date leaves the row's text empty, because TextView treats null text as empty.
        holder.model_fatscale_history_date_tv.setText(date);
    }

    static class FatScaleHistoryDateHolder extends BaseEpoxyHolder {

        @BindView(R.id.model_fatscale_history_date_tv)
        TextView model_fatscale_history_date_tv;

    }

}
