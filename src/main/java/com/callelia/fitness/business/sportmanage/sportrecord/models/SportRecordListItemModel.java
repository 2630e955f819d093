/*
 * Epoxy model for one sport record row: bind sets the delete listener and fills the name and value
 * texts from the SportRecordItemDto held in item.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;

/**
 * A Epoxy model for displaying the sport record
 */
@EpoxyModelClass(layout = R.layout.model_sport_record_list_item)
public abstract class SportRecordListItemModel extends EpoxyModelWithHolder<SportRecordListItemModel.ModelPlaceHolder> {

    @EpoxyAttribute
    View.OnClickListener onDeleteClickListener;

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    SportRecordItemDto item;

    @Override
    public void bind(ModelPlaceHolder holder) {
        super.bind(holder);

        // Set on every bind so a reused holder drops the previous row's delete listener.
        holder.sport_record_delete_iv.setOnClickListener(onDeleteClickListener);
        // item must be set before binding, since its getters are called without a null check.
        holder.sport_record_name_tv.setText(item.getName());
        // Builds the value text from time and kcal, so time 30 and kcal 120 give "30分钟/ 120千卡".
        String text = item.getTime() + "分钟/ " + item.getKcal() + "千卡";
        holder.sport_record_cal_tv.setText(text);
    }

    static class ModelPlaceHolder extends BaseEpoxyHolder {

        @BindView(R.id.sport_record_delete_iv)
        ImageView sport_record_delete_iv;

        @BindView(R.id.sport_record_name_tv)
        TextView sport_record_name_tv;

        @BindView(R.id.sport_record_cal_tv)
        TextView sport_record_cal_tv;
    }
}
