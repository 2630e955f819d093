/*
 * Finds the confirm text, the two check boxes, the two payment rows and the content layout in the
 * popup's inflated view and assigns them to its fields. It throws an exception naming the field
 * when an id is missing from the layout. unbind nulls the same six fields and may run only once
 * per binding.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PaySelectPopWindow_ViewBinding implements Unbinder {
  private PaySelectPopWindow target;

  @UiThread
  public PaySelectPopWindow_ViewBinding(PaySelectPopWindow target, View source) {
    this.target = target;

    target.sureText = Utils.findRequiredViewAsType(source, R.id.sure_text, "field 'sureText'", TextView.class);
    target.alyCheckBox = Utils.findRequiredViewAsType(source, R.id.aly_checkbox, "field 'alyCheckBox'", CheckBox.class);
    target.weixinCheckBox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckBox'", CheckBox.class);
    target.alyPayLayout = Utils.findRequiredViewAsType(source, R.id.aly_pay_layout, "field 'alyPayLayout'", RelativeLayout.class);
    target.weixinPayLayout = Utils.findRequiredViewAsType(source, R.id.weixin_pay_layout, "field 'weixinPayLayout'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySelectPopWindow target = this.target;
    // A second call throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureText = null;
    target.alyCheckBox = null;
    target.weixinCheckBox = null;
    target.alyPayLayout = null;
    target.weixinPayLayout = null;
    // With contentLayout null, the show overrides of PaySelectPopWindow skip showing the window.
    target.contentLayout = null;
  }
}
