/*
 * Pulls the user's remote data into local repositories from an IntentService worker.
 * onHandleIntent builds the user and plan Retrofit services and starts getTMallData, which pages
 * through records newest first, 200 at a time, and chains a new request for each full page. Other
 * chains fetch weight plans with their meal and sport entries, and sensor history in three time
 * windows whose edges persist in local config and whose in-flight state sits in three boolean
 * flags. Downloaded scale records are merged with stored ones, keeping the larger value of each
 * sensor field, and a completion broadcast is posted through a static main-thread Handler.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * As an IntentService, each intent is handled in onHandleIntent on one worker thread, one at a
 * time. The Rx requests started from there run on their own schedulers, so their callbacks arrive
 * after onHandleIntent has returned.
 */
public class SysTMallService extends IntentService{
    /**
     * Used both as the worker thread name passed to the superclass and as the log tag in a few
     * calls.
     */
    private static final String TAG = "SysHistoryService";

    /**
     * Both services are created anew in every onHandleIntent and stay null until the first intent
     * arrives, so every request method must run after onHandleIntent has set them.
     */
    private UserService userService;
    private PlanService planService;
    public SysTMallService() {
        // The name given here is the name of the IntentService worker thread.
        super(SysTMallService.TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Each call builds a fresh RetrofitManager, so the two services do not share a manager
        // instance.
        userService = new RetrofitManager().create(UserService.class);
        planService = new RetrofitManager().create(PlanService.class);
        // Paging starts from the first page, where the newest records are listed. The fields below
        // start at 1 for each new service instance.
        tmallIndex=1;
        // The call only subscribes; the pages arrive later on Rx threads, so onHandleIntent
        // returns before any record is stored.
        getTMallData();
    }
    /**
     * Sent as page_index in the map built by userHisWithSessorTypesUrl; nothing in this class
     * changes it from 1.
     */
    int pageIndex=1;
    /**
     * Page number for getPlanList. It starts at 1 per service instance and only grows, one step
     * per full page of 200 plans.
     */
    int planIndex=1;
    /**
     * Page number for getTMallData; onHandleIntent resets it to 1 and each non-empty page adds
     * one.
     */
    int tmallIndex=1;
    /**
     * Downloads weight plans in pages of 200, using planIndex as the page number. A full page
     * requests the next one. The meal and sport fetch for all stored plans runs after a page of 1
     * to 199 entries, or after an empty page that follows a full one.
     */
    private void synPlanHistoryData() {
        // The page number and page size go out as strings. observeOn(Schedulers.io()) puts onNext,
        // and with it every database write below, on an io thread rather than the main thread.
        planService.getPlanList(planIndex+"","200").subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).subscribe(new CustomObserver<PlanDataBean>(null, this) {

            @Override
            public void onNext(PlanDataBean planData) {
                if (planData.getData() == null || planData.getData().isEmpty()) {
                    // When the very first page is empty, no meal or sport fetch runs, even for
                    // plans already stored locally from an earlier run.
                    if (planIndex > 1) {
                        syncStoredPlanExtras();
                    }
                    return;
                }
                for (PlanDataBean.DataBean datum : planData.getData()) {
                    LOG.i("SysHistoryService", "onNext: " + new Gson().toJson(datum));
                    // Each server entry is copied field by field into a new WeightPlan and written
                    // on its own, so a page of 200 plans means 200 separate insertOrUpdate calls.
                    WeightPlan weightPlan=new WeightPlan();
                    weightPlan.set_id(datum.get_id());
                    weightPlan.setCreateTime(datum.getCreateTime());
                    weightPlan.setEndTime(datum.getEndTime());
                    weightPlan.setStartTime(datum.getStartTime());
                    weightPlan.setUserId(datum.getUserId());
                    weightPlan.setTitle(datum.getTitle());
                    weightPlan.setWeight(datum.getWeight());
                    weightPlan.setFinalWeight(datum.getFinalWeight());
                    weightPlan.setTargetWeight(datum.getTargetWeight());
                    WeightPlanRepository.insertOrUpdate(SysTMallService.this,weightPlan);
                }
                // Example: with 450 plans on the server, pages 1 and 2 hold 200 each and recurse,
                // page 3 holds 50 and starts the extras fetch. With exactly 400 plans, page 3
                // comes back empty and the check above starts it, since planIndex is then 3.
                if (planData.getData().size()==200) {
                    planIndex++;
                    // Paging is done by recursion: each call subscribes a new request instead of
                    // looping, and the increment above must come first so the next request asks
                    // for the following page.
                    synPlanHistoryData();
                } else {
                    syncStoredPlanExtras();
                }
            }

        });
    }

    /**
     * Reads every locally stored plan, not only those on the last page, and for each plan starts
     * one meal category request and one sport request. With N plans that is N category requests,
     * each fanning out to one meals request per category, plus N sport requests, all running in
     * parallel.
     */
    private void syncStoredPlanExtras() {
        List<WeightPlan> weightPlans = WeightPlanRepository.getAllPlan(SysTMallService.this);
        LOG.d("SysHistoryService", "weightPlans: "+new Gson().toJson(weightPlans));
        // A null or empty plan list ends the step without any request.
        if (weightPlans == null || weightPlans.isEmpty())
            return;
        for (WeightPlan weightPlan : weightPlans) {
            getMealsClassify(weightPlan);
            getMySport(weightPlan);
        }
    }

