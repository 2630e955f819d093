/*
 * Fills the lesson row's holder with its five views: picture, name, tag, time and done mark. Each
 * is found by id in the inflated row, and all five are cleared when the row is unbound. Binding
 * has to happen once before unbinding happens once.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Finds the views of the lesson row.
 */
public class TrainingPlanLessonModel$ViewHolder_ViewBinding implements Unbinder {
  private TrainingPlanLessonModel.ViewHolder target;

  @UiThread
  public TrainingPlanLessonModel$ViewHolder_ViewBinding(TrainingPlanLessonModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.imgLesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'imgLesson'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.img_done, "field 'imgDone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingPlanLessonModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the check above.
    this.target = null;

    target.imgLesson = null;
    target.textName = null;
    target.textTag = null;
    target.textTime = null;
    target.imgDone = null;
  }
}
