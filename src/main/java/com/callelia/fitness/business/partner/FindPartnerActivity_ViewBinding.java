/*
 * Butterknife binding that fills FindPartnerActivity's six @BindView fields from the activity's
 * view tree and clears them on unbind. The one-argument constructor searches from the window's
 * decor view. Each view is looked up with Utils.findRequiredViewAsType, which is given the field
 * name for its error message and the expected view class.
 */
package com.callelia.fitness.business.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FindPartnerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null.
     */
    private FindPartnerActivity target;

    @UiThread
    public FindPartnerActivity_ViewBinding(FindPartnerActivity target) {
        // Searching from the decor view finds ids anywhere in the activity's window, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPartnerActivity_ViewBinding(FindPartnerActivity target, View source) {
        this.target = target;

        target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
        target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
        target.bodyText = Utils.findRequiredViewAsType(source, R.id.body_text, "field 'bodyText'", TextView.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.body_layout, "field 'bodyLayout'", LinearLayout.class);
        target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
        target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPartnerActivity target = this.target;
        // A second unbind call fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sexText = null;
        target.sexLayout = null;
        target.bodyText = null;
        target.bodyLayout = null;
        target.cityText = null;
        target.cityLayout = null;
    }
}
