/*
 * Binds ThinDietitianActivity's views with ButterKnife. The QR-code ImageView goes into the
 * activity's field, and clicks on the save-QR-code and copy buttons both go to the activity's
 * onClick. unbind reverses all of this and may be called only once.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ThinDietitianActivity_ViewBinding implements Unbinder {
  private ThinDietitianActivity target;

  /**
   * Kept only so unbind can detach this button's listener. The field name is used as it stands.
   */
  private View view7f0929d5;

  private View view7f0929ca;

  @UiThread
  public ThinDietitianActivity_ViewBinding(ThinDietitianActivity target) {
    // With no root given, lookups search the whole window through its decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThinDietitianActivity_ViewBinding(final ThinDietitianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView. The quoted text names the field in that error.
    target.thin_dietitian_weixin_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.thin_dietitian_weixin_qrcode_iv, "field 'thin_dietitian_weixin_qrcode_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.thin_dietitian_save_qrcode_btn, "method 'onClick'");
    view7f0929d5 = view;
    // The debouncing listener drops rapid repeat clicks. Both buttons share target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thin_dietitian_copy_weixin_btn, "method 'onClick'");
    view7f0929ca = view;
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
    ThinDietitianActivity target = this.target;
    // A second unbind hits a null target and throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thin_dietitian_weixin_qrcode_iv = null;

    view7f0929d5.setOnClickListener(null);
    view7f0929d5 = null;
    view7f0929ca.setOnClickListener(null);
    view7f0929ca = null;
  }
}
