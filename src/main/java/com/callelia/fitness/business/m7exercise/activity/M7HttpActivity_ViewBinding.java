/*
 * Binds M7HttpActivity's title text, record list and empty-data layout to views found in a source
 * hierarchy, and sends clicks on the title-left view to the activity's onClick. Each lookup
 * throws, naming the field, if the view is missing or has the wrong type. unbind undoes the
 * binding once, and a second call throws.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7HttpActivity_ViewBinding implements Unbinder {
    private M7HttpActivity target;

    private View len;

    @UiThread
    public M7HttpActivity_ViewBinding(M7HttpActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public M7HttpActivity_ViewBinding(final M7HttpActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.http_record_list, "field 'recyclerView'", RecyclerView.class);
        target.emptyDataLayout = Utils.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'emptyDataLayout'", RelativeLayout.class);

        // Kept in a field so unbind can detach the listener.
        len = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
        len.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        M7HttpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.titleText = null;
        target.recyclerView = null;
        target.emptyDataLayout = null;

        len.setOnClickListener(null);
        len = null;
    }
}
