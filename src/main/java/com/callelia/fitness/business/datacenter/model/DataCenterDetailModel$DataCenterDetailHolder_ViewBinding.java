/*
 * Binds one row layout's date, name, time, calorie and icon views onto a DataCenterDetailHolder
 * and clears them again. The constructor fills the holder's fields by view id. unbind() nulls them
 * and forgets the holder, so it can run only once per binding.
 */
package com.callelia.fitness.business.datacenter.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DataCenterDetailModel$DataCenterDetailHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind(), which is how a second unbind() is detected.
   */
  private DataCenterDetailModel.DataCenterDetailHolder target;

  @UiThread
  public DataCenterDetailModel$DataCenterDetailHolder_ViewBinding(DataCenterDetailModel.DataCenterDetailHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name shows up in that error.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'mDateTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'mTimeTv'", TextView.class);
    target.mCalsTv = Utils.findRequiredViewAsType(source, R.id.cals_textview, "field 'mCalsTv'", TextView.class);
    target.mTypeImageView = Utils.findRequiredViewAsType(source, R.id.type_imageview, "field 'mTypeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCenterDetailModel.DataCenterDetailHolder target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mCalsTv = null;
    target.mTypeImageView = null;
  }
}
