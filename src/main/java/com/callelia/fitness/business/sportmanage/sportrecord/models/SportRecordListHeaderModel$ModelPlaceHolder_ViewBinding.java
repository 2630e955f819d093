/*
 * Finds the header holder's three views inside a given root view and stores them in the holder's
 * fields, then releases them on unbind so the holder no longer refers to that view tree. The
 * constructor must run before unbind, and unbind works once per instance.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SportRecordListHeaderModel$ModelPlaceHolder_ViewBinding implements Unbinder {
  private SportRecordListHeaderModel.ModelPlaceHolder target;

  @UiThread
  public SportRecordListHeaderModel$ModelPlaceHolder_ViewBinding(
      SportRecordListHeaderModel.ModelPlaceHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the message names the field.
    target.sport_record_cal_tv = Utils.findRequiredViewAsType(source, R.id.sport_record_cal_tv, "field 'sport_record_cal_tv'", TextView.class);
    target.sport_record_question_iv = Utils.findRequiredViewAsType(source, R.id.sport_record_question_iv, "field 'sport_record_question_iv'", ImageView.class);
    target.sport_record_add_btn = Utils.findRequiredViewAsType(source, R.id.sport_record_add_btn, "field 'sport_record_add_btn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordListHeaderModel.ModelPlaceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sport_record_cal_tv = null;
    target.sport_record_question_iv = null;
    target.sport_record_add_btn = null;
  }
}
