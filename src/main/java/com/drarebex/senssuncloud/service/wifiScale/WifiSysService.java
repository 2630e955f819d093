/*
 * Pulls a user's historical scale readings from the cloud in bounded time windows, merges each
 * fetched record with the matching local one and stores it, then broadcasts that a sync finished.
 * Three persisted timestamps (begin, middle, end) split history into an older gap still to fill,
 * closed from both sides, and a recent span from the last end mark to now. A round launches up to
 * three window fetches; each success saves how far that window got and clears its in-progress
 * flag. The next round starts only once all three flags are clear again, so rounds repeat until
 * every window is too short to fetch.
 */
package com.drarebex.senssuncloud.service.wifiScale;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.service.BroadCast;
import com.drarebex.senssuncloud.service.history.GetPointData;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs as an IntentService, so onHandleIntent runs on a worker thread, while the fetch callbacks
 * and the shared flags may outlive that call.
 */
public class WifiSysService extends IntentService {
    private static final String TAG = "SysHistoryService";
    /**
     * Main-looper handler used only to post the completion broadcast after a delay, so repeated
     * posts can replace one another.
     */
    private static Handler mHandler =new Handler(Looper.getMainLooper());
    private UserService userService;
    /**
     * Sent as the page index of each request and stays 1 in this class; 200 records per page is
     * the size paired with it.
     */
    int pageIndex = 1;
    /**
     * Android creates services through a public no-argument constructor, so this one is needed
     * even though it only names the worker thread.
     */
    public WifiSysService() {
        super(TAG);
    }
    public WifiSysService(String name) {
        super(name);
    }
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Built before synHistoryData because every fetch it starts hands this service to
        // GetPointData; a new client is made for each intent handled.
        userService = new RetrofitManager().create(UserService.class);
        synHistoryData();
    }
    int planIndex=1;
    /**
     * In-progress marks for the begin, middle and end windows; a window's flag is set before its
     * fetch and cleared by clearFlag on success, failure or when the window is too short, and
     * synHistoryData starts nothing while any flag is set.
     */
    boolean SyncRecordBeginBoolean;
    boolean SyncRecordMiddleBoolean;
    boolean SyncRecordEndBoolean;

    //同步历史数据时间跨度
    //   SyncRecordBegin ~ SyncRecordMiddle:  >2个月分成两部分
    //   SyncRecordEnd ~ 当前时间 :  > 2分钟
    private void synHistoryData(){

        UserVo vo = ApplicationEx.getmUser(this);
        // Guard that makes the recursive call from onSuccess a no-op until the last window of the
        // current round has finished.
        if(!SyncRecordBeginBoolean&&!SyncRecordMiddleBoolean&&!SyncRecordEndBoolean){
            try {
                long  SyncRecordBeginTime;  long  SyncRecordMiddleTime;  long  SyncRecordEndTime;
                // Each mark is stored in milliseconds under the "member" config, and -1 means it
                // was never saved.
                SyncRecordBeginTime = (Long) AppsLocalConfig.readConfig(this, "member", "SyncRecordBeginTime", -1l, 4);
                SyncRecordMiddleTime = (Long) AppsLocalConfig.readConfig(this, "member", "SyncRecordMiddleTime", -1l, 4);
                SyncRecordEndTime = (Long) AppsLocalConfig.readConfig(this, "member", "SyncRecordEndTime", -1l, 4);
                if (SyncRecordBeginTime == -1l) {
                    // The first begin mark is the user's account creation time when known,
                    // otherwise now, which leaves an empty older gap.
                    if (vo.getCreateTime()==null){
                        SyncRecordBeginTime = Calendar.getInstance().getTimeInMillis();
                    }else {
                        SyncRecordBeginTime = new SimpleDateFormat(ApplicationEx.default1DFTIME).parse(vo.getCreateTime()).getTime();
                    }
                } if (SyncRecordMiddleTime == -1l) {
                    // A missing middle mark defaults to now and is not saved here; it is only
                    // stored later by resetTime or by the reset block below.
                    SyncRecordMiddleTime = Calendar.getInstance().getTimeInMillis();

                } if (SyncRecordEndTime == -1l) {
                    // A missing end mark is saved at once, so the recent window starts from this
                    // first run and does not fetch the whole past again.
                    SyncRecordEndTime = Calendar.getInstance().getTimeInMillis();
                    AppsLocalConfig.saveConfig(this,"member", "SyncRecordEndTime", SyncRecordEndTime,4, true);
                }
                // 开始时间不早于中间时间时，重置同步区间
                if (SyncRecordBeginTime/1000>=SyncRecordMiddleTime/1000){
                    // Starts a new cycle once the older gap is closed: the new begin is the old
                    // end mark and middle and end become now, so the next backward pass covers
                    // what came in since the old end mark. The seconds comparison ignores
                    // differences of under a second, which matches the whole-second values
                    // resetTime saves.
                    SyncRecordBeginTime=SyncRecordEndTime;
                    SyncRecordMiddleTime=Calendar.getInstance().getTimeInMillis();
                    SyncRecordEndTime=Calendar.getInstance().getTimeInMillis();
                        AppsLocalConfig.saveConfig(this, "member", "SyncRecordBeginTime", SyncRecordBeginTime, 4, true);
                        AppsLocalConfig.saveConfig(this, "member", "SyncRecordMiddleTime", SyncRecordMiddleTime, 4, true);
                        AppsLocalConfig.saveConfig(this, "member", "SyncRecordEndTime", SyncRecordEndTime, 4, true);
                }
                Calendar beginTime = Calendar.getInstance();
                beginTime.setTimeInMillis(SyncRecordBeginTime);
                LOG.e("SySTime", "BEGINTime:"+new SimpleDateFormat(ApplicationEx.default1DFTIME).format(beginTime.getTime()));
                Calendar middleTime = Calendar.getInstance();
                middleTime.setTimeInMillis(SyncRecordMiddleTime);
                LOG.e("SySTime", "MIDDLETime:"+new SimpleDateFormat(ApplicationEx.default1DFTIME).format(middleTime.getTime()));
                Calendar endTime = Calendar.getInstance();
                endTime.setTimeInMillis(SyncRecordEndTime);
                LOG.e("SySTime", "ENDTime:"+new SimpleDateFormat(ApplicationEx.default1DFTIME).format(endTime.getTime()));

                //两个月
                if ( (SyncRecordMiddleTime - SyncRecordBeginTime)/1000>3600*24*60){
                    //开始同步中间那部分数据
                    SyncRecordMiddleBoolean=true;
                    // Backward pass: fetches up to 30 days ending at the middle mark and, on
                    // success, moves the middle mark back to the fetched start.
                    SyncDataTimes(SyncRecordBeginTime,SyncRecordMiddleTime, true, "SyncRecordMiddleTime");
                    //开始同步开始那部分数据
                    SyncRecordBeginBoolean=true;
                    // Forward pass over the same gap: fetches up to 60 days from the begin mark
                    // and, on success, moves the begin mark forward to the fetched end.
                    SyncDataTimes(SyncRecordBeginTime,SyncRecordMiddleTime, false, "SyncRecordBeginTime");
                }else {
                    //开始同步中间那部分数据
                    SyncRecordMiddleBoolean=true;
                    SyncDataTimes(SyncRecordBeginTime,SyncRecordMiddleTime, true, "SyncRecordMiddleTime");
                }
                //开始同步最后那部分
                SyncRecordEndBoolean=true;
                // The recent window always runs, from the saved end mark up to now, and on success
                // moves the end mark forward.
                SyncDataTimes(SyncRecordEndTime, Calendar.getInstance().getTimeInMillis(), false, "SyncRecordEndTime");

                
            } catch (ParseException e) {
                // A create time that does not match the format ends the whole round; no flag has
                // been set yet, so the next intent tries again.
                e.printStackTrace();
            }


        }

    }


    //    upOrDowm true 同步up--down 时间
