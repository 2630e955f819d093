/*
 * Shows one question as a row whose text is the question and whose tap opens CshAnswerActivity for
 * that question. bind sets the text and installs a fresh click listener on each call, so a
 * recycled row never keeps the previous model's target.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.cshcenter.CshAnswerActivity;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;

@EpoxyModelClass(layout = R.layout.model_csh_question)
public abstract class CshQuestionModel extends EpoxyModelWithHolder<CshQuestionModel.ModelHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    QuestionInfoDTO questionInfoDTO;
    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(final ModelHolder holder) {
        super.bind(holder);
        // questionInfoDTO must be set before binding, because a null here throws.
        holder.csh_question_tv.setText(questionInfoDTO.getQuestion());
        holder.csh_question_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context attribute is what launches the screen, so it must be set as well.
                CshAnswerActivity.launchActivity(context,questionInfoDTO);
            }
        });

    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.csh_question_layout)
        LinearLayout csh_question_layout;
        @BindView(R.id.csh_question_tv)
        TextView csh_question_tv;
    }
}
