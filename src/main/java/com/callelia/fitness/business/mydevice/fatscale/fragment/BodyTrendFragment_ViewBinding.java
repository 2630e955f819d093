/*
 * Wires a BodyTrendFragment's views to its fields and sends clicks on the back and history title
 * views to the fragment's onClick. unbind reverses this. The constructor looks everything up once
 * in the given source root. unbind can run only once, because a second call finds target already
 * null and throws. The two clicked views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drarebex.senssuncloud.R;

public class BodyTrendFragment_ViewBinding implements Unbinder {
    private BodyTrendFragment target;

    /**
     * Holds the back title view only so that unbind can clear its listener. The next field does
     * the same for the history view.
     */
    private View view2131296658;
    private View view2131296659;

    @UiThread
    public BodyTrendFragment_ViewBinding(final BodyTrendFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
        // view is not of the given class. A layout change that drops or retypes one of these views
        // therefore fails at bind time.
        target.body_trend_root_layout = Utils.findRequiredViewAsType(source, R.id.body_trend_root_layout, "field 'body_trend_root_layout'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.body_trend_tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.body_trend_viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.body_trend_title_back, "method 'onClick'");
        view2131296658 = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that closely follows another,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.body_trend_title_history, "method 'onClick'");
        view2131296659 = view;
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
        BodyTrendFragment target = this.target;
        // The first unbind sets target to null, so any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.body_trend_root_layout = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Each anonymous listener captures target, so listeners are removed before the view
        // references are dropped; the fragment is then no longer reachable through its old views.
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
        view2131296659.setOnClickListener(null);
        view2131296659 = null;
    }
}
