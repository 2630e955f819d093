/*
 * Describes one quiz row in an Epoxy list, shown with the model_yuechi_question layout. The
 * holder's views come from the generated ViewBinding. bind() writes the question text, the two
 * option labels and their checked states into those views. It then hands both radio buttons the
 * same click listener. The row keeps no answer state of its own: the checked state shown always
 * comes from the DTO's options.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;

/**
 * The layout named here is the one whose ids the ModelHolder fields are bound to.
 */
@EpoxyModelClass(layout = R.layout.model_yuechi_question)
public abstract class YueChiQuestionModel extends EpoxyModelWithHolder<YueChiQuestionModel.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    DiagQuestionDTO diagQuestionDTO;

    /**
     * DoNotHash keeps the listener out of model equality except for whether it is set. A new
     * listener instance alone does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener         clickListener;

    @Override
    public void bind(YueChiQuestionModel.ModelHolder holder) {
        super.bind(holder);

        // diagQuestionDTO must be set before binding, with its two options A and B; a tap on
        // either goes to clickListener.
        holder.model_yuechi_question_tv.setText(diagQuestionDTO.getQuestion());
        // Index 0 feeds the A button and index 1 the B button. A list shorter than two throws
        // here.
        holder.model_yuechi_answer_a_radio.setText(diagQuestionDTO.getOptions().get(0).getContent());
        holder.model_yuechi_answer_b_radio.setText(diagQuestionDTO.getOptions().get(1).getContent());
        // Checked state is reapplied on every bind, so a recycled row shows this question's stored
        // selection instead of the previous row's.
        holder.model_yuechi_answer_a_radio.setChecked(diagQuestionDTO.getOptions().get(0).isSelected());
        holder.model_yuechi_answer_b_radio.setChecked(diagQuestionDTO.getOptions().get(1).isSelected());
        // Both buttons share one listener, which must use the clicked View it receives to tell A
        // from B.
        holder.model_yuechi_answer_a_radio.setOnClickListener(clickListener);
        holder.model_yuechi_answer_b_radio.setOnClickListener(clickListener);

    }

    /**
     * The four fields are set by YueChiQuestionModel$ModelHolder_ViewBinding and nulled when it
     * unbinds.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_yuechi_question_tv)
        TextView    model_yuechi_question_tv;
        @BindView(R.id.model_yuechi_answer_radiogroup)
        RadioGroup  model_yuechi_answer_radiogroup;
        @BindView(R.id.model_yuechi_answer_a_radio)
        RadioButton model_yuechi_answer_a_radio;
        @BindView(R.id.model_yuechi_answer_b_radio)
        RadioButton model_yuechi_answer_b_radio;
    }
}
