/*
 * Declares an Epoxy list model that shows one clickable line of text in the view_five_day_diet
 * layout. bind copies the model's text and click listener onto the holder's single bound TextView.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.view_five_day_diet)
public abstract class BottomUrlTextModel extends EpoxyModelWithHolder<BottomUrlTextModel.BottomUrlTextHolder> {

    @EpoxyAttribute
    String text;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    static class BottomUrlTextHolder extends BaseEpoxyHolder {

        @BindView(R.id.bottom_url_text)
        TextView bottom_url_text;
    }

    @Override
    public void bind(BottomUrlTextHolder holder) {
        super.bind(holder);
        // Joining with an empty string turns a null text into the literal word "null" rather than
        // passing null to setText.
        holder.bottom_url_text.setText("" + text);
        holder.bottom_url_text.setOnClickListener(onClickListener);
    }

}
