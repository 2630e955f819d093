/*
 * Wires the views of a lesson main point row into LessonMainPointModel.ViewHolder and later clears
 * them. The constructor looks up each field's view by id in source and casts it, failing with the
 * quoted field name when a view is missing or of another type. unbind nulls every field and may be
 * called only once.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class LessonMainPointModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also marks that the bindings were already cleared.
   */
  private LessonMainPointModel.ViewHolder target;

  @UiThread
  public LessonMainPointModel$ViewHolder_ViewBinding(LessonMainPointModel.ViewHolder target,
      View source) {
    this.target = target;

    target.textInstrument = Utils.findRequiredViewAsType(source, R.id.text_instrument, "field 'textInstrument'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTrainingParts = Utils.findRequiredViewAsType(source, R.id.text_training_parts, "field 'textTrainingParts'", TextView.class);
    target.textTrainingCalories = Utils.findRequiredViewAsType(source, R.id.text_training_calories, "field 'textTrainingCalories'", TextView.class);
    target.textTrainingTime = Utils.findRequiredViewAsType(source, R.id.text_training_time, "field 'textTrainingTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.layoutInstrument = Utils.findRequiredViewAsType(source, R.id.layout_instrument, "field 'layoutInstrument'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonMainPointModel.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the holder reachable.
    this.target = null;

    target.textInstrument = null;
    target.textTitle = null;
    target.textTrainingParts = null;
    target.textTrainingCalories = null;
    target.textTrainingTime = null;
    target.textContent = null;
    target.layoutInstrument = null;
  }
}
