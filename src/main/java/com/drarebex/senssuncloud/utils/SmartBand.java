/*
 * Pushes the phone's settings to a paired band, with one routine for the CZJK protocol and one for
 * the YC protocol, each talking to its singleton through getInstance(). Both read the SportScale
 * device record, the current user and the user's target, and do nothing unless all three exist.
 * Both then send, in order, the unit and clock style, the current time, eight alarm slots filled
 * from the alarm list stored under the device id, and the user's body data. The YC routine runs
 * five seconds later through a Handler and goes on to send sitting reminders, step goal,
 * heart-rate mode, do-not-disturb, hand and gesture settings, and notification switches.
 */
package com.drarebex.senssuncloud.utils;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;

import com.alibaba.fastjson.JSON;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LocalConfig.AppsLocalConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.Alarm;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.DoNotDisturb;
import drarebex.blelib.model.LongSit;
import drarebex.blelib.model.Unit;

public class SmartBand {



    /**
     * 初始化程序
     */
    public static void CZJKInit(Context mContext) {
        //获取到设备的类型
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        UserVo mUser = ApplicationEx.getmUser(mContext);
        UserTarget userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
        // If any of the three records is missing, nothing is sent, not even the time; in this
        // method the target is only part of this check.
        if (deviceSensor != null && mUser != null && userTarget != null) {
            int timeStyle = 0; //24时
            if (!DateFormat.is24HourFormat(mContext)) {   //判断是12时还是24时
                /**
                 * 1:上午/下午
                 * 0: 24/小时
                 */
                timeStyle = 1;
            }
            // The unit sent is fixed at 0 whatever the phone's settings.
            int unitType = 0;
            CZJKProtocolUtils.getInstance().setUnit(new Unit(unitType, timeStyle));
            Calendar c = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            int second = c.get(Calendar.SECOND);
            int year = c.get(Calendar.YEAR);
            // DAY_OF_WEEK runs Sunday=1 to Saturday=7; subtracting 2 gives Monday=0 through
            // Saturday=5, and Sunday's -1 wraps to 6, so the band gets a Monday-based weekday from
            // 0 to 6.
            int week = c.get(Calendar.DAY_OF_WEEK) -2 <0 ? 6: c.get(Calendar.DAY_OF_WEEK) -2;
            // The year goes as its offset from 2000, so a year 20nn is sent as nn.
            CZJKProtocolUtils.getInstance().setTime(year - 2000, month, day, hour, minute, second,week );
            // The stored value is a Base64 string of a serialized ArrayList keyed by device id;
            // the default is an encoded empty list, so with nothing stored every slot gets a
            // placeholder alarm.
            String listDayJson = (String) AppsLocalConfig.readConfig(mContext, "alarmslist", deviceSensor.getDeviceId(), Utils.SceneList2String(new ArrayList<Alarm>()), 5);
            ArrayList<Alarm> listDay = Utils.String2SceneList(listDayJson);
            // String2SceneList gives null when the text cannot be turned back into a list; that
            // case is handled like no saved alarms.
            if (listDay == null) {
                listDay = new ArrayList<>();
            }
            // Slots 0 to 7 are each written once; saved alarms with ids outside that range are not
            // sent, and with duplicate ids the first one in the list is used.
            for (int j = 0; j < 8; j++) {
                Alarm tempDown = null;
                boolean exist = false;
                for (Alarm down : listDay) {
                    if (down.getAlarmId() == j) {
                        tempDown = down;
                        exist = true;
                        break;
                    }
                }
                //如果是存在的
                if (exist) {
                    CZJKProtocolUtils.getInstance().setAlarm(tempDown);
                } else {
                    // A missing slot gets a placeholder at 08:00 with an all-zero repeat string,
                    // so every slot id still gets a setAlarm call.
                    CZJKProtocolUtils.getInstance().setAlarm(new Alarm(j, "", "08:00", "00000000", 2));
                }
            }
            // intValue drops the fraction, e.g. a height of 172.6 becomes 172.
            int height = new BigDecimal(mUser.getHeightNoNull()).intValue(); //身高
            int weight = new BigDecimal(mUser.getWeightNoNull()).intValue(); //体重
            // Sex code 2 maps to 0 and every other code maps to 1.
            int sex = mUser.getSex() == 2 ? 0 : 1; // 性别 0:woman,1:man
            int age = mUser.getDistanceAge(); // 年龄
            // Stride is a fixed share of height, and the cast truncates: for height 170, sex 2
            // gives (int)70.21 = 70 and any other code gives (int)70.55 = 70.
            int stepWigth = mUser.getSex() == 2 ? (int) (height * 0.413) : (int) (height * 0.415); // 步距
            CZJKProtocolUtils.getInstance().setUserInfo(age, height, weight, sex, stepWigth);
        }
    }

