/*
 * Binds the result dialog's views and click handlers from an inflated layout, and releases them
 * again. The constructor looks up five views by id and assigns them to the dialog's fields. It
 * then attaches debounced click listeners to the close and detail buttons, and both forward to the
 * dialog's onClick. unbind clears the fields and detaches the listeners, and it may run only once.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YKChallengeResultDialog_ViewBinding implements Unbinder {
    private YKChallengeResultDialog target;

    /**
     * This is kept so unbind can detach the close button's listener.
     */
    private View view2131297352;
    /**
     * This is kept so unbind can detach the detail button's listener.
     */
    private View view2131297357;

    @UiThread
    public YKChallengeResultDialog_ViewBinding(final YKChallengeResultDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout and these fields must stay in step.
        target.dialog_yk_challenge_result_bg_iv = Utils.findRequiredViewAsType(source, R.id.dialog_yk_challenge_result_bg_iv, "field 'dialog_yk_challenge_result_bg_iv'", ImageView.class);
        target.dialog_yk_challenge_result_name_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yk_challenge_result_name_tv, "field 'dialog_yk_challenge_result_name_tv'", TextView.class);
        target.dialog_yk_challenge_result_status_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yk_challenge_result_status_tv, "field 'dialog_yk_challenge_result_status_tv'", TextView.class);
        target.dialog_yk_challenge_result_lackclocks_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yk_challenge_result_lackclocks_tv, "field 'dialog_yk_challenge_result_lackclocks_tv'", TextView.class);
        target.dialog_yk_challenge_result_btntip_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yk_challenge_result_btntip_tv, "field 'dialog_yk_challenge_result_btntip_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_yk_challenge_close_button, "method 'onClick'");
        view2131297352 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the first one, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_yk_challenge_result_see_detail_btn, "method 'onClick'");
        view2131297357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YKChallengeResultDialog target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialog_yk_challenge_result_bg_iv = null;
        target.dialog_yk_challenge_result_name_tv = null;
        target.dialog_yk_challenge_result_status_tv = null;
        target.dialog_yk_challenge_result_lackclocks_tv = null;
        target.dialog_yk_challenge_result_btntip_tv = null;

        // Removing the listeners drops the anonymous listeners' references to the dialog.
        view2131297352.setOnClickListener(null);
        view2131297352 = null;
        view2131297357.setOnClickListener(null);
        view2131297357 = null;
    }
}
