/*
 * Connects a PartnerFindHolder to its row layout. The constructor finds each of the five views by
 * id inside the given source view and stores it in the matching holder field. unbind clears those
 * fields and the reference to the holder. A binder can be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PartnerFindHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binder as spent.
     */
    private PartnerFindHolder target;

    @UiThread
    public PartnerFindHolder_ViewBinding(PartnerFindHolder target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the id is missing or the view has a different type;
        // the quoted field name shows up in that error.
        target.usericonImg = Utils.findRequiredViewAsType(source, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
        target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
        target.ageAndWeightText = Utils.findRequiredViewAsType(source, R.id.age_and_weight_text, "field 'ageAndWeightText'", TextView.class);
        target.bodyTypeText = Utils.findRequiredViewAsType(source, R.id.body_type_text, "field 'bodyTypeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerFindHolder target = this.target;
        // This guard makes a second unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even a partly finished unbind
        // leaves this binder spent.
        this.target = null;

        // Nulling the fields lets the row's views be freed even while the holder object is still
        // reachable.
        target.usericonImg = null;
        target.usernameText = null;
        target.cityText = null;
        target.ageAndWeightText = null;
        target.bodyTypeText = null;
    }
}
