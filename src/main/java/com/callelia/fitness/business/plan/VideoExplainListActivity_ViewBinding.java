/*
 * Binds the three views that VideoExplainListActivity reads through its annotated fields, and
 * clears them again on unbind.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class VideoExplainListActivity_ViewBinding implements Unbinder {
  private VideoExplainListActivity target;

  @UiThread
  public VideoExplainListActivity_ViewBinding(VideoExplainListActivity target) {
    // With no explicit root view, the lookup runs in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoExplainListActivity_ViewBinding(VideoExplainListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout or the view has a
    // different type, so a layout that drops one of these ids fails here.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoExplainListActivity target = this.target;
    // Unbinding twice throws: target is set to null on the first call, so the check catches the
    // second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleLeft = null;
    target.recyclerView = null;
  }
}
