/*
 * Connects JmdnsPairingScaleActivity's three view fields to their layout views and routes taps on
 * tv_next to onViewClicked. unbind reverses this once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.util.EditText.XEditText;

public class JmdnsPairingScaleActivity_ViewBinding implements Unbinder {
    private JmdnsPairingScaleActivity target;

    private View viewTvNext;

    @UiThread
    public JmdnsPairingScaleActivity_ViewBinding(JmdnsPairingScaleActivity target) {
        // Searches the window's decor view for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JmdnsPairingScaleActivity_ViewBinding(final JmdnsPairingScaleActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is absent or has another type, so a layout mismatch fails
        // at bind time.
        target.wifiPasswordEdit = Utils.findRequiredViewAsType(source, R.id.wifi_password_edit, "field 'wifiPasswordEdit'", XEditText.class);
        target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        target.imgEye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'imgEye'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        viewTvNext = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap starts one pairing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JmdnsPairingScaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wifiPasswordEdit = null;
        target.tvWifiName = null;
        target.imgEye = null;

        // Detaches the listener so the view no longer calls into the activity.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
