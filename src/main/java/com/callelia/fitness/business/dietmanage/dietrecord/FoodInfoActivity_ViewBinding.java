/*
 * Looks up the four views of FoodInfoActivity by id, assigns them to its fields, and clears them
 * again on unbind.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FoodInfoActivity_ViewBinding implements Unbinder {
  private FoodInfoActivity target;

  @UiThread
  public FoodInfoActivity_ViewBinding(FoodInfoActivity target) {
    // Uses the window's decor view as root, so ids anywhere in the content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodInfoActivity_ViewBinding(FoodInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.mFoofNameTv = Utils.findRequiredViewAsType(source, R.id.act_courseInfo_name_tv, "field 'mFoofNameTv'", TextView.class);
    target.mCourseCalTv = Utils.findRequiredViewAsType(source, R.id.act_courseInfo_cal_tv, "field 'mCourseCalTv'", TextView.class);
    target.nutrientLayout = Utils.findRequiredViewAsType(source, R.id.act_courseInfo_food_layout, "field 'nutrientLayout'", LinearLayout.class);
    target.textAdd = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'textAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodInfoActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoofNameTv = null;
    target.mCourseCalTv = null;
    target.nutrientLayout = null;
    target.textAdd = null;
  }
}
