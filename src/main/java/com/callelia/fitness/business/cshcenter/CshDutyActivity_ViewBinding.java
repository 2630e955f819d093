/*
 * Binds CshDutyActivity's single worktime TextView to the layout view with that id, searching the
 * window's decor view or a supplied root, and nulls it again in unbind; unbinding twice throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.cshcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CshDutyActivity_ViewBinding implements Unbinder {
  private CshDutyActivity target;

  @UiThread
  public CshDutyActivity_ViewBinding(CshDutyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CshDutyActivity_ViewBinding(CshDutyActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, naming the field in the message.
    target.csh_duty_worktime_tv = Utils.findRequiredViewAsType(source, R.id.csh_duty_worktime_tv, "field 'csh_duty_worktime_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CshDutyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_duty_worktime_tv = null;
  }
}
