/*
 * Turns a list of sports into Epoxy row models, one per entry, each given the RxBus key that
 * TraditionSportActivity listens on for the record popup. Setting a new list triggers a rebuild.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.controller;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.sportmanage.traditionsport.models.TraditionSportListItemModel_;

import java.util.List;

/**
 * The sports of one category of the sport library; a tap opens the main screen's record popup.
 */
public class TraditionSportListController extends EpoxyController {
    private Context mContext;
    private List<TraditionSportDto> mList;

    public TraditionSportListController(Context context) {
        this.mContext = context;
    }

    public void setTraditionSportList(List<TraditionSportDto> list) {
        // The list is kept by reference, so later changes to it appear only at the next model
        // build.
        this.mList = list;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        // Before any list is set nothing is built, leaving the view empty.
        if (mList == null) {
            return;
        }
        for (int i = 0, size = mList.size(); i < size; i++) {
            TraditionSportDto item = mList.get(i);
            // The id joins the sport id and the index, so the same sport listed twice still gets
            // distinct ids, such as 12_0 and 12_1.
            new TraditionSportListItemModel_()
                    .id(item.getId() + "_" + i)
                    .item(item)
                    .rxbusRecordWindowKey(TraditionSportActivity.RXBUS_EVENT_MAIN_SHOW_SPORT_RECORD_POPWINDOW)
                    .addTo(this);
        }
    }
}
