/*
 * Shows one body metric (weight, BMI, fat, protein, muscle or moisture, chosen by the "mode"
 * extra) as a line chart with one point per day, plus a list grouped by week with a weekly
 * average. initData loads the user, their target and settings, then runs initScaleRecordData,
 * which builds the day map, the week map and the one-per-day list monthScaleRecords. setCharView
 * and setData plot that list, and setListView has loadData turn the week map into list models.
 * Chart x value i always refers to index i of monthScaleRecords, which the axis formatter, setData
 * and onValueSelected all share. Selecting a point fills the header through setTargetView, and a
 * target-update bus event re-runs the whole initData sequence.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chipsea.bias.v331.CSBiasAPI;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.EntityComparator;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.ui.activity.target.TargetWeightActivity;
import com.drarebex.senssuncloud.utils.FloatUtil;
import com.drarebex.senssuncloud.utils.UnitUtils;
import com.drarebex.senssuncloud.utils.XSDateUtils;
import com.drarebex.senssuncloud.widget.MyMarkerView;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.vipserve.models.HealthScaleWeightItemModel_;
import com.callelia.fitness.qingplus.vipserve.models.HealthScaleWeightTitleModel_;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.util.LOG;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import drarebex.blelib.utils.DivisionUtil;

/**
 * 体重统计
 */
