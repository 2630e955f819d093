/*
 * Connects the confirm button in a RemindUserOpenGpsDialog view to the dialog's onClick, and
 * removes that listener again on unbind.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class RemindUserOpenGpsDialog_ViewBinding implements Unbinder {
  private RemindUserOpenGpsDialog target;

  private View view2131297307;

  @UiThread
  public RemindUserOpenGpsDialog_ViewBinding(RemindUserOpenGpsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description string is used only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "method 'onClick'");
    view2131297307 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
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
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297307.setOnClickListener(null);
    view2131297307 = null;
  }
}
