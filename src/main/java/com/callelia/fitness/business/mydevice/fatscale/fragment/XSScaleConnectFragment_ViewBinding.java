/*
 * Connects views from an XSScaleConnectFragment's layout to that fragment's fields, and sends
 * clicks on three of those views to its onClick method. The constructor looks up every view by id
 * inside the given source view. It sets each result on the target and keeps the three clickable
 * views in its own fields. unbind reverses this: it nulls the target's view fields, detaches the
 * three listeners and clears this object's references. unbind is meant to be called once, after
 * construction.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;

import jaygoo.widget.wlv.WaveLineView;

public class XSScaleConnectFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment's fields. unbind sets it to null, which is how a
   * second unbind call is detected and rejected.
   */
  private XSScaleConnectFragment target;

  /**
   * This field holds the retry button, and the two fields below hold the see and again buttons.
   * They are stored only so that unbind can remove their click listeners.
   */
  private View view7f0905cb;

  private View view7f0905e0;

  private View view7f090565;

  @UiThread
  public XSScaleConnectFragment_ViewBinding(final XSScaleConnectFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is missing from the layout or the view has
    // a different type. A renamed or retyped view in the layout therefore fails here, when binding
    // happens, rather than later.
    target.fatscale_connect_weight_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_weight_tv, "field 'fatscale_connect_weight_tv'", TextView.class);
    target.fatscale_current_bodytype_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bodytype_btn, "field 'fatscale_current_bodytype_btn'", Button.class);
    target.fatscale_connect_ing_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_ing_layout, "field 'fatscale_connect_ing_layout'", LinearLayout.class);
    target.fatscale_connect_waveLineView = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_waveLineView, "field 'fatscale_connect_waveLineView'", WaveLineView.class);
    target.fatscale_connect_info_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_info_tv, "field 'fatscale_connect_info_tv'", TextView.class);
    // The view is looked up once and reused for three things: the cast field, the listener and the
    // stored reference. All three therefore point at the same object.
    view = Utils.findRequiredView(source, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn' and method 'onClick'");
    target.fatscale_connect_retry_btn = Utils.castView(view, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn'", TextView.class);
    view7f0905cb = view;
    // The debouncing listener drops rapid repeated clicks. All three buttons call the same
    // target.onClick, so the fragment has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fatscale_connect_success_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_success_layout, "field 'fatscale_connect_success_layout'", LinearLayout.class);
    target.fatscale_connect_result_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_layout, "field 'fatscale_connect_result_layout'", LinearLayout.class);
    target.fatscale_connect_result_info_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_info_layout, "field 'fatscale_connect_result_info_layout'", LinearLayout.class);
    target.fatscale_connect_bmi_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_bmi_data_layout, "field 'fatscale_connect_bmi_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_connect_fat_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_fat_data_layout, "field 'fatscale_connect_fat_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_connect_muscle_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_muscle_data_layout, "field 'fatscale_connect_muscle_data_layout'", FatScaleSingleDataLayout.class);
    view = Utils.findRequiredView(source, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn' and method 'onClick'");
    target.fatscale_connect_see_btn = Utils.castView(view, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn'", TextView.class);
    view7f0905e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The again button has no field on the fragment; only its click is bound. view7f090565 is
    // therefore the only reference to it kept here.
    view = Utils.findRequiredView(source, R.id.fatscale_connect_again_btn, "method 'onClick'");
    view7f090565 = view;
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
    // The target is copied locally and then cleared. A repeated call then finds null and throws,
    // instead of clearing the fields twice.
    XSScaleConnectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_connect_weight_tv = null;
    target.fatscale_current_bodytype_btn = null;
    target.fatscale_connect_ing_layout = null;
    target.fatscale_connect_waveLineView = null;
    target.fatscale_connect_info_tv = null;
    target.fatscale_connect_retry_btn = null;
    target.fatscale_connect_success_layout = null;
    target.fatscale_connect_result_layout = null;
    target.fatscale_connect_result_info_layout = null;
    target.fatscale_connect_bmi_data_layout = null;
    target.fatscale_connect_fat_data_layout = null;
    target.fatscale_connect_muscle_data_layout = null;
    target.fatscale_connect_see_btn = null;

    // Removing each listener releases the anonymous listener objects that hold the fragment.
    // Without this, the views could keep the fragment reachable after unbinding.
    view7f0905cb.setOnClickListener(null);
    view7f0905cb = null;
    view7f0905e0.setOnClickListener(null);
    view7f0905e0 = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
  }
}
