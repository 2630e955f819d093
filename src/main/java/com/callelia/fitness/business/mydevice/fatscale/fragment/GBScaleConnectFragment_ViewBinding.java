/*
 * Wires thirteen views of a GBScaleConnectFragment to its fields and sends clicks on the retry,
 * see and again views to its onClick. unbind undoes it all, but only once. Every lookup runs in
 * the given source root and throws, naming the field, if the id is absent or the view's class does
 * not fit. The layout and the fragment's field types must therefore agree. Retry and see are both
 * fields and click sources, while again only gets a listener. The three clicked views are kept in
 * fields so their listeners can be removed later.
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

public class GBScaleConnectFragment_ViewBinding implements Unbinder {
    private GBScaleConnectFragment target;

    /**
     * These hold the retry, see and again views in that order, kept only for unbind.
     */
    private View view2131297554;
    private View view2131297555;
    private View view2131297542;

    @UiThread
    public GBScaleConnectFragment_ViewBinding(final GBScaleConnectFragment target, View source) {
        this.target = target;

        View view;
        // The plain field lookups; each throws at bind time if its view is missing or mistyped.
        target.fatscale_connect_weight_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_weight_tv, "field 'fatscale_connect_weight_tv'", TextView.class);
        target.fatscale_current_bodytype_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bodytype_btn, "field 'fatscale_current_bodytype_btn'", Button.class);
        target.fatscale_connect_ing_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_ing_layout, "field 'fatscale_connect_ing_layout'", LinearLayout.class);
        // The layout must declare this id as a WaveLineView or a subclass of it.
        target.fatscale_connect_waveLineView = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_waveLineView, "field 'fatscale_connect_waveLineView'", WaveLineView.class);
        target.fatscale_connect_info_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_info_tv, "field 'fatscale_connect_info_tv'", TextView.class);
        // Found with findRequiredView and then cast, because the same view also gets a listener.
        // The description names both uses so an error says which binding failed.
        view = Utils.findRequiredView(source, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn' and method 'onClick'");
        // The declared type is TextView, so any TextView subclass in the layout, such as a Button,
        // passes the cast.
        target.fatscale_connect_retry_btn = Utils.castView(view, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn'", TextView.class);
        view2131297554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fatscale_connect_success_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_success_layout, "field 'fatscale_connect_success_layout'", LinearLayout.class);
        target.fatscale_connect_result_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_layout, "field 'fatscale_connect_result_layout'", LinearLayout.class);
        target.fatscale_connect_result_info_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_info_layout, "field 'fatscale_connect_result_info_layout'", LinearLayout.class);
        // The BMI, fat and muscle blocks must each be a FatScaleSingleDataLayout or subclass.
        target.fatscale_connect_bmi_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_bmi_data_layout, "field 'fatscale_connect_bmi_data_layout'", FatScaleSingleDataLayout.class);
        target.fatscale_connect_fat_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_fat_data_layout, "field 'fatscale_connect_fat_data_layout'", FatScaleSingleDataLayout.class);
        target.fatscale_connect_muscle_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_muscle_data_layout, "field 'fatscale_connect_muscle_data_layout'", FatScaleSingleDataLayout.class);
        view = Utils.findRequiredView(source, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn' and method 'onClick'");
        target.fatscale_connect_see_btn = Utils.castView(view, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn'", TextView.class);
        view2131297555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The again view has no field on the fragment, so only its listener is set and stored.
        view = Utils.findRequiredView(source, R.id.fatscale_connect_again_btn, "method 'onClick'");
        view2131297542 = view;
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
        GBScaleConnectFragment target = this.target;
        // The first unbind set target to null, so a repeat call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the old view hierarchy.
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

        // Each anonymous listener holds the fragment through target, so listeners are detached
        // before the view references are cleared.
        view2131297554.setOnClickListener(null);
        view2131297554 = null;
        view2131297555.setOnClickListener(null);
        view2131297555 = null;
        view2131297542.setOnClickListener(null);
        view2131297542 = null;
    }
}
