/*
 * Fills the profit row holder's four text fields from a row view and clears them on unbind. Each
 * lookup throws, naming its field, if the id is absent or the view is not a TextView. unbind may
 * run once; a second call throws because target is already null.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyProfitViewHolder_ViewBinding implements Unbinder {
  private MyProfitViewHolder target;

  @UiThread
  public MyProfitViewHolder_ViewBinding(MyProfitViewHolder target, View source) {
    this.target = target;

    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.fromText = Utils.findRequiredViewAsType(source, R.id.from_text, "field 'fromText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'valueText'", TextView.class);
  }

  /**
   * Overrides must call this; target is nulled before the fields so any repeat call fails at once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyProfitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeText = null;
    target.fromText = null;
    target.timeText = null;
    target.valueText = null;
  }
}
