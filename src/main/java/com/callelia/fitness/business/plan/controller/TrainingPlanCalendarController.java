/*
 * Drives a day-calendar adapter for a training plan, standing between the calendar item models and
 * an outside DayClickListener. setData stores that listener and fills the adapter once, with one
 * model per day from 1 to the total day count; the models report clicks back to this class. Total,
 * current and selected days are always read from the outside listener. Day clicks are forwarded to
 * it after the affected items are refreshed.
 */
package com.callelia.fitness.business.plan.controller;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.business.plan.models.LessonCalendarItemModel;
import com.callelia.fitness.business.plan.models.LessonCalendarItemModel_;

public class TrainingPlanCalendarController implements LessonCalendarItemModel.DayClickListener {
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private LessonCalendarItemModel.DayClickListener dayClickListener;

    public TrainingPlanCalendarController() {

    }

    public void setData(final LessonCalendarItemModel.DayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
        buildModels();
    }

    protected void buildModels() {
        // Models are built only once: a later setData just swaps the listener and does not
        // rebuild, even if the total day count has changed.
        if (dayClickListener == null || adapter.getItemCount() > 0) {
            return;
        }
        for (int i = 1; i <= getTotalDay(); i++) {
            LessonCalendarItemModel_ item = new LessonCalendarItemModel_()
                    .id("DAY_ITEM_" + i)
                    .displayDay(i)
                    .dayClickListener(TrainingPlanCalendarController.this);
            adapter.addModel(item);
        }
    }

    @Override
    public void onDayClick(int day) {
        // The selected day is read before the click is forwarded, so both the clicked item and the
        // item the listener reported as selected beforehand get redrawn.
        notifyModelChanged(getLessonCalendarItemModel(day));
        notifyModelChanged(getLessonCalendarItemModel(getSelectedDay()));
        dayClickListener.onDayClick(day);
        // No event is recorded when the current day itself is clicked.
        if (day < getCurrentDay()) {
            AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b24");
        } else if (day > getCurrentDay()) {
            AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b25");
        }
    }

    /**
     * Day n sits at adapter position n - 1; for example, day 1 is at position 0.
     */
    private LessonCalendarItemModel_ getLessonCalendarItemModel(int day) {
        return (LessonCalendarItemModel_) adapter.getModel(day - 1);
    }

    private void notifyModelChanged(EpoxyModel<?> model) {
        if (model != null) {
            adapter.notifyModelChanged(model);
        }
    }

    /**
     * These getters need setData to have supplied a listener first.
     */
    @Override
    public int getSelectedDay() {
        return dayClickListener.getSelectedDay();
    }

    @Override
    public int getCurrentDay() {
        return dayClickListener.getCurrentDay();
    }

    @Override
    public int getTotalDay() {
        return dayClickListener.getTotalDay();
    }

    public BaseEpoxyAdapter getAdapter() {
        return adapter;
    }
}
