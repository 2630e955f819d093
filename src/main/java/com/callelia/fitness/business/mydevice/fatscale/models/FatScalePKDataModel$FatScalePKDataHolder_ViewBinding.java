/*
 * Attaches the four text views of the indicator comparison row, in the order name, first value,
 * change and second value, to its holder when a row is inflated, and detaches them on unbind.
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
public class FatScalePKDataModel$FatScalePKDataHolder_ViewBinding implements Unbinder {
  private FatScalePKDataModel.FatScalePKDataHolder target;

  @UiThread
  public FatScalePKDataModel$FatScalePKDataHolder_ViewBinding(FatScalePKDataModel.FatScalePKDataHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description, if the inflated row lacks the id or
    // holds a view of another type, so the layout must keep all four ids.
    target.fatscale_pk_data_name_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_data_name_tv, "field 'fatscale_pk_data_name_tv'", TextView.class);
    target.fatscale_pk_data_first_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_data_first_tv, "field 'fatscale_pk_data_first_tv'", TextView.class);
    target.fatscale_pk_data_change_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_data_change_tv, "field 'fatscale_pk_data_change_tv'", TextView.class);
    target.fatscale_pk_data_second_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_data_second_tv, "field 'fatscale_pk_data_second_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScalePKDataModel.FatScalePKDataHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_pk_data_name_tv = null;
    target.fatscale_pk_data_first_tv = null;
    target.fatscale_pk_data_change_tv = null;
    target.fatscale_pk_data_second_tv = null;
  }
}
