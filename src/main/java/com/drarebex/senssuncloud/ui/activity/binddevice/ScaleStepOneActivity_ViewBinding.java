/*
 * Attaches a debounced click listener to ScaleStepOneActivity's next button that forwards to
 * onViewClicked, and detaches it on unbind. The activity has no bound fields, so the only state to
 * release is the button reference and its listener.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ScaleStepOneActivity_ViewBinding implements Unbinder {
  private ScaleStepOneActivity target;

  private View view2131296770;

  @UiThread
  public ScaleStepOneActivity_ViewBinding(ScaleStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScaleStepOneActivity_ViewBinding(final ScaleStepOneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checking and nulling target first makes a second unbind throw before it reaches the button
    // reference, which is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
