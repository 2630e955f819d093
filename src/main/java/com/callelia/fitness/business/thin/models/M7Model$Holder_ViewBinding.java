/*
 * Fills the view fields of an M7Model.Holder from an inflated view and later clears them. The
 * constructor looks up each view by id and casts it to the field's type through ButterKnife's
 * required lookup, which fails if the view is missing or has another type. unbind nulls every
 * field and may be called only once.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7Model$Holder_ViewBinding implements Unbinder {
  private M7Model.Holder target;

  @UiThread
  public M7Model$Holder_ViewBinding(M7Model.Holder target, View source) {
    this.target = target;

    target.planDescTv = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_desc, "field 'planDescTv'", TextView.class);
    target.joinBtn = Utils.findRequiredViewAsType(source, R.id.btn_m7_more_plan_join, "field 'joinBtn'", TextView.class);
    target.isJoinIv = Utils.findRequiredViewAsType(source, R.id.iv_m7_more_plan_is_on, "field 'isJoinIv'", ImageView.class);
    target.joinedCountTv = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_joined_count, "field 'joinedCountTv'", TextView.class);
    target.planTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_title, "field 'planTitleTv'", TextView.class);
    target.contentBg = Utils.findRequiredViewAsType(source, R.id.rl_m7_more_plan, "field 'contentBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M7Model.Holder target = this.target;
    // Because the first call nulls target, a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planDescTv = null;
    target.joinBtn = null;
    target.isJoinIv = null;
    target.joinedCountTv = null;
    target.planTitleTv = null;
    target.contentBg = null;
  }
}
