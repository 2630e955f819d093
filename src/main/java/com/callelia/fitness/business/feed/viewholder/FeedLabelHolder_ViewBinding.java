/*
 * Fills the five view fields of FeedLabelHolder from a source view by id, and nulls them in
 * unbind. spaceView is a plain View field, so findRequiredView needs no type check, while the
 * others are checked against their class. Any missing id makes the constructor throw, and a second
 * unbind throws as well.
 */
package com.callelia.fitness.business.feed.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FeedLabelHolder_ViewBinding implements Unbinder
{
    /**
     * Nulled by unbind, which marks the bindings as cleared.
     */
    private FeedLabelHolder target;

    @UiThread
    public FeedLabelHolder_ViewBinding(FeedLabelHolder target, View source)
    {
        this.target = target;

        target.labelTypeNameText = Utils.findRequiredViewAsType(source, R.id.label_type_name, "field 'labelTypeNameText'", TextView.class);
        target.spaceView = Utils.findRequiredView(source, R.id.label_type_space_view, "field 'spaceView'");
        target.labelNameText = Utils.findRequiredViewAsType(source, R.id.label_name_text, "field 'labelNameText'", TextView.class);
        target.labelTypeLayout = Utils.findRequiredViewAsType(source, R.id.label_type_layout, "field 'labelTypeLayout'", RelativeLayout.class);
        target.labelNameLayout = Utils.findRequiredViewAsType(source, R.id.label_name_layout, "field 'labelNameLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FeedLabelHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call fails at the check above.
        this.target = null;

        target.labelTypeNameText = null;
        target.spaceView = null;
        target.labelNameText = null;
        target.labelTypeLayout = null;
        target.labelNameLayout = null;
    }
}
