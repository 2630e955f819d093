/*
 * Binds the number and name text views of a LessonGalleryAdapter row to its ViewHolder, and unbind
 * clears them.
 */
package com.callelia.fitness.business.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class LessonGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonGalleryAdapter.ViewHolder target;

  @UiThread
  public LessonGalleryAdapter$ViewHolder_ViewBinding(LessonGalleryAdapter.ViewHolder target,
      View source) {
    // Both lookups are required, so the row layout must contain both ids as TextViews.
    this.target = target;

    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonGalleryAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNumber = null;
    target.textName = null;
  }
}
