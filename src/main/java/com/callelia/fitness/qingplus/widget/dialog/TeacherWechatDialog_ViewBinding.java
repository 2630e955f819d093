/*
 * Binds TeacherWechatDialog's QR-code image field and routes clicks on its close view and
 * acknowledge button to the dialog's onClick(View). The two clickable views are kept in fields
 * only so that unbind can remove their debouncing listeners. unbind also nulls the image field and
 * throws if it has already run.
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

public class TeacherWechatDialog_ViewBinding implements Unbinder {
  private TeacherWechatDialog target;

  private View view2131297338;

  private View view2131297334;

  @UiThread
  public TeacherWechatDialog_ViewBinding(TeacherWechatDialog target, View source) {
    this.target = target;

    View view;
    // Only a field is bound for this id, and it gets no click listener.
    target.dialog_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.dialog_qrcode_iv, "field 'dialog_qrcode_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_property_close, "method 'onClick'");
    view2131297338 = view;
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
    TeacherWechatDialog target = this.target;
    // Nulling target before the cleanup makes any repeated unbind fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_qrcode_iv = null;

    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
