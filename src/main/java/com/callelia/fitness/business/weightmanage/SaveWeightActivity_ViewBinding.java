/*
 * Connects SaveWeightActivity's annotated fields and click handler to the views in its layout.
 * Each view is looked up by id and cast, and a missing view fails with a message that names the
 * field. Three views (the scale link, the record button and the close icon) send their clicks
 * through DebouncingOnClickListener to target.onClick. unbind may run only once; it clears the
 * fields and detaches those listeners.
 */
package com.callelia.fitness.business.weightmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.scaleruler.DecimalScaleRulerView;

public class SaveWeightActivity_ViewBinding implements Unbinder {
  private SaveWeightActivity target;

  /**
   * These three view references are kept only so that unbind can remove their click listeners.
   */
  private View view2131297040;

  private View view2131299470;

  private View view2131299485;

  @UiThread
  public SaveWeightActivity_ViewBinding(SaveWeightActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveWeightActivity_ViewBinding(final SaveWeightActivity target, View source) {
    this.target = target;

    View view;
    // The scale link is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.record_by_iband_text, "field 'ibandText' and method 'onClick'");
    target.ibandText = Utils.castView(view, R.id.record_by_iband_text, "field 'ibandText'", TextView.class);
    view2131299470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectWeightText = Utils.findRequiredViewAsType(source, R.id.select_weight_text, "field 'selectWeightText'", TextView.class);
    target.mWeightRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'mWeightRulerView'", DecimalScaleRulerView.class);
    target.bandHintText = Utils.findRequiredViewAsType(source, R.id.band_hint_text, "field 'bandHintText'", TextView.class);
    target.iTitleText = Utils.findRequiredViewAsType(source, R.id.current_weight_hint_text, "field 'iTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_weight_button, "method 'onClick'");
    view2131299485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onClick'");
    view2131297040 = view;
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
    SaveWeightActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibandText = null;
    target.selectWeightText = null;
    target.mWeightRulerView = null;
    target.bandHintText = null;
    target.iTitleText = null;

    // Detaching the listeners stops them from calling onClick on an activity whose bindings are
    // gone.
    view2131299470.setOnClickListener(null);
    view2131299470 = null;
    view2131299485.setOnClickListener(null);
    view2131299485 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
  }
}
