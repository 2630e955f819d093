/*
 * Runs the bluetooth scale search-and-bind screen: a timed BLE scan lists nearby cloud scales,
 * fetches each scale's sensor record from the server, and binds the one the user taps. Scan
 * results arrive through the BleScan2 callback, are de-duplicated by MAC in findDevices, and are
 * merged into lvDatas on the UI thread before the adapter is refreshed. A CountDownTimer drives
 * the round progress bar and switches the panel to "no device" when the time runs out empty.
 * Tip-view callbacks and a bluetooth state receiver restart or stop the scan, but only after the
 * user's first search, as gated by isFirst. A successful bind turns the button into "开始使用", which
 * then leads to ScaleStepOneActivity.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseRecyclerViewAdapter;
import com.hjq.dialog.MessageDialog;
import com.hjq.dialog.WaitDialog;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.TMallBean;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.TMallRepository;
import com.drarebex.senssuncloud.helper.ActivityStackManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.service.BleScale;
import com.drarebex.senssuncloud.ui.adapter.BleScaleAdapterV2;
import com.drarebex.senssuncloud.utils.action.BindBleScaleAction;
import com.drarebex.senssuncloud.utils.action.BindBroadCastScaleAction;
import com.drarebex.senssuncloud.widget.ProgressBar_Round;
import com.sensun.baseutil.TipViewManager;
import com.sensun.baseutil.tipview.ui.TipView;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.util.Internet.NetworkUtil;
import com.util.LOG;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.SysUserInfo;
import drarebex.blelib.scan.BleScan2;
import drarebex.blelib.scan.SSBleScanCallback;

public class SearchBleScaleActivity extends MyActivity {

  /**
   * Three panels share one area (scanning, devices found, nothing found); the code keeps exactly
   * one of them visible at a time.
   */
  @BindView(R.id.cl_start_scan) ConstraintLayout clStartScan;
  @BindView(R.id.cl_have_device) ConstraintLayout clHaveDevice;
  private static final String TAG = "SearchBleScaleActivity";
  @BindView(R.id.textView38) TextView textView38;

  @BindView(R.id.search_content) ConstraintLayout searchContent;
  @BindView(R.id.tb_title) TitleBar tbTitle;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.circularProgressBar) ProgressBar_Round circularProgressBar;
  @BindView(R.id.btn_next) Button btnNext;
  @BindView(R.id.textView) TextView textView;
  @BindView(R.id.textView14) TextView textView14;
  @BindView(R.id.imageView25) ImageView imageView25;
  private BleScaleAdapterV2 adapter;

  @BindView(R.id.cl_no_device) ConstraintLayout clNoDevice;
  /**
   * Single scanner instance, obtained in initData with this screen's callback; it is stopped
   * before binding, on bluetooth off and in onDestroy.
   */
  private BleScan2 bleScan2;
  Handler mHandler = new Handler(Looper.getMainLooper());

  /**
   * Device whose sensor record was last requested, used to skip repeating the request for the same
   * address on consecutive scan results.
   */
  BleDevice lastBleDevice;
  BleDevice lastBledevice;

  /**
   * Sorted list shown by the adapter; it is only modified inside the runOnUiThread block of
   * addBleDeviceItem or on button clicks.
   */
  private List<BleDevice> lvDatas = new ArrayList<>();
  /**
   * MAC address to device, written from the scan callback; a device whose address is already here
   * is ignored on later scan results until the map is cleared by the search button.
   */
  private ConcurrentHashMap<String, BleDevice> findDevices = new ConcurrentHashMap<>();
  /**
   * Scan length in milliseconds, shared by the scanner, the countdown and the progress bar scale.
   */
  private int scanTime = 10000;
  private BluetoothListenerReceiver receiver = new BluetoothListenerReceiver();
  /**
   * Guards bindAction against a second bind while one is running; it is reset on cancel and on
   * failure.
   */
  private boolean isBinding = false;
  private BaseDialog dialog;
  /**
   * Set once a bind succeeds; after that, list taps only toast, and the button navigates on
   * instead of rescanning.
   */
  private boolean isConnectSuccess = false;

  @BindView(R.id.ll_layout) LinearLayout llLayout;

  CountDownTimer countDownTimer;
  /**
   * Stays true until the search button is pressed the first time; the tip-view callbacks return
   * early while it is true, so nothing scans on its own before the user asks.
   */
  private boolean isFirst = true;

  private boolean isOpenBlue = true;
  private boolean isOpenNet = true;
  private boolean isOpenLacation = true;
  private boolean isHasPermission = true;
  TipViewManager tipViewManager;
  /**
   * While true, addBleDeviceItem discards results; startScan sets it to false, so devices are only
   * shown once a search has begun.
   */
  private boolean isClear = true;

  /**
   * Launch mode from the "type" intent extra (default 0); value 1 makes a successful bind also
   * close the SelectBindDeviceActivity screens.
   */
  private int type = 0;

  @Override
  protected void initView() {
    type = getIntent().getIntExtra("type", 0);
    if (type == 1) {
      getTitleBar().getRightView().setVisibility(View.GONE);
    } else {
      getTitleBar().getRightView().setVisibility(View.GONE);
    }

    // Registered here and unregistered in onDestroy, so bluetooth on/off changes are followed for
    // the whole life of the screen.
    mContext.registerReceiver(receiver, makeFilter());
    dialog =
        new WaitDialog.Builder(SearchBleScaleActivity.this).setMessage("加载中...").create();
    dialog.setCancelable(true);
    // Cancelling the wait dialog before any bind clears every row's selection; bindAction later
    // replaces this listener.
    dialog.setOnCancelListener(
        new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            for (int i = 0; i < adapter.getData().size(); i++) {
              adapter.getData().get(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
          }
        });

    countDownTimer = getCountDownTimer();

    // 设置提示层管理器
    initTipView();
  }

  /**
   * Builds a countdown over scanTime that ticks every 25 ms; it is recreated in startScan when an
   * item tap has cancelled and nulled it.
   */
  @NonNull
  private CountDownTimer getCountDownTimer() {
    return new CountDownTimer(scanTime, 5 * 5) {
      @Override
      public void onTick(long l) {
        btnNext.setText("正在搜索");
        // Progress counts elapsed time in steps of 100 ms: with 7500 ms left, (10000 - 7500) / 5 /
        // 20 gives 25 out of a maximum of 100.
        circularProgressBar.setProgress((int) ((scanTime - l) / 5 / 20));
      }

      @Override
      public void onFinish() {
        btnNext.setText("重新搜索");
        // The "no device" panel replaces the others only if nothing was listed; otherwise the
        // device list stays on screen.
        if (adapter.getData().size() == 0) {
          clNoDevice.setVisibility(View.VISIBLE);
          clHaveDevice.setVisibility(View.GONE);
          clStartScan.setVisibility(View.GONE);
        }
        circularProgressBar.setProgress(circularProgressBar.getMax());
      }
    };
  }

  @Override
  protected void initData() {
    // Maximum matches the tick formula: 10000 / 5 / 20 = 100, so a full scan fills the bar
    // exactly.
    circularProgressBar.setMaxProgress(scanTime / 5 / 20);
    adapter = new BleScaleAdapterV2(mContext);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    adapter.setOnItemClickListener(
        new BaseRecyclerViewAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            LOG.d(TAG, "onItemClick: click");

            // A device with no sensor object has not had its server lookup complete, so it cannot
            // be bound yet.
            if (adapter.getItem(position).getObject() == null) {
              toast("找不到设备信息，请确保网络畅通后重新搜索");
              return;
            } else {
              if (isConnectSuccess) {
                toast("已绑定设备");
                return;
              }
              // Only the tapped row ends up selected; all others are cleared in the same pass.
              for (int i = 0; i < adapter.getData().size(); i++) {
                if (i == position) {
                  adapter.getData().get(i).setSelected(true);
                } else {
                  adapter.getData().get(i).setSelected(false);
                }
              }

              adapter.notifyDataSetChanged();
              // The countdown is stopped and dropped so its onFinish cannot switch panels or
              // relabel the button while binding runs.
              if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
              }

              connectDevice(adapter.getData().get(position), position);
            }
          }
        });
    recyclerView.setAdapter(adapter);
    adapter.clearData();
    adapter.setData(lvDatas);
    // Scan callback: filters advertisements to cloud scales, lists each new address once, and
    // starts a server lookup of its sensor record.
    bleScan2 =
        BleScan2.getInstance(
            new SSBleScanCallback() {

              @Override
              public void onScanResult(final BleDevice bleDevice) {
                // Results can still arrive after the screen is gone; they are dropped then.
                if (isDestroyed()) return;

                // Manufacturer data must be at least 11 characters and its first four characters
                // must occur in the fixed code list string before the device is considered.
                if (bleDevice.getManuData() != null
                    && bleDevice.getManuData()[0].length() >= 11
                    && "0001-0002-0003-4717-2654-1728-01A8".contains(
                        bleDevice.getManuData()[0].substring(0, 4))) {
                  // Only devices whose sensor type resolves to CloudScale and whose MAC is not yet
                  // in findDevices are added.
                  if (DeviceSensor.GetDevice(bleDevice.getManuData()[0]).DataType
                          == BleDevice.DeviceType.CloudScale
                      && !findDevices.containsKey(bleDevice.getBluetoothDevice().getAddress())) {
                    findDevices.put(bleDevice.getBluetoothDevice().getAddress(), bleDevice);
                    addBleDeviceItem(bleDevice);

                    // The lookup runs only when the device has no sensor object yet and its
                    // address differs from the last one requested.
                    if (bleDevice.getObject() == null
                        && (lastBleDevice == null
                            || !bleDevice
                                .getBluetoothDevice()
                                .getAddress()
                                .equals(lastBleDevice.getBluetoothDevice().getAddress()))) {
                      lastBleDevice = bleDevice;

                      // Lookup and result handling both run on new threads; the parsed record is
                      // stored on the device and the row is re-added through addBleDeviceItem,
                      // which moves to the UI thread.
                      scaleService
                          .deviceSensorsUrl(bleDevice.getManuData()[0])
                          .subscribeOn(Schedulers.newThread())
                          .observeOn(Schedulers.newThread())
                          .subscribe(
                              new CustomSubscriber<Object>(mContext) {

                                @Override
                                public void onNext(Object o) {
                                  try {
                                    JSON.parseObject(JSON.toJSON(o).toString());
                                    String jsonString = JSON.toJSON(o).toString();

                                    DeviceSensor sensor = JSON.parseObject(jsonString, DeviceSensor.class);
                                    sensor.setDeviceType(BleDevice.DeviceType.CloudScale.TypeIndex);
                                    bleDevice.setObject(sensor);

                                    // The bound views can be null here; the result is then stored
                                    // on the device but not shown.
                                    if (clHaveDevice == null) return;

                                    addBleDeviceItem(bleDevice);
                                  } catch (Exception e) {
                                    e.printStackTrace();
                                  }
                                }

                                @Override
                                public void onError(Throwable e) {
                                  super.onError(e);
                                }
                              });
                    }
                  }
                }
              }

              @Override
              public void onScanFail(int error) {
                // isLive is false between onPause and onResume, so no dialog is raised over
                // another screen.
                if (!isLive) {
                  // Activity 不在最前面需要判断
                  return;
                }
                // Error code 2 is the case that asks the user to turn on the location service,
                // with a button into the system location settings.
                if (error == 2) {
                  new MessageDialog.Builder(SearchBleScaleActivity.this)
                      .setTitle("温馨提醒")
                      .setMessage("蓝牙扫描需要定位服务")
                      // 确定按钮文本
                      .setConfirm("确定")
                      // 设置取消按钮文本
                      .setCancel("取消")
                      // 设置监听器
                      .setListener(
                          new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                              dialog.dismiss();
                              Intent intent =
                                  new Intent(
                                      Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                              startActivityForResult(intent, 10); // 10 自己随便定义
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                              dialog.dismiss();
                            }
                          })
                      .show();
                }
              }
            });
  }

  /**
   * Tracks foreground state for onScanFail; set in onResume and cleared in onPause.
   */
  private boolean isLive;

  @Override
  protected void onResume() {
    super.onResume();
    isLive = true;
    // Resyncs the bluetooth, location, permission and network flags from the tip manager each time
    // the screen returns, since they may have been changed in system settings.
    isOpenBlue = tipViewManager.getBlueView();
    isOpenLacation = tipViewManager.getLocationView();
    isHasPermission = tipViewManager.getPermissionView();
    checkNetwork(tipViewManager.getTipView(ConnectivityManager.CONNECTIVITY_ACTION));
    isOpenNet = NetworkUtil.isNetworkConnected(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    isLive = false;
  }

  /**
   * Tip bar for bluetooth, location, network and permission; each callback stores its flag and,
   * once a search has been started by the button, restarts scanning when the condition becomes
   * true again.
   */
  private void initTipView() {
    tipViewManager =
        TipViewManager.newInstance(this)
            .setTipViewCallback(
                new TipViewManager.TipViewCallback() {
                  @Override
                  public void onBlue(boolean isOpenBlue) {
                    LOG.d(TAG, "onBlue: ");

                    SearchBleScaleActivity.this.isOpenBlue = isOpenBlue;

                    if (isFirst) return;

                    if (isOpenBlue) {

                      startScan();
                    }
                  }

                  @Override
                  public void onPermission(boolean isHasPermisson) {
                    LOG.d(TAG, "onPermission: ");

                    SearchBleScaleActivity.this.isHasPermission = isHasPermisson;

                    if (isFirst) return;

                    if (isHasPermisson) {

                      startScan();
                    }
                  }

                  @Override
                  public void onLocation(boolean isOpenLacation) {
                    LOG.d(TAG, "onLocation: " + isOpenLacation);

                    SearchBleScaleActivity.this.isOpenLacation = isOpenLacation;

                    if (isFirst) return;
                    if (isOpenLacation) {
                      LOG.e("startScan startScan startScan");

                      startScan();
                    }
                  }
                })
            .addBlue("蓝牙没有开启功能受限", "开启")
            .addLocation("定位服务没有开启功能受限", "开启");
    // The network tip opens wifi settings on tap; on a status change it re-evaluates connectivity
    // and rescans when connected, unless no search has been started yet.
    tipViewManager.buildTip(
        ConnectivityManager.CONNECTIVITY_ACTION,
        "网络不可用，请检查网络连接",
        "查看",
        new TipView.OnTipViewListener() {
          @Override
          public void onClick(TipView tipView) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
          }

          @Override
          public void onTipStatus(TipView tipView) {
            checkNetwork(tipView);
            if (NetworkUtil.isNetworkConnected(SearchBleScaleActivity.this)) {
              if (isFirst) return;
              startScan();
            }
          }
        });
    tipViewManager.addPermission("定位权限被禁止功能受限", "开启");
    tipViewManager.attachToLayoutHead(R.id.ll_layout);
  }

  /**
   * Shows the network tip and clears isOpenNet when offline, hides it and sets isOpenNet when
   * online; startScan refuses to run while isOpenNet is false.
   */
  private void checkNetwork(TipView tipView) {

    if (NetworkUtil.isNetworkConnected(SearchBleScaleActivity.this)) {
      tipView.dismiss();
      isOpenNet = true;
    } else {
      isOpenNet = false;
      tipView.show();
    }
  }

  /**
   * Starts a bind only for a device with a fetched sensor record that resolves to CloudScale,
   * stopping the scan first; returns false when nothing was started.
   */
  private boolean connectDevice(BleDevice bleDevice, int postion) {
    if (bleDevice.getObject() != null
        && DeviceSensor.GetDevice(bleDevice.getManuData()[0]).DataType == BleDevice.DeviceType.CloudScale) {
      if (bleDevice != null && bleDevice.getObject() != null) {
        bleScan2.realStopScan();

        bindAction((DeviceSensor) bleDevice.getObject(), postion);
        return true;
      }
    }

    return false;
  }

  /**
   * Pairs with the chosen scale through one of two bind actions, shows the wait dialog during
   * pairing, and reports the result through connectSuccess or connectFail.
   */
  public synchronized void bindAction(final DeviceSensor deviceSensor, final int position) {

    // Cancelling now also releases the isBinding guard so another device can be tried.
    dialog.setOnCancelListener(
        new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            isBinding = false;
            for (int i = 0; i < adapter.getData().size(); i++) {
              adapter.getData().get(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
          }
        });

    // A null sensor or a bind already in progress makes this call do nothing.
    if (deviceSensor != null && !isBinding) {
      isBinding = true;

      // The three broadcast scale models use the broadcast bind action; every other model goes
      // through the BLE connection bind action.
      switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
        case SS_BroadCast_Scale_DC:
        case SS_BroadCast_Scale_AC:
        case SS_BroadCast_Scale_NO_Fat:
          dialog.show();
          final BindBroadCastScaleAction ble =
              new BindBroadCastScaleAction(this, scaleService, dialogAction);
          ble.Pairing(deviceSensor);
          ble.setOnBindStatus(
              new BindBroadCastScaleAction.OnBind() {
                @Override
                public void OnStatus(boolean isOk) {
                  // The bind result can arrive after the screen is destroyed; the UI is then left
                  // alone.
                  if (isDestroyed()) return;
                  dialog.dismiss();

                  if (isOk) {
                    // position is the row index captured at tap time and is used to read that
                    // row's marketplace info for saving.
                    BleDevice bleDevice = adapter.getData().get(position);
                    String bindMac = deviceSensor.getMacStr().toLowerCase();
                    if (bleDevice.getTaoBaoBean() != null && bleDevice.getTaoBaoBean().isTMall()) {
                      LogUtils.i("save tmall device1");
                      saveTmallScale(bleDevice, bindMac);
                    }

                    connectSuccess();

                  } else {
                    connectFail();
                  }
                }
              });
          break;
        default:
          dialog.show();
          final BindBleScaleAction bandBleScaleAction =
              new BindBleScaleAction(this, scaleService, dialogAction);
          bandBleScaleAction.Pairing(deviceSensor);
          bandBleScaleAction.setOnBindStatus(
              new BindBleScaleAction.OnBind() {
                @Override
                public void OnStatus(boolean isOk, boolean isSomeOnes, List<SysUserInfo> mUserList) {
                  // PairingEnd runs before the destroyed check, so the pairing session is closed
                  // even when the screen is gone.
                  bandBleScaleAction.PairingEnd();
                  if (isDestroyed()) return;
                  dialog.dismiss();
                  if (isOk) {
                    BleDevice bleDevice = adapter.getData().get(position);

                    String bindMac = deviceSensor.getMacStr().toLowerCase();
                    if (bleDevice.getTaoBaoBean() != null && bleDevice.getTaoBaoBean().isTMall()) {
                      LogUtils.i("save tmall device2");
                      saveTmallScale(bleDevice, bindMac);
                    }

                    connectSuccess();
                  } else {
                    connectFail();
                  }
                }
              });

          // For the connection bind, cancelling the dialog also cancels and ends pairing in
          // addition to resetting the guard and selection.
          dialog.setOnCancelListener(
              new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                  bandBleScaleAction.pairCancel();
                  bandBleScaleAction.PairingEnd();
                  isBinding = false;
                  for (int i = 0; i < adapter.getData().size(); i++) {
                    (adapter.getData().get(i)).setSelected(false);
                  }
                  adapter.notifyDataSetChanged();
                }
              });
      }
    }
  }

  /**
   * 保存天猫体脂秤
   */
  private void saveTmallScale(BleDevice bleDevice, String bindMac) {
    // Looks up the marketplace record for the bound MAC (lower-cased by the callers) and stores it
    // locally with insert-or-update.
    if (bleDevice.getTaoBaoBean() != null && bleDevice.getTaoBaoBean().isTMall()) {
      Map<String, String> params = new HashMap<>();
      params.put("productMac", bindMac);

      scaleService
          .getTmallDataByMac(params)
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new CustomSubscriber<TMallBean>(SearchBleScaleActivity.this) {

                @Override
                public void onNext(TMallBean tMallBean) {
                  TMallRepository.insertOrUpdate(SearchBleScaleActivity.this, tMallBean);
                }

                @Override
                public void onError(Throwable e) {
                  super.onError(e);
                }
              });
    }
  }

  /**
   * Restores the button to its rescan style, releases the bind guard and clears all selections so
   * the user can pick again.
   */
  private void connectFail() {
    btnNext.setBackgroundResource(R.drawable.bg_btn_rectangle_skyblue);
    btnNext.setTextColor(mContext.getResources().getColor(R.color.skyblue));
    btnNext.setText("绑定失败");
    isBinding = false;
    for (int i = 0; i < adapter.getData().size(); i++) {
      adapter.getData().get(i).setSelected(false);
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Marks the screen as bound: refreshes rows through adapter.connectSuccess, changes the button
   * to the start action and posts a scale-data refresh event on RxBus.
   */
  private void connectSuccess() {
    if (type == 1) {
      ActivityStackManager.getInstance().finishActivities(SelectBindDeviceActivity.class);
    }
    // Pushes the current user's info to the scale right after binding.
    BleScale.getInstance().SendUserInfo();
    btnNext.setTextColor(mContext.getResources().getColor(R.color.white));
    btnNext.setBackgroundResource(R.drawable.bg_btn_rectangle_skyblue_start);
    btnNext.setText("开始使用");
    adapter.connectSuccess = true;
    adapter.notifyDataSetChanged();

    isConnectSuccess = true;

    RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
  }

  /**
   * Posts to the UI thread because it is called from scan and network threads; it switches to the
   * device panel and either updates the RSSI of an equal entry already listed or appends the
   * device, then re-sorts.
   */
  private void addBleDeviceItem(final BleDevice bleDevice) {
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {

            if (clHaveDevice == null) return;
            if (isClear) {
              return;
            }
            clHaveDevice.setVisibility(View.VISIBLE);
            clNoDevice.setVisibility(View.GONE);
            clStartScan.setVisibility(View.GONE);

            if (lvDatas.contains(bleDevice)) {
              lvDatas.get(lvDatas.indexOf(bleDevice)).setRssi(bleDevice.getRssi());
            } else {
              lvDatas.add(bleDevice);
            }

            // Re-sorted on every update so rows follow the order given by BleDevice.Comparator as
            // readings change.
            Collections.sort(lvDatas, BleDevice.Comparator);
            refreshRV();

          }
        });
  }

  private void refreshRV() {
    if (recyclerView != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Requires network and location permission; bluetooth and location service state are not checked
   * here.
   */
  private void startScan() {
    if (!isOpenNet || !isHasPermission) {
      return;
    }
    // Resets the view to the scanning panel, empties the adapter and restarts progress from zero
    // before a scan of scanTime milliseconds.
    isClear = false;
    clStartScan.setVisibility(View.VISIBLE);
    clNoDevice.setVisibility(View.GONE);
    clHaveDevice.setVisibility(View.GONE);

    adapter.clearData();
    circularProgressBar.setProgress(0);
    bleScan2.startScan(scanTime);

    // A tap on a device cancels and nulls the timer, so a fresh one is built before the next
    // start.
    if (countDownTimer == null) countDownTimer = getCountDownTimer();

    countDownTimer.start();
  }

  /**
   * Only bluetooth adapter state changes are received.
   */
  private IntentFilter makeFilter() {
    IntentFilter fil = new IntentFilter();
    fil.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

    return fil;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search_scale_v2;
  }

  /**
   * Inverts whatever the base class returns for swipe-back.
   */
  @Override
  public boolean isSupportSwipeBack() {
    return !super.isSupportSwipeBack();
  }

  @Override
  protected int getTitleBarId() {
    return R.id.tb_title;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onRightClick(View view) {
    super.onRightClick(view);
    startActivityFinish(MainActivity.class);
  }

  /**
   * Stops the scanner and timer and unregisters the receiver so none of them reach this screen
   * after it is gone.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();

    bleScan2.realStopScan();

    if (countDownTimer != null) countDownTimer.cancel();
    lvDatas.clear();
    unregisterReceiver(receiver);
  }

  /**
   * The button either continues to the next step after a bind or starts a clean search; the
   * progress ring only restarts the scan.
   */
  @OnClick({R.id.btn_next, R.id.circularProgressBar})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_next:

        if (isConnectSuccess) {
          startActivityFinish(ScaleStepOneActivity.class);
        } else {
          // Clearing findDevices lets devices seen in earlier searches be listed again.
          lvDatas.clear();
          findDevices.clear();
          adapter.setData(lvDatas);
          startScan();
          // From here on, the tip and network callbacks may restart scanning on their own.
          isFirst = false;
        }

        break;

      case R.id.circularProgressBar:
        // Unlike the button, this keeps findDevices, so addresses already recorded are not listed
        // again by this scan.
        if (isConnectSuccess) return;

        startScan();
        break;
    }
  }

  /**
   * Restarts the scan when bluetooth reaches STATE_ON and stops the scanner at STATE_OFF; the
   * transitional states are only logged.
   */
  public class BluetoothListenerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

      switch (intent.getAction()) {
        case BluetoothAdapter.ACTION_STATE_CHANGED:
          // The default 0 matches none of the four adapter states, so an intent without the extra
          // changes nothing.
          int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
          switch (blueState) {
            case BluetoothAdapter.STATE_TURNING_ON:
              LOG.e("", "onReceive---------蓝牙正在打开中");
              break;
            case BluetoothAdapter.STATE_ON:
              LOG.e("", "onReceive---------蓝牙已经打开");
              startScan();
              break;
            case BluetoothAdapter.STATE_TURNING_OFF:
              LOG.e("", "onReceive---------蓝牙正在关闭中");
              break;
            case BluetoothAdapter.STATE_OFF:
              LOG.e("", "onReceive---------蓝牙已经关闭");
              bleScan2.realStopScan();
              break;
          }
        default:
          break;
      }
    }
  }
}
