/*
 * Binds ScaleStepOneActivityV3 to its layout by assigning the wave line view field and attaching a
 * click listener on the next button that calls onViewClicked. The button is kept in view2131296770
 * so that unbind can detach the listener. unbind clears the field, the listener and the stored
 * view, and throws if called twice.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

import jaygoo.widget.wlv.WaveLineView;

public class ScaleStepOneActivityV3_ViewBinding implements Unbinder {
  private ScaleStepOneActivityV3 target;

  /**
   * Holds the next button only so its listener can be removed in unbind.
   */
  private View view2131296770;

  @UiThread
  public ScaleStepOneActivityV3_ViewBinding(ScaleStepOneActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScaleStepOneActivityV3_ViewBinding(final ScaleStepOneActivityV3 target, View source) {
    this.target = target;

    View view;
    target.scale_waveLineView = Utils.findRequiredViewAsType(source, R.id.scale_waveLineView, "field 'scale_waveLineView'", WaveLineView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131296770 = view;
    // A debouncing listener drops repeat clicks that arrive too close together, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScaleStepOneActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scale_waveLineView = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
