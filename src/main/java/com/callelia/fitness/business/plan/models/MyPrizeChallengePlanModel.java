/*
 * Binds one plan row: it loads the picture, fills in title, description and progress, and shows
 * the status badge only when the badge has a name. The Holder gets its views from the generated
 * view binding. Callers create and fill the generated subclass through its builder methods.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.view.RoundedImageView;

/**
 * One plan of my prize challenges: picture, name, description, progress and the status badge
 * whose background tells the status apart.
 */
public class MyPrizeChallengePlanModel extends EpoxyModelWithHolder<MyPrizeChallengePlanModel.Holder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String desc;

    @EpoxyAttribute
    String pic;

    @EpoxyAttribute
    String progress;

    @EpoxyAttribute
    String statusName;

    @EpoxyAttribute
    Drawable statusBackgroundDrawable;

    /**
     * DoNotHash keeps the listener out of equals and hashCode except for whether it is set, so a
     * new listener instance alone does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // pic is handed to the image loader unchanged; this model does no check of the address.
        StImageUtils.loadDefault(holder.getContext(), pic, holder.myChallengePlanImage);
        holder.myChallengePlanTitle.setText(title);
        holder.myChallengePlanDesc.setText(desc);
        holder.myChallengePlanProgress.setText(progress);
        holder.myChallengePlanStatus.setText(statusName);
        // The background is applied even when the line below then hides the badge.
        holder.myChallengePlanStatus.setBackground(statusBackgroundDrawable);
        // Both a null and an empty status name hide the badge, so a plan with no status shows no
        // empty pill.
        holder.myChallengePlanStatus.setVisibility(TextUtils.isEmpty(statusName) ? View.GONE : View.VISIBLE);
        // The listener goes on the whole row layout; a null listener removes the one set by an
        // earlier bind of a reused view.
        holder.myChallengePlanLayout.setOnClickListener(onClickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_my_challenge_plan;
    }

    /**
     * Its fields are filled by the generated view binding from the ids given in the BindView
     * annotations.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.my_challenge_plan_image)
        RoundedImageView myChallengePlanImage;
        @BindView(R.id.my_challenge_plan_title)
        TextView myChallengePlanTitle;
        @BindView(R.id.my_challenge_plan_desc)
        TextView myChallengePlanDesc;
        @BindView(R.id.my_challenge_plan_progress)
        TextView myChallengePlanProgress;
        @BindView(R.id.my_challenge_plan_status)
        TextView myChallengePlanStatus;
        @BindView(R.id.my_challenge_plan_layout)
        RelativeLayout myChallengePlanLayout;
    }
}
