/*
 * Looks up the Next button and the fragment container of PlanGenerateCustomActivity and assigns
 * them to its fields. Clicks on the button are forwarded to onViewClicked, and unbind undoes all
 * of this.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PlanGenerateCustomActivity_ViewBinding implements Unbinder {
  private PlanGenerateCustomActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's own field has been
   * cleared.
   */
  private View btnNextView;

  @UiThread
  public PlanGenerateCustomActivity_ViewBinding(PlanGenerateCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanGenerateCustomActivity_ViewBinding(final PlanGenerateCustomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The one lookup result serves both the field
    // and the click listener, which is wrapped in ButterKnife's DebouncingOnClickListener.
    view = Utils.findRequiredView(source, R.id.button_next_step, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.button_next_step, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fragments = Utils.findRequiredViewAsType(source, R.id.fragments, "field 'fragments'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanGenerateCustomActivity target = this.target;
    // Unbinding twice throws. Removing the listener stops the button from calling into the
    // activity after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.fragments = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
