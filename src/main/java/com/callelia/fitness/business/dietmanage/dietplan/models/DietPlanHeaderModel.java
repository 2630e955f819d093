/*
 * Renders the diet plan header row of an Epoxy list. On bind, the model passes its
 * DietPlanBaseDataDto to the holder, which sets a custom font on the two calorie views and writes
 * intake, total intake, stage name and effect into text views. Clicks on the stage area open the
 * plan URL in a web view, and clicks on the record label open DietRecordMainActivity; each records
 * an analytics event first. Unbind unregisters the model from the default RxBus before the
 * superclass unbind runs.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanBaseDataDto;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 饮食计划头部
 */
public class DietPlanHeaderModel extends EpoxyModelWithHolder<DietPlanHeaderModel.DietPlanHeaderHolder> {
    /**
     * Written by the subclass's dto setter; kept package-visible so that subclass can assign it.
     */
    @EpoxyAttribute
    DietPlanBaseDataDto dto;

    @Override
    protected DietPlanHeaderHolder createNewHolder() {
        return new DietPlanHeaderHolder();
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true asks Epoxy to save and restore this row's view state when it is recycled
        // and rebound.
        return true;
    }

    @Override
    public void bind(DietPlanHeaderHolder holder) {
        // A null dto leaves the views as the previous binding left them, because bindData returns
        // early.
        holder.bindData(dto);
    }

    @Override
    public void unbind(DietPlanHeaderHolder holder) {
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_diet_plan_header;
    }

    static class DietPlanHeaderHolder extends BaseEpoxyHolder implements View.OnClickListener {
        @BindView(R.id.stage_layout)
        LinearLayout stageLayout;
        @BindView(R.id.cal_already_textview)
        TextView calAlreadyTv;
        @BindView(R.id.cal_suggest_textview)
        TextView calSuggestAlreadyTv;
        @BindView(R.id.stage_name_textview)
        TextView stageNameTv;
        @BindView(R.id.weight_textview)
        TextView weightTv;
        @BindView(R.id.record_diet_textview)
        TextView recordTv;

        /**
         * Loaded once per holder in the constructor, so each new holder reads the font file from
         * the application's assets.
         */
        Typeface fontFace;
        /**
         * Kept so onClick can read the plan URL of the last data that was bound.
         */
        DietPlanBaseDataDto dto;

        DietPlanHeaderHolder() {
            fontFace = Typeface.createFromAsset(ApplicationEx.getInstance().getAssets(), "fonts/Fitness.ttf");
        }

        public void bindData(DietPlanBaseDataDto data) {
            // Null data returns before any view or the stored dto is touched, so the old texts and
            // old dto remain.
            if (data == null) {
                return;
            }

            this.dto = data;

            calAlreadyTv.setTypeface(fontFace);
            calSuggestAlreadyTv.setTypeface(fontFace);
            // Concatenating with "" turns a null value into the text "null", which the next line
            // maps to an empty string. For example, a null intake shows "" and 1200 shows "1200";
            // a genuine string "null" would also show as empty.
            String planCal = dto.getInTake() + "";
            calAlreadyTv.setText(planCal.equals("null") ? "" : planCal + "");

            String totalInTake = dto.getTotalInTake() + "";
            calSuggestAlreadyTv.setText(totalInTake.equals("null") ? "" : totalInTake + "");

            String stageName = dto.getStageName() + "";
            stageNameTv.setText(stageName.equals("null") ? "" : stageName + "");

            String weightChartStr = dto.getEffect() + "";
            weightTv.setText(weightChartStr.equals("null") ? "" : weightChartStr + "");
        }

        @Override
        protected void setListener() {
            // Routes clicks on only these two views to onClick below; other views in the row get
            // no listener here.
            Utils.setRxViewClicks(this, stageLayout, recordTv);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.stage_layout:
                    // A stage click does nothing until data with a non-empty plan URL has been
                    // bound, and the event is recorded only when the page actually opens.
                    if (dto != null && !StringUtils.isEmpty(dto.getPlanUrl())) {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b35");
                        WebViewActivity.launchActivity(v.getContext(), dto.getPlanUrl());
                    }
                    break;
                case R.id.record_diet_textview:
                    // The record click does not depend on dto, so it works even before any data is
                    // bound.
                    AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b36");
                    Utils.jumpUI(v.getContext(), DietRecordMainActivity.class);
                    break;
            }
        }
    }
}
