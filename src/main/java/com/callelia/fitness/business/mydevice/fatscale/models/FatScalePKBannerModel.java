/*
 * Epoxy model for a single clickable banner. Its only attribute is the Activity handed to
 * FatScaleDataPKActivity.launchActivity when the banner is tapped. ButterKnife fills the holder's
 * one view from model_fatscale_pk_banner.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleDataPKActivity;

/**
 * Banner on the fat-scale home that opens the data comparison.
 */
@EpoxyModelClass(layout = R.layout.model_fatscale_pk_banner)
public abstract class FatScalePKBannerModel extends EpoxyModelWithHolder<FatScalePKBannerModel.FatScalePKBannerHolder> {

    @EpoxyAttribute
    Activity context;

    @Override
    public void bind(FatScalePKBannerHolder holder) {
        super.bind(holder);
        // A new listener is attached on every bind, and it reads context only when clicked, so a
        // recycled view launches from the model bound at that moment.
        holder.fatscale_pk_banner_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FatScaleDataPKActivity.launchActivity(context, false);
            }
        });
    }

    /**
     * Static and package-private, so the binding class in this package can assign its field.
     */
    static class FatScalePKBannerHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_pk_banner_layout)
        View fatscale_pk_banner_layout;
    }
}
