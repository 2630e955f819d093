/*
 * Wires the four device buttons of ScaleDeviceSelectActivity to its onClick method and detaches
 * them on unbind. The constructor looks up each view by id and gives it a debouncing listener that
 * forwards the tapped view. It keeps each view in a field so that unbind can later clear its
 * listener and drop the reference.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ScaleDeviceSelectActivity_ViewBinding implements Unbinder {
    private ScaleDeviceSelectActivity target;

    /**
     * These four views are held only so unbind can remove their listeners.
     */
    private View viewQingjia;
    private View viewYunkangbao;
    private View viewB2a;
    private View viewB7;

    @UiThread
    public ScaleDeviceSelectActivity_ViewBinding(ScaleDeviceSelectActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScaleDeviceSelectActivity_ViewBinding(final ScaleDeviceSelectActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no view with this id; the text names the bound
        // method in that error.
        viewQingjia = Utils.findRequiredView(source, R.id.scale_device_qingjia, "method 'onClick'");
        // DebouncingOnClickListener ignores a tap that follows another too quickly, so a rapid
        // double tap calls onClick once.
        viewQingjia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the tapped view itself, so onClick can switch on its id.
                target.onClick(p0);
            }
        });

        viewYunkangbao = Utils.findRequiredView(source, R.id.scale_device_yunkangbao, "method 'onClick'");
        viewYunkangbao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        viewB2a = Utils.findRequiredView(source, R.id.scale_device_b2a, "method 'onClick'");
        viewB2a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        viewB7 = Utils.findRequiredView(source, R.id.scale_device_b7, "method 'onClick'");
        viewB7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous class that holds the activity, and the view
        // field is then cleared.
        viewQingjia.setOnClickListener(null);
        viewQingjia = null;
        viewYunkangbao.setOnClickListener(null);
        viewYunkangbao = null;
        viewB2a.setOnClickListener(null);
        viewB2a = null;
        viewB7.setOnClickListener(null);
        viewB7 = null;
    }
}
