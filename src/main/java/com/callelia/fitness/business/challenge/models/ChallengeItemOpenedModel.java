/*
 * Epoxy model for one ongoing-challenge row: bind copies a BeingChallengeDTO and two click
 * listeners into the views kept in ModelHolder. The name, avatar and detail listener are always
 * set. Three parts are shown or hidden from DTO fields: the checked-days text, the missed-days
 * text with its divider, and the check-in button versus the checked label. The attributes are
 * filled in through the generated subclass's setters before the model is bound.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;

@EpoxyModelClass(layout = R.layout.model_challenge_item_opened)
public abstract class ChallengeItemOpenedModel extends EpoxyModelWithHolder<ChallengeItemOpenedModel.ModelHolder> {

    /**
     * These attributes are set through the generated builder; beingChallengeDTO must be non-null
     * when bind runs, because every branch of bind reads it.
     */
    @EpoxyAttribute Context context;
    @EpoxyAttribute View.OnClickListener onDetailClickListener;
    @EpoxyAttribute View.OnClickListener onChechClickListener;
    @EpoxyAttribute BeingChallengeDTO beingChallengeDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        holder.challenge_item_opened_layout.setOnClickListener(onDetailClickListener);

        // Passes the context, the picture URL and a fixed 0 to the shared image loader, with the
        // avatar view as the target.
        StImageUtils.loadCommonImage(context, beingChallengeDTO.getPicUrl(), 0, holder.challenge_item_opened_avatar_iv);

        holder.challenge_item_opened_nam_tv.setText(beingChallengeDTO.getProjectName());

        // A null or empty clock count hides the line; otherwise a value of "5", for example, is
        // shown as "已打卡5天".
        if(!StringUtils.isEmpty(beingChallengeDTO.getClocks())) {

            holder.challenge_item_check_day_tv.setVisibility(View.VISIBLE);
            holder.challenge_item_check_day_tv.setText("已打卡" + beingChallengeDTO.getClocks() + "天");

        }else {
            holder.challenge_item_check_day_tv.setVisibility(View.GONE);
        }

        // The divider only belongs next to the missed-days text, so both are shown or hidden
        // together.
        if(!StringUtils.isEmpty(beingChallengeDTO.getLackClocks())) {
            holder.challenge_item_day_divider_tv.setVisibility(View.VISIBLE);
            holder.challenge_item_lose_day_tv.setVisibility(View.VISIBLE);
            holder.challenge_item_lose_day_tv.setText("缺卡" + beingChallengeDTO.getLackClocks() + "天");

        }else {
            holder.challenge_item_day_divider_tv.setVisibility(View.GONE);
            holder.challenge_item_lose_day_tv.setVisibility(View.GONE);
        }

        // A value of exactly 0 shows the checked label instead of the button; any other value
        // shows the button and attaches the check-in listener to it.
        if(beingChallengeDTO.getIsClock() == 0) {
            holder.challenge_item_checkin_btn.setVisibility(View.GONE);
            holder.challenge_item_checked_tv.setVisibility(View.VISIBLE);
        }else {
            holder.challenge_item_checkin_btn.setVisibility(View.VISIBLE);
            holder.challenge_item_checkin_btn.setOnClickListener(onChechClickListener);
            holder.challenge_item_checked_tv.setVisibility(View.GONE);
        }
    }

    /**
     * The generated view binding fills these fields from the ids in the annotations.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.challenge_item_opened_layout)
        RelativeLayout challenge_item_opened_layout;
        @BindView(R.id.challenge_item_opened_avatar_iv)
        ImageView challenge_item_opened_avatar_iv;
        @BindView(R.id.challenge_item_opened_nam_tv)
        TextView challenge_item_opened_nam_tv;
        @BindView(R.id.challenge_item_check_day_tv)
        TextView challenge_item_check_day_tv;
        @BindView(R.id.challenge_item_day_divider_tv)
        TextView challenge_item_day_divider_tv;
        @BindView(R.id.challenge_item_lose_day_tv)
        TextView challenge_item_lose_day_tv;
        @BindView(R.id.challenge_item_checkin_btn)
        Button challenge_item_checkin_btn;
        @BindView(R.id.challenge_item_checked_tv)
        TextView challenge_item_checked_tv;
    }
}
