/*
 * Looks up eight views by resource id in a layout and stores them in the matching fields of a
 * HealthScaleDataModel.EpoxyHolder, then clears them again in unbind. Each lookup goes through
 * Butter Knife's Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong
 * type. unbind clears its own target before nulling the fields, so each binding can be released
 * only once.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.drarebex.senssuncloud.R;

public class HealthScaleDataModel$EpoxyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private HealthScaleDataModel.EpoxyHolder target;

  @UiThread
  public HealthScaleDataModel$EpoxyHolder_ViewBinding(HealthScaleDataModel.EpoxyHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the id is absent from source or
    // the view has the wrong class.
    target.scale_data_calendar_view = Utils.findRequiredViewAsType(source, R.id.scale_data_calendar_view, "field 'scale_data_calendar_view'", CalendarView.class);
    target.scale_data_left_iv = Utils.findRequiredViewAsType(source, R.id.scale_data_left_iv, "field 'scale_data_left_iv'", ImageView.class);
    target.scale_data_right_iv = Utils.findRequiredViewAsType(source, R.id.scale_data_right_iv, "field 'scale_data_right_iv'", ImageView.class);
    target.scale_data_title_tv = Utils.findRequiredViewAsType(source, R.id.scale_data_title_tv, "field 'scale_data_title_tv'", TextView.class);
    target.tv_current_day = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tv_current_day'", TextView.class);
    target.scale_data_day_list_card = Utils.findRequiredViewAsType(source, R.id.scale_data_day_list_card, "field 'scale_data_day_list_card'", CardView.class);
    target.scale_data_day_list_layout = Utils.findRequiredViewAsType(source, R.id.scale_data_day_list_layout, "field 'scale_data_day_list_layout'", LinearLayout.class);
    target.scale_data_day_empty_layout = Utils.findRequiredViewAsType(source, R.id.scale_data_day_empty_layout, "field 'scale_data_day_empty_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthScaleDataModel.EpoxyHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scale_data_calendar_view = null;
    target.scale_data_left_iv = null;
    target.scale_data_right_iv = null;
    target.scale_data_title_tv = null;
    target.tv_current_day = null;
    target.scale_data_day_list_card = null;
    target.scale_data_day_list_layout = null;
    target.scale_data_day_empty_layout = null;
  }
}
