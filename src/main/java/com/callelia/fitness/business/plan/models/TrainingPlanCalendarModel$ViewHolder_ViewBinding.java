/*
 * Butter Knife binding that fills a TrainingPlanCalendarModel holder's duration text field and
 * calendar list field from an inflated view, and clears them again on unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class TrainingPlanCalendarModel$ViewHolder_ViewBinding implements Unbinder {
  private TrainingPlanCalendarModel.ViewHolder target;

  @UiThread
  public TrainingPlanCalendarModel$ViewHolder_ViewBinding(TrainingPlanCalendarModel.ViewHolder target,
      View source) {
    this.target = target;

    // Looks up each id and casts it to the field's type. A missing view or a wrong type throws,
    // and the quoted field name appears in that error.
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
    target.planCalendar = Utils.findRequiredViewAsType(source, R.id.plan_calendar, "field 'planCalendar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingPlanCalendarModel.ViewHolder target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDuration = null;
    target.planCalendar = null;
  }
}
