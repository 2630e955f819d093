/*
 * Binds the bonus row holder's three text views from an inflated row view, then releases them on
 * unbind. The constructor looks up and casts each view by id. unbind drops its own holder
 * reference before clearing the fields, so the holder can be unbound once only.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7BonusDetailFragment$BonusDetailItemHolder_ViewBinding implements Unbinder {
    private M7BonusDetailFragment.BonusDetailItemHolder target;

    @UiThread
    public M7BonusDetailFragment$BonusDetailItemHolder_ViewBinding(M7BonusDetailFragment.BonusDetailItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not a TextView, so a
        // row layout without these ids fails when the holder is created.
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.m7_bonus_detail_name_textview, "field 'mNameTextView'", TextView.class);
        target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.m7_bonus_detail_date_textview, "field 'mDateTextView'", TextView.class);
        target.mAmountTextview = Utils.findRequiredViewAsType(source, R.id.m7_bonus_detail_amount_textview, "field 'mAmountTextview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        M7BonusDetailFragment.BonusDetailItemHolder target = this.target;
        // Clearing this.target before the fields makes any second unbind hit this check and throw,
        // rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTextView = null;
        target.mDateTextView = null;
        target.mAmountTextview = null;
    }
}
