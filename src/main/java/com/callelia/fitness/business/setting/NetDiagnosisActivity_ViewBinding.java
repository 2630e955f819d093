/*
 * Binds NetDiagnosisActivity's annotated views and sends clicks on the start button and the back
 * control to its onClick; unbind undoes all of it. Every lookup is required, so a layout lacking
 * one of these ids fails when binding runs, not later with a null view.
 */
package com.callelia.fitness.business.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class NetDiagnosisActivity_ViewBinding implements Unbinder {
  private NetDiagnosisActivity target;

  private View view2131298923;

  private View view2131298924;

  @UiThread
  public NetDiagnosisActivity_ViewBinding(NetDiagnosisActivity target) {
    // With no explicit root view given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetDiagnosisActivity_ViewBinding(final NetDiagnosisActivity target, View source) {
    this.target = target;

    View view;
    target.net_diagnosis_result_text = Utils.findRequiredViewAsType(source, R.id.net_diagnosis_result_text, "field 'net_diagnosis_result_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.net_diagnosis_start_button, "field 'net_diagnosis_start_button' and method 'onClick'");
    target.net_diagnosis_start_button = Utils.castView(view, R.id.net_diagnosis_start_button, "field 'net_diagnosis_start_button'", Button.class);
    view2131298923 = view;
    // The debouncing listener can drop a tap that comes right after another before the tap reaches
    // onClick. This cuts down on duplicate diagnosis threads from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_diagnosis_title_back, "method 'onClick'");
    view2131298924 = view;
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
    NetDiagnosisActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws. The field
    // references and click listeners are then cleared so the views stop pointing back at the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.net_diagnosis_result_text = null;
    target.net_diagnosis_start_button = null;

    view2131298923.setOnClickListener(null);
    view2131298923 = null;
    view2131298924.setOnClickListener(null);
    view2131298924 = null;
  }
}
