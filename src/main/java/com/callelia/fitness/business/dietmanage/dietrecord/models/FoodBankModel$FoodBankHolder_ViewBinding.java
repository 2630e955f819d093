/*
 * Wires the five views of a food bank row into the holder's fields from an inflated row and
 * releases them again on unbind. The constructor looks up each view by its resource id and fails
 * if one is missing or has the wrong type.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FoodBankModel$FoodBankHolder_ViewBinding implements Unbinder {
  private FoodBankModel.FoodBankHolder target;

  @UiThread
  public FoodBankModel$FoodBankHolder_ViewBinding(FoodBankModel.FoodBankHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error thrown when the view is absent or of another type.
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
    target.textMenu = Utils.findRequiredViewAsType(source, R.id.text_menu, "field 'textMenu'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textCal = Utils.findRequiredViewAsType(source, R.id.text_cal, "field 'textCal'", TextView.class);
    target.textRecord = Utils.findRequiredViewAsType(source, R.id.text_record, "field 'textRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodBankModel.FoodBankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here marks the binding as used, so the check above rejects a second
    // unbind.
    this.target = null;

    target.imgFood = null;
    target.textMenu = null;
    target.textName = null;
    target.textCal = null;
    target.textRecord = null;
  }
}
