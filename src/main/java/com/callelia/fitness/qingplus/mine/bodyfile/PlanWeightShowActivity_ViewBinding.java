/*
 * Connects a PlanWeightShowActivity to its layout. The constructor looks up both weight labels and
 * both clickable rows by id in the source view, and routes clicks on either row to the activity's
 * onClick. The two row views are kept in fields so unbind can detach their listeners and drop
 * every reference to the activity.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PlanWeightShowActivity_ViewBinding implements Unbinder {
  private PlanWeightShowActivity target;

  private View view2131300083;

  private View view2131298058;

  @UiThread
  public PlanWeightShowActivity_ViewBinding(PlanWeightShowActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanWeightShowActivity_ViewBinding(final PlanWeightShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // is not a TextView.
    target.mInitWeightTextView = Utils.findRequiredViewAsType(source, R.id.init_weight_textview, "field 'mInitWeightTextView'", TextView.class);
    target.mTargetWeightTextView = Utils.findRequiredViewAsType(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.target_weight_layout, "method 'onClick'");
    // Stored only so unbind can remove the listener later.
    view2131300083 = view;
    // Both rows forward to the same onClick, which tells them apart by view id. The debouncing
    // listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.init_weight_layout, "method 'onClick'");
    view2131298058 = view;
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
    PlanWeightShowActivity target = this.target;
    // Binding can be cleared only once. Because target is nulled on the first call, a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInitWeightTextView = null;
    target.mTargetWeightTextView = null;

    view2131300083.setOnClickListener(null);
    view2131300083 = null;
    view2131298058.setOnClickListener(null);
    view2131298058 = null;
  }
}
