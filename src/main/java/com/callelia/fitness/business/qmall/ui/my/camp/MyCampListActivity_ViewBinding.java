/*
 * Binds MyCampListActivity's layout_tips field to its view and forwards debounced clicks on it to
 * the activity's onClick; unbind clears the field and removes the listener.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyCampListActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which uses null to detect a repeated call.
   */
  private MyCampListActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field has been cleared.
   */
  private View layoutTipsView;

  @UiThread
  public MyCampListActivity_ViewBinding(MyCampListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCampListActivity_ViewBinding(final MyCampListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_tips, "field 'layout_tips' and method 'onClick'");
    target.layout_tips = Utils.castView(view, R.id.layout_tips, "field 'layout_tips'", TextView.class);
    layoutTipsView = view;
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
    MyCampListActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_tips = null;

    layoutTipsView.setOnClickListener(null);
    layoutTipsView = null;
  }
}
