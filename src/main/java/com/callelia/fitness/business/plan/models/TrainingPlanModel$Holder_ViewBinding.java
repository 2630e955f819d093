/*
 * Connects a TrainingPlanModel.Holder to its views. The constructor looks up fourteen views in the
 * inflated row and writes them into the holder's fields, and unbind later sets the same fields
 * back to null. The two calls are meant to run once each, in that order, and unbind refuses a
 * second call.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * The holder is kept only until unbind, and its null check in unbind is the only record of whether
 * the bindings are still live.
 */
public class TrainingPlanModel$Holder_ViewBinding implements Unbinder {
  private TrainingPlanModel.Holder target;

  /**
   * Each required lookup throws an exception naming the field if the id is absent from source, and
   * the typed variant also checks the view's class. A layout missing any of these ids therefore
   * cannot be bound. verticalLine and horLine stay plain Views because no type is requested for
   * them.
   */
  @UiThread
  public TrainingPlanModel$Holder_ViewBinding(TrainingPlanModel.Holder target, View source) {
    this.target = target;

    target.textCurrentDay = Utils.findRequiredViewAsType(source, R.id.text_current_day, "field 'textCurrentDay'", TextView.class);
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    target.textStageText = Utils.findRequiredViewAsType(source, R.id.text_stage_text, "field 'textStageText'", TextView.class);
    target.textStageTarget = Utils.findRequiredViewAsType(source, R.id.text_stage_target, "field 'textStageTarget'", TextView.class);
    target.ivFold = Utils.findRequiredViewAsType(source, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
    target.planCalendar = Utils.findRequiredViewAsType(source, R.id.plan_calendar, "field 'planCalendar'", RecyclerView.class);
    target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.calendar_container, "field 'calendarContainer'", LinearLayout.class);
    target.ivColon = Utils.findRequiredViewAsType(source, R.id.iv_colon, "field 'ivColon'", ImageView.class);
    target.tvEncourge = Utils.findRequiredViewAsType(source, R.id.tv_encourge, "field 'tvEncourge'", TextView.class);
    target.horLine = Utils.findRequiredView(source, R.id.hor_line, "field 'horLine'");
    target.textEquipmentNeeded = Utils.findRequiredViewAsType(source, R.id.text_equipment_needed, "field 'textEquipmentNeeded'", TextView.class);
    // The field name differs from the layout id here: equipmentsContainer comes from
    // layout_instrument.
    target.equipmentsContainer = Utils.findRequiredViewAsType(source, R.id.layout_instrument, "field 'equipmentsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingPlanModel.Holder target = this.target;
    // The local copy is checked and the field is cleared before the views are released, so a
    // second call to unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCurrentDay = null;
    target.verticalLine = null;
    target.textStageText = null;
    target.textStageTarget = null;
    target.ivFold = null;
    target.textDay = null;
    target.textDuration = null;
    target.planCalendar = null;
    target.calendarContainer = null;
    target.ivColon = null;
    target.tvEncourge = null;
    target.horLine = null;
    target.textEquipmentNeeded = null;
    target.equipmentsContainer = null;
  }
}
