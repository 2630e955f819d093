/*
 * Shows one header row with a title, a subtitle and an optional "more" link, all taken from
 * modelData and context, which must be set before bind. The link is hidden when the DTO has no
 * more value. Tapping it opens that value through WebViewActivity.launchQMallActivity, together
 * with the link type.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.mall.dto.MallViewType13Dto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

@EpoxyModelClass(layout = R.layout.model_mall_view_type13)
public abstract class MallViewType13Model extends EpoxyModelWithHolder<MallViewType13Model.ModelHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    MallViewType13Dto modelData;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        holder.mall_view_type13_title_tv.setText(modelData.getTitle());
        holder.mall_view_type13_subtitle_tv.setText(modelData.getSubTitle());


        // Both branches are needed because holders are reused across rows: without the VISIBLE
        // branch, a link hidden for one row would stay hidden for the next.
        if(StringUtils.isEmpty(modelData.getMore())){
            holder.mall_view_type13_more_tv.setVisibility(View.GONE);
        }else{
            holder.mall_view_type13_more_tv.setVisibility(View.VISIBLE);
        }

        holder.mall_view_type13_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context and modelData are read from the model when the tap happens, not copied
                // at bind time.
                WebViewActivity.launchQMallActivity(context,modelData.getMore(),modelData.getLinkType());
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.mall_view_type13_title_tv)
        TextView mall_view_type13_title_tv;
        @BindView(R.id.mall_view_type13_subtitle_tv)
        TextView mall_view_type13_subtitle_tv;
        @BindView(R.id.mall_view_type13_more_tv)
        TextView mall_view_type13_more_tv;
    }
}
