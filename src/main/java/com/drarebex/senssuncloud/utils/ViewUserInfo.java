/*
 * Loads the signed-in user's account data from the server and mirrors it into local storage, then
 * reports one overall result to a listener. A caller sets the listener with
 * setOnViewUserInfoStatus and then calls the void method ViewUserInfo, which clears the five
 * completion flags and, if a token is stored, requests the user record. When that record arrives,
 * four more tasks start at once: settings, targets, the device list and an optional client-info
 * upload. Each task sets its own flag and calls checkStatus, and success is reported when the last
 * flag is set. All callbacks are observed on the Android main thread, so the shared flags are read
 * and written from one thread.
 */
package com.drarebex.senssuncloud.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.UserRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.UserService;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.model.BleDevice;

public class ViewUserInfo {
    private static final String TAG = "ViewUserInfo";
    /**
     * Stays null until setOnViewUserInfoStatus is called; every notification checks for null, so
     * with no listener each result is dropped silently.
     */
    OnViewUserInfo mOnViewUserInfo = null;
    // completion flags: user info, settings, targets, devices, client info upload
    private boolean[] status = {false, false, false, false, false};
    private Context mContext;
    private DialogAction dialogAction;
    private UserService userService;

    String GetUserInfoResponse;
    String GetSettingsResponse;
    String GetUserTargetsResponse;
    String GetDevicesSensorsResponse;


    /**
     * A plain void method despite its name, not a constructor, so the dependencies it stores are
     * unset until it runs and every request method relies on them. Calling it again starts a new
     * run from scratch.
     */
    public void ViewUserInfo(Context context, UserService userService, DialogAction dialogAction) {
        mContext = context;
        this.dialogAction = dialogAction;
        this.userService = userService;
        // Swaps in a new all-false array of the same length so flags left over from a previous run
        // cannot let checkStatus report success before this run's responses arrive.
        status = new boolean[status.length];

        // Only whether a token exists is checked here; its value is not passed to any request in
        // this class.
        String token = (String) AppsLocalConfig.readConfig(context, "member", "TOKEN", null, 5);
        if (token != null) {
            getUserInfo();
        } else {
            // Reports failure with a null throwable, so a listener must accept null in
            // OnRequestFail.
            if (mOnViewUserInfo != null)
                mOnViewUserInfo.OnRequestFail(null);
        }
    }

