/*
 * Binds ActionTitleModel.ViewHolder to its layout. The constructor finds the text_action_count
 * view in the source view and stores it on the holder, and unbind() releases it again.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ActionTitleModel$ViewHolder_ViewBinding implements Unbinder {
  private ActionTitleModel.ViewHolder target;

  @UiThread
  public ActionTitleModel$ViewHolder_ViewBinding(ActionTitleModel.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the view is missing or is not a TextView.
    target.textActionCount = Utils.findRequiredViewAsType(source, R.id.text_action_count, "field 'textActionCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionTitleModel.ViewHolder target = this.target;
    // target is nulled before the field is cleared, so a second unbind() fails here instead of
    // quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textActionCount = null;
  }
}
