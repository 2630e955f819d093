/*
 * Binds the year TextView of a PhotoHistoryYearHolder from an inflated view and clears it again
 * under Butter Knife's Unbinder contract.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PhotoHistoryYearModel$PhotoHistoryYearHolder_ViewBinding
  implements Unbinder
{
  private PhotoHistoryYearModel.PhotoHistoryYearHolder target;

  @UiThread
  public PhotoHistoryYearModel$PhotoHistoryYearHolder_ViewBinding(PhotoHistoryYearModel.PhotoHistoryYearHolder target, View source)
  {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or the view is not a
    // TextView, so a layout mismatch shows up when the holder is bound.
    target.photo_history_year_tv = Utils.findRequiredViewAsType(source, R.id.photo_history_year_tv, "field 'photo_history_year_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    PhotoHistoryYearModel.PhotoHistoryYearHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_history_year_tv = null;
  }
}
