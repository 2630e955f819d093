/*
 * Binds LessonActionModel.ViewHolder to its layout. The constructor finds the image, name and
 * description views in the source view and stores each one on the holder, and unbind() releases
 * all three.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class LessonActionModel$ViewHolder_ViewBinding implements Unbinder {
  private LessonActionModel.ViewHolder target;

  @UiThread
  public LessonActionModel$ViewHolder_ViewBinding(LessonActionModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup matches an id and casts the view to the stated widget class. The quoted field
    // name labels the error when a view is missing.
    target.imgAction = Utils.findRequiredViewAsType(source, R.id.img_action, "field 'imgAction'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonActionModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind() fails here.
    this.target = null;

    target.imgAction = null;
    target.textName = null;
    target.textDesc = null;
  }
}
