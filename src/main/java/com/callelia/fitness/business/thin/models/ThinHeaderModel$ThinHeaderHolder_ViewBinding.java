/*
 * Butter Knife view binding for ThinHeaderModel.ThinHeaderHolder. The constructor looks up six
 * views in a source view by id and stores them in the holder's fields. unbind clears those fields
 * and drops the holder so the views can be released, and a second call to unbind throws.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ThinHeaderModel$ThinHeaderHolder_ViewBinding implements Unbinder {
  private ThinHeaderModel.ThinHeaderHolder target;

  @UiThread
  public ThinHeaderModel$ThinHeaderHolder_ViewBinding(ThinHeaderModel.ThinHeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout; the AsType variant also fails when the view is not a TextView.
    target.imgChallengeFlag = Utils.findRequiredView(source, R.id.img_challenge_flag, "field 'imgChallengeFlag'");
    target.textAmountInfo = Utils.findRequiredViewAsType(source, R.id.text_amount_info, "field 'textAmountInfo'", TextView.class);
    target.textDiet = Utils.findRequiredViewAsType(source, R.id.text_diet, "field 'textDiet'", TextView.class);
    target.textPed = Utils.findRequiredViewAsType(source, R.id.text_ped, "field 'textPed'", TextView.class);
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'textWeight'", TextView.class);
    target.textDaliynote = Utils.findRequiredViewAsType(source, R.id.text_daliynote, "field 'textDaliynote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinHeaderModel.ThinHeaderHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChallengeFlag = null;
    target.textAmountInfo = null;
    target.textDiet = null;
    target.textPed = null;
    target.textWeight = null;
    target.textDaliynote = null;
  }
}
