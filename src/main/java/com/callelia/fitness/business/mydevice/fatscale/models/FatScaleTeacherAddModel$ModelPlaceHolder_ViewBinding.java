/*
 * Connects a FatScaleTeacherAddModel.ModelPlaceHolder to its view through Butterknife: the
 * constructor finds the image button in the source view and stores it in the holder, and unbind
 * clears it again.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FatScaleTeacherAddModel$ModelPlaceHolder_ViewBinding implements Unbinder {
  private FatScaleTeacherAddModel.ModelPlaceHolder target;

  @UiThread
  public FatScaleTeacherAddModel$ModelPlaceHolder_ViewBinding(
      FatScaleTeacherAddModel.ModelPlaceHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not an ImageView; the quoted text names the
    // field in that error.
    target.fatscale_teacher_get_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_teacher_get_btn, "field 'fatscale_teacher_get_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleTeacherAddModel.ModelPlaceHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_teacher_get_btn = null;
  }
}
