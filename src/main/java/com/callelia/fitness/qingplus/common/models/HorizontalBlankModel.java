/*
 * Epoxy model for a plain spacer row: each bind may set the spacer's height in dp and always sets
 * its background colour, all through the holder's single LinearLayout.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ConvertUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_horizontal_blank)
public abstract class HorizontalBlankModel extends EpoxyModelWithHolder<HorizontalBlankModel.CommonLeftTitleHolder> {

    @EpoxyAttribute
    int height;
    @EpoxyAttribute
    int width;
    @EpoxyAttribute
    int bgColor;

    @Override
    public void bind(CommonLeftTitleHolder holder) {
        super.bind(holder);
        // Zero or a negative height keeps the layout file's own height; for example 12 becomes
        // ConvertUtils.dp2px(12) pixels. The cast assumes the row sits directly inside a
        // RecyclerView.
        if(height > 0){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.horizontal_blank_layout.getLayoutParams();
            params.height = ConvertUtils.dp2px(height);
            holder.horizontal_blank_layout.setLayoutParams(params);
        }
        // This runs on every bind, so a colour left at 0 paints the row transparent.
        holder.horizontal_blank_layout.setBackgroundColor(bgColor);
    }

    static class CommonLeftTitleHolder extends BaseEpoxyHolder {
        @BindView(R.id.horizontal_blank_layout)
        LinearLayout horizontal_blank_layout;
    }
}
