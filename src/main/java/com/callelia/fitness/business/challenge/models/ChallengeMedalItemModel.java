/*
 * Epoxy model for one medal tile: bind loads the medal picture, sets its opacity from
 * challengeState, shows the explanation text and attaches the click listener. The three attributes
 * must be set before bind, which reads context, challengeMedalDTO and onClickListener with no null
 * check. The views come from ModelHolder, filled by its ViewBinding.
 */
package com.callelia.fitness.business.challenge.models;

import android.app.Activity;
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
import com.callelia.fitness.business.challenge.dto.ChallengeMedalDTO;

/**
 * One medal on the medal wall. A medal not yet won (challengeState other than 0) is shown faded.
 */
@EpoxyModelClass(layout = R.layout.model_challenge_medal_item)
public abstract class ChallengeMedalItemModel extends EpoxyModelWithHolder<ChallengeMedalItemModel.ModelHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    ChallengeMedalDTO challengeMedalDTO;
    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        StImageUtils.loadCommonImage(context, challengeMedalDTO.getBigMedalPic(), 0, holder.challenge_medal_item_icon_iv);
        // Only state 0 is fully opaque; for example, state 1 gives 0.4f.
        holder.challenge_medal_item_icon_iv.setAlpha(challengeMedalDTO.getChallengeState() == 0 ? 1f : 0.4f);
        holder.challenge_medal_item_name_tv.setText(challengeMedalDTO.getMedalExplain());
        // Set on every bind so a reused row takes this model's listener; a null listener leaves
        // the row with none.
        holder.challenge_medal_item_layout.setOnClickListener(onClickListener);
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.challenge_medal_item_layout)
        View challenge_medal_item_layout;
        @BindView(R.id.challenge_medal_item_icon_iv)
        ImageView challenge_medal_item_icon_iv;
        @BindView(R.id.challenge_medal_item_name_tv)
        TextView challenge_medal_item_name_tv;
    }
}
