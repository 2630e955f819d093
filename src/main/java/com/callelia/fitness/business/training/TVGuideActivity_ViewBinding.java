/*
 * Connects TVGuideActivity's back button to its onClick method, and unbind removes that click
 * listener.
 */
package com.callelia.fitness.business.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class TVGuideActivity_ViewBinding implements Unbinder {
  private TVGuideActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View titleBackView;

  @UiThread
  public TVGuideActivity_ViewBinding(TVGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TVGuideActivity_ViewBinding(final TVGuideActivity target, View source) {
    this.target = target;

    View view;
    // The back button is required; without it, binding fails with the quoted method description.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener releases its reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
