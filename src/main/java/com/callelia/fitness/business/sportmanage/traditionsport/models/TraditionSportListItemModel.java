/*
 * Binds one sport row of an Epoxy list from a TraditionSportDto. bind fills the picture, the name
 * (plain, or with keyword matches tinted in keywordsColor) and the calorie line, and hides the
 * unused menu label. It then wires clicks on both the row and the record label to post the item on
 * RxBus under rxbusRecordWindowKey. The model only delivers the item; whatever subscribes to that
 * key decides what the tap does.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

/**
 * A sport row of the sport library: image, name (search keywords highlighted) and calories per
 * minute. A tap posts the sport under rxbusRecordWindowKey, which opens the record popup of the
 * screen that listens for that key.
 */
public class TraditionSportListItemModel extends EpoxyModelWithHolder<TraditionSportListItemModel.SportItemHolder> {

    @EpoxyAttribute
    TraditionSportDto item;

    @EpoxyAttribute(hash = false)
    String keywords;

    @EpoxyAttribute
    String rxbusRecordWindowKey;

    /**
     * Parsed once when the class loads and shared by every row; it is used only as the tint of
     * matched keywords.
     */
    private static final int keywordsColor = Color.parseColor("#FF508A");

    @Override
    protected SportItemHolder createNewHolder() {
        return new SportItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_food_bank_item;
    }

    @Override
    public void bind(SportItemHolder holder) {
        // A null item returns before any view is touched, so no text and no click handler is set
        // on this pass.
        if (item == null) {
            return;
        }
        StImageUtils.loadCommonImage(holder.getContext(), item.getPic(), 0, holder.imgSport);
        if (StringUtils.isEmpty(keywords)) {
            holder.textName.setText(item.getName());
        } else {
            holder.textName.setText(UIUtils.highlight(item.getName(), keywords, keywordsColor));
        }
        holder.textMenu.setVisibility(View.GONE);
        // %s uses the value's string form, so a value of 6 shows as 6千卡/分钟.
        holder.textCal.setText(String.format("%s千卡/分钟", item.getMetsPerMinute()));
        // The lambda reads item and rxbusRecordWindowKey at click time, so a tap posts the values
        // this model holds then. The whole row and the record label trigger the same post.
        Utils.setRxViewClicks(view -> RxBus.getDefault().post(item, rxbusRecordWindowKey), holder.itemView, holder.textRecord);
    }

    static class SportItemHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_food)
        ImageView imgSport;
        @BindView(R.id.text_menu)
        TextView textMenu;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_cal)
        TextView textCal;
        @BindView(R.id.text_record)
        TextView textRecord;
    }
}
