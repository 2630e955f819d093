/*
 * Binds the recipe holder's row layout, image and two text views by id and type from an inflated
 * row, and nulls them again on unbind. Its four assignments must match the four @BindView fields
 * declared on the holder.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ElectronicRecipeModel$MyVipServiceHolder_ViewBinding implements Unbinder {
  private ElectronicRecipeModel.MyVipServiceHolder target;

  @UiThread
  public ElectronicRecipeModel$MyVipServiceHolder_ViewBinding(
      ElectronicRecipeModel.MyVipServiceHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type, so a layout change that drops or retypes one of these views fails at bind
    // time.
    target.electronic_recipe_layout = Utils.findRequiredViewAsType(source, R.id.electronic_recipe_layout, "field 'electronic_recipe_layout'", RelativeLayout.class);
    target.electronic_recipe_iv = Utils.findRequiredViewAsType(source, R.id.electronic_recipe_iv, "field 'electronic_recipe_iv'", ImageView.class);
    target.electronic_recipe_name_tv = Utils.findRequiredViewAsType(source, R.id.electronic_recipe_name_tv, "field 'electronic_recipe_name_tv'", TextView.class);
    target.electronic_recipe_date_tv = Utils.findRequiredViewAsType(source, R.id.electronic_recipe_date_tv, "field 'electronic_recipe_date_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicRecipeModel.MyVipServiceHolder target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.electronic_recipe_layout = null;
    target.electronic_recipe_iv = null;
    target.electronic_recipe_name_tv = null;
    target.electronic_recipe_date_tv = null;
  }
}
