/*
 * Connects LessonInfoDialog's annotated view fields to the views of its layout, and clears them
 * again. The one-argument constructor looks the views up in the dialog window's decor view, which
 * is the root ButterKnife.bind(dialog) uses. The two-argument form takes any root view. unbind
 * drops the fields so the dialog no longer holds its views, and it can run only once per binding.
 */
package com.callelia.fitness.business.training.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class LessonInfoDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LessonInfoDialog target;

    @UiThread
    public LessonInfoDialog_ViewBinding(LessonInfoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LessonInfoDialog_ViewBinding(LessonInfoDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the root or the view is not of the given
        // class. The quoted field name appears in that error message, so a layout change fails at
        // construction rather than as a later null field.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
        target.textPartsTitle = Utils.findRequiredViewAsType(source, R.id.text_parts_title, "field 'textPartsTitle'", TextView.class);
        target.textParts = Utils.findRequiredViewAsType(source, R.id.text_parts, "field 'textParts'", TextView.class);
        target.textDataTitle = Utils.findRequiredViewAsType(source, R.id.text_data_title, "field 'textDataTitle'", TextView.class);
        target.textSectionNum = Utils.findRequiredViewAsType(source, R.id.text_section_num, "field 'textSectionNum'", TextView.class);
        target.textTotalTime = Utils.findRequiredViewAsType(source, R.id.text_total_time, "field 'textTotalTime'", TextView.class);
        target.textTotalKcal = Utils.findRequiredViewAsType(source, R.id.text_total_kcal, "field 'textTotalKcal'", TextView.class);
        target.textAnnouncements = Utils.findRequiredViewAsType(source, R.id.text_announcements, "field 'textAnnouncements'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonInfoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind throw instead of touching the dialog
        // again.
        this.target = null;

        target.textTitle = null;
        target.textDesc = null;
        target.textPartsTitle = null;
        target.textParts = null;
        target.textDataTitle = null;
        target.textSectionNum = null;
        target.textTotalTime = null;
        target.textTotalKcal = null;
        target.textAnnouncements = null;
        target.btnClose = null;
    }
}
