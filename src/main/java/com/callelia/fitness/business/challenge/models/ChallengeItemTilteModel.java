/*
 * Epoxy model for a section title row: bind sets the title text and attaches the history listener
 * to the icon, whose visibility follows showHistory.
 */
package com.callelia.fitness.business.challenge.models;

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

@EpoxyModelClass(layout = R.layout.model_challenge_item_title)
public abstract class ChallengeItemTilteModel extends EpoxyModelWithHolder<ChallengeItemTilteModel.ModelHolder> {

    @EpoxyAttribute Context context;
    /**
     * Defaults to false, so the icon stays hidden unless the builder sets the flag.
     */
    @EpoxyAttribute boolean showHistory;
    @EpoxyAttribute String title;
    @EpoxyAttribute View.OnClickListener onHistoryClickListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        holder.challenge_item_title_tv.setText(title);
        // The listener is attached even when the icon ends up GONE, and a GONE icon receives no
        // clicks.
        holder.challenge_item_title_iv.setOnClickListener(onHistoryClickListener);

        if(showHistory) {
            holder.challenge_item_title_iv.setVisibility(View.VISIBLE);
        }else {
            holder.challenge_item_title_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Views are looked up by the ids in these annotations.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.challenge_item_title_tv)
        TextView challenge_item_title_tv;
        @BindView(R.id.challenge_item_title_iv)
        ImageView challenge_item_title_iv;

    }
}
