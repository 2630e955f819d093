/*
 * Binds the money dialog's fields to views found by id and sends clicks on the dismiss button to
 * the dialog's onClick. That button is first found as a plain View, kept in dismissButtonView for
 * unbind, then cast to ImageButton for the field. Each lookup throws when its id is missing or the
 * view's class doesn't match. unbind clears every field and removes the dismiss listener, and it
 * throws if called twice.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7MoneyAndShareDialog_ViewBinding implements Unbinder {
    private M7MoneyAndShareDialog target;

    private View dismissButtonView;

    @UiThread
    public M7MoneyAndShareDialog_ViewBinding(M7MoneyAndShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public M7MoneyAndShareDialog_ViewBinding(final M7MoneyAndShareDialog target, View source) {
        this.target = target;


        View view = Utils.findRequiredView(source, R.id.m7_exercise_reward_dismiss_btn, "field 'dismissButton' and method 'onClick'");
        // castView throws, naming the field, if the view found for this id is not an ImageButton.
        target.dismissButton = Utils.castView(view, R.id.m7_exercise_reward_dismiss_btn, "field 'dismissButton'", ImageButton.class);
        dismissButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_money_text, "field 'moneyText'", TextView.class);
        target.shareButton = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_done_share_button, "field 'shareButton'", TextView.class);
        target.rewardMontyRl = Utils.findRequiredViewAsType(source, R.id.rl_redbag_nomal_reward, "field 'rewardMontyRl'", RelativeLayout.class);
        target.extraMoneyText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_monty_bottom, "field 'extraMoneyText'", TextView.class);
        target.fl_m7_reward_center_content = Utils.findRequiredView(source, R.id.fl_m7_reward_center_content, "field 'fl_m7_reward_center_content'");
    }

    @Override
    @CallSuper
    public void unbind() {
        M7MoneyAndShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissButton = null;
        target.moneyText = null;
        target.shareButton = null;
        target.rewardMontyRl = null;
        target.extraMoneyText = null;
        target.fl_m7_reward_center_content = null;

        // The listener is removed through the kept view because the dialog's dismissButton field
        // was nulled just above.
        dismissButtonView.setOnClickListener(null);
        dismissButtonView = null;
    }
}
