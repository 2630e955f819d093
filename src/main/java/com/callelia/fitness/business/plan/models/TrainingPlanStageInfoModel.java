/*
 * Shows one training-plan stage as a list row: the stage name and target from a
 * TrainingPlanDetailDto, the selected day number, and a marker for whether that day is the plan's
 * current day. bind registers the holder on the default RxBus and fills it, and unbind unregisters
 * it. While the holder is bound, a dto posted under RXBUS_EVENT_REFRESH_TRAINING_STAGEINFO redraws
 * it through refresh. A fold toggle on the row swaps its icon and tells the notify listener.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

public class TrainingPlanStageInfoModel extends EpoxyModelWithHolder<TrainingPlanStageInfoModel.ViewHolder> {

    @EpoxyAttribute
    TrainingPlanDetailDto dto;

    @EpoxyAttribute
    LessonCalendarItemModel.DayClickListener dayClickListener;

    @EpoxyAttribute
    AdapterNotifyListener notifyListener;

    /**
     * Tag matched by refresh's RxBusReact annotation; a dto posted under it re-runs bindData on
     * registered holders.
     */
    public static final String RXBUS_EVENT_REFRESH_TRAINING_STAGEINFO   = "RXBUS_EVENT_REFRESH_TRAINING_STAGEINFO";

    /**
     * Fold state is kept on the model, not the holder, so it follows the model instance across
     * rebinds; it starts closed.
     */
    private boolean isOpen = false;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        // Registered before bindData so the holder can receive refresh events for as long as it
        // stays bound.
        RxBus.getDefault().register(holder);

        // Set before bindData, which reads the selected day from this listener.
        holder.setDayClickListener(dayClickListener);
        holder.bindData(dto);
        holder.ivFold.setOnClickListener((View v) -> {
            if(notifyListener != null) {
                // Called on every click before the icon swap, whatever the fold state.
                notifyListener.notifyModelsChanged(1,this);
            }

            if(v.getId() == R.id.iv_fold) {
                TextView textView = (TextView) v;
                // Example: isOpen starts false, so the first click records the event, shows the
                // unfold icon and sets isOpen true; the second click shows the folding icon and
                // sets it back to false.
                if(isOpen) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.plan_course_btn_folding, 0, 0, 0);
                } else {
                    AppAnalytics.sharedInstance().recordEvent("5a6170e961ed1ee7d015b29c");
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_detail_ic_btn_unfold, 0, 0, 0);
                }

                isOpen = !isOpen;

            }
        });
    }

    @Override
    public void unbind(ViewHolder holder) {
        // Unregistered before the base unbind so a recycled holder stops reacting to refresh
        // events.
        RxBus.getDefault().unregister(holder);

        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_stage_info;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.text_current)
        TextView textCurrent;
        @BindView(R.id.text_current_day)
        TextView textCurrentDay;
        @BindView(R.id.text_stage_text)
        TextView textStageText;
        @BindView(R.id.text_stage_target)
        TextView textStageTarget;
        @BindView(R.id.iv_fold)
        TextView ivFold;
        @BindView(R.id.rl_stage_target)
        RelativeLayout rlStageTarget;

        LessonCalendarItemModel.DayClickListener dayClickListener;

        public ViewHolder() {
            super();
        }

        @Override
        protected void init() {
            super.init();

            // Needs textCurrentDay to be bound already; each new holder loads the font asset
            // again.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/Fitness.ttf");
            textCurrentDay.setTypeface(typeface);
        }

        public void setDayClickListener(LessonCalendarItemModel.DayClickListener dayClickListener) {
            this.dayClickListener = dayClickListener;
        }

        /**
         * Needs a non-null dto and dayClickListener. The marker shows only when the dto's current
         * day equals the selected day, and INVISIBLE keeps its space so the row does not shift.
         * Example: current day 5 and selected day 3 show 3 with the marker hidden.
         */
        private void bindData(TrainingPlanDetailDto dto) {
            String currentDay = String.valueOf(dayClickListener.getSelectedDay());
            textCurrentDay.setText(currentDay);
            textStageText.setText(dto.getStageName());
            textStageTarget.setText(dto.getStageTarget());

            if (dto.getCurrentDay() != dayClickListener.getSelectedDay()) {
                textCurrent.setVisibility(View.INVISIBLE);
            } else {
                textCurrent.setVisibility(View.VISIBLE);
            }

            // The click opens the plan summary link of the dto passed to this call in
            // WebViewActivity.
            Utils.setRxViewClicks(rlStageTarget, view -> {
                AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b21");
                WebViewActivity.launchActivity(view.getContext(),dto.getPlanSummaryLink());
            });


        }

        @RxBusReact(clazz = TrainingPlanDetailDto.class,tag = RXBUS_EVENT_REFRESH_TRAINING_STAGEINFO)
        public void refresh(TrainingPlanDetailDto dto, String tag) {
            bindData(dto);
        }
    }
}
