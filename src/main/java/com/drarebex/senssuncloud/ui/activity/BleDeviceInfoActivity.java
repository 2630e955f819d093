/*
 * Shows one bound scale: its name and MAC come from the "DeviceSensor" intent extra, then the
 * users bound to that device are fetched through userService.getBinds and listed with each weight
 * shown in the user's chosen unit. The unlink button opens a confirm dialog whose confirm path
 * calls delDevice, which asks the server to remove the device, deletes the local sensor
 * statistics, closes the broadcast or BLE connection, posts a refresh event on RxBus and finishes.
 * The deviceSensor field, set once in initData, is the state that showScaleUsers and delDevice
 * share, and views must be bound before initData touches them.
 */
package com.drarebex.senssuncloud.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.main.ApplicationEx;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;

public class BleDeviceInfoActivity extends MyActivity {


    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.deviceMac)
    TextView deviceMac;
    @BindView(R.id.scale_user_num)
    TextView scale_user_num;
    /**
     * Set only in initData from the intent. If the extra is missing, the getName call throws and
     * the catch leaves the name, MAC and user list empty.
     */
    private DeviceSensor deviceSensor;
    @BindView(R.id.scale_user_list)
    ListView scale_user_list;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        try {
            // A missing extra or one of another type throws here, and the same catch handles it,
            // so the screen simply stays blank.
            deviceSensor = (DeviceSensor) intent.getSerializableExtra("DeviceSensor");
            deviceName.setText(deviceSensor.getName());
            deviceMac.setText("MAC:" + deviceSensor.getMAC());
            // Runs only after the name and MAC have been set, and only when those lines succeed.
            showScaleUsers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showScaleUsers() {
        // Both scheduler calls use the main thread, so onNext can change views directly.
        // dialogAction runs on subscription and is also handed to CustomSubscriber, which receives
        // errors through onError.
        userService.getBinds(deviceSensor.getDeviceId())
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object bodyIndexResponse) {
                        try {
                            // Three guards in turn: a null or empty response, an empty string form
                            // of it, and an empty parsed array. Each one hides the count and the
                            // list.
                            if (!ObjectUtils.isEmpty(bodyIndexResponse)) {
                                if (!ObjectUtils.isEmpty(bodyIndexResponse.toString())) {
                                    // The response is turned into JSON text and parsed again as a
                                    // JSONArray, so its elements become generic JSONObjects
                                    // whatever type the service returned. A payload that is not an
                                    // array throws, and the outer catch leaves the views as they
                                    // were.
                                    JSONArray dataPointsList = JSONArray.parseArray(JSON.toJSON(bodyIndexResponse).toString());
                                    if (dataPointsList != null && dataPointsList.size() > 0) {
                                        scale_user_num.setVisibility(View.VISIBLE);
                                        scale_user_list.setVisibility(View.VISIBLE);
                                        // For example, three elements give the text 秤体用户共3人.
                                        scale_user_num.setText("秤体用户共" + dataPointsList.size() + "人");
                                        List<Map<String, Object>> ListData = new ArrayList<>();

                                        // Read once before the loop. If it comes back null, the
                                        // getWeightUnit call throws inside the loop and the catch
                                        // leaves the list without an adapter.
                                        UserSet userWeightUnit = UserSetRepository.getUserSetForUserId(mContext);

                                        for (int i = 0; i < dataPointsList.size(); i++) {
                                            // Assumes every element is a JSON object; any other
                                            // element throws and stops the whole list from
                                            // showing.
                                            JSONObject item = (JSONObject) dataPointsList.get(i);
                                            Map<String, Object> map = new LinkedHashMap<>();
                                            map.put("imageName", item.get("imageName"));
                                            map.put("name", item.get("name"));
                                            String weight = item.getString("weight");
                                            if (StringUtils.isEmpty(weight)) {
                                                // A missing or empty weight is replaced by "0" so
                                                // that CountWeightV2 always receives a numeric
                                                // string.
                                                weight = "0";
                                            }
                                            // The server weight is passed in as kilograms, and the
                                            // conversions below start from this object.
                                            CountWeightV2 countWeightb = new CountWeightV2(weight, "KG", null);
                                            // Units 1 and 2 both show pounds. Unit 3 takes the
                                            // kilogram value as a float, doubles it and adds the
                                            // unit_g label: "60.5" becomes 121.0 followed by that
                                            // label. Any other value falls to the kilogram branch.
                                            switch (userWeightUnit.getWeightUnit()) {
                                                case 1:// 1-lb-磅
                                                    map.put("weight", countWeightb.getLbWeight() + getString(R.string.unit_lb));
                                                    break;
                                                case 2:
                                                    map.put("weight", countWeightb.getLbWeight() + getString(R.string.unit_lb));
                                                    break;
                                                case 3:
                                                    map.put("weight", Float.valueOf(countWeightb.getKgWeight()) * 2.0F + getString(R.string.unit_g));
                                                    break;
                                                default:
                                                    try {
                                                        // More than two decimal digits are rounded half up
                                                        // to one: "62.456" becomes 62.5. Two or fewer are
                                                        // shown as sent, so "62.45" stays 62.45. With no
                                                        // decimal point the split yields one element, index
                                                        // 1 throws, and the catch shows the raw text, so
                                                        // "62" becomes 62 followed by the kg unit.
                                                        if (weight.split("\\.")[1].length() > 2) {
                                                            map.put("weight", new BigDecimal(weight).setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_kg));
                                                        } else {
                                                            map.put("weight", weight + getString(R.string.unit_kg));
                                                        }
                                                    } catch (Exception e) {
                                                        map.put("weight", weight + getString(R.string.unit_kg));
                                                    }
                                                    break;
                                            }

                                            ListData.add(map);
                                        }
                                        // The key order must match the view id order in the next
                                        // line: imageName, name and weight map to R.id.imageName,
                                        // R.id.name and R.id.weight.
                                        String[] str = {"imageName", "name", "weight"};
                                        // getView first lets SimpleAdapter bind the three keys,
                                        // then overrides the name text and the image for each row.
                                        SimpleAdapter adapter = new SimpleAdapter(mContext, ListData, R.layout.item_user, str, new int[]{R.id.imageName, R.id.name, R.id.weight}) {
                                            @Override
                                            public View getView(final int position, View convertView, ViewGroup parent) {
                                                // 调用父类方法获取视图
                                                View view = super.getView(position, convertView, parent);
                                                ImageView iv = (ImageView) view.findViewById(R.id.imageName);
                                                TextView name = (TextView) view.findViewById(R.id.name);
                                                TextView weight = (TextView) view.findViewById(R.id.weight);
                                                String usernames = (String) ListData.get(position).get("name");
                                                // An empty or missing name is shown as 游客 instead of
                                                // a blank row.
                                                if (StringUtils.isEmpty(usernames)) {
                                                    name.setText("游客");
                                                } else {
                                                    name.setText(usernames);
                                                }
                                                ImageView imageView = (ImageView) view.findViewById(R.id.imageName);
                                                // Every row gets icon_head, replacing whatever the
                                                // imageName value bound.
                                                imageView.setImageResource(R.mipmap.icon_head);
                                                return view;
                                            }
                                        };
                                        scale_user_list.setAdapter(adapter);
                                    } else {
                                        scale_user_num.setVisibility(View.GONE);
                                        scale_user_list.setVisibility(View.GONE);
                                    }
                                } else {
                                    scale_user_num.setVisibility(View.GONE);
                                    scale_user_list.setVisibility(View.GONE);
                                }
                            } else {
                                scale_user_num.setVisibility(View.GONE);
                                scale_user_list.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to CustomSubscriber; the count and list keep whatever
                        // state they had before.
                        super.onError(e);
                    }
                });
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of MyActivity's default, so swipe-back is on exactly when the base
        // class turns it off.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_device_info;
    }

    @Override
    protected int getTitleBarId() {
        // 指定标题栏的 id
        return R.id.tb_title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the unlink click listener through
        // BleDeviceInfoActivity_ViewBinding; until this runs those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.unlink)
    public void onViewClicked(View view) {
        // Only R.id.unlink is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.unlink:
                // The dialog is not cancelable and has an empty title, so only its two buttons
                // close it.
                AlertDialog dialogUnlink = new AlertDialog.Builder(this).setTitle("").setIcon(null).setCancelable(false).setMessage(R.string.sure_unBind)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Any exception thrown while starting the request is printed,
                                    // and the dialog closes without further action.
                                    delDevice();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialogUnlink.show();
                break;
        }
    }

    private void delDevice() {
        // The request body carries one entry, the device id taken from the intent extra.
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceSensor.getDeviceId());
        userService.delDeviceUrl(map).doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object loginResponse) {
                        // Reset first, so the connect state is cleared even if the steps below
                        // throw.
                        ApplicationEx.scale_connectState = 0;
                        try {
                            // The parsed value is not kept. A response that is not a JSON object
                            // throws here, so the local cleanup, the refresh event and finish are
                            // all skipped.
                            JSON.parseObject(JSON.toJSON(loginResponse).toString());
                            if (deviceSensor != null) {
                                // The device type is derived from the device id. The three
                                // broadcast types close the broadcast connection, and every other
                                // type goes through the BLE path.
                                switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
                                    case SS_BroadCast_Scale_DC:
                                    case SS_BroadCast_Scale_AC:
                                    case SS_BroadCast_Scale_NO_Fat:
                                        DeviceSensorRepository.deleteSensorStatistics(mContext, deviceSensor);
                                        //干掉秤体的的广播连接
                                        if (BroadCastCloudProtocolUtils.getInstance().isConnect() == 2) {
                                            BroadCastCloudProtocolUtils.getInstance().Close();
                                        }
                                        finish();
                                        break;
                                    default:
                                        DeviceSensorRepository.deleteSensorStatistics(mContext, deviceSensor);
                                        if (BleCloudProtocolUtils.getInstance().isConnect() == 2) {
                                            // The user entry for this pin is removed first, and
                                            // the BLE connection is closed 500 ms later on the
                                            // main thread. The finish call after the switch runs
                                            // before this runnable, so the runnable calls finish
                                            // again on an activity that is already finishing.
                                            BleCloudProtocolUtils.getInstance().DelUserInfo(deviceSensor.getPin());
                                            Handler handler;
                                            handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    BleCloudProtocolUtils.getInstance().Close();
                                                    finish();
                                                }
                                            }, 500);
                                        } else {
                                            finish();
                                        }
                                        break;
                                }
                            }

                            // Every subscriber listening on this tag receives true. finish then
                            // runs for every device type, even where a branch above already called
                            // it.
                            RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
                            finish();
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
