package com.callelia.fitness.business.plan.models;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.dto.BonusItemDto;

/**
 * The award card of a plan whose bonus can still be won (status 0): title and amount, and a tap
 * that starts the challenge. The won award is shown by SportPlanAwardModel on the same layout.
 */
public class SportPlanEffectModel extends EpoxyModelWithHolder<SportPlanEffectModel.ViewHolder> {

    @EpoxyAttribute
    BonusItemDto item;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.textTitle.setText(item.getTitle());
        holder.textAmount.setText(item.getPrice());
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_award;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_amount)
        TextView textAmount;

        @Override
        protected void init() {
            super.init();
            textAmount.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Fitness.ttf"));
        }
    }
}
