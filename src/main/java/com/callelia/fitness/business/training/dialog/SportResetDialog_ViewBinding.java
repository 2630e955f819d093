/*
 * Fills and clears SportResetDialog's annotated view fields. The dialog binds with its inflated
 * content view as the root, which selects the two-argument constructor; the one-argument form
 * searches the window's decor view.
 */
package com.callelia.fitness.business.training.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.CircleProgressBar;

public class SportResetDialog_ViewBinding implements Unbinder {
    private SportResetDialog target;

    @UiThread
    public SportResetDialog_ViewBinding(SportResetDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SportResetDialog_ViewBinding(SportResetDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, naming the field
        // in the message. progressbar must be a CircleProgressBar.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
        target.kcalText = Utils.findRequiredViewAsType(source, R.id.kcal_text, "field 'kcalText'", TextView.class);
        target.kcalLikeText = Utils.findRequiredViewAsType(source, R.id.kcal_like_text, "field 'kcalLikeText'", TextView.class);
        target.nextNameText = Utils.findRequiredViewAsType(source, R.id.next_name_text, "field 'nextNameText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportResetDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind throw. After unbind the dialog's
        // progressbar is null, which startProgressWithAnimation checks for.
        this.target = null;

        target.progressbar = null;
        target.progressText = null;
        target.kcalText = null;
        target.kcalLikeText = null;
        target.nextNameText = null;
    }
}
