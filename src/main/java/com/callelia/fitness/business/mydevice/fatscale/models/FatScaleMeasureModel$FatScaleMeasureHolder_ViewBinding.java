/*
 * Attaches the views of one inflated measurement layout to the twelve view fields of a
 * FatScaleMeasureHolder, and later detaches them. The constructor looks up each view once by its
 * resource ID in the given source view, casts it to the field's type and stores it. unbind then
 * nulls the same fields, so the holder drops its references to the layout. The constructor must
 * run before the holder's fields are read, and unbind can succeed only once per instance.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;

public class FatScaleMeasureModel$FatScaleMeasureHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled. The constructor sets it and unbind resets it to null, and that null
     * also marks that the bindings were already cleared.
     */
    private FatScaleMeasureModel.FatScaleMeasureHolder target;

    @UiThread
    public FatScaleMeasureModel$FatScaleMeasureHolder_ViewBinding(FatScaleMeasureModel.FatScaleMeasureHolder target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from source or the view is not of the expected
        // class. A layout missing any of these twelve views therefore fails here at binding time
        // rather than on first use, and the quoted text names the field in the error.
        target.fatscale_measure_history_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_measure_history_tv, "field 'fatscale_measure_history_tv'", TextView.class);
        target.fatscale_current_bmi_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bmi_tv, "field 'fatscale_current_bmi_tv'", TextView.class);
        target.fatscale_current_bmi_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bmi_layout, "field 'fatscale_current_bmi_layout'", LinearLayout.class);
        target.fatscale_current_bmi_bodytype_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bmi_bodytype_btn, "field 'fatscale_current_bmi_bodytype_btn'", Button.class);
        target.fatscale_bmi_progress_bg = Utils.findRequiredViewAsType(source, R.id.fatscale_bmi_progress_bg, "field 'fatscale_bmi_progress_bg'", Button.class);
        target.fatscale_bmi_progress_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_bmi_progress_btn, "field 'fatscale_bmi_progress_btn'", Button.class);
        // The six data rows are bound as the custom FatScaleSingleDataLayout type, so the layout
        // must declare those views with that class for the cast to succeed.
        target.fatscale_fat_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_fat_data_layout, "field 'fatscale_fat_data_layout'", FatScaleSingleDataLayout.class);
        target.fatscale_muscle_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_muscle_data_layout, "field 'fatscale_muscle_data_layout'", FatScaleSingleDataLayout.class);
        target.fatscale_water_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_water_data_layout, "field 'fatscale_water_data_layout'", FatScaleSingleDataLayout.class);
        target.fatscale_viscera_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_viscera_data_layout, "field 'fatscale_viscera_data_layout'", FatScaleSingleDataLayout.class);
        target.fatscale_bone_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_bone_data_layout, "field 'fatscale_bone_data_layout'", FatScaleSingleDataLayout.class);
        target.fatscale_bmr_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_bmr_data_layout, "field 'fatscale_bmr_data_layout'", FatScaleSingleDataLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FatScaleMeasureModel.FatScaleMeasureHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, in the same order.
        target.fatscale_measure_history_tv = null;
        target.fatscale_current_bmi_tv = null;
        target.fatscale_current_bmi_layout = null;
        target.fatscale_current_bmi_bodytype_btn = null;
        target.fatscale_bmi_progress_bg = null;
        target.fatscale_bmi_progress_btn = null;
        target.fatscale_fat_data_layout = null;
        target.fatscale_muscle_data_layout = null;
        target.fatscale_water_data_layout = null;
        target.fatscale_viscera_data_layout = null;
        target.fatscale_bone_data_layout = null;
        target.fatscale_bmr_data_layout = null;
    }
}
