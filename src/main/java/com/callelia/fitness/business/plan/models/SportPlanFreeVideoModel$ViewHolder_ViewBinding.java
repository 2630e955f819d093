/*
 * Attaches the image and day-text views of a SportPlanFreeVideoModel.ViewHolder by finding them in
 * the given view, and detaches them in unbind.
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

public class SportPlanFreeVideoModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanFreeVideoModel.ViewHolder target;

  @UiThread
  public SportPlanFreeVideoModel$ViewHolder_ViewBinding(SportPlanFreeVideoModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or is not of the stated type, naming
    // the field in the message.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportPlanFreeVideoModel.ViewHolder target = this.target;
    // A second unbind throws; the target reference is dropped before its view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.textDay = null;
  }
}
