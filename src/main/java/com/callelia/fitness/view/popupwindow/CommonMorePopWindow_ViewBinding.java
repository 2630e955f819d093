/*
 * Looks up the four views of the popup layout and stores them in the matching CommonMorePopWindow
 * fields. A missing or mistyped view makes the lookup fail during construction. unbind sets the
 * fields back to null, after which the window's show methods do nothing because contentLayout is
 * null.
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

public class CommonMorePopWindow_ViewBinding implements Unbinder {
  private CommonMorePopWindow target;

  @UiThread
  public CommonMorePopWindow_ViewBinding(CommonMorePopWindow target, View source) {
    this.target = target;

    target.cancleText = Utils.findRequiredViewAsType(source, R.id.cancle_text, "field 'cancleText'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMorePopWindow target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancleText = null;
    target.lineView = null;
    target.recyclerview = null;
    target.contentLayout = null;
  }
}
