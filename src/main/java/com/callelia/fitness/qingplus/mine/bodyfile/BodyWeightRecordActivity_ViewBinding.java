/*
 * Binds the labels, ruler and connect button of BodyWeightRecordActivity from its layout, and
 * routes clicks on the connect, reset and record views to its onClick. On unbind it clears those
 * fields and removes the listeners again.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.widget.QJRuler;

public class BodyWeightRecordActivity_ViewBinding implements Unbinder {
  private BodyWeightRecordActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners. The reset and record
   * views have no field on the activity, so these references are the only ones held.
   */
  private View view2131296664;

  private View view2131296667;

  private View view2131296666;

  @UiThread
  public BodyWeightRecordActivity_ViewBinding(BodyWeightRecordActivity target) {
    // The window's decor view is used as the search root, the same way as in the photo pager
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyWeightRecordActivity_ViewBinding(final BodyWeightRecordActivity target, View source) {
    this.target = target;

    View view;
    target.body_weight_current_value_tv = Utils.findRequiredViewAsType(source, R.id.body_weight_current_value_tv, "field 'body_weight_current_value_tv'", TextView.class);
    target.body_weight_ruler_value_tv = Utils.findRequiredViewAsType(source, R.id.body_weight_ruler_value_tv, "field 'body_weight_ruler_value_tv'", TextView.class);
    target.body_weight_rulerview = Utils.findRequiredViewAsType(source, R.id.body_weight_rulerview, "field 'body_weight_rulerview'", QJRuler.class);
    // The connect button is looked up once and serves both as the activity field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.body_weight_connect_button, "field 'body_weight_connect_button' and method 'onClick'");
    target.body_weight_connect_button = Utils.castView(view, R.id.body_weight_connect_button, "field 'body_weight_connect_button'", Button.class);
    view2131296664 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onClick
    // twice, for example submitting the weight twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_weight_reset_layout, "method 'onClick'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_weight_record_button, "method 'onClick'");
    view2131296666 = view;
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
    BodyWeightRecordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body_weight_current_value_tv = null;
    target.body_weight_ruler_value_tv = null;
    target.body_weight_rulerview = null;
    target.body_weight_connect_button = null;

    // Removing the listeners stops later clicks from calling onClick on an activity whose fields
    // are now null.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
