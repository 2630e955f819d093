/*
 * Attaches a logistics row's two texts, its marker image and its three line views to a
 * LogisticsInfoViewHolder, and clears them on unbind. Lookups run against the inflated row passed
 * as source, so every id must exist in that row layout.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class OrderLogisticsInfoActivity$LogisticsInfoViewHolder_ViewBinding implements Unbinder {
  private OrderLogisticsInfoActivity.LogisticsInfoViewHolder target;

  @UiThread
  public OrderLogisticsInfoActivity$LogisticsInfoViewHolder_ViewBinding(
      OrderLogisticsInfoActivity.LogisticsInfoViewHolder target, View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.item_context, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'timeText'", TextView.class);
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.progress_image, "field 'progressImage'", ImageView.class);
    // These three are plain View fields, so findRequiredView is used without a type cast; they are
    // the connector and divider lines whose visibility the row binding toggles.
    target.topView = Utils.findRequiredView(source, R.id.top_line, "field 'topView'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomView'");
    target.bottomLineView = Utils.findRequiredView(source, R.id.line_view, "field 'bottomLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoActivity.LogisticsInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the exception above.
    this.target = null;

    target.contentText = null;
    target.timeText = null;
    target.progressImage = null;
    target.topView = null;
    target.bottomView = null;
    target.bottomLineView = null;
  }
}
