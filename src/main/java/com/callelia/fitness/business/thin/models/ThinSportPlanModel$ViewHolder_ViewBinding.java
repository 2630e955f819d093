/*
 * Copies the four TextViews that ThinSportPlanModel.ViewHolder uses from an inflated card into the
 * holder and clears them on unbind; each lookup throws, naming the field, if the id is absent or
 * the view is of another type.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ThinSportPlanModel$ViewHolder_ViewBinding implements Unbinder {
  private ThinSportPlanModel.ViewHolder target;

  @UiThread
  public ThinSportPlanModel$ViewHolder_ViewBinding(ThinSportPlanModel.ViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", TextView.class);
    target.textTypeName = Utils.findRequiredViewAsType(source, R.id.text_type_name, "field 'textTypeName'", TextView.class);
    target.textLevel = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'textLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinSportPlanModel.ViewHolder target = this.target;
    // The first unbind nulls target, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textProgress = null;
    target.textTypeName = null;
    target.textLevel = null;
  }
}
