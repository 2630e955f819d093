/*
 * Looks up MallFragment's four views in the inflated layout and routes search button clicks to the
 * fragment's onClick through a debouncing listener; unbind later clears those fields and that
 * listener. Every lookup is required, so a layout missing one of these ids fails at bind time.
 */
package com.callelia.fitness.qingplus.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollViewPager;

public class MallFragment_ViewBinding implements Unbinder {
    private MallFragment target;

    /**
     * Holds the search button so that unbind can remove its click listener.
     */
    private View view2131298562;

    @UiThread
    public MallFragment_ViewBinding(final MallFragment target, View source) {
        this.target = target;

        View view;
        // The search button is found once and used for both the field and the click listener.
        target.mall_search_btn = Utils.castView(view = Utils.findRequiredView(source, R.id.mall_search_btn, "field 'mall_search_btn' and method 'onClick'"), R.id.mall_search_btn, "field 'mall_search_btn'", TextView.class);
        view2131298562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mall_cart_button = Utils.findRequiredViewAsType(source, R.id.mall_cart_button, "field 'mall_cart_button'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mall_tabs, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mall_viewpager, "field 'mViewPager'", ScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallFragment target = this.target;
        // target is set to null on the first call, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mall_search_btn = null;
        target.mall_cart_button = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listener stops later clicks from reaching the detached fragment.
        view2131298562.setOnClickListener(null);
        view2131298562 = null;
    }
}
