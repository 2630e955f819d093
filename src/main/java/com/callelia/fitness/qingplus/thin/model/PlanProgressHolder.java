/*
 * Finds the seven views of model_thin_plan_progress so that the sport and diet plan models can
 * both fill them in bind.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.drarebex.senssuncloud.R;

/**
 * The views of a plan's progress card (model_thin_plan_progress), shared by the sport and the
 * diet plan models.
 */
class PlanProgressHolder extends BaseEpoxyHolder {
    ImageView bg;
    TextView name;
    TextView desc;
    ProgressBar progress;
    TextView num;
    TextView tip;
    /**
     * The plus button; a click on the card itself goes to itemView instead.
     */
    View add;

    @Override
    protected void init() {
        bg = itemView.findViewById(R.id.model_thin_plan_progress_bg);
        name = itemView.findViewById(R.id.model_thin_plan_progress_name);
        desc = itemView.findViewById(R.id.model_thin_plan_progress_desc);
        progress = itemView.findViewById(R.id.model_thin_plan_progress_bar);
        num = itemView.findViewById(R.id.model_thin_plan_progress_num);
        tip = itemView.findViewById(R.id.model_thin_plan_progress_tip);
        add = itemView.findViewById(R.id.model_thin_plan_progress_add);
    }
}