public class XSWeightRecordActivity extends MyActivity implements OnChartValueSelectedListener, ListPageHelper.OnDataLoadListener {
    /**
     * Log tag used by the LOG.d calls in setData.
     */
    private static final String TAG = "XSWeightRecordActivity";
    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.epoxy_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.target_set)
    ImageView target_set;
    @BindView(R.id.weight_unit_tv)
    TextView weight_unit_tv;
    @BindView(R.id.weight_value_tv)
    TextView weight_value_tv;
    @BindView(R.id.weight_compare_tip_tv)
    TextView weight_compare_tip_tv;
    @BindView(R.id.weight_compare_weight_tv)
    TextView weight_compare_weight_tv;
    @BindView(R.id.weight_compare_status_iv)
    ImageView weight_compare_status_iv;
    /**
     * Metric being shown, read from the "mode" extra; every switch in this class branches on it.
     */
    private CountMetricalData.Mode mode;
    /**
     * Target field name handed to TargetWeightActivity; only WEIGHT, BMI and FAT assign it, so for
     * the other modes it stays null.
     */
    private String targetType;
    /**
     * Record behind the most recently selected chart point; setTargetView builds its MetricalData
     * from it.
     */
    private ScaleRecord selectScaleRecord;
    /**
     * One representative record per day, sorted oldest first; index i is the x position of its
     * chart point, and setData may remove entries from it in place.
     */
    private List<ScaleRecord> monthScaleRecords;
    /**
     * Last selected chart entry; its y value is what the header shows for protein, muscle and
     * moisture.
     */
    private Entry selectEntry;
    private UserTarget userTarget;
    private UserSet userSet;
    private UserVo mUser;
    /**
     * Records per day keyed by year*1000 + day of year, newest first within each list; null when
     * the user has no records.
     */
    private LinkedHashMap<Integer, List<ScaleRecord>> dayDataHashMap;
    /**
     * Records per week keyed by "year-week", in newest-week-first insertion order; null when the
     * user has no records.
     */
    private LinkedHashMap<String, List<ScaleRecord>> weekDataHashMap;
    private ListPageHelper mListPageHelper;
    private UserService userService;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private Typeface fontFace;

    /**
     * Puts the mode under the "mode" key, which initData reads back with getSerializable.
     */
    public static void launchActivity(CountMetricalData.Mode mode){
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("mode",mode);
        ActivityUtils.startActivity(mBundle,XSWeightRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        userService = new RetrofitManager(true).create(UserService.class);
        // Loads fonts/Fitness.ttf from the application assets, and only the big value text uses
        // it.
        fontFace = Typeface.createFromAsset(ApplicationEx.getInstance().getAssets(), "fonts/" + "Fitness" + ".ttf");
        weight_value_tv.setTypeface(fontFace);
    }

    @Override
    protected void initData() {
        // The activity must be started with a "mode" extra, as launchActivity does; getExtras()
        // returns null for an intent with no extras and this line would then throw.
        mode = (CountMetricalData.Mode) getIntent().getExtras().getSerializable("mode");
        userTarget = UserTargetRepository.getUserTargetForUserId(this);
        userSet = UserSetRepository.getUserSetForUserId(this);
        mUser = ApplicationEx.getmUser(this);
        // Order matters: initScaleRecordData must fill the maps and monthScaleRecords before
        // setCharView and setListView read them.
        setTitleView();
        initScaleRecordData();
        setCharView();
        setListView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for bus events so onRefreshXSTarget receives target-update notifications.
        RxBus.getDefault().register(this);
    }

    /**
     * When a target update reports success, reloads mode, target, settings and user and rebuilds
     * chart and list; msg is not read.
     */
    @RxBusReact(clazz = Boolean.class,tag = "TAG_EVENT_UPDATEXSTARGETWEIGHT")
    public void onRefreshXSTarget(boolean status,String msg){
        if (status){
            initData();
        }
    }

    /**
     * Maps the mode to the target field that TargetWeightActivity will edit and sets the target
     * button's visibility; WEIGHT and BMI leave the layout's own visibility in place.
     */
    private void setTitleView() {
        switch (mode) {
            case WEIGHT:
                targetType = "targetWeight";
                break;
            case BMI:
                targetType = "targetBmi";
                break;
            case FAT:
                targetType = "targetFat";
                target_set.setVisibility(View.VISIBLE);
                break;
            case PROTEIN:
                target_set.setVisibility(View.GONE);
                break;
            case MUSCLE:
                target_set.setVisibility(View.GONE);
                break;
            case MOISTURE:
                target_set.setVisibility(View.GONE);
                break;
            default:
        }
        // The button passes the current targetType; for PROTEIN, MUSCLE and MOISTURE it is hidden,
        // so the null targetType is never sent from those modes.
        target_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TargetWeightActivity.launchActivity(targetType);
            }
        });
    }

    /**
     * Loads the user's records, groups them by day and by week, and picks one record per day for
     * the chart; an empty result returns early and leaves every collection null.
     */
    private void initScaleRecordData(){
        //获取该用户所有有效体重记录
        List<ScaleRecord> mScaleRecords = ScaleRecordRepository.getScaleRecordForCloumnRecordType(mContext, "02", 1, true);
        // Returning here keeps weekDataHashMap and monthScaleRecords null, and buildModels and
        // setCharView both test for that.
        if (ObjectUtils.isEmpty(mScaleRecords) || mScaleRecords.size() == 0) {
            return;
        }
        //重量记录按照日期排序
        Collections.sort(mScaleRecords, EntityComparator.ScaleRecordNewestFirst);
        //分日统计数据
        dayDataHashMap = new LinkedHashMap<>();
        //分周统计数据
        weekDataHashMap = new LinkedHashMap<>();
        //每天确定一个代表体重
        monthScaleRecords = new ArrayList<>();

        // Records arrive newest first, so each day and week list is filled newest first as well,
        // and index 0 of a day list is that day's latest weighing.
        for (ScaleRecord mScaleRecord : mScaleRecords) {

            Calendar currentTimeCalendar = Calendar.getInstance();
            currentTimeCalendar.setTimeInMillis(mScaleRecord.getTimestamp());
            // Because a day of year never exceeds 366, multiplying the year by 1000 gives every
            // date its own key; day 35 of year Y becomes Y*1000 + 35 and day 305 becomes Y*1000 +
            // 305.
            int currentDayOfMonth = currentTimeCalendar.get(Calendar.YEAR) * 1000 + currentTimeCalendar.get(Calendar.DAY_OF_YEAR);
            LogUtils.i("getMonthScaleRecord3:" + currentDayOfMonth);
            if (dayDataHashMap.containsKey(currentDayOfMonth)) {
                dayDataHashMap.get(currentDayOfMonth).add(mScaleRecord);
            } else {
                List<ScaleRecord> listScaleRecord = new ArrayList<>();
                listScaleRecord.add(mScaleRecord);
                dayDataHashMap.put(currentDayOfMonth, listScaleRecord);
            }

            // The week key is the year the week belongs to, a dash and WEEK_OF_YEAR. WEEK_OF_YEAR
            // follows the default locale's week rules, because the Calendar comes from getInstance().
            int weekYear = currentTimeCalendar.get(Calendar.YEAR);
            int weekOfYear = currentTimeCalendar.get(Calendar.WEEK_OF_YEAR);
            // A late-December day can already report week 1 and an early-January day can report
            // week 52 or 53; moving the year keeps such days under the key of the week they fall
            // in, instead of a key for the wrong year.
            if (weekOfYear == 1 && currentTimeCalendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                weekYear++;
            } else if (weekOfYear >= 52 && currentTimeCalendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                weekYear--;
            }
            String currentWeekOfYear = weekYear + "-" + weekOfYear;
            if (weekDataHashMap.containsKey(currentWeekOfYear)) {
                weekDataHashMap.get(currentWeekOfYear).add(mScaleRecord);
            } else {
                List<ScaleRecord> listScaleRecord = new ArrayList<>();
                listScaleRecord.add(mScaleRecord);
                weekDataHashMap.put(currentWeekOfYear, listScaleRecord);
            }
        }
        // Debug logging of both maps as JSON.
        LogUtils.i("dayDataHashMap:" + new Gson().toJson(dayDataHashMap));
        LogUtils.i("weekDataHashMap:" + new Gson().toJson(weekDataHashMap));
        // Days come out in the order they were first inserted, which follows the ScaleRecordNewestFirst
        // sort above.
        Iterator<Integer> iterator = dayDataHashMap.keySet().iterator();
        // Picks one record per day for the chart, walking the day keys newest day first.
        while (iterator.hasNext()) {
            // The key combines the year and the day of year. The string round-trip only converts it back to int.
            final int currentDayOfMonth = Integer.parseInt(iterator.next() + "");
            List<ScaleRecord> todayScaleRecord = dayDataHashMap.get(currentDayOfMonth);
            // For the four body-composition modes the choice rests on the fat value: when the
            // newest record's fat is not above zero, the first record of that day with fat above
            // zero is used, and if none has it the newest one is used anyway.
            if ((mode == CountMetricalData.Mode.FAT || mode == CountMetricalData.Mode.PROTEIN || mode == CountMetricalData.Mode.MUSCLE || mode == CountMetricalData.Mode.MOISTURE) && FloatUtil.decimalOneForFloat(new MetricalData(mUser, todayScaleRecord.get(0)).getFat()) <= 0) {
                boolean foundFat = false;
                for (ScaleRecord mScaleRecord : todayScaleRecord) {
                    if (FloatUtil.decimalOneForFloat(new MetricalData(mUser, mScaleRecord).getFat()) > 0) {
                        foundFat = true;
                        monthScaleRecords.add(mScaleRecord);
                        break;
                    }
                }
                if (!foundFat) {
                    monthScaleRecords.add(todayScaleRecord.get(0));
                }
            } else {
                // WEIGHT and BMI always take the day's newest record.
                monthScaleRecords.add(todayScaleRecord.get(0));
            }
        }
        // Re-sorted oldest first so the chart runs left to right in time and chart x i matches
        // list index i.
        Collections.sort(monthScaleRecords, EntityComparator.ScaleRecordOldestFirst);
    }

    /**
     * Wires the recycler view and adapter to a ListPageHelper with this activity as the data-load
     * listener, shows an empty-state model when there is nothing, disables paging, and starts the
     * first load.
     */
    private void setListView() {

        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据").image(R.mipmap.common_img_blankxiajia));

        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is ignored; each load rebuilds the whole list from the in-memory week map.
        mListPageHelper.ensureList(buildModels());
    }

    /**
     * Produces, for every week, a title model with that week's average followed by one item model
     * per record that has a valid value for the mode.
     */
    private List<EpoxyModel<?>> buildModels() {
        List<EpoxyModel<?>> epoxyModels = new ArrayList<>();
        // 没有任何记录时不存在分周数据
        if (weekDataHashMap == null) {
            return epoxyModels;
        }
        Iterator<String> iterator = weekDataHashMap.keySet().iterator();

        while (iterator.hasNext()) {
            String stringWeek = iterator.next() + "";
            // The year part was already corrected in initScaleRecordData, so it is the year the
            // week belongs to.
            final String items[] = stringWeek.split("-");//2017-35,2018-1,2018-2,2018-3
            int year = Integer.parseInt(items[0]);
            int week = Integer.parseInt(items[1]);
            // Only year and week are set; the other fields keep the current moment's values, so
            // the calendar lands on some day inside that week, which is all the this-week and
            // last-week checks and the start and end of week lookups need.
            Calendar currentTimeCalendar = Calendar.getInstance();
            currentTimeCalendar.set(Calendar.YEAR, year);
            currentTimeCalendar.set(Calendar.WEEK_OF_YEAR, week);
            String weeksStr;
            if (XSDateUtils.isThisWeek(currentTimeCalendar.getTimeInMillis())) {
                weeksStr = "本周";
            } else if (XSDateUtils.isLastWeek(currentTimeCalendar.getTimeInMillis())) {
                weeksStr = "上周";
            } else {
                // Older weeks are labeled with their first and last day as MM/dd-MM/dd.
                weeksStr = DateUtils.convertDate(XSDateUtils.getStartTimeOfWeek(currentTimeCalendar.getTimeInMillis()), "MM/dd")
                        + "-" +
                        DateUtils.convertDate(XSDateUtils.getEndTimeOfWeek(currentTimeCalendar.getTimeInMillis()), "MM/dd");
            }
            List<ScaleRecord> scaleRecords = weekDataHashMap.get(stringWeek);
            List<HealthScaleWeightItemModel_> items1 = new ArrayList<>();
            // Holds the running sum of the valid values; it becomes the average only after the
            // loop, when it is divided by vailSize.
            double average = 0d;
            int vailSize = 0;
            String unit = "";
            // A record counts only when its value for the mode is present and, apart from weight,
            // above zero; records that fail add nothing to the sum, the count or the list.
            for (ScaleRecord mScaleRecord : scaleRecords) {
                MetricalData metricalData = new MetricalData(mUser, mScaleRecord);
                switch (mode) {
                    case WEIGHT:
                        if (!ObjectUtils.isEmpty(metricalData.getWeightKG())){
                            CountWeightV2 mCountWeight = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
                            // Unit setting 3 adds twice the kilogram value labeled unit_g, 1 and 2
                            // add the pound value labeled unit_lb, and anything else adds
                            // kilograms; a 60.0 kg reading under setting 3 adds 120.0.
                            switch (userSet.getWeightUnit()) {
                                case 3:
                                    average = DoubleUtil.add(average, Double.parseDouble(mCountWeight.getKgWeight()) * 2);
                                    unit = getString(R.string.unit_g);
                                    break;
                                case 1:
                                case 2:
                                    average = DoubleUtil.add(average, Double.parseDouble(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                                    unit = getString(R.string.unit_lb);
                                    break;
                                default:
                                    average = DoubleUtil.add(average, Double.parseDouble(mCountWeight.getKgWeight()));
                                    unit = getString(R.string.unit_kg);
                            }
                            vailSize++;
                            items1.add(new HealthScaleWeightItemModel_()
                                    .context(this)
                                    .mode(mode)
                                    .user(mUser)
                                    .userSet(userSet)
                                    .userTarget(userTarget)
                                    .scaleRecord(mScaleRecord));
                        }
                        break;
                    case BMI:
                        if (!ObjectUtils.isEmpty(metricalData.getBmi()) && Double.parseDouble(metricalData.getBmi()) > 0){
                            average = DoubleUtil.add(average, Double.parseDouble(metricalData.getBmi()));
                            vailSize++;
                            items1.add(new HealthScaleWeightItemModel_()
                                    .context(this)
                                    .mode(mode)
                                    .user(mUser)
                                    .userSet(userSet)
                                    .userTarget(userTarget)
                                    .scaleRecord(mScaleRecord));
                        }
                        break;
                    case FAT:
                        if (!ObjectUtils.isEmpty(metricalData.getFat()) && Double.parseDouble(metricalData.getFat()) > 0){
                            average = DoubleUtil.add(average, Double.parseDouble(metricalData.getFat()));
                            unit = "%";
                            vailSize++;
                            items1.add(new HealthScaleWeightItemModel_()
                                    .context(this)
                                    .mode(mode)
                                    .user(mUser)
                                    .userSet(userSet)
                                    .userTarget(userTarget)
                                    .scaleRecord(mScaleRecord));
                        }
                        break;
                    case PROTEIN:
                        if (!ObjectUtils.isEmpty(metricalData.getProtein())&&Double.parseDouble(metricalData.getProtein())>0){
                            average = DoubleUtil.add(average, Double.parseDouble(metricalData.getProtein()));
                            unit = "%";
                            vailSize++;
                            items1.add(new HealthScaleWeightItemModel_()
                                    .context(this)
                                    .mode(mode)
                                    .user(mUser)
                                    .userSet(userSet)
                                    .userTarget(userTarget)
                                    .scaleRecord(mScaleRecord));
                        }
                        break;
                    case MUSCLE:
                        if (!ObjectUtils.isEmpty(metricalData.getMuscles())&&Double.parseDouble(metricalData.getMuscles())>0){
                            average = DoubleUtil.add(average, Double.parseDouble(metricalData.getMuscles()));
                            unit = "%";
                            vailSize++;
                            items1.add(new HealthScaleWeightItemModel_()
                                    .context(this)
                                    .mode(mode)
                                    .user(mUser)
                                    .userSet(userSet)
                                    .userTarget(userTarget)
                                    .scaleRecord(mScaleRecord));
                        }
                        break;
                    case MOISTURE:
                        if (!ObjectUtils.isEmpty(metricalData.getMoisture()) && Double.parseDouble(metricalData.getMoisture()) > 0){
                            average = DoubleUtil.add(average, Double.parseDouble(metricalData.getMoisture()));
                            unit = "%";
                            vailSize++;
                            items1.add(new HealthScaleWeightItemModel_()
                                    .context(this)
                                    .mode(mode)
                                    .user(mUser)
                                    .userSet(userSet)
                                    .userTarget(userTarget)
                                    .scaleRecord(mScaleRecord));
                        }
                        break;
                }
            }
            // Divides the sum by the number of counted records with scale 2; 60.2 and 59.8 kg give
            // 120.0 / 2 = 60.0, shown as "60.0" followed by the unit string.
            double averageCount = DoubleUtil.div(average, (double) vailSize, 2);
            // A week whose average is not positive gets no title row.
            if (averageCount>0){
                String averageStr = averageCount + unit;
                HealthScaleWeightTitleModel_ title = new HealthScaleWeightTitleModel_()
                        .context(this)
                        .date(weeksStr).average(averageStr);
                epoxyModels.add(title);
            }
            // Item models follow their week's title, and keep the newest-first order of the week
            // list.
            epoxyModels.addAll(items1);
        }
        return epoxyModels;
    }


    /**
     * Configures the chart's look and gestures, labels the x axis with the dates of
     * monthScaleRecords, and then plots the data or reports that there is none.
     */
    private void setCharView() {
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        // enable touch gestures
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setScaleEnabled(true);
        // These scale settings are overridden by setScaleXEnabled(false) and
        // setScaleYEnabled(false) further down, so the finished chart scrolls along X but does not
        // zoom.
        chart.setScaleXEnabled(true);

        chart.getAxisLeft().setEnabled(true);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setDrawAxisLine(false);//左边轴
        chart.getAxisLeft().setDrawGridLines(false);//横向网格线格
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setGranularity(1f);
        chart.getDescription().setEnabled(false);

        // The marker view draws a popup for the highlighted point and needs the chart reference
        // set on it.
        MyMarkerView mv = new MyMarkerView(mContext, R.layout.custom_marker_view);

        // Set the marker to the chart
        mv.setChartView(chart);
        chart.setMarker(mv);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);

        chart.animateX(500);

        chart.getXAxis().setEnabled(true);


        chart.getLegend().setEnabled(false);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setTextColor(mContext.getResources().getColor(R.color.textColorGray));
        chart.getXAxis().setLabelCount(7);
        // Treats the x value as an index into monthScaleRecords and prints that record's date as
        // MM/dd; the cast truncates, so 2.6 reads index 2, and out-of-range values give an empty
        // label.
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value >= monthScaleRecords.size() || value < 0) {
                    return "";
                }
                ScaleRecord mScaleRecord = monthScaleRecords.get((int) value);
                SimpleDateFormat format = new SimpleDateFormat("MM/dd");
                return format.format(mScaleRecord.getTimestamp());
            }
        });
        chart.setOnChartValueSelectedListener(this);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setDragXEnabled(true);
        // With no records the chart gets no data and a toast is shown; the list still shows its
        // empty model.
        if (monthScaleRecords == null||monthScaleRecords.isEmpty()) {
            toast("数据为空");
            return;
        }
        // setData may shrink monthScaleRecords, so the size check after it can find the list
        // emptied when no day had a usable value.
        setData(monthScaleRecords);
        if (monthScaleRecords.size() <= 0){
            finish();
        }
        chart.highlightValue(monthScaleRecords.size(), 0);

    }

    /**
     * Builds one chart entry per record, with x equal to the record's index in the list it is
     * given, then either updates the chart's existing data set or creates and styles a new one.
     */
    private void setData(List<ScaleRecord> ArrayList) {

        ArrayList<Entry> values = new ArrayList<>();

        // For FAT, PROTEIN, MUSCLE and MOISTURE a record without a usable value is removed from
        // the list and i is stepped back, so the next record, which slides into the same index, is
        // read next and x stays equal to list index. Example: [a, b, c] with no value on b plots a
        // at x 0, removes b, and plots c at x 1. Since setCharView passes monthScaleRecords
        // itself, the shared list stays aligned with the chart.
        for (int i = 0; i < ArrayList.size(); i++) {
            ScaleRecord mScaleRecord = ArrayList.get(i);
            final MetricalData metricalData = new MetricalData(mUser, mScaleRecord);
            float controlValue = 0f;
            LOG.d(TAG, "setData:ArrayListmetricalData: " + metricalData.getWeightKG());
            switch (mode) {
                case WEIGHT:
                    if (!ObjectUtils.isEmpty(metricalData.getWeightKG())){
                        // The stored kilogram value is combined with the record's weight division,
                        // then changeUnit converts it to the app-wide unit; WEIGHT and BMI skip
                        // non-positive values without removing the record, which leaves no point
                        // at that x.
                        float weight = DivisionUtil.valueOf(metricalData.getWeightKG(), metricalData.getWeightDivision());
                        LOG.d(TAG, "setData:ArrayList "+ weight);
                        controlValue = changeUnit(weight);
                        if (controlValue > 0){
                            values.add(new Entry(i, FloatUtil.decimalOne(controlValue), getResources().getDrawable(R.drawable.star)));
                        }
                    }
                    break;
                case BMI:
                    if (!ObjectUtils.isEmpty(metricalData.getBmi())&&Float.parseFloat(metricalData.getBmi())>0){
                        controlValue = Float.valueOf(metricalData.getBmi());
                        values.add(new Entry(i, FloatUtil.decimalOne(controlValue), getResources().getDrawable(R.drawable.star)));
                    }
                    break;
                case FAT:
                    if (!ObjectUtils.isEmpty(metricalData.getFat()) && Float.parseFloat(metricalData.getFat()) > 0) {
                        controlValue = Float.valueOf(metricalData.getFat());
                        values.add(new Entry(i, FloatUtil.decimalOne(controlValue), getResources().getDrawable(R.drawable.star)));
                    } else {
                        monthScaleRecords.remove(i);
                        i--;
                    }
                    break;
                case PROTEIN:

                    // Only for this device type is protein recomputed through CSBiasAPI from the
                    // record's Z12, Z13, Z14, Z23, Z24 and ZuKang values and the record's "02"
                    // value. Mode 4 is used when only jourbone is non-zero among jourbone, shuif,
                    // rouf, gut and musclef, and mode 8 otherwise.
                    if (DeviceSensor.GetDevice(mScaleRecord.getDeviceId()) == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
                        float shuif = Float.valueOf(metricalData.getZ12());
                        float rouf = Float.valueOf(metricalData.getZ13());
                        float gut = Float.valueOf(metricalData.getZ14());
                        float musclef = Float.valueOf(metricalData.getZ23());
                        float merf = Float.valueOf(metricalData.getZ24());
                        float jourbone = Float.valueOf(metricalData.getZuKang());
                        double height = Float.valueOf(RecordControl.getValue(mScaleRecord, "02")).floatValue();
                        CSBiasAPI.CSBiasV331Resp mCSBiasV331Resp;
                        if ((int) jourbone != 0 && (int) shuif == 0 && (int) rouf == 0 && (int) gut == 0 && (int) musclef == 0) {
                            mCSBiasV331Resp = MetricalData.setUserInfo(mUser, height, 4, shuif, rouf, gut, musclef, merf, jourbone);
                        } else {
                            mCSBiasV331Resp = MetricalData.setUserInfo(mUser, height, 8, shuif, rouf, gut, musclef, merf, jourbone);
                        }
                        // A result of 0 takes the computed pp value; any other result falls back
                        // to the stored protein value, and if neither gives a value above zero the
                        // record is removed below.
                        if (mCSBiasV331Resp.result == 0) {
                            controlValue = (float) (mCSBiasV331Resp.data.pp);
                        } else if (!ObjectUtils.isEmpty(metricalData.getProtein())) {
                            controlValue = Float.valueOf(metricalData.getProtein());
                        }
                    } else if (!ObjectUtils.isEmpty(metricalData.getProtein())){
                        controlValue = Float.valueOf(metricalData.getProtein());
                    }
                    if (controlValue > 0) {
                        values.add(new Entry(i, FloatUtil.decimalOne(controlValue), getResources().getDrawable(R.drawable.star)));
                    } else {
                        monthScaleRecords.remove(i);
                        i--;
                    }
                    break;
                case MUSCLE:
                    if (!ObjectUtils.isEmpty(metricalData.getMuscles())&&Float.parseFloat(metricalData.getMuscles())>0){
                        controlValue = Float.valueOf(metricalData.getMuscles());
                        values.add(new Entry(i, FloatUtil.decimalOne(controlValue), getResources().getDrawable(R.drawable.star)));
                    }else{
                        monthScaleRecords.remove(i);
                        i--;
                        break;
                    }
                    break;
                case MOISTURE:
                    if (!ObjectUtils.isEmpty(metricalData.getMoisture())&&Float.parseFloat(metricalData.getMoisture())>0){
                        controlValue = Float.valueOf(metricalData.getMoisture());
                        values.add(new Entry(i, FloatUtil.decimalOne(controlValue), getResources().getDrawable(R.drawable.star)));
                    }else{
                        monthScaleRecords.remove(i);
                        i--;
                        break;
                    }
                    break;
            }

        }

        LineDataSet set1;

        // When the chart already holds a data set, for example after onRefreshXSTarget re-runs
        // initData, only its entries are replaced and the chart is notified; otherwise a new
        // styled set is created.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");
            // Icons are turned off, so the star drawable attached to each entry is not drawn.
            set1.setDrawIcons(false);

            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setCircleColor(ColorTemplate.getHoloBlue());
            set1.setHighlightEnabled(true);
            set1.setDrawHighlightIndicators(true);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircles(true);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setDrawFilled(true);
            set1.setDrawValues(false);
            // The filled area under the line reaches down to the left axis minimum rather than to
            // zero.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // The gradient fill drawable is used from API 18 on, at alpha 50 of 255; older
            // versions get a plain red fill.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
                drawable.setAlpha(50);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(mContext.getResources().getColor(R.color.red));
            }


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chart.setData(data);
        }
        // With more than 8 points the view shows a window of at most 7 x units and scrolls to the
        // end, so the newest days are on screen first.
        if (chart.getLineData().getEntryCount() > 8) {
            chart.setVisibleXRange(0, 7);
            chart.moveViewToX(chart.getLineData().getEntryCount());
        }
    }

    /**
     * 单位换算
     *
     * @param weightkg 公斤体重
     */
    private float changeUnit(float weightkg) {
        // The conversion follows the app-wide ApplicationEx.sysUnit, while the list and header
        // follow userSet.getWeightUnit(). The LB index and the value 2 both convert to pounds
        // through UnitUtils.kgToLb, and the Jin index doubles the value, so 60 kg becomes 120.
        if (ApplicationEx.sysUnit == UnitUtils.UnitType.LB.index
                || ApplicationEx.sysUnit == 2) {
            weightkg = UnitUtils.kgToLb(weightkg);
        }
        if (ApplicationEx.sysUnit == UnitUtils.UnitType.Jin.index) {
            weightkg = weightkg * 2;
        }
        return weightkg;
    }

    /**
     * x of the chosen entry is an index into monthScaleRecords, which setData keeps in step with
     * the plotted entries.
     */
    @RequiresApi(api = 23)
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        selectEntry = e;
        ScaleRecord mScaleRecord = monthScaleRecords.get((int) e.getX());
        LogUtils.i("onValueSelected:" + mScaleRecord.getTimestamp());
        selectScaleRecord = mScaleRecord;
        setTargetView();
    }

    /**
     * Sets the title bar text for the mode and fills the header. Weight, BMI and fat are read from
     * the selected record and compared with the target, while the other three show the plotted y
     * value with a percent sign.
     */
    private void setTargetView() {
        MetricalData mMetricalData = new MetricalData(mUser, selectScaleRecord);
        switch (mode) {
            case WEIGHT:
                tb_title.setTitle(R.string.mark_weight);
                setWeightView(mMetricalData);
                break;
            case BMI:
                tb_title.setTitle(R.string.mark_bmi);
                setBMIView(mMetricalData);
                break;
            case FAT:
                tb_title.setTitle(R.string.mark_fat);
                setFatView(mMetricalData);
                break;
            case PROTEIN:
                tb_title.setTitle(R.string.mark_protein);
                // For protein this is the plotted value, which may be the CSBiasAPI result rather
                // than the stored protein field.
                setOtherView(selectEntry.getY()+"%");
                break;
            case MUSCLE:
                tb_title.setTitle(R.string.mark_muscle);
                setOtherView(selectEntry.getY()+"%");
                break;
            case MOISTURE:
                tb_title.setTitle(R.string.mark_moisture);
                setOtherView(selectEntry.getY()+"%");
                break;
        }
    }

    /**
     * Shows only the value text and hides the unit and every target-comparison view; an empty
     * value hides the value text too.
     */
    private void setOtherView(String value) {
        if (ObjectUtils.isEmpty(value)) {
            weight_value_tv.setVisibility(View.GONE);
        } else {
            weight_value_tv.setText(value);
        }
        weight_unit_tv.setVisibility(View.GONE);
        weight_compare_tip_tv.setVisibility(View.GONE);
        weight_compare_status_iv.setVisibility(View.GONE);
        weight_compare_weight_tv.setVisibility(View.GONE);
    }

    /**
     * Shows the record's bone-muscle weight in the user's weight unit, using the same unit rules
     * as setWeightView; the target-comparison views are always hidden here.
     */
    private void setBoneMusleView(MetricalData mMetricalData) {
        if (mMetricalData.getBoneMuscleWeight() == null) {
            weight_value_tv.setVisibility(View.GONE);
            weight_unit_tv.setVisibility(View.GONE);
        } else {
            weight_value_tv.setVisibility(View.VISIBLE);
            weight_unit_tv.setVisibility(View.VISIBLE);
            CountWeightV2 mCountWeight = new CountWeightV2(mMetricalData.getBoneMuscleWeight(), "KG", mMetricalData.getWeightDivision());
            // 按用户设置的秤单位换算并显示
            switch (userSet.getWeightUnit()) {
                case 1:
                    weight_value_tv.setText(CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getBoneMuscleWeight())));
                    weight_unit_tv.setText(this.getString(R.string.unit_lb));
                    break;
                case 2:
                    weight_value_tv.setText(CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getBoneMuscleWeight())));
                    weight_unit_tv.setText(this.getString(R.string.unit_lb));
                    break;
                case 3:
                    // Setting 3 shows twice the kilogram value, so 30.5 kg reads 61.0 with the
                    // unit_g label.
                    weight_value_tv.setText(Float.valueOf(mCountWeight.getKgWeight()) * 2 + "");
                    weight_unit_tv.setText(this.getString(R.string.unit_g));
                    break;
                default:
                    weight_value_tv.setText(mCountWeight.getKgWeight());
                    weight_unit_tv.setText(this.getString(R.string.unit_kg));
            }
        }
        weight_compare_tip_tv.setVisibility(View.GONE);
        weight_compare_status_iv.setVisibility(View.GONE);
        weight_compare_weight_tv.setVisibility(View.GONE);
    }

    /**
     * Shows the fat percentage and compares it with the user's fat target. With no target, or a
     * target of zero or less, it shows a prompt to set one; otherwise it shows the absolute
     * difference to one decimal and an up or down arrow by its sign.
     */
    private void setFatView(MetricalData mMetricalData) {
        if (mMetricalData.getFat() == null) {
            weight_unit_tv.setVisibility(View.GONE);
            weight_compare_tip_tv.setVisibility(View.GONE);
            weight_compare_status_iv.setVisibility(View.GONE);
            weight_compare_weight_tv.setVisibility(View.GONE);
        } else {
            weight_unit_tv.setVisibility(View.VISIBLE);
            weight_compare_tip_tv.setVisibility(View.VISIBLE);
            weight_compare_status_iv.setVisibility(View.VISIBLE);
            weight_compare_weight_tv.setVisibility(View.VISIBLE);
            weight_value_tv.setText(FloatUtil.decimalOne(mMetricalData.getFat()) + "");
            weight_unit_tv.setText("%");
            if (userTarget == null || Float.valueOf(userTarget.getTargetFat()) <= 0) {
                weight_compare_tip_tv.setVisibility(View.VISIBLE);
                weight_compare_tip_tv.setText("目标脂肪率为0，点击右上角设置");
                weight_compare_status_iv.setVisibility(View.GONE);
                weight_compare_weight_tv.setVisibility(View.GONE);

            } else {

                weight_compare_tip_tv.setText("对比目标");
                // Example: fat 25.3 against target 22.0 gives 3.3, shown as "3.3%" with the up
                // arrow; a difference of zero or below shows the down arrow.
                float comparedWeight = (Float.valueOf(mMetricalData.getFat()) - Float.valueOf(userTarget.getTargetFat()));
                String fatText = String.format(Locale.CHINA, "%.1f", Math.abs(comparedWeight)) + "%";
                weight_compare_weight_tv.setText(fatText);
                if (comparedWeight > 0) {
                    weight_compare_status_iv.setVisibility(View.VISIBLE);
                    weight_compare_weight_tv.setTextColor(Color.parseColor("#48C990"));
                    weight_compare_status_iv.setBackgroundResource(R.mipmap.ic_red_triangle_up);
                } else {
                    weight_compare_status_iv.setVisibility(View.VISIBLE);
                    weight_compare_weight_tv.setTextColor(Color.parseColor("#48C990"));
                    weight_compare_status_iv.setBackgroundResource(R.mipmap.ic_green_triangle_down);
                }
            }
        }
    }

    /**
     * Shows the BMI text as stored and compares it with the BMI target in the same way setFatView
     * does for fat, without a unit on the difference.
     */
    private void setBMIView(MetricalData mMetricalData) {
        if (mMetricalData.getBmi() == null) {
            weight_unit_tv.setVisibility(View.GONE);
            weight_compare_tip_tv.setVisibility(View.GONE);
            weight_compare_status_iv.setVisibility(View.GONE);
            weight_compare_weight_tv.setVisibility(View.GONE);
        } else {
            weight_unit_tv.setVisibility(View.VISIBLE);
            weight_compare_tip_tv.setVisibility(View.VISIBLE);
            weight_compare_status_iv.setVisibility(View.VISIBLE);
            weight_compare_weight_tv.setVisibility(View.VISIBLE);
            weight_value_tv.setText(mMetricalData.getBmi());
            weight_unit_tv.setText("BMI");

            if (userTarget == null || Float.valueOf(userTarget.getTargetBmi()) <= 0) {
                weight_compare_tip_tv.setVisibility(View.VISIBLE);
                weight_compare_tip_tv.setText("目标BMI为0，点击右上角设置");
                weight_compare_status_iv.setVisibility(View.GONE);
                weight_compare_weight_tv.setVisibility(View.GONE);

            } else {

                weight_compare_tip_tv.setText("对比目标");
                // Example: BMI 24.5 against target 22.0 gives 2.5 with the up arrow.
                float comparedWeight = (Float.valueOf(mMetricalData.getBmi()) - Float.valueOf(userTarget.getTargetBmi()));
                String bmiText = String.format(Locale.CHINA, "%.1f", Math.abs(comparedWeight));
                weight_compare_weight_tv.setText(bmiText);
                if (comparedWeight > 0) {
                    weight_compare_status_iv.setVisibility(View.VISIBLE);
                    weight_compare_weight_tv.setTextColor(Color.parseColor("#48C990"));
                    weight_compare_status_iv.setBackgroundResource(R.mipmap.ic_red_triangle_up);
                } else {
                    weight_compare_status_iv.setVisibility(View.VISIBLE);
                    weight_compare_weight_tv.setTextColor(Color.parseColor("#48C990"));
                    weight_compare_status_iv.setBackgroundResource(R.mipmap.ic_green_triangle_down);
                }
            }
        }
    }

    /**
     * Shows the weight in the unit from the user's settings and the distance to the target weight.
     * A missing, empty or non-positive target shows the prompt to set one instead.
     */
    private void setWeightView(MetricalData mMetricalData) {
        if (mMetricalData.getWeightKG() == null) {
            weight_unit_tv.setVisibility(View.GONE);
            weight_compare_tip_tv.setVisibility(View.GONE);
            weight_compare_status_iv.setVisibility(View.GONE);
            weight_compare_weight_tv.setVisibility(View.GONE);
        } else {
            weight_unit_tv.setVisibility(View.VISIBLE);
            weight_compare_tip_tv.setVisibility(View.VISIBLE);
            weight_compare_status_iv.setVisibility(View.VISIBLE);
            weight_compare_weight_tv.setVisibility(View.VISIBLE);
            CountWeightV2 mCountWeight = new CountWeightV2(mMetricalData.getWeightKG(), "KG", mMetricalData.getWeightDivision());
            // 按用户设置的秤单位换算并显示
            switch (userSet.getWeightUnit()) {
                case 1:
                    weight_value_tv.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getWeightKG()))));
                    weight_unit_tv.setText(this.getString(R.string.unit_lb));
                    break;
                case 2:
                    weight_value_tv.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getWeightKG()))));
                    weight_unit_tv.setText(this.getString(R.string.unit_lb));
                    break;
                case 3:
                    weight_value_tv.setText(Float.valueOf(mCountWeight.getKgWeight()) * 2 + "");
                    weight_unit_tv.setText(this.getString(R.string.unit_g));
                    break;
                default:
                    weight_value_tv.setText(String.valueOf(mCountWeight.getKgWeight()));
                    weight_unit_tv.setText(this.getString(R.string.unit_kg));
            }
            if (userTarget == null || ObjectUtils.isEmpty(userTarget.getTargetWeight()) || Float.valueOf(userTarget.getTargetWeight()) <= 0) {
                weight_compare_tip_tv.setVisibility(View.VISIBLE);
                weight_compare_tip_tv.setText("目标体重为0，点击右上角设置");
                weight_compare_status_iv.setVisibility(View.GONE);
                weight_compare_weight_tv.setVisibility(View.GONE);

            } else {
                String weightText;
                weight_compare_tip_tv.setText("对比目标");
                // The sign of this kilogram difference picks the arrow for every unit; zero counts
                // as not above target and shows the down arrow.
                float comparedWeight = (Float.valueOf(mMetricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight()));
                // The kilogram difference goes through CountWeightV2 with the record's division,
                // so the kilogram and doubled displays use its getKgWeight form; 70.0 kg against
                // 65.0 kg shows 5.0 with the kg label, or 10.0 under setting 3.
                CountWeightV2 diffCountWeight = new CountWeightV2(comparedWeight + "", "KG", mMetricalData.getWeightDivision());
                switch (userSet.getWeightUnit()) {
                    case 1:
                        //获取差值
                        String weightLbStr1 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getWeightKG()));
                        // For pound settings both weights are first converted to one-decimal pound
                        // strings and subtracted exactly with BigDecimal, then shown as an
                        // absolute value rounded half-up to one decimal, so the figure matches the
                        // difference of the two displayed pound values.
                        String targetLbStr1 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                        BigDecimal diffBigDecimal = new BigDecimal(weightLbStr1).subtract(new BigDecimal(targetLbStr1));
                        weightText = diffBigDecimal.abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getResources().getString(R.string.unit_lb);
                        break;
                    case 2:
                        //获取差值
                        String weightLbStr2 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getWeightKG()));
                        String targetLbStr2 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                        BigDecimal diffBigDecimal2 = new BigDecimal(weightLbStr2).subtract(new BigDecimal(targetLbStr2));
                        weightText = diffBigDecimal2.abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getResources().getString(R.string.unit_lb);
                        break;
                    case 3:
                        weightText = Math.abs(Float.valueOf(diffCountWeight.getKgWeight()) * 2) + getResources().getString(R.string.unit_g);
                        break;
                    default:
                        weightText = Math.abs(Float.valueOf(diffCountWeight.getKgWeight())) + getResources().getString(R.string.unit_kg);
                }
                if (comparedWeight > 0) {
                    weight_compare_status_iv.setVisibility(View.VISIBLE);
                    weight_compare_weight_tv.setTextColor(Color.parseColor("#48C990"));
                    weight_compare_status_iv.setBackgroundResource(R.mipmap.ic_red_triangle_up);
                    weight_compare_weight_tv.setText(weightText);
                } else {
                    weight_compare_status_iv.setVisibility(View.VISIBLE);
                    weight_compare_weight_tv.setTextColor(Color.parseColor("#48C990"));
                    weight_compare_status_iv.setBackgroundResource(R.mipmap.ic_green_triangle_down);
                    weight_compare_weight_tv.setText(weightText);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout whose views the @BindView fields refer to.
        return R.layout.activity_xs_weight_record;
    }

    @Override
    protected int getTitleBarId() {
        // Title bar resource, the same view as tb_title.
        return R.id.tb_title;
    }


    /**
     * Leaves the header showing the last selected record when the highlight is cleared.
     */
    @Override
    public void onNothingSelected() {

    }
}
