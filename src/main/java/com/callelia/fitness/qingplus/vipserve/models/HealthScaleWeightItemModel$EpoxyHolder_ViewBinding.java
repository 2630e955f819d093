/*
 * Connects the four view fields of a HealthScaleWeightItemModel holder to views found by id in the
 * inflated row, and nulls them again on unbind so the holder stops referencing those views.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class HealthScaleWeightItemModel$EpoxyHolder_ViewBinding implements Unbinder {
  private HealthScaleWeightItemModel.EpoxyHolder target;

  @UiThread
  public HealthScaleWeightItemModel$EpoxyHolder_ViewBinding(HealthScaleWeightItemModel.EpoxyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is missing from the
    // source view or the view is not the given type.
    target.scale_record_root_layout = Utils.findRequiredViewAsType(source, R.id.scale_record_root_layout, "field 'scale_record_root_layout'", LinearLayout.class);
    target.scale_record_date = Utils.findRequiredViewAsType(source, R.id.scale_record_date, "field 'scale_record_date'", TextView.class);
    target.scale_item_value = Utils.findRequiredViewAsType(source, R.id.scale_item_value, "field 'scale_item_value'", TextView.class);
    target.scale_item_star = Utils.findRequiredViewAsType(source, R.id.scale_item_star, "field 'scale_item_star'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthScaleWeightItemModel.EpoxyHolder target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scale_record_root_layout = null;
    target.scale_record_date = null;
    target.scale_item_value = null;
    target.scale_item_star = null;
  }
}
