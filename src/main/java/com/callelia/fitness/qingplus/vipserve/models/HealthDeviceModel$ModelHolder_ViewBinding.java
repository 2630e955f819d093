/*
 * Connects a HealthDeviceModel.ModelHolder to the views of an inflated layout, then disconnects it
 * again. The constructor looks up each view by resource id under the source view and stores it in
 * the matching holder field. unbind later clears those same fields and the stored target. The two
 * calls pair up: one construction, then at most one unbind, since a second unbind throws.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Implements Unbinder so whoever creates it can drop all of the holder's view references with a
 * single unbind call.
 */
public class HealthDeviceModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, which uses null as the
   * marker that the bindings were already cleared.
   */
  private HealthDeviceModel.ModelHolder target;

  /**
   * Must run on the UI thread because it reads the view hierarchy under source.
   */
  @UiThread
  public HealthDeviceModel$ModelHolder_ViewBinding(HealthDeviceModel.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, which throws when the id is absent under source or
    // the view is not of the given class, and the quoted field name appears in the error. So a
    // layout change that drops or retypes one of these views fails here, at binding time, rather
    // than later inside HealthDeviceModel.bind.
    target.health_device_bind_tv = Utils.findRequiredViewAsType(source, R.id.health_device_bind_tv, "field 'health_device_bind_tv'", TextView.class);
    target.health_device_scale_unbind_layout = Utils.findRequiredViewAsType(source, R.id.health_device_scale_unbind_layout, "field 'health_device_scale_unbind_layout'", CardView.class);
    target.health_device_scale_unbind_tobind = Utils.findRequiredViewAsType(source, R.id.health_device_scale_unbind_tobind, "field 'health_device_scale_unbind_tobind'", Button.class);
    target.health_device_scale_bind_layout = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_layout, "field 'health_device_scale_bind_layout'", CardView.class);
    target.health_device_scale_bind_date_layout = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_date_layout, "field 'health_device_scale_bind_date_layout'", LinearLayout.class);
    target.health_device_scale_bind_date_tv = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_date_tv, "field 'health_device_scale_bind_date_tv'", TextView.class);
    target.health_device_scale_bind_weight_layout = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_weight_layout, "field 'health_device_scale_bind_weight_layout'", LinearLayout.class);
    target.health_device_scale_bind_weight_tv = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_weight_tv, "field 'health_device_scale_bind_weight_tv'", TextView.class);
    target.health_device_scale_bind_weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_weight_unit_tv, "field 'health_device_scale_bind_weight_unit_tv'", TextView.class);
    target.health_device_scale_bind_bmi_layout = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_bmi_layout, "field 'health_device_scale_bind_bmi_layout'", LinearLayout.class);
    target.health_device_scale_bind_bmi_tv = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_bmi_tv, "field 'health_device_scale_bind_bmi_tv'", TextView.class);
    target.health_device_scale_bind_fat_layout = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_fat_layout, "field 'health_device_scale_bind_fat_layout'", LinearLayout.class);
    target.health_device_scale_bind_fat_tv = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_fat_tv, "field 'health_device_scale_bind_fat_tv'", TextView.class);
    target.health_device_scale_bind_measure_btn = Utils.findRequiredViewAsType(source, R.id.health_device_scale_bind_measure_btn, "field 'health_device_scale_bind_measure_btn'", Button.class);
    // The views from here on belong to the second card group. HealthDeviceModel.bind shows or
    // hides that group as a whole through health_device_smart_unbind_layout and
    // health_device_smart_bind_layout.
    target.health_device_smart_unbind_layout = Utils.findRequiredViewAsType(source, R.id.health_device_smart_unbind_layout, "field 'health_device_smart_unbind_layout'", CardView.class);
    target.health_device_smart_unbind_tobind = Utils.findRequiredViewAsType(source, R.id.health_device_smart_unbind_tobind, "field 'health_device_smart_unbind_tobind'", Button.class);
    target.health_device_smart_bind_layout = Utils.findRequiredViewAsType(source, R.id.health_device_smart_bind_layout, "field 'health_device_smart_bind_layout'", LinearLayout.class);
    target.health_device_smart_bind_step_iv = Utils.findRequiredViewAsType(source, R.id.health_device_smart_bind_step_iv, "field 'health_device_smart_bind_step_iv'", TextView.class);
    target.health_device_smart_bind_kml_iv = Utils.findRequiredViewAsType(source, R.id.health_device_smart_bind_kml_iv, "field 'health_device_smart_bind_kml_iv'", TextView.class);
    target.health_device_smart_bind_calorie_iv = Utils.findRequiredViewAsType(source, R.id.health_device_smart_bind_calorie_iv, "field 'health_device_smart_bind_calorie_iv'", TextView.class);
    target.health_device_smart_bind_heart_iv = Utils.findRequiredViewAsType(source, R.id.health_device_smart_bind_heart_iv, "field 'health_device_smart_bind_heart_iv'", TextView.class);
    target.health_device_smart_bind_sleep_hour_iv = Utils.findRequiredViewAsType(source, R.id.health_device_smart_bind_sleep_hour_iv, "field 'health_device_smart_bind_sleep_hour_iv'", TextView.class);
    target.health_device_smart_bind_sleep_minute_iv = Utils.findRequiredViewAsType(source, R.id.health_device_smart_bind_sleep_minute_iv, "field 'health_device_smart_bind_sleep_minute_iv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before being cleared so the rest of the method can still
    // reach the holder.
    HealthDeviceModel.ModelHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing, which surfaces a double
    // release right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the holder fields are reset so this binding stops keeping the holder
    // reachable.
    this.target = null;

    // Every holder field assigned in the constructor is nulled here so the holder no longer
    // references views of the released layout. A view added to the constructor needs a matching
    // line in this list.
    target.health_device_bind_tv = null;
    target.health_device_scale_unbind_layout = null;
    target.health_device_scale_unbind_tobind = null;
    target.health_device_scale_bind_layout = null;
    target.health_device_scale_bind_date_layout = null;
    target.health_device_scale_bind_date_tv = null;
    target.health_device_scale_bind_weight_layout = null;
    target.health_device_scale_bind_weight_tv = null;
    target.health_device_scale_bind_weight_unit_tv = null;
    target.health_device_scale_bind_bmi_layout = null;
    target.health_device_scale_bind_bmi_tv = null;
    target.health_device_scale_bind_fat_layout = null;
    target.health_device_scale_bind_fat_tv = null;
    target.health_device_scale_bind_measure_btn = null;
    target.health_device_smart_unbind_layout = null;
    target.health_device_smart_unbind_tobind = null;
    target.health_device_smart_bind_layout = null;
    target.health_device_smart_bind_step_iv = null;
    target.health_device_smart_bind_kml_iv = null;
    target.health_device_smart_bind_calorie_iv = null;
    target.health_device_smart_bind_heart_iv = null;
    target.health_device_smart_bind_sleep_hour_iv = null;
    target.health_device_smart_bind_sleep_minute_iv = null;
  }
}
