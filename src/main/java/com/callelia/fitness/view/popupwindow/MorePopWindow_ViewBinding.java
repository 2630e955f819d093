/*
 * Finds the popup's cancel text, divider line, list and content layout in the inflated view and
 * stores them in the popup's fields. unbind clears those fields again. Each lookup throws an
 * exception naming the field if the layout lacks the id.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MorePopWindow_ViewBinding implements Unbinder {
  private MorePopWindow target;

  @UiThread
  public MorePopWindow_ViewBinding(MorePopWindow target, View source) {
    this.target = target;

    target.cancleText = Utils.findRequiredViewAsType(source, R.id.cancle_text, "field 'cancleText'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePopWindow target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancleText = null;
    target.lineView = null;
    target.recyclerview = null;
    // Once contentLayout is null, MorePopWindow's dismiss and its show overrides return without
    // acting.
    target.contentLayout = null;
  }
}
