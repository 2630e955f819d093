/*
 * Connects M7BindPhoneActivity to its layout. The constructor finds the two edit texts and two
 * buttons by id, stores them in the activity's fields, and sends clicks on the code, next and back
 * buttons to the activity's onClick. The clickable views are kept in view2131298470,
 * view2131298466 and view2131298467 so that unbind can detach their listeners. unbind also clears
 * the activity's view fields, and it may be called only once.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7BindPhoneActivity_ViewBinding implements Unbinder {
    private M7BindPhoneActivity target;

    private View view2131298470;
    private View view2131298466;
    private View view2131298467;

    @UiThread
    public M7BindPhoneActivity_ViewBinding(M7BindPhoneActivity target) {
        // The window's decor view is used as the root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public M7BindPhoneActivity_ViewBinding(final M7BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // When an id is missing from the layout, the lookup throws an exception naming the field
        // instead of leaving the field null.
        target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.m7_bind_phone_mobile_edittext, "field 'mMobileEditText'", EditText.class);
        target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.m7_bind_phone_code_edittext, "field 'mCodeEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.m7_bind_phone_code_button, "field 'mCodeButton' and method 'onClick'");
        target.mCodeButton = Utils.castView(view, R.id.m7_bind_phone_code_button, "field 'mCodeButton'", Button.class);
        view2131298467 = view;
        // The debouncing listener drops a click that arrives before its posted reset has run, so a
        // quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m7_bind_phone_next_button, "field 'mNextButton' and method 'onClick'");
        target.mNextButton = Utils.castView(view, R.id.m7_bind_phone_next_button, "field 'mNextButton'", Button.class);
        view2131298470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is bound only for clicks, so the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.m7_bind_phone_back_button, "method 'onClick'");
        view2131298466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        M7BindPhoneActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing these fields lets activity callbacks that fire later, such as the countdown,
        // see that the views are gone.
        target.mMobileEditText = null;
        target.mCodeEditText = null;
        target.mCodeButton = null;
        target.mNextButton = null;

        view2131298466.setOnClickListener(null);
        view2131298466 = null;
        view2131298467.setOnClickListener(null);
        view2131298467 = null;
        view2131298470.setOnClickListener(null);
        view2131298470 = null;
    }
}
