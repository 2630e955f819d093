/*
 * Connects a MineFragment to the views in its layout. The constructor looks up each required view
 * by id in the given root, casts it to the declared type and stores it in a fragment field. It
 * also attaches a debounced click listener to thirteen views, and each of those listeners forwards
 * the click to the fragment's single onViewClicked handler. The binding keeps its own references
 * to those thirteen views so that unbind can later detach their listeners. unbind clears the
 * fragment fields and the listeners, and a second call to it throws.
 */
package com.drarebex.senssuncloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. The constructor sets it and unbind nulls it, so a null value marks a
   * binding that has already been cleared.
   */
  private MineFragment target;

  /**
   * References to each view that received a click listener, kept so unbind can reach them again.
   * The body-range, BLE scale, Wi-Fi scale and smart-band rows have no matching fragment field, so
   * these fields are the only way to reach them.
   */
  private View tvUserNameView;
  private View tvSexAgeView;
  private View ivHeadView;
  private View llWeightTargetView;
  private View llStepTargetView;
  private View llMineCollectionView;
  private View llClockInView;
  private View llShopView;
  private View llSettingView;
  private View llBodyRangeView;
  private View llBleScaleView;
  private View llWifiScaleView;
  private View llSmartBandView;

  /**
   * Must run on the main thread. Every lookup is required: a missing id makes findRequiredView
   * throw IllegalStateException carrying the quoted description, and a wrong widget type makes
   * castView throw. A failure partway through leaves the earlier fields assigned and their
   * listeners attached.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View and then cast into the field. The same View also
    // receives the listener and is saved for unbind. For example, if tv_user_name were an
    // ImageView in the layout, castView would throw naming field 'tvUserName'.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    // DebouncingOnClickListener ignores a further click on any debounced view until the re-enable
    // task it posts to the main thread has run, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here forwards to this one handler, passing the clicked view as the
        // argument, so any per-view behaviour depends on the handler inspecting that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_age, "field 'tvSexAge' and method 'onViewClicked'");
    target.tvSexAge = Utils.castView(view, R.id.tv_sex_age, "field 'tvSexAge'", TextView.class);
    tvSexAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: findRequiredViewAsType does the lookup and the cast in one step and no
    // listener is attached, so unbind only has to null these fields.
    target.tvSmartBand = Utils.findRequiredViewAsType(source, R.id.tv_smart_band, "field 'tvSmartBand'", TextView.class);
    target.tvSmartBandStatus = Utils.findRequiredViewAsType(source, R.id.tv_smart_band_status, "field 'tvSmartBandStatus'", TextView.class);
    target.tvWeightTarget = Utils.findRequiredViewAsType(source, R.id.tv_weight_target, "field 'tvWeightTarget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weight_target, "field 'llWeightTarget' and method 'onViewClicked'");
    target.llWeightTarget = Utils.castView(view, R.id.ll_weight_target, "field 'llWeightTarget'", LinearLayout.class);
    llWeightTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStepTarget = Utils.findRequiredViewAsType(source, R.id.tv_step_target, "field 'tvStepTarget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_step_target, "field 'llStepTarget' and method 'onViewClicked'");
    target.llStepTarget = Utils.castView(view, R.id.ll_step_target, "field 'llStepTarget'", LinearLayout.class);
    llStepTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_collection, "field 'llMineCollection' and method 'onViewClicked'");
    target.llMineCollection = Utils.castView(view, R.id.ll_mine_collection, "field 'llMineCollection'", LinearLayout.class);
    llMineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClockIn = Utils.findRequiredViewAsType(source, R.id.tv_clock_in, "field 'tvClockIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clock_in, "field 'llClockIn' and method 'onViewClicked'");
    target.llClockIn = Utils.castView(view, R.id.ll_clock_in, "field 'llClockIn'", LinearLayout.class);
    llClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBleScale = Utils.findRequiredViewAsType(source, R.id.tv_ble_scale, "field 'tvBleScale'", TextView.class);
    target.tvBleScaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_ble_scale_status, "field 'tvBleScaleStatus'", TextView.class);
    target.tvWifiScale = Utils.findRequiredViewAsType(source, R.id.tv_wifi_scale, "field 'tvWifiScale'", TextView.class);
    target.tvWifiScaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_wifi_scale_status, "field 'tvWifiScaleStatus'", TextView.class);
    // From here on the rows are bound for clicks only. The description names just the method,
    // nothing is written into the fragment, and the View is kept solely so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_body_range, "method 'onViewClicked'");
    llBodyRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ble_scale, "method 'onViewClicked'");
    llBleScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wifi_scale, "method 'onViewClicked'");
    llWifiScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smart_band, "method 'onViewClicked'");
    llSmartBandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied into a local before the field is nulled, so the guard below sees the
    // previous state and the rest of the method can still reach the fragment after the binding is
    // marked cleared.
    MineFragment target = this.target;
    // A repeated call finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen view fields the constructor set, so the fragment holds no reference to
    // the old views; fragment code that runs after this sees null in each of them.
    target.tvUserName = null;
    target.tvSexAge = null;
    target.ivHead = null;
    target.tvSmartBand = null;
    target.tvSmartBandStatus = null;
    target.tvWeightTarget = null;
    target.llWeightTarget = null;
    target.tvStepTarget = null;
    target.llStepTarget = null;
    target.tvCollection = null;
    target.llMineCollection = null;
    target.tvClockIn = null;
    target.llClockIn = null;
    target.llShop = null;
    target.llSetting = null;
    target.tvBleScale = null;
    target.tvBleScaleStatus = null;
    target.tvWifiScale = null;
    target.tvWifiScaleStatus = null;

    // Removing each listener drops the anonymous object that captured the fragment, so these views
    // no longer keep the fragment reachable. The binding's own View reference is nulled right
    // after.
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvSexAgeView.setOnClickListener(null);
    tvSexAgeView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llWeightTargetView.setOnClickListener(null);
    llWeightTargetView = null;
    llStepTargetView.setOnClickListener(null);
    llStepTargetView = null;
    llMineCollectionView.setOnClickListener(null);
    llMineCollectionView = null;
    llClockInView.setOnClickListener(null);
    llClockInView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llBodyRangeView.setOnClickListener(null);
    llBodyRangeView = null;
    llBleScaleView.setOnClickListener(null);
    llBleScaleView = null;
    llWifiScaleView.setOnClickListener(null);
    llWifiScaleView = null;
    llSmartBandView.setOnClickListener(null);
    llSmartBandView = null;
  }
}
