/*
 * Connects a VideoExplainItemModel.ViewHolder to its row view. The constructor looks up the
 * picture and name views under the given source and stores them on the holder, and unbind nulls
 * them again. The stored target also records whether the binding is still live.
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

/**
 * Finds the action picture and name.
 */
public class VideoExplainItemModel$ViewHolder_ViewBinding implements Unbinder {
  private VideoExplainItemModel.ViewHolder target;

  @UiThread
  public VideoExplainItemModel$ViewHolder_ViewBinding(VideoExplainItemModel.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception Butter Knife throws when the id is missing or
    // the view has another type.
    target.imgAction = Utils.findRequiredViewAsType(source, R.id.img_action, "field 'imgAction'", ImageView.class);
    target.textActionName = Utils.findRequiredViewAsType(source, R.id.text_action_name, "field 'textActionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoExplainItemModel.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAction = null;
    target.textActionName = null;
  }
}
