/*
 * Wires a PersonalPicsFragment to its layout. The constructor finds the list view and the
 * empty-state layout under source and stores them in the fragment, and unbind clears both fields
 * again. The constructor runs on the UI thread, and unbind works once per binding.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PersonalPicsFragment_ViewBinding implements Unbinder {
    private PersonalPicsFragment target;

    @UiThread
    public PersonalPicsFragment_ViewBinding(PersonalPicsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view found is not of the
        // requested class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalPicsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mEmptyLayout = null;
    }
}
