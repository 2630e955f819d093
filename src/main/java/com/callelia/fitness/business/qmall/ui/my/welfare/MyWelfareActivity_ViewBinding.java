/*
 * Connects the title_left view to MyWelfareActivity.onClick through a debouncing listener and
 * detaches it again in unbind.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyWelfareActivity_ViewBinding implements Unbinder {
  private MyWelfareActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View titleLeftView;

  @UiThread
  public MyWelfareActivity_ViewBinding(MyWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWelfareActivity_ViewBinding(final MyWelfareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // DebouncingOnClickListener ignores taps that come right after an accepted one, so a quick
    // double tap reaches onClick only once.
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
    MyWelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
