/*
 * Binds the views of CustomServeActivity to its fields and routes clicks on the copy, save and add
 * teacher views to its onClick; unbind undoes all of this. Found views are cast to the field
 * types, and the three click views are held here so unbind can remove their listeners.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CustomServeActivity_ViewBinding implements Unbinder {
  private CustomServeActivity target;

  /**
   * Held only so unbind can clear this click view's listener; the two fields below serve the same
   * purpose for the other two click views.
   */
  private View view7f0808d7;

  private View view7f0808d9;

  private View view7f0808d6;

  /**
   * Binds against the window's decor view, so the content layout must already be set when this
   * runs.
   */
  @UiThread
  public CustomServeActivity_ViewBinding(CustomServeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomServeActivity_ViewBinding(final CustomServeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in its message.
    target.custom_serve_root_layout = Utils.findRequiredViewAsType(source, R.id.custom_serve_root_layout, "field 'custom_serve_root_layout'", LinearLayout.class);
    target.custom_serve_weixin_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.custom_serve_weixin_qrcode_iv, "field 'custom_serve_weixin_qrcode_iv'", ImageView.class);
    target.custom_serve_weixin_account_tv = Utils.findRequiredViewAsType(source, R.id.custom_serve_weixin_account_tv, "field 'custom_serve_weixin_account_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_serve_copy_weixin_btn, "method 'onClick'");
    view7f0808d7 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_serve_save_qrcode_btn, "method 'onClick'");
    view7f0808d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_serve_add_teacher_layout, "method 'onClick'");
    view7f0808d6 = view;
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
    CustomServeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_serve_root_layout = null;
    target.custom_serve_weixin_qrcode_iv = null;
    target.custom_serve_weixin_account_tv = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    view7f0808d7.setOnClickListener(null);
    view7f0808d7 = null;
    view7f0808d9.setOnClickListener(null);
    view7f0808d9 = null;
    view7f0808d6.setOnClickListener(null);
    view7f0808d6 = null;
  }
}
