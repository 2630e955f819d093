/*
 * Pulls a user's cloud history into the local database on a background thread started for each
 * intent. The main path moves three stored time positions (begin, middle, end) through bounded
 * windows. Each downloaded batch of scale records is merged field by field with any local copy and
 * then stored. Each successful window download tries to start another round, which begins only
 * once every window of the current round has finished. After records are stored, a main-thread
 * handler sends one debounced broadcast, while side paths page plan, meal, sport and list data
 * from REST services through RxJava subscriptions.
 */
package com.drarebex.senssuncloud.service.history;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.drarebex.dbgreendao.model.MealsSportBeanInfo;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.TMallBean;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.model.WeightPlan;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.bean.MealPlanClassify;
import com.drarebex.senssuncloud.bean.MealUserData;
import com.drarebex.senssuncloud.bean.SportAndMealInfo;
import com.drarebex.senssuncloud.bean.SportPlanClassify;
import com.drarebex.senssuncloud.bean.SportUserData;
import com.drarebex.senssuncloud.db.repository.MealsSportItemRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.TMallRepository;
import com.drarebex.senssuncloud.db.repository.WeightPlanRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomObserver;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.servermodel.PlanDataBean;
import com.drarebex.senssuncloud.http.service.PlanService;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.service.BroadCast;
import com.drarebex.senssuncloud.service.GetDataDown;
import com.drarebex.senssuncloud.utils.TmpObject;
import com.drarebex.senssuncloud.utils.Utils;
import com.drarebex.senssuncloud.utils.mealplan.MealPlanUtils;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class SysHistoryService extends IntentService {
    private static final String TAG = "SysHistoryService";


    /**
     * Bound to the main looper, so the broadcast runnable runs on the UI thread whichever worker
     * thread schedules it. It is static, so every instance of the service shares it and the
     * pending posts it holds.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Passes the worker thread name to IntentService; the platform creates the service through
     * this public no-argument constructor.
     */
    public SysHistoryService() {
        super("SysHistoryService");
    }

    /**
     * Both clients are created anew on each intent in onHandleIntent and read by every request
     * method, so a request method run before the first intent would find them null.
     */
    private UserService userService;
    private PlanService planService;
    /**
     * Nothing in this class changes it, so it stays 1.
     */
    int pageIndex = 1;
    /**
     * Next page of plans to request. synPlanHistoryData advances it after each full page of 200
     * and never resets it, so a later call on the same instance starts from the last page reached.
     */
    int planIndex = 1;
    /**
     * Next page for getTMallData. It is loaded from the tmall_key config at the end of the worker
     * thread in onHandleIntent, defaults to 1, and is advanced after each stored page.
     */
    int tmallIndex = 1;

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The clients are built before the thread starts because synHistoryData, getPlanItemInfo
        // and every callback they lead to read userService or planService.
        userService = new RetrofitManager().create(UserService.class);
        planService = new RetrofitManager().create(PlanService.class);
        // The work moves to a new thread, so onHandleIntent returns without waiting for it and the
        // three steps below run in order on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synHistoryData();
                // Seeds the meal and sport item tables, but only when the local table is empty.
                getPlanItemInfo();
                // Restores the page counter that getTMallData saves; the type code 1 matches the
                // one used by that save, and 1 is also the default on a first run.
                tmallIndex = (int) AppsLocalConfig.readConfig(SysHistoryService.this, "member", "tmall_key", 1, 1);
            }
        }).start();

    }

    /**
     * Pages the user's plans 200 at a time from planIndex and stores each one as a WeightPlan. A
     * full page means there may be more, so the method calls itself for the next page from inside
     * onNext, and a shorter page ends paging. Only after the last page are all stored plans read
     * back and, for each, the meal and sport records in its date range requested. Example: 450
     * plans give pages 1, 2 and 3 with 200, 200 and 50 items, leaving planIndex at 3.
     */
    private void synPlanHistoryData() {
        //用户计划
        planService.getPlanList(planIndex + "", "200")//
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())//
                .subscribe(new CustomObserver<PlanDataBean>(null, this) {

                    @Override
                    public void onNext(PlanDataBean planDataBean) {
                        // An empty or missing page ends the chain without requesting any meal or
                        // sport data, even when earlier pages stored plans.
                        if (planDataBean.getData() == null || planDataBean.getData().isEmpty()) {
                        } else {
                            for (PlanDataBean.DataBean dataBeanItem : planDataBean.getData()) {
                                LOG.i(TAG, "onNext: " + new Gson().toJson(dataBeanItem));
                                // Each server item becomes a fresh entity carrying the server _id
                                // and planId, so the repository receives the same keys the server
                                // uses.
                                WeightPlan weightPlan = new WeightPlan();
                                weightPlan.set_id(dataBeanItem.get_id());
                                weightPlan.setPlanId(dataBeanItem.getPlanId());
                                weightPlan.setCreateTime(dataBeanItem.getCreateTime());
                                weightPlan.setEndTime(dataBeanItem.getEndTime());
                                weightPlan.setStartTime(dataBeanItem.getStartTime());
                                weightPlan.setUserId(dataBeanItem.getUserId());
                                weightPlan.setTitle(dataBeanItem.getTitle());
                                weightPlan.setWeight(dataBeanItem.getWeight());
                                weightPlan.setFinalWeight(dataBeanItem.getFinalWeight());
                                weightPlan.setTargetWeight(dataBeanItem.getTargetWeight());
                                WeightPlanRepository.insertOrUpdate(SysHistoryService.this, weightPlan);
                            }

                            // Exactly 200 items counts as full. When the last page holds exactly
                            // 200, one more request follows, comes back empty and stops at the
                            // check above, so no meals or sports are requested in that case.
                            if (planDataBean.getData().size() == 200) {
                                planIndex++;
                                synPlanHistoryData();
                            } else {

                                // Reads back every stored plan, not only the pages from this call,
                                // so plans stored on earlier runs also get their meals and sports
                                // requested.
                                List<WeightPlan> weightPlans = WeightPlanRepository.getAllPlan(SysHistoryService.this);
                                LOG.d(TAG, "weightPlans: " + new Gson().toJson(weightPlans));

                                if (weightPlans == null || weightPlans.isEmpty()) {
                                    return;
                                }
                                // Each plan starts two independent request chains; nothing waits
                                // for them or orders them relative to one another.
                                for (WeightPlan weightPlan : weightPlans) {
                                    getMealsClassify(weightPlan);
                                    getMySport(weightPlan);
                                }
                            }
                        }
                    }
                });


    }

    /**
     * In-progress flags, one per sync window (begin, middle, end). Each is set before its window
     * starts. It is cleared by resetTime after a successful download, on a failed one, or by
     * SyncDataTimes when the window is too small to fetch. synHistoryData does nothing while any
     * flag is set, so only the last window of a round to finish starts the next round.
     */
    boolean SyncRecordBeginBoolean, SyncRecordMiddleBoolean, SyncRecordEndBoolean;

    /**
     * 历史数据更新
     */
    private void synHistoryData() {
        // Runs one sync round over three positions stored in the member config. The middle window
        // walks backward from middle toward begin in 30-day steps, and the begin window walks
        // forward from begin in 60-day steps. The end window covers end up to the current time. On
        // success each window saves its moved position and calls back in here.
        LOG.d(TAG, "synHistoryData: " + Thread.currentThread().getName() + "    " + Thread.currentThread().getId());
        // Only used when begin has never been saved; a null user there throws inside the try and
        // the catch swallows it.
        UserVo userVo = ApplicationEx.getmUser(this);
        if (SyncRecordBeginBoolean || SyncRecordMiddleBoolean || SyncRecordEndBoolean) {
            return;
        }
        try {
            // A stored -1, the default passed here, marks a position never saved; type code 4
            // matches the saveConfig calls below.
            long SyncRecordBeginTime = (long) AppsLocalConfig.readConfig(this, "member", "SyncRecordBeginTime", -1L, 4);
            long SyncRecordMiddleTime = (long) AppsLocalConfig.readConfig(this, "member", "SyncRecordMiddleTime", -1L, 4);
            long SyncRecordEndTime = (long) AppsLocalConfig.readConfig(this, "member", "SyncRecordEndTime", -1L, 4);


            // First run: begin defaults to one year before now when the user has a create time,
            // and to now when it is null, which leaves no backward range. Only the presence of the
            // create time is checked.
            if (SyncRecordBeginTime == -1) {
                if (userVo.getCreateTime() == null) {
                    SyncRecordBeginTime = Calendar.getInstance().getTimeInMillis();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    // Sets the calendar to its own current time, so the year is taken off now.
                    calendar.setTimeInMillis(calendar.getTimeInMillis());

                    calendar.add(Calendar.YEAR, -1);
                    SyncRecordBeginTime = calendar.getTimeInMillis();
                }
            }

            // An unset middle starts at now and is not saved here; it is saved only by resetTime
            // or by the reset block below.
            if (SyncRecordMiddleTime == -1) {
                SyncRecordMiddleTime = Calendar.getInstance().getTimeInMillis();
            }
            // Unlike middle, end is saved at once, fixing the point from which the end window
            // syncs forward to the current time on this and later rounds.
            if (SyncRecordEndTime == -1) {
                SyncRecordEndTime = Calendar.getInstance().getTimeInMillis();
                AppsLocalConfig.saveConfig(this, "member", "SyncRecordEndTime", SyncRecordEndTime, 4, true);
            }

            // Compared in whole seconds. Once the backward range is used up (begin at or past
            // middle), the span built up since end becomes the new backward range. Begin takes the
            // old end, and middle and end both become now, so later rounds walk the middle window
            // back from now to the old end while the end window starts over from now.
            if ((SyncRecordBeginTime / 1000) >= (SyncRecordMiddleTime / 1000)) {
                // Example: end saved 5 days ago gives begin 5 days ago and middle now, so the next
                // middle window fetches those 5 days in one request.
                SyncRecordBeginTime = SyncRecordEndTime;
                SyncRecordMiddleTime = Calendar.getInstance().getTimeInMillis();
                SyncRecordEndTime = Calendar.getInstance().getTimeInMillis();
                AppsLocalConfig.saveConfig(this, "member", "SyncRecordBeginTime", SyncRecordBeginTime, 4, true);
                AppsLocalConfig.saveConfig(this, "member", "SyncRecordMiddleTime", SyncRecordMiddleTime, 4, true);
                AppsLocalConfig.saveConfig(this, "member", "SyncRecordEndTime", SyncRecordEndTime, 4, true);
            }
            Calendar calTmpBegin = Calendar.getInstance();
            calTmpBegin.setTimeInMillis(SyncRecordBeginTime);
            LOG.e("SySTime", "BEGINTime:" + new SimpleDateFormat(ApplicationEx.default1DFTIME).format(calTmpBegin.getTime()));

            Calendar calTmpMiddle = Calendar.getInstance();
            calTmpMiddle.setTimeInMillis(SyncRecordMiddleTime);
            LOG.e("SySTime", "MIDDLETime:" + new SimpleDateFormat(ApplicationEx.default1DFTIME).format(calTmpMiddle.getTime()));


            Calendar calTmpEnd = Calendar.getInstance();
            calTmpEnd.setTimeInMillis(SyncRecordEndTime);
            LOG.e("SySTime", "ENDTime:" + new SimpleDateFormat(ApplicationEx.default1DFTIME).format(calTmpEnd.getTime()));
            //判断
            //中间和开始时间>60天
            if (((SyncRecordMiddleTime - SyncRecordBeginTime) / 1000) > (60 * 24 * 60 * 60L)) {

                // Each flag is set before its SyncDataTimes call because that call may clear it at
                // once when the window is too small; setting it afterwards would leave it on and
                // block every later round.
                SyncRecordMiddleBoolean = true;
                SyncDataTimes(SyncRecordBeginTime, SyncRecordMiddleTime, true, "SyncRecordMiddleTime");

                SyncRecordBeginBoolean = true;
                // Both windows get the same unclipped begin and middle; each clips its own copy in
                // SyncDataTimes, so their ranges do not overlap while more than 60 days remain.
                SyncDataTimes(SyncRecordBeginTime, SyncRecordMiddleTime, false, "SyncRecordBeginTime");

            } else {
                // 60 days or less left: only the middle window runs. It takes the last 30 days, or
                // the whole remaining span when that is 30 days or less, in which case middle is
                // saved equal to begin and the reset above fires on the next round.
                SyncRecordMiddleBoolean = true;
                SyncDataTimes(SyncRecordBeginTime, SyncRecordMiddleTime, true, "SyncRecordMiddleTime");
            }
            SyncRecordEndBoolean = true;
            // Runs every round. Its upper bound is the current time, not a stored value, so right
            // after end was set to now the span is under 120 seconds and the window is cleared
            // without a request.
            SyncDataTimes(SyncRecordEndTime, Calendar.getInstance().getTimeInMillis(), false, "SyncRecordEndTime");

        } catch (Exception e) {
            // Any exception from the config reads, the date work or the user lookup is printed and
            // goes no further.
            e.printStackTrace();
        }
    }

    /**
     * Clips the window between the two given bounds and starts its download, or clears the
     * window's flag when the clipped span is too short. The parameters hold whatever the caller
     * passes; for the end window they are end and now. With b true the window keeps its newest
     * part, with b false its oldest part. The same Calendar objects go on to resetTime, so the
     * saved position is the clipped bound.
     */
    private void SyncDataTimes(long SyncRecordBeginTime, long SyncRecordMiddleTime, boolean b, String synName) {
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTimeInMillis(SyncRecordBeginTime);
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTimeInMillis(SyncRecordMiddleTime);


        if (b) {
            //最多取结束时间前30天
            if (((calEnd.getTimeInMillis() - calBegin.getTimeInMillis())) / 1000 > (60 * 24 * 60 * 60L * 30 / 60)) {
                calBegin.setTimeInMillis(calEnd.getTimeInMillis());
                calBegin.add(Calendar.DAY_OF_YEAR, -30);
            }
        } else {
            // Here the limit is 5,184,000 seconds, 60 days. A longer span keeps only the 60 days
            // from the lower bound, so a year ago to now becomes 365 to 305 days ago.
            if (((calEnd.getTimeInMillis() - calBegin.getTimeInMillis())) / 1000 > (60 * 24 * 60 * 60L)) {
                //算下一次范围起止时间
                calEnd.setTimeInMillis(calBegin.getTimeInMillis());
                calEnd.add(Calendar.DAY_OF_YEAR, 60);
            }
        }
        // Smallest span in seconds worth a request: 10 for the backward windows and 120 for the
        // end window, so a round that starts within two minutes of the end window's last save
        // skips it.
        long times = 10L;
        if (synName.equals("SyncRecordEndTime")) {
            times = 120L;
        }

        LOG.e("SySTime", synName + "同步:" + (calEnd.getTimeInMillis() / 1000) + " -> " + (calBegin.getTimeInMillis() / 1000));
        // Compared in whole seconds and strictly greater, so a span of exactly 10 or 120 seconds
        // is still skipped.
        if ((calEnd.getTimeInMillis() / 1000 - calBegin.getTimeInMillis() / 1000 > (times))) {
            LOG.e("SySTime", synName + "同步:" + new SimpleDateFormat(ApplicationEx.default1DFTIME).format(calBegin.getTime()) + " -> " + new SimpleDateFormat(ApplicationEx.default1DFTIME).format(calEnd.getTime()));
            // Sensor type codes sent with the request; every window gets the same list, and the
            // list is built afresh on each call.
            JSONArray ja = new JSONArray();
            ja.add("02");
            ja.add("06");
            ja.add("03");
            ja.add("04");
            ja.add("11");
            ja.add("12");
            ja.add("13");
            ja.add("21");
            ja.add("18");
            ja.add("39");
            ja.add("07");
            ja.add("09");
            ja.add("22");
            ja.add("15");
            ja.add("23");
            ja.add("19");
            ja.add("20");
            ja.add("24");
            ja.add("25");
            ja.add("17");
            ja.add("33");
            ja.add("34");
            ja.add("35");
            ja.add("36");
            ja.add("37");
            ja.add("38");
            ja.add("30");
            ja.add("31");
            ja.add("44");
            ja.add("45");
            ja.add("171");
            ja.add("46");
            ja.add("47");
            ja.add("48");
            ja.add("50");
            ja.add("51");

            // The window's flag stays set until GetPointData reports success or failure.
            userHisWithSessorTypesUrl(calBegin, calEnd, ja, synName, b);
        } else {
            // Too short: clearing the flag without saving leaves the stored position as it was,
            // and this window starts no further round.
            LOG.d(TAG, "SyncDataTimes: MemberDB" + synName + "stop");
            clearFlag(synName);
        }


    }

    /** Clears the in-progress flag of the window that synName names. */
    private void clearFlag(String synName) {
        // A name that matches no case changes nothing.
        switch (synName) {

            case "SyncRecordBeginTime":
                SyncRecordBeginBoolean = false;
                break;
            case "SyncRecordMiddleTime":
                SyncRecordMiddleBoolean = false;
                break;
            case "SyncRecordEndTime":
                SyncRecordEndBoolean = false;
                break;
        }
    }

    /**
     * Saves the window's new position, truncated to whole seconds, under the config key named by
     * s, then clears that window's flag. With b true (middle window) the clipped lower bound is
     * saved, moving middle back. Otherwise the clipped upper bound is saved, moving begin forward
     * or end up to where the end window stopped. Example: a middle window covering the last 30
     * days saves now minus 30 days as the new middle.
     */
    private void resetTime(boolean b, String s, Calendar calBegin, Calendar calEnd) {
        if (b) {
            // Dividing and then multiplying by 1000 drops the milliseconds, matching the
            // whole-second comparisons in synHistoryData.
            AppsLocalConfig.saveConfig(this, "member", s, calBegin.getTimeInMillis() / 1000 * 1000, 4, true);//保存配置

        } else {
            AppsLocalConfig.saveConfig(this, "member", s, calEnd.getTimeInMillis() / 1000 * 1000, 4, true);//保存配置
        }
        // The flag is cleared after the save, so when onSuccess next calls synHistoryData and it
        // passes the guard, it reads the new position.
        clearFlag(s);
    }

    /**
     * Starts one window's download through GetPointData with the shared userService, the sensor
     * type list and the clipped calendars. isModeUpDown is the b flag from SyncDataTimes; on
     * success it only decides which bound resetTime saves.
     */
    private void userHisWithSessorTypesUrl(Calendar calBegin, Calendar calEnd, JSONArray ja, String synName, boolean isModeUpDown) {
        Map<String, String> map = new HashMap<>();
        map.put("page_index", "" + pageIndex);
        map.put("page_size", String.valueOf(200));
        map.put("sort", "valueCreateTime");
        map.put("sensor_types", ja.toString());
        map.put("begin_time", new SimpleDateFormat(ApplicationEx.default1DF).format(calBegin.getTime()));
        map.put("end_time", new SimpleDateFormat(ApplicationEx.default1DF).format(calEnd.getTime()));
        new GetPointData(userService, this, ja, calBegin, calEnd).start(new GetPointData.OnResult() {
            @Override
            public void onSuccess(Map map) {
                // The order matters: records are stored before the position moves past them, and
                // the position is saved and the flag cleared before synHistoryData reads positions
                // and checks flags for the next round.
                checkData(map);

                resetTime(isModeUpDown, synName, calBegin, calEnd);

                synHistoryData();
            }

            // Nothing is saved on failure, so the stored position stays where it was. The flag is
            // cleared, so the same window is requested again in a later round or run.
            @Override
            public void onFail(int state) {
                clearFlag(synName);
            }
        });
    }

    /**
     * Merges each downloaded record with the local record that has the same timestamp and scale
     * type, then stores the result. For each of the twenty sensor values the larger number wins;
     * when the local one is larger, its string is copied in and the record is marked Edit. Missing
     * values count as 0, and the comparison converts to float. After storing, it checks the newest
     * record of type 23 and schedules the broadcast.
     */
    private void checkData(Map<String, ScaleRecord> map) {
        // An empty result skips everything, so a window that returned nothing is followed by no
        // RefreshSleepData check and no broadcast.
        if (map.size() > 0) {
            for (Map.Entry<String, ScaleRecord> scaleRecord : map.entrySet()) {
                ScaleRecord tmpscaleRecord = scaleRecord.getValue();
                ScaleRecord localRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(SysHistoryService.this, tmpscaleRecord.getTimestamp(), tmpscaleRecord.getScaleType());
                // With no local copy, the downloaded record is stored as it came.
                if (localRecord != null) {

                    // Example: local 62.5 against downloaded 62.3 keeps 62.5 and marks the record
                    // Edit. Equal values keep the downloaded string and leave its send state as
                    // downloaded. A string that is not a number makes BigDecimal throw.
                    if (new BigDecimal(localRecord.getSensorValue_01() == null ? "0" : localRecord.getSensorValue_01()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_01() == null ? "0" : tmpscaleRecord.getSensorValue_01()).floatValue()) {
                        tmpscaleRecord.setSensorValue_01(localRecord.getSensorValue_01());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    // The same rule repeats for values 02 to 20. Each block stands alone, so one
                    // larger local value is enough to mark the whole record Edit.
                    if (new BigDecimal(localRecord.getSensorValue_02() == null ? "0" : localRecord.getSensorValue_02()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_02() == null ? "0" : tmpscaleRecord.getSensorValue_02()).floatValue()) {
                        tmpscaleRecord.setSensorValue_02(localRecord.getSensorValue_02());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_03() == null ? "0" : localRecord.getSensorValue_03()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_03() == null ? "0" : tmpscaleRecord.getSensorValue_03()).floatValue()) {
                        tmpscaleRecord.setSensorValue_03(localRecord.getSensorValue_03());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_04() == null ? "0" : localRecord.getSensorValue_04()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_04() == null ? "0" : tmpscaleRecord.getSensorValue_04()).floatValue()) {
                        tmpscaleRecord.setSensorValue_04(localRecord.getSensorValue_04());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_05() == null ? "0" : localRecord.getSensorValue_05()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_05() == null ? "0" : tmpscaleRecord.getSensorValue_05()).floatValue()) {
                        tmpscaleRecord.setSensorValue_05(localRecord.getSensorValue_05());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_06() == null ? "0" : localRecord.getSensorValue_06()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_06() == null ? "0" : tmpscaleRecord.getSensorValue_06()).floatValue()) {
                        tmpscaleRecord.setSensorValue_06(localRecord.getSensorValue_06());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_07() == null ? "0" : localRecord.getSensorValue_07()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_07() == null ? "0" : tmpscaleRecord.getSensorValue_07()).floatValue()) {
                        tmpscaleRecord.setSensorValue_07(localRecord.getSensorValue_07());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_08() == null ? "0" : localRecord.getSensorValue_08()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_08() == null ? "0" : tmpscaleRecord.getSensorValue_08()).floatValue()) {
                        tmpscaleRecord.setSensorValue_08(localRecord.getSensorValue_08());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_09() == null ? "0" : localRecord.getSensorValue_09()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_09() == null ? "0" : tmpscaleRecord.getSensorValue_09()).floatValue()) {
                        tmpscaleRecord.setSensorValue_09(localRecord.getSensorValue_09());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_10() == null ? "0" : localRecord.getSensorValue_10()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_10() == null ? "0" : tmpscaleRecord.getSensorValue_10()).floatValue()) {
                        tmpscaleRecord.setSensorValue_10(localRecord.getSensorValue_10());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_11() == null ? "0" : localRecord.getSensorValue_11()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_11() == null ? "0" : tmpscaleRecord.getSensorValue_11()).floatValue()) {
                        tmpscaleRecord.setSensorValue_11(localRecord.getSensorValue_11());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_12() == null ? "0" : localRecord.getSensorValue_12()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_12() == null ? "0" : tmpscaleRecord.getSensorValue_12()).floatValue()) {
                        tmpscaleRecord.setSensorValue_12(localRecord.getSensorValue_12());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_13() == null ? "0" : localRecord.getSensorValue_13()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_13() == null ? "0" : tmpscaleRecord.getSensorValue_13()).floatValue()) {
                        tmpscaleRecord.setSensorValue_13(localRecord.getSensorValue_13());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_14() == null ? "0" : localRecord.getSensorValue_14()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_14() == null ? "0" : tmpscaleRecord.getSensorValue_14()).floatValue()) {
                        tmpscaleRecord.setSensorValue_14(localRecord.getSensorValue_14());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_15() == null ? "0" : localRecord.getSensorValue_15()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_15() == null ? "0" : tmpscaleRecord.getSensorValue_15()).floatValue()) {
                        tmpscaleRecord.setSensorValue_15(localRecord.getSensorValue_15());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_16() == null ? "0" : localRecord.getSensorValue_16()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_16() == null ? "0" : tmpscaleRecord.getSensorValue_16()).floatValue()) {
                        tmpscaleRecord.setSensorValue_16(localRecord.getSensorValue_16());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_17() == null ? "0" : localRecord.getSensorValue_17()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_17() == null ? "0" : tmpscaleRecord.getSensorValue_17()).floatValue()) {
                        tmpscaleRecord.setSensorValue_17(localRecord.getSensorValue_17());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_18() == null ? "0" : localRecord.getSensorValue_18()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_18() == null ? "0" : tmpscaleRecord.getSensorValue_18()).floatValue()) {
                        tmpscaleRecord.setSensorValue_18(localRecord.getSensorValue_18());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_19() == null ? "0" : localRecord.getSensorValue_19()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_19() == null ? "0" : tmpscaleRecord.getSensorValue_19()).floatValue()) {
                        tmpscaleRecord.setSensorValue_19(localRecord.getSensorValue_19());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(localRecord.getSensorValue_20() == null ? "0" : localRecord.getSensorValue_20()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_20() == null ? "0" : tmpscaleRecord.getSensorValue_20()).floatValue()) {
                        tmpscaleRecord.setSensorValue_20(localRecord.getSensorValue_20());
                        tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                }

                // Stores the downloaded object, now holding any larger local values, whether or
                // not a local copy existed.
                ScaleRecordRepository.insertOrUpdate(SysHistoryService.this, tmpscaleRecord);
            }
            LOG.e("sysHistoryData", "历史跑完");
            // Lists the records of type code 23 from time 0 to now; the last element of that list
            // is the one checked.
            List<ScaleRecord> ScaleRecordsleep = ScaleRecordRepository.getScaleRecordForSignDateBetween(this, 0L, Calendar.getInstance().getTimeInMillis(), "23", 2, false);
            // For an empty list size() - 1 is -1, which skips the check.
            int position = ScaleRecordsleep.size() - 1;
            if (position != -1) {
                ScaleRecord ScaleRecordTmp = ScaleRecordsleep.get(position);
                // Looks for records whose 002 column at type 22 holds that record's timestamp;
                // when none are found, RefreshSleepData fetches data for that record.
                List<ScaleRecord> ScaleRecord002 = ScaleRecordRepository.getScaleRecordForCloumnTypeValue(this, "002", 22, String.valueOf(ScaleRecordTmp.getTimestamp()));
                if (ScaleRecord002.size() == 0) {
                    RefreshSleepData(ScaleRecordTmp);
                }
            }
            // Removing before posting debounces: windows that finish within 2 seconds of one
            // another yield one broadcast, sent 2 seconds after the last of them.
            if (mHandler != null) {
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 2000);
            }
        }
    }

    /**
     * Reads the values stored under codes 24 and 25 of the record as millisecond timestamps and,
     * when both are present, downloads record types 231, 232 and 002 for that range through
     * GetDataDown. On state 0 the results are merged into the database on a new thread with the
     * same larger-wins rule as checkData, then the broadcast is rescheduled.
     */
    private void RefreshSleepData(ScaleRecord scaleRecord) {
        GetDataDown getDataDown = new GetDataDown(this, userService);
        // Either value missing: nothing is fetched and nothing is rescheduled.
        if (RecordControl.getValue(scaleRecord, "24") == null || RecordControl.getValue(scaleRecord, "25") == null) {
        } else {
            // Long.parseLong throws on a value that is not an integer string, which ends the call
            // before StartGet.
            Date dateStart = new Date(Long.parseLong(RecordControl.getValue(scaleRecord, "24")));
            Date dateEnd = new Date(Long.parseLong(RecordControl.getValue(scaleRecord, "25")));
            getDataDown.addTmpObject(new TmpObject("231"), dateStart, dateEnd);
            getDataDown.addTmpObject(new TmpObject("232"), dateStart, dateEnd);
            getDataDown.addTmpObject(new TmpObject("002"), dateStart, dateEnd);
            // The listener is set before StartGet so it is already in place for any result
            // StartGet delivers.
            getDataDown.setOnStatus(new GetDataDown.OnStatus() {
                @Override
                public void OnListener(int state, final Map<String, ScaleRecord> recordMap) {
                    // Any state other than 0 is ignored: nothing is stored, and the broadcast
                    // posted by checkData after this call still fires on its own timer.
                    if (state == 0) {
                        // The merge runs on its own thread, so the listener returns without
                        // waiting for the database writes.
                        new Thread() {
                            public void run() {
                                // Same per-field rule as checkData: a larger local value replaces
                                // the downloaded one and marks the record Edit before it is
                                // stored.
                                for (Map.Entry<String, ScaleRecord> lm : recordMap.entrySet()) {
                                    ScaleRecord tmpscaleRecord = lm.getValue();
                                    ScaleRecord localRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(SysHistoryService.this, tmpscaleRecord.getTimestamp(), tmpscaleRecord.getScaleType());
                                    if (localRecord != null) {

                                        if (new BigDecimal(localRecord.getSensorValue_01() == null ? "0" : localRecord.getSensorValue_01()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_01() == null ? "0" : tmpscaleRecord.getSensorValue_01()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_01(localRecord.getSensorValue_01());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_02() == null ? "0" : localRecord.getSensorValue_02()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_02() == null ? "0" : tmpscaleRecord.getSensorValue_02()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_02(localRecord.getSensorValue_02());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_03() == null ? "0" : localRecord.getSensorValue_03()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_03() == null ? "0" : tmpscaleRecord.getSensorValue_03()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_03(localRecord.getSensorValue_03());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_04() == null ? "0" : localRecord.getSensorValue_04()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_04() == null ? "0" : tmpscaleRecord.getSensorValue_04()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_04(localRecord.getSensorValue_04());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_05() == null ? "0" : localRecord.getSensorValue_05()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_05() == null ? "0" : tmpscaleRecord.getSensorValue_05()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_05(localRecord.getSensorValue_05());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_06() == null ? "0" : localRecord.getSensorValue_06()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_06() == null ? "0" : tmpscaleRecord.getSensorValue_06()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_06(localRecord.getSensorValue_06());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_07() == null ? "0" : localRecord.getSensorValue_07()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_07() == null ? "0" : tmpscaleRecord.getSensorValue_07()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_07(localRecord.getSensorValue_07());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_08() == null ? "0" : localRecord.getSensorValue_08()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_08() == null ? "0" : tmpscaleRecord.getSensorValue_08()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_08(localRecord.getSensorValue_08());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_09() == null ? "0" : localRecord.getSensorValue_09()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_09() == null ? "0" : tmpscaleRecord.getSensorValue_09()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_09(localRecord.getSensorValue_09());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_10() == null ? "0" : localRecord.getSensorValue_10()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_10() == null ? "0" : tmpscaleRecord.getSensorValue_10()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_10(localRecord.getSensorValue_10());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_11() == null ? "0" : localRecord.getSensorValue_11()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_11() == null ? "0" : tmpscaleRecord.getSensorValue_11()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_11(localRecord.getSensorValue_11());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_12() == null ? "0" : localRecord.getSensorValue_12()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_12() == null ? "0" : tmpscaleRecord.getSensorValue_12()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_12(localRecord.getSensorValue_12());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_13() == null ? "0" : localRecord.getSensorValue_13()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_13() == null ? "0" : tmpscaleRecord.getSensorValue_13()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_13(localRecord.getSensorValue_13());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_14() == null ? "0" : localRecord.getSensorValue_14()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_14() == null ? "0" : tmpscaleRecord.getSensorValue_14()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_14(localRecord.getSensorValue_14());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_15() == null ? "0" : localRecord.getSensorValue_15()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_15() == null ? "0" : tmpscaleRecord.getSensorValue_15()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_15(localRecord.getSensorValue_15());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_16() == null ? "0" : localRecord.getSensorValue_16()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_16() == null ? "0" : tmpscaleRecord.getSensorValue_16()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_16(localRecord.getSensorValue_16());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_17() == null ? "0" : localRecord.getSensorValue_17()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_17() == null ? "0" : tmpscaleRecord.getSensorValue_17()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_17(localRecord.getSensorValue_17());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_18() == null ? "0" : localRecord.getSensorValue_18()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_18() == null ? "0" : tmpscaleRecord.getSensorValue_18()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_18(localRecord.getSensorValue_18());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_19() == null ? "0" : localRecord.getSensorValue_19()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_19() == null ? "0" : tmpscaleRecord.getSensorValue_19()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_19(localRecord.getSensorValue_19());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(localRecord.getSensorValue_20() == null ? "0" : localRecord.getSensorValue_20()).floatValue() > new BigDecimal(tmpscaleRecord.getSensorValue_20() == null ? "0" : tmpscaleRecord.getSensorValue_20()).floatValue()) {
                                            tmpscaleRecord.setSensorValue_20(localRecord.getSensorValue_20());
                                            tmpscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                    }
                                    ScaleRecordRepository.insertOrUpdate(SysHistoryService.this, tmpscaleRecord);
                                }
                                // Replaces the pending 2-second broadcast with one 20 ms away, so
                                // it follows right after these records are stored.
                                if (mHandler != null) {
                                    mHandler.removeCallbacks(runnable);
                                    mHandler.postDelayed(runnable, 20);
                                }
                            }

                        }.start();
                    }
                }
            });
            getDataDown.StartGet();
        }

    }

    /**
     * Sends the action string below through BroadCast.Update with the value "1". It runs on the
     * main looper through mHandler, and checkData and RefreshSleepData share this one instance, so
     * removeCallbacks can cancel a post made by either.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LOG.i(TAG, "run: SysHistoryService:ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET");
            BroadCast.Update(SysHistoryService.this, "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET", "1");
        }
    };

    /**
     * 获取膳食列表
     */
    private void getMealsClassify(final WeightPlan weightPlan) {
        // Requests the first page of up to 200 meal classifications and passes each result,
        // together with the plan, to getMyMeals; later pages are never requested.
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "1");
        map.put("pageSize", String.valueOf(200));
        userService.getMealsClassifyList(map)//
                .subscribeOn(Schedulers.computation())//
                .observeOn(Schedulers.computation())//
                .subscribe(new CustomSubscriber<MealPlanClassify>(null, this) {
                    @Override
                    public void onNext(MealPlanClassify classify) {
                        getMyMeals(classify, weightPlan);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error goes only to the CustomSubscriber handling, and no meals are
                        // requested for this plan.
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends one meal request per classification, bounded by the plan's create time and end time
     * formatted with default1DF, while getMySport uses the plan's start time. Each non-empty
     * result is stored through MealPlanUtils.insertNetMealData.
     */
    private void getMyMeals(MealPlanClassify classify, WeightPlan weightPlan) {
        // An empty classification list sends no requests.
        if (classify.data.isEmpty()) {
            return;
        }
        for (MealPlanClassify.DataBean bean : classify.data) {
            Map<String, String> mapMeals = new HashMap<>();
            mapMeals.put("classifyId", bean.classifyId);
            mapMeals.put("s_recordDate", Utils.getFormatDate(ApplicationEx.default1DF, new Date(weightPlan.getCreateTime())));
            mapMeals.put("e_recordDate", Utils.getFormatDate(ApplicationEx.default1DF, new Date(weightPlan.getEndTime())));
            mapMeals.put("pageNumber", "1");
            mapMeals.put("pageSize", String.valueOf(200));
            // These requests subscribe and deliver on the Android main thread, unlike the
            // computation scheduler used elsewhere, so the insert in onNext runs on the UI thread.
            userService.getMyMeals(mapMeals)//
                    .subscribeOn(AndroidSchedulers.mainThread())//
                    .observeOn(AndroidSchedulers.mainThread())//
                    .subscribe(new CustomSubscriber<MealUserData>(null, this) {
                        @Override
                        public void onNext(MealUserData mealUserData) {
                            if (mealUserData.data.isEmpty()) {
                            } else {
                                MealPlanUtils.insertNetMealData(mealUserData.data, SysHistoryService.this);
                            }
                        }
                    });

        }
    }

    /**
     * Requests the first page of up to 200 sport classifications, subscribing and delivering on
     * the Android main thread.
     */
    private void getSportClassify(final long startTime) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "1");
        map.put("pageSize", String.valueOf(200));
        userService.getSportsClassifyList(map)//
                .subscribeOn(AndroidSchedulers.mainThread())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new CustomSubscriber<SportPlanClassify>(null, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(SportPlanClassify classify) {
                    }
                });
    }

    /**
     * Seeds the meal and sport item tables. When the local list comes back null or empty, it
     * downloads the first page of up to 200 meals and up to 200 sports and stores every item. When
     * any item is already stored, no request is made.
     */
    private void getPlanItemInfo() {
        List<MealsSportBeanInfo> mealsSportBeanInfoList = MealsSportItemRepository.getList(this, 10, true);
        if (mealsSportBeanInfoList == null || mealsSportBeanInfoList.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            map.put("pageNumber", "1");
            map.put("pageSize", String.valueOf(200));
            // Both requests share the same map and run at the same time on the computation
            // scheduler; a failure in one does not stop the other.
            userService.getMealsList(map)//
                    .subscribeOn(Schedulers.computation())//
                    .observeOn(Schedulers.computation())//
                    .subscribe(new CustomSubscriber<SportAndMealInfo>(this) {
                        @Override
                        public void onNext(SportAndMealInfo sportAndMealInfo) {
                            // An empty or missing list stores nothing, and the request is not
                            // repeated.
                            if (sportAndMealInfo.data == null || sportAndMealInfo.data.isEmpty()) {

                            } else {
                                for (MealsSportBeanInfo mealsSportBeanInfo : sportAndMealInfo.data) {
                                    MealsSportItemRepository.insertOrUpdate(SysHistoryService.this, mealsSportBeanInfo);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LOG.i(TAG, "onError: " + e.getMessage());
                            super.onError(e);
                        }
                    });
            userService.getSportList(map)//
                    .subscribeOn(Schedulers.computation())//
                    .observeOn(Schedulers.computation())//
                    .subscribe(new CustomSubscriber<SportAndMealInfo>(this) {
                        @Override
                        public void onNext(SportAndMealInfo sportAndMealInfo) {
                            if (sportAndMealInfo.data == null || sportAndMealInfo.data.isEmpty()) {

                            } else {
                                for (MealsSportBeanInfo mealsSportBeanInfo : sportAndMealInfo.data) {
                                    MealsSportItemRepository.insertOrUpdate(SysHistoryService.this, mealsSportBeanInfo);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LOG.i(TAG, "onError: " + e.getMessage());
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Requests the user's sport records between the plan's start and end times, first page of up
     * to 200, and stores a non-empty result through MealPlanUtils.insertNetSportData.
     */
    private void getMySport(WeightPlan weightPlan) {

        Map<String, String> mapMovie = new HashMap<>();
        mapMovie.put("s_recordDate", Utils.getFormatDate(ApplicationEx.default1DF, new Date(weightPlan.getStartTime())));
        mapMovie.put("e_recordDate", Utils.getFormatDate(ApplicationEx.default1DF, new Date(weightPlan.getEndTime())));
        mapMovie.put("pageNumber", "1");
        mapMovie.put("pageSize", String.valueOf(200));
        userService.getMySports(mapMovie)//
                .subscribeOn(Schedulers.computation())//
                .observeOn(Schedulers.computation())//
                .subscribe(new CustomSubscriber<SportUserData>(null, this) {
                    @Override
                    public void onNext(SportUserData sportUserData) {
                        // An exception from the insert, or a null data list, is caught and printed
                        // here, so it never reaches onError.
                        try {
                            if (sportUserData.data.isEmpty()) {

                            } else {
                                MealPlanUtils.insertNetSportData(sportUserData.data, SysHistoryService.this);
                            }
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


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getTMallData() {
        // Pages the list from getListByTime 200 entries at a time from tmallIndex, newest first,
        // over a range from a fixed start instant to now, storing each entry. After each non-empty
        // page it saves the current index to tmall_key before advancing, and a page of 200 or more
        // chains to the next. Example: from index 1, pages of 200, 200 and 50 leave tmall_key at 3
        // and tmallIndex at 4.
        Map<String, String> map = new HashMap<>();
        ApplicationEx.getmUser(this);
        // The start is a fixed epoch-seconds constant; the L suffix makes the product with 1000 a
        // long, so it does not overflow int.
        map.put("start_time", Utils.getFormatDate(ApplicationEx.default1DFTIME, new Date(1566462666 * 1000L)));
        map.put("end_time", Utils.getFormatDate(ApplicationEx.default1DFTIME, new Date()));

        map.put("page_index", "" + tmallIndex);
        map.put("page_size", "200");
        map.put("sort", "DESC");
        userService.getListByTime(map)//
                .subscribeOn(Schedulers.computation())//
                .observeOn(Schedulers.computation())//
                .subscribe(new CustomObserver<List<TMallBean>>(null, null) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<TMallBean> list) {
                        // An empty page stores and saves nothing, so tmall_key keeps the last
                        // non-empty page.
                        if (list == null || list.isEmpty()) {
                        } else {
                            for (TMallBean tmallBeanItem : list) {
                                TMallRepository.insertOrUpdate(SysHistoryService.this, tmallBeanItem);
                            }
                            // Saving before the increment means the stored key names the page just
                            // stored, so onHandleIntent resumes a later run at that page and
                            // fetches it again.
                            AppsLocalConfig.saveConfig(SysHistoryService.this, "member", "tmall_key", tmallIndex, 1, true);
                            tmallIndex++;
                            // Recursing from inside onNext means each page's request starts only
                            // after the previous page has been stored.
                            if (list.size() >= 200) {
                                getTMallData();
                            }
                            LOG.e(TAG, "getTMallData: " + list.size() + "     tmallIndex:   " + tmallIndex);
                        }
                    }
                });
    }
}
