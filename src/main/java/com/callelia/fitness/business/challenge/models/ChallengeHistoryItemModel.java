/*
 * Describes one row of a challenge history list. It carries a Context, a click listener and a
 * ChallengeRecordDTO, and bind copies them into the views of ModelHolder. The row shows the
 * record's icon, project name and time interval. It then shows either a success icon or a failure
 * text, depending on the record's challenge state. The attributes are set through the chainable
 * setters of ChallengeHistoryItemModel_ before the row is bound.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.challenge.dto.ChallengeRecordDTO;

@EpoxyModelClass(layout = R.layout.model_challenge_history_item)
public abstract class ChallengeHistoryItemModel extends EpoxyModelWithHolder<ChallengeHistoryItemModel.ModelHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    View.OnClickListener onDetailClickListener;
    /**
     * Must be set before bind runs, because bind reads it without a null check.
     */
    @EpoxyAttribute
    ChallengeRecordDTO challengeRecordDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // The listener covers the whole row layout; a null listener leaves the row without a click
        // handler.
        holder.challenge_history_item_layout.setOnClickListener(onDetailClickListener);

        StImageUtils.loadCommonImage(context, challengeRecordDTO.getIcon(), 0, holder.challenge_history_item_avatar_iv);
        holder.challenge_history_item_name_tv.setText(challengeRecordDTO.getProjectName());
        holder.challenge_history_item_time_tv.setText(challengeRecordDTO.getTimeInterval());

        // State 0 shows the success icon and removes the failure text; any other value, such as 1,
        // does the reverse, so exactly one of the two is visible on a reused row.
        if (challengeRecordDTO.getChallengeState() == 0) {
            holder.challenge_history_item_success_iv.setVisibility(View.VISIBLE);
            holder.challenge_history_item_fail_tv.setVisibility(View.GONE);
        } else {
            holder.challenge_history_item_success_iv.setVisibility(View.GONE);
            holder.challenge_history_item_fail_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fields are filled by ChallengeHistoryItemModel$ModelHolder_ViewBinding, which finds each
     * one by the id in its annotation.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.challenge_history_item_layout)
        RelativeLayout challenge_history_item_layout;
        @BindView(R.id.challenge_history_item_avatar_iv)
        ImageView challenge_history_item_avatar_iv;
        @BindView(R.id.challenge_history_item_name_tv)
        TextView challenge_history_item_name_tv;
        @BindView(R.id.challenge_history_item_time_tv)
        TextView challenge_history_item_time_tv;
        @BindView(R.id.challenge_history_item_success_iv)
        ImageView challenge_history_item_success_iv;
        @BindView(R.id.challenge_history_item_fail_tv)
        TextView challenge_history_item_fail_tv;
    }
}
