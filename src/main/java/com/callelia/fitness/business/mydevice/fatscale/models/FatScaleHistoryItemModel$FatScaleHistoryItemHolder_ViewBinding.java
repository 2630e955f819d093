/*
 * ButterKnife binding for FatScaleHistoryItemHolder: the constructor looks up five views in the
 * inflated row by id and writes them into the holder's fields, and unbind nulls the same five.
 * Every lookup is required, so a layout missing one of these ids makes the constructor throw
 * instead of leaving a null field.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Fills the holder's view fields from an inflated row and clears them again on unbind.
 */
public class FatScaleHistoryItemModel$FatScaleHistoryItemHolder_ViewBinding implements Unbinder {
  private FatScaleHistoryItemModel.FatScaleHistoryItemHolder target;

  @UiThread
  public FatScaleHistoryItemModel$FatScaleHistoryItemHolder_ViewBinding(FatScaleHistoryItemModel.FatScaleHistoryItemHolder target, View source) {
    this.target = target;

    // The row root is kept as a plain View, because the model only sets a click listener on it.
    target.fatscale_history_item_layout = Utils.findRequiredView(source, R.id.fatscale_history_item_layout, "field 'fatscale_history_item_layout'");
    // The next four views are cast to TextView by findRequiredViewAsType, and a view of another
    // class under one of these ids makes the lookup throw.
    target.fatscale_history_item_time_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_history_item_time_tv, "field 'fatscale_history_item_time_tv'", TextView.class);
    target.fatscale_history_item_weight_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_history_item_weight_tv, "field 'fatscale_history_item_weight_tv'", TextView.class);
    target.fatscale_history_item_fat_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_history_item_fat_tv, "field 'fatscale_history_item_fat_tv'", TextView.class);
    target.fatscale_history_item_check_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_history_item_check_tv, "field 'fatscale_history_item_check_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleHistoryItemModel.FatScaleHistoryItemHolder target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_history_item_layout = null;
    target.fatscale_history_item_time_tv = null;
    target.fatscale_history_item_weight_tv = null;
    target.fatscale_history_item_fat_tv = null;
    target.fatscale_history_item_check_tv = null;
  }
}
