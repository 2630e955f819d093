/*
 * Epoxy model for a challenge card. bind() puts the click listener on the whole card, sizes the
 * background image to about half the screen width at a fixed aspect ratio, and loads the picture
 * from challengeProjectDTO. It then fills the name, title and getPartakeNum text. context,
 * challengeProjectDTO and onDetailClickListener are set through the builder before the model is
 * bound.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeProjectDTO;
import com.callelia.fitness.util.DoubleUtil;

@EpoxyModelClass(layout = R.layout.model_yk_challenge_item_notopen)
public abstract class YKChallengeItemNotOpenModel extends EpoxyModelWithHolder<YKChallengeItemNotOpenModel.ModelHolder> {

    @EpoxyAttribute
    Context context;

    /**
     * bind() reads this without a null check, so it must be set before the row is shown.
     */
    @EpoxyAttribute
    YKChallengeProjectDTO challengeProjectDTO;

    @EpoxyAttribute
    View.OnClickListener onDetailClickListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // Setting the listener on every bind replaces any listener left on a recycled view, even
        // when the new value is null.
        holder.yk_challenge_item_notopen_layout.setOnClickListener(onDetailClickListener);
        // Half the screen width, height kept at a 162:131 aspect ratio
        int screenWidth = ScreenUtils.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.yk_challenge_item_notopen_bg_iv.getLayoutParams();
        // This is integer division: a 1080-pixel screen gives 540 - 50 = 490 pixels of width.
        layoutParams.width = screenWidth / 2 - 50;
        double ratio = DoubleUtil.div(131.0, 162.0, 2);
        // The int cast truncates the product. If the quotient comes back as 0.81, a width of 490
        // pixels gives a height of 396 pixels.
        layoutParams.height = (int) (layoutParams.width * ratio);
        // Assigning the params again makes the view lay itself out with the new size before the
        // image loads into it.
        holder.yk_challenge_item_notopen_bg_iv.setLayoutParams(layoutParams);
        StImageUtils.loadCommonImage(context,challengeProjectDTO.getBackgroundPic(),0, holder.yk_challenge_item_notopen_bg_iv);

        holder.yk_challenge_item_notopen_title_tv.setText(challengeProjectDTO.getProjectName());
        holder.yk_challenge_item_notopen_desc_tv.setText(challengeProjectDTO.getProjectTitle());
        holder.yk_challenge_item_notopen_num_tv.setText(challengeProjectDTO.getPartakeNum());

    }

    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.yk_challenge_item_notopen_layout)
        RelativeLayout yk_challenge_item_notopen_layout;

        @BindView(R.id.yk_challenge_item_notopen_bg_iv)
        ImageView yk_challenge_item_notopen_bg_iv;

        @BindView(R.id.yk_challenge_item_notopen_title_tv)
        TextView yk_challenge_item_notopen_title_tv;

        @BindView(R.id.yk_challenge_item_notopen_desc_tv)
        TextView yk_challenge_item_notopen_desc_tv;

        @BindView(R.id.yk_challenge_item_notopen_num_tv)
        TextView yk_challenge_item_notopen_num_tv;


    }
}
