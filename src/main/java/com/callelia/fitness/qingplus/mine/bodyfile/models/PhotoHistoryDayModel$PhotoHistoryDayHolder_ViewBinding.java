/*
 * Connects the three views of a photo history day row to its holder fields and later disconnects
 * them. The constructor looks up each view by id in the row's root view. findRequiredViewAsType
 * fails when a view is missing or has another type, and its message names the field. unbind is
 * valid only after construction and only once.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollGridView;

public class PhotoHistoryDayModel$PhotoHistoryDayHolder_ViewBinding implements Unbinder {
  private PhotoHistoryDayModel.PhotoHistoryDayHolder target;

  @UiThread
  public PhotoHistoryDayModel$PhotoHistoryDayHolder_ViewBinding(
      PhotoHistoryDayModel.PhotoHistoryDayHolder target, View source) {
    this.target = target;

    target.photo_history_day_tv = Utils.findRequiredViewAsType(source, R.id.photo_history_day_tv, "field 'photo_history_day_tv'", TextView.class);
    target.photo_history_month_tv = Utils.findRequiredViewAsType(source, R.id.photo_history_month_tv, "field 'photo_history_month_tv'", TextView.class);
    target.photo_history_day_gv = Utils.findRequiredViewAsType(source, R.id.photo_history_day_gv, "field 'photo_history_day_gv'", ScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoHistoryDayModel.PhotoHistoryDayHolder target = this.target;
    // A second call finds the target already cleared and throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_history_day_tv = null;
    target.photo_history_month_tv = null;
    target.photo_history_day_gv = null;
  }
}
