/*
 * Defines a list row with a title, an optional subtitle and an optional operation text. Each time
 * the row is bound, it copies these values, their visibility and two click listeners onto the
 * row's three text views.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_common_left_title)
public abstract class CommonLeftTitleModel extends EpoxyModelWithHolder<CommonLeftTitleModel.CommonLeftTitleHolder> {

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    View.OnClickListener onTitleClickListener;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String subTitle;

    @EpoxyAttribute
    String operationText;

    /**
     * View.GONE keeps the subtitle hidden unless a visibility is set. operationVisible works the
     * same way.
     */
    @EpoxyAttribute
    int subTitleVisible = View.GONE;

    @EpoxyAttribute
    int operationVisible = View.GONE;

    @Override
    public void bind(CommonLeftTitleHolder holder) {
        super.bind(holder);

        // Prepending an empty string turns a null title into the text null. The subtitle and
        // operation text below behave the same way.
        holder.common_left_title_text.setText(""+title);
        // Passing a null listener removes any listener the view still holds from an earlier bind.
        holder.common_left_title_text.setOnClickListener(onTitleClickListener);

        holder.common_left_subtitle_text.setText(""+subTitle);
        holder.common_left_subtitle_text.setVisibility(subTitleVisible);

        holder.common_left_operation_text.setText(""+operationText);
        holder.common_left_operation_text.setVisibility(operationVisible);
        holder.common_left_operation_text.setOnClickListener(onClickListener);
    }

    static class CommonLeftTitleHolder extends BaseEpoxyHolder {

        @BindView(R.id.common_left_title_text)
        TextView common_left_title_text;

        @BindView(R.id.common_left_subtitle_text)
        TextView common_left_subtitle_text;

        @BindView(R.id.common_left_operation_text)
        TextView common_left_operation_text;
    }

}
