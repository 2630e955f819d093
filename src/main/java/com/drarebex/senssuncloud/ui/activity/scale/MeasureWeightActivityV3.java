/*
 * Shows a live weight reading from a Bluetooth scale while the user stands on it, and moves to a
 * report screen once a full measurement record arrives. Readings reach onScaleWeight from the
 * BleScale listener registered in initView, or once from intent extras in initData. Each reading
 * updates the tip texts and the weight label on the main thread. A stable non-zero reading starts
 * a one-second countdown timer, and any other reading stops it. If the countdown runs out, or the
 * scale disconnects with weight on it, the fail popup is shown; a broadcast receiver registered in
 * initData and released in onDestroy handles finished records.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.dialog.MessageDialog;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.common.Util.SelectCallback;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.event.TMallEvent;
import com.drarebex.senssuncloud.service.BleScale;
import com.drarebex.senssuncloud.ui.customview.PopFailWeightView;
import com.drarebex.senssuncloud.utils.PopWindow_Option;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.util.LOG;

import java.util.Timer;
import java.util.TimerTask;

import jaygoo.widget.wlv.WaveLineView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import drarebex.blelib.device.scale.cloudblelib.command.TempWeightData;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;
import drarebex.blelib.utils.DivisionUtil;

public class MeasureWeightActivityV3 extends MyActivity implements BleScale.OnScaleWeightListener {

  private static final String TAG = "MeasureWeightActivity";
  Animation animation;

  @BindView(R.id.step_two_weight_tv)
  TextView step_two_weight_tv;
  @BindView(R.id.step_two_weight_unit_tv)
  TextView step_two_weight_unit_tv;
  @BindView(R.id.scale_waveLineView)
  WaveLineView scale_waveLineView;
  @BindView(R.id.scale_measure_tip1_tv)
  TextView scale_measure_tip1_tv;
  @BindView(R.id.scale_measure_tip2_tv)
  TextView scale_measure_tip2_tv;

  private int step;
  /**
   * Loaded in onResume and used to pick the display unit when automatic unit is off; if it is
   * null, onScaleWeight ends up in its catch block and falls back to the scale's own unit.
   */
  private  UserSet userSet;

  /**
   * Bound to the main looper, so tip updates and the fail popup can be posted from the timer
   * thread and from listener callbacks.
   */
  private static Handler handler = new Handler(Looper.getMainLooper());


  private MeasureFailPopUpWin measureFailPopUpWin;
  @SuppressLint("HandlerLeak")
  @Override
  protected int getLayoutId() {
    return R.layout.activity_measure_weight_v3;
  }

  @Override
  protected void initView() {
    // Without a logged-in user the method stops early: the wave animation never starts and no
    // listener is added to BleScale, so no live readings arrive.
    userVo = ApplicationEx.getmUser(mContext);
    if (userVo == null) {
      toast("请重新登录");
      return;
    }
    measureFailPopUpWin = new MeasureFailPopUpWin(mContext);
    measureFailPopUpWin.setPopupGravity(Gravity.CENTER);

    scale_waveLineView.setLineColor(getResources().getColor(R.color.colorPrimary));
scale_waveLineView.startAnim();
    // Added here and removed in onDestroy; onScaleWeight does its view work through runOnUiThread,
    // so it does not depend on the calling thread.
    BleScale.getInstance().addOnScaleWeightListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    scale_waveLineView.onResume();
    // Reloaded on each resume, so a unit changed while this screen was paused applies to the next
    // reading.
    userSet = UserSetRepository.getUserSetForUserId(mContext);

  }

  @Override
  public void onPause() {
    super.onPause();
    if (scale_waveLineView != null) {
      scale_waveLineView.onPause();
    }
  }

  @Override
  protected void initData() {
    // Pairs with the unregister in onDestroy and is what delivers TMallEvent to onTMallMsg.
    EventBus.getDefault().register(this);
    step = getIntent().getIntExtra("step", 0);
    // From API 33 a runtime receiver must say whether it is exported; RECEIVER_NOT_EXPORTED limits
    // it to broadcasts from this app.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      mContext.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
    } else {
      // Before API 33 there is no export flag: the app's own signature permission keeps other
      // apps' broadcasts out.
      mContext.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }

    popFailWeightView = new PopFailWeightView(this);
    popFailWeightView.setPopupGravity(Gravity.CENTER);
    popFailWeightView
        .setOnClickViewListener(new PopFailWeightView.OnClickViewListener() {
          @Override
          public void onClick(PopFailWeightView view, boolean isSave) {
            view.dismiss();
            showStandTip();
            if (isSave) {

              BleScale.getInstance().saveWeight();
              startActivityFinish(MainActivity.class);

            }
          }
        });

    // A non-zero weight extra means the caller already holds a reading; it is rebuilt as a
    // TempWeightData and fed through onScaleWeight as if it came from the scale, so a stable one
    // starts the timeout at once.
    int weight = getIntent().getIntExtra("weight", 0);
    if (weight > 0) {
      int division = getIntent().getIntExtra("division", 0);
      int lbWeight = getIntent().getIntExtra("lbWeight", 0);
      int unit = getIntent().getIntExtra("unit", 0);
      boolean isOver = getIntent().getBooleanExtra("isOver", false);
      boolean isBroad = getIntent().getBooleanExtra("isBroad", false);
      boolean isStable = getIntent().getBooleanExtra("stable", false);
      TempWeightData data = new TempWeightData(weight, lbWeight, unit, division, isStable);
      data.setBroad(isBroad);
      data.setOver(isOver);
      onScaleWeight(data);
    }
  }

  private UserVo userVo;

  /**
   * Posting keeps the TextView updates on the main thread whichever thread calls this: the timer
   * task, a scale callback or a popup click.
   */
  private void showStandTip() {

    handler.post(showTipRunnable);


  }

  Runnable showTipRunnable = new Runnable() {
    @Override
    public void run() {
      scale_measure_tip1_tv.setText("请打开蓝牙，保持网络畅通，光脚站在秤上");
      scale_measure_tip2_tv.setText("请赤脚上秤");
    }
  };

  /**
   * Location actions are only added from API 23; these, the Bluetooth state action and most custom
   * actions reach the receiver but land in cases that do nothing.
   */
  private static IntentFilter makeGattUpdateIntentFilter() {
    final IntentFilter intentFilter = new IntentFilter();

    intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
      intentFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
    }

    intentFilter.addAction("com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_COMPLET");
    intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET");
    intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA");
    intentFilter.addAction("com.drarebex.senssunlife.ACTION_DATA_ONLY_WEIGHT_METRICALDATA");
    intentFilter.addAction("weight_refresh");

    intentFilter.addAction("WIFI_REFRESH");
    intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_DATA_UNIT_CHANGE");

    return intentFilter;
  }

  @Override
  public boolean isSupportSwipeBack() {
    // Inverts the base class setting, so this screen allows swipe-back exactly when the base
    // default does not.
    return !super.isSupportSwipeBack();
  }

  @Override
  protected int getTitleBarId() {
    return R.id.tb_title;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields through the generated MeasureWeightActivityV3_ViewBinding.
    ButterKnife.bind(this);

  }

  private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Only the only-weight and metrical-data actions do work; every other registered action
      // reaches an empty break.
      switch (intent.getAction()) {
        case "com.drarebex.senssunlife.ACTION_DATA_ONLY_WEIGHT_METRICALDATA":
          LOG.d(TAG, "onReceive: ");
          // The confirm branch only logs and leaves the user on this screen; the cancel branch
          // stores the record carried in the broadcast and returns to the main screen.
          PopWindow_Option
              .showGetMeasureOnlyWeight(getActivity(), 0, itemsOnClick, new SelectCallback<Boolean>() {
                @Override
                public void onConfirm(Boolean s) {
                  LOG.v(TAG, "only weight config try again--->");

                }

                @Override
                public void onCancle(String title, Exception e) {
                  LOG.v(TAG, "only weight cancel  save data---->");
                  ScaleRecord record = (ScaleRecord) intent.getSerializableExtra("com.supra_elektronik.BodyMonitor.EXTRA_DATA");
                  ScaleRecordRepository.insertOrUpdate(getActivity(), record);
                  startActivityFinish(MainActivity.class);

                }
              });
          break;

        case "com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA":
          // A full record means the measurement is finished, so the fail countdown is stopped
          // before any navigation.
          clearOutTimer();
          ScaleRecord record = (ScaleRecord) intent.getSerializableExtra("com.supra_elektronik.BodyMonitor.EXTRA_DATA");
          DeviceSensor sensor = record == null ? null : DeviceSensorRepository.getDeviceSensorForDeviceId(
              mContext, record.getDeviceId());
          // A null record, or one whose device id has no stored sensor, ends handling here with no
          // navigation.
          if (sensor == null)
            return;
          // The SS_BLE_Super_fat_Scale2 type gets its own report screen; any other device goes to
          // MeasureWeightReportActivity2 only when RecordControl finds a value under key "03" for
          // the record, otherwise the screen stays open.
          if (sensor != null && DeviceSensor.GetDevice(sensor.getDeviceId())
              == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
            if (record != null) {
              Intent intent1 = new Intent(mContext, MeasureWeightCsbiasReportActivity.class);
              intent1.putExtra("ScaleRecord", record);
              startActivityFinish(intent1);
            }

          } else if (record != null && RecordControl.getValue(record, "03") != null) {
            Intent mIntent = new Intent(mContext, MeasureWeightReportActivity2.class);
            mIntent.putExtra("ScaleRecord", record);
            startActivityFinish(mIntent);
          }
          break;
        case "com.supra_elektronik.BodyMonitor.ACTION_DATA_UNIT_CHANGE":

          break;

        case "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET":
          break;

        case "weight_refresh":
          break;
        case BluetoothAdapter.ACTION_STATE_CHANGED:
        case LocationManager.MODE_CHANGED_ACTION:
        case LocationManager.PROVIDERS_CHANGED_ACTION:
          break;
        case "WIFI_REFRESH":
          break;
        case "com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_COMPLET":
          break;

        default:
          break;
      }
    }
  };


  PopFailWeightView popFailWeightView;
  private View.OnClickListener itemsOnClick = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      int id = v.getId();

    }


  };

  @Override
  public void onScaleWeight(final TempWeightData data) {

    // Kept so onScaleConnectState can tell whether weight was on the scale when the link dropped.
    lastData = data;

    // A zero or negative kg value counts as nobody on the scale, so the standing tip is restored
    // instead.
    if (data.getKgWeight() > 0) {

      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          scale_measure_tip1_tv.setText("请不要下秤，等待数据稳定");
          scale_measure_tip2_tv.setText("测量中");
          float weightKG = data.getKgWeight();

          float weightLB = data.getLbWeight();

          LOG.d(TAG, "run: weightKG1  :   " + weightKG + "getDivision:    " + data.getDivision());
          // Broadcast readings with division 0 or -1 are divided by ten, e.g. 605 becomes 60.5 kg;
          // other divisions are passed unchanged to DivisionUtil.
          if (data.isBroad()) {
            if(data.getDivision()==0 || data.getDivision()==-1){
              //广播数据
              weightKG = weightKG / 10.0f;

              weightLB = weightLB / 10.0f;
              LOG.d(TAG, "run: weightKG2:    " + weightKG);
            }

          }
          int unit = data.getUnit();
          // With automatic unit off, the user's saved unit overrides the scale's; if userSet is
          // null the getter throws and the scale's unit is kept.
          if (!ApplicationEx.autoUnit) {
            try {
              unit = userSet.getWeightUnit();

            } catch (Exception e) {
              e.printStackTrace();
              unit = data.getUnit();
            }

          }

          // Unit 2 shows pounds from the lb value; 3 and 4 show the formatted kg value doubled
          // with the 斤 label (60.5 becomes 121.0); any other unit shows kilograms.
          switch (unit) {
            default: {
              step_two_weight_tv.setText(DivisionUtil.getWeightByDivision(data.getDivision(), weightKG));
              step_two_weight_unit_tv.setText("公斤");
            }
            break;
            case 2: {
              step_two_weight_tv.setText(DivisionUtil.getWeightByDivisionLB(data.getDivision(), weightLB));
              step_two_weight_unit_tv.setText("lb");
            }
            break;
            case 3:
            case 4: {
              float weight = Float.valueOf(DivisionUtil.getWeightByDivision(data.getDivision(), weightKG));
              step_two_weight_tv.setText((weight * 2) + "");
              step_two_weight_unit_tv.setText("斤");
            }
            break;
          }

          // An over-range flag replaces whatever was just formatted with Err.
          if (data.isOver()) {
            step_two_weight_tv.setText("Err");
            step_two_weight_unit_tv.setText("");
          }
        }

      });

    } else {
      showStandTip();

    }

    // doTimeOutAction does not restart a running timer, so a run of stable readings shares one
    // countdown, while any unstable or empty reading clears it and resets the count.
    if (data.isStable() && data.getKgWeight() > 0) {

      doTimeOutAction();

    } else {
      clearOutTimer();
    }
  }

  Timer outTimer;
  /**
   * Number of one-second ticks to wait before the fail popup is shown.
   */
  private final int DEFALUT_OUTIMER_COUNT = 25;
  int outTimerCount = DEFALUT_OUTIMER_COUNT;
