package com.callelia.fitness.business.dietmanage.dietplan.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.callelia.fitness.business.dietmanage.dietplan.dto.EatOutsideGuideDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiDto;
import com.callelia.fitness.business.dietmanage.dietplan.models.EatOutsideGuideModel_;
import com.callelia.fitness.qingplus.common.models.CommonTitleModel_;

/**
 * Builds the two Waimai models of the diet plan page, a title and then the card. A card without a
 * page (no location was had) hands its tap to the listener given with the data.
 */
public class WaimaiController extends EpoxyController {
    private Context mContext;
    private WaimaiDto waimaiDto;
    private View.OnClickListener listener;

    public WaimaiController(Context context) {
        this.mContext = context;
    }

    public void setModelData(WaimaiDto waimaiDto, View.OnClickListener listener) {
        this.waimaiDto = waimaiDto;
        this.listener = listener;
    }

    @Override
    protected void buildModels() {
        if (waimaiDto == null) {
            return;
        }
        new CommonTitleModel_()
                .id("WaimaiTitleModel")
                .title(waimaiDto.getTitle())
                .addTo(this);

        EatOutsideGuideDto card = new EatOutsideGuideDto();
        card.setDesc(waimaiDto.getDesc());
        card.setPic(waimaiDto.getPic());
        card.setUrl(waimaiDto.getUrl());
        new EatOutsideGuideModel_()
                .id("WaimaiContentModel")
                .data(card)
                .onClickListener(listener)
                .addTo(this);
    }
}
