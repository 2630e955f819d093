/*
 * Connects a PartnerHeroesHolder to its leaderboard row layout. The constructor finds the rank and
 * calorie texts plus both partners' avatar and name views by id, and assigns them to the holder.
 * unbind sets all six fields and the holder reference to null. A second unbind throws
 * IllegalStateException instead of clearing again.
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

public class PartnerHeroesHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how the guard in unbind detects a repeat call.
     */
    private PartnerHeroesHolder target;

    @UiThread
    public PartnerHeroesHolder_ViewBinding(PartnerHeroesHolder target, View source) {
        this.target = target;

        // Any id missing from the source view, or bound to a view of the wrong type, throws at
        // once, with the quoted field name in the message.
        target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
        target.consumeText = Utils.findRequiredViewAsType(source, R.id.consume_text, "field 'consumeText'", TextView.class);
        target.firstIconImg = Utils.findRequiredViewAsType(source, R.id.first_icon_img, "field 'firstIconImg'", ImageView.class);
        target.firstNameText = Utils.findRequiredViewAsType(source, R.id.first_name_text, "field 'firstNameText'", TextView.class);
        // The second partner's views are required too, so the layout must contain both avatar and
        // name pairs.
        target.secondIconImg = Utils.findRequiredViewAsType(source, R.id.second_icon_img, "field 'secondIconImg'", ImageView.class);
        target.secondNameText = Utils.findRequiredViewAsType(source, R.id.second_name_text, "field 'secondNameText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerHeroesHolder target = this.target;
        // Guards against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound view so the row layout can be freed while the holder object stays
        // reachable.
        target.rankText = null;
        target.consumeText = null;
        target.firstIconImg = null;
        target.firstNameText = null;
        target.secondIconImg = null;
        target.secondNameText = null;
    }
}
