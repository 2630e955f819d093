/*
 * Epoxy model for a section title row with an optional subtitle; bind writes the title and
 * subtitle text, hooks the title click listener onto the title text and sets the subtitle's
 * visibility, while the generated subclass supplies the setters and equality.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_serve_title)
    public abstract class ServeTitleModel extends EpoxyModelWithHolder<ServeTitleModel.CommonLeftTitleHolder> {

        @EpoxyAttribute
        View.OnClickListener onClickListener;


        @EpoxyAttribute
        String title;

        @EpoxyAttribute
        String subTitle;

        /**
         * Starts as View.GONE, so the subtitle stays hidden unless a caller sets View.VISIBLE,
         * even when subTitle has text.
         */
        @EpoxyAttribute
        int subTitleVisible = View.GONE;

        @EpoxyAttribute
        View.OnClickListener onTitleClickListener;

        @EpoxyAttribute
        int operationVisible = View.GONE;

        @Override
        public void bind(ServeTitleModel.CommonLeftTitleHolder holder) {

            super.bind(holder);

            // Null text becomes empty so a recycled view never keeps the previous row's title or
            // subtitle.
            holder.serve_left_title_text.setText(title == null ? "" : title);
            holder.serve_left_title_text.setOnClickListener(onTitleClickListener);
            holder.serve_left_subtitle_text.setText(subTitle == null ? "" : subTitle);
            holder.serve_left_subtitle_text.setVisibility(subTitleVisible);
    }

    static class CommonLeftTitleHolder extends BaseEpoxyHolder {
        @BindView(R.id.serve_left_title_text)
        TextView serve_left_title_text;
        @BindView(R.id.serve_left_subtitle_text)
        TextView serve_left_subtitle_text;
    }

}
