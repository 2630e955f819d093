/*
 * Connects BlueToothConnectionActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id and fails when a required view is absent or of the wrong
 * type. It routes both the purchase text and the retry button to onClick through
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and listeners, and it may
 * be called only once.
 */
package com.callelia.fitness.business.mydevice.weightingscale.le;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ConnectingView;

public class BlueToothConnectionActivity_ViewBinding implements Unbinder {
  private BlueToothConnectionActivity target;

  private View view2131299511;

  private View view2131297749;

  @UiThread
  public BlueToothConnectionActivity_ViewBinding(BlueToothConnectionActivity target) {
    // Without a given root, views are searched under the window's decor view, so the whole screen
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothConnectionActivity_ViewBinding(final BlueToothConnectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.bandHintText = Utils.findRequiredViewAsType(source, R.id.bluetooth_contect_state, "field 'bandHintText'", TextView.class);
    target.mConnectingView = Utils.findRequiredViewAsType(source, R.id.connecting_view, "field 'mConnectingView'", ConnectingView.class);
    target.mContectingErrorLayout = Utils.findRequiredViewAsType(source, R.id.contect_error_layout, "field 'mContectingErrorLayout'", RelativeLayout.class);
    target.mContectingLayout = Utils.findRequiredViewAsType(source, R.id.contecting_layout, "field 'mContectingLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_buy_scale_text, "field 'goBuyScaleText' and method 'onClick'");
    target.goBuyScaleText = Utils.castView(view, R.id.go_buy_scale_text, "field 'goBuyScaleText'", TextView.class);
    view2131297749 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two requests or scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relink, "method 'onClick'");
    view2131299511 = view;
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
    BlueToothConnectionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bandHintText = null;
    target.mConnectingView = null;
    target.mContectingErrorLayout = null;
    target.mContectingLayout = null;
    target.goBuyScaleText = null;

    // The kept views let the listeners be removed, so they no longer reference the activity.
    view2131299511.setOnClickListener(null);
    view2131299511 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
  }
}
