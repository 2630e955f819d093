/*
 * Copies the six views that ThinPlanModel.ViewHolder uses from an inflated card into the holder's
 * fields, and clears them again on unbind. This constructor must run before any bindData call,
 * because bindData reads every field written here.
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

public class ThinPlanModel$ViewHolder_ViewBinding implements Unbinder {
  private ThinPlanModel.ViewHolder target;

  @UiThread
  public ThinPlanModel$ViewHolder_ViewBinding(ThinPlanModel.ViewHolder target, View source) {
    this.target = target;

    target.imgPlanBg = Utils.findRequiredViewAsType(source, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.viewDisableCover = Utils.findRequiredView(source, R.id.view_disabled_cover, "field 'viewDisableCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinPlanModel.ViewHolder target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlanBg = null;
    target.textName = null;
    target.textDesc = null;
    target.textProgress = null;
    target.textStatus = null;
    target.viewDisableCover = null;
  }
}
