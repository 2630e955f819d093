/*
 * Fills the weight holder's three view fields with views found by id under a root view, and nulls
 * them on unbind. Each lookup checks both that the view exists and that it has the expected class.
 * A second unbind throws.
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

public class BodyFileWeightModel$BodyFileWeightHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  private BodyFileWeightModel.BodyFileWeightHolder target;

  @UiThread
  public BodyFileWeightModel$BodyFileWeightHolder_ViewBinding(
      BodyFileWeightModel.BodyFileWeightHolder target, View source) {
    this.target = target;

    // The quoted name appears in the error raised if the id is absent or the view has a different
    // class.
    target.bodydegree_weight_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_weight_data_layout, "field 'bodydegree_weight_data_layout'", LinearLayout.class);
    target.bodydegree_weight_data_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_weight_data_tv, "field 'bodydegree_weight_data_tv'", TextView.class);
    target.bodydegree_weight_record_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_weight_record_layout, "field 'bodydegree_weight_record_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFileWeightModel.BodyFileWeightHolder target = this.target;
    // Repeated unbind calls are rejected here rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodydegree_weight_data_layout = null;
    target.bodydegree_weight_data_tv = null;
    target.bodydegree_weight_record_layout = null;
  }
}
