/*
 * Renders one challenge project card. bind wires the card's click listener, sizes the background
 * image from the screen width, loads its picture, and fills the name, short title and participant
 * count from challengeProjectDTO. The three annotated attributes are set through
 * ChallengeItemNotOpenModel_, which also supplies equality, the holder and the layout. ModelHolder
 * holds the five views, which ChallengeItemNotOpenModel$ModelHolder_ViewBinding fills. bind reads
 * challengeProjectDTO without a null check, so that attribute must be set before the model is
 * bound.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.challenge.dto.ChallengeProjectDTO;
import com.callelia.fitness.util.DoubleUtil;

@EpoxyModelClass(layout = R.layout.model_challenge_item_notopen)
public abstract class ChallengeItemNotOpenModel extends EpoxyModelWithHolder<ChallengeItemNotOpenModel.ModelHolder> {

    @EpoxyAttribute
    Context                   context;
    @EpoxyAttribute
    View.OnClickListener      onDetailClickListener;
    @EpoxyAttribute
    ChallengeProjectDTO challengeProjectDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // Setting the listener on every bind replaces whatever listener a recycled view carried
        // from an earlier item, including replacing it with null.
        holder.challenge_history_notopen_layout.setOnClickListener(this.onDetailClickListener);

        //动态设置图片的高度和宽度
        //图片宽度=屏幕宽度一半减50
        int measurWidth = ScreenUtils.getScreenWidth()/2 - 50;
        // The cast assumes the image's parent in the layout is a RelativeLayout; any other parent
        // type would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.challenge_history_notopen_bg_iv.getLayoutParams();
        layoutParams.width = measurWidth;
        //图片高度=宽度*（131/162）
        Double proportion = DoubleUtil.div(131.0, 162.0, 2);
        // On a screen 1080 pixels wide, the width is 1080/2 - 50 = 490, and the height is 490
        // times roughly 0.81, cut to an int by the cast, which is just under 400.
        int measurHeight = (int) (measurWidth*proportion);

        layoutParams.height = measurHeight;

        // The params object was changed in place, and setLayoutParams is what makes the view take
        // the new size.
        holder.challenge_history_notopen_bg_iv.setLayoutParams(layoutParams);

        StImageUtils.loadCommonImage(context,
                this.challengeProjectDTO.getBackgroundPic(),
                0,holder.challenge_history_notopen_bg_iv);
        //挑战名称
        holder.challenge_history_notopen_title_tv.setText(this.challengeProjectDTO.getProjectName());
        //挑战简述
        holder.challenge_history_notopen_desc_tv.setText(this.challengeProjectDTO.getProjectTitle());
        //挑战参与人数
        holder.challenge_history_notopen_num_tv.setText(this.challengeProjectDTO.getPartakeNum());
    }

    static
    class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.challenge_history_notopen_layout)
        RelativeLayout challenge_history_notopen_layout;
        @BindView(R.id.challenge_history_notopen_bg_iv)
        ImageView      challenge_history_notopen_bg_iv;
        @BindView(R.id.challenge_history_notopen_title_tv)
        TextView       challenge_history_notopen_title_tv;
        @BindView(R.id.challenge_history_notopen_desc_tv)
        TextView       challenge_history_notopen_desc_tv;
        @BindView(R.id.challenge_history_notopen_num_tv)
        TextView       challenge_history_notopen_num_tv;

    }

}
