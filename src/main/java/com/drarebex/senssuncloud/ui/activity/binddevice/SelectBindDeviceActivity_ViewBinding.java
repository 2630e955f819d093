/*
 * Binds the screen's nine text views into fields on the activity and connects four clickable views
 * to the activity's single click handler. The constructor looks up every view under one root view.
 * It stores each text view straight into the activity. The four clickable views are kept in this
 * object's own fields so that unbind can detach their listeners later. unbind clears all of these
 * references and may run only once; a second call throws.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SelectBindDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, and a null value is how a
   * repeated unbind is detected.
   */
  private SelectBindDeviceActivity target;
  
  /**
   * This field and the three after it keep the clickable views only so that unbind can remove
   * their listeners.
   */
  private View view2131299616;
  
  private View view2131299683;
  
  private View view2131296586;
  
  private View view2131300591;
  
  @UiThread
  public SelectBindDeviceActivity_ViewBinding(SelectBindDeviceActivity activity) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's content.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public SelectBindDeviceActivity_ViewBinding(final SelectBindDeviceActivity target, View source) {
    this.target = target;
    // Each lookup fails with an exception if the id is missing or the view is not a TextView; the
    // quoted text names the field in that error.
    target.scale_ble_name_tv = Utils.findRequiredViewAsType(source, R.id.scale_ble_name_tv, "field 'scale_ble_name_tv'", TextView.class);
    target.scale_ble_bind_true_tv = Utils.findRequiredViewAsType(source, R.id.scale_ble_bind_true_tv, "field 'scale_ble_bind_true_tv'", TextView.class);
    target.scale_ble_bind_false_tv = Utils.findRequiredViewAsType(source, R.id.scale_ble_bind_false_tv, "field 'scale_ble_bind_false_tv'", TextView.class);
    target.scale_wifi_name_tv = Utils.findRequiredViewAsType(source, R.id.scale_wifi_name_tv, "field 'scale_wifi_name_tv'", TextView.class);
    target.scale_wifi_bind_true_tv = Utils.findRequiredViewAsType(source, R.id.scale_wifi_bind_true_tv, "field 'scale_wifi_bind_true_tv'", TextView.class);
    target.scale_wifi_bind_false_tv = Utils.findRequiredViewAsType(source, R.id.scale_wifi_bind_false_tv, "field 'scale_wifi_bind_false_tv'", TextView.class);
    target.band_smart_name_tv = Utils.findRequiredViewAsType(source, R.id.band_smart_name_tv, "field 'band_smart_name_tv'", TextView.class);
    target.band_smart_bind_true_tv = Utils.findRequiredViewAsType(source, R.id.band_smart_bind_true_tv, "field 'band_smart_bind_true_tv'", TextView.class);
    target.band_smart_bind_false_tv = Utils.findRequiredViewAsType(source, R.id.band_smart_bind_false_tv, "field 'band_smart_bind_false_tv'", TextView.class);
    // All four clickable views call the same onViewClicked, so the activity must tell them apart
    // by the clicked view's id; DebouncingOnClickListener drops a repeat click that comes before
    // the first has been handled.
    View view = Utils.findRequiredView(source, R.id.scale_ble_rl, "method 'onViewClicked'");
    this.view2131299616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.scale_wifi_rl, "method 'onViewClicked'");
    this.view2131299683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.band_smart_rl, "method 'onViewClicked'");
    this.view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
    this.view2131300591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
  }
  
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the field can be cleared first while the activity's fields are
    // still reachable.
    SelectBindDeviceActivity selectBindDeviceActivity = this.target;
    if (selectBindDeviceActivity != null) {
      this.target = null;
      selectBindDeviceActivity.scale_ble_name_tv = null;
      selectBindDeviceActivity.scale_ble_bind_true_tv = null;
      selectBindDeviceActivity.scale_ble_bind_false_tv = null;
      selectBindDeviceActivity.scale_wifi_name_tv = null;
      selectBindDeviceActivity.scale_wifi_bind_true_tv = null;
      selectBindDeviceActivity.scale_wifi_bind_false_tv = null;
      selectBindDeviceActivity.band_smart_name_tv = null;
      selectBindDeviceActivity.band_smart_bind_true_tv = null;
      selectBindDeviceActivity.band_smart_bind_false_tv = null;
      // Removing the listener matters because each anonymous listener holds a reference to the
      // activity.
      this.view2131299616.setOnClickListener(null);
      this.view2131299616 = null;
      this.view2131299683.setOnClickListener(null);
      this.view2131299683 = null;
      this.view2131296586.setOnClickListener(null);
      this.view2131296586 = null;
      this.view2131300591.setOnClickListener(null);
      this.view2131300591 = null;
      return;
    } 
    // Reached only when unbind has already run on this binding.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
