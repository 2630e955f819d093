/*
 * Links the close, cancel and confirm buttons of a SecretaryOpenPushDialog view to the dialog's
 * single onClick, so all three share one handler that receives the clicked view. The three view
 * fields keep the buttons so that unbind can remove their listeners.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SecretaryOpenPushDialog_ViewBinding implements Unbinder {
  private SecretaryOpenPushDialog target;

  /**
   * Held only so that unbind can detach the listeners it installed.
   */
  private View view2131297341;
  private View view2131297340;
  private View view2131297342;

  @UiThread
  public SecretaryOpenPushDialog_ViewBinding(SecretaryOpenPushDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text is used only in that error message.
    view = Utils.findRequiredView(source, R.id.dialog_push_close_button, "method 'onClick'");
    view2131297341 = view;
    // Each button gets its own debouncing listener, which drops rapid repeat clicks before they
    // call onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_push_cancle_button, "method 'onClick'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_push_confirm_button, "method 'onClick'");
    view2131297342 = view;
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
    // A second call throws, so the binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the buttons from holding the dialog after unbind.
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
  }
}
