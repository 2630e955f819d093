/*
 * Binds the four views of a diet-menu card layout to a YueChiMenuModel.ModelHolder and clears them
 * again. The constructor finds each view by id in the inflated source view, checks its type, and
 * stores it in the matching holder field. unbind() hands the holder back with those fields set to
 * null. Each instance binds one holder once and can be unbound only once.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueChiMenuModel$ModelHolder_ViewBinding implements Unbinder {
  private YueChiMenuModel.ModelHolder target;

  @UiThread
  public YueChiMenuModel$ModelHolder_ViewBinding(YueChiMenuModel.ModelHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field description is used in that error message.
    target.model_yuechi_menu_cardview = Utils.findRequiredViewAsType(source, R.id.model_yuechi_menu_cardview, "field 'model_yuechi_menu_cardview'", CardView.class);
    target.model_yuechi_menu_bg_iv = Utils.findRequiredViewAsType(source, R.id.model_yuechi_menu_bg_iv, "field 'model_yuechi_menu_bg_iv'", ImageView.class);
    target.model_yuechi_menu_title_tv = Utils.findRequiredViewAsType(source, R.id.model_yuechi_menu_title_tv, "field 'model_yuechi_menu_title_tv'", TextView.class);
    target.model_yuechi_menu_status_iv = Utils.findRequiredViewAsType(source, R.id.model_yuechi_menu_status_iv, "field 'model_yuechi_menu_status_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueChiMenuModel.ModelHolder target = this.target;
    // The first call nulls target, so a second unbind() fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_yuechi_menu_cardview = null;
    target.model_yuechi_menu_bg_iv = null;
    target.model_yuechi_menu_title_tv = null;
    target.model_yuechi_menu_status_iv = null;
  }
}
