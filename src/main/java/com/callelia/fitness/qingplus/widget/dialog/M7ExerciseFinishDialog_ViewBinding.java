/*
 * Connects the finish dialog's annotated fields to views found by id, and later clears them. The
 * one-argument constructor searches the dialog window's decor view. Each lookup throws if its id
 * is missing, and the typed lookups also throw if the view has a different class. unbind drops the
 * dialog reference first, so a second call throws IllegalStateException.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7ExerciseFinishDialog_ViewBinding implements Unbinder {
    private M7ExerciseFinishDialog target;

    @UiThread
    public M7ExerciseFinishDialog_ViewBinding(M7ExerciseFinishDialog target) {
        // Searching the decor view needs the content view set first, which the dialog's
        // constructor does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public M7ExerciseFinishDialog_ViewBinding(M7ExerciseFinishDialog target, View source) {
        this.target = target;

        target.dismissBtn = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_dismiss_btn, "field 'dismissBtn'", ImageButton.class);
        target.scheduleText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_schedule_text, "field 'scheduleText'", TextView.class);
        target.caloriesText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_calories_text, "field 'caloriesText'", TextView.class);
        target.rewardButton = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_button, "field 'rewardButton'", ImageButton.class);
        target.layoutContet = Utils.findRequiredView(source, R.id.layout_contet, "field 'layoutContet'");
    }

    @Override
    @CallSuper
    public void unbind() {
        M7ExerciseFinishDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissBtn = null;
        target.scheduleText = null;
        target.caloriesText = null;
        target.rewardButton = null;
        target.layoutContet = null;
    }
}