    /**
     * One in-progress flag per history window (begin, middle, end). A flag is set just before its
     * window is requested and cleared by clearFlag when the window succeeds, fails or is too short
     * to fetch.
     */
    boolean SyncRecordBeginBoolean,SyncRecordMiddleBoolean,SyncRecordEndBoolean;
    /**
     * Reads the three stored window edges in milliseconds, fills in defaults, and starts the
     * requests for each window. The begin window walks forward from an old start, the middle
     * window walks backwards from the time of the first sync, and the end window follows from the
     * last synced time up to now.
     */
    private void synHistoryData() {
        LOG.d("SysHistoryService", "synHistoryData: "+Thread.currentThread().getName()+"    "+Thread.currentThread().getId());
        UserVo loginUser= ApplicationEx.getmUser(SysTMallService.this);
        // While any window is still in flight this method does nothing, so overlapping calls
        // cannot start the same window twice.
        if(SyncRecordBeginBoolean==false&&SyncRecordMiddleBoolean==false&&SyncRecordEndBoolean==false) {
            try{
                // A stored value of -1, the default passed here, means the key has never been
                // saved.
                long SyncRecordBeginTime = (long) AppsLocalConfig.readConfig(SysTMallService.this, "member", "SyncRecordBeginTime", (long) -1, 4);
                long SyncRecordMiddleTime = (long) AppsLocalConfig.readConfig(SysTMallService.this, "member", "SyncRecordMiddleTime", (long) -1, 4);
                long SyncRecordEndTime = (long) AppsLocalConfig.readConfig(SysTMallService.this, "member", "SyncRecordEndTime", (long) -1, 4);
                // Without a saved begin edge the start is now when the user has no creation time,
                // and one year before now otherwise; only whether getCreateTime is null matters,
                // its value is not read.
                if (SyncRecordBeginTime == -1) {
                    if (loginUser.getCreateTime() == null) {
                        SyncRecordBeginTime = Calendar.getInstance().getTimeInMillis();
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(calendar.getTimeInMillis());
                        calendar.add(Calendar.YEAR, -1);
                        SyncRecordBeginTime = calendar.getTimeInMillis();
                    }
                }
                // The default middle edge is not saved here; it is only written once a middle
                // window succeeds.
                if (SyncRecordMiddleTime == -1) {
                    SyncRecordMiddleTime = Calendar.getInstance().getTimeInMillis();
                }
                // The default end edge is saved at once, so from now on the end window covers
                // everything after this first sync.
                if (SyncRecordEndTime == -1) {
                    SyncRecordEndTime = Calendar.getInstance().getTimeInMillis();
                    AppsLocalConfig.saveConfig(SysTMallService.this, "member", "SyncRecordEndTime", SyncRecordEndTime, 4, true);
                }
                // The comparison is done in whole seconds. Once the forward begin edge has reached
                // the backward middle edge, the span between them is fully covered, so begin jumps
                // to the old end edge and middle and end restart at now, and all three are saved.
                if (SyncRecordBeginTime / 1000 >= SyncRecordMiddleTime / 1000) {
                    SyncRecordBeginTime = SyncRecordEndTime;
                    SyncRecordMiddleTime = Calendar.getInstance().getTimeInMillis();
                    SyncRecordEndTime = Calendar.getInstance().getTimeInMillis();
                    AppsLocalConfig.saveConfig(SysTMallService.this, "member", "SyncRecordBeginTime", SyncRecordBeginTime, 4, true);
                    AppsLocalConfig.saveConfig(SysTMallService.this, "member", "SyncRecordMiddleTime", SyncRecordMiddleTime, 4, true);
                    AppsLocalConfig.saveConfig(SysTMallService.this, "member", "SyncRecordEndTime", SyncRecordEndTime, 4, true);
                }
                // These three Calendars are built only to log the window edges.
                Calendar BeginTime = Calendar.getInstance();
                BeginTime.setTimeInMillis(SyncRecordBeginTime);
                LOG.e("SySTime", "BEGINTime:" + new SimpleDateFormat(ApplicationEx.default1DFTIME).format(BeginTime.getTime()));
                Calendar MiddleTime = Calendar.getInstance();
                MiddleTime.setTimeInMillis(SyncRecordMiddleTime);
                LOG.e("SySTime", "MIDDLETime:" + new SimpleDateFormat(ApplicationEx.default1DFTIME).format(MiddleTime.getTime()));
                Calendar endTime = Calendar.getInstance();
                endTime.setTimeInMillis(SyncRecordEndTime);
                LOG.e("SySTime", "ENDTime:" + new SimpleDateFormat(ApplicationEx.default1DFTIME).format(endTime.getTime()));
                // The limit is 60 days in seconds (60 * 60 * 24 * 60 = 5,184,000). Example: begin
                // one year ago and middle now gives about 365 days, so the middle window takes 30
                // days back from now and the begin window takes 60 days forward from one year ago;
                // a gap of 40 days only moves the middle window.
                if ((SyncRecordMiddleTime - SyncRecordBeginTime) / 1000 > 60 * 60 * 24 * 60) {
                    SyncRecordMiddleBoolean = true;
                    // Both calls get the same begin and middle values; SyncDataTimes cuts each
                    // down to its own 30-day or 60-day slice.
                    SyncDataTimes(SyncRecordBeginTime, SyncRecordMiddleTime, true,  "SyncRecordMiddleTime");

                    SyncRecordBeginBoolean = true;
                    SyncDataTimes(SyncRecordBeginTime, SyncRecordMiddleTime,false,  "SyncRecordBeginTime");
                } else {
                    SyncRecordMiddleBoolean = true;
                    SyncDataTimes(SyncRecordBeginTime, SyncRecordMiddleTime,true,  "SyncRecordMiddleTime");
                }
                // The end window always runs, from the stored end edge to the current time, in
                // forward mode, so it is also capped at 60 days.
                SyncRecordEndBoolean = true;
                SyncDataTimes(SyncRecordEndTime, Calendar.getInstance().getTimeInMillis(), false, "SyncRecordEndTime");
            }catch (Exception exp){
                exp.printStackTrace();
            }
        }
    }

