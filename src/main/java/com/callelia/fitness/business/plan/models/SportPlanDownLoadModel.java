package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

/**
 * The download row of a free sport plan: the plan's name and current day, and a download button
 * that shows only when the plan can be downloaded (a click listener is given).
 */
public class SportPlanDownLoadModel extends EpoxyModelWithHolder<SportPlanDownLoadModel.ViewHolder> {

    @EpoxyAttribute
    String planId;

    @EpoxyAttribute
    String name;

    @EpoxyAttribute
    int currentDay;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.textName.setText(currentDay > 0 ? name + " · 第" + currentDay + "天" : name);
        holder.textDownload.setVisibility(clickListener == null ? View.GONE : View.VISIBLE);
        holder.textDownload.setOnClickListener(clickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_download;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_download)
        TextView textDownload;
    }
}
