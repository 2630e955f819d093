/*
 * Fills CommonImageModel.ModelHolder's image view from the inflated row by id and clears it again
 * on unbind. The target is dropped at that point, so unbinding twice throws IllegalStateException.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CommonImageModel$ModelHolder_ViewBinding implements Unbinder {
  private CommonImageModel.ModelHolder target;

  @UiThread
  public CommonImageModel$ModelHolder_ViewBinding(CommonImageModel.ModelHolder target,
      View source) {
    this.target = target;

    // Fails when the binding is built if the layout lacks this id or the view is not an ImageView.
    target.common_model_image = Utils.findRequiredViewAsType(source, R.id.common_model_image, "field 'common_model_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonImageModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_model_image = null;
  }
}