    /**
     * Gates everything else: the other four tasks start only after this response is stored without
     * error, so a failure here means none of them run.
     */
    private void getUserInfo() {

        userService.getUserInfoUrl()
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<UserVo>(dialogAction, mContext) {
                    @Override
                    public void onNext(UserVo userVo) {

                        try {
                            // If any of these three storage steps throws, the catch below reports
                            // failure and none of the follow-up tasks are started.
                            ApplicationEx.setmUser(userVo);
                            UserRepository.insertOrUpdate(mContext, userVo);

                            AppsLocalConfig.saveConfig(mContext, "member", "USERID", userVo.getUserId(), 5, true);
                            // Set before the follow-up tasks start, so the first flag is already
                            // true whichever of the later responses arrives last.
                            status[0] = true;
                            // These four calls do not wait for one another, and their responses
                            // may arrive in any order; each handler sets its own flag and then
                            // calls checkStatus.
                            getUserSetting();
                            getUserTarget();
                            getUserDevices();
                            uploadAppClientInfo();
                            // Reports success here only if all four other flags are already set at
                            // this point, for example when uploadAppClientInfo finished at once;
                            // otherwise success comes from the last response handler to run.
                            checkStatus();
                        } catch (Exception e) {
                            e.printStackTrace();

                            if (mOnViewUserInfo != null)
                                mOnViewUserInfo.OnRequestFail(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the listener is
                        // told. Each task has its own handler like this one, so one run can call
                        // OnRequestFail more than once.
                        super.onError(e);
                        if (mOnViewUserInfo != null)
                            mOnViewUserInfo.OnRequestFail(e);
                    }
                });

    }


    /**
     * Optional step: with no stored channel id it is marked done without a request. It does not
     * call checkStatus in that case, because getUserInfo calls it right afterwards and later
     * responses call it too.
     */
    private void uploadAppClientInfo() {
        String channelId = (String) AppsLocalConfig.readConfig(mContext, "member", "channelId", null, 5);
        if (channelId == null) {
            status[4] = true;
            return;
        }

        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            // Passing flag 0 asks for the basic package record only, which is all that is needed
            // for the version code and version name below.
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int versionID = info.versionCode;
        String appVersion = info.versionName; // 版本名

        Map<String, String> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        // Joins the version code and version name with a hyphen; for example, code 12 and name
        // "1.3.0" give "12-1.3.0".
        params.put("app_version", versionID + "-" + appVersion);
        params.put("os_type", "andriod");

        userService.appClientSave(params)
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mOnViewUserInfo != null)
                            mOnViewUserInfo.OnRequestFail(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            // The response body is ignored; any emitted value counts as a
                            // completed upload.
                            status[4] = true;
                            checkStatus();
                        } catch (Exception e) {
                            e.printStackTrace();

                            if (mOnViewUserInfo != null)
                                mOnViewUserInfo.OnRequestFail(e);
                        }
                    }
                });
    }

    /**
     * Fetches the user's device list, stores each device that is not yet stored, then makes the
     * BLE binding state agree with whether a sport-scale device is now recorded.
     */
    private void getUserDevices() {
        userService.devicesSensorsListUrl()
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mOnViewUserInfo != null)
                            mOnViewUserInfo.OnRequestFail(e);
                    }

                    @Override
                    public void onNext(Object o) {

                        try {
                            // Converts the generic response into a fastjson array by turning it
                            // into JSON text and parsing it again; a response that is not an array
                            // throws and is reported as a failure by the catch below.
                            JSONArray list = JSON.parseArray(JSON.toJSON(o).toString());
                            int count = list.size();
                            // Runs once before the loop, so every per-device lookup below sees its
                            // effect.
                            DeviceSensorRepository.clearSensorStatisticss(mContext);
                            List<DeviceSensor> deviceSensorList = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                DeviceSensor deviceSensor;
                                deviceSensor = JSON.parseObject(list.getJSONObject(i).toString(), DeviceSensor.class);
                                // Only devices with no stored record are filled in and inserted;
                                // an existing record is left as it is.
                                DeviceSensor data = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext, deviceSensor.getDeviceId());
                                if (data == null) {
                                    // The device type is derived from the device id, not read from
                                    // the response.
                                    deviceSensor.setDeviceType(DeviceSensor.GetDevice(deviceSensor.getDeviceId()).DataType.TypeIndex);
                                    // Dividing and then multiplying by 1000 drops the milliseconds
                                    // while keeping millisecond units; for example, 123456 becomes
                                    // 123000.
                                    deviceSensor.setCreateTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000 * 1000);
                                    data = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext, deviceSensor.getDeviceId());

                                    // Inserted only if a second lookup, made after the fields were
                                    // set, still finds no record for this device id.
                                    if (data == null) {
                                        DeviceSensorRepository.insertOrUpdate(mContext, deviceSensor);
                                    }

                                }

                                deviceSensorList.add(deviceSensor);

                            }
                            // Checks stored records, not the response, for a sport-scale device,
                            // so the insertions made in the loop above are included.
                            DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                            if (deviceSensor == null) {
                                // The protocol's availability is read once here and used by both
                                // branches below.
                                final int state = ProtocolUtils.getInstance().isAvailable();
                                // Initialised before getIsBind is read, so the bind flag comes
                                // from the stored preferences.
                                BleSharedPreferences.getInstance().init(mContext);
                                // Bound with no sport scale recorded: after resetting the bind
                                // mode to 0, a normal unbind is used when the protocol reports
                                // SUCCESS; otherwise enforceUnBind is given the current time. When
                                // not bound, only a disconnect is attempted, and only if the
                                // protocol is available.
                                if (BleSharedPreferences.getInstance().getIsBind()) {
                                    if (state == ProtocolUtils.SUCCESS) {
                                        ProtocolUtils.getInstance().setBindMode(0);
                                        ProtocolUtils.getInstance().setUnBind();
                                    } else {
                                        ProtocolUtils.getInstance().setBindMode(0);
                                        ProtocolUtils.getInstance().enforceUnBind(new Date());

                                    }
                                } else {
                                    if (state == ProtocolUtils.SUCCESS) {
                                        ProtocolUtils.getInstance().setUnConnect();
                                    }
                                }
                            } else {

                                // Only IDO_BLE_Band has an action; any other device type leaves
                                // the binding untouched.
                                switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
                                    case IDO_BLE_Band:
                                        // This inner catch only logs, so an error while comparing
                                        // addresses still lets the device task set its flag and
                                        // finish.
                                        try {
                                            if (BleSharedPreferences.getInstance().getIsBind()) {
                                                // Forces an unbind when the stored device's MAC
                                                // differs from the address the BLE layer is bound
                                                // to.
                                                if (!deviceSensor.getMAC().equals(BleSharedPreferences.getInstance().getBindDeviceAddr())) {
                                                    ProtocolUtils.getInstance().setBindMode(0);
                                                    ProtocolUtils.getInstance().enforceUnBind(new Date());

                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }

                            // Reached only when parsing, storage and binding checks all finished
                            // without an uncaught exception.
                            status[3] = true;
                            checkStatus();
                        } catch (Exception e) {
                            e.printStackTrace();

                            if (mOnViewUserInfo != null)
                                mOnViewUserInfo.OnRequestFail(e);
                        }
                    }
                });

    }


    /**
     * Builds the request body by listing every key from UserTarget.TargetArray; for example, keys
     * a and b give [{"targetKey":"a"},{"targetKey":"b"}], sent as the string parameter "data".
     */
    private void getUserTarget() {
        JSONArray jsonArray = new JSONArray();

        String[] targetArray = UserTarget.TargetArray;

        for (int i = 0; i < targetArray.length; i++) {
            JSONObject object = new JSONObject();
            object.put("targetKey", targetArray[i]);
            jsonArray.add(object);
        }

        Map<String, String> params = new HashMap<>();
        params.put("data", jsonArray.toString());

        userService.getUserTargetsUrl(params)
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mOnViewUserInfo != null)
                            mOnViewUserInfo.OnRequestFail(e);
                    }

                    @Override
                    public void onNext(Object o) {

                        try {
                            JSONArray list = JSON.parseArray(JSON.toJSON(o).toString());
                            int count = list.size();
                            // Updates the stored target record in place when one exists, so any
                            // key missing from the response keeps its earlier value; otherwise a
                            // new record is filled.
                            UserTarget userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
                            if (userTarget == null)
                                userTarget = new UserTarget();

                            for (int i = 0; i < count; i++) {
                                JSONObject object = list.getJSONObject(i);
                                String key = object.getString("targetKey");
                                // Keys not listed here are ignored. A missing targetKey makes the
                                // string switch throw, and the whole response is then reported as
                                // a failure.
                                switch (key) {
                                    case "targetFat":
                                        userTarget.setTargetFat(object.getString("targetValue"));
                                        break;
                                    case "targetStep":
                                        userTarget.setTargetSteps(object.getString("targetValue"));
                                        break;
                                    case "targetSleep":
                                        userTarget.setTargetSleep(object.getString("targetValue"));
                                        break;
                                    case "targetWeight":
                                        userTarget.setTargetWeight(object.getString("targetValue"));
                                        break;
                                    case "targetBmi":
                                        userTarget.setTargetBmi(object.getString("targetValue"));
                                        break;
                                }
                            }


                            // Saved even if no known key was present, so a new empty record can be
                            // stored.
                            UserTargetRepository.insertOrUpdate(mContext, userTarget);

                            status[2] = true;
                            checkStatus();
                        } catch (Exception e) {
                            e.printStackTrace();

                            if (mOnViewUserInfo != null)
                                mOnViewUserInfo.OnRequestFail(e);
                        }
                    }

                });
    }

    /**
     * Asks for exactly three settings, each sent as a settingKey object inside the JSON string
     * parameter "data".
     */
    private void getUserSetting() {
        JSONArray jsonArray = new JSONArray();

        JSONObject weightUnit = new JSONObject();
        weightUnit.put("settingKey", "WeightUnit");

        JSONObject distanceUnit = new JSONObject();
        distanceUnit.put("settingKey", "DistanceUnit");

        JSONObject liquidUnit = new JSONObject();
        liquidUnit.put("settingKey", "LiquidUnit");

        jsonArray.add(weightUnit);
        jsonArray.add(distanceUnit);
        jsonArray.add(liquidUnit);

        Map<String, String> params = new HashMap<>();
        params.put("data", jsonArray.toString());

        userService.settingsUrlGet(params)
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mOnViewUserInfo != null)
                            mOnViewUserInfo.OnRequestFail(e);
                    }


                    @Override
                    public void onNext(Object o) {

                        try {
                            JSONArray list = JSON.parseArray(JSON.toJSON(o).toString());

                            int count = list.size();
                            // Existing settings are updated in place, so units absent from the
                            // response keep their stored values.
                            UserSet userSet = UserSetRepository.getUserSetForUserId(mContext);
                            if (userSet == null)
                                userSet = new UserSet();

                            for (int i = 0; i < count; i++) {
                                JSONObject object = list.getJSONObject(i);
                                String key = object.getString("settingKey");
                                switch (key) {
                                    case "WeightUnit":
                                        // A missing or null settingValue makes continue skip to
                                        // the next array element, leaving that unit unchanged
                                        // instead of storing null.
                                        if (object.getInteger("settingValue") == null)
                                            continue;
                                        userSet.setWeightUnit(object.getInteger("settingValue"));
                                        break;
                                    case "DistanceUnit":
                                        if (object.getInteger("settingValue") == null)
                                            continue;
                                        userSet.setDistanceUnit(object.getInteger("settingValue"));
                                        break;
                                    case "LiquidUnit":
                                        if (object.getInteger("settingValue") == null)
                                            continue;
                                        userSet.setLiquidUnit(object.getInteger("settingValue"));
                                        break;
                                }

                            }

                            // Logs the whole raw response, serialized with Gson.
                            LOG.i(TAG, "onNext: " + new Gson().toJson(o));

                            // Written once after the loop, so all parsed units are saved together.
                            UserSetRepository.insertOrUpdate(mContext, userSet);

                            status[1] = true;
                            checkStatus();
                        } catch (Exception e) {
                            e.printStackTrace();

                            if (mOnViewUserInfo != null)
                                mOnViewUserInfo.OnRequestFail(e);
                        }
                    }
                });

    }

    /**
     * Called after each task completes; since every caller runs on the main thread, the flag reads
     * here never race with the writes.
     */
    private void checkStatus() {
        // Success is reported only once user info, settings, targets, devices and the client
        // upload have all completed. The flags are cleared at the start of each run.
        if (status[0] && status[1] && status[2] && status[3] && status[4]) {
            if (mOnViewUserInfo != null)
                mOnViewUserInfo.OnRequestSuc();
        }
    }


    /**
     * Must be called before ViewUserInfo, because the missing-token failure is reported during
     * that call and would otherwise be lost.
     */
    public void setOnViewUserInfoStatus(OnViewUserInfo mOnViewUserInfo) {
        this.mOnViewUserInfo = mOnViewUserInfo;
    }

    /**
     * OnRequestSuc fires once all five flags are true. OnRequestFail can fire several times in one
     * run, once for each task that fails, and its argument is null when no token is stored.
     */
    public interface OnViewUserInfo {
        void OnRequestFail(Throwable throwable);

        void OnRequestSuc();
    }
}
