/*
 * Connects the two TextView fields of YKChallengeItemTitleModel.ModelHolder to views found under a
 * given root view, and clears them again. The constructor looks up both views at once, and unbind
 * may be called only once for each binding.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YKChallengeItemTitleModel$ModelHolder_ViewBinding implements Unbinder {
  private YKChallengeItemTitleModel.ModelHolder target;

  @UiThread
  public YKChallengeItemTitleModel$ModelHolder_ViewBinding(YKChallengeItemTitleModel.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView.
    target.yk_challenge_item_title_btn = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_title_btn, "field 'yk_challenge_item_title_btn'", TextView.class);
    target.yk_challenge_item_title_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_title_tv, "field 'yk_challenge_item_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YKChallengeItemTitleModel.ModelHolder target = this.target;
    // A second unbind throws instead of succeeding quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yk_challenge_item_title_btn = null;
    target.yk_challenge_item_title_tv = null;
  }
}
