/*
 * Fills the view fields of a MyPlanModel.ViewHolder from an inflated view, with each lookup
 * failing if the id is missing or the view has the wrong type. unbind nulls all five fields and
 * throws if it is called a second time.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyPlanModel$ViewHolder_ViewBinding implements Unbinder {
  private MyPlanModel.ViewHolder target;

  @UiThread
  public MyPlanModel$ViewHolder_ViewBinding(MyPlanModel.ViewHolder target, View source) {
    this.target = target;

    target.imgPlanBg = Utils.findRequiredViewAsType(source, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textCurrentDay = Utils.findRequiredViewAsType(source, R.id.text_current_day, "field 'textCurrentDay'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlanModel.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlanBg = null;
    target.textName = null;
    target.textDesc = null;
    target.textCurrentDay = null;
    target.textStatus = null;
  }
}
