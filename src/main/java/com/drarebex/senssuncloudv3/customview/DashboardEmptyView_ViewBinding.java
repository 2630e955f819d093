/*
 * Binds DashboardEmptyView's add and shop TextViews and routes their taps to onViewClicked. Each
 * button is found by id, cast into its field, saved here and given a debounced listener. unbind
 * clears the target reference, nulls both fields and then detaches both listeners through the
 * saved views, and it may run only once.
 */
package com.drarebex.senssuncloudv3.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DashboardEmptyView_ViewBinding implements Unbinder {
  /**
   * Marks the binding active; unbind sets it to null and checks it to refuse a second call.
   */
  private DashboardEmptyView target;

  /**
   * Saved add button, with the shop button in the next field, so listeners can be removed after
   * the target fields are cleared.
   */
  private View view2131297268;

  private View view2131297455;

  @UiThread
  public DashboardEmptyView_ViewBinding(DashboardEmptyView target) {
    // Binds against the panel's own children.
    this(target, target);
  }

  @UiThread
  public DashboardEmptyView_ViewBinding(final DashboardEmptyView target, View source) {
    this.target = target;

    View view;
    // Throws if tv_add is missing from source; the same view is then cast, saved and wired for
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297268 = view;
    // Debouncing ignores a burst of taps, so an add or shop action does not run twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardEmptyView target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.tvShop = null;

    // Removing the listeners drops their captured reference to the panel.
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
  }
}
