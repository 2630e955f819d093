/*
 * Connects a LessonCalendarItemModel.Holder to its four views: the constructor finds each one by
 * id in the given root view and assigns it to the holder, and unbind sets them back to null.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class LessonCalendarItemModel$Holder_ViewBinding implements Unbinder {
  private LessonCalendarItemModel.Holder target;

  @UiThread
  public LessonCalendarItemModel$Holder_ViewBinding(LessonCalendarItemModel.Holder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here with the quoted
    // field name in the message.
    target.dayItem = Utils.findRequiredViewAsType(source, R.id.day_item, "field 'dayItem'", TextView.class);
    target.dayPoint = Utils.findRequiredViewAsType(source, R.id.day_point, "field 'dayPoint'", ImageView.class);
    target.dayItemBg = Utils.findRequiredView(source, R.id.day_item_bg, "field 'dayItemBg'");
    target.rlDayContainer = Utils.findRequiredViewAsType(source, R.id.rl_day_container, "field 'rlDayContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonCalendarItemModel.Holder target = this.target;
    // target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayItem = null;
    target.dayPoint = null;
    target.dayItemBg = null;
    target.rlDayContainer = null;
  }
}
