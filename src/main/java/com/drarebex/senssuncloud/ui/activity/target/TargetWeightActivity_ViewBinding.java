/*
 * Binds the views of TargetWeightActivity by id and clears them on unbind. Each field is looked up
 * with findRequiredViewAsType, which fails with the quoted field name when a view is missing or
 * has the wrong type. unbind nulls every field and the target reference, so a second call throws.
 */
package com.drarebex.senssuncloud.ui.activity.target;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.widget.QJRuler;

public class TargetWeightActivity_ViewBinding implements Unbinder {
  private TargetWeightActivity target;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set.
   */
  @UiThread
  public TargetWeightActivity_ViewBinding(TargetWeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose tree holds all ten ids.
   */
  @UiThread
  public TargetWeightActivity_ViewBinding(TargetWeightActivity target, View source) {
    this.target = target;

    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.target_value_tv = Utils.findRequiredViewAsType(source, R.id.target_value_tv, "field 'target_value_tv'", TextView.class);
    target.target_unit_tv = Utils.findRequiredViewAsType(source, R.id.target_unit_tv, "field 'target_unit_tv'", TextView.class);
    target.target_rulerview = Utils.findRequiredViewAsType(source, R.id.target_rulerview, "field 'target_rulerview'", QJRuler.class);
    target.target_status_btn = Utils.findRequiredViewAsType(source, R.id.target_status_btn, "field 'target_status_btn'", Button.class);
    target.target_range_layout = Utils.findRequiredViewAsType(source, R.id.target_range_layout, "field 'target_range_layout'", LinearLayout.class);
    target.target_range_title_tv = Utils.findRequiredViewAsType(source, R.id.target_range_title_tv, "field 'target_range_title_tv'", TextView.class);
    target.target_range_tv = Utils.findRequiredViewAsType(source, R.id.target_range_tv, "field 'target_range_tv'", TextView.class);
    target.target_range_tip_tv = Utils.findRequiredViewAsType(source, R.id.target_range_tip_tv, "field 'target_range_tip_tv'", TextView.class);
    target.target_save_btn = Utils.findRequiredViewAsType(source, R.id.target_save_btn, "field 'target_save_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetWeightActivity target = this.target;
    // The target reference is nulled on the first call, so a repeated unbind fails here.
    // @CallSuper makes overriding subclasses call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.target_value_tv = null;
    target.target_unit_tv = null;
    target.target_rulerview = null;
    target.target_status_btn = null;
    target.target_range_layout = null;
    target.target_range_title_tv = null;
    target.target_range_tv = null;
    target.target_range_tip_tv = null;
    target.target_save_btn = null;
  }
}
