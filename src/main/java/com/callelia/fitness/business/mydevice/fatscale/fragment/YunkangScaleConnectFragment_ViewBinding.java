/*
 * Wires a YunkangScaleConnectFragment to its layout. The constructor looks up each view by id in
 * the given root view and stores it in the matching field of the fragment. It also attaches click
 * handlers to the retry, see and again buttons, and all three forward to the fragment's onClick.
 * unbind undoes this by nulling the fragment fields and detaching the three listeners. It works
 * once per binding, because a second call throws IllegalStateException, so the constructor must
 * run on the UI thread before unbind is called.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;

import jaygoo.widget.wlv.WaveLineView;

public class YunkangScaleConnectFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind runs, and unbind reads a null value here as proof that the bindings were
     * already cleared.
     */
    private YunkangScaleConnectFragment target;
    /**
     * The three clickable views are kept here, apart from the fragment fields, so that unbind can
     * remove their listeners; the again button has no fragment field, so this field is its only
     * reference.
     */
    private View retryButtonView;
    private View seeButtonView;
    private View againButtonView;

    @UiThread
    public YunkangScaleConnectFragment_ViewBinding(final YunkangScaleConnectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view is not of the given class; the quoted text names the field in that message.
        target.fatscale_connect_weight_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_weight_tv, "field 'fatscale_connect_weight_tv'", TextView.class);
        target.fatscale_current_bodytype_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bodytype_btn, "field 'fatscale_current_bodytype_btn'", Button.class);
        target.fatscale_connect_ing_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_ing_layout, "field 'fatscale_connect_ing_layout'", LinearLayout.class);
        target.fatscale_connect_waveLineView = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_waveLineView, "field 'fatscale_connect_waveLineView'", WaveLineView.class);
        target.fatscale_connect_info_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_info_tv, "field 'fatscale_connect_info_tv'", TextView.class);
        // For clickable views the lookup and the cast are split, so the untyped View can be stored
        // for unbind and also given a listener.
        view = Utils.findRequiredView(source, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn' and method 'onClick'");
        target.fatscale_connect_retry_btn = Utils.castView(view, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn'", TextView.class);
        retryButtonView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fatscale_connect_success_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_success_layout, "field 'fatscale_connect_success_layout'", LinearLayout.class);
        target.fatscale_connect_result_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_layout, "field 'fatscale_connect_result_layout'", LinearLayout.class);
        target.fatscale_connect_result_info_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_info_layout, "field 'fatscale_connect_result_info_layout'", LinearLayout.class);
        target.fatscale_connect_bmi_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_bmi_data_layout, "field 'fatscale_connect_bmi_data_layout'", FatScaleSingleDataLayout.class);
        target.fatscale_connect_fat_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_fat_data_layout, "field 'fatscale_connect_fat_data_layout'", FatScaleSingleDataLayout.class);
        target.fatscale_connect_muscle_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_muscle_data_layout, "field 'fatscale_connect_muscle_data_layout'", FatScaleSingleDataLayout.class);
        view = Utils.findRequiredView(source, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn' and method 'onClick'");
        target.fatscale_connect_see_btn = Utils.castView(view, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn'", TextView.class);
        seeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is bound only for its click handler, and no field on the fragment receives it.
        view = Utils.findRequiredView(source, R.id.fatscale_connect_again_btn, "method 'onClick'");
        againButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YunkangScaleConnectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before anything else, so any later unbind call fails at the check
        // above instead of touching the views again.
        this.target = null;

        // Nulling these fields leaves the fragment with no references to views that are being torn
        // down.
        target.fatscale_connect_weight_tv = null;
        target.fatscale_current_bodytype_btn = null;
        target.fatscale_connect_ing_layout = null;
        target.fatscale_connect_waveLineView = null;
        target.fatscale_connect_info_tv = null;
        target.fatscale_connect_retry_btn = null;
        target.fatscale_connect_success_layout = null;
        target.fatscale_connect_result_layout = null;
        target.fatscale_connect_result_info_layout = null;
        target.fatscale_connect_bmi_data_layout = null;
        target.fatscale_connect_fat_data_layout = null;
        target.fatscale_connect_muscle_data_layout = null;
        target.fatscale_connect_see_btn = null;

        // These three references are non-null here because the constructor assigns all of them
        // before it returns.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        seeButtonView.setOnClickListener(null);
        seeButtonView = null;
        againButtonView.setOnClickListener(null);
        againButtonView = null;
    }
}
