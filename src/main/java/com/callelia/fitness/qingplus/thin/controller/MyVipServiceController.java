/*
 * Builds a flat list of service banners from a DTO: setThinIndexDto stores it and requests a
 * rebuild, and buildModels adds one banner per item across every entry of getServiceList, in list
 * order, with no headers or spacers.
 */
package com.callelia.fitness.qingplus.thin.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;
import com.callelia.fitness.webview.WebViewActivity;

public class MyVipServiceController extends EpoxyController {


    private Context mContext;
    /**
     * Last DTO passed to setThinIndexDto; it is null until then.
     */
    private ThinIndexDto mThinIndexDto;

    public MyVipServiceController(Context context) {
        this.mContext = context;

    }

    public void setThinIndexDto(ThinIndexDto thinIndexDto) {
        mThinIndexDto = thinIndexDto;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        // A null DTO yields an empty list. Each item id is used directly as its model id.
        if (mThinIndexDto != null) {
            for (CommonListDto commonListDto : mThinIndexDto.getServiceList()) {
                for (ThinCommonItemDto thinCommonItemDto : commonListDto.getData(ThinCommonItemDto.class)) {
                    new VipServiceModel_()
                            .id(thinCommonItemDto.getId())
                            .context(mContext)
                            .bgUrl(thinCommonItemDto.getPic())
                            .clickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Both the analytics event id and the page opened on tap come
                                    // from the item itself.
                                    AppAnalytics.sharedInstance().recordEvent(thinCommonItemDto.getEventId());
                                    WebViewActivity.launchActivity(mContext, thinCommonItemDto.getRedirectUri());
                                }
                            })
                            .addTo(this);
                }
            }
        }
    }
}
