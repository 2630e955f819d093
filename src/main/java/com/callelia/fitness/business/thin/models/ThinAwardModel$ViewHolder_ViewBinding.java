/*
 * Connects the five views of a ThinAwardModel.ViewHolder to their fields when built from the
 * holder and its root view, and releases them all in unbind.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ThinAwardModel$ViewHolder_ViewBinding implements Unbinder {
  private ThinAwardModel.ViewHolder target;

  @UiThread
  public ThinAwardModel$ViewHolder_ViewBinding(ThinAwardModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has another type. A layout
    // missing any of these views therefore fails here rather than at first use.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.textUserInfo = Utils.findRequiredViewAsType(source, R.id.text_user_info, "field 'textUserInfo'", TextView.class);
    target.textAwardTitle = Utils.findRequiredViewAsType(source, R.id.text_award_title, "field 'textAwardTitle'", TextView.class);
    target.textAwardAmount = Utils.findRequiredViewAsType(source, R.id.text_award_amount, "field 'textAwardAmount'", TextView.class);
    target.textAwardUnit = Utils.findRequiredViewAsType(source, R.id.text_award_unit, "field 'textAwardUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinAwardModel.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.textUserInfo = null;
    target.textAwardTitle = null;
    target.textAwardAmount = null;
    target.textAwardUnit = null;
  }
}
