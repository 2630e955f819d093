/*
 * Binds the single image view of a PhotoViewHolder and clears it on unbind. A second unbind throws
 * an IllegalStateException.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotoViewHolder target;

  @UiThread
  public PhotoViewHolder_ViewBinding(PhotoViewHolder target, View source) {
    this.target = target;

    // Throws if view_img is absent or is not an ImageView.
    target.viewImg = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'viewImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImg = null;
  }
}
