/*
 * Connects a SportRecordTeacherAddModel.ModelPlaceHolder to its inflated view. The constructor
 * looks up the button by id and stores it in the holder, and unbind clears it again, which can be
 * done only once.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SportRecordTeacherAddModel$ModelPlaceHolder_ViewBinding implements Unbinder {
  private SportRecordTeacherAddModel.ModelPlaceHolder target;

  @UiThread
  public SportRecordTeacherAddModel$ModelPlaceHolder_ViewBinding(
      SportRecordTeacherAddModel.ModelPlaceHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not a
    // Button.
    target.sport_record_teacher_get_btn = Utils.findRequiredViewAsType(source, R.id.sport_record_teacher_get_btn, "field 'sport_record_teacher_get_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordTeacherAddModel.ModelPlaceHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sport_record_teacher_get_btn = null;
  }
}
