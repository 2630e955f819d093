/*
 * Declares a clickable text row: Epoxy fills text and onClickListener, and bind copies both onto
 * the holder's TextView.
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

@EpoxyModelClass(layout = R.layout.model_common_bottom_text)
public abstract class BottomTextModel extends EpoxyModelWithHolder<BottomTextModel.ModelHolder> {

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    String text;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // Concatenating with an empty string turns a null text into the literal "null" rather than
        // throwing.
        holder.common_bottom_text.setText(text + "");
        // Set on every bind, so a null listener replaces whatever a recycled view held before.
        holder.common_bottom_text.setOnClickListener(onClickListener);
    }

    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.common_bottom_text)
        TextView common_bottom_text;

    }

}
