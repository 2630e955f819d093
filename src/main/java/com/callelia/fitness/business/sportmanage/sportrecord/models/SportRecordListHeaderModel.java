/*
 * Epoxy model for the header row of the sport record list: it carries two click listeners, a
 * context and an int, and bind pushes them onto the views held by ModelPlaceHolder.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_sport_record_list_header)
public abstract class SportRecordListHeaderModel extends EpoxyModelWithHolder<SportRecordListHeaderModel.ModelPlaceHolder> {

    @EpoxyAttribute
    View.OnClickListener onQuestionClickListener;

    @EpoxyAttribute
    View.OnClickListener onAddClickListener;

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    int cal;

    @Override
    public void bind(ModelPlaceHolder holder) {
        super.bind(holder);

        // Listeners are set on every bind so a reused holder never keeps the previous model's
        // listeners.
        holder.sport_record_question_iv.setOnClickListener(onQuestionClickListener);
        holder.sport_record_add_btn.setOnClickListener(onAddClickListener);
        int shownCal = cal;
        // Negative values display as zero, so cal = -5 shows "0" and cal = 120 shows "120"; the
        // field itself is not changed.
        if(shownCal < 0) {
            shownCal = 0;
        }
        holder.sport_record_cal_tv.setText("" + shownCal);
    }

    static class ModelPlaceHolder extends BaseEpoxyHolder {

        @BindView(R.id.sport_record_question_iv)
        ImageView sport_record_question_iv;

        @BindView(R.id.sport_record_add_btn)
        ImageButton sport_record_add_btn;

        @BindView(R.id.sport_record_cal_tv)
        TextView sport_record_cal_tv;
    }
}
