/*
 * Binds the seven views of the type-22 title row holder and releases them again. The constructor
 * looks up each view by id in the inflated row and stores it in the matching holder field.
 * unbind() later clears those same fields. Each instance binds one holder and can be unbound only
 * once.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MallViewType22TitleModel$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType22TitleModel.ModelHolder target;

  @UiThread
  public MallViewType22TitleModel$ModelHolder_ViewBinding(MallViewType22TitleModel.ModelHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class, so a layout change fails here at bind time. It does not fail later with a
    // null field.
    target.mall_view_type22_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_title_tv, "field 'mall_view_type22_title_tv'", TextView.class);
    target.mall_view_type22_session_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_session_tv, "field 'mall_view_type22_session_tv'", TextView.class);
    target.mall_view_type22_session_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_session_layout, "field 'mall_view_type22_session_layout'", LinearLayout.class);
    target.mall_view_type22_session_hour_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_session_hour_tv, "field 'mall_view_type22_session_hour_tv'", TextView.class);
    target.mall_view_type22_session_minute_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_session_minute_tv, "field 'mall_view_type22_session_minute_tv'", TextView.class);
    target.mall_view_type22_session_second_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_session_second_tv, "field 'mall_view_type22_session_second_tv'", TextView.class);
    target.mall_view_type22_more_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_more_tv, "field 'mall_view_type22_more_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallViewType22TitleModel.ModelHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind() call throws instead
    // of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views once the binding is
    // released.
    target.mall_view_type22_title_tv = null;
    target.mall_view_type22_session_tv = null;
    target.mall_view_type22_session_layout = null;
    target.mall_view_type22_session_hour_tv = null;
    target.mall_view_type22_session_minute_tv = null;
    target.mall_view_type22_session_second_tv = null;
    target.mall_view_type22_more_tv = null;
  }
}