    /**
     * Cuts the range to one request window and starts it. With isModeUpDown true it keeps the last
     * 30 days ending at syncTimeCurrent; otherwise the first 60 days starting at syncTimeBegin. A
     * window no longer than CheckTime seconds is not fetched and only has its flag cleared.
     */
    private void SyncDataTimes(long syncTimeBegin,long syncTimeCurrent,boolean isModeUpDown,String syncField){
        Calendar BeginTime = Calendar.getInstance();
        BeginTime.setTimeInMillis(syncTimeBegin);
        Calendar EndTime = Calendar.getInstance();
        EndTime.setTimeInMillis(syncTimeCurrent);

        if(isModeUpDown){
            // Example: a 90-day range in up-down mode becomes the 30 days ending at its end; a
            // 20-day range is kept whole.
            if((EndTime.getTimeInMillis()-BeginTime.getTimeInMillis())/1000>60 * 60 * 24 * 30){
                BeginTime.setTimeInMillis(EndTime.getTimeInMillis());
                BeginTime.add(Calendar.DAY_OF_YEAR,-30);
            }
        }else{
            // Example: a 365-day range in forward mode becomes the 60 days starting at its
            // beginning, so a year of history is fetched in about seven rounds.
            if((EndTime.getTimeInMillis()-BeginTime.getTimeInMillis())/1000>60 * 60 * 24 * 60){
                EndTime.setTimeInMillis(BeginTime.getTimeInMillis());
                EndTime.add(Calendar.DAY_OF_YEAR,60);
            }
        }

        // Minimum window length in seconds: more than 120 seconds of new time for the end window,
        // more than 10 seconds for the other two.
        long CheckTime=10;
        if(syncField.equals("SyncRecordEndTime")){
            CheckTime=60*2;
        }
        LOG.e("SySTime", syncField+"同步:" + EndTime.getTimeInMillis()/1000 + " -> " + BeginTime.getTimeInMillis()/1000);
        // Both edges are cut to whole seconds before subtracting, so the milliseconds of either
        // edge do not count.
        if(EndTime.getTimeInMillis()/1000-BeginTime.getTimeInMillis()/1000>CheckTime){
            LOG.e("SySTime", syncField+"同步:" + new SimpleDateFormat(ApplicationEx.default1DFTIME).format(BeginTime.getTime()) + " -> " + new SimpleDateFormat(ApplicationEx.default1DFTIME).format(EndTime.getTime()));
            // A fixed list of 31 sensor type codes, passed both into the request map and to
            // GetPointData.
            JSONArray jsonArray = new JSONArray();
            jsonArray.add("02");
            jsonArray.add("06");
            jsonArray.add("03");
            jsonArray.add("04");
            jsonArray.add("11");
            jsonArray.add("12");
            jsonArray.add("13");
            jsonArray.add("21");
            jsonArray.add("18");
            jsonArray.add("39");
            jsonArray.add("07");
            jsonArray.add("09");
            jsonArray.add("22");
            jsonArray.add("15");
            jsonArray.add("23");
            jsonArray.add("19");
            jsonArray.add("20");
            jsonArray.add("24");
            jsonArray.add("25");
            jsonArray.add("17");
            jsonArray.add("33");
            jsonArray.add("34");
            jsonArray.add("35");
            jsonArray.add("36");
            jsonArray.add("37");
            jsonArray.add("38");
            jsonArray.add("30");
            jsonArray.add("31");
            jsonArray.add("44");
            jsonArray.add("45");
            jsonArray.add("171");
            // The window's flag stays set until GetPointData reports success or failure.
            userHisWithSessorTypesUrl(BeginTime,EndTime,jsonArray,syncField,isModeUpDown);
        }else{
            // Nothing is fetched and the stored edge is left as it is, so a later call checks the
            // same range again.
            LOG.d("SysHistoryService", "SyncDataTimes: MemberDB"+syncField+"stop");
            clearFlag(syncField);
        }
    }
    /**
     * Saves the edge of the window just fetched, cut down to whole seconds (123,456 ms becomes
     * 123,000 ms). Up-down mode saves the window start, moving the middle edge backwards; forward
     * mode saves the window end, moving the begin or end edge forward.
     */
    private void resetTime(boolean isModeUpDown,String syncField,Calendar BeginTime,Calendar EndTime){
        if(isModeUpDown){
            AppsLocalConfig.saveConfig(SysTMallService.this,"member",syncField,BeginTime.getTimeInMillis()/1000*1000,4,true);
        }else{
            AppsLocalConfig.saveConfig(SysTMallService.this,"member",syncField,EndTime.getTimeInMillis()/1000*1000,4,true);
        }
        // The flag is cleared only after the new edge is saved, so the next synHistoryData reads
        // the updated value.
        clearFlag(syncField);
    }

