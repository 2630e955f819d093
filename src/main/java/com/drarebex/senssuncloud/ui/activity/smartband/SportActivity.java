/*
 * Shows one day's step, calorie and distance figures from stored scale records, with a step chart
 * for that day and a progress bar toward the user's step target, and lets the user page between
 * days. initData loads the day-level records and opens the last one through ScaleRecordView.
 * ScaleRecordView sets the beginTime/endTime window, posts the summary values to
 * SetValueViewHandler and then charts the day's detail records through CurveView. When no detail
 * records are stored for the window, RefreshData downloads them, merges them with local copies on
 * a worker thread, saves them and redraws the chart on the UI thread. The handler, the paging
 * buttons and the download all share currScaleRecord, beginTime, endTime and index, so each works
 * on whichever day was opened most recently.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.WaitDialog;
import com.hjq.widget.NoScrollViewPager;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.service.GetDataDown;
import com.drarebex.senssuncloud.ui.adapter.SportViewPagerAdapter;
import com.drarebex.senssuncloud.utils.CalendarToDate;
import com.drarebex.senssuncloud.utils.TmpObject;
import com.drarebex.senssuncloud.widget.CurveBarGraphStepsChartView;
import com.drarebex.senssuncloud.widget.HorizontalProgressBarWithNumber;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SportActivity extends MyActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.pb)
    HorizontalProgressBarWithNumber pb;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_step_target_dif)
    TextView tvStepTargetDif;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.tv_kcal)
    TextView tvKcal;
    @BindView(R.id.tv_kcal_unit)
    TextView tvKcalUnit;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_mileage_unit)
    TextView tvMileageUnit;
    @BindView(R.id.icon_page_left)
    ImageView iconPageLeft;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.icon_page_right)
    ImageView iconPageRight;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.tv_date_long)
    TextView tvDateLong;

    private SportViewPagerAdapter mPagerAdapter;
    /**
     * Chart inside the single pager page, assigned in initData; CurveView calls it even for an
     * empty list, so it must be set before any record is opened.
     */
    private CurveBarGraphStepsChartView Curve;
    UserService userService;
    /**
     * Start and end of the window for the day on screen, set by ScaleRecordView and read later by
     * RefreshData and by its worker thread.
     */
    Date beginTime;
    Date endTime;
    private BaseDialog dialog;
    private UserTarget userTarget;
    /**
     * Day-level record last passed to ScaleRecordView; the handler reads this field when a message
     * is handled, not when it is sent.
     */
    private ScaleRecord currScaleRecord;
    /**
     * Day-level records with key "07", loaded once in initData; the paging buttons move through
     * them by index.
     */
    private List<ScaleRecord> scaleRecords;
    /**
     * -1 while no record is open; otherwise the position in scaleRecords of the shown day, kept
     * within 0..size-1 by onViewClicked.
     */
    int index = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The Retrofit service is passed to GetDataDown when RefreshData needs to download detail
        // records.
        userService = new RetrofitManager().create(UserService.class);
        userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
        // The chart layout is inflated by hand because it becomes the only page of the ViewPager
        // instead of being part of the activity layout.
        View LayoutView = getLayoutInflater().inflate(R.layout.chart_sport, null);
        // The dialog is cancelable, so the user can close it even when the download reports a
        // status that the listener does not handle.
        dialog = new WaitDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        dialog.setCancelable(true);
        ArrayList<View> listViews = new ArrayList<View>();
        listViews.add(LayoutView);
        mPagerAdapter = new SportViewPagerAdapter(listViews);
        viewPager.setAdapter(mPagerAdapter);
        Curve = (CurveBarGraphStepsChartView) LayoutView.findViewById(R.id.chart);
        // Loads every "07" record from time 0 up to now.
        scaleRecords = ScaleRecordRepository.getScaleRecordForSignDateBetween(mContext, 0L, Calendar.getInstance().getTimeInMillis(), "07", 2, false);
        // With an empty list index becomes -1, nothing is opened, and both paging buttons stay
        // inert.
        index = scaleRecords.size() - 1;
        if (index != -1) {
            ScaleRecordView(scaleRecords.get(index));
        }

    }

    /**
     * Opens one day: it sets currScaleRecord and the time window, fills the date labels, posts the
     * record's own summary values, then charts the detail records or downloads them when none are
     * stored. With a null record it shows "- -" placeholders instead and posts nothing, which
     * keeps the handler from reading a null currScaleRecord.
     */
    private void ScaleRecordView(ScaleRecord scaleRecord) {
        currScaleRecord = scaleRecord;
        if (scaleRecord != null) {
            // Example: a timestamp of 14:35:20.500 gives a beginTime of 00:00:01.500 that day and
            // an endTime of 00:00:01.500 the next day. Milliseconds are carried over from the
            // timestamp because only hour, minute and second are reset.
            Calendar beginCal = Calendar.getInstance();
            beginCal.setTimeInMillis(scaleRecord.getTimestamp());
            beginCal.set(Calendar.HOUR_OF_DAY, 0);
            beginCal.set(Calendar.MINUTE, 0);
            beginCal.set(Calendar.SECOND, 1);

            beginTime = beginCal.getTime();
            beginCal.add(Calendar.HOUR_OF_DAY, 24);
            endTime = beginCal.getTime();

            tvDateLong.setText(CalendarToDate.ToDateTime(mContext, beginTime));
            tvDate.setText(new SimpleDateFormat(ApplicationEx.default1DF).format(beginTime));
            // These first values come from the day record itself ("22" calorie, "07" step, "09"
            // distance); CurveView may post a second message that replaces the step figure with
            // the summed detail steps.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("calorie", RecordControl.getValue(scaleRecord, "22"));
            data.putString("step", RecordControl.getValue(scaleRecord, "07"));
            data.putString("dist", RecordControl.getValue(scaleRecord, "09"));
            msg.setData(data);
            SetValueViewHandler.sendMessage(msg);

            // Detail "071" records inside the day window; this same query is repeated after a
            // download so that the chart shows what was just saved.
            List<ScaleRecord> scaleRecordList = ScaleRecordRepository.getScaleRecordForSignDateBetween(mContext,
                    beginTime.getTime(),
                    endTime.getTime(), "071", 21, false);
            // An empty result starts a download every time such a day is opened, because nothing
            // is cached in memory between visits.
            if (scaleRecordList.size() == 0) {
                RefreshData();
            } else {
                CurveView(scaleRecordList);
            }
        } else {
            // Placeholders cover the date, step, calorie, distance and target labels; tvDate and
            // the chart keep their previous contents.
            tvDateLong.setText("- -");
            tvStep.setText("- -");
            tvKcal.setText("- -");
            tvMileage.setText("- -");
            tvStepTargetDif.setText("- -");
            pb.setProgress(0);
        }

    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    //设置步数曲线图
    public void CurveView(List<ScaleRecord> items) {

        if (currScaleRecord != null) {
            if (items.size() > 0) {

                // Sums "071" values and skips null entries; for items 1200, null and 800 the step
                // figure becomes 2000. A value that is not an integer string makes Integer.valueOf
                // throw NumberFormatException.
                int stepNum = 0;
                for (ScaleRecord item : items) {
                    if (RecordControl.getValue(item, "071") != null)
                        stepNum = stepNum + Integer.valueOf(RecordControl.getValue(item, "071"));
                }
                ApplicationEx.getmUser(this);

                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("calorie", RecordControl.getValue(currScaleRecord, "22"));
                data.putString("step", String.valueOf(stepNum));
                data.putString("dist", RecordControl.getValue(currScaleRecord, "09"));
                msg.setData(data);
                SetValueViewHandler.sendMessage(msg);
            }
        }
        Curve.SetInfo(items, currScaleRecord);


    }

    /**
     * Created during activity construction on the main thread, so it uses the main looper and its
     * label updates run on the UI thread.
     */
    private Handler SetValueViewHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For today the live record in ApplicationEx.currSportScaleRecord wins over the
            // message data; if that field is null the message is dropped and the labels keep their
            // previous text.
            if (isNow(new Date(currScaleRecord.getTimestamp()))) {

                if (ApplicationEx.currSportScaleRecord != null) {
                    ScaleRecord scaleRecord = ApplicationEx.currSportScaleRecord;
                    // Distance is parsed as a float so it can be shown with two decimals; a null
                    // or non-numeric "09" value throws here.
                    float distance = Float.valueOf(RecordControl.getValue(scaleRecord, "09"));
                    tvStep.setText(RecordControl.getValue(scaleRecord, "07"));
                    tvKcal.setText(RecordControl.getValue(scaleRecord, "22") + getString(R.string.kcal));
                    // Locale.ENGLISH keeps a dot as the decimal separator, e.g. 3.456 is shown as
                    // "3.46" followed by the kilometer unit.
                    tvMileage.setText(String.format(Locale.ENGLISH, "%.2f", distance) + SportActivity.this.getString(R.string.kilometer));
                    setTargetStep(RecordControl.getValue(scaleRecord, "07"));
                }
            } else {
                // For past days the labels show the message values unchanged; the distance is not
                // reformatted here.
                Bundle data = msg.getData();
                String calorie = data.getString("calorie");
                String step = data.getString("step");
                String dist = data.getString("dist");

                tvStep.setText(step);
                tvKcal.setText(calorie + getString(R.string.kcal));
                tvMileage.setText(dist + SportActivity.this.getString(R.string.kilometer));
                setTargetStep(step);
            }
        }

    };

    /**
     * Updates the target label and the progress bar from the user's target steps. A goal of 0 or
     * less leaves both unchanged, and a null or non-integer step or target throws
     * NumberFormatException.
     */
    public void setTargetStep(String step) {
        String target = userTarget.getTargetSteps();
        int goal = Integer.parseInt(target);
        if (goal > 0) {
            // Example: goal 8000 and step 5200 give 2800, shown as a "2800 steps left" message;
            // step 9000 gives -1000, and the label says the target is completed.
            int difference = goal - Integer.parseInt(step);
            if (difference > 0) {
                tvStepTargetDif.setText("离目标还差" + difference + "步");
            } else {
                tvStepTargetDif.setText("目标已完成");
            }
            // Max is set before progress so that the bar scales to the current goal; for steps
            // above the goal the value passed is larger than max.
            pb.setMax(goal);
            pb.setProgress(Integer.valueOf(step));
        }
    }

    /**
     * Downloads the "071" and "151" records for the current window, merges each with any local
     * record at the same timestamp and scale type, saves them, and then redraws the chart from
     * storage. It uses the field values of beginTime and endTime, so paging while the download
     * runs changes the window that the re-query reads.
     */
    private void RefreshData() {
        LOG.e("Times", "Times1:" + System.currentTimeMillis());
        GetDataDown getDataDown = new GetDataDown(this, userService);
        // Both record types are requested over the same window, but only "071" is charted
        // afterwards.
        getDataDown.addTmpObject(new TmpObject("071"), beginTime, endTime);
        getDataDown.addTmpObject(new TmpObject("151"), beginTime, endTime);

        // Shown before the listener is attached and before StartGet; it is dismissed only on
        // status 0 after the redraw or on -1/-2.
        dialog.show();
        getDataDown.setOnStatus(new GetDataDown.OnStatus() {
            @Override
            public void OnListener(int err, Map<String, ScaleRecord> recordMap) {
                // Status 0 is success and -1/-2 are failures with a "data fetch failed" toast; any
                // other code does nothing, so the dialog stays up until the user cancels it.
                switch (err) {
                    case 0:
                        // Merging and saving run on a separate thread so that the database work in
                        // the loop stays off the UI thread.
                        new Thread() {
                            @Override
                            public void run() {
                                LOG.e("Times", "Times2:" + System.currentTimeMillis());
                                for (Map.Entry<String, ScaleRecord> entry : recordMap.entrySet()) {
                                    ScaleRecord scaleRecord = entry.getValue();

                                    // The local record with the same timestamp and scale type, if
                                    // one exists, is what each downloaded record is merged
                                    // against.
                                    ScaleRecord srl = ScaleRecordRepository.getScaleRecordForSignDateTime(SportActivity.this,
                                            scaleRecord.getTimestamp(), scaleRecord.getScaleType());
                                    if (srl != null) {
                                        // For each of the 20 sensor fields the larger value wins,
                                        // with null counted as "0". Example: local "120" and
                                        // downloaded "80" give "120" and mark the record Edit;
                                        // downloaded "150" is kept and the flag is left as is.
                                        // Values are compared as floats, so a non-numeric string
                                        // throws and differences beyond float precision count as
                                        // equal.
                                        if (new BigDecimal(srl.getSensorValue_01() == null ? "0" : srl.getSensorValue_01()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_01() == null ? "0" : scaleRecord.getSensorValue_01()).floatValue()) {
                                            scaleRecord.setSensorValue_01(srl.getSensorValue_01());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_02() == null ? "0" : srl.getSensorValue_02()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_02() == null ? "0" : scaleRecord.getSensorValue_02()).floatValue()) {
                                            scaleRecord.setSensorValue_02(srl.getSensorValue_02());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_03() == null ? "0" : srl.getSensorValue_03()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_03() == null ? "0" : scaleRecord.getSensorValue_03()).floatValue()) {
                                            scaleRecord.setSensorValue_03(srl.getSensorValue_03());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_04() == null ? "0" : srl.getSensorValue_04()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_04() == null ? "0" : scaleRecord.getSensorValue_04()).floatValue()) {
                                            scaleRecord.setSensorValue_04(srl.getSensorValue_04());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_05() == null ? "0" : srl.getSensorValue_05()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_05() == null ? "0" : scaleRecord.getSensorValue_05()).floatValue()) {
                                            scaleRecord.setSensorValue_05(srl.getSensorValue_05());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_06() == null ? "0" : srl.getSensorValue_06()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_06() == null ? "0" : scaleRecord.getSensorValue_06()).floatValue()) {
                                            scaleRecord.setSensorValue_06(srl.getSensorValue_06());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_07() == null ? "0" : srl.getSensorValue_07()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_07() == null ? "0" : scaleRecord.getSensorValue_07()).floatValue()) {
                                            scaleRecord.setSensorValue_07(srl.getSensorValue_07());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_08() == null ? "0" : srl.getSensorValue_08()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_08() == null ? "0" : scaleRecord.getSensorValue_08()).floatValue()) {
                                            scaleRecord.setSensorValue_08(srl.getSensorValue_08());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_09() == null ? "0" : srl.getSensorValue_09()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_09() == null ? "0" : scaleRecord.getSensorValue_09()).floatValue()) {
                                            scaleRecord.setSensorValue_09(srl.getSensorValue_09());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_10() == null ? "0" : srl.getSensorValue_10()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_10() == null ? "0" : scaleRecord.getSensorValue_10()).floatValue()) {
                                            scaleRecord.setSensorValue_10(srl.getSensorValue_10());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_11() == null ? "0" : srl.getSensorValue_11()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_11() == null ? "0" : scaleRecord.getSensorValue_11()).floatValue()) {
                                            scaleRecord.setSensorValue_11(srl.getSensorValue_11());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_12() == null ? "0" : srl.getSensorValue_12()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_12() == null ? "0" : scaleRecord.getSensorValue_12()).floatValue()) {
                                            scaleRecord.setSensorValue_12(srl.getSensorValue_12());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_13() == null ? "0" : srl.getSensorValue_13()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_13() == null ? "0" : scaleRecord.getSensorValue_13()).floatValue()) {
                                            scaleRecord.setSensorValue_13(srl.getSensorValue_13());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_14() == null ? "0" : srl.getSensorValue_14()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_14() == null ? "0" : scaleRecord.getSensorValue_14()).floatValue()) {
                                            scaleRecord.setSensorValue_14(srl.getSensorValue_14());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_15() == null ? "0" : srl.getSensorValue_15()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_15() == null ? "0" : scaleRecord.getSensorValue_15()).floatValue()) {
                                            scaleRecord.setSensorValue_15(srl.getSensorValue_15());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_16() == null ? "0" : srl.getSensorValue_16()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_16() == null ? "0" : scaleRecord.getSensorValue_16()).floatValue()) {
                                            scaleRecord.setSensorValue_16(srl.getSensorValue_16());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_17() == null ? "0" : srl.getSensorValue_17()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_17() == null ? "0" : scaleRecord.getSensorValue_17()).floatValue()) {
                                            scaleRecord.setSensorValue_17(srl.getSensorValue_17());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_18() == null ? "0" : srl.getSensorValue_18()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_18() == null ? "0" : scaleRecord.getSensorValue_18()).floatValue()) {
                                            scaleRecord.setSensorValue_18(srl.getSensorValue_18());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_19() == null ? "0" : srl.getSensorValue_19()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_19() == null ? "0" : scaleRecord.getSensorValue_19()).floatValue()) {
                                            scaleRecord.setSensorValue_19(srl.getSensorValue_19());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                        if (new BigDecimal(srl.getSensorValue_20() == null ? "0" : srl.getSensorValue_20()).floatValue() > new BigDecimal(scaleRecord.getSensorValue_20() == null ? "0" : scaleRecord.getSensorValue_20()).floatValue()) {
                                            scaleRecord.setSensorValue_20(srl.getSensorValue_20());
                                            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                        }
                                    }
                                    // Every downloaded record is saved, whether or not a local
                                    // record was found.
                                    ScaleRecordRepository.insertOrUpdate(SportActivity.this, scaleRecord);
                                }
                                // The chart is rebuilt from storage rather than from recordMap, so
                                // records kept from before the download are included.
                                List<ScaleRecord> scaleRecordList = ScaleRecordRepository.getScaleRecordForSignDateBetween(SportActivity.this,
                                        beginTime.getTime(),
                                        endTime.getTime(), "071", 21, false);
                                // The chart is a view, so it is redrawn back on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CurveView(scaleRecordList);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }.start();

                        break;
                    case -2:
                    case -1:
                        dialog.dismiss();
                        toast("数据获取失败");
                        break;
                }
            }

        });
        // The request starts only after the listener is set, so a fast reply still reaches it.
        getDataDown.StartGet();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts the base class setting, so this screen allows swipe-back exactly when the
        // default would not.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView are filled only by this call, which comes after
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.icon_page_left, R.id.icon_page_right})
    public void onViewClicked(View view) {
        // Left moves toward index 0 and right toward the end of scaleRecords, and each move
        // reopens the day through ScaleRecordView. Example: with 3 records at index 2, right does
        // nothing and left opens index 1.
        switch (view.getId()) {
            case R.id.icon_page_left:
                if (index > 0) {
                    index--;
                    ScaleRecordView(scaleRecords.get(index));
                }
                break;
            case R.id.icon_page_right:
                if (index + 1 < scaleRecords.size()) {
                    index++;
                    ScaleRecordView(scaleRecords.get(index));
                }
                break;
        }
    }

    /**
     * 是否为当天
     * @param date
     * @return
     */
    public static boolean isNow(Date date) {
        //当前时间
        Date now = new Date();
        // Both dates are formatted in the default time zone and compared as day strings, so 23:59
        // and 00:01 of the same calendar day both count as today, while 00:01 of the next day does
        // not.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        //当前日期
        String nowDate = sdf.format(now);
        String userDate = sdf.format(date);
        if (userDate.equals(nowDate)) {
            return true;
        }
        return false;
    }
}
