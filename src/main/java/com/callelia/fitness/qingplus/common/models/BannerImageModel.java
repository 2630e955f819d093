/*
 * Epoxy model that fills the ImageView inflated from model_banner_image by loading imgUrl into it
 * through StImageUtils each time it is bound.
 */
package com.callelia.fitness.qingplus.common.models;

import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;

public class BannerImageModel extends EpoxyModel<ImageView> {

    /**
     * Set through the builder on BannerImageModel_, which also counts it in equals and hashCode.
     */
    @EpoxyAttribute
    String imgUrl;

    @Override
    public void bind(ImageView image) {
        StImageUtils.loadCommonImage(image.getContext(), imgUrl, 0, image);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_banner_image;
    }
}
