/*
 * Binds the milestone dialog's fields to views found by id and routes clicks on the close view to
 * the dialog's onClick. The close view is kept both on the dialog and in btnCloseView, so unbind
 * can still clear its listener after nulling the dialog's fields. Lookups throw when an id is
 * missing or a view has the wrong class, and unbind throws on a second call.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7MilestoneDialog_ViewBinding implements Unbinder {
    private M7MilestoneDialog target;

    private View btnCloseView;

    @UiThread
    public M7MilestoneDialog_ViewBinding(M7MilestoneDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public M7MilestoneDialog_ViewBinding(final M7MilestoneDialog target, View source) {
        this.target = target;

        target.exerciseNameText = Utils.findRequiredViewAsType(source, R.id.m7_milestone_exercise_name, "field 'exerciseNameText'", TextView.class);
        target.prizeText = Utils.findRequiredViewAsType(source, R.id.m7_milestone_prize_text, "field 'prizeText'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.m7_milestone_next_m7, "field 'nextBtn'", Button.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.m7_milestone_title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.m7_milestone_desc, "field 'desc'", TextView.class);
        target.bonusText = Utils.findRequiredViewAsType(source, R.id.m7_milestone_bonus_text, "field 'bonusText'", TextView.class);
        // The description names both the field and the method, so the exception for a missing view
        // lists every binding that needed it.
        View view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        target.btnClose = view;
        btnCloseView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        M7MilestoneDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exerciseNameText = null;
        target.prizeText = null;
        target.nextBtn = null;
        target.title = null;
        target.desc = null;
        target.bonusText = null;
        target.btnClose = null;

        // This goes through the kept view because target.btnClose was nulled just above.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
