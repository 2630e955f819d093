/*
 * Fills the nine view fields of a fat-scale holder with views looked up by id under a given root
 * view, and clears them again. The constructor calls Utils.findRequiredViewAsType once per field,
 * and each call both finds the view and checks its class. unbind nulls every field, so the holder
 * no longer keeps references to the views. The constructor must run before unbind, and unbind may
 * succeed only once per binding.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;

public class BodyFileFatScaleModel$BodyFileFatScaleHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private BodyFileFatScaleModel.BodyFileFatScaleHolder target;

  /**
   * source is the root view of the item layout, and every id below must exist somewhere under it.
   */
  @UiThread
  public BodyFileFatScaleModel$BodyFileFatScaleHolder_ViewBinding(
      BodyFileFatScaleModel.BodyFileFatScaleHolder target, View source) {
    this.target = target;

    // The quoted text names the field. It is used in the error raised when the id is missing or
    // the view is not the requested class.
    target.bodyfile_fatscale_data_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_data_layout, "field 'bodyfile_fatscale_data_layout'", LinearLayout.class);
    target.bodyfile_fatscale_bmi_tv = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_bmi_tv, "field 'bodyfile_fatscale_bmi_tv'", TextView.class);
    // Six fields share the FatScaleSingleDataLayout class, and each one is bound to its own id, so
    // swapping two ids in the layout would swap the tiles that are shown.
    target.bodyfile_fatscale_fat_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_fat_layout, "field 'bodyfile_fatscale_fat_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_muscle_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_muscle_layout, "field 'bodyfile_fatscale_muscle_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_water_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_water_layout, "field 'bodyfile_fatscale_water_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_viscera_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_viscera_layout, "field 'bodyfile_fatscale_viscera_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_bone_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_bone_layout, "field 'bodyfile_fatscale_bone_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_bmr_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_bmr_layout, "field 'bodyfile_fatscale_bmr_layout'", FatScaleSingleDataLayout.class);
    // This row is the connect-device tap target used by the model's bind.
    target.bodyfile_fatscale_connect_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_connect_layout, "field 'bodyfile_fatscale_connect_layout'", RelativeLayout.class);
  }

  /**
   * Expected to run when the holder's views are released, mirroring the constructor field for
   * field.
   */
  @Override
  @CallSuper
  public void unbind() {
    BodyFileFatScaleModel.BodyFileFatScaleHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding object itself stops pointing at
    // the holder.
    this.target = null;

    target.bodyfile_fatscale_data_layout = null;
    target.bodyfile_fatscale_bmi_tv = null;
    target.bodyfile_fatscale_fat_layout = null;
    target.bodyfile_fatscale_muscle_layout = null;
    target.bodyfile_fatscale_water_layout = null;
    target.bodyfile_fatscale_viscera_layout = null;
    target.bodyfile_fatscale_bone_layout = null;
    target.bodyfile_fatscale_bmr_layout = null;
    target.bodyfile_fatscale_connect_layout = null;
  }
}
