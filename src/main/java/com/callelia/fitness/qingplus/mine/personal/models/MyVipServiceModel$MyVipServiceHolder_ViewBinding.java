/*
 * Binds a MyVipServiceModel.MyVipServiceHolder to its row view: the constructor finds the row
 * layout, the icon, and the name and date text views by id and keeps them in the holder's fields;
 * unbind sets all four back to null and drops its reference to the holder.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyVipServiceModel$MyVipServiceHolder_ViewBinding implements Unbinder {
  private MyVipServiceModel.MyVipServiceHolder target;

  @UiThread
  public MyVipServiceModel$MyVipServiceHolder_ViewBinding(
      MyVipServiceModel.MyVipServiceHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, with the field's name in the
    // message, so a layout change shows up as soon as the row is bound.
    target.my_vipservice_layout = Utils.findRequiredViewAsType(source, R.id.my_vipservice_layout, "field 'my_vipservice_layout'", RelativeLayout.class);
    target.my_vipservice_iv = Utils.findRequiredViewAsType(source, R.id.my_vipservice_iv, "field 'my_vipservice_iv'", ImageView.class);
    target.my_vipservice_name_tv = Utils.findRequiredViewAsType(source, R.id.my_vipservice_name_tv, "field 'my_vipservice_name_tv'", TextView.class);
    target.my_vipservice_date_tv = Utils.findRequiredViewAsType(source, R.id.my_vipservice_date_tv, "field 'my_vipservice_date_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipServiceModel.MyVipServiceHolder target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_vipservice_layout = null;
    target.my_vipservice_iv = null;
    target.my_vipservice_name_tv = null;
    target.my_vipservice_date_tv = null;
  }
}
