/*
 * Epoxy model that renders a section header. bind copies the title and the operation text into the
 * holder's two TextViews, attaches one click listener to each, and sets the see-more visibility.
 * The generated CommonTitleModel_ subclass supplies the setters and change tracking for the
 * annotated fields.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public class CommonTitleModel extends EpoxyModelWithHolder<CommonTitleModel.ViewHolder> {

    @EpoxyAttribute
    View.OnClickListener onClickListener;
    @EpoxyAttribute
    View.OnClickListener onTitleClickListener;
    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    String operationText;
    /**
     * Defaults to GONE, so the see-more text stays hidden unless a builder sets another
     * visibility.
     */
    @EpoxyAttribute
    int operationVisible = View.GONE;

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(com.alveren.stcore.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_see_more)
        TextView tvSeeMore;


    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        holder.tvTitle.setText("" + title);
        holder.tvTitle.setOnClickListener(onTitleClickListener);

        holder.tvSeeMore.setText("" + operationText);
        // The stored int goes straight to setVisibility, so it should be a View visibility
        // constant such as VISIBLE or GONE.
        holder.tvSeeMore.setVisibility(operationVisible);
        holder.tvSeeMore.setOnClickListener(onClickListener);

    }

    @Override

    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_common_title;
    }


}
