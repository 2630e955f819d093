/*
 * Connects WeightRecordActivity's view fields to views found by id in a source view tree, and
 * routes clicks on the three weight layouts and the connect button to the activity's single
 * onClick(View). The constructor fills the fields and attaches the listeners. unbind() undoes
 * both, and it may run only once per binding.
 */
package com.callelia.fitness.business.weightmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Holds the bound activity plus each clickable view, so that unbind can later detach exactly the
 * listeners this binding attached.
 */
public class WeightRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private WeightRecordActivity target;

  /**
   * Each view held below is one that received a click listener; only these need a reference,
   * because the plain text views get no listener to remove.
   */
  private View view2131297221;

  private View view2131297091;

  private View view2131298058;

  private View view2131300083;

  @UiThread
  public WeightRecordActivity_ViewBinding(WeightRecordActivity target) {
    // The window's decor view is the root of the whole activity hierarchy, so every id below is
    // searched across the full screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightRecordActivity_ViewBinding(final WeightRecordActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with an exception built from the description string when the id
    // is absent, so a layout missing any of these ids fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.current_weight_layout, "field 'mCurrentWeightLayout' and method 'onClick'");
    target.mCurrentWeightLayout = Utils.castView(view, R.id.current_weight_layout, "field 'mCurrentWeightLayout'", RelativeLayout.class);
    view2131297221 = view;
    // DebouncingOnClickListener turns rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the activity must tell the views apart by
        // the View it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.mCurrentWeightTextView = Utils.findRequiredViewAsType(source, R.id.current_weight_textview, "field 'mCurrentWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.connect_ble_record_btn, "field 'mConnectBleRecordBtn' and method 'onClick'");
    target.mConnectBleRecordBtn = Utils.castView(view, R.id.connect_ble_record_btn, "field 'mConnectBleRecordBtn'", Button.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.init_weight_layout, "field 'mInitWeightLayout' and method 'onClick'");
    target.mInitWeightLayout = Utils.castView(view, R.id.init_weight_layout, "field 'mInitWeightLayout'", RelativeLayout.class);
    view2131298058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInitWeightTextView = Utils.findRequiredViewAsType(source, R.id.init_weight_textview, "field 'mInitWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.target_weight_layout, "field 'mTargetWeightLayout' and method 'onClick'");
    target.mTargetWeightLayout = Utils.castView(view, R.id.target_weight_layout, "field 'mTargetWeightLayout'", RelativeLayout.class);
    view2131300083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTargetWeightTextView = Utils.findRequiredViewAsType(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightRecordActivity target = this.target;
    // A second unbind throws instead of silently re-running the listener removal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so any later unbind call hits the guard above.
    this.target = null;

    target.mCurrentWeightLayout = null;
    target.mCurrentWeightTextView = null;
    target.mConnectBleRecordBtn = null;
    target.mInitWeightLayout = null;
    target.mInitWeightTextView = null;
    target.mTargetWeightLayout = null;
    target.mTargetWeightTextView = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so a view
    // that outlives the binding does not keep the activity reachable.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131298058.setOnClickListener(null);
    view2131298058 = null;
    view2131300083.setOnClickListener(null);
    view2131300083 = null;
  }
}
