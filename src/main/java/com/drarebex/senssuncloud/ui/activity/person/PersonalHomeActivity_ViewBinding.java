/*
 * Binds the personal home screen's views into fields of a PersonalHomeActivity and connects ten
 * clickable rows to its onViewClicked handler, following ButterKnife's Unbinder contract. The
 * constructor searches one source view, stores seventeen views in the activity's fields and keeps
 * the ten click targets in its own fields, and unbind later releases both. The required order is
 * to construct once on the UI thread after the layout is set, then call unbind at most once,
 * because a second unbind throws.
 */
package com.drarebex.senssuncloud.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 
 * @类名 PersonalHomeActivity_ViewBinding
 * @描述 个人主页
 *
 */

public class PersonalHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private PersonalHomeActivity target;

  /**
   * These ten fields are kept only so unbind can detach the listeners. Each holds the view found
   * for one click target, in the order the constructor sets them.
   */
  private View view2131299226;
  private View view2131299616;
  private View view2131299683;
  private View view2131296586;
  private View view2131300083;
  private View view2131300066;
  private View view2131300068;
  private View view2131300078;
  private View view2131300859;
  private View view2131297301;

  @UiThread
  public PersonalHomeActivity_ViewBinding(PersonalHomeActivity target) {
    // The search root is the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomeActivity_ViewBinding(final PersonalHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // and the quoted string names the field in the error. For example, a layout without
    // personal_name_tv fails here, before any listener is set.
    target.personal_avatar_iv = Utils.findRequiredViewAsType(source, R.id.personal_avatar_iv, "field 'personal_avatar_iv'", CircleImageView.class);
    target.personal_name_tv = Utils.findRequiredViewAsType(source, R.id.personal_name_tv, "field 'personal_name_tv'", TextView.class);
    target.personal_phone_tv = Utils.findRequiredViewAsType(source, R.id.personal_phone_tv, "field 'personal_phone_tv'", TextView.class);
    target.scale_ble_name_tv = Utils.findRequiredViewAsType(source, R.id.scale_ble_name_tv, "field 'scale_ble_name_tv'", TextView.class);
    target.scale_ble_bind_true_tv = Utils.findRequiredViewAsType(source, R.id.scale_ble_bind_true_tv, "field 'scale_ble_bind_true_tv'", TextView.class);
    target.scale_ble_bind_false_tv = Utils.findRequiredViewAsType(source, R.id.scale_ble_bind_false_tv, "field 'scale_ble_bind_false_tv'", TextView.class);
    target.scale_wifi_name_tv = Utils.findRequiredViewAsType(source, R.id.scale_wifi_name_tv, "field 'scale_wifi_name_tv'", TextView.class);
    target.scale_wifi_bind_true_tv = Utils.findRequiredViewAsType(source, R.id.scale_wifi_bind_true_tv, "field 'scale_wifi_bind_true_tv'", TextView.class);
    target.scale_wifi_bind_false_tv = Utils.findRequiredViewAsType(source, R.id.scale_wifi_bind_false_tv, "field 'scale_wifi_bind_false_tv'", TextView.class);
    target.band_smart_name_tv = Utils.findRequiredViewAsType(source, R.id.band_smart_name_tv, "field 'band_smart_name_tv'", TextView.class);
    target.band_smart_bind_true_tv = Utils.findRequiredViewAsType(source, R.id.band_smart_bind_true_tv, "field 'band_smart_bind_true_tv'", TextView.class);
    target.band_smart_bind_false_tv = Utils.findRequiredViewAsType(source, R.id.band_smart_bind_false_tv, "field 'band_smart_bind_false_tv'", TextView.class);
    target.target_weight_tv = Utils.findRequiredViewAsType(source, R.id.target_weight_tv, "field 'target_weight_tv'", TextView.class);
    target.target_bmi_tv = Utils.findRequiredViewAsType(source, R.id.target_bmi_tv, "field 'target_bmi_tv'", TextView.class);
    target.target_fat_tv = Utils.findRequiredViewAsType(source, R.id.target_fat_tv, "field 'target_fat_tv'", TextView.class);
    target.target_step_tv = Utils.findRequiredViewAsType(source, R.id.target_step_tv, "field 'target_step_tv'", TextView.class);
    target.weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.weight_unit_tv, "field 'weight_unit_tv'", TextView.class);
    // view is a scratch variable reused for each click target. Its value is copied into the
    // matching field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.personal_info_layout, "method 'onViewClicked'");
    view2131299226 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap runs onViewClicked once. The anonymous class
    // captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same pattern repeats for every row. All ten call the same onViewClicked, so only the v
    // argument distinguishes which row was tapped.
    view = Utils.findRequiredView(source, R.id.scale_ble_rl, "method 'onViewClicked'");
    view2131299616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scale_wifi_rl, "method 'onViewClicked'");
    view2131299683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.band_smart_rl, "method 'onViewClicked'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.target_weight_layout, "method 'onViewClicked'");
    view2131300083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.target_bmi_layout, "method 'onViewClicked'");
    view2131300066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.target_fat_layout, "method 'onViewClicked'");
    view2131300068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.target_step_layout, "method 'onViewClicked'");
    view2131300078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_unit_rl, "method 'onViewClicked'");
    view2131300859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_help_rl, "method 'onViewClicked'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before anything is nulled. A second call therefore stops at the
    // check with IllegalStateException instead of working on an already-released binding.
    PersonalHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views in the bound layout. Code in
    // the activity that reads them after unbind sees null.
    target.personal_avatar_iv = null;
    target.personal_name_tv = null;
    target.personal_phone_tv = null;
    target.scale_ble_name_tv = null;
    target.scale_ble_bind_true_tv = null;
    target.scale_ble_bind_false_tv = null;
    target.scale_wifi_name_tv = null;
    target.scale_wifi_bind_true_tv = null;
    target.scale_wifi_bind_false_tv = null;
    target.band_smart_name_tv = null;
    target.band_smart_bind_true_tv = null;
    target.band_smart_bind_false_tv = null;
    target.target_weight_tv = null;
    target.target_bmi_tv = null;
    target.target_fat_tv = null;
    target.target_step_tv = null;
    target.weight_unit_tv = null;

    // Each listener is removed before its field is cleared, because the listener still holds the
    // activity through the captured target. None of these fields can be null here, since the
    // constructor either set all ten or threw before the object existed.
    view2131299226.setOnClickListener(null);
    view2131299226 = null;
    view2131299616.setOnClickListener(null);
    view2131299616 = null;
    view2131299683.setOnClickListener(null);
    view2131299683 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131300083.setOnClickListener(null);
    view2131300083 = null;
    view2131300066.setOnClickListener(null);
    view2131300066 = null;
    view2131300068.setOnClickListener(null);
    view2131300068 = null;
    view2131300078.setOnClickListener(null);
    view2131300078 = null;
    view2131300859.setOnClickListener(null);
    view2131300859 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
  }
}
