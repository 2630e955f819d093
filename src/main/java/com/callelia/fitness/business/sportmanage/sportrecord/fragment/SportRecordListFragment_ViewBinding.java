/*
 * Assigns the three views of SportRecordListFragment's layout to its fields and clears them again.
 * The constructor finds recycler_view, error_layout and common_bottom_text inside source, failing
 * if any is missing or of the wrong type. unbind nulls those fields.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SportRecordListFragment_ViewBinding implements Unbinder {
  private SportRecordListFragment target;

  @UiThread
  public SportRecordListFragment_ViewBinding(SportRecordListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.common_bottom_text = Utils.findRequiredViewAsType(source, R.id.common_bottom_text, "field 'common_bottom_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordListFragment target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyLayout = null;
    target.common_bottom_text = null;
  }
}
