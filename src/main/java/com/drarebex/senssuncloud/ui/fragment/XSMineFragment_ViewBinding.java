/*
 * Connects the fragment to its inflated layout for ButterKnife. The constructor looks up each
 * bound id in the source view, stores it into the fragment's fields, and routes clicks on the
 * three row containers to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling those fields and detaching the listeners. An instance is returned by ButterKnife.bind in
 * onCreateView and unbound in onDestroyView.
 */
package com.drarebex.senssuncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class XSMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as cleared.
   */
  private XSMineFragment target;

  /**
   * The row views are kept so that unbind can detach their click listeners.
   */
  private View scaleBleRlView;
  private View scaleWifiRlView;
  private View bandSmartRlView;

  @UiThread
  public XSMineFragment_ViewBinding(final XSMineFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView; the quoted name
    // is used in that error message.
    target.scale_ble_name_tv = Utils.findRequiredViewAsType(source, R.id.scale_ble_name_tv, "field 'scale_ble_name_tv'", TextView.class);
    target.scale_ble_bind_true_tv = Utils.findRequiredViewAsType(source, R.id.scale_ble_bind_true_tv, "field 'scale_ble_bind_true_tv'", TextView.class);
    target.scale_ble_bind_false_tv = Utils.findRequiredViewAsType(source, R.id.scale_ble_bind_false_tv, "field 'scale_ble_bind_false_tv'", TextView.class);
    target.scale_wifi_name_tv = Utils.findRequiredViewAsType(source, R.id.scale_wifi_name_tv, "field 'scale_wifi_name_tv'", TextView.class);
    target.scale_wifi_bind_true_tv = Utils.findRequiredViewAsType(source, R.id.scale_wifi_bind_true_tv, "field 'scale_wifi_bind_true_tv'", TextView.class);
    target.scale_wifi_bind_false_tv = Utils.findRequiredViewAsType(source, R.id.scale_wifi_bind_false_tv, "field 'scale_wifi_bind_false_tv'", TextView.class);
    target.band_smart_name_tv = Utils.findRequiredViewAsType(source, R.id.band_smart_name_tv, "field 'band_smart_name_tv'", TextView.class);
    target.band_smart_bind_true_tv = Utils.findRequiredViewAsType(source, R.id.band_smart_bind_true_tv, "field 'band_smart_bind_true_tv'", TextView.class);
    target.band_smart_bind_false_tv = Utils.findRequiredViewAsType(source, R.id.band_smart_bind_false_tv, "field 'band_smart_bind_false_tv'", TextView.class);
    target.weight_target_tv = Utils.findRequiredViewAsType(source, R.id.weight_target_tv, "field 'weight_target_tv'", TextView.class);
    target.weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.weight_unit_tv, "field 'weight_unit_tv'", TextView.class);
    target.step_num_tv = Utils.findRequiredViewAsType(source, R.id.step_num_tv, "field 'step_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scale_ble_rl, "method 'onViewClicked'");
    scaleBleRlView = view;
    // The debouncing listener ignores further clicks until it re-enables on the next main-thread
    // pass, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scale_wifi_rl, "method 'onViewClicked'");
    scaleWifiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.band_smart_rl, "method 'onViewClicked'");
    bandSmartRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XSMineFragment target = this.target;
    // A second unbind throws, so each bind must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets the fragment's delayed step runnable and BLE callback detect the
    // destroyed view and return.
    target.scale_ble_name_tv = null;
    target.scale_ble_bind_true_tv = null;
    target.scale_ble_bind_false_tv = null;
    target.scale_wifi_name_tv = null;
    target.scale_wifi_bind_true_tv = null;
    target.scale_wifi_bind_false_tv = null;
    target.band_smart_name_tv = null;
    target.band_smart_bind_true_tv = null;
    target.band_smart_bind_false_tv = null;
    target.weight_target_tv = null;
    target.weight_unit_tv = null;
    target.step_num_tv = null;

    // Detaching the listeners stops the row views from keeping the fragment reachable.
    scaleBleRlView.setOnClickListener(null);
    scaleBleRlView = null;
    scaleWifiRlView.setOnClickListener(null);
    scaleWifiRlView = null;
    bandSmartRlView.setOnClickListener(null);
    bandSmartRlView = null;
  }
}
