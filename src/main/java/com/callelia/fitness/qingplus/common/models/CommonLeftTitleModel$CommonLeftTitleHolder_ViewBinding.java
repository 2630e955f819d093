/*
 * Finds the three text views of a left-title row inside an inflated view and stores them on the
 * holder, then sets them back to null on unbind.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CommonLeftTitleModel$CommonLeftTitleHolder_ViewBinding implements Unbinder {
  private CommonLeftTitleModel.CommonLeftTitleHolder target;

  @UiThread
  public CommonLeftTitleModel$CommonLeftTitleHolder_ViewBinding(
      CommonLeftTitleModel.CommonLeftTitleHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so
    // the layout must contain all three.
    target.common_left_title_text = Utils.findRequiredViewAsType(source, R.id.common_left_title_text, "field 'common_left_title_text'", TextView.class);
    target.common_left_subtitle_text = Utils.findRequiredViewAsType(source, R.id.common_left_subtitle_text, "field 'common_left_subtitle_text'", TextView.class);
    target.common_left_operation_text = Utils.findRequiredViewAsType(source, R.id.common_left_operation_text, "field 'common_left_operation_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLeftTitleModel.CommonLeftTitleHolder target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_left_title_text = null;
    target.common_left_subtitle_text = null;
    target.common_left_operation_text = null;
  }
}
