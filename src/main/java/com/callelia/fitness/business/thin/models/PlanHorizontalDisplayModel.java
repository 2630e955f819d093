/*
 * Shows one plan as a card with a background image, name, subtitle, a progress or join-count line
 * and a status label. Tapping the card opens the plan's detail screen. bind hands item and
 * modelFrom to the holder, which keeps them so the click handler acts on the plan currently shown.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.PlanDto;

public class PlanHorizontalDisplayModel extends EpoxyModelWithHolder<PlanHorizontalDisplayModel.ViewHolder> {

    @EpoxyAttribute
    PlanDto item;

    @EpoxyAttribute
    int modelFrom;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // The data is passed even when item is null, so the holder's stored item is replaced and a
        // later tap does nothing.
        holder.bindData(item, modelFrom);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_horizontal_display;
    }

    static class ViewHolder extends BaseEpoxyHolder implements View.OnClickListener {
        @BindView(R.id.img_plan_bg)
        ImageView imgPlanBg;
        @BindView(R.id.text_plan_name)
        TextView textPlanName;
        @BindView(R.id.text_plan_desc)
        TextView textPlanDesc;
        @BindView(R.id.text_progress)
        TextView textProgress;
        @BindView(R.id.text_status_name)
        TextView textStatusName;

        private PlanDto item;
        private int modelFrom;

        public void bindData(PlanDto item,int modelFrom) {
            // The fields are stored before the null check, so onClick always sees the currently
            // bound item, even when it is null.
            this.item = item;
            this.modelFrom = modelFrom;
            if (item == null) {
                return;
            }
            StImageUtils.loadCommonImage(getContext(), item.getPic(), R.mipmap.banner_ic_empty, imgPlanBg);
            textPlanName.setText(item.getName());
            textPlanDesc.setText(item.getSubName());

            // Joined plans show day progress, others show the join count
            if (item.getCurrentDay() > 0) {
                textProgress.setText(item.getCurrentDay() + "/" + item.getTotalDay() + "天");
            } else {
                textProgress.setText(item.getJoinNum());
            }
            textStatusName.setText(item.getStatusName());
        }

        @Override
        protected void setListener() {
            // The parent's listener setup runs first, and then the whole row becomes the click
            // target.
            super.setListener();
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A card bound without a plan ignores taps.
            if (item == null) {
                return;
            }
            // The event is recorded once per tap, before the detail screen is opened.
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932c9");
            item.jumpToPlanDetail(v.getContext());
        }
    }
}
