/*
 * Epoxy model for a calendar row. Its holder shows a total day count in a text view and hosts a
 * nested grid list fed by its own TrainingPlanCalendarController. The model's single attribute,
 * the day click listener, is passed by bind to the holder. The holder hands the listener to the
 * nested controller as its data and also reads the total day count from it for the text.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.controller.TrainingPlanCalendarController;

public class TrainingPlanCalendarModel extends
        EpoxyModelWithHolder<TrainingPlanCalendarModel.ViewHolder> {

    /**
     * Span count of the nested grid. For example, 30 cells fill four full rows of seven and a
     * fifth row holding two.
     */
    public static final int COLUMN_NUM = 7;

    @EpoxyAttribute
    LessonCalendarItemModel.DayClickListener dayClickListener;

    @Override
    protected TrainingPlanCalendarModel.ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(TrainingPlanCalendarModel.ViewHolder holder) {
        super.bind(holder);
        holder.bindData(dayClickListener);
    }

    @Override
    public void unbind(TrainingPlanCalendarModel.ViewHolder holder) {
        super.unbind(holder);

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_calendar;
    }


    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_duration)
        TextView textDuration;
        @BindView(R.id.plan_calendar)
        RecyclerView planCalendar;

        private TrainingPlanCalendarController controller;

        @Override
        protected void init() {
            super.init();

            // Loads the typeface from the app's assets each time a holder is set up.
            this.textDuration.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Fitness.ttf"));

            // Each holder owns its own nested controller. Its adapter is attached here, so
            // bindData only has to push new data.
            this.controller = new TrainingPlanCalendarController();

            planCalendar.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_NUM));
            planCalendar.setHasFixedSize(true);
            planCalendar.setAdapter(controller.getAdapter());
        }

        public void bindData(LessonCalendarItemModel.DayClickListener dayClickListener) {

            this.controller.setData(dayClickListener);

            // The listener is dereferenced here, so dayClickListener must be set before the model
            // is bound.
            this.textDuration.setText(String.valueOf(dayClickListener.getTotalDay()));
        }

    }

}
