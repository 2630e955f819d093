/*
 * Renders one lesson row with an image, title, description and progress text, and a click handler
 * on the whole row. The layout comes from the class annotation. bind copies the attributes into
 * the holder's views, whose fields PlanMenstrualLessonModel$Holder_ViewBinding fills.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.view.RoundedImageView;

/**
 * The annotation's layout serves as the model's default layout, which is why no getDefaultLayout
 * appears here.
 */
@EpoxyModelClass(layout = R.layout.model_plan_menstrual_lesson)
public abstract class PlanMenstrualLessonModel extends EpoxyModelWithHolder<PlanMenstrualLessonModel.Holder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String desc;

    @EpoxyAttribute
    String pic;

    @EpoxyAttribute
    String progress;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        holder.myChallengePlanTitle.setText(title);
        holder.myChallengePlanDesc.setText(desc);
        // pic is handed to StImageUtils.loadDefault together with the holder's context and the
        // rounded image view.
        StImageUtils.loadDefault(holder.getContext(),pic,holder.myChallengePlanImage);
        holder.myChallengePlanProgress.setText(progress);

        // The listener is set on every bind, even when it is null, so a reused holder never keeps
        // the previous row's listener.
        holder.myChallengePlanLayout.setOnClickListener(onClickListener);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.my_challenge_plan_image)
        RoundedImageView myChallengePlanImage;
        @BindView(R.id.my_challenge_plan_title)
        TextView myChallengePlanTitle;
        @BindView(R.id.my_challenge_plan_desc)
        TextView myChallengePlanDesc;
        @BindView(R.id.my_challenge_plan_progress)
        TextView myChallengePlanProgress;
        @BindView(R.id.my_challenge_plan_layout)
        RelativeLayout myChallengePlanLayout;
    }
}
