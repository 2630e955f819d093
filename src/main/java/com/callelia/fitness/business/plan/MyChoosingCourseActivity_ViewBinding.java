package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drarebex.senssuncloud.R;

/**
 * Binds the refresh layout and the Epoxy recycler. Both ids are required, and a missing one throws
 * during construction.
 */
public class MyChoosingCourseActivity_ViewBinding implements Unbinder {
  private MyChoosingCourseActivity target;

  @UiThread
  public MyChoosingCourseActivity_ViewBinding(MyChoosingCourseActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChoosingCourseActivity_ViewBinding(MyChoosingCourseActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_choosing_course_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_choosing_course_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChoosingCourseActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mEpoxyRecyclerView = null;
  }
}
