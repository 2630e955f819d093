/*
 * Connects the food record holder's five view fields to views in the inflated row by id and clears
 * them on unbind. The constructor must run before the holder's fields are read, and unbind may be
 * called only once.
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

public class FoodAddedRecordModel$ViewHolder_ViewBinding implements Unbinder {

    private FoodAddedRecordModel.ViewHolder target;

    @UiThread
    public FoodAddedRecordModel$ViewHolder_ViewBinding(FoodAddedRecordModel.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so a layout
        // without all five views fails as soon as the binding is built.
        target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
        target.textMenu = Utils.findRequiredViewAsType(source, R.id.text_menu, "field 'textMenu'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textCal = Utils.findRequiredViewAsType(source, R.id.text_cal, "field 'textCal'", TextView.class);
        target.imageViewDelete = Utils.findRequiredViewAsType(source, R.id.image_delete_record, "field 'imageViewDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodAddedRecordModel.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so a second unbind hits the check above.
        this.target = null;

        target.imgFood = null;
        target.textMenu = null;
        target.textName = null;
        target.textCal = null;
        target.imageViewDelete = null;
    }
}
