/*
 * Puts four views of the fragment's layout into its fields and sends clicks on the record button
 * and the reset layout to the fragment's onClick. unbind nulls those fields and detaches both
 * listeners, and it can run only once.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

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

public class BodyDegreeRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value makes any later unbind throw.
   */
  private BodyDegreeRecordFragment target;

  /**
   * Same view as target.body_degree_record_button, kept so unbind can detach its listener after
   * that field is nulled.
   */
  private View view2131296631;

  /**
   * The reset layout has no field on the fragment, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View view2131296632;

  @UiThread
  public BodyDegreeRecordFragment_ViewBinding(final BodyDegreeRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.body_degree_value_tv = Utils.findRequiredViewAsType(source, R.id.body_degree_value_tv, "field 'body_degree_value_tv'", TextView.class);
    target.body_degree_unit_tv = Utils.findRequiredViewAsType(source, R.id.body_degree_unit_tv, "field 'body_degree_unit_tv'", TextView.class);
    target.body_degree_rulerview = Utils.findRequiredViewAsType(source, R.id.body_degree_rulerview, "field 'body_degree_rulerview'", QJRuler.class);
    // The record button is both a field and a click source, so it is looked up once as a View and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.body_degree_record_button, "field 'body_degree_record_button' and method 'onClick'");
    target.body_degree_record_button = Utils.castView(view, R.id.body_degree_record_button, "field 'body_degree_record_button'", Button.class);
    view2131296631 = view;
    // Both listeners route to the same onClick, which switches on p0's id to tell reset from
    // record.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_degree_reset_layout, "method 'onClick'");
    view2131296632 = view;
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
    BodyDegreeRecordFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body_degree_value_tv = null;
    target.body_degree_unit_tv = null;
    target.body_degree_rulerview = null;
    target.body_degree_record_button = null;

    // Removing the listeners drops their references to the fragment once its views are unbound.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
  }
}
