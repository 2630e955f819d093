/*
 * Connects SmartBandDataFragment's fields and its onViewClicked handler to the views in the
 * fragment's layout. The blood pressure and score tiles are bound both as fields and as click
 * sources. The sport, heart rate and sleep tiles are only click sources, and the swipe layout is
 * only a field. Each clickable view is also kept privately so unbind can detach its listener.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SmartBandDataFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binding that was already cleared.
   */
  private SmartBandDataFragment target;

  private View view7f090301;

  private View view7f090308;

  private View view7f090304;

  private View view7f090309;

  private View view7f09030b;

  /**
   * Only the two-argument form exists here, so the caller must pass the fragment's inflated root
   * as source.
   */
  @UiThread
  public SmartBandDataFragment_ViewBinding(final SmartBandDataFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // One lookup serves both the field and the listener; castView then checks the type, so the
    // tile has a single view reference for both uses.
    view = Utils.findRequiredView(source, R.id.cl_blood_pressure, "field 'clBloodPressure' and method 'onViewClicked'");
    target.clBloodPressure = Utils.castView(view, R.id.cl_blood_pressure, "field 'clBloodPressure'", ConstraintLayout.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_score, "field 'clScore' and method 'onViewClicked'");
    target.clScore = Utils.castView(view, R.id.cl_score, "field 'clScore'", ConstraintLayout.class);
    view7f090308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three tiles have no field in the fragment, so only the private reference that unbind
    // uses is kept.
    view = Utils.findRequiredView(source, R.id.cl_sport, "method 'onViewClicked'");
    view7f09030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_heart_rate, "method 'onViewClicked'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sleep, "method 'onViewClicked'");
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartBandDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the views makes a repeated unbind throw at the check above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.clBloodPressure = null;
    target.clScore = null;

    // All five listeners set in the constructor are removed, so the views no longer reach the
    // fragment through their listeners.
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
  }
}
