/*
 * Generated view binder that fills UnclaimActivity's four @BindView fields from a view tree and
 * clears them again on unbind.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class UnclaimActivity_ViewBinding implements Unbinder {
  private UnclaimActivity target;

  @UiThread
  public UnclaimActivity_ViewBinding(UnclaimActivity target) {
    // When no source view is given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnclaimActivity_ViewBinding(UnclaimActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type, so a layout
    // that lacks any of these ids fails at bind time.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.rvOlds = Utils.findRequiredViewAsType(source, R.id.rv_olds, "field 'rvOlds'", RecyclerView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.llOld = Utils.findRequiredViewAsType(source, R.id.ll_old, "field 'llOld'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnclaimActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.rvOlds = null;
    target.llNews = null;
    target.llOld = null;
  }
}
