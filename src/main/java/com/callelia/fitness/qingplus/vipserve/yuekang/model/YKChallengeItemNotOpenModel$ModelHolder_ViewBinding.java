/*
 * Binds five views of one challenge card into YKChallengeItemNotOpenModel.ModelHolder and clears
 * them again: a container, a background image and three text views. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if an id is missing from the row layout or the view
 * has a different type. Any id renamed in the layout must therefore be renamed here and in the
 * holder too.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YKChallengeItemNotOpenModel$ModelHolder_ViewBinding implements Unbinder {
  private YKChallengeItemNotOpenModel.ModelHolder target;

  @UiThread
  public YKChallengeItemNotOpenModel$ModelHolder_ViewBinding(
      YKChallengeItemNotOpenModel.ModelHolder target, View source) {
    // target is kept only so unbind() can null the same five fields. After unbind it is null, and
    // a second call throws.
    this.target = target;

    target.yk_challenge_item_notopen_layout = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_notopen_layout, "field 'yk_challenge_item_notopen_layout'", RelativeLayout.class);
    target.yk_challenge_item_notopen_bg_iv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_notopen_bg_iv, "field 'yk_challenge_item_notopen_bg_iv'", ImageView.class);
    target.yk_challenge_item_notopen_title_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_notopen_title_tv, "field 'yk_challenge_item_notopen_title_tv'", TextView.class);
    target.yk_challenge_item_notopen_desc_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_notopen_desc_tv, "field 'yk_challenge_item_notopen_desc_tv'", TextView.class);
    target.yk_challenge_item_notopen_num_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_notopen_num_tv, "field 'yk_challenge_item_notopen_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YKChallengeItemNotOpenModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.yk_challenge_item_notopen_layout = null;
    target.yk_challenge_item_notopen_bg_iv = null;
    target.yk_challenge_item_notopen_title_tv = null;
    target.yk_challenge_item_notopen_desc_tv = null;
    target.yk_challenge_item_notopen_num_tv = null;
  }
}
