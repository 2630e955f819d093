/*
 * Connects DietRecordView's @BindView fields to the child views with matching ids, and clears them
 * again. The constructor looks up each view once, and unbind sets each field to null and may be
 * called only once.
 */
package com.callelia.fitness.qingplus.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.scaleruler.ScaleRulerView;

public class DietRecordView_ViewBinding implements Unbinder {
  private DietRecordView target;

  @UiThread
  public DietRecordView_ViewBinding(DietRecordView target) {
    // Uses the view as its own lookup root, which matches DietRecordView inflating its layout into
    // itself before binding.
    this(target, target);
  }

  @UiThread
  public DietRecordView_ViewBinding(DietRecordView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type, so the layout must keep these ids and types.
    target.groupDinnerTimes = Utils.findRequiredViewAsType(source, R.id.group_dinner_times, "field 'groupDinnerTimes'", RadioGroup.class);
    target.radioButtonBreakfast = Utils.findRequiredViewAsType(source, R.id.radiobtn_breakfast, "field 'radioButtonBreakfast'", RadioButton.class);
    target.radioButtonLunch = Utils.findRequiredViewAsType(source, R.id.radiobtn_lunch, "field 'radioButtonLunch'", RadioButton.class);
    target.radioButtonSupper = Utils.findRequiredViewAsType(source, R.id.radiobtn_supper, "field 'radioButtonSupper'", RadioButton.class);
    target.radioButtonExtraMeal = Utils.findRequiredViewAsType(source, R.id.radiobtn_extra_meal, "field 'radioButtonExtraMeal'", RadioButton.class);
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
    target.textFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'textFoodName'", TextView.class);
    target.textAmountInfo = Utils.findRequiredViewAsType(source, R.id.text_amount_info, "field 'textAmountInfo'", TextView.class);
    target.textCalories = Utils.findRequiredViewAsType(source, R.id.text_calories, "field 'textCalories'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'", TextView.class);
    target.rulerview = Utils.findRequiredViewAsType(source, R.id.rulerview, "field 'rulerview'", ScaleRulerView.class);
    target.galleryUnit = Utils.findRequiredViewAsType(source, R.id.gallery_unit, "field 'galleryUnit'", Gallery.class);
    target.textAdd = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'textAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietRecordView target = this.target;
    // A second unbind throws, because clearing target on the first call marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null, so DietRecordView code that reads them afterwards gets null.
    target.groupDinnerTimes = null;
    target.radioButtonBreakfast = null;
    target.radioButtonLunch = null;
    target.radioButtonSupper = null;
    target.radioButtonExtraMeal = null;
    target.imgFood = null;
    target.textFoodName = null;
    target.textAmountInfo = null;
    target.textCalories = null;
    target.textAmount = null;
    target.textUnit = null;
    target.rulerview = null;
    target.galleryUnit = null;
    target.textAdd = null;
  }
}
