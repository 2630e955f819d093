/*
 * Links the five view fields of a menu row holder to child views of its row and clears them again.
 * The constructor looks each view up by id and expected type through ButterKnife's Utils, which
 * throws an exception naming the field if a view is missing or has a different type. unbind
 * releases the views, and a binding can be cleared only once.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DietPlanMenuModel$DietPlanMenuHolder$ItemViewHolder_ViewBinding implements Unbinder {

    private DietPlanMenuModel.DietPlanMenuHolder.ItemViewHolder target;

    @UiThread
    public DietPlanMenuModel$DietPlanMenuHolder$ItemViewHolder_ViewBinding(
            DietPlanMenuModel.DietPlanMenuHolder.ItemViewHolder target, View source) {
        this.target = target;

        // The quoted field name is the text used in the exception when the row layout lacks this
        // id.
        target.imIemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'imIemLayout'", RelativeLayout.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'mImage'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.menu_name_textview, "field 'mNameTv'", TextView.class);
        target.textMenu = Utils.findRequiredViewAsType(source, R.id.text_menu, "field 'textMenu'", TextView.class);
        target.mCalsTv = Utils.findRequiredViewAsType(source, R.id.menu_cals_textview, "field 'mCalsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DietPlanMenuModel.DietPlanMenuHolder.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind hits the null check above and throws instead
        // of clearing twice.
        this.target = null;

        target.imIemLayout = null;
        target.mImage = null;
        target.mNameTv = null;
        target.textMenu = null;
        target.mCalsTv = null;
    }
}
