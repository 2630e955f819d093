/*
 * Binds ThreeDayWechatDialog's QR-code image field, which the dialog loads an image into right
 * after binding, and forwards clicks on the close view and acknowledge button to its
 * onClick(View). The clickable views are held only so that unbind can detach their debouncing
 * listeners. unbind also nulls the image field and throws on a second call.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ThreeDayWechatDialog_ViewBinding implements Unbinder {
  private ThreeDayWechatDialog target;

  private View view2131297338;

  private View view2131297334;

  @UiThread
  public ThreeDayWechatDialog_ViewBinding(ThreeDayWechatDialog target, View source) {
    this.target = target;

    View view;
    // Must succeed before the dialog's image load, because the loader writes into this field.
    target.dialog_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.dialog_qrcode_iv, "field 'dialog_qrcode_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_property_close, "method 'onClick'");
    view2131297338 = view;
    // The debouncing listener forwards to onClick, which dismisses the dialog for either id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_know_button, "method 'onClick'");
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDayWechatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_qrcode_iv = null;

    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
