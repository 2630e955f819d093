/*
 * Butter Knife binding for CommonTitleModel.ViewHolder. The constructor looks up the title and
 * see-more TextViews in the inflated source view and stores them on the holder, and unbind drops
 * those references again. The constructor must run before bind reads either field.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alveren.stcore.R;

public class CommonTitleModel$ViewHolder_ViewBinding implements Unbinder {
  private CommonTitleModel.ViewHolder target;

  @UiThread
  public CommonTitleModel$ViewHolder_ViewBinding(CommonTitleModel.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, com.drarebex.senssuncloud.R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTitleModel.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSeeMore = null;
  }
}
