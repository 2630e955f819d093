/*
 * Butter Knife binding for the teacher row holder: the constructor finds the root LinearLayout in
 * the given view and stores it on the holder, and unbind clears it so a second unbind throws.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ServeTeacherModel$ModelHolder_ViewBinding implements Unbinder {
  private ServeTeacherModel.ModelHolder target;

  @UiThread
  public ServeTeacherModel$ModelHolder_ViewBinding(ServeTeacherModel.ModelHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming this field if the view has no such id or the view found is
    // not a LinearLayout.
    target.serve_teacher_root_layout = Utils.findRequiredViewAsType(source, R.id.serve_teacher_root_layout, "field 'serve_teacher_root_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeTeacherModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_teacher_root_layout = null;
  }
}
