/*
 * Binds one row for a challenge the user has joined. bind reads everything from beingChallengeDTO:
 * the picture, the project name, the days checked in, the days missed, and whether to show the
 * check-in button or the checked icon. The four attributes are set through the chainable setters
 * that YKChallengeItemOpenedModelBuilder declares, and the holder's views come from
 * YKChallengeItemOpenedModel$ModelHolder_ViewBinding.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;

/**
 * description: 已开通的挑战项目列表项
 */
@EpoxyModelClass(layout = R.layout.model_yuekang_challenge_item_opened)
public abstract class YKChallengeItemOpenedModel extends EpoxyModelWithHolder<YKChallengeItemOpenedModel.ModelHolder> {

    /**
     * Used only to load the row image.
     */
    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    View.OnClickListener onDetailClickListener;
    /**
     * Attached only to the check-in button, and only when the button is shown.
     */
    @EpoxyAttribute
    View.OnClickListener onChechClickListener;
    /**
     * Must be non-null by the time bind runs, because bind reads it with no null check.
     */
    @EpoxyAttribute
    YKBeingChallengeDTO beingChallengeDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // The detail listener goes on the whole row layout, so a tap anywhere outside the button
        // opens the details.
        holder.yuekang_challenge_item_opened_layout.setOnClickListener(onDetailClickListener);

        // The picture URL comes from the DTO and loads into the avatar view.
        StImageUtils.loadCommonImage(context, beingChallengeDTO.getPicUrl(), 0, holder.yuekang_challenge_item_opened_avatar_iv);

        holder.yuekang_challenge_item_opened_nam_tv.setText(beingChallengeDTO.getProjectName());

        // A count of 3, for example, shows "已打卡3天". Zero or a negative count hides the text
        // instead of showing zero days.
        if(beingChallengeDTO.getClocks() > 0){
            holder.yuekang_challenge_item_check_day_tv.setVisibility(View.VISIBLE);
            holder.yuekang_challenge_item_check_day_tv.setText("已打卡" + beingChallengeDTO.getClocks() + "天");
        }else{
            holder.yuekang_challenge_item_check_day_tv.setVisibility(View.GONE);
        }

        // The divider and the missed-days text are shown or hidden together, so no divider is left
        // without text after it. For example, 2 gives "缺卡2天".
        if(beingChallengeDTO.getLackClocks() > 0){
            holder.yuekang_challenge_item_day_divider_tv.setVisibility(View.VISIBLE);
            holder.yuekang_challenge_item_lose_day_tv.setVisibility(View.VISIBLE);
            holder.yuekang_challenge_item_lose_day_tv.setText("缺卡" + beingChallengeDTO.getLackClocks() + "天");
        }else{
            holder.yuekang_challenge_item_day_divider_tv.setVisibility(View.GONE);
            holder.yuekang_challenge_item_lose_day_tv.setVisibility(View.GONE);
        }

        // An isClock value of 0 hides the button and shows the checked icon. Any other value shows
        // the button with onChechClickListener and hides the icon.
        if(beingChallengeDTO.getIsClock() == 0) {
            holder.yuekang_challenge_item_checkin_btn.setVisibility(View.GONE);
            holder.yuekang_challenge_item_checked_iv.setVisibility(View.VISIBLE);
        }else{
            holder.yuekang_challenge_item_checkin_btn.setVisibility(View.VISIBLE);
            holder.yuekang_challenge_item_checkin_btn.setOnClickListener(onChechClickListener);
            holder.yuekang_challenge_item_checked_iv.setVisibility(View.GONE);
        }
    }

    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.yuekang_challenge_item_opened_layout)
        RelativeLayout yuekang_challenge_item_opened_layout;
        @BindView(R.id.yuekang_challenge_item_opened_avatar_iv)
        ImageView yuekang_challenge_item_opened_avatar_iv;
        @BindView(R.id.yuekang_challenge_item_opened_nam_tv)
        TextView yuekang_challenge_item_opened_nam_tv;
        @BindView(R.id.yuekang_challenge_item_check_day_tv)
        TextView yuekang_challenge_item_check_day_tv;
        @BindView(R.id.yuekang_challenge_item_day_divider_tv)
        TextView yuekang_challenge_item_day_divider_tv;
        @BindView(R.id.yuekang_challenge_item_lose_day_tv)
        TextView yuekang_challenge_item_lose_day_tv;
        @BindView(R.id.yuekang_challenge_item_checkin_btn)
        Button yuekang_challenge_item_checkin_btn;
        @BindView(R.id.yuekang_challenge_item_checked_iv)
        ImageView yuekang_challenge_item_checked_iv;
    }


}
