/*
 * Looks up the name and download text views in a row's view and stores them on a
 * SportPlanDownLoadModel.ViewHolder, then clears them again on unbind, which may run only once per
 * binding.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Finds the plan name and the download button.
 */
public class SportPlanDownLoadModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanDownLoadModel.ViewHolder target;

  @UiThread
  public SportPlanDownLoadModel$ViewHolder_ViewBinding(SportPlanDownLoadModel.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // not a TextView, so the row layout must keep both ids.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDownload = Utils.findRequiredViewAsType(source, R.id.text_download, "field 'textDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportPlanDownLoadModel.ViewHolder target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textDownload = null;
  }
}
