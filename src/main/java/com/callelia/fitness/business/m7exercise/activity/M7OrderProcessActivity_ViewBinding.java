/*
 * Binds M7OrderProcessActivity's remark text view and wires its back, refresh and contact views to
 * the activity's single onClick. Each of the three goes through a debouncing listener that drops
 * rapid repeat clicks. The one-argument constructor binds against the window's decor view, so the
 * layout must be set first. unbind clears the field and the three listeners, and a second call
 * throws because target is already null.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7OrderProcessActivity_ViewBinding implements Unbinder {
    private M7OrderProcessActivity target;

    /**
     * Held only so unbind can remove their listeners; none of them is written into the activity.
     */
    private View tit, refreshTextviewView, contactView;

    @UiThread
    public M7OrderProcessActivity_ViewBinding(M7OrderProcessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public M7OrderProcessActivity_ViewBinding(final M7OrderProcessActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or is not a TextView, so a layout change shows up here at
        // bind time.
        target.remarkTextView = Utils.findRequiredViewAsType(source, R.id.order_process_remark_textview, "field 'remarkTextView'", TextView.class);

        tit = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
        tit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        refreshTextviewView = Utils.findRequiredView(source, R.id.order_process_refresh_textview, "method 'onClick'");
        refreshTextviewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        contactView = Utils.findRequiredView(source, R.id.order_process_contact, "method 'onClick'");
        contactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        M7OrderProcessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so a repeated unbind stops at the check above and throws instead of
        // touching nulled views.
        this.target = null;

        target.remarkTextView = null;

        tit.setOnClickListener(null);
        tit = null;

        refreshTextviewView.setOnClickListener(null);
        refreshTextviewView = null;

        contactView.setOnClickListener(null);
        contactView = null;
    }
}
