/*
 * Epoxy model for one VIP service card: bind sets the image height, loads the background URL into
 * the image through the given context and attaches the click listener to the card. The generated
 * VipServiceModel_ subclass supplies the setters and the equality rules.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

@EpoxyModelClass(layout = R.layout.model_vip_service)
public abstract class VipServiceModel extends EpoxyModelWithHolder<VipServiceModel.VipServiceHolder> {

    @EpoxyAttribute
    Context context; //上下文
    @EpoxyAttribute
    String bgUrl;

    /**
     * Left out of hashing, so swapping in a new listener instance does not count as a model
     * change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    /**
     * Computed once, when the class loads: screen width minus 40dp, times 0.31. For example,
     * 1080px at density 3 gives (1080 - 120) * 0.31 = 297.
     */
    static final int height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) * 0.31);


    @Override
    public void bind(VipServiceHolder holder) {
        super.bind(holder);
        holder.model_vip_service_imageView.getLayoutParams().height = height;
        StImageUtils.loadDefault(context, this.bgUrl, holder.model_vip_service_imageView);
        holder.model_vip_service_cardview.setOnClickListener(clickListener);
    }

    static class VipServiceHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_vip_service_cardview)
        CardView model_vip_service_cardview;
        @BindView(R.id.model_vip_service_imageView)
        ImageView model_vip_service_imageView;
    }
}
