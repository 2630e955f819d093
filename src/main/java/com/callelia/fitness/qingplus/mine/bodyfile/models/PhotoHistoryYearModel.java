/*
 * Describes one list row that shows a year string in a single TextView. Epoxy builds the concrete
 * PhotoHistoryYearModel_ from these annotations, and the holder's view is filled by its generated
 * view binding.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_photo_history_year)
public abstract class PhotoHistoryYearModel extends EpoxyModelWithHolder<PhotoHistoryYearModel.PhotoHistoryYearHolder> {

    @EpoxyAttribute Activity context;
    @EpoxyAttribute String year;

    @Override
    public void bind(PhotoHistoryYearHolder holder) {
        super.bind(holder);
        // A null year leaves the TextView with empty text.
        holder.photo_history_year_tv.setText(year);
    }

    /**
     * Holds the view found in the model's layout; the field stays null until the holder is bound
     * to a view.
     */
    static class PhotoHistoryYearHolder extends BaseEpoxyHolder{

        @BindView(R.id.photo_history_year_tv) TextView photo_history_year_tv;

    }

}