//    upOrDowm false 同步down--up 时间
    private void SyncDataTimes( long SyncRecordUP,  long SyncRecordDown, boolean upOrDowm,String SyncTime) {
        // Clamps the [up, down] span to one fetch window and starts the request, or clears the
        // window's flag if the span is too short. Example with upOrDowm true over 45 days: the
        // start becomes down minus 30 days. With false over 90 days, the end becomes up plus 60
        // days. A span at or under the limit fetches the whole span unchanged.
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(SyncRecordUP);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(SyncRecordDown);

        if(upOrDowm){ //从后往前
            if (( endDate.getTimeInMillis()-startDate.getTimeInMillis())/1000>3600*24*30){
                startDate.setTimeInMillis(endDate.getTimeInMillis());
                startDate.add(Calendar.DAY_OF_YEAR, -30);
            }

        }else { // 从前往后
            if ((endDate.getTimeInMillis() - startDate.getTimeInMillis())/1000>60*24*3600) {
                endDate.setTimeInMillis(startDate.getTimeInMillis());
                endDate.add(Calendar.DAY_OF_YEAR, 60);
            }
        }
        // Minimum span in seconds worth fetching: 10 s for the older windows and 120 s for the
        // recent window. So the recent window is fetched only when over two minutes have passed
        // since its last saved mark.
        long endStartLimitData=10;
        if (SyncTime.equals("SyncRecordEndTime")){
           endStartLimitData=10*2*6;
        }
        LOG.e("SySTime", "" + SyncTime + "同步:" + endDate.getTimeInMillis() / 1000 + " -> " + startDate.getTimeInMillis() / 1000);
        // Seconds are compared, so a span that is zero or negative, such as begin past middle,
        // goes to the else branch and only clears the flag.
        if ((endDate.getTimeInMillis() / 1000 - startDate.getTimeInMillis() / 1000) > endStartLimitData){
            LOG.e("SySTime", ""+SyncTime+"同步:"+(new SimpleDateFormat(ApplicationEx.default1DFTIME).format(startDate.getTime()))+" -> "+(new SimpleDateFormat(ApplicationEx.default1DFTIME).format(endDate.getTime())));
            // Fixed list of 31 sensor type codes sent with every window request.
            JSONArray jsonArray =new JSONArray();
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
            userHisWithSessorTypesUrl(startDate,endDate,jsonArray,SyncTime,upOrDowm);

        }else {
            LOG.d(TAG, "SyncDataTimes: MemberDB"+SyncTime+"stop");
            // Clearing the flag without saving anything lets this round end; if every window lands
            // here, no further fetches happen until the next intent.
            clearFlag(SyncTime);
        }
    }

    /**
     * Saves the progress of a finished window, cut to whole seconds, under the key named by
     * SyncTime. A backward (middle) window saves its start and a forward window saves its end, so
     * the begin and middle marks move toward each other and the end mark follows now.
     */
    private void resetTime(boolean upOrDowm, String SyncTime, Calendar startDate, Calendar endDate) {
        if (upOrDowm){
            AppsLocalConfig.saveConfig(this, "member", SyncTime, (startDate.getTimeInMillis()/1000)*1000, 4, true);
        }else {
            AppsLocalConfig.saveConfig(this, "member", SyncTime, (endDate.getTimeInMillis()/1000)*1000, 4, true);
        }
        // The flag is cleared after the save, so the synHistoryData call that follows in onSuccess
        // reads the new mark when it starts the next round.
        clearFlag(SyncTime);
    }

    /** Clears the in-progress flag of the window that SyncTime names. */
    private void clearFlag(String SyncTime) {
        switch (SyncTime){
            case "SyncRecordBeginTime":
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
     * Starts one page-limited fetch for the window and connects its result to merging, progress
     * saving and the next round.
     */
    private void userHisWithSessorTypesUrl(Calendar startDate,Calendar endDate, JSONArray jsonArray, String SyncTime, boolean upOrDowm) {
        Map map = new HashMap();
        map.put("page_index", "" + pageIndex);
        map.put("page_size", String.valueOf(200));
        map.put("sort", "valueCreateTime");
        map.put("sensor_types", jsonArray.toString());
        map.put("begin_time", new SimpleDateFormat(ApplicationEx.default1DF).format(startDate.getTime()));
        map.put("end_time", new SimpleDateFormat(ApplicationEx.default1DF).format(endDate.getTime()));
        // GetPointData receives the client, this service as context, the sensor codes and both
        // window bounds, and reports back through the two callbacks below.
        new GetPointData(userService, this, jsonArray, startDate, endDate).start(new GetPointData.OnResult() {
            @Override
            public void onSuccess(Map map) {
                // The order matters: records are merged and stored before the mark is moved, so if
                // checkData throws, the window's progress is not saved and the same window is
                // fetched again later.
                checkData(map);
                resetTime(upOrDowm,SyncTime,startDate,endDate);
                // 继续同步
                synHistoryData();
            }

            @Override
            public void onFail(int postion) {
                // Progress is not saved, so this window is fetched again in a later round.
                clearFlag(SyncTime);
            }
        });

    }

    /**
     * Merges cloud records into the local store by keeping the larger of each pair of values. Each
     * fetched record is matched to a local one by timestamp and scale type. For each of the 20
     * sensor values, a local value larger than the cloud one is copied into the cloud record,
     * which is then marked as edited. An empty map stores nothing and posts no broadcast.
     */
    private void checkData(Map<String, ? extends ScaleRecord> data) {
        if (data.size()>0){
            for (Map.Entry<String, ? extends ScaleRecord> entry : data.entrySet()) {
                ScaleRecord localscaleRecord=entry.getValue();
                // Without a local match, the cloud record is stored unchanged.
                ScaleRecord  scaleRecordForSignDateTime = ScaleRecordRepository.getScaleRecordForSignDateTime(this,localscaleRecord.getTimestamp(),localscaleRecord.getScaleType());
                if ( scaleRecordForSignDateTime!=null){
                    // Missing values count as "0", and a value that is not a number makes the
                    // BigDecimal constructor throw NumberFormatException, which ends the merge.
                    // Example: local "70.5" against cloud "70.4" keeps 70.5 and marks the record
                    // edited, while local null against cloud "65" keeps 65 unchanged.
                    BigDecimal localvalue1 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_01()==null?"0":scaleRecordForSignDateTime.getSensorValue_01());
                    BigDecimal cloudvalue1 =new BigDecimal(localscaleRecord.getSensorValue_01()==null?"0":localscaleRecord.getSensorValue_01());
                    // The comparison is done in float, so values that differ only beyond float
                    // precision count as equal and the cloud value stays.
                    if (localvalue1.floatValue()>cloudvalue1.floatValue()){
                        localscaleRecord.setSensorValue_01(scaleRecordForSignDateTime.getSensorValue_01());
                        // The edited mark is set for any field that takes the local value, so one
                        // larger local value is enough to mark the record.
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue2 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_02()==null?"0":scaleRecordForSignDateTime.getSensorValue_02());
                    BigDecimal cloudvalue2 =new BigDecimal(localscaleRecord.getSensorValue_02()==null?"0":localscaleRecord.getSensorValue_02());
                    if (localvalue2.floatValue()>cloudvalue2.floatValue()){
                        localscaleRecord.setSensorValue_02(scaleRecordForSignDateTime.getSensorValue_02());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue3 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_03()==null?"0":scaleRecordForSignDateTime.getSensorValue_03());
                    BigDecimal cloudvalue3 =new BigDecimal(localscaleRecord.getSensorValue_03()==null?"0":localscaleRecord.getSensorValue_03());
                    if (localvalue3.floatValue()>cloudvalue3.floatValue()){
                        localscaleRecord.setSensorValue_03(scaleRecordForSignDateTime.getSensorValue_03());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue4 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_04()==null?"0":scaleRecordForSignDateTime.getSensorValue_04());
                    BigDecimal cloudvalue4 =new BigDecimal(localscaleRecord.getSensorValue_04()==null?"0":localscaleRecord.getSensorValue_04());
                    if (localvalue4.floatValue()>cloudvalue4.floatValue()){
                        localscaleRecord.setSensorValue_04(scaleRecordForSignDateTime.getSensorValue_04());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue5 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_05()==null?"0":scaleRecordForSignDateTime.getSensorValue_05());
                    BigDecimal cloudvalue5 =new BigDecimal(localscaleRecord.getSensorValue_05()==null?"0":localscaleRecord.getSensorValue_05());
                    if (localvalue5.floatValue()>cloudvalue5.floatValue()){
                        localscaleRecord.setSensorValue_05(scaleRecordForSignDateTime.getSensorValue_05());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue6 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_06()==null?"0":scaleRecordForSignDateTime.getSensorValue_06());
                    BigDecimal cloudvalue6 =new BigDecimal(localscaleRecord.getSensorValue_06()==null?"0":localscaleRecord.getSensorValue_06());
                    if (localvalue6.floatValue()>cloudvalue6.floatValue()){
                        localscaleRecord.setSensorValue_06(scaleRecordForSignDateTime.getSensorValue_06());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue7 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_07()==null?"0":scaleRecordForSignDateTime.getSensorValue_07());
                    BigDecimal cloudvalue7 =new BigDecimal(localscaleRecord.getSensorValue_07()==null?"0":localscaleRecord.getSensorValue_07());
                    if (localvalue7.floatValue()>cloudvalue7.floatValue()){
                        localscaleRecord.setSensorValue_07(scaleRecordForSignDateTime.getSensorValue_07());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue8 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_08()==null?"0":scaleRecordForSignDateTime.getSensorValue_08());
                    BigDecimal cloudvalue8 =new BigDecimal(localscaleRecord.getSensorValue_08()==null?"0":localscaleRecord.getSensorValue_08());
                    if (localvalue8.floatValue()>cloudvalue8.floatValue()){
                        localscaleRecord.setSensorValue_08(scaleRecordForSignDateTime.getSensorValue_08());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue9 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_09()==null?"0":scaleRecordForSignDateTime.getSensorValue_09());
                    BigDecimal cloudvalue9 =new BigDecimal(localscaleRecord.getSensorValue_09()==null?"0":localscaleRecord.getSensorValue_09());
                    if (localvalue9.floatValue()>cloudvalue9.floatValue()){
                        localscaleRecord.setSensorValue_09(scaleRecordForSignDateTime.getSensorValue_09());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue10 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_10()==null?"0":scaleRecordForSignDateTime.getSensorValue_10());
                    BigDecimal cloudvalue10 =new BigDecimal(localscaleRecord.getSensorValue_10()==null?"0":localscaleRecord.getSensorValue_10());
                    if (localvalue10.floatValue()>cloudvalue10.floatValue()){
                        localscaleRecord.setSensorValue_10(scaleRecordForSignDateTime.getSensorValue_10());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue11 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_11()==null?"0":scaleRecordForSignDateTime.getSensorValue_11());
                    BigDecimal cloudvalue11 =new BigDecimal(localscaleRecord.getSensorValue_11()==null?"0":localscaleRecord.getSensorValue_11());
                    if (localvalue11.floatValue()>cloudvalue11.floatValue()){
                        localscaleRecord.setSensorValue_11(scaleRecordForSignDateTime.getSensorValue_11());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue12 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_12()==null?"0":scaleRecordForSignDateTime.getSensorValue_12());
                    BigDecimal cloudvalue12 =new BigDecimal(localscaleRecord.getSensorValue_12()==null?"0":localscaleRecord.getSensorValue_12());
                    if (localvalue12.floatValue()>cloudvalue12.floatValue()){
                        localscaleRecord.setSensorValue_12(scaleRecordForSignDateTime.getSensorValue_12());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue13 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_13()==null?"0":scaleRecordForSignDateTime.getSensorValue_13());
                    BigDecimal cloudvalue13 =new BigDecimal(localscaleRecord.getSensorValue_13()==null?"0":localscaleRecord.getSensorValue_13());
                    if (localvalue13.floatValue()>cloudvalue13.floatValue()){
                        localscaleRecord.setSensorValue_13(scaleRecordForSignDateTime.getSensorValue_13());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue14 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_14()==null?"0":scaleRecordForSignDateTime.getSensorValue_14());
                    BigDecimal cloudvalue14 =new BigDecimal(localscaleRecord.getSensorValue_14()==null?"0":localscaleRecord.getSensorValue_14());
                    if (localvalue14.floatValue()>cloudvalue14.floatValue()){
                        localscaleRecord.setSensorValue_14(scaleRecordForSignDateTime.getSensorValue_14());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue15 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_15()==null?"0":scaleRecordForSignDateTime.getSensorValue_15());
                    BigDecimal cloudvalue15 =new BigDecimal(localscaleRecord.getSensorValue_15()==null?"0":localscaleRecord.getSensorValue_15());
                    if (localvalue15.floatValue()>cloudvalue15.floatValue()){
                        localscaleRecord.setSensorValue_15(scaleRecordForSignDateTime.getSensorValue_15());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue16 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_16()==null?"0":scaleRecordForSignDateTime.getSensorValue_16());
                    BigDecimal cloudvalue16 =new BigDecimal(localscaleRecord.getSensorValue_16()==null?"0":localscaleRecord.getSensorValue_16());
                    if (localvalue16.floatValue()>cloudvalue16.floatValue()){
                        localscaleRecord.setSensorValue_16(scaleRecordForSignDateTime.getSensorValue_16());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue17 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_17()==null?"0":scaleRecordForSignDateTime.getSensorValue_17());
                    BigDecimal cloudvalue17 =new BigDecimal(localscaleRecord.getSensorValue_17()==null?"0":localscaleRecord.getSensorValue_17());
                    if (localvalue17.floatValue()>cloudvalue17.floatValue()){
                        localscaleRecord.setSensorValue_17(scaleRecordForSignDateTime.getSensorValue_17());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue18 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_18()==null?"0":scaleRecordForSignDateTime.getSensorValue_18());
                    BigDecimal cloudvalue18 =new BigDecimal(localscaleRecord.getSensorValue_18()==null?"0":localscaleRecord.getSensorValue_18());
                    if (localvalue18.floatValue()>cloudvalue18.floatValue()){
                        localscaleRecord.setSensorValue_18(scaleRecordForSignDateTime.getSensorValue_18());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue19 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_19()==null?"0":scaleRecordForSignDateTime.getSensorValue_19());
                    BigDecimal cloudvalue19 =new BigDecimal(localscaleRecord.getSensorValue_19()==null?"0":localscaleRecord.getSensorValue_19());
                    if (localvalue19.floatValue()>cloudvalue19.floatValue()){
                        localscaleRecord.setSensorValue_19(scaleRecordForSignDateTime.getSensorValue_19());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }

                    BigDecimal localvalue20 =new BigDecimal(scaleRecordForSignDateTime.getSensorValue_20()==null?"0":scaleRecordForSignDateTime.getSensorValue_20());
                    BigDecimal cloudvalue20 =new BigDecimal(localscaleRecord.getSensorValue_20()==null?"0":localscaleRecord.getSensorValue_20());
                    if (localvalue20.floatValue()>cloudvalue20.floatValue()){
                        localscaleRecord.setSensorValue_20(scaleRecordForSignDateTime.getSensorValue_20());
                        localscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                }
                // Every fetched record is written, merged or not, so the local store ends up with
                // the union of both sides for this window.
                ScaleRecordRepository.insertOrUpdate(this,localscaleRecord);
            }
            LOG.e("sysHistoryData", "历史跑完");
            // mHandler stays set after onDestroy, because the fetches finish after the service is destroyed.
            if (mHandler!=null){
                // Removing the pending post before posting again means several windows finishing
                // within 2 seconds of each other produce one broadcast, sent 2 seconds after the
                // last of them.
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable,2000);
            }
        }
    }

    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Announces that the download sync completed, passing "1" as the value through
            // BroadCast.Update with this service as context.
            BroadCast.Update(WifiSysService.this, "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET", "1");

        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mHandler is static and stays set, so the checkData path can still post the broadcast
        // when the fetches finish after the service is destroyed.
    }

}
