/*
 * ButterKnife view binding for QMallUpdateUserInfoActivity. The constructor looks up each bound
 * view by id in the source view and assigns it to the matching activity field, cast to the field's
 * type. It also routes clicks on the district row to the activity's onClick through a debouncing
 * listener. unbind clears every field and detaches that listener, and it may be called only once.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class QMallUpdateUserInfoActivity_ViewBinding implements Unbinder {
    private QMallUpdateUserInfoActivity target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View districtLayoutView;

    @UiThread
    public QMallUpdateUserInfoActivity_ViewBinding(QMallUpdateUserInfoActivity target) {
        // Uses the window's decor view as the root to search for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QMallUpdateUserInfoActivity_ViewBinding(final QMallUpdateUserInfoActivity target, View source) {
        this.target = target;

        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.user_update_name_et, "field 'mNameEt'", EditText.class);
        target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.user_update_name_layout, "field 'mNameLayout'", LinearLayout.class);
        target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.user_update_address_layout, "field 'mAddressLayout'", LinearLayout.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_update_phone_et, "field 'mPhoneEt'", EditText.class);
        target.mQqEt = Utils.findRequiredViewAsType(source, R.id.user_update_qq_et, "field 'mQqEt'", EditText.class);
        target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.user_update_address_et, "field 'mAddressEt'", EditText.class);
        target.mDistrictTv = Utils.findRequiredViewAsType(source, R.id.user_district_tv, "field 'mDistrictTv'", TextView.class);
        View view;
        // Throws when the id is missing from the layout; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.user_district_layout, "field 'mDistrictLayout' and method 'onClick'");
        target.mDistrictLayout = Utils.castView(view, R.id.user_district_layout, "field 'mDistrictLayout'", LinearLayout.class);
        districtLayoutView = view;
        // The debouncing wrapper drops clicks that arrive too quickly after a previous one before
        // forwarding to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mQQLayout = Utils.findRequiredViewAsType(source, R.id.user_update_qq_layout, "field 'mQQLayout'", LinearLayout.class);
        target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.user_update_sure_button, "field 'mSureBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QMallUpdateUserInfoActivity target = this.target;
        // A nulled target means unbind already ran, so a second call fails fast instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameEt = null;
        target.mNameLayout = null;
        target.mAddressLayout = null;
        target.mPhoneEt = null;
        target.mQqEt = null;
        target.mAddressEt = null;
        target.mDistrictTv = null;
        target.mDistrictLayout = null;
        target.mQQLayout = null;
        target.mSureBtn = null;

        // Removes the listener so the view no longer holds a reference back to the activity.
        districtLayoutView.setOnClickListener(null);
        districtLayoutView = null;
    }
}
