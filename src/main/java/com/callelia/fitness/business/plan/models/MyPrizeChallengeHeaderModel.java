/*
 * Shows a prize-challenge header built from the model_my_challenge_header layout. The header holds
 * the user's red-package count, cash pledge, total cash and an award line with a round avatar.
 * Values set through the builder are copied onto the holder's views in bind. Three click listeners
 * are attached to three separate regions of the header.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

@EpoxyModelClass(layout = R.layout.model_my_challenge_header)
public abstract class MyPrizeChallengeHeaderModel extends EpoxyModelWithHolder<MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> {

    /**
     * Used in bind to load the font asset and the avatar, so it must be set before binding.
     */
    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    String redpackage;

    @EpoxyAttribute
    String cashPledge;

    @EpoxyAttribute
    String totalMoney;

    @EpoxyAttribute
    String awardUser;

    @EpoxyAttribute
    String awardUserPic;

    @EpoxyAttribute
    View.OnClickListener onUserMoneyClickListener;

    @EpoxyAttribute
    View.OnClickListener onUserAvatarClickListener;

    @EpoxyAttribute
    View.OnClickListener onUserAwardsClickListener;


    @Override
    public void bind(MyPrizeChallengeHeaderHolder holder) {
        super.bind(holder);

        // The font is read from assets on every bind and applied only to the red-package count. A
        // missing file makes createFromAsset throw.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");
        holder.challenge_my_redpackage_num_text.setTypeface(type);
        holder.challenge_my_redpackage_num_text.setText(redpackage);
        holder.challenge_my_cash_pledge_text.setText(cashPledge);
        // totalMoney and awardUser are parsed as HTML, so markup in them is rendered as styled
        // text.
        holder.challenge_total_cash_text.setText(Html.fromHtml(totalMoney));
        holder.challenge_awards_content_text.setText(Html.fromHtml(awardUser));
        StImageUtils.loadRoundUserAvatar(context, "", awardUserPic, holder.challenge_awards_user_image);
        // The money listener goes on the red-package layout, the avatar listener on the avatar
        // layout, and the awards listener on the total-cash text. A null listener clears any
        // earlier one on that view.
        holder.challenge_my_redpackage_layout.setOnClickListener(onUserMoneyClickListener);
        holder.challenge_avatar_user_layout.setOnClickListener(onUserAvatarClickListener);
        holder.challenge_total_cash_text.setOnClickListener(onUserAwardsClickListener);
    }


    /**
     * Its fields are filled by
     * MyPrizeChallengeHeaderModel$MyPrizeChallengeHeaderHolder_ViewBinding from the ids in the
     * annotations.
     */
    static class MyPrizeChallengeHeaderHolder extends BaseEpoxyHolder {

        @BindView(R.id.challenge_my_redpackage_layout)
        LinearLayout challenge_my_redpackage_layout;

        @BindView(R.id.challenge_my_redpackage_num_text)
        TextView challenge_my_redpackage_num_text;

        @BindView(R.id.challenge_my_cash_pledge_text)
        TextView challenge_my_cash_pledge_text;

        @BindView(R.id.challenge_total_cash_text)
        TextView challenge_total_cash_text;

        @BindView(R.id.challenge_awards_user_image)
        ImageView challenge_awards_user_image;
        @BindView(R.id.challenge_awards_content_text)
        TextView challenge_awards_content_text;
        @BindView(R.id.challenge_avatar_user_layout)
        RelativeLayout challenge_avatar_user_layout;

    }
}
