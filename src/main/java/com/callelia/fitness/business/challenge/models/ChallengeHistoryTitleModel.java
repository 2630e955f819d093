/*
 * Describes the header row of the challenge history list. It shows the number of challenges
 * joined, succeeded and failed, taken from a HistoricalDataDTO. bind writes the three values into
 * the holder's text views.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.challenge.dto.HistoricalDataDTO;

@EpoxyModelClass(layout = R.layout.model_challenge_history_title)
public abstract class ChallengeHistoryTitleModel extends EpoxyModelWithHolder<ChallengeHistoryTitleModel.ModelHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    HistoricalDataDTO historicalDataDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // historicalDataDTO must be set before bind. Joining with an empty string turns each
        // numeric value into its text, for example 12 becomes "12", whatever type the getter
        // returns.
        holder.challenge_history_title_count_tv.setText("" + historicalDataDTO.getPartakes());
        holder.challenge_history_title_success_tv.setText("" + historicalDataDTO.getSuccessTimes());
        holder.challenge_history_title_fail_tv.setText("" + historicalDataDTO.getFailTimes());
    }

    /**
     * ChallengeHistoryTitleModel$ModelHolder_ViewBinding fills these fields from the ids in their
     * annotations.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.challenge_history_title_count_tv)
        TextView challenge_history_title_count_tv;
        @BindView(R.id.challenge_history_title_success_tv)
        TextView challenge_history_title_success_tv;
        @BindView(R.id.challenge_history_title_fail_tv)
        TextView challenge_history_title_fail_tv;
    }
}
