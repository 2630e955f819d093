/*
 * Sends clicks on the back and bind buttons of M7BindWeChatActivity to its onClick. Both views are
 * kept in fields so that unbind can remove their listeners; the activity receives no view fields.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7BindWeChatActivity_ViewBinding implements Unbinder {
    private M7BindWeChatActivity target;

    private View view2131298536;
    private View view2131298537;

    @UiThread
    public M7BindWeChatActivity_ViewBinding(M7BindWeChatActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public M7BindWeChatActivity_ViewBinding(final M7BindWeChatActivity target, View source) {
        this.target = target;

        View view;
        // Both ids are required, and a layout missing either one throws here with the method name
        // in the message.
        view = Utils.findRequiredView(source, R.id.m7_wechat_bind_back_button, "method 'onClick'");
        view2131298536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m7_wechat_bind_button, "method 'onClick'");
        view2131298537 = view;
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
        M7BindWeChatActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131298536.setOnClickListener(null);
        view2131298536 = null;
        view2131298537.setOnClickListener(null);
        view2131298537 = null;
    }
}
