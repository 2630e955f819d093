// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.search;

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
 * Binds SearchTabFragment's recyclerView to the same id that SearchAllFragment's binding uses, so
 * each fragment's layout needs a RecyclerView with that id.
 */
public class SearchTabFragment_ViewBinding implements Unbinder {
  private SearchTabFragment target;

  @UiThread
  public SearchTabFragment_ViewBinding(SearchTabFragment target, View source) {
    this.target = target;

    // Throws when the root lacks that id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a repeated unbind hits the exception above.
    this.target = null;

    target.recyclerView = null;
  }
}
