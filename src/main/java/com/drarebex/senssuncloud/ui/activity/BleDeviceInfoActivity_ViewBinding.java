/*
 * Binds BleDeviceInfoActivity's four view fields and its unlink click to views found under a
 * source view, and undoes both in unbind. The constructor fills the target's fields by id, fails
 * on any missing required view, and attaches a debounced listener that forwards clicks to
 * onViewClicked. unbind nulls the fields, detaches the listener and marks itself cleared.
 */
package com.drarebex.senssuncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class BleDeviceInfoActivity_ViewBinding implements Unbinder {
  private BleDeviceInfoActivity target;

  private View unlinkView;

  @UiThread
  public BleDeviceInfoActivity_ViewBinding(BleDeviceInfoActivity target) {
    // Uses the activity window's decor view as the root, so every id is looked up in the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleDeviceInfoActivity_ViewBinding(final BleDeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.deviceMac = Utils.findRequiredViewAsType(source, R.id.deviceMac, "field 'deviceMac'", TextView.class);
    target.scale_user_num = Utils.findRequiredViewAsType(source, R.id.scale_user_num, "field 'scale_user_num'", TextView.class);
    target.scale_user_list = Utils.findRequiredViewAsType(source, R.id.scale_user_list, "field 'scale_user_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.unlink, "method 'onViewClicked'");
    unlinkView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked and filters out rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BleDeviceInfoActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.deviceMac = null;
    target.scale_user_num = null;
    target.scale_user_list = null;

    unlinkView.setOnClickListener(null);
    unlinkView = null;
  }
}
