// Generated code from Butter Knife. Do not modify!
package com.drarebex.senssuncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.widget.ExpandableUnClickLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seventeen HomeFragment fields to views under a root view and routes clicks on twelve more
 * views to onViewClicked; unbind undoes both. The constructor and unbind must stay in step: each
 * field set and each listener attached in one needs a matching clear in the other.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these twelve fields keeps a clicked view so unbind can remove its listener later. The
   * digits in each name are the id passed when the view was looked up.
   */
  private View view2131297035;

  private View view2131297028;

  private View view2131297025;

  private View view2131297033;

  private View view2131297032;

  private View view2131297029;

  private View view2131298109;

  private View view2131296271;

  private View view2131297759;

  private View view2131296619;

  private View view2131298870;

  private View view2131300641;

  /**
   * source is the root that every id is looked up under, so it must hold all of them.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for each click view in turn; the matching field keeps the view
    // afterwards.
    View view;
    // Each lookup throws an exception naming the field if its id is missing under source or the
    // view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imageScale = Utils.findRequiredViewAsType(source, R.id.imageScale, "field 'imageScale'", ImageView.class);
    target.imageSmartBand = Utils.findRequiredViewAsType(source, R.id.imageSmartBand, "field 'imageSmartBand'", ImageView.class);
    target.clScale = Utils.findRequiredViewAsType(source, R.id.cl_scale, "field 'clScale'", ConstraintLayout.class);
    target.clSmartBand = Utils.findRequiredViewAsType(source, R.id.cl_smart_band, "field 'clSmartBand'", ConstraintLayout.class);
    target.clBloodPressure = Utils.findRequiredViewAsType(source, R.id.cl_blood_pressure, "field 'clBloodPressure'", ConstraintLayout.class);
    target.clScore = Utils.findRequiredViewAsType(source, R.id.cl_score, "field 'clScore'", ConstraintLayout.class);
    target.linear_nobind = Utils.findRequiredViewAsType(source, R.id.linear_nobind, "field 'linear_nobind'", LinearLayout.class);
    // The id here is linear_band_sate while the field is linear_band_state; each name must match
    // its own declaration.
    target.linear_band_state = Utils.findRequiredViewAsType(source, R.id.linear_band_sate, "field 'linear_band_state'", LinearLayout.class);
    target.tvWifiUnclaim = Utils.findRequiredViewAsType(source, R.id.tv_wifi_unclaim, "field 'tvWifiUnclaim'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.BleExpandLayout = Utils.findRequiredViewAsType(source, R.id.BleExpandLayout, "field 'BleExpandLayout'", ExpandableUnClickLayout.class);
    target.gpsExpandLayout = Utils.findRequiredViewAsType(source, R.id.gpsExpandLayout, "field 'gpsExpandLayout'", ExpandableUnClickLayout.class);
    target.NetworkExpandLayout = Utils.findRequiredViewAsType(source, R.id.NetworkExpandLayout, "field 'NetworkExpandLayout'", ExpandableUnClickLayout.class);
    target.LocationAuthExpandLayout = Utils.findRequiredViewAsType(source, R.id.LocationAuthExpandLayout, "field 'LocationAuthExpandLayout'", ExpandableUnClickLayout.class);
    // Looked up by the raw id number. The text is used only in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, 2131297035, "method 'onViewClicked'");
    view2131297035 = view;
    // Butter Knife's debouncing listener drops clicks that arrive before its reset runs on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler serves all twelve views and tells them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297028, "method 'onViewClicked'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297025, "method 'onViewClicked'");
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297033, "method 'onViewClicked'");
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297032, "method 'onViewClicked'");
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297029, "method 'onViewClicked'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298109, "method 'onViewClicked'");
    view2131298109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296271, "method 'onViewClicked'");
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297759, "method 'onViewClicked'");
    view2131297759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296619, "method 'onViewClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298870, "method 'onViewClicked'");
    view2131298870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the twelve click views; a view added here needs its own field and its own clear in
    // unbind.
    view = Utils.findRequiredView(source, 2131300641, "method 'onViewClicked'");
    view2131300641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes every binding the constructor made; afterwards the fragment's bound view fields are all
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the seventeen view fields in the same order they were set.
    target.imageView = null;
    target.imageView1 = null;
    target.swipeRefreshLayout = null;
    target.imageScale = null;
    target.imageSmartBand = null;
    target.clScale = null;
    target.clSmartBand = null;
    target.clBloodPressure = null;
    target.clScore = null;
    target.linear_nobind = null;
    target.linear_band_state = null;
    target.tvWifiUnclaim = null;
    target.ivHead = null;
    target.BleExpandLayout = null;
    target.gpsExpandLayout = null;
    target.NetworkExpandLayout = null;
    target.LocationAuthExpandLayout = null;

    // Each listener is removed before its field is cleared, because each listener holds the
    // fragment as target.
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131298109.setOnClickListener(null);
    view2131298109 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
    view2131297759.setOnClickListener(null);
    view2131297759 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131298870.setOnClickListener(null);
    view2131298870 = null;
    view2131300641.setOnClickListener(null);
    view2131300641 = null;
  }
}
