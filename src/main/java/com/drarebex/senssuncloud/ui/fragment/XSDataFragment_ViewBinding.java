/*
 * Connects an XSDataFragment to its layout. The constructor finds these views by id: the refresh
 * layout, the connection-state indicators, the weight texts, six XSScaleSingleData panels and four
 * ExpandableUnClickLayout sections. It casts each one to its declared type and assigns it into the
 * fragment. It also attaches debounced click listeners to seven views, and all of them forward to
 * the fragment's onViewClicked. Those seven views are held here so unbind can detach their
 * listeners after nulling the twenty-two fragment fields. A repeated unbind throws.
 */
package com.drarebex.senssuncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ui.customview.XSScaleSingleData;
import com.drarebex.senssuncloud.widget.ExpandableUnClickLayout;

public class XSDataFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a repeated unbind is detected.
   */
  private XSDataFragment target;

  /**
   * Views that received click listeners. The two data-layout rows and the Bluetooth and GPS enable
   * views get no fragment field, so these references are unbind's only route to them.
   */
  private View xsdataBindTvView;
  private View currentWeightTvView;
  private View measureBtnView;
  private View scaleDataLayout1View;
  private View scaleDataLayout2View;
  private View bleEnableView;
  private View gpsEnableView;

  /**
   * Required on the UI thread. If any id is missing, or its widget has a different type, a Utils
   * call throws IllegalStateException carrying the quoted field description; fields assigned
   * before that point stay set.
   */
  @UiThread
  public XSDataFragment_ViewBinding(final XSDataFragment target, View source) {
    this.target = target;

    View view;
    // The refresh layout is typed as the support-library SwipeRefreshLayout, so a layout that uses
    // another class for this id fails the cast here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Both a field and a click target: one lookup feeds the cast, the listener and the saved
    // reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.xsdata_bind_tv, "field 'xsdata_bind_tv' and method 'onViewClicked'");
    target.xsdata_bind_tv = Utils.castView(view, R.id.xsdata_bind_tv, "field 'xsdata_bind_tv'", TextView.class);
    xsdataBindTvView = view;
    // Debounced: after one click, further clicks on any debounced view are ignored until the
    // listener's re-enable task, posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xsdata_conn_state_layout = Utils.findRequiredViewAsType(source, R.id.xsdata_conn_state_layout, "field 'xsdata_conn_state_layout'", LinearLayout.class);
    target.xsdata_scale_conn_state_layout = Utils.findRequiredViewAsType(source, R.id.xsdata_scale_conn_state_layout, "field 'xsdata_scale_conn_state_layout'", RelativeLayout.class);
    target.xsdata_scale_conn_state_iv = Utils.findRequiredViewAsType(source, R.id.xsdata_scale_conn_state_iv, "field 'xsdata_scale_conn_state_iv'", ImageView.class);
    target.xsdata_band_conn_state_layout = Utils.findRequiredViewAsType(source, R.id.xsdata_band_conn_state_layout, "field 'xsdata_band_conn_state_layout'", RelativeLayout.class);
    target.xsdata_band_conn_state_iv = Utils.findRequiredViewAsType(source, R.id.xsdata_band_conn_state_iv, "field 'xsdata_band_conn_state_iv'", ImageView.class);
    target.xsdata_scale_weight_tv = Utils.findRequiredViewAsType(source, R.id.xsdata_scale_weight_tv, "field 'xsdata_scale_weight_tv'", TextView.class);
    target.xsdata_scale_date_tv = Utils.findRequiredViewAsType(source, R.id.xsdata_scale_date_tv, "field 'xsdata_scale_date_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xsdata_scale_current_weight_tv, "field 'xsdata_scale_current_weight_tv' and method 'onViewClicked'");
    target.xsdata_scale_current_weight_tv = Utils.castView(view, R.id.xsdata_scale_current_weight_tv, "field 'xsdata_scale_current_weight_tv'", TextView.class);
    currentWeightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xsdata_scale_weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.xsdata_scale_weight_unit_tv, "field 'xsdata_scale_weight_unit_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xsdata_scale_measure_btn, "field 'xsdata_scale_measure_btn' and method 'onViewClicked'");
    target.xsdata_scale_measure_btn = Utils.castView(view, R.id.xsdata_scale_measure_btn, "field 'xsdata_scale_measure_btn'", TextView.class);
    measureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The metric panels are custom XSScaleSingleData views. castView checks the class, so swapping
    // one for a plain layout type makes binding fail instead of leaving a mistyped field.
    target.scale_bmi_data_layout = Utils.findRequiredViewAsType(source, R.id.scale_bmi_data_layout, "field 'scale_bmi_data_layout'", XSScaleSingleData.class);
    target.scale_fat_data_layout = Utils.findRequiredViewAsType(source, R.id.scale_fat_data_layout, "field 'scale_fat_data_layout'", XSScaleSingleData.class);
    target.scale_muscle_data_layout = Utils.findRequiredViewAsType(source, R.id.scale_muscle_data_layout, "field 'scale_muscle_data_layout'", XSScaleSingleData.class);
    target.scale_water_data_layout = Utils.findRequiredViewAsType(source, R.id.scale_water_data_layout, "field 'scale_water_data_layout'", XSScaleSingleData.class);
    target.fatscale_bone_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_bone_data_layout, "field 'fatscale_bone_data_layout'", XSScaleSingleData.class);
    target.fatscale_bmr_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_bmr_data_layout, "field 'fatscale_bmr_data_layout'", XSScaleSingleData.class);
    // The four expandable sections take no click here; they are only stored for the fragment to
    // use.
    target.BleExpandLayout = Utils.findRequiredViewAsType(source, R.id.BleExpandLayout, "field 'BleExpandLayout'", ExpandableUnClickLayout.class);
    target.LocationAuthExpandLayout = Utils.findRequiredViewAsType(source, R.id.LocationAuthExpandLayout, "field 'LocationAuthExpandLayout'", ExpandableUnClickLayout.class);
    target.gpsExpandLayout = Utils.findRequiredViewAsType(source, R.id.gpsExpandLayout, "field 'gpsExpandLayout'", ExpandableUnClickLayout.class);
    target.NetworkExpandLayout = Utils.findRequiredViewAsType(source, R.id.NetworkExpandLayout, "field 'NetworkExpandLayout'", ExpandableUnClickLayout.class);
    // Click-only targets: nothing is assigned into the fragment, so onViewClicked sees these views
    // only through its argument.
    view = Utils.findRequiredView(source, R.id.scale_data_layout1, "method 'onViewClicked'");
    scaleDataLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scale_data_layout2, "method 'onViewClicked'");
    scaleDataLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BleEnable, "method 'onViewClicked'");
    bleEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gpsEnable, "method 'onViewClicked'");
    gpsEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it (CallSuper). It reads and nulls target first, so
   * the check and the clearing happen before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    XSDataFragment target = this.target;
    // A second call throws because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment; fragment code running after this must
    // expect null views.
    target.swipeRefreshLayout = null;
    target.xsdata_bind_tv = null;
    target.xsdata_conn_state_layout = null;
    target.xsdata_scale_conn_state_layout = null;
    target.xsdata_scale_conn_state_iv = null;
    target.xsdata_band_conn_state_layout = null;
    target.xsdata_band_conn_state_iv = null;
    target.xsdata_scale_weight_tv = null;
    target.xsdata_scale_date_tv = null;
    target.xsdata_scale_current_weight_tv = null;
    target.xsdata_scale_weight_unit_tv = null;
    target.xsdata_scale_measure_btn = null;
    target.scale_bmi_data_layout = null;
    target.scale_fat_data_layout = null;
    target.scale_muscle_data_layout = null;
    target.scale_water_data_layout = null;
    target.fatscale_bone_data_layout = null;
    target.fatscale_bmr_data_layout = null;
    target.BleExpandLayout = null;
    target.LocationAuthExpandLayout = null;
    target.gpsExpandLayout = null;
    target.NetworkExpandLayout = null;

    // Each listener holds the fragment through the captured constructor parameter, so it is
    // detached before the binding drops its own View reference.
    xsdataBindTvView.setOnClickListener(null);
    xsdataBindTvView = null;
    currentWeightTvView.setOnClickListener(null);
    currentWeightTvView = null;
    measureBtnView.setOnClickListener(null);
    measureBtnView = null;
    scaleDataLayout1View.setOnClickListener(null);
    scaleDataLayout1View = null;
    scaleDataLayout2View.setOnClickListener(null);
    scaleDataLayout2View = null;
    bleEnableView.setOnClickListener(null);
    bleEnableView = null;
    gpsEnableView.setOnClickListener(null);
    gpsEnableView = null;
  }
}
