/*
 * Describes the title row of the challenge list: a text label plus a button whose clicks go to a
 * supplied listener. Attributes are set through YKChallengeItemTitleModel_, and bind copies them
 * onto the holder's views.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_yk_challenge_item_title)
public abstract class YKChallengeItemTitleModel extends EpoxyModelWithHolder<YKChallengeItemTitleModel.ModelHolder> {
    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    View.OnClickListener onRuleClickListener;

    @Override
    public void bind(ModelHolder holder) {
        // After the base bind, the title and listener are applied on every bind, so a recycled
        // view shows this model's values rather than those of a previous row; a null listener
        // leaves the button without a click handler.
        super.bind(holder);

        holder.yk_challenge_item_title_tv.setText(title);
        holder.yk_challenge_item_title_btn.setOnClickListener(onRuleClickListener);
    }

    static class ModelHolder extends BaseEpoxyHolder {
        /**
         * These fields are filled and cleared by
         * YKChallengeItemTitleModel$ModelHolder_ViewBinding.
         */
        @BindView(R.id.yk_challenge_item_title_tv)
        TextView yk_challenge_item_title_tv;
        @BindView(R.id.yk_challenge_item_title_btn)
        TextView yk_challenge_item_title_btn;
    }
}
