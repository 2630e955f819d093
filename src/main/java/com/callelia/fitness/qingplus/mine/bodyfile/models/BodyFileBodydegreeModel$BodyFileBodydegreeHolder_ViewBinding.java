/*
 * Fills the sixteen view fields of a BodyFileBodydegreeHolder from a row's view tree using Butter
 * Knife, and clears them again on unbind. The constructor looks up each id in source with a type
 * check, and unbind nulls the same sixteen fields and refuses a second call. No listeners are
 * attached here; BodyFileBodydegreeModel.bind sets all click handling on these views.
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

public class BodyFileBodydegreeModel$BodyFileBodydegreeHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; a null here marks the binding as cleared.
   */
  private BodyFileBodydegreeModel.BodyFileBodydegreeHolder target;

  @UiThread
  public BodyFileBodydegreeModel$BodyFileBodydegreeHolder_ViewBinding(BodyFileBodydegreeModel.BodyFileBodydegreeHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, so a layout
    // missing any of these sixteen ids fails here rather than on first use; the quoted text names
    // the field in the message.
    target.bodydegree_how_measure_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_how_measure_tv, "field 'bodydegree_how_measure_tv'", TextView.class);
    // Each body part has a LinearLayout row and a TextView value: BodyFileBodydegreeModel tags the
    // row with an index and uses it as the click target, while the text view shows the number.
    target.bodydegree_height_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_height_data_layout, "field 'bodydegree_height_data_layout'", LinearLayout.class);
    target.bodydegree_height_data_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_height_data_tv, "field 'bodydegree_height_data_tv'", TextView.class);
    target.bodydegree_arm_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_arm_data_layout, "field 'bodydegree_arm_data_layout'", LinearLayout.class);
    target.bodydegree_arm_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_arm_data_value_tv, "field 'bodydegree_arm_data_value_tv'", TextView.class);
    target.bodydegree_chest_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_chest_data_layout, "field 'bodydegree_chest_data_layout'", LinearLayout.class);
    target.bodydegree_chest_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_chest_data_value_tv, "field 'bodydegree_chest_data_value_tv'", TextView.class);
    target.bodydegree_waist_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_waist_data_layout, "field 'bodydegree_waist_data_layout'", LinearLayout.class);
    target.bodydegree_waist_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_waist_data_value_tv, "field 'bodydegree_waist_data_value_tv'", TextView.class);
    target.bodydegree_hip_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_hip_data_layout, "field 'bodydegree_hip_data_layout'", LinearLayout.class);
    target.bodydegree_hip_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_hip_data_value_tv, "field 'bodydegree_hip_data_value_tv'", TextView.class);
    target.bodydegree_calf_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_calf_data_layout, "field 'bodydegree_calf_data_layout'", LinearLayout.class);
    target.bodydegree_calf_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_calf_data_value_tv, "field 'bodydegree_calf_data_value_tv'", TextView.class);
    target.bodydegree_thigh_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_thigh_data_layout, "field 'bodydegree_thigh_data_layout'", LinearLayout.class);
    target.bodydegree_thigh_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_thigh_data_value_tv, "field 'bodydegree_thigh_data_value_tv'", TextView.class);
    // The record row has no value text of its own and only acts as a click target.
    target.bodydegree_record_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_record_layout, "field 'bodydegree_record_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFileBodydegreeModel.BodyFileBodydegreeHolder target = this.target;
    // Guards against a double unbind, because target is set to null just below and a second call
    // finds it that way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping its views in memory after unbind; any
    // field added to the constructor needs a matching line here.
    target.bodydegree_how_measure_tv = null;
    target.bodydegree_height_data_layout = null;
    target.bodydegree_height_data_tv = null;
    target.bodydegree_arm_data_layout = null;
    target.bodydegree_arm_data_value_tv = null;
    target.bodydegree_chest_data_layout = null;
    target.bodydegree_chest_data_value_tv = null;
    target.bodydegree_waist_data_layout = null;
    target.bodydegree_waist_data_value_tv = null;
    target.bodydegree_hip_data_layout = null;
    target.bodydegree_hip_data_value_tv = null;
    target.bodydegree_calf_data_layout = null;
    target.bodydegree_calf_data_value_tv = null;
    target.bodydegree_thigh_data_layout = null;
    target.bodydegree_thigh_data_value_tv = null;
    target.bodydegree_record_layout = null;
  }
}
