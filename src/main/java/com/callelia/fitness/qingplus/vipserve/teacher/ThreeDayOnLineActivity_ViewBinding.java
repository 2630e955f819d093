/*
 * Binds ThreeDayOnLineActivity's RecyclerView field and routes clicks on threeday_sign_layout to
 * the activity's onClick. The layout itself gets no field, so the view is kept here only to detach
 * its listener in unbind.
 */
package com.callelia.fitness.qingplus.vipserve.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ThreeDayOnLineActivity_ViewBinding implements Unbinder {
  private ThreeDayOnLineActivity target;

  /**
   * Holds the sign layout view; the activity has no field for it, so only this reference lets
   * unbind clear its listener.
   */
  private View view7f090966;

  @UiThread
  public ThreeDayOnLineActivity_ViewBinding(ThreeDayOnLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDayOnLineActivity_ViewBinding(final ThreeDayOnLineActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The lookup fails if the layout is missing, and the string names onClick as the method that
    // needs it.
    view = Utils.findRequiredView(source, R.id.threeday_sign_layout, "method 'onClick'");
    view7f090966 = view;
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
    ThreeDayOnLineActivity target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Clearing the listener drops the reference to the activity held by the anonymous listener.
    view7f090966.setOnClickListener(null);
    view7f090966 = null;
  }
}
