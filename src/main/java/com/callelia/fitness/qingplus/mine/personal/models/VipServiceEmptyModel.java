/*
 * Builds the empty-state list item, made of one description line and one button, using a fixed
 * layout. Bind copies the description, the button label and the click listener onto the holder's
 * views, which are found by their ids.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_vipservice_empty)
public abstract class VipServiceEmptyModel extends EpoxyModelWithHolder<VipServiceEmptyModel.VipServiceEmptyHolder> {

    /**
     * Text for the description view.
     */
    @EpoxyAttribute
    String desc;

    @EpoxyAttribute
    String buttonText;

    /**
     * Set on the button at each bind. A null listener removes any earlier one, so a recycled
     * button keeps no handler from an older model.
     */
    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(VipServiceEmptyHolder holder) {
        // Base bind runs before the views are filled.
        super.bind(holder);

        holder.vipservice_empty_tv.setText(desc);
        holder.vipservice_empty_btn.setText(buttonText);
        holder.vipservice_empty_btn.setOnClickListener(onClickListener);
    }


    /**
     * Its fields are filled through the matching view binding, so both ids must exist in the
     * layout.
     */
    static class VipServiceEmptyHolder extends BaseEpoxyHolder
    {
        @BindView(R.id.vipservice_empty_tv)
        TextView vipservice_empty_tv;
        @BindView(R.id.vipservice_empty_btn)
        Button vipservice_empty_btn;
    }
}
