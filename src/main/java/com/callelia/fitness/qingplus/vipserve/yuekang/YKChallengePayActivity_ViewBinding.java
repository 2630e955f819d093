/*
 * Binds the activity's nine views by id from a source view and connects three of them to the
 * activity's onClick through debouncing listeners. The one-argument constructor uses the window's
 * decor view as that source. unbind reverses the work: it nulls the view fields on the activity
 * and removes the three listeners. Because target is cleared first, a second unbind call throws
 * IllegalStateException.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YKChallengePayActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private YKChallengePayActivity target;

    /**
     * Views that hold click listeners, kept so that unbind can detach them.
     */
    private View view2131300932;
    private View view2131300940;
    private View view2131300938;

    @UiThread
    public YKChallengePayActivity_ViewBinding(YKChallengePayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YKChallengePayActivity_ViewBinding(final YKChallengePayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has a different type, so
        // the layout must contain every one of these ids with the matching view class.
        target.yk_challenge_pay_item_icon_iv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_item_icon_iv, "field 'yk_challenge_pay_item_icon_iv'", ImageView.class);
        target.yk_challenge_pay_item_name_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_item_name_tv, "field 'yk_challenge_pay_item_name_tv'", TextView.class);
        target.yk_challenge_pay_item_price_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_item_price_tv, "field 'yk_challenge_pay_item_price_tv'", TextView.class);
        target.yk_challenge_pay_phone_et = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_phone_et, "field 'yk_challenge_pay_phone_et'", EditText.class);
        target.yk_challenge_pay_wexin_et = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_wexin_et, "field 'yk_challenge_pay_wexin_et'", EditText.class);
        target.yk_challenge_pay_checkbox_accept = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_checkbox_accept, "field 'yk_challenge_pay_checkbox_accept'", CheckBox.class);
        // Each click target is first found as a plain View, then cast to set the field, and kept
        // in its own view field for unbind.
        view = Utils.findRequiredView(source, R.id.yk_challenge_pay_checkbox_accept_tv, "field 'yk_challenge_pay_checkbox_accept_tv' and method 'onClick'");
        target.yk_challenge_pay_checkbox_accept_tv = Utils.castView(view, R.id.yk_challenge_pay_checkbox_accept_tv, "field 'yk_challenge_pay_checkbox_accept_tv'", TextView.class);
        view2131300932 = view;
        // DebouncingOnClickListener drops clicks that arrive too close together and forwards the
        // rest to onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_challenge_pay_rule_tv, "field 'yk_challenge_pay_rule_tv' and method 'onClick'");
        target.yk_challenge_pay_rule_tv = Utils.castView(view, R.id.yk_challenge_pay_rule_tv, "field 'yk_challenge_pay_rule_tv'", TextView.class);
        view2131300940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_challenge_pay_join_btn, "field 'yk_challenge_pay_join_btn' and method 'onClick'");
        target.yk_challenge_pay_join_btn = Utils.castView(view, R.id.yk_challenge_pay_join_btn, "field 'yk_challenge_pay_join_btn'", Button.class);
        view2131300938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the fields only after the target check and the clearing of target, so a failed second
     * call changes nothing. The listeners are removed last, through the stored views.
     */
    @Override
    @CallSuper
    public void unbind() {
        YKChallengePayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yk_challenge_pay_item_icon_iv = null;
        target.yk_challenge_pay_item_name_tv = null;
        target.yk_challenge_pay_item_price_tv = null;
        target.yk_challenge_pay_phone_et = null;
        target.yk_challenge_pay_wexin_et = null;
        target.yk_challenge_pay_checkbox_accept = null;
        target.yk_challenge_pay_checkbox_accept_tv = null;
        target.yk_challenge_pay_rule_tv = null;
        target.yk_challenge_pay_join_btn = null;

        view2131300932.setOnClickListener(null);
        view2131300932 = null;
        view2131300940.setOnClickListener(null);
        view2131300940 = null;
        view2131300938.setOnClickListener(null);
        view2131300938 = null;
    }
}
