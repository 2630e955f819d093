/*
 * Epoxy model for one tile in a health management list. bind wires the tile's click handler,
 * passes the image source, context and image view to StImageUtils, and shows the tile's name. The
 * attributes are set through the generated HealthManageItemModel_, and the holder's views are
 * filled by the matching Butter Knife binding.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.view.RoundedImageView;

@EpoxyModelClass(layout = R.layout.model_health_manage_item)
public abstract class HealthManageItemModel extends EpoxyModelWithHolder<HealthManageItemModel.ModelHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    View.OnClickListener onClickListener;
    @EpoxyAttribute
    String pic;
    @EpoxyAttribute
    String name;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // A null onClickListener removes any handler left on the root layout by an earlier bind of
        // a recycled holder.
        holder.health_manage_item_root_layout.setOnClickListener(onClickListener);

        StImageUtils.loadDefaultWithoutHolder(context, pic, holder.health_manage_item_bg_iv);
        holder.health_manage_item_name_tv.setText(name);
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.health_manage_item_root_layout)
        RelativeLayout health_manage_item_root_layout;
        @BindView(R.id.health_manage_item_bg_iv)
        RoundedImageView health_manage_item_bg_iv;
        @BindView(R.id.health_manage_item_name_tv)
        TextView health_manage_item_name_tv;
    }
}
