/*
 * Binds SettingAboutActivity. Three text views are looked up as fields, the logo as both a field
 * and a click source, and three more views only to route clicks. All four clicks go to the
 * activity's onClick. Every lookup is required, so a missing id fails at bind time. unbind clears
 * the fields, detaches each listener, drops the stored view references, and may run only once.
 */
package com.callelia.fitness.business.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SettingAboutActivity_ViewBinding implements Unbinder {
  private SettingAboutActivity target;

  private View view2131296446;

  private View view2131299793;

  private View view2131299794;

  private View view2131299790;

  @UiThread
  public SettingAboutActivity_ViewBinding(SettingAboutActivity target) {
    // Uses the activity window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAboutActivity_ViewBinding(final SettingAboutActivity target, View source) {
    this.target = target;

    View view;
    target.setting_about_version_textView = Utils.findRequiredViewAsType(source, R.id.setting_about_version_textView, "field 'setting_about_version_textView'", TextView.class);
    target.setting_about_channel_textView = Utils.findRequiredViewAsType(source, R.id.setting_about_channel_textView, "field 'setting_about_channel_textView'", TextView.class);
    target.setting_about_copyright_textView = Utils.findRequiredViewAsType(source, R.id.setting_about_copyright_textView, "field 'setting_about_copyright_textView'", TextView.class);
    // The logo is found once and used twice: cast to ImageView for the activity's field, and kept
    // in view2131296446 so its click listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.activity_setting_about_logo_imageview, "field 'activity_setting_about_logo_imageview' and method 'onClick'");
    target.activity_setting_about_logo_imageview = Utils.castView(view, R.id.activity_setting_about_logo_imageview, "field 'activity_setting_about_logo_imageview'", ImageView.class);
    view2131296446 = view;
    // Each click passes through a debouncing listener, which can drop a tap that comes right after
    // another. Only taps that get through reach onClick, where the logo's 300 ms double-tap check
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The website, Weibo and policy views have no fields on the activity. Their ids serve only as
    // click sources, each kept here solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.setting_about_website_text, "method 'onClick'");
    view2131299793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_weibo_text, "method 'onClick'");
    view2131299794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_policy_text, "method 'onClick'");
    view2131299790 = view;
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
    SettingAboutActivity target = this.target;
    // Nulling target before anything else means any later unbind call finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_about_version_textView = null;
    target.setting_about_channel_textView = null;
    target.setting_about_copyright_textView = null;
    target.activity_setting_about_logo_imageview = null;

    // Listeners are removed before the references are dropped, so these views stop calling onClick
    // on an activity that is being torn down.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131299793.setOnClickListener(null);
    view2131299793 = null;
    view2131299794.setOnClickListener(null);
    view2131299794 = null;
    view2131299790.setOnClickListener(null);
    view2131299790 = null;
  }
}
