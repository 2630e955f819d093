/*
 * Wires the auto-reply dialog's three layout fields and its close, yes and no buttons to views
 * found under a given root, and unbind undoes both. Each button click is forwarded to the dialog's
 * onClick with the clicked view, and onClick picks the action by id.
 */
package com.callelia.fitness.business.messagecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class AutoReplySettingPopWindow_ViewBinding implements Unbinder {
  private AutoReplySettingPopWindow target;

  private View view2131297040;

  private View view2131300922;

  private View view2131298940;

  @UiThread
  public AutoReplySettingPopWindow_ViewBinding(AutoReplySettingPopWindow target) {
    // Looks the views up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoReplySettingPopWindow_ViewBinding(final AutoReplySettingPopWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the root or the view has the wrong type, so
    // the layout must contain all six ids.
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.reply_list_layout, "field 'listLayout'", LinearLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onClick'");
    view2131297040 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes_button, "method 'onClick'");
    view2131300922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_button, "method 'onClick'");
    view2131298940 = view;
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
    AutoReplySettingPopWindow target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog's list handler see a null listLayout and skip building
    // rows.
    target.listLayout = null;
    target.buttonLayout = null;
    target.loadingLayout = null;

    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131300922.setOnClickListener(null);
    view2131300922 = null;
    view2131298940.setOnClickListener(null);
    view2131298940 = null;
  }
}
