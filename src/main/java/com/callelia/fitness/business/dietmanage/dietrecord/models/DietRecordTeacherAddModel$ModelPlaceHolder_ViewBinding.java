/*
 * Looks up the holder's single button in the inflated row by id and clears the field again on
 * unbind; the constructor fills the field, and unbind may be called only once.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DietRecordTeacherAddModel$ModelPlaceHolder_ViewBinding implements Unbinder {
  private DietRecordTeacherAddModel.ModelPlaceHolder target;

  @UiThread
  public DietRecordTeacherAddModel$ModelPlaceHolder_ViewBinding(
      DietRecordTeacherAddModel.ModelPlaceHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a Button, naming the field in the
    // message.
    target.diet_record_teacher_get_btn = Utils.findRequiredViewAsType(source, R.id.diet_record_teacher_get_btn, "field 'diet_record_teacher_get_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietRecordTeacherAddModel.ModelPlaceHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diet_record_teacher_get_btn = null;
  }
}