    /** Clears the in-progress flag of the window that syncField names. */
    private void clearFlag(String syncField) {
        // A name other than the three keys matches no case and leaves all flags unchanged.
        switch (syncField){
            case  "SyncRecordBeginTime":
                SyncRecordBeginBoolean=false;
                break;
            case "SyncRecordMiddleTime":
                SyncRecordMiddleBoolean=false;
                break;
            case "SyncRecordEndTime":
                SyncRecordEndBoolean=false;
                break;
        }
    }
    /**
     * Fetches one window through GetPointData with the given sensor codes and calendars. On
     * success the records are merged and stored before the window's edge is saved, so an edge only
     * advances once its data has been written.
     */
    private void userHisWithSessorTypesUrl(final Calendar BeginTime, final Calendar EndTime, JSONArray array, final String syncField, final boolean isModeUpDown) {
        Map<String, String> maps = new HashMap<>();
        maps.put("page_index", pageIndex+"");
        maps.put("page_size", 200 + "");
        maps.put("sort", "valueCreateTime");
        // JSONArray.toString gives the codes as JSON text.
        maps.put("sensor_types", array.toString());
        maps.put("begin_time", new SimpleDateFormat(ApplicationEx.default1DF).format(BeginTime.getTime()));
        maps.put("end_time", new SimpleDateFormat(ApplicationEx.default1DF).format(EndTime.getTime()));
        GetPointData getPointData = new GetPointData(userService, SysTMallService.this, array, BeginTime, EndTime);
        getPointData.start(new GetPointData.OnResult() {
            @Override
            public void onSuccess(Map<String, ScaleRecord> scaleRecordHashMap) {
                checkData(scaleRecordHashMap);
                resetTime(isModeUpDown,syncField,BeginTime,EndTime);
                // Since each window clears only its own flag, the callbacks that finish while
                // another window is still in flight find a set flag and return; the last window to
                // finish starts the next round. Rounds continue until every window is shorter than
                // its CheckTime.
                synHistoryData();
            }
            // On failure the flag is cleared and progress is not saved, so a later call to
            // synHistoryData requests this window again.
            @Override
            public void onFail(int code) {
                clearFlag(syncField);
            }
        });
    }
    /**
     * For each downloaded record, looks up the stored record with the same timestamp and scale
     * type, and for each of the 20 sensor value fields keeps the stored value when it is
     * numerically larger, marking the record as edited. An empty map writes nothing, skips the
     * sleep check and posts no broadcast.
     */
    private void checkData(Map<String, ScaleRecord> scaleRecordHashMap) {
        //进行数据插入
        if (scaleRecordHashMap.size() > 0) {
            Iterator iterator = scaleRecordHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ScaleRecord value = (ScaleRecord) entry.getValue();
                // Keep the larger value of the locally stored record for each sensor
                ScaleRecord recordtemp = ScaleRecordRepository.getScaleRecordForSignDateTime(SysTMallService.this,value.getTimestamp(),value.getScaleType());
                if (recordtemp != null) {
                    // A null value counts as "0". Example: stored "65.3" against downloaded "64.9"
                    // keeps 65.3 and sets the Edit mark; equal values keep the downloaded one
                    // without the mark. A string that is not a number makes the BigDecimal
                    // constructor throw NumberFormatException.
                    if (new BigDecimal(recordtemp.getSensorValue_01()==null?"0":recordtemp.getSensorValue_01()).floatValue()>new BigDecimal(value.getSensorValue_01()==null?"0":value.getSensorValue_01()).floatValue()){
                        value.setSensorValue_01(recordtemp.getSensorValue_01());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_02()==null?"0":recordtemp.getSensorValue_02()).floatValue()>new BigDecimal(value.getSensorValue_02()==null?"0":value.getSensorValue_02()).floatValue()){
                        value.setSensorValue_02(recordtemp.getSensorValue_02());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_03()==null?"0":recordtemp.getSensorValue_03()).floatValue()>new BigDecimal(value.getSensorValue_03()==null?"0":value.getSensorValue_03()).floatValue()){
                        value.setSensorValue_03(recordtemp.getSensorValue_03());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_04()==null?"0":recordtemp.getSensorValue_04()).floatValue()>new BigDecimal(value.getSensorValue_04()==null?"0":value.getSensorValue_04()).floatValue()){
                        value.setSensorValue_04(recordtemp.getSensorValue_04());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_05()==null?"0":recordtemp.getSensorValue_05()).floatValue()>new BigDecimal(value.getSensorValue_05()==null?"0":value.getSensorValue_05()).floatValue()){
                        value.setSensorValue_05(recordtemp.getSensorValue_05());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_06()==null?"0":recordtemp.getSensorValue_06()).floatValue()>new BigDecimal(value.getSensorValue_06()==null?"0":value.getSensorValue_06()).floatValue()){
                        value.setSensorValue_06(recordtemp.getSensorValue_06());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_07()==null?"0":recordtemp.getSensorValue_07()).floatValue()>new BigDecimal(value.getSensorValue_07()==null?"0":value.getSensorValue_07()).floatValue()){
                        value.setSensorValue_07(recordtemp.getSensorValue_07());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_08()==null?"0":recordtemp.getSensorValue_08()).floatValue()>new BigDecimal(value.getSensorValue_08()==null?"0":value.getSensorValue_08()).floatValue()){
                        value.setSensorValue_08(recordtemp.getSensorValue_08());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_09()==null?"0":recordtemp.getSensorValue_09()).floatValue()>new BigDecimal(value.getSensorValue_09()==null?"0":value.getSensorValue_09()).floatValue()){
                        value.setSensorValue_09(recordtemp.getSensorValue_09());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_10()==null?"0":recordtemp.getSensorValue_10()).floatValue()>new BigDecimal(value.getSensorValue_10()==null?"0":value.getSensorValue_10()).floatValue()){
                        value.setSensorValue_10(recordtemp.getSensorValue_10());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_11()==null?"0":recordtemp.getSensorValue_11()).floatValue()>new BigDecimal(value.getSensorValue_11()==null?"0":value.getSensorValue_11()).floatValue()){
                        value.setSensorValue_11(recordtemp.getSensorValue_11());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_12()==null?"0":recordtemp.getSensorValue_12()).floatValue()>new BigDecimal(value.getSensorValue_12()==null?"0":value.getSensorValue_12()).floatValue()){
                        value.setSensorValue_12(recordtemp.getSensorValue_12());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_13()==null?"0":recordtemp.getSensorValue_13()).floatValue()>new BigDecimal(value.getSensorValue_13()==null?"0":value.getSensorValue_13()).floatValue()){
                        value.setSensorValue_13(recordtemp.getSensorValue_13());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_14()==null?"0":recordtemp.getSensorValue_14()).floatValue()>new BigDecimal(value.getSensorValue_14()==null?"0":value.getSensorValue_14()).floatValue()){
                        value.setSensorValue_14(recordtemp.getSensorValue_14());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_15()==null?"0":recordtemp.getSensorValue_15()).floatValue()>new BigDecimal(value.getSensorValue_15()==null?"0":value.getSensorValue_15()).floatValue()){
                        value.setSensorValue_15(recordtemp.getSensorValue_15());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_16()==null?"0":recordtemp.getSensorValue_16()).floatValue()>new BigDecimal(value.getSensorValue_16()==null?"0":value.getSensorValue_16()).floatValue()){
                        value.setSensorValue_16(recordtemp.getSensorValue_16());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_17()==null?"0":recordtemp.getSensorValue_17()).floatValue()>new BigDecimal(value.getSensorValue_17()==null?"0":value.getSensorValue_17()).floatValue()){
                        value.setSensorValue_17(recordtemp.getSensorValue_17());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_18()==null?"0":recordtemp.getSensorValue_18()).floatValue()>new BigDecimal(value.getSensorValue_18()==null?"0":value.getSensorValue_18()).floatValue()){
                        value.setSensorValue_18(recordtemp.getSensorValue_18());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_19()==null?"0":recordtemp.getSensorValue_19()).floatValue()>new BigDecimal(value.getSensorValue_19()==null?"0":value.getSensorValue_19()).floatValue()){
                        value.setSensorValue_19(recordtemp.getSensorValue_19());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal(recordtemp.getSensorValue_20()==null?"0":recordtemp.getSensorValue_20()).floatValue()>new BigDecimal(value.getSensorValue_20()==null?"0":value.getSensorValue_20()).floatValue()){
                        value.setSensorValue_20(recordtemp.getSensorValue_20());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                }
                // Written whether or not a stored record was found, so new records are inserted as
                // downloaded.
                ScaleRecordRepository.insertOrUpdate(SysTMallService.this, value);
            }
            LOG.e("sysHistoryData","历史跑完");
            // Takes the last record in the list returned for type "23" over all time up to now.
            List<ScaleRecord> scaleRecordForSignDateBetweens = ScaleRecordRepository.getScaleRecordForSignDateBetween(SysTMallService.this, 0L,  Calendar.getInstance().getTimeInMillis(), "23", 2, false);
            //检查同步睡眠里面所有id
            int i_Size=scaleRecordForSignDateBetweens.size()-1;
            // i_Size is -1 only when the list is empty, in which case no sleep refresh runs.
            if(i_Size!=-1){
                ScaleRecord sleepScaleRecord=scaleRecordForSignDateBetweens.get(i_Size);
                // When no record is found under the given column, type and value, which is the
                // last record's timestamp, the sleep data for that record is fetched again.
                List<ScaleRecord> PreSleepScaleRecord = ScaleRecordRepository.getScaleRecordForCloumnTypeValue(SysTMallService.this, "002", 22, String.valueOf(sleepScaleRecord.getTimestamp()));
                if(PreSleepScaleRecord.size()==0){
                    RefreshSleepData(sleepScaleRecord);
                }
            }

            // Removing the pending runnable first means a burst of merges within two seconds posts
            // a single broadcast, each new merge pushing it two seconds later.
            if (mHandler != null) {
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 2000);
            }
        }
    }

    /**
     * Reads fields "24" and "25" of the record as millisecond timestamps and requests three
     * further codes over that range through GetDataDown. When the status is 0, the returned
     * records are merged with the stored ones by the same larger-value rule and the completion
     * broadcast is rescheduled.
     */
    private void RefreshSleepData(ScaleRecord scaleRecord){

        GetDataDown getDataDown = new GetDataDown(SysTMallService.this, userService);
        // If either bound is missing the method returns before any request is made.
        if(RecordControl.getValue(scaleRecord, "24")==null)
            return;
        if(RecordControl.getValue(scaleRecord, "25")==null)
            return;

        // Long.parseLong throws NumberFormatException when a stored bound is not a plain number.
        Date beginDate=new Date(Long.parseLong(RecordControl.getValue(scaleRecord, "24")));
        Date endDate=new Date(Long.parseLong(RecordControl.getValue(scaleRecord, "25")));
        getDataDown.addTmpObject(new TmpObject("231") , beginDate,endDate);
        getDataDown.addTmpObject(new TmpObject("232") , beginDate,endDate);
        getDataDown.addTmpObject(new TmpObject("002") , beginDate,endDate);
        getDataDown.setOnStatus(new GetDataDown.OnStatus() {
            @Override
            public void OnListener(int i,Map<String, ScaleRecord> recordMap) {
                // Only status 0 triggers the merge; any other status leaves the database unchanged
                // and posts nothing.
                if(i==0){
                    // The merge and database writes run on a thread of their own, not on the
                    // thread that delivered the callback.
                    new Thread(){
                        @Override
                        public void run() {

                            Iterator iterator = recordMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                ScaleRecord value = (ScaleRecord) entry.getValue();
                                ScaleRecord recordtemp = ScaleRecordRepository.getScaleRecordForSignDateTime(SysTMallService.this,value.getTimestamp(),value.getScaleType());
                                if (recordtemp != null) {
                                    if (new BigDecimal(recordtemp.getSensorValue_01()==null?"0":recordtemp.getSensorValue_01()).floatValue()>new BigDecimal(value.getSensorValue_01()==null?"0":value.getSensorValue_01()).floatValue()){
                                        value.setSensorValue_01(recordtemp.getSensorValue_01());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_02()==null?"0":recordtemp.getSensorValue_02()).floatValue()>new BigDecimal(value.getSensorValue_02()==null?"0":value.getSensorValue_02()).floatValue()){
                                        value.setSensorValue_02(recordtemp.getSensorValue_02());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_03()==null?"0":recordtemp.getSensorValue_03()).floatValue()>new BigDecimal(value.getSensorValue_03()==null?"0":value.getSensorValue_03()).floatValue()){
                                        value.setSensorValue_03(recordtemp.getSensorValue_03());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_04()==null?"0":recordtemp.getSensorValue_04()).floatValue()>new BigDecimal(value.getSensorValue_04()==null?"0":value.getSensorValue_04()).floatValue()){
                                        value.setSensorValue_04(recordtemp.getSensorValue_04());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_05()==null?"0":recordtemp.getSensorValue_05()).floatValue()>new BigDecimal(value.getSensorValue_05()==null?"0":value.getSensorValue_05()).floatValue()){
                                        value.setSensorValue_05(recordtemp.getSensorValue_05());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_06()==null?"0":recordtemp.getSensorValue_06()).floatValue()>new BigDecimal(value.getSensorValue_06()==null?"0":value.getSensorValue_06()).floatValue()){
                                        value.setSensorValue_06(recordtemp.getSensorValue_06());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_07()==null?"0":recordtemp.getSensorValue_07()).floatValue()>new BigDecimal(value.getSensorValue_07()==null?"0":value.getSensorValue_07()).floatValue()){
                                        value.setSensorValue_07(recordtemp.getSensorValue_07());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_08()==null?"0":recordtemp.getSensorValue_08()).floatValue()>new BigDecimal(value.getSensorValue_08()==null?"0":value.getSensorValue_08()).floatValue()){
                                        value.setSensorValue_08(recordtemp.getSensorValue_08());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_09()==null?"0":recordtemp.getSensorValue_09()).floatValue()>new BigDecimal(value.getSensorValue_09()==null?"0":value.getSensorValue_09()).floatValue()){
                                        value.setSensorValue_09(recordtemp.getSensorValue_09());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_10()==null?"0":recordtemp.getSensorValue_10()).floatValue()>new BigDecimal(value.getSensorValue_10()==null?"0":value.getSensorValue_10()).floatValue()){
                                        value.setSensorValue_10(recordtemp.getSensorValue_10());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_11()==null?"0":recordtemp.getSensorValue_11()).floatValue()>new BigDecimal(value.getSensorValue_11()==null?"0":value.getSensorValue_11()).floatValue()){
                                        value.setSensorValue_11(recordtemp.getSensorValue_11());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_12()==null?"0":recordtemp.getSensorValue_12()).floatValue()>new BigDecimal(value.getSensorValue_12()==null?"0":value.getSensorValue_12()).floatValue()){
                                        value.setSensorValue_12(recordtemp.getSensorValue_12());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_13()==null?"0":recordtemp.getSensorValue_13()).floatValue()>new BigDecimal(value.getSensorValue_13()==null?"0":value.getSensorValue_13()).floatValue()){
                                        value.setSensorValue_13(recordtemp.getSensorValue_13());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_14()==null?"0":recordtemp.getSensorValue_14()).floatValue()>new BigDecimal(value.getSensorValue_14()==null?"0":value.getSensorValue_14()).floatValue()){
                                        value.setSensorValue_14(recordtemp.getSensorValue_14());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_15()==null?"0":recordtemp.getSensorValue_15()).floatValue()>new BigDecimal(value.getSensorValue_15()==null?"0":value.getSensorValue_15()).floatValue()){
                                        value.setSensorValue_15(recordtemp.getSensorValue_15());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_16()==null?"0":recordtemp.getSensorValue_16()).floatValue()>new BigDecimal(value.getSensorValue_16()==null?"0":value.getSensorValue_16()).floatValue()){
                                        value.setSensorValue_16(recordtemp.getSensorValue_16());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_17()==null?"0":recordtemp.getSensorValue_17()).floatValue()>new BigDecimal(value.getSensorValue_17()==null?"0":value.getSensorValue_17()).floatValue()){
                                        value.setSensorValue_17(recordtemp.getSensorValue_17());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_18()==null?"0":recordtemp.getSensorValue_18()).floatValue()>new BigDecimal(value.getSensorValue_18()==null?"0":value.getSensorValue_18()).floatValue()){
                                        value.setSensorValue_18(recordtemp.getSensorValue_18());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_19()==null?"0":recordtemp.getSensorValue_19()).floatValue()>new BigDecimal(value.getSensorValue_19()==null?"0":value.getSensorValue_19()).floatValue()){
                                        value.setSensorValue_19(recordtemp.getSensorValue_19());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    if (new BigDecimal(recordtemp.getSensorValue_20()==null?"0":recordtemp.getSensorValue_20()).floatValue()>new BigDecimal(value.getSensorValue_20()==null?"0":value.getSensorValue_20()).floatValue()){
                                        value.setSensorValue_20(recordtemp.getSensorValue_20());value.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                }
                                ScaleRecordRepository.insertOrUpdate(SysTMallService.this, value);
                            }
                            // A 20 ms delay here also replaces any two-second broadcast still
                            // pending from checkData, so the broadcast follows the sleep merge
                            // almost at once.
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

    /**
     * Posted on the static main-looper Handler, so it runs on the main thread; it passes an action
     * string and "1" to BroadCast.Update.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LOG.i(TAG, "run: SysHistoryService:ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET");
            BroadCast.Update(SysTMallService.this, "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET", "1");
        }
    };


    /**
     * Requests the first page of up to 200 meal categories and, on the main thread, hands them
     * with the plan to getMyMeals.
     */
    private void getMealsClassify(final WeightPlan weightPlan) {
        Map<String, String > maps = new HashMap<>();
        maps.put("pageNumber", "1");
        maps.put("pageSize", 200 + "");

        userService.getMealsClassifyList(maps).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<MealPlanClassify>(null, this) {
                    @Override
                    public void onNext(MealPlanClassify it) {
                        getMyMeals(it,weightPlan);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Starts one meals request per category, each for the period from the plan's creation time to
     * its end time; getMySport uses the plan's start time instead. An empty category list starts
     * nothing.
     */
    private void getMyMeals(MealPlanClassify it, WeightPlan weightPlan) {
        if (it.data.isEmpty())
            return;
        for (MealPlanClassify.DataBean datum : it.data) {
            Map<String,String  > map = new HashMap<>();
            map.put("classifyId", datum.classifyId);
            map.put("s_recordDate", Utils.getFormatDate(ApplicationEx.default1DF, new Date(weightPlan.getCreateTime())));
            map.put("e_recordDate", Utils.getFormatDate(ApplicationEx.default1DF, new Date(weightPlan.getEndTime())));
            map.put("pageNumber", "1");
            map.put("pageSize", 200 + "");

            userService.getMyMeals(map).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomSubscriber<MealUserData>(null, this) {

                        @Override
                        public void onNext(MealUserData mealUserData) {
                            // An empty result leaves the stored meal data as it is.
                            if (mealUserData.data.isEmpty())
                                return;
                            MealPlanUtils.insertNetMealData(mealUserData.data, SysTMallService.this);
                        }
                    });
        }
    }

    /**
     * Requests up to 200 sport categories; the result is observed on the main thread, onNext
     * leaves it as is, and errors go to CustomSubscriber.
     */
    private void getSportClassify(final long minutes) {
        Map<String, String > map = new HashMap<>();
        map.put("pageNumber", "1");
        map.put("pageSize", 200 + "");
        userService.getSportsClassifyList(map).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<SportPlanClassify>(null, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(SportPlanClassify sportPlanClassify) {

                    }
                });
    }


    /**
     * Runs only when MealsSportItemRepository returns no items for its query. It then starts the
     * meals list and sport list requests side by side with the same map, and each stores every
     * returned item through insertOrUpdate.
     */
    private void getPlanItemInfo() {
        List<MealsSportBeanInfo> list = MealsSportItemRepository.getList(this, 10, true);
        if (list == null || list.isEmpty()) {
            Map<String, String > map = new HashMap<>();
            map.put("pageNumber", "1");
            map.put("pageSize", 200 + "");
            userService.getMealsList(map).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<SportAndMealInfo>(this) {
                @Override
                public void onNext(SportAndMealInfo sportAndMealInfo) {
                    // A null or empty list stores nothing.
                    if (sportAndMealInfo.data == null || sportAndMealInfo.data.isEmpty()) {

                    } else {
                        for (MealsSportBeanInfo datum : sportAndMealInfo.data) {
                            MealsSportItemRepository.insertOrUpdate(SysTMallService.this, datum);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LOG.i("SysHistoryService", "onError: " + e.getMessage());
                    super.onError(e);
                }
            });
            userService.getSportList(map).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<SportAndMealInfo>(this) {
                @Override
                public void onNext(SportAndMealInfo sportAndMealInfo) {
                    // A null or empty list stores nothing.
                    if (sportAndMealInfo.data == null || sportAndMealInfo.data.isEmpty()) {

                    } else {
                        for (MealsSportBeanInfo datum : sportAndMealInfo.data) {
                            MealsSportItemRepository.insertOrUpdate(SysTMallService.this, datum);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LOG.i("SysHistoryService", "onError: " + e.getMessage());
                    super.onError(e);
                }
            });


        }
    }

    /**
     * Fetches up to 200 sport entries for the span from the plan's start time to its end time and
     * stores them through MealPlanUtils.insertNetSportData.
     */
    private void getMySport(WeightPlan bean) {
        Map<String, String> maps = new HashMap<>();
        maps.put("s_recordDate", Utils.getFormatDate(ApplicationEx.default1DF, new Date(bean.getStartTime())));
        maps.put("e_recordDate", Utils.getFormatDate(ApplicationEx.default1DF, new Date(bean.getEndTime())));
        maps.put("pageNumber", "1");
        maps.put("pageSize", 200 + "");
        userService.getMySports(maps).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<SportUserData>(null, this) {

                    @Override
                    public void onNext(SportUserData sportUserData) {
                        try {
                            // If data is null, isEmpty throws NullPointerException, which the
                            // catch below prints; any exception from the insert is handled the
                            // same way and never reaches onError.
                            if (sportUserData.data.isEmpty()) {
                                return;
                            }
                            MealPlanUtils.insertNetSportData(sportUserData.data, SysTMallService.this);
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



    /**
     * Static, so all service instances share one Handler; it is bound to the main looper, and the
     * broadcast runnable posted on it runs on the main thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Requests one page of records between a fixed start and now, newest first, 200 per page.
     * subscribeOn(Schedulers.computation()) sends the request and
     * observeOn(Schedulers.newThread()) delivers each page on a fresh thread.
     */
    public void getTMallData() {
        Map<String, String> maps = new HashMap<>();
        ApplicationEx.getmUser(this);
        // The start is a fixed millisecond value, so every run asks for the whole range from it up
        // to the current time.
        long start = 1408696266000L;
        long end = System.currentTimeMillis();
        maps.put("start_time", Utils.getFormatDate(ApplicationEx.default1DFTIME,new Date(start)));
        maps.put("end_time", Utils.getFormatDate(ApplicationEx.default1DFTIME,new Date(end)));
        maps.put("page_index", tmallIndex + "");
        maps.put("page_size", 200 + "");
        maps.put("sort", "DESC");

        userService.getListByTime(maps).subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.newThread())
                .subscribe(new CustomObserver<List<TMallBean>>(null, null) {
                    @Override
                    public void onNext(List<TMallBean> tmallBeans) {
                        if(tmallBeans==null||tmallBeans.isEmpty()){
                           return;
                        }

                        // The saved key is the index of the page just received, before the
                        // increment. A later run starts again from the first page. An empty or
                        // null page returns above without saving, so the stored
                        // index stays at the last page that had data.
                        AppsLocalConfig.saveConfig(SysTMallService.this, "member", "tmall_key", tmallIndex, 1,true);
                        tmallIndex++;
                        // A page of 200 or more starts the next request before this page's rows
                        // are stored, so the next page may be downloading while these rows are
                        // written. Example: 450 rows give pages of 200, 200 and 50; the third page
                        // requests nothing more and tmallIndex ends at 4.
                        if(tmallBeans.size()>=200){
                            getTMallData();
                        }
                        LOG.e(TAG, "getTMallData: "+tmallBeans.size()+"     tmallIndex:   "+tmallIndex);
                        for(TMallBean tMallBean:tmallBeans){
                            // Each record is written on its own through insertOrUpdate.
                            TMallRepository.insertOrUpdate(SysTMallService.this,tMallBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error stops paging at this page, and the saved key keeps the last
                        // page that had data.
                        super.onError(e);
                    }
                });
    }
}
