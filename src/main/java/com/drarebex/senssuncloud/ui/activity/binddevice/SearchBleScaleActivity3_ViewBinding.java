/*
 * Wires the views of the SearchBleScaleActivity3 layout into the activity's fields and sends
 * clicks on two views to its onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor finds each view by id under a root view. A missing view, or one of the wrong type,
 * makes it fail instead of leaving a field null. It keeps the two clickable views in view7f090202
 * and view7f090d1b so that unbind can detach their listeners. unbind may run once: it nulls the
 * target's fields and listeners, and a second call throws.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;

import jaygoo.widget.wlv.WaveLineView;

public class SearchBleScaleActivity3_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private SearchBleScaleActivity3 target;

  /**
   * Holds the btn_next view so that unbind can still clear its listener after the target's btnNext
   * field has been nulled.
   */
  private View view7f090202;

  /**
   * Holds the scale_bg view, which has a click handler but no field on the target, so this
   * reference is the only way unbind can reach it.
   */
  private View view7f090d1b;

  @UiThread
  public SearchBleScaleActivity3_ViewBinding(SearchBleScaleActivity3 target) {
    // Searches from the window's decor view, so every id below must already be in the inflated
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBleScaleActivity3_ViewBinding(final SearchBleScaleActivity3 target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.scale_waveLineView = Utils.findRequiredViewAsType(source, R.id.scale_waveLineView, "field 'scale_waveLineView'", WaveLineView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.clStartScan = Utils.findRequiredViewAsType(source, R.id.cl_start_scan, "field 'clStartScan'", ConstraintLayout.class);
    target.imageView25 = Utils.findRequiredViewAsType(source, R.id.imageView25, "field 'imageView25'", ImageView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.clNoDevice = Utils.findRequiredViewAsType(source, R.id.cl_no_device, "field 'clNoDevice'", ConstraintLayout.class);
    target.textView38 = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'textView38'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clHaveDevice = Utils.findRequiredViewAsType(source, R.id.cl_have_device, "field 'clHaveDevice'", ConstraintLayout.class);
    // The view is fetched untyped and then cast, rather than through findRequiredViewAsType,
    // because the same view also needs a listener attached.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f090202 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the current one's
    // main-loop pass ends, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", ConstraintLayout.class);
    // scale_bg is looked up only for its click and is not stored in any field of the target.
    view = Utils.findRequiredView(source, R.id.scale_bg, "method 'onViewClicked'");
    view7f090d1b = view;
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
    SearchBleScaleActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind sees null and throws instead of
    // touching released views.
    this.target = null;

    target.tbTitle = null;
    target.llLayout = null;
    target.scale_waveLineView = null;
    target.textView = null;
    target.clStartScan = null;
    target.imageView25 = null;
    target.textView14 = null;
    target.clNoDevice = null;
    target.textView38 = null;
    target.recyclerView = null;
    target.clHaveDevice = null;
    target.btnNext = null;
    target.searchContent = null;

    // Removing the listeners drops the anonymous classes, which capture target, so they no longer
    // reference the activity.
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090d1b.setOnClickListener(null);
    view7f090d1b = null;
  }
}
