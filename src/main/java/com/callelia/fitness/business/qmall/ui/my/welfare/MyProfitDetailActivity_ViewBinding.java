/*
 * Binds MyProfitDetailActivity's six annotated view fields by looking each id up in a source view,
 * and clears them again in unbind.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyProfitDetailActivity_ViewBinding implements Unbinder {
  private MyProfitDetailActivity target;

  @UiThread
  public MyProfitDetailActivity_ViewBinding(MyProfitDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitDetailActivity_ViewBinding(MyProfitDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
    target.usericonImg = Utils.findRequiredViewAsType(source, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.successText = Utils.findRequiredViewAsType(source, R.id.success_text, "field 'successText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeText = null;
    target.moneyText = null;
    target.usernameText = null;
    target.usericonImg = null;
    target.contentLayout = null;
    target.successText = null;
  }
}
