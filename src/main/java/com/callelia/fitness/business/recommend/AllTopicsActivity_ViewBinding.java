// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets and clears AllTopicsActivity's recyclerView field against a view hierarchy.
 */
public class AllTopicsActivity_ViewBinding implements Unbinder {
  private AllTopicsActivity target;

  @UiThread
  public AllTopicsActivity_ViewBinding(AllTopicsActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTopicsActivity_ViewBinding(AllTopicsActivity target, View source) {
    this.target = target;

    // Throws when no view has this id or the view is not a RecyclerView; the quoted field name
    // appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTopicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second unbind hits the exception above instead of
    // passing silently.
    this.target = null;

    target.recyclerView = null;
  }
}
