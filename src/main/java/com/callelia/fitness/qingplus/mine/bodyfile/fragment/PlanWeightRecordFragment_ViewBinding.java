/*
 * Wires the views of a PlanWeightRecordFragment to its fields through Butter Knife and releases
 * them again. The constructor looks up three views by id, then finds the record button and the
 * reset layout, keeps each in a field and sends both of their clicks to target.onClick through a
 * debouncing listener. unbind must be called at most once: it nulls the fragment's view fields and
 * detaches both listeners.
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

public class PlanWeightRecordFragment_ViewBinding implements Unbinder {
  private PlanWeightRecordFragment target;

  /**
   * Kept so that unbind can remove the click listener from the record button.
   */
  private View view2131299299;

  private View view2131299300;

  @UiThread
  public PlanWeightRecordFragment_ViewBinding(final PlanWeightRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.plan_weight_value_tv = Utils.findRequiredViewAsType(source, R.id.plan_weight_value_tv, "field 'plan_weight_value_tv'", TextView.class);
    target.plan_weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.plan_weight_unit_tv, "field 'plan_weight_unit_tv'", TextView.class);
    target.plan_weight_rulerview = Utils.findRequiredViewAsType(source, R.id.plan_weight_rulerview, "field 'plan_weight_rulerview'", QJRuler.class);
    // Looked up as a plain View first because the same view both fills a field and gets a
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.plan_weight_record_button, "field 'plan_weight_record_button' and method 'onClick'");
    target.plan_weight_record_button = Utils.castView(view, R.id.plan_weight_record_button, "field 'plan_weight_record_button'", Button.class);
    view2131299299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_weight_reset_layout, "method 'onClick'");
    view2131299300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanWeightRecordFragment target = this.target;
    // A second call throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plan_weight_value_tv = null;
    target.plan_weight_unit_tv = null;
    target.plan_weight_rulerview = null;
    target.plan_weight_record_button = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment.
    view2131299299.setOnClickListener(null);
    view2131299299 = null;
    view2131299300.setOnClickListener(null);
    view2131299300 = null;
  }
}
