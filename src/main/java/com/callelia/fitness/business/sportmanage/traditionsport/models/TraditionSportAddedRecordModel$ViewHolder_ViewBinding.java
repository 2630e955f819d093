/*
 * Fills the four view fields of an added-record row holder from the row's root view and clears
 * them again on unbind. Each lookup throws when the id is absent or the view is of another type,
 * so the row layout must contain all four ids. The stored target also acts as a guard: after the
 * first unbind it is null, and any second call throws IllegalStateException.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class TraditionSportAddedRecordModel$ViewHolder_ViewBinding implements Unbinder {
  private TraditionSportAddedRecordModel.ViewHolder target;

  @UiThread
  public TraditionSportAddedRecordModel$ViewHolder_ViewBinding(
      TraditionSportAddedRecordModel.ViewHolder target, View source) {
    this.target = target;

    target.imgSport = Utils.findRequiredViewAsType(source, R.id.img_sport, "field 'imgSport'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textCal = Utils.findRequiredViewAsType(source, R.id.text_cal, "field 'textCal'", TextView.class);
    target.imageViewDelete = Utils.findRequiredViewAsType(source, R.id.image_delete_record, "field 'imageViewDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraditionSportAddedRecordModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSport = null;
    target.textName = null;
    target.textCal = null;
    target.imageViewDelete = null;
  }
}
