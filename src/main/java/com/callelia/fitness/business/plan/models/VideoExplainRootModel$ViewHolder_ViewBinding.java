/*
 * Connects a VideoExplainRootModel.ViewHolder to the views of its row: the constructor looks up
 * five views by id in the source view and assigns them to the holder's fields, and unbind clears
 * those fields again. The ButterKnife lookups throw when an id is absent, or, for the typed form,
 * when the view is not of the expected class, so the layout must contain all five ids.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class VideoExplainRootModel$ViewHolder_ViewBinding implements Unbinder {
  private VideoExplainRootModel.ViewHolder target;

  @UiThread
  public VideoExplainRootModel$ViewHolder_ViewBinding(VideoExplainRootModel.ViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textExpand = Utils.findRequiredViewAsType(source, R.id.text_expand, "field 'textExpand'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLock = Utils.findRequiredView(source, R.id.view_lock, "field 'viewLock'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoExplainRootModel.ViewHolder target = this.target;
    // A second unbind throws; target is cleared before the fields so that repeat calls are
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textStatus = null;
    target.textExpand = null;
    target.viewLine = null;
    target.viewLock = null;
  }
}
