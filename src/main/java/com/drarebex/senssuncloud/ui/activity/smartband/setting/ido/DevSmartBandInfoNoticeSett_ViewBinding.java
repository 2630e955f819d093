/*
 * Links DevSmartBandInfoNoticeSett to its layout: it fills the title bar field and the eight app
 * switches, and sends a click on any switch to onViewClicked. Each switch is both a field and a
 * click target, so one lookup serves both. The view is kept in a field so unbind can detach its
 * listener. unbind clears the fields on the activity and the listeners on the views, and throws if
 * called a second time.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.ido;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;

public class DevSmartBandInfoNoticeSett_ViewBinding implements Unbinder {
  private DevSmartBandInfoNoticeSett target;

  /**
   * One field per clickable switch, held only so unbind can remove its click listener.
   */
  private View view2131299875;

  private View view2131299890;

  private View view2131299886;

  private View view2131299887;

  private View view2131299891;

  private View view2131299880;

  private View view2131299879;

  private View view2131299876;

  @UiThread
  public DevSmartBandInfoNoticeSett_ViewBinding(DevSmartBandInfoNoticeSett target) {
    // The decor view is the search root, so every id below must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSmartBandInfoNoticeSett_ViewBinding(final DevSmartBandInfoNoticeSett target,
      View source) {
    this.target = target;

    View view;
    // The title bar is only bound as a field; it gets no click handler here.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // A single lookup serves both the field and the click handler. The description names both, so
    // a missing view fails with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.slipFacebook, "field 'slipFacebook' and method 'onViewClicked'");
    // castView checks the found view's type; a view in the layout that is not a Switch fails here.
    target.slipFacebook = Utils.castView(view, R.id.slipFacebook, "field 'slipFacebook'", Switch.class);
    view2131299875 = view;
    // All eight switches share onViewClicked, which tells them apart by view id. Debouncing drops
    // a click that follows another too closely, so a quick double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipWechat, "field 'slipWechat' and method 'onViewClicked'");
    target.slipWechat = Utils.castView(view, R.id.slipWechat, "field 'slipWechat'", Switch.class);
    view2131299890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipQQ, "field 'slipQQ' and method 'onViewClicked'");
    target.slipQQ = Utils.castView(view, R.id.slipQQ, "field 'slipQQ'", Switch.class);
    view2131299886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipTwitter, "field 'slipTwitter' and method 'onViewClicked'");
    target.slipTwitter = Utils.castView(view, R.id.slipTwitter, "field 'slipTwitter'", Switch.class);
    view2131299887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipWhatsapp, "field 'slipWhatsapp' and method 'onViewClicked'");
    target.slipWhatsapp = Utils.castView(view, R.id.slipWhatsapp, "field 'slipWhatsapp'", Switch.class);
    view2131299891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipLinked, "field 'slipLinked' and method 'onViewClicked'");
    target.slipLinked = Utils.castView(view, R.id.slipLinked, "field 'slipLinked'", Switch.class);
    view2131299880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipInstagram, "field 'slipInstagram' and method 'onViewClicked'");
    target.slipInstagram = Utils.castView(view, R.id.slipInstagram, "field 'slipInstagram'", Switch.class);
    view2131299879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipFacebookMessage, "field 'slipFacebookMessage' and method 'onViewClicked'");
    target.slipFacebookMessage = Utils.castView(view, R.id.slipFacebookMessage, "field 'slipFacebookMessage'", Switch.class);
    view2131299876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSmartBandInfoNoticeSett target = this.target;
    // Clearing target first makes a second call fail at this check rather than clear the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields become null, so using a switch after unbind throws a
    // NullPointerException.
    target.tbTitle = null;
    target.slipFacebook = null;
    target.slipWechat = null;
    target.slipQQ = null;
    target.slipTwitter = null;
    target.slipWhatsapp = null;
    target.slipLinked = null;
    target.slipInstagram = null;
    target.slipFacebookMessage = null;

    // Listeners are removed before each reference is dropped, so the switches stop calling the old
    // activity.
    view2131299875.setOnClickListener(null);
    view2131299875 = null;
    view2131299890.setOnClickListener(null);
    view2131299890 = null;
    view2131299886.setOnClickListener(null);
    view2131299886 = null;
    view2131299887.setOnClickListener(null);
    view2131299887 = null;
    view2131299891.setOnClickListener(null);
    view2131299891 = null;
    view2131299880.setOnClickListener(null);
    view2131299880 = null;
    view2131299879.setOnClickListener(null);
    view2131299879 = null;
    view2131299876.setOnClickListener(null);
    view2131299876 = null;
  }
}
