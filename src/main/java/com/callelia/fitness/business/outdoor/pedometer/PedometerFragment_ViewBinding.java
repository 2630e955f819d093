/*
 * Connects PedometerFragment to its layout. The constructor finds each required view in source,
 * assigns the fragment's seven @BindView fields, and attaches click listeners that forward to
 * target.onClick for the six ids in its @OnClick list. unbind reverses this: it drops the target,
 * nulls those fields and removes the listeners, and a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PedometerFragment_ViewBinding implements Unbinder {
  /**
   * A null value means the bindings were already cleared, and unbind checks it.
   */
  private PedometerFragment target;

  /**
   * Clickable views are held here so unbind can remove their listeners.
   */
  private View view2131297913;

  private View view2131299187;

  private View view2131299186;

  private View view2131298763;

  private View view2131298764;

  private View view2131298768;

  @UiThread
  public PedometerFragment_ViewBinding(final PedometerFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from source or the view has a different
    // type.
    target.mStepValueView = Utils.findRequiredViewAsType(source, R.id.pedometer_step_textView, "field 'mStepValueView'", TextView.class);
    // One lookup serves both the mHistoryBtn field and the click listener.
    view = Utils.findRequiredView(source, R.id.history_btn, "field 'mHistoryBtn' and method 'onClick'");
    target.mHistoryBtn = Utils.castView(view, R.id.history_btn, "field 'mHistoryBtn'", RelativeLayout.class);
    view2131297913 = view;
    // The debouncing listener drops quick repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.mDistanceValueView = Utils.findRequiredViewAsType(source, R.id.pedometer_distance_textView, "field 'mDistanceValueView'", TextView.class);
    target.mCaloriesValueView = Utils.findRequiredViewAsType(source, R.id.pedometer_calorie_textView, "field 'mCaloriesValueView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pedometer_share_button, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = Utils.castView(view, R.id.pedometer_share_button, "field 'mShareBtn'", ImageButton.class);
    view2131299187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pedometer_setup_button, "field 'mSettingBtn' and method 'onClick'");
    target.mSettingBtn = Utils.castView(view, R.id.pedometer_setup_button, "field 'mSettingBtn'", ImageButton.class);
    view2131299186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no field are stored only so their listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.misfit_bind_layout, "method 'onClick'");
    view2131298763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.misfit_check_button, "method 'onClick'");
    view2131298764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.misfit_unbind_button, "method 'onClick'");
    view2131298768 = view;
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
    PedometerFragment target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above fails on any later call.
    this.target = null;

    target.mStepValueView = null;
    target.mHistoryBtn = null;
    target.headerLayout = null;
    target.mDistanceValueView = null;
    target.mCaloriesValueView = null;
    target.mShareBtn = null;
    target.mSettingBtn = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131299187.setOnClickListener(null);
    view2131299187 = null;
    view2131299186.setOnClickListener(null);
    view2131299186 = null;
    view2131298763.setOnClickListener(null);
    view2131298763 = null;
    view2131298764.setOnClickListener(null);
    view2131298764 = null;
    view2131298768.setOnClickListener(null);
    view2131298768 = null;
  }
}
