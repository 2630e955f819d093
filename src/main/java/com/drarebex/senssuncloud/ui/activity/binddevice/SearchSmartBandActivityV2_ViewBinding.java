/*
 * Binds six views of the SearchSmartBandActivityV2 layout into the activity's fields and forwards
 * clicks on circularProgressBar and btn_next to its onViewClicked method, following ButterKnife's
 * Unbinder contract. The constructor requires each view to exist with the expected type. It stores
 * the two clickable views so that unbind can remove their listeners. After unbind the fields are
 * null and the binding cannot be unbound again.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.widget.ProgressBar_Round;

public class SearchSmartBandActivityV2_ViewBinding implements Unbinder {
  private SearchSmartBandActivityV2 target;

  /**
   * circularProgressBar, kept so that unbind can clear its listener.
   */
  private View view7f0902fb;

  private View view7f090202;

  @UiThread
  public SearchSmartBandActivityV2_ViewBinding(SearchSmartBandActivityV2 target) {
    // The one-argument form binds against the decor view, so call it only once the layout is
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSmartBandActivityV2_ViewBinding(final SearchSmartBandActivityV2 target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and ButterKnife's error message
    // reports it if this id is missing.
    view = Utils.findRequiredView(source, R.id.circularProgressBar, "field 'circularProgressBar' and method 'onViewClicked'");
    target.circularProgressBar = Utils.castView(view, R.id.circularProgressBar, "field 'circularProgressBar'", ProgressBar_Round.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clStartScan = Utils.findRequiredViewAsType(source, R.id.cl_start_scan, "field 'clStartScan'", ConstraintLayout.class);
    target.clNoDevice = Utils.findRequiredViewAsType(source, R.id.cl_no_device, "field 'clNoDevice'", ConstraintLayout.class);
    target.clHaveDevice = Utils.findRequiredViewAsType(source, R.id.cl_have_device, "field 'clHaveDevice'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f090202 = view;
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
    SearchSmartBandActivityV2 target = this.target;
    // A second call fails because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularProgressBar = null;
    target.recyclerView = null;
    target.clStartScan = null;
    target.clNoDevice = null;
    target.clHaveDevice = null;
    target.btnNext = null;

    // Listeners are detached so the anonymous classes, which capture target, stop holding the
    // activity.
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
  }
}
