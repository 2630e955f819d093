/*
 * Finds the item holder's delete icon, name text and value text inside a given root view and
 * stores them in the holder, then nulls those fields on unbind so the holder drops its references
 * to that view tree.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SportRecordListItemModel$ModelPlaceHolder_ViewBinding implements Unbinder {
  private SportRecordListItemModel.ModelPlaceHolder target;

  @UiThread
  public SportRecordListItemModel$ModelPlaceHolder_ViewBinding(SportRecordListItemModel.ModelPlaceHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the message names the
    // field.
    target.sport_record_delete_iv = Utils.findRequiredViewAsType(source, R.id.sport_record_delete_iv, "field 'sport_record_delete_iv'", ImageView.class);
    target.sport_record_name_tv = Utils.findRequiredViewAsType(source, R.id.sport_record_name_tv, "field 'sport_record_name_tv'", TextView.class);
    target.sport_record_cal_tv = Utils.findRequiredViewAsType(source, R.id.sport_record_cal_tv, "field 'sport_record_cal_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordListItemModel.ModelPlaceHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sport_record_delete_iv = null;
    target.sport_record_name_tv = null;
    target.sport_record_cal_tv = null;
  }
}
