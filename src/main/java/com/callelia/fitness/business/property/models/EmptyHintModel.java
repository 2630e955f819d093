/*
 * Epoxy row with a single text view. bind writes the text attribute into the view that the holder
 * looked up by id in init.
 */
package com.callelia.fitness.business.property.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

/**
 * 列表底部的提示行，text 为空时只留出空白
 */
public class EmptyHintModel extends EpoxyModelWithHolder<EmptyHintModel.ViewHolder> {

    @EpoxyAttribute
    String text;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_empty_hint;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Setting the text on every bind replaces whatever a recycled view was still showing.
        holder.hintText.setText(text);
    }

    static class ViewHolder extends BaseEpoxyHolder {

        TextView hintText;

        @Override
        protected void init() {
            // The layout must contain empty_hint_text, or hintText stays null and bind fails.
            hintText = (TextView) itemView.findViewById(R.id.empty_hint_text);
        }
    }
}
