/*
 * Binds one sport plan card for an Epoxy list. bind copies each attribute onto the shared
 * PlanProgressHolder views, hands bgUrl to the image loader, and wires the card and its plus
 * button to two listeners.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.drarebex.senssuncloud.R;

/**
 * Today's sport plan: its picture, name, description, progress (0 to 100), count and tip; the card
 * opens the plan and the plus button records a sport.
 */
@EpoxyModelClass(layout = R.layout.model_thin_plan_progress)
public abstract class SportPlanProgressModel extends EpoxyModelWithHolder<SportPlanProgressModel.Holder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    String bgUrl;
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String desc;
    @EpoxyAttribute
    int progress;
    @EpoxyAttribute
    String num;
    @EpoxyAttribute
    String tip;
    /**
     * DoNotHash: equality looks only at whether each listener is set, so fresh listener objects on
     * every rebuild do not mark the card changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onAddClickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(context, bgUrl, holder.bg);
        holder.name.setText(name);
        holder.desc.setText(desc);
        holder.progress.setProgress(progress);
        holder.num.setText(num);
        holder.tip.setText(tip);
        // A null listener clears any click handler left from an earlier bind of a recycled view.
        holder.itemView.setOnClickListener(onClickListener);
        holder.add.setOnClickListener(onAddClickListener);
    }

    static class Holder extends PlanProgressHolder {
    }
}
