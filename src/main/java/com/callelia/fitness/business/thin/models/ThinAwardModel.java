/*
 * Shows one award entry: the user's avatar and line, the award title, amount and unit. A tap on
 * the entry opens the prize detail screen. bind hands the item to the holder's bindData, which
 * fills each view from the DTO and sets the click handler.
 */
package com.callelia.fitness.business.thin.models;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.business.thin.dto.ThinAwardDto;
import com.callelia.fitness.util.CustomEventUtil;

public class ThinAwardModel extends EpoxyModelWithHolder<ThinAwardModel.ViewHolder> {

    @EpoxyAttribute
    ThinAwardDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // When the item is null, nothing is written, so the views keep whatever an earlier bind
        // put in them.
        if (item == null) {
            return;
        }
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_award;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.text_user_info)
        TextView textUserInfo;
        @BindView(R.id.text_award_title)
        TextView textAwardTitle;
        @BindView(R.id.text_award_amount)
        TextView textAwardAmount;
        @BindView(R.id.text_award_unit)
        TextView textAwardUnit;

        public void bindData(ThinAwardDto dto) {
            textUserInfo.requestFocus();
            StImageUtils.loadRoundUserAvatar(getContext(), "", dto.getUserPic(), imgAvatar);
            // The award user string is parsed as HTML, so any tags in it are rendered as styling
            // rather than shown as text.
            textUserInfo.setText(Html.fromHtml(dto.getAwardUser()));

            textAwardTitle.setText(dto.getAwardTitle());
            textAwardAmount.setText(dto.getAwardPrice());
            textAwardUnit.setText(dto.getAwardUnit());

            // Setting the listener on every bind replaces the previous one. A tap logs a fixed
            // custom event and then starts PlanPrizeDetailActivity.
            itemView.setOnClickListener(v ->{
                CustomEventUtil.onEvent(v.getContext(),"变瘦页奖金条_6_1");
                PlanPrizeDetailActivity.launchActivity(getContext());
            });
        }
    }
}
