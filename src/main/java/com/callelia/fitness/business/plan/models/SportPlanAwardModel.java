/*
 * Shows one award card in a sport-plan list, with the model passing its bonus item to a ViewHolder
 * on each bind. The holder sets a custom font on the amount once, then fills the title and price.
 * It shows a share button only when share info exists, hides the amount behind an empty image for
 * status 1, and makes the whole card open the account page.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.dto.BonusItemDto;
import com.callelia.fitness.business.property.PropertyActivity;

public class SportPlanAwardModel extends EpoxyModelWithHolder<SportPlanAwardModel.ViewHolder> {

    @EpoxyAttribute
    BonusItemDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // item must be non-null here, because bindData reads its fields without a check.
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_award;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.layout_share)
        FrameLayout layoutShare;
        @BindView(R.id.text_amount)
        TextView textAmount;
        @BindView(R.id.text_unit)
        TextView textUnit;
        @BindView(R.id.img_empty)
        ImageView imgEmpty;


        @Override
        protected void init() {
            super.init();
            // The font is loaded once per holder in init rather than on every bind, and
            // createFromAsset throws if the asset path does not exist.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Fitness.ttf");
            textAmount.setTypeface(typeface);
        }

        public void bindData(BonusItemDto dto) {
            textTitle.setText(dto.getTitle());
            textAmount.setText(dto.getPrice());

            if (null == dto.getShareInfoDto()) {
                layoutShare.setVisibility(View.GONE);
            } else {
                layoutShare.setVisibility(View.VISIBLE);
                // Tapping share posts true on the default bus under the show_share_lottery_dialog
                // tag, and the response is left to subscribers.
                layoutShare.setOnClickListener(view -> RxBus.getDefault().post(true, "show_share_lottery_dialog"));
            }

            itemView.setOnClickListener(v -> {
                // Each card tap logs the analytics event and then opens PropertyActivity at its
                // account index.
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be664");
                PropertyActivity.launchActivity(getContext(), PropertyActivity.INDEX_ACCOUNT);
            });

            // status 1: award not opened yet
            if (1 == dto.getStatus()) {
                imgEmpty.setVisibility(View.VISIBLE);
                textUnit.setVisibility(View.GONE);
                textAmount.setVisibility(View.GONE);
            } else {
                imgEmpty.setVisibility(View.GONE);
                textUnit.setVisibility(View.VISIBLE);
                textAmount.setVisibility(View.VISIBLE);
            }
        }
    }
}
