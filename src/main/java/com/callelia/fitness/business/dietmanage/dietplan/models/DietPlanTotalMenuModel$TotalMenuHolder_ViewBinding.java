// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the six views of a TotalMenuHolder under the given row view and stores them on the
 * holder; unbind nulls them again and can run only once.
 */
public class DietPlanTotalMenuModel$TotalMenuHolder_ViewBinding implements Unbinder {
  private DietPlanTotalMenuModel.TotalMenuHolder target;

  @UiThread
  public DietPlanTotalMenuModel$TotalMenuHolder_ViewBinding(DietPlanTotalMenuModel.TotalMenuHolder target,
      View source) {
    // Keeps the holder so unbind can reach the same fields later.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, and the
    // message names the field, so a layout change that drops or retypes one of these ids fails
    // here at bind time.
    target.textMenu = Utils.findRequiredViewAsType(source, R.id.text_menu, "field 'textMenu'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'mImage'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.menu_name_textview, "field 'mNameTv'", TextView.class);
    target.mCalsTv = Utils.findRequiredViewAsType(source, R.id.menu_cals_textview, "field 'mCalsTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.chooseCheckBox = Utils.findRequiredViewAsType(source, R.id.choose_checkbox, "field 'chooseCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietPlanTotalMenuModel.TotalMenuHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a failure below leaves unbind marked as done.
    this.target = null;

    target.textMenu = null;
    target.mImage = null;
    target.mNameTv = null;
    target.mCalsTv = null;
    target.itemLayout = null;
    target.chooseCheckBox = null;
  }
}
