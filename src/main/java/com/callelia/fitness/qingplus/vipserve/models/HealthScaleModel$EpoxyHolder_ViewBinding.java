/*
 * Connects each view field of a HealthScaleModel.EpoxyHolder to a child view of an inflated
 * layout, and later lets those views go. The constructor looks up every listed id under source and
 * stores the view, cast to its declared type, in the holder field of the same name. unbind nulls
 * the same fields and the stored target, so calls must go bind first, unbind once. A second unbind
 * throws instead of silently doing nothing.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

public class HealthScaleModel$EpoxyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private HealthScaleModel.EpoxyHolder target;

  /**
   * Must run on the main thread. Each lookup fails with an exception if the id is absent under
   * source or the view is not of the requested class, so the layout has to contain every id listed
   * here.
   */
  @UiThread
  public HealthScaleModel$EpoxyHolder_ViewBinding(HealthScaleModel.EpoxyHolder target, View source) {
    this.target = target;

    // The quoted description is used only to name the field in the error when the lookup fails; it
    // does not affect the binding itself.
    target.scale_user_avatar_iv = Utils.findRequiredViewAsType(source, R.id.scale_user_avatar_iv, "field 'scale_user_avatar_iv'", ProfileImageView.class);
    target.scale_user_name_tv = Utils.findRequiredViewAsType(source, R.id.scale_user_name_tv, "field 'scale_user_name_tv'", TextView.class);
    target.scale_user_date_tv = Utils.findRequiredViewAsType(source, R.id.scale_user_date_tv, "field 'scale_user_date_tv'", TextView.class);
    target.scale_user_history_layout = Utils.findRequiredViewAsType(source, R.id.scale_user_history_layout, "field 'scale_user_history_layout'", RelativeLayout.class);
    target.scale_user_history_iv = Utils.findRequiredViewAsType(source, R.id.scale_user_history_iv, "field 'scale_user_history_iv'", ImageView.class);
    target.scale_weight_layout = Utils.findRequiredViewAsType(source, R.id.scale_weight_layout, "field 'scale_weight_layout'", RelativeLayout.class);
    target.scale_weight_progress = Utils.findRequiredViewAsType(source, R.id.scale_weight_progress, "field 'scale_weight_progress'", CircularProgressBar.class);
    target.scale_weight_value_tv = Utils.findRequiredViewAsType(source, R.id.scale_weight_value_tv, "field 'scale_weight_value_tv'", TextView.class);
    target.scale_weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.scale_weight_unit_tv, "field 'scale_weight_unit_tv'", TextView.class);
    target.scale_weight_tip_tv = Utils.findRequiredViewAsType(source, R.id.scale_weight_tip_tv, "field 'scale_weight_tip_tv'", TextView.class);
    target.scale_bmi_layout = Utils.findRequiredViewAsType(source, R.id.scale_bmi_layout, "field 'scale_bmi_layout'", RelativeLayout.class);
    target.scale_bmi_value_layout = Utils.findRequiredViewAsType(source, R.id.scale_bmi_value_layout, "field 'scale_bmi_value_layout'", LinearLayout.class);
    target.scale_bmi_value_tv = Utils.findRequiredViewAsType(source, R.id.scale_bmi_value_tv, "field 'scale_bmi_value_tv'", TextView.class);
    target.scale_bmi_status_btn = Utils.findRequiredViewAsType(source, R.id.scale_bmi_status_btn, "field 'scale_bmi_status_btn'", Button.class);
    target.scale_bmi_chart_iv = Utils.findRequiredViewAsType(source, R.id.scale_bmi_chart_iv, "field 'scale_bmi_chart_iv'", ImageView.class);
    target.scale_fat_layout = Utils.findRequiredViewAsType(source, R.id.scale_fat_layout, "field 'scale_fat_layout'", RelativeLayout.class);
    target.scale_fat_value_layout = Utils.findRequiredViewAsType(source, R.id.scale_fat_value_layout, "field 'scale_fat_value_layout'", LinearLayout.class);
    target.scale_fat_value_tv = Utils.findRequiredViewAsType(source, R.id.scale_fat_value_tv, "field 'scale_fat_value_tv'", TextView.class);
    target.scale_fat_status_btn = Utils.findRequiredViewAsType(source, R.id.scale_fat_status_btn, "field 'scale_fat_status_btn'", Button.class);
    target.scale_fat_chart_iv = Utils.findRequiredViewAsType(source, R.id.scale_fat_chart_iv, "field 'scale_fat_chart_iv'", ImageView.class);
    target.scale_protein_layout = Utils.findRequiredViewAsType(source, R.id.scale_protein_layout, "field 'scale_protein_layout'", LinearLayout.class);
    target.scale_muscle_layout = Utils.findRequiredViewAsType(source, R.id.scale_muscle_layout, "field 'scale_muscle_layout'", LinearLayout.class);
    target.scale_water_layout = Utils.findRequiredViewAsType(source, R.id.scale_water_layout, "field 'scale_water_layout'", LinearLayout.class);
    target.scale_protein_value_tv = Utils.findRequiredViewAsType(source, R.id.scale_protein_value_tv, "field 'scale_protein_value_tv'", TextView.class);
    target.scale_muscle_value_tv = Utils.findRequiredViewAsType(source, R.id.scale_muscle_value_tv, "field 'scale_muscle_value_tv'", TextView.class);
    target.scale_water_value_tv = Utils.findRequiredViewAsType(source, R.id.scale_water_value_tv, "field 'scale_water_value_tv'", TextView.class);
    target.scale_measure_layout = Utils.findRequiredViewAsType(source, R.id.scale_measure_layout, "field 'scale_measure_layout'", RelativeLayout.class);
    target.scale_measure_tip_tv = Utils.findRequiredViewAsType(source, R.id.scale_measure_tip_tv, "field 'scale_measure_tip_tv'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call through to this method, or the holder keeps its view
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local before clearing the field lets the body null the holder's
    // fields while this binding already counts as cleared.
    HealthScaleModel.EpoxyHolder target = this.target;
    // Guards against a repeated unbind; once target is null, any further call ends here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the holder keeps no
    // reference into the old view tree. A field added to the constructor needs a matching line
    // here.
    target.scale_user_avatar_iv = null;
    target.scale_user_name_tv = null;
    target.scale_user_date_tv = null;
    target.scale_user_history_layout = null;
    target.scale_user_history_iv = null;
    target.scale_weight_layout = null;
    target.scale_weight_progress = null;
    target.scale_weight_value_tv = null;
    target.scale_weight_unit_tv = null;
    target.scale_weight_tip_tv = null;
    target.scale_bmi_layout = null;
    target.scale_bmi_value_layout = null;
    target.scale_bmi_value_tv = null;
    target.scale_bmi_status_btn = null;
    target.scale_bmi_chart_iv = null;
    target.scale_fat_layout = null;
    target.scale_fat_value_layout = null;
    target.scale_fat_value_tv = null;
    target.scale_fat_status_btn = null;
    target.scale_fat_chart_iv = null;
    target.scale_protein_layout = null;
    target.scale_muscle_layout = null;
    target.scale_water_layout = null;
    target.scale_protein_value_tv = null;
    target.scale_muscle_value_tv = null;
    target.scale_water_value_tv = null;
    target.scale_measure_layout = null;
    target.scale_measure_tip_tv = null;
  }
}
