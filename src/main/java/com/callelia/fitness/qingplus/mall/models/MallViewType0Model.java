/*
 * Epoxy model for the large-picture block, using the model_mall_view_type0 layout. The context and
 * modelData attributes are set through MallViewType0ModelBuilder and must both be non-null before
 * bind runs. bind then fills the ModelHolder's three views, which are found by their @BindView
 * ids.
 */
package com.callelia.fitness.qingplus.mall.models;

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
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.mall.dto.MallViewType0Dto;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * Large picture with a title and subtitle. Tapping the picture opens its link.
 */
@EpoxyModelClass(layout = R.layout.model_mall_view_type0)
public abstract class MallViewType0Model extends EpoxyModelWithHolder<MallViewType0Model.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    MallViewType0Dto modelData;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // The 0 argument is passed to StImageUtils unchanged, and the picture loads into the
        // background ImageView.
        StImageUtils.loadCommonImage(context, modelData.getSquarePic(), 0, holder.mall_view_type0_bg_iv);
        holder.mall_view_type0_title_tv.setText(modelData.getName());
        holder.mall_view_type0_subtitle_tv.setText(modelData.getIntroduce());
        // A new listener replaces the old one on every bind, so a holder that has been recycled
        // opens the link of the model bound to it last.
        holder.mall_view_type0_bg_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // modelData is read when the tap happens, not when bind runs, and linkType is
                // passed to WebViewActivity together with the URL.
                WebViewActivity.launchQMallActivity(context, modelData.getLinkUrl(), modelData.getLinkType());
            }
        });
    }

    /**
     * Static, so it holds no reference to any model instance; Epoxy can reuse one holder for many
     * models as rows are recycled.
     */
    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.mall_view_type0_bg_iv)
        ImageView mall_view_type0_bg_iv;

        @BindView(R.id.mall_view_type0_title_tv)
        TextView mall_view_type0_title_tv;

        @BindView(R.id.mall_view_type0_subtitle_tv)
        TextView mall_view_type0_subtitle_tv;

    }
}
