/*
 * Connects a YueKangBeingTitleModel.ModelHolder to the title row's image and text views, then
 * releases them. The constructor looks each view up by id under the given root view and stores it
 * in the holder. ButterKnife's lookup fails if a view is missing or has another type. unbind
 * clears the holder's fields and may run only once per binding.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueKangBeingTitleModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. It is set to null on unbind, which marks this
   * binding as spent.
   */
  private YueKangBeingTitleModel.ModelHolder target;

  @UiThread
  public YueKangBeingTitleModel$ModelHolder_ViewBinding(YueKangBeingTitleModel.ModelHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the lookup's error message.
    target.yuekang_being_title_iv = Utils.findRequiredViewAsType(source, R.id.yuekang_being_title_iv, "field 'yuekang_being_title_iv'", ImageView.class);
    target.yuekang_being_title_tv = Utils.findRequiredViewAsType(source, R.id.yuekang_being_title_tv, "field 'yuekang_being_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueKangBeingTitleModel.ModelHolder target = this.target;
    // A second call fails here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuekang_being_title_iv = null;
    target.yuekang_being_title_tv = null;
  }
}