/**
 * Resets the count only when a timer exists; it shares the activity lock with the timer task, so
 * no tick can run between the cancel and the reset.
 */
private synchronized void clearOutTimer() {
    if (outTimer != null) {
      outTimer.cancel();
      outTimer = null;
      outTimerCount = DEFALUT_OUTIMER_COUNT;
    }
  }

  private synchronized void doTimeOutAction() {
    //稳定数据后约25秒无结果显示超时弹窗
    if (outTimer == null) {
      outTimer = new Timer();
      outTimer.schedule(new TimerTask() {
        @Override
        public void run() {
          synchronized (MeasureWeightActivityV3.this) {
          if (popFailWeightView != null) {
            if (outTimerCount > 0) {
              outTimerCount--;
              LOG.d(TAG, "outTimerCount: " + outTimerCount);
            } else {
              // Runs while this thread already holds the activity lock, which Java allows because
              // monitors are reentrant; weightFail is posted to the main thread because it touches
              // views.
              clearOutTimer();
              handler.post(new Runnable() {
                @Override
                public void run() {

                  weightFail();
                }
              });
            }
          } else {
            outTimer.cancel();
          }
          }

        }
      }, 0, 1000);
    }
  }

  @Override
  public void onScaleConnectState(boolean state) {
    LOG.e(TAG,"onScaleConnectState: "+state);
    // A dropped link with weight already on the scale fails the measurement at once instead of
    // waiting for the countdown.
    if(!state){
      showStandTip();

      if(lastData!=null && lastData.getKgWeight() > 0){
        clearOutTimer();
        handler.post(new Runnable() {
          @Override
          public void run() {
            weightFail();
          }
        });
      }
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Takes the same lock as the timer task, so a tick already in progress finishes before the
    // timer is cancelled.
    synchronized (this) {
      if (outTimer != null) {
        outTimer.cancel();
        outTimer = null;
      }
    }


    BleScale.getInstance().removeOnScaleWeightListener(this);



    // Pairs with the registration made in initData.
    unregisterReceiver(mGattUpdateReceiver);
  }
  TempWeightData lastData;
  void weightFail() {

    if (popFailWeightView != null) {
      popFailWeightView.showPopupWindow();
    }

  }
  boolean isSuccess;
  boolean isShowTMall = false;
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTMallMsg(TMallEvent event) {
    try {
      // The flag allows one dialog at a time while events keep arriving; both buttons clear it,
      // and confirm also closes BroadCastCloudProtocolUtils.
      if (!isShowTMall) {
        new MessageDialog.Builder(this)
            .setMessage("秘钥正在导入，请稍等30秒后测试")
            .setConfirm("确定")
            .setCancel(null)
            .setListener(new MessageDialog.OnListener() {
              @Override
              public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                BroadCastCloudProtocolUtils.getInstance().Close();
                isShowTMall = false;
              }

              @Override
              public void onCancel(Dialog dialog) {
                dialog.dismiss();
                isShowTMall = false;
              }
            }).show();

        isShowTMall = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
      isShowTMall = false;
    }
  }

  /**
   * Centred popup whose content is inflated from dialog_measure_fail; it is created in initView.
   */
  public class MeasureFailPopUpWin extends BasePopupWindow {

    public MeasureFailPopUpWin(Context context) {
      super(context);
    }

    @Override
    public View onCreateContentView() {

      return createPopupById(R.layout.dialog_measure_fail);
    }

  }

}
