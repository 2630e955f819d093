/*
 * Fills a LogisticsInfoViewHolder's six fields from an inflated event-row layout by resource id,
 * and nulls them on unbind. unbind rejects a second call.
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

public class OrderLogisticsInfoFragment$LogisticsInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null means the bindings are already gone.
   */
  private OrderLogisticsInfoFragment.LogisticsInfoViewHolder target;

  @UiThread
  public OrderLogisticsInfoFragment$LogisticsInfoViewHolder_ViewBinding(
      OrderLogisticsInfoFragment.LogisticsInfoViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested type. The quoted text names
    // the field in that error.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.item_context, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'timeText'", TextView.class);
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.progress_image, "field 'progressImage'", ImageView.class);
    // The connector views are bound as plain View, so no type check is made.
    target.topView = Utils.findRequiredView(source, R.id.top_line, "field 'topView'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomView'");
    target.bottomLineView = Utils.findRequiredView(source, R.id.line_view, "field 'bottomLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoFragment.LogisticsInfoViewHolder target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.timeText = null;
    target.progressImage = null;
    target.topView = null;
    target.bottomView = null;
    target.bottomLineView = null;
  }
}
