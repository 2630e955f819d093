/*
 * Fills the view fields of a MallViewType22ItemModel.ModelHolder from an inflated item view, and
 * clears them again later. The constructor looks up fifteen views by id and writes each one into
 * the matching holder field. unbind then sets the same fields back to null. The two calls form a
 * one-time pair: after unbind the instance holds no target, and a second unbind throws.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MallViewType22ItemModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written. It is kept only so unbind can reach it, and it is null
   * once unbind has run.
   */
  private MallViewType22ItemModel.ModelHolder target;

  /**
   * Each lookup uses ButterKnife's required variant, which throws if the id is missing from source
   * or the view cannot be cast to the given class. The quoted field name only feeds that error
   * message. So the item layout must contain every one of these ids with a compatible view type,
   * or binding fails right here in the constructor.
   */
  @UiThread
  public MallViewType22ItemModel$ModelHolder_ViewBinding(MallViewType22ItemModel.ModelHolder target,
      View source) {
    this.target = target;

    target.mall_view_type22_root_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_root_layout, "field 'mall_view_type22_root_layout'", RelativeLayout.class);
    target.mall_view_type22_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_iv, "field 'mall_view_type22_iv'", ImageView.class);
    target.mall_view_type22_outtip_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_outtip_layout, "field 'mall_view_type22_outtip_layout'", RelativeLayout.class);
    target.mall_view_type22_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_title_tv, "field 'mall_view_type22_title_tv'", TextView.class);
    target.mall_view_type22_subtitle_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_subtitle_tv, "field 'mall_view_type22_subtitle_tv'", TextView.class);
    target.mall_view_type22_progress_none_btn = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_progress_none_btn, "field 'mall_view_type22_progress_none_btn'", Button.class);
    target.mall_view_type22_progress_bottom_btn = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_progress_bottom_btn, "field 'mall_view_type22_progress_bottom_btn'", Button.class);
    target.mall_view_type22_progress_top_btn = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_progress_top_btn, "field 'mall_view_type22_progress_top_btn'", Button.class);
    target.mall_view_type22_progress_text1 = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_progress_text1, "field 'mall_view_type22_progress_text1'", TextView.class);
    target.mall_view_type22_progress_text2 = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_progress_text2, "field 'mall_view_type22_progress_text2'", TextView.class);
    target.mall_view_type22_progress_text3 = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_progress_text3, "field 'mall_view_type22_progress_text3'", TextView.class);
    target.mall_view_type22_showprice_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_showprice_tv, "field 'mall_view_type22_showprice_tv'", TextView.class);
    target.mall_view_type22_sourceprice_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_sourceprice_tv, "field 'mall_view_type22_sourceprice_tv'", TextView.class);
    target.mall_view_type22_kill_btn = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_kill_btn, "field 'mall_view_type22_kill_btn'", TextView.class);
    target.mall_view_type22_see_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_see_layout, "field 'mall_view_type22_see_layout'", LinearLayout.class);
  }

  /**
   * Drops the holder's references to its views so they are no longer reachable through the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    MallViewType22ItemModel.ModelHolder target = this.target;
    // Guards against a second unbind. The target field is cleared before the views are, so any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, one for one. A field added to the constructor
    // needs a matching line here.
    target.mall_view_type22_root_layout = null;
    target.mall_view_type22_iv = null;
    target.mall_view_type22_outtip_layout = null;
    target.mall_view_type22_title_tv = null;
    target.mall_view_type22_subtitle_tv = null;
    target.mall_view_type22_progress_none_btn = null;
    target.mall_view_type22_progress_bottom_btn = null;
    target.mall_view_type22_progress_top_btn = null;
    target.mall_view_type22_progress_text1 = null;
    target.mall_view_type22_progress_text2 = null;
    target.mall_view_type22_progress_text3 = null;
    target.mall_view_type22_showprice_tv = null;
    target.mall_view_type22_sourceprice_tv = null;
    target.mall_view_type22_kill_btn = null;
    target.mall_view_type22_see_layout = null;
  }
}
