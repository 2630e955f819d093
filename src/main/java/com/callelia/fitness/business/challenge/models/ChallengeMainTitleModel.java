/*
 * Abstract Epoxy model for the challenge main title, with the context, count and percent
 * attributes and a holder whose three views come from the model_challenge_main_title layout.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_challenge_main_title)
public abstract class ChallengeMainTitleModel extends EpoxyModelWithHolder<ChallengeMainTitleModel.ModelHolder> {

    /**
     * The annotated fields are package-private, so that ChallengeMainTitleModel_ in this package
     * can set them and use them in equals and hashCode.
     */
    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    int count;

    @EpoxyAttribute
    int percent;

    /**
     * The ids on these fields match the lookups in
     * ChallengeMainTitleModel$ModelHolder_ViewBinding, which fills them.
     */
    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.challenge_main_title_count_tv)
        TextView challenge_main_title_count_tv;

        @BindView(R.id.challenge_main_title_percent_tv)
        TextView challenge_main_title_percent_tv;

        @BindView(R.id.challenge_main_title_question_iv)
        ImageView challenge_main_title_question_iv;

    }

    @Override
    public void bind(ModelHolder holder) {
        // The holder is passed on to the base bind first.
        super.bind(holder);

    }
}