    /**
     * 初始化程序
     * 5s之后进行的初始化
     */
    public static void NewYcInit(final Context mContext, final boolean firstBind) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread; the Runnable then runs on that thread after 5000
        // ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // setPhoneSystem is sent only on reconnects, not on the first bind.
                if (!firstBind) {
                    YCProtocolUtils.getInstance().setPhoneSystem();
                }
                // 获取到设备的类型
                DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                UserVo mUser = ApplicationEx.getmUser(mContext);
                UserTarget userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
                // The records are read when the Runnable runs, so anything saved during the 5 s
                // delay is picked up.
                if (deviceSensor != null && mUser != null && userTarget != null) {
                    int timeStyle = 0; //24时
                    if (!DateFormat.is24HourFormat(mContext)) {   //判断是12时还是24时
                        /**
                         * 1:上午/下午
                         * 0: 24/小时
                         */
                        timeStyle = 1;
                    }
                    int unitType = 0;
                    YCProtocolUtils.getInstance().setUnit(new Unit(unitType, timeStyle));
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int minute = c.get(Calendar.MINUTE);
                    int second = c.get(Calendar.SECOND);
                    // Unlike the CZJK call, no weekday is sent.
                    YCProtocolUtils.getInstance().setTime(year - 2000, month, day, hour, minute, second);
                    String listDayJson = (String) AppsLocalConfig.readConfig(mContext, "alarmslist", deviceSensor.getDeviceId(), Utils.SceneList2String(new ArrayList<Alarm>()), 5);
                    ArrayList<Alarm> listDay = Utils.String2SceneList(listDayJson);
                    if (listDay == null) {
                        listDay = new ArrayList<>();
                    }
                    for (int j = 0; j < 8; j++) {
                        Alarm tempDown = null;
                        boolean exist = false;
                        for (Alarm down : listDay) {
                            if (down.getAlarmId() == j) {
                                tempDown = down;
                                exist = true;
                                break;
                            }
                        }
                        //如果是存在的
                        if (exist) {
                            YCProtocolUtils.getInstance().setAlarm(tempDown);
                        } else {
                            // The placeholder's last constructor argument is 0 here and 2 in
                            // CZJKInit.
                            YCProtocolUtils.getInstance().setAlarm(new Alarm(j, "", "08:00", "00000000", 0));
                        }
                    }
                    int height = new BigDecimal(mUser.getHeightNoNull()).intValue(); //身高
                    int age = mUser.getDistanceAge(); // 年龄
                    int weight = new BigDecimal(mUser.getWeightNoNull()).intValue(); //体重
                    int sex = mUser.getSex() == 2 ? 0 : 1; // 性别 0:woman,1:man
                    // This is the same stride rule as CZJKInit, keyed on the mapped value, where 0
                    // stands for sex code 2.
                    int stepWigth = sex == 0 ? (int) (height * 0.413) : (int) (height * 0.415); // 步距
                    YCProtocolUtils.getInstance().setUserInfo(age, height, weight, sex, stepWigth);
                    // An unset flag reads as false and takes the else branch.
                    boolean isLongSit = (boolean) AppsLocalConfig.readConfig(mContext, "CZJK_smart", "JeckLongSit", false, 2);
                    if (isLongSit) {
                        // Saved LongSit settings are JSON; without them a default LongSit is sent.
                        String longSitJson = (String) AppsLocalConfig.readConfig(mContext, "CZJK_smart", "JeckLongSitMsg", null, 5);
                        LongSit ylongSit = null;
                        if (longSitJson != null) {
                            ylongSit = JSON.parseObject(longSitJson, LongSit.class);
                        } else {
                            ylongSit = new LongSit();
                        }
                        YCProtocolUtils.getInstance().setLongSit(ylongSit);
                    } else {
                        // Both branches call setLongSit, so a LongSit is sent on every run; here
                        // it carries an all-zero repeat string.
                        LongSit ylongSit = new LongSit();
                        ylongSit.setRepeat("00000000");
                        YCProtocolUtils.getInstance().setLongSit(ylongSit);
                    }
                    // The goal goes through BigDecimal and intValue, so any fraction is dropped.
                    int YsetSteps = new BigDecimal(userTarget.getTargetSteps()).intValue();
                    YCProtocolUtils.getInstance().setTarget(0, YsetSteps);
                    // Auto heart rate defaults to on when it was never saved.
                    boolean isHeartAuto = (boolean) AppsLocalConfig.readConfig(mContext, "CZJK_smart", "JeckHeartAuto", true, 2);
                    if (isHeartAuto) {
                        YCProtocolUtils.getInstance().setHeartRateAuto(true);
                    } else {
                        YCProtocolUtils.getInstance().setHeartRateAuto(false);
                    }
                    // Do-not-disturb is sent on every run, from stored JSON or a default
                    // DoNotDisturb.
                    String disturbJson = (String) AppsLocalConfig.readConfig(mContext, "CZJK_smart", "JeckNotDisturb", null, 5);
                    DoNotDisturb yDisturb = null;
                    if (disturbJson != null) {
                        yDisturb = JSON.parseObject(disturbJson, DoNotDisturb.class);
                    } else {
                        yDisturb = new DoNotDisturb();
                    }
                    YCProtocolUtils.getInstance().setDoNotDisturb(yDisturb);

                    // The default true maps to hand 0, and false maps to 1.
                    boolean JeckDominantHand = (boolean) AppsLocalConfig.readConfig(mContext, "CZJK_smart", "JeckDominantHand", true, 2);
                    if (JeckDominantHand) {
                        YCProtocolUtils.getInstance().setHandChange(0);
                    } else {
                        YCProtocolUtils.getInstance().setHandChange(1);
                    }

                    // The key string must match the one used where the setting is saved, spelling
                    // included.
                    boolean JeckUpHandGesture = (boolean) AppsLocalConfig.readConfig(mContext, "CZJK_smart", "JeckUpHandGestrue", true, 2);
                    YCProtocolUtils.getInstance().setUPHandGesture(JeckUpHandGesture);

                    //通知开关设置
                    YCProtocolUtils.getInstance().setNoticeSwitch(true,"11111111","11111111",0);

                }
            }
        }, 5000);
    }
}
