/*
 * Shows the user's stored scale records as a weight line chart grouped by day, week or month, and
 * turns a tapped point into a full report. setCharView loads and groups the records, and setData
 * plots one entry per grouped record, using its list index as the x value. onValueSelected maps
 * that x back into showRecords, fills the header views and calls ScaleRecordView. ScaleRecordView
 * picks either the normal report, built from MetricalData and split into three status groups, or
 * the CSBiasAPI report, which is computed from impedance readings. The last shown record and the
 * chosen period stay in fields for the history screen and onResume, and the report can be captured
 * and shared as an image.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chipsea.bias.v331.CSBiasAPI;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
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
import com.drarebex.senssuncloud.common.Relative.BodyAnalysisView;
import com.drarebex.senssuncloud.common.Relative.HealthScoreView;
import com.drarebex.senssuncloud.common.Relative.ProgressBar_Component2;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.event.ScaleRecordEvent;
import com.drarebex.senssuncloud.http.MideaRequestAPI;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.ui.adapter.ExpandableAdapter;
import com.drarebex.senssuncloud.ui.customview.ReportStatusInfo;
import com.drarebex.senssuncloud.utils.MyShareUtils;
import com.drarebex.senssuncloud.utils.MyXTimeValueFormatter;
import com.drarebex.senssuncloud.utils.UnitUtils;
import com.drarebex.senssuncloud.widget.BMIView;
import com.drarebex.senssuncloud.widget.ExpandableLayout;
import com.drarebex.senssuncloud.widget.FontTextView;
import com.drarebex.senssuncloud.widget.MyMarkerView;
import com.drarebex.senssuncloud.widget.TextObject;
import com.callelia.fitness.main.ApplicationEx;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.util.Bitmap.BitmapUtil;
import com.util.LOG;
import com.util.Screen.ScreenUtils;
import com.util.Toast.SnackbarUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.utils.DivisionUtil;

public class WeightActivityV3 extends MyActivity implements OnChartValueSelectedListener {
    private static final String TAG = "WeightActivity2";
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.reportLayout)
    LinearLayout reportLayout;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.relative_score)
    RelativeLayout relativeScore;

    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.textViewScore)
    FontTextView tvViewScore;
    @BindView(R.id.tv_beat)
    FontTextView beatUsers;
    @BindView(R.id.constraintLayout_score)
    ConstraintLayout constraintLayoutScore;

    @BindView(R.id.tv_health_score)
    FontTextView tvHealthScore;
    @BindView(R.id.healthScoreView)
    HealthScoreView healthScoreView;

    @BindView(R.id.img_history)
    ImageView imgHistory;
    @BindView(R.id.tv_health_hint)
    FontTextView tvHealthHint;
    @BindView(R.id.img_shot)
    ImageView imgShot;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.ns_content)
    NestedScrollView nsContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.tv_BodyFat)
    FontTextView tvBodyFat;
    @BindView(R.id.progressbarFat)
    ProgressBar_Component2 progressbarFat;
    @BindView(R.id.pBodyFatRange)
    FontTextView pBodyFatRange;


    @BindView(R.id.tv_Hydration)
    FontTextView tvHydration;
    @BindView(R.id.progressbarHydration)
    ProgressBar_Component2 progressbarHydration;
    @BindView(R.id.pHydrationRange)
    FontTextView pHydrationRange;

    @BindView(R.id.tv_Protein)
    FontTextView tvProtein;
    @BindView(R.id.progressbarProtein)
    ProgressBar_Component2 progressbarProtein;
    @BindView(R.id.pProteinRange)
    FontTextView pProteinRange;

    @BindView(R.id.tv_Bonemass)
    FontTextView tvBonemass;
    @BindView(R.id.progressbarBone)
    ProgressBar_Component2 progressbarBone;
    @BindView(R.id.pBoneRange)
    FontTextView pBoneRange;

    @BindView(R.id.tv_body_weight_str)
    FontTextView tvBodyWeightStr;

    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_weight_unit)
    TextView tvWeightUnit;

    @BindView(R.id.tv_weight_dif)
    TextView tvWeightDif;

    @BindView(R.id.progressbarWeight)
    ProgressBar_Component2 progressbarWeight;

    @BindView(R.id.pWeightRange)
    FontTextView pWeightRange;

    @BindView(R.id.tv_body_muscle_str)
    FontTextView tvBodyMuscleStr;
    @BindView(R.id.progressbarMuscle)
    ProgressBar_Component2 progressbarMuscle;

    @BindView(R.id.pMuscleRange)
    FontTextView pMuscleRange;

    @BindView(R.id.tv_body_bone_str)
    FontTextView tvBodyBoneStr;
    @BindView(R.id.progressbarSkeletalMuscle)
    ProgressBar_Component2 progressbarSkeletalMuscle;

    @BindView(R.id.pSkeletalRange)
    FontTextView pSkeletalRange;


    @BindView(R.id.tv_date_long)
    TextView tvDateLong;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.img_bg)
    ImageView imgBg;

    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.view_day)
    View viewDay;

    @BindView(R.id.ll_day)
    LinearLayout llDay;

    @BindView(R.id.ll_week)
    LinearLayout llWeek;

    @BindView(R.id.tv_week)
    TextView tvWeek;

    @BindView(R.id.view_week)
    View viewWeek;

    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.view_month)
    View viewMonth;

    @BindView(R.id.specialFocusLayout)
    LinearLayout specialFocusLayout;
    @BindView(R.id.specialFocusLinearLayout)
    LinearLayout specialFocusLinearLayout;
    @BindView(R.id.needAttentionLayout)
    LinearLayout needAttentionLayout;
    @BindView(R.id.needAttentionLinearLayout)
    LinearLayout needAttentionLinearLayout;
    @BindView(R.id.standardLayout)
    LinearLayout standardLayout;
    @BindView(R.id.standardLinearLayout)
    LinearLayout standardLinearLayout;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_name)
    FontTextView tvName;
    @BindView(R.id.tv_age)
    FontTextView tvAge;
    @BindView(R.id.tv_gender)
    FontTextView tvGender;
    @BindView(R.id.tv_height)
    FontTextView tvHeight;
    @BindView(R.id.tv_standardWeight)
    FontTextView tvStandardWeight;
    @BindView(R.id.tv_weightControl)
    FontTextView tvWeightControl;
    @BindView(R.id.tv_fatControl)
    FontTextView tvFatControl;
    @BindView(R.id.tv_muscleControl)
    FontTextView tvMuscleControl;
    @BindView(R.id.tv_basalMetabolism)
    FontTextView tvBasalMetabolism;
    @BindView(R.id.tv_bmi)
    FontTextView tvBMI;
    @BindView(R.id.btn_lowerLimb)
    Button btnLowerLimb;
    @BindView(R.id.tv_lowerLimb)
    FontTextView tvLowerLimb;
    @BindView(R.id.btn_Bonemass)
    Button btnBonemass;

    @BindView(R.id.btn_leftRight)
    Button btnLeftRight;
    @BindView(R.id.bmiView)
    BMIView bmiView;


    @BindView(R.id.tv_leftRight)
    FontTextView tvLeftRight;
    @BindView(R.id.bodyageNum)
    FontTextView bodyageNum;
    @BindView(R.id.bodyageStatus)
    FontTextView bodyageStatus;
    @BindView(R.id.bodyAgeStatusInfo)
    FontTextView bodyAgeStatusInfo;
    @BindView(R.id.tv_upperLimb)
    FontTextView tvUpperLimb;
    @BindView(R.id.bodyageExpandLayout)
    ExpandableLayout bodyageExpandLayout;
    @BindView(R.id.btn_upperLimb)
    Button btnUpperLimb;
    @BindView(R.id.btn_totalTrunkFat)
    Button btnTotalTrunkFat;
    @BindView(R.id.tv_totalTrunkFat)
    FontTextView tvTotalTrunkFat;
    @BindView(R.id.bodytypeStatus)
    FontTextView bodytypeStatus;
    @BindView(R.id.bodytypeStatusInfo)
    FontTextView bodytypeStatusInfo;
    @BindView(R.id.bodytypeExpandLayout)
    ExpandableLayout bodytypeExpandLayout;
    @BindView(R.id.bodytypeRange)
    GridView bodytypeRange;

    @BindView(R.id.bodyAnalysisView)
    BodyAnalysisView bodyAnalysisView;

    @BindView(R.id.btn_visceralFat)
    Button btnVisceralFat;
    @BindView(R.id.tv_visceralFat)
    FontTextView tvVisceralFat;
    @BindView(R.id.tv_LeanBodyWeight)
    FontTextView tvLeanBodyWeight;
    @BindView(R.id.progressbarLeanBodyWeight)
    ProgressBar_Component2 progressbarLeanBodyWeight;
    @BindView(R.id.tv_skeletalMuscle)
    FontTextView tvSkeletalMuscle;
    @BindView(R.id.btn_skeletalMuscle)
    Button btnSkeletalMuscle;

    @BindView(R.id.tv_weight_dif_unit)
    TextView tvWeightDifUnit;

    @BindView(R.id.ll_heart_rate)
    LinearLayout llHeartRate;

    @BindView(R.id.reportCsbiasLayout)
    LinearLayout reportCsbiasLayout;
    @BindView(R.id.display_score)
    LinearLayout displayScore;
    @BindView(R.id.mideaListView)
    ListView mideaListView;
    @BindView(R.id.constraintLayout_score_only)
    ConstraintLayout constraintLayoutScoreOnly;
    @BindView(R.id.bmiView_only)
    BMIView bmiViewOnly;

    @BindView(R.id.mideaHealthKnowLayout)
    LinearLayout mideaHealthKnowLayout;
    @BindView(R.id.only_weight_reportLayout)
    LinearLayout onlyWeightReportLayout;
    @BindView(R.id.imageView7_only)
    ImageView imageView7Only;
    @BindView(R.id.textView19_only)
    TextView textView19Only;
    @BindView(R.id.tv_weight_only)
    TextView tvWeightOnly;
    @BindView(R.id.tv_weight_unit_only)
    TextView tvWeightUnitOnly;
    @BindView(R.id.tv_date_long_csbias)
    TextView tvDateLongcsbias;
    @BindView(R.id.tv_date_long_only)
    TextView tvDateLongOnly;
    @BindView(R.id.tv_weight_dif_only)
    TextView tvWeightDifOnly;
    @BindView(R.id.tv_weight_dif_unit_only)
    TextView tvWeightDifUnitOnly;

    /**
     * The current user, set in initData. It is passed with each record into MetricalData and into
     * the range and display helpers of CountMetricalData.
     */
    private UserVo mUser;
    /**
     * The grouped records currently plotted. An entry's x value is its index in this list, so
     * onValueSelected depends on this list staying the one that setData plotted. setCharView
     * replaces it on every period change and on every resume.
     */
    private List<ScaleRecord> showRecords;
    private UserService strUserService;
    /**
     * The pending percentile request for the score on screen. It is replaced on each new selection
     * and unsubscribed in onDestroy, so a late answer cannot write into an older selection or a
     * destroyed screen.
     */
    private Subscription percentTopSubscription;


    /**
     * Inverts whatever the base activity reports, so swipe-back is on here exactly when the base
     * default has it off.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight3;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }


    private MideaRequestAPI mideaRequestAPI = new MideaRequestAPI();

    /**
     * Loads the target and unit settings once and creates the Retrofit service used for the
     * percentile lookup. Every display method reads these fields later, so they must be set before
     * any record is selected.
     */
    @Override
    protected void initView() {
        userTarget = UserTargetRepository.getUserTargetForUserId(this);
        userSet = UserSetRepository.getUserSetForUserId(this);
        strUserService = new RetrofitManager(true).create(UserService.class);
    }

    @Override
    protected void initData() {
        mUser = ApplicationEx.getmUser(this);
        // performClick goes through onViewClicked, so date_type is set to 0 and the day chart is
        // built, the same as a user tap.
        llDay.performClick();
        getHealthInfo();
    }

    /**
     * Looks up the user settings again instead of using the userSet field. Units 1 and 2 both
     * label pounds, 3 labels jin, and any other value, including 0, falls back to kilograms. Every
     * weight display below uses the same mapping.
     */
    private void getHealthInfo() {
        switch (UserSetRepository.getUserSetForUserId(this).getWeightUnit()) {
            case 1:
            case 2:
                tvBodyWeightStr.setText("体重(磅)");

                tvBodyMuscleStr.setText("肌肉(磅)");
                tvBodyBoneStr.setText("骨骼肌(磅)");

                break;
            case 3:
                tvBodyWeightStr.setText("体重(斤)");
                tvBodyMuscleStr.setText("肌肉(斤)");
                tvBodyBoneStr.setText("骨骼肌(斤)");

                break;
            default:
                tvBodyWeightStr.setText("体重(公斤)");

                tvBodyMuscleStr.setText("肌肉(公斤)");
                tvBodyBoneStr.setText("骨骼肌(公斤)");

                break;
        }
    }

    @OnClick({R.id.img_history, R.id.img_shot, R.id.ll_week, R.id.ll_month, R.id.ll_day})
    public void onViewClicked(View view) {
        // The three period tabs rebuild the chart and remember the period in date_type, which
        // onResume and the history event reuse: 0 is day, 1 is week, 2 is month.
        switch (view.getId()) {
            case R.id.ll_day:
                setCharView("day");
                date_type = 0;
                break;

            case R.id.ll_week:
                setCharView("week");
                date_type = 1;

                break;
            case R.id.ll_month:
                setCharView("month");
                date_type = 2;

                break;
            case R.id.img_history:
                // The event is posted sticky after startActivity, so the detail screen still gets
                // it when it registers with EventBus later. It carries the last displayed record,
                // which is null if none was shown yet, and the current period.
                startActivity(WeightDetailActivity.class);
                ScaleRecordEvent scaleRecordEvents = new ScaleRecordEvent();
                scaleRecordEvents.obj = ScaleRecord;
                scaleRecordEvents.which = date_type;
                EventBus.getDefault().postSticky(scaleRecordEvents);
                break;
            case R.id.img_shot:
                sharePic();
                break;

        }
    }

    /**
     * Rebuilds the chart for the given period. It resets the tab underlines, reapplies all chart
     * settings, reloads every record from the repository, groups them and plots them. Any string
     * other than week or month is treated as day. The setup runs on each call, including each
     * onResume, so the marker and the listener are attached again every time.
     */
    private void setCharView(String day) {
        // All three underlines are hidden first; the switch below makes only the one for the
        // chosen period visible again.
        viewDay.setVisibility(View.GONE);
        viewWeek.setVisibility(View.GONE);
        viewMonth.setVisibility(View.GONE);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        // Granularity 1 keeps axis steps on whole x values, which fits the integer list indexes
        // used as x.
        chart.getXAxis().setGranularity(1f);

        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setScaleXEnabled(true);

        // The x axis gets a formatter and a position here, but setEnabled(false) below keeps it
        // from being drawn.
        MyXTimeValueFormatter myXTimeValueFormatter = new MyXTimeValueFormatter(chart);
        chart.getXAxis().setValueFormatter(myXTimeValueFormatter);
        chart.getDescription().setEnabled(false);
        MyMarkerView mv = new MyMarkerView(mContext, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
        chart.setPinchZoom(true);
        chart.animateX(500);
        chart.getXAxis().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setTextColor(mContext.getResources().getColor(R.color.textColorGray));
        // Registering this activity as the listener is what links a tap on a point to
        // onValueSelected and so to every report view.
        chart.setOnChartValueSelectedListener(this);

        // Zoom is limited to the x direction. Dragging stays on, so a window narrower than the
        // data can be scrolled sideways.
        chart.setScaleYEnabled(false);
        chart.setDragXEnabled(true);


        // Each call reloads the full record list. Grouping then keeps, for each period, the last
        // matching record in this list's order.
        List<ScaleRecord> scaleRecords = ScaleRecordRepository.getScaleRecordForCloumnRecordType(mContext, "02", 1, true);

        showRecords = new ArrayList<>();

        switch (day) {
            case "week":
                showRecords = getWeekRecords(scaleRecords);
                LOG.d(TAG, "setCharView: " + showRecords.size());
                viewWeek.setVisibility(View.VISIBLE);
                break;
            case "month":
                showRecords = getMonthRecords(scaleRecords);
                viewMonth.setVisibility(View.VISIBLE);
                break;
            case "day":
            default:
                showRecords = getDayRecords(scaleRecords);
                viewDay.setVisibility(View.VISIBLE);
                break;
        }
        // On an empty list the chart is cleared, so no earlier point stays selectable.
        if (showRecords == null || showRecords.isEmpty()) {
            toast("数据为空");
            chart.clear();
            return;
        }
        setData(showRecords);
        if (showRecords.size() <= 0) {
            finish();
        }
        chart.highlightValue(showRecords.size(), 0);
    }

    /**
     * Converts a kilogram value to the unit held in ApplicationEx.sysUnit. The LB index or the
     * value 2 gives pounds through UnitUtils.kgToLb. The Jin index doubles the value, so 60 kg
     * becomes 120. Any other unit returns the value unchanged.
     */
    private float changeUnit(float weight) {
        if (ApplicationEx.sysUnit == UnitUtils.UnitType.LB.index || ApplicationEx.sysUnit == 2) {
            weight = UnitUtils.kgToLb(weight);
        }
        if (ApplicationEx.sysUnit == UnitUtils.UnitType.Jin.index) {
            return weight * 2;
        } else {
            return weight;
        }
    }

    /**
     * Builds one chart entry per grouped record, with x set to the record's index in the list. A
     * record whose converted weight is exactly 0 gets no entry, which leaves a gap in x, but every
     * remaining x still matches its position in showRecords. When the chart already has a data
     * set, its values are swapped in place and the styling below is skipped.
     */
    private void setData(List<ScaleRecord> metricaldatas) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < metricaldatas.size(); i++) {
            ScaleRecord data = metricaldatas.get(i);
            MetricalData metricalData = new MetricalData(mUser, data);
            LOG.d(TAG, "setData:ArrayListmetricalData: " + metricalData.getWeightKG());
            float val = DivisionUtil.valueOf(metricalData.getWeightKG(), metricalData.getWeightDivision());
            LOG.d(TAG, "setData:ArrayList " + val);
            val = changeUnit(val);
            if (val != 0)
                values.add(new Entry(i, val, getResources().getDrawable(R.drawable.star)));
        }
        LineDataSet set1;
        // Reusing the first data set keeps the styling it was built with. Notifying the set, then
        // the data, then the chart makes the chart recompute its ranges for the new values.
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
            // Fills the area under the curve down to the left axis minimum rather than to zero.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
                // Alpha 50 out of 255 keeps the fill faint behind the line.
                drawable.setAlpha(50);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(mContext.getResources().getColor(R.color.skyblue));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);

        }
        // With more than eight entries, the window shows at most seven x units and is moved to the
        // right end, so the newest grouped records are visible first. Shorter lists fit without
        // scrolling.
        if (chart.getLineData().getEntryCount() > 8) {
            chart.setVisibleXRange(0, 7);
            chart.moveViewToX(chart.getLineData().getEntryCount());
        }
    }

    /**
     * Keeps one record per date string made with ApplicationEx.default1DF. A later record with the
     * same key replaces the earlier one but keeps the key's first position, because
     * LinkedHashMap.put on an existing key does not reorder. Unlike the week and month helpers,
     * the result is not sorted, so it follows the input order.
     */
    private List<ScaleRecord> getDayRecords(List<ScaleRecord> scaleRecords) {
        Map<String, ScaleRecord> mapRecords = new LinkedHashMap<>();
        for (ScaleRecord s : scaleRecords) {
            // The key is the whole formatted timestamp, so how coarse the grouping is depends
            // entirely on that pattern.
            String month = new SimpleDateFormat(ApplicationEx.default1DF).format(new Date(s.getTimestamp()));
            mapRecords.put(month, s);
        }

        List<ScaleRecord> scaleRecordList = new ArrayList<>();
        for (Object key : mapRecords.keySet()) {
            scaleRecordList.add(mapRecords.get(key));
        }
        return scaleRecordList;
    }

    /**
     * Keeps one record per week-based year and WEEK_OF_YEAR pair, with the last record in input order
     * winning. Week numbers follow the default Calendar's locale rules for where a week starts.
     */
    private List<ScaleRecord> getWeekRecords(List<ScaleRecord> scaleRecords) {
        Map<String, ScaleRecord> mapRecords = new LinkedHashMap<>();
        Calendar cMin = null;
        Calendar cMax = null;
        for (ScaleRecord s : scaleRecords) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(s.getTimestamp());
            if (cMax == null || cMax.getTimeInMillis() < c.getTimeInMillis()) {
                cMax = c;
            }
            if (cMin == null || cMin.getTimeInMillis() > c.getTimeInMillis()) {
                cMin = c;
            }
            int year = c.get(Calendar.YEAR);
            int week = c.get(Calendar.WEEK_OF_YEAR);
            // WEEK_OF_YEAR can belong to the neighbouring year at the year's edges. A
            // late-December day in week 1 is keyed to the next year, and an early-January day in
            // week 51 or later is keyed to the previous year. Days on both sides of the boundary
            // then share the key of their week.
            if (c.get(Calendar.MONTH) == Calendar.DECEMBER && week == 1) {
                year++;
            } else if (c.get(Calendar.MONTH) == Calendar.JANUARY && week > 50) {
                year--;
            }
            // Keys are plain year-week strings, and the last record put for a key wins.
            mapRecords.put(year + "-" + week, s);
        }
        LOG.d(TAG, "getWeekRecords: " + new Gson().toJson(mapRecords));


        List<ScaleRecord> scaleRecordList = new ArrayList<>();
        for (Object key : mapRecords.keySet()) {
            scaleRecordList.add(mapRecords.get(key));
        }
        // Sorting is needed because LinkedHashMap order reflects when each key first appeared, not
        // the time of the record that finally won.
        Collections.sort(scaleRecordList, EntityComparator.ScaleRecordOldestFirst);
        return scaleRecordList;
    }

    /**
     * Groups records by calendar month, keeping the last record in input order for each month. It
     * then adds placeholder records for every month between the earliest and latest reading that
     * has none, so the chart gets one point per month. Calendar.MONTH is zero-based, so January
     * keys end in -0.
     */
    private List<ScaleRecord> getMonthRecords(List<ScaleRecord> scaleRecords) {
        Map<String, ScaleRecord> mapRecords = new LinkedHashMap<>();
        Calendar cMin = null;
        Calendar cMax = null;
        for (ScaleRecord s : scaleRecords) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(s.getTimestamp());
            // cMin and cMax hold the earliest and latest per-record Calendar objects. Each record
            // gets its own instance, so stepping cMin forward later changes no record.
            if (cMax == null || cMax.getTimeInMillis() < c.getTimeInMillis()) {
                cMax = c;
            }
            if (cMin == null || cMin.getTimeInMillis() > c.getTimeInMillis()) {
                cMin = c;
            }
            int year = c.get(Calendar.YEAR);
            int week = c.get(Calendar.MONTH);
            mapRecords.put(year + "-" + week, s);
        }
        // Walks month by month from the earliest month and stops on cMax's month, which always has
        // a real record. For example, readings only in March and June add placeholders for April
        // and May, each with only a timestamp set. Calendar.add clamps the day, so a walk that
        // starts on the 31st lands on shorter month ends without skipping a month.
        if (cMin != null && cMax != null) {
            while (!(cMin.get(Calendar.MONTH) == cMax.get(Calendar.MONTH) && cMin.get(Calendar.YEAR) == cMax.get(Calendar.YEAR))) {
                if (mapRecords.get(cMin.get(Calendar.YEAR) + "-" + cMin.get(Calendar.MONTH)) == null) {
                    ScaleRecord s = new ScaleRecord();
                    s.setTimestamp(cMin.getTimeInMillis());
                    mapRecords.put(cMin.get(Calendar.YEAR) + "-" + cMin.get(Calendar.MONTH), s);
                }
                cMin.add(Calendar.MONTH, 1);
            }
        }

        List<ScaleRecord> scaleRecordList = new ArrayList<>();
        for (Object key : mapRecords.keySet()) {
            scaleRecordList.add(mapRecords.get(key));
        }
        // Placeholders were added after the real months, so this sort puts everything back in time
        // order.
        Collections.sort(scaleRecordList, EntityComparator.ScaleRecordOldestFirst);
        return scaleRecordList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after the base onCreate returns; every @BindView field is null
        // before this line.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops the percentile callback from setting text on an activity that is
        // being destroyed.
        if (percentTopSubscription != null) {
            percentTopSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onValueSelected(Entry e, Highlight h) {
        ScaleRecord scaleRecord = showRecords.get((int) e.getX());
        float bmi = CountMetricalData.CountBmi("" + e.getY(), mUser);
        bmiView.setBMI(bmi);
        if (scaleRecord != null) {
            setCurWeightData(scaleRecord);
            setCurOlnyWeightData(scaleRecord);
        }
        ScaleRecordView(scaleRecord);
    }

    @Override
    public void onNothingSelected() {

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setCurWeightData(ScaleRecord scaleRecord) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(scaleRecord.getTimestamp());
        tvDateLong.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(c.getTime()));

        MetricalData metricalData = new MetricalData(mUser, scaleRecord);
        // The heart-rate row shows only when the record holds a value under key 171. A missing
        // value hides the whole row instead of showing it empty.
        String heartRate = RecordControl.getValue(scaleRecord, "171");
        if (heartRate == null) {
            llHeartRate.setVisibility(View.GONE);

        } else {
            llHeartRate.setVisibility(View.VISIBLE);
            tvHeartRate.setText(heartRate);
        }

        // Any earlier percentile request is cancelled before a new one can start, so tapping
        // several points quickly cannot leave an older answer in beatUsers.
        if (percentTopSubscription != null) {
            percentTopSubscription.unsubscribe();
        }
        // A score shows only when it parses to more than 0. Otherwise both score views become
        // INVISIBLE, which keeps their space in the layout.
        if (metricalData.getBodyScore() != null && Float.valueOf(metricalData.getBodyScore()) > 0) {
            List<TextObject> textObjects = new ArrayList<>();
            textObjects.add(new TextObject(getString(R.string.bodyScore), ApplicationEx.TextFontTypeFace, Color.WHITE, -1));
            textObjects.add(new TextObject(String.valueOf(metricalData.getBodyScore()), ApplicationEx.NumFontTypeFace, ContextCompat.getColor(mContext, R.color.skyblue), 30));
            textObjects.add(new TextObject(getString(R.string.mark_score), ApplicationEx.TextFontTypeFace, Color.WHITE, -1));
            tvViewScore.setText(this, textObjects);
            tvViewScore.setVisibility(View.VISIBLE);
            beatUsers.setVisibility(View.VISIBLE);
            beatUsers.setText("");
            // The request sends the score and the record date formatted with default1DF. The
            // answer's percent signs are stripped before formatting, so 85% is inserted into the
            // beatUsers text as 85. A formatting error is only printed, which leaves beatUsers
            // empty.
            percentTopSubscription = strUserService.percentTop("39", metricalData.getBodyScore(), new SimpleDateFormat(ApplicationEx.default1DF).format(c.getTime())).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new CustomSubscriber<String>(mContext) {
                        @Override
                        public void onNext(String content) {
                            try {
                                content = content.replace("%", "");
                                beatUsers.setText(MessageFormat.format(getString(R.string.beatUsers), content));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            tvViewScore.setVisibility(View.INVISIBLE);
            beatUsers.setVisibility(View.INVISIBLE);
        }
        // If there is no target, or the target is 0 or less, weightTarget1 is shown instead of a
        // difference.
        if (userTarget == null || Float.valueOf(userTarget.getTargetWeight()) <= 0) {
            tvWeightDif.setText(R.string.weightTarget1);
        } else {
            if (metricalData.getWeightKG() != null) {
                // The difference is taken in kilograms; its sign picks the message below, and the
                // unit switch only formats its size. For pounds, both weights are first turned
                // into one-decimal pound strings and subtracted as BigDecimal, so the gap equals
                // the difference of the two shown values. For jin, the kilogram gap is doubled, so
                // -1.5 kg shows as 3.0 with unit_g.
                float difWeight = Float.valueOf(metricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight());
                CountWeightV2 countWeight = new CountWeightV2(difWeight + "", "KG", metricalData.getWeightDivision());
                String weightDiff;
                switch (userSet.getWeightUnit()) {
                    default:
                        weightDiff = Math.abs(Float.valueOf(countWeight.getKgWeight())) + getString(R.string.unit_kg);
                        break;
                    case 1:
                        String weightText1 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                        String weightTextTAg1 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                        BigDecimal v1 = new BigDecimal(weightText1);
                        BigDecimal v2 = new BigDecimal(weightTextTAg1);
                        weightDiff = v1.subtract(v2).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_lb);
                        break;
                    case 2:
                        String weightT = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                        String Tag = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));

                        BigDecimal v12 = new BigDecimal(weightT);
                        BigDecimal v22 = new BigDecimal(Tag);
                        weightDiff = v12.subtract(v22).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_lb);
                        break;
                    case 3:
                        weightDiff = Math.abs(Float.valueOf(countWeight.getKgWeight()) * 2) + getString(R.string.unit_g);
                        break;
                }

                // A gap within 0.2 kg either way counts as on target and shows weightTarget4.
                // Beyond that, a positive gap uses weightTarget3 and a negative gap uses
                // weightTarget2. Example: 70.3 kg against a 70.0 kg target gives 0.3, so
                // weightTarget3 is shown with the formatted gap.
                if (Math.abs(difWeight) <= 0.2f) {
                    tvWeightDif.setText(R.string.weightTarget4);
                } else {
                    if (difWeight > 0) {
                        tvWeightDif.setText(MessageFormat.format(getString(R.string.weightTarget3), weightDiff));
                    } else {
                        tvWeightDif.setText(MessageFormat.format(getString(R.string.weightTarget2), weightDiff));
                    }

                }
            } else {
                tvWeightDif.setText("");
            }
        }

        // The displayed weight uses the same unit mapping: units 1 and 2 show one-decimal pounds,
        // 3 doubles the kilogram value for jin, and any other value shows kilograms formatted by
        // CountWeightV2 with the record's division.
        if (metricalData.getWeightKG() != null) {
            CountWeightV2 countWeight = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
            switch (userSet.getWeightUnit()) {
                default:
                    tvWeight.setText(String.valueOf(countWeight.getKgWeight()));
                    tvWeightUnit.setText(getString(R.string.unit_kg));
                    break;
                case 1:
                    tvWeight.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                    tvWeightUnit.setText(getString(R.string.unit_lb));
                    break;
                case 2:
                    tvWeight.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                    tvWeightUnit.setText(getString(R.string.unit_lb));
                    break;
                case 3:
                    tvWeight.setText(String.valueOf(Float.valueOf(countWeight.getKgWeight()) * 2));
                    tvWeightUnit.setText(getString(R.string.unit_g));
                    break;
            }

            CountMetricalData.ResultStatus wstatusResult = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
            switch (wstatusResult) {
                case FLAT:
                    String sduggestbmi1 = MessageFormat.format(getString(R.string.bmi1), metricalData.getBmi());
                    break;
                case NORMAL:
                    String sduggestbmi2 = MessageFormat.format(getString(R.string.bmi2), metricalData.getBmi());
                    break;
                case UPTILTED:
                    String sduggestbmi3 = MessageFormat.format(getString(R.string.bmi3), metricalData.getBmi());
                    break;
                case OVERTOP:
                    String sduggestbmi4 = MessageFormat.format(getString(R.string.bmi4), metricalData.getBmi());
                    break;
            }
            // The record's stored BMI replaces the value that onValueSelected derived from the
            // chart point.
            bmiView.setBMI(Float.valueOf(metricalData.getBmi()));
            bmiView.freshen();
        } else {
            tvWeight.setText("- -");
        }
    }

    /**
     * Mirrors setCurWeightData for the weight-only layout, writing the same date, target gap and
     * weight into the _only views and the second BMI view, but without heart rate or score. Both
     * layouts are filled on every selection, so whichever one the report code makes visible
     * already shows current values.
     */
    private void setCurOlnyWeightData(ScaleRecord scaleRecord) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(scaleRecord.getTimestamp());
        tvDateLongOnly.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(c.getTime()));

        MetricalData metricalData = new MetricalData(mUser, scaleRecord);

        if (userTarget == null || Float.valueOf(userTarget.getTargetWeight()) <= 0) {
            tvWeightDifOnly.setText(R.string.weightTarget1);
        } else {
            if (metricalData.getWeightKG() != null) {
                float difWeight = Float.valueOf(metricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight());
                CountWeightV2 countWeight = new CountWeightV2(difWeight + "", "KG", metricalData.getWeightDivision());
                String weightDiff;
                switch (userSet.getWeightUnit()) {
                    default:
                        weightDiff = Math.abs(Float.valueOf(countWeight.getKgWeight())) + getString(R.string.unit_kg);
                        break;
                    case 1:
                        String weightText1 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                        String weightTextTAg1 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                        BigDecimal v1 = new BigDecimal(weightText1);
                        BigDecimal v2 = new BigDecimal(weightTextTAg1);
                        weightDiff = v1.subtract(v2).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_lb);
                        break;
                    case 2:
                        String weightT = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                        String Tag = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));

                        BigDecimal v12 = new BigDecimal(weightT);
                        BigDecimal v22 = new BigDecimal(Tag);
                        weightDiff = v12.subtract(v22).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_lb);
                        break;
                    case 3:
                        weightDiff = Math.abs(Float.valueOf(countWeight.getKgWeight()) * 2) + getString(R.string.unit_g);
                        break;
                }

                if (Math.abs(difWeight) <= 0.2f) {
                    tvWeightDifOnly.setText(R.string.weightTarget4);
                } else {
                    if (difWeight > 0) {
                        tvWeightDifOnly.setText(MessageFormat.format(getString(R.string.weightTarget3), weightDiff));
                    } else {
                        tvWeightDifOnly.setText(MessageFormat.format(getString(R.string.weightTarget2), weightDiff));
                    }

                }
            } else {
                tvWeightDifOnly.setText("");
            }
        }

        if (metricalData.getWeightKG() != null) {
            CountWeightV2 countWeight = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
            switch (userSet.getWeightUnit()) {
                default:
                    tvWeightOnly.setText(String.valueOf(countWeight.getKgWeight()));
                    tvWeightUnitOnly.setText(getString(R.string.unit_kg));
                    break;
                case 1:
                    tvWeightOnly.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                    tvWeightUnitOnly.setText(getString(R.string.unit_lb));
                    break;
                case 2:
                    tvWeightOnly.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                    tvWeightUnitOnly.setText(getString(R.string.unit_lb));
                    break;
                case 3:
                    tvWeightOnly.setText(String.valueOf(Float.valueOf(countWeight.getKgWeight()) * 2));
                    tvWeightUnitOnly.setText(getString(R.string.unit_g));
                    break;
            }

            CountMetricalData.ResultStatus wstatusResult = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
            switch (wstatusResult) {
                case FLAT:
                    String sduggestbmi1 = MessageFormat.format(getString(R.string.bmi1), metricalData.getBmi());
                    break;
                case NORMAL:
                    String sduggestbmi2 = MessageFormat.format(getString(R.string.bmi2), metricalData.getBmi());
                    break;
                case UPTILTED:
                    String sduggestbmi3 = MessageFormat.format(getString(R.string.bmi3), metricalData.getBmi());
                    break;
                case OVERTOP:
                    String sduggestbmi4 = MessageFormat.format(getString(R.string.bmi4), metricalData.getBmi());
                    break;
            }
            bmiViewOnly.setBMI(Float.valueOf(metricalData.getBmi()));
            bmiViewOnly.freshen();
        } else {
            tvWeightOnly.setText("- -");
        }
    }

    /**
     * Loaded once in initView. userTarget may be null, which every target check handles, while
     * userSet is read directly for its weight unit.
     */
    UserSet userSet;
    UserTarget userTarget;

    /**
     * Builds the report for every device except the CSBias scale. A record with no fat reading
     * switches to the weight-only layout and stops there. Otherwise one ExpandableData is
     * collected for each reading that is present and above zero. The body-age and body-type views
     * are filled, and the entries are sorted into three status groups that ReportStatusInfo draws.
     */
    private void Scale_layout_view_normal(ScaleRecord scaleRecord, MetricalData metricalData) {


        if (scaleRecord != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(scaleRecord.getTimestamp());
            // A fat value that is null or parses to 0 chooses the weight-only layout. The record
            // is stored here as well because this branch returns early.
            if (metricalData.getFat() == null || Float.valueOf(metricalData.getFat()) == 0) {
                findViewById(R.id.reportLayout).setVisibility(View.GONE);
                findViewById(R.id.only_weight_reportLayout).setVisibility(View.VISIBLE);
                ScaleRecord = scaleRecord;
                return;
            } else {
                findViewById(R.id.reportLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.only_weight_reportLayout).setVisibility(View.GONE);

            }

            List<ExpandableAdapter.GroupItem> specialFocusData = new ArrayList<>();
            List<ExpandableAdapter.GroupItem> needAttentionData = new ArrayList<>();
            List<ExpandableAdapter.GroupItem> standardData = new ArrayList<>();

            List<ExpandableAdapter.ExpandableData> datas2 = new ArrayList<>();
            List<ExpandableAdapter.ExpandableData> datas = new ArrayList<>();
            // The weight row is classified by BMI status and carries the BMI as its marker point
            // and the BMI ranges, while its number shows the weight in the user's unit.
            if (metricalData.getWeightKG() != null) {
                ExpandableAdapter.ExpandableData data = new ExpandableAdapter.ExpandableData();
                data.setMode(CountMetricalData.Mode.WEIGHT);
                CountMetricalData.ResultStatus wstatusResult = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
                CountWeightV2 countWeight = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());

                switch (userSet.getWeightUnit()) {
                    case 1:
                        data.setNum(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + getString(R.string.unit_lb));
                        break;
                    case 2:
                        data.setNum(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + getString(R.string.unit_lb));
                        break;
                    case 3:
                        data.setNum(Float.valueOf(countWeight.getKgWeight()) * 2 + getString(R.string.unit_g));
                        break;
                    default:
                        data.setNum(countWeight.getKgWeight() + getString(R.string.unit_kg));
                        break;
                }


                // With a target set, the status text gains a WeightDiff sentence built with the
                // same unit rules as the header. Only the size of the gap is used here, not its
                // sign.
                if (userTarget == null || Float.valueOf(userTarget.getTargetWeight()) <= 0) {
                    data.setStatusInfo(getString(CountMetricalData.Mode.WEIGHT.RangeInfoResIndexOf(wstatusResult)));
                } else {
                    float difWeight = Float.valueOf(metricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight());
                    CountWeightV2 countWeightDiff = new CountWeightV2(difWeight + "", "KG", metricalData.getWeightDivision());
                    String weightDiff;
                    switch (userSet.getWeightUnit()) {
                        default:
                            weightDiff = Math.abs(Float.valueOf(countWeightDiff.getKgWeight())) + getString(R.string.unit_kg);
                            break;
                        case 1:
                            String weightText1 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                            String weightTextTAg1 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                            BigDecimal v1 = new BigDecimal(weightText1);
                            BigDecimal v2 = new BigDecimal(weightTextTAg1);
                            weightDiff = v1.subtract(v2).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_lb);
                            break;
                        case 2:
                            String weightT = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                            String Tag = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));

                            BigDecimal v12 = new BigDecimal(weightT);
                            BigDecimal v22 = new BigDecimal(Tag);
                            weightDiff = v12.subtract(v22).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_lb);
                            break;
                        case 3:
                            weightDiff = Math.abs(Float.valueOf(countWeightDiff.getKgWeight()) * 2) + getString(R.string.unit_g);
                            break;
                    }
                    data.setStatusInfo(getString(CountMetricalData.Mode.WEIGHT.RangeInfoResIndexOf(wstatusResult)) +
                            MessageFormat.format(getString(R.string.WeightDiff), weightDiff));

                }
                data.setResultStatus(wstatusResult);
                data.setPointNum(metricalData.getBmi());
                data.setRanges(CountMetricalData.GetRange(this, CountMetricalData.Mode.BMI));
                datas.add(data);

            }


            // The BMI row uses the same BMI classification as the weight row, with the BMI itself
            // as its number.
            if (metricalData.getBmi() != null) {
                ExpandableAdapter.ExpandableData data = new ExpandableAdapter.ExpandableData();
                data.setMode(CountMetricalData.Mode.BMI);
                CountMetricalData.ResultStatus bmistatusResult = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
                data.setNum(metricalData.getBmi());
                data.setStatusInfo(getString(CountMetricalData.Mode.BMI.RangeInfoResIndexOf(bmistatusResult)));
                data.setResultStatus(bmistatusResult);
                data.setPointNum(metricalData.getBmi());
                data.setRanges(CountMetricalData.GetRange(this, CountMetricalData.Mode.BMI));
                datas.add(data);
            }

            // Each metric below follows one pattern: skip it when null or not above 0, classify it
            // with CountMetricalData.StateIndexResult, then store the number, text, status, marker
            // point and ranges. The fat, muscle and bone-muscle lookups take the device id as well
            // as the user.
            if (metricalData.getFat() != null && Float.valueOf(metricalData.getFat()) > 0) {
                ExpandableAdapter.ExpandableData data = new ExpandableAdapter.ExpandableData();
                data.setMode(CountMetricalData.Mode.FAT);
                CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(
                        CountMetricalData.Mode.FAT, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getFat()));
                data.setNum(metricalData.getFat() + "%");
                data.setStatusInfo(MessageFormat.format(getString(CountMetricalData.Mode.FAT.RangeInfoResIndexOf(statusResult)), metricalData.getFat() + "%"));

                data.setResultStatus(statusResult);
                data.setPointNum(metricalData.getFat());
                data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.FAT, mUser, metricalData.getDeviceId()));
                datas.add(data);
            }
            if (metricalData.getMuscles() != null && Float.valueOf(metricalData.getMuscles()) > 0) {
                ExpandableAdapter.ExpandableData data = new ExpandableAdapter.ExpandableData();
                data.setMode(CountMetricalData.Mode.MUSCLE);
                CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(
                        CountMetricalData.Mode.MUSCLE, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getMuscles()));
                data.setNum(metricalData.getMuscles() + "%");
                data.setStatusInfo(getString(CountMetricalData.Mode.MUSCLE.RangeInfoResIndexOf(statusResult)));
                data.setResultStatus(statusResult);
                data.setPointNum(metricalData.getMuscles());
                data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MUSCLE, mUser, metricalData.getDeviceId()));
                datas.add(data);
            }

            // This row shows the muscle weight in the user's unit, but its status and marker use
            // the muscle percentage, and its ranges are the MUSCLE ranges.
            if (metricalData.getMuscleWeight() != null && Float.valueOf(metricalData.getMuscleWeight()) > 0) {
                ExpandableAdapter.ExpandableData data = new ExpandableAdapter.ExpandableData();
                data.setMode(CountMetricalData.Mode.MUSCLEWEIGHT);
                String weight = "";
                CountWeightV2 countWeight = new CountWeightV2(metricalData.getMuscleWeight(), "KG", metricalData.getWeightDivision());

                switch (userSet.getWeightUnit()) {
                    case 1:
                        weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getMuscleWeight())) + getString(R.string.unit_lb);
                        break;
                    case 2:
                        weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getMuscleWeight())) + getString(R.string.unit_lb);
                        break;
                    case 3:
                        weight = Float.valueOf(countWeight.getKgWeight()) * 2 + getString(R.string.unit_g);
                        break;
                    default:
                        weight = countWeight.getKgWeight() + getString(R.string.unit_kg);
                        break;
                }
                CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(
                        CountMetricalData.Mode.MUSCLEWEIGHT, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getMuscles()));
                data.setNum(weight);
                data.setStatusInfo(getString(CountMetricalData.Mode.MUSCLEWEIGHT.RangeInfoResIndexOf(statusResult)));
                data.setResultStatus(statusResult);
                data.setPointNum(metricalData.getMuscles());
                data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MUSCLE, mUser, metricalData.getDeviceId()));
                datas.add(data);
            }

            // The number is the bone-muscle weight, while the status and marker point use
            // getBoneMuscle.
            if (metricalData.getBoneMuscleWeight() != null && Float.valueOf(metricalData.getBoneMuscleWeight()) > 0) {
                ExpandableAdapter.ExpandableData data = new ExpandableAdapter.ExpandableData();
                data.setMode(CountMetricalData.Mode.BONEMUSCLE);
                String weight = "";
                CountWeightV2 countWeight = new CountWeightV2(metricalData.getBoneMuscleWeight(), "KG", metricalData.getWeightDivision());

                switch (userSet.getWeightUnit()) {
                    case 1:
                        weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getBoneMuscleWeight())) + getString(R.string.unit_lb);
                        break;
                    case 2:
                        weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getBoneMuscleWeight())) + getString(R.string.unit_lb);
                        break;
                    case 3:
                        weight = Float.valueOf(countWeight.getKgWeight()) * 2 + getString(R.string.unit_g);
                        break;
                    default:
                        weight = countWeight.getKgWeight() + getString(R.string.unit_kg);
                        break;
                }
                CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(
                        CountMetricalData.Mode.BONEMUSCLE, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getBoneMuscle()));
                data.setNum(weight);
                data.setStatusInfo(getString(CountMetricalData.Mode.BONEMUSCLE.RangeInfoResIndexOf(statusResult)));
                data.setResultStatus(statusResult);
                data.setPointNum(metricalData.getBoneMuscle());
                data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BONEMUSCLE, mUser, metricalData.getDeviceId()));
                datas.add(data);
            }

            if (metricalData.getMoisture() != null && Float.valueOf(metricalData.getMoisture()) > 0) {
                ExpandableAdapter.ExpandableData data = new ExpandableAdapter.ExpandableData();
                data.setMode(CountMetricalData.Mode.MOISTURE);
                CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(
                        CountMetricalData.Mode.MOISTURE, mUser, Float.valueOf(metricalData.getMoisture()));
                data.setNum(metricalData.getMoisture() + "%");
                data.setStatusInfo(getString(CountMetricalData.Mode.MOISTURE.RangeInfoResIndexOf(statusResult)));
                data.setResultStatus(statusResult);
                data.setPointNum(metricalData.getMoisture());
                data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MOISTURE, mUser));
                datas.add(data);
            }

            if (metricalData.getProtein() != null && Float.valueOf(metricalData.getProtein()) > 0) {
                ExpandableAdapter.ExpandableData data = new ExpandableAdapter.ExpandableData();
                data.setMode(CountMetricalData.Mode.PROTEIN);
                CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(
                        CountMetricalData.Mode.PROTEIN, mUser, Float.valueOf(metricalData.getProtein()));
                data.setNum(metricalData.getProtein() + "%");
                data.setStatusInfo(getString(CountMetricalData.Mode.PROTEIN.RangeInfoResIndexOf(statusResult)));
                data.setResultStatus(statusResult);
                data.setPointNum(metricalData.getProtein());
                data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.PROTEIN));
                datas.add(data);
            }

            if (metricalData.getBMR() != null && Float.valueOf(metricalData.getBMR()) > 0) {
                ExpandableAdapter.ExpandableData data = new ExpandableAdapter.ExpandableData();
                data.setMode(CountMetricalData.Mode.BMR);
                CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(
                        CountMetricalData.Mode.BMR, mUser, Float.valueOf(metricalData.getBMR()));
                data.setNum(metricalData.getBMR() + getString(R.string.kcal));
                data.setStatusInfo(MessageFormat.format(getString(CountMetricalData.Mode.BMR.RangeInfoResIndexOf(statusResult)), metricalData.getBMR() + getString(R.string.kcal)));
                data.setResultStatus(statusResult);
                data.setPointNum(metricalData.getBMR());
                data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BMR, mUser));
                datas.add(data);
            }

            // AMR is parsed with Integer.valueOf. Its status, marker point and ranges come from
            // the BMR mode and value; only its number and its text lookup use AMR.
            if (metricalData.getAMR() != null && Integer.valueOf(metricalData.getAMR()) > 0) {
                ExpandableAdapter.ExpandableData data = new ExpandableAdapter.ExpandableData();
                data.setMode(CountMetricalData.Mode.AMR);
                CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(
                        CountMetricalData.Mode.BMR, mUser, Float.valueOf(metricalData.getBMR()));
                data.setNum(metricalData.getAMR() + getString(R.string.kcal));
                data.setStatusInfo(getString(CountMetricalData.Mode.AMR.RangeInfoResIndexOf(statusResult)));
                data.setResultStatus(statusResult);
                data.setPointNum(metricalData.getBMR());
                data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BMR, mUser));
                datas.add(data);
            }

            // Body age is shown only when above 0; otherwise only the number changes to - -.
            if (metricalData.getBodyAge() != null && Float.valueOf(metricalData.getBodyAge()) > 0) {
                bodyageNum.setText(metricalData.getBodyAge() + " 岁");
                CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(
                        CountMetricalData.Mode.BODYSAGE, mUser, Float.valueOf(metricalData.getBodyAge()));
                // RangeInfoResIndexOf gives a string resource id, which is passed straight to
                // setText.
                bodyAgeStatusInfo.setText(CountMetricalData.Mode.BODYSAGE.RangeInfoResIndexOf(statusResult));
            } else {
                bodyageNum.setText("- -");
            }

            // bodytype is 0 when missing, which selects no name, no status text and no highlighted
            // figure below. Values 1 to 9 pick the matching string, and bodytype minus 1 indexes
            // the info list, so 3 reads entry 2.
            int bodytype = metricalData.getBodyType() == null ? 0 : Integer.valueOf(metricalData.getBodyType());
            if (metricalData.getBodyType() != null && Float.valueOf(metricalData.getBodyType()) > 0) {
                switch (bodytype) {
                    case 1:
                        bodytypeStatus.setText(R.string.bodyType1);
                        break;
                    case 2:
                        bodytypeStatus.setText(R.string.bodyType2);
                        break;
                    case 3:
                        bodytypeStatus.setText(R.string.bodyType3);
                        break;
                    case 4:
                        bodytypeStatus.setText(R.string.bodyType4);
                        break;
                    case 5:
                        bodytypeStatus.setText(R.string.bodyType5);
                        break;
                    case 6:
                        bodytypeStatus.setText(R.string.bodyType6);
                        break;
                    case 7:
                        bodytypeStatus.setText(R.string.bodyType7);
                        break;
                    case 8:
                        bodytypeStatus.setText(R.string.bodyType8);
                        break;
                    case 9:
                        bodytypeStatus.setText(R.string.bodyType9);
                        break;
                }
                bodytypeStatusInfo.setText(CountMetricalData.Mode.BODYSTYPE.RangeInfoRes().get(bodytype - 1));
            } else {
                bodytypeStatus.setText("- -");
                bodytypeStatusInfo.setText("");
            }
            // Both arrays hold nine figures in the same order. The selected type uses its _tr
            // image and the rest use their _fa image. Example: bodytype 3 gives index 2 the
            // bodyfigure_3_tr drawable with isCheck true.
            int[] icons = new int[]{R.drawable.bodyfigure_1_fa, R.drawable.bodyfigure_2_fa, R.drawable.bodyfigure_3_fa,
                    R.drawable.bodyfigure_4_fa, R.drawable.bodyfigure_5_fa, R.drawable.bodyfigure_6_fa,
                    R.drawable.bodyfigure_7_fa, R.drawable.bodyfigure_8_fa, R.drawable.bodyfigure_9_fa};
            int[] trs = new int[]{R.drawable.bodyfigure_1_tr, R.drawable.bodyfigure_2_tr, R.drawable.bodyfigure_3_tr,
                    R.drawable.bodyfigure_4_tr, R.drawable.bodyfigure_5_tr, R.drawable.bodyfigure_6_tr,
                    R.drawable.bodyfigure_7_tr, R.drawable.bodyfigure_8_tr, R.drawable.bodyfigure_9_tr};
            List<Map<String, Object>> images = new ArrayList<>();
            for (int i = 0; i < icons.length; i++) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("icon", (bodytype - 1) == i ? trs[i] : icons[i]);
                map.put("name", getString(CountMetricalData.Mode.BODYSTYPE.RangeStr().get(i).Value()));
                map.put("isCheck", (bodytype - 1) == i);
                images.add(map);
            }
            // getView reads the isCheck flag back to set the checked state, because the adapter
            // maps only icon and name. The cast to HashMap works because each item is a
            // LinkedHashMap, which is a HashMap subclass.
            SimpleAdapter imageAdapter = new SimpleAdapter(this, images, R.layout.item_bodytype, new String[]{"icon", "name"}, new int[]{R.id.img, R.id.text}) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    HashMap map = (HashMap) getItem(position);
                    CheckedTextView text = view.findViewById(R.id.text);
                    text.setChecked((boolean) map.get("isCheck"));
                    return view;
                }
            };
            GridView gridView = findViewById(R.id.bodytypeRange);
            gridView.setAdapter(imageAdapter);


            // Each metric becomes a group with one child that holds its ranges and text. OVERTOP
            // goes to the special-focus group; the low, high and missing statuses listed go to
            // need-attention; normal through excellent go to standard. Any status not listed is
            // left out of all three.
            for (ExpandableAdapter.ExpandableData data : datas) {
                ExpandableAdapter.GroupItem groupItem = new ExpandableAdapter.GroupItem();
                groupItem.mode = data.getMode();
                groupItem.num = data.getNum();
                groupItem.resultStatus = data.getResultStatus();
                ExpandableAdapter.ChildItem t = new ExpandableAdapter.ChildItem();
                t.pointNum = data.getPointNum();
                t.ranges = data.getRanges();
                t.statusInfo = data.getStatusInfo();
                t.title = data.getTitle();
                groupItem.items.add(t);
                switch (data.getResultStatus()) {
                    case FLAT:
                    case UPTILTED:
                    case STATUSNULL:
                    case TOOLOW:
                    case LOW:
                    case HIGH:
                    case LACK://偏低
                        needAttentionData.add(groupItem);
                        break;
                    case NORMAL:
                    case PASS:
                    case WELL://良好
                    case EXCELLENT:
                    case EXCELLENT2:
                        standardData.add(groupItem);
                        break;
                    case OVERTOP:
                        specialFocusData.add(groupItem);
                        break;
                    default:
                        break;
                }
            }
            // Each ReportStatusInfo gets its own list, and all three are rebuilt from scratch on
            // every selection.
            new ReportStatusInfo(this, specialFocusLayout, specialFocusLinearLayout, specialFocusData).setData();
            new ReportStatusInfo(this, needAttentionLayout, needAttentionLinearLayout, needAttentionData).setData();
            new ReportStatusInfo(this, standardLayout, standardLinearLayout, standardData).setData();
        }
    }


    /**
     * Builds the report for the SS_BLE_Super_fat_Scale2 device from raw impedance values.
     * MetricalData.setUserInfo runs the CSBiasAPI calculation. On a zero result code, its data
     * fills the score, bars, segment view and weight-management texts. In every other case
     * OlnyWeight_Display resets those views while this layout stays visible.
     */
    private void Scale_layout_view_fat_csbias(ScaleRecord scaleRecord, MetricalData metricalData) {
        if (scaleRecord != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(scaleRecord.getTimestamp());
            // The CSBias layout is made visible before the impedance checks, so the fallback below
            // also shows inside it.
            tvDateLongcsbias.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(c.getTime()));
            findViewById(R.id.reportCsbiasLayout).setVisibility(View.VISIBLE);
            String z12 = metricalData.getZ12();
            String z13 = metricalData.getZ13();
            String z14 = metricalData.getZ14();
            String z23 = metricalData.getZ23();
            String z24 = metricalData.getZ24();
            String zuKang = metricalData.getZuKang();
            // The value stored under key 02 is read as the height for the calculation.
            // Float.valueOf throws on a missing value, so the record must hold one.
            double height = Float.valueOf(RecordControl.getValue(scaleRecord, "02"));

            // all impedances zero or value too small: show the weight-only report
            if (z12.equals("0") && z13.equals("0") && z14.equals("0") && z23.equals("0") && z24.equals("0") && zuKang.equals("0")
                    || height < 20) {
                OlnyWeight_Display(scaleRecord);
                return;
            }

            float z1 = Float.valueOf(metricalData.getZ12());
            float z2 = Float.valueOf(metricalData.getZ13());
            float z3 = Float.valueOf(metricalData.getZ14());
            float z4 = Float.valueOf(metricalData.getZ23());
            float z5 = Float.valueOf(metricalData.getZ24());
            float z6 = Float.valueOf(metricalData.getZuKang());
            // Mode 4 is chosen when the last impedance is non-zero and the first four truncate to
            // 0; z5 is not checked. Every other combination uses mode 8. Values are compared after
            // truncating to int, so 0.7 counts as 0.
            if ((int) z6 != 0 && (int) z1 == 0 && (int) z2 == 0 && (int) z3 == 0 && (int) z4 == 0) {
                cSBiasResp = MetricalData.setUserInfo(mUser, height, 4, z1, z2, z3, z4, z5, z6);
            } else {
                cSBiasResp = MetricalData.setUserInfo(mUser, height, 8, z1, z2, z3, z4, z5, z6);
            }

            // A non-zero result is logged and the report views are reset to their empty state.
            if (cSBiasResp.result != 0) {
                LOG.v("aaaaaaa", "HealthReportData错误码：" + cSBiasResp.result);
                OlnyWeight_Display(scaleRecord);
            } else {


                // sbc feeds the score view and the hint, while the BMI still comes from the
                // record's stored value under key 06 rather than from the calculation.
                int healthScore = cSBiasResp.data.sbc;
                healthScoreView.setProgress(healthScore);
                tvHealthHint.setVisibility(View.VISIBLE);
                tvHealthHint.setText(CountMetricalData.healthHint(healthScore, mContext));
                String bmi = CountMetricalData.stringFormat(Float.valueOf(RecordControl.getValue(scaleRecord, "06")));
                tvBMI.setText(bmi);

                // These helpers get true as their last argument here; OlnyWeight_Display calls the
                // same helpers with false and zero inputs.
                CountMetricalData.Fat_Display(mUser, scaleRecord, progressbarFat, pBodyFatRange, true);
                CountMetricalData.Hydration_Display(mUser, scaleRecord, progressbarHydration, pHydrationRange, true);
                CountMetricalData.Protein_Display((float) cSBiasResp.data.pp, progressbarProtein, pProteinRange, true);
                CountMetricalData.Bone_Display(mUser, scaleRecord, tvBonemass, btnBonemass, mContext, userSet);
                CountMetricalData.Weight_Display(mContext, mUser, scaleRecord, userSet, progressbarWeight, pWeightRange, true);
                CountMetricalData.Muscle_Display(mContext, mUser, scaleRecord, userSet, progressbarMuscle, pMuscleRange, true);
                CountMetricalData.FatFree_Display(mContext, mUser, scaleRecord, (float) cSBiasResp.data.bfp, userSet, progressbarLeanBodyWeight, tvLeanBodyWeight);
                CountMetricalData.SkeletalMuscle_Display(mContext, mUser, scaleRecord, (float) cSBiasResp.data.smm, userSet, progressbarSkeletalMuscle, pSkeletalRange, true);

                // Each segment gives a mass, converted to the user's unit by GetDisplayUnit, and a
                // percentage, formatted by stringFormat with a percent sign added. They are passed
                // to setBodyAnlysisData in the order LeftArm, RightArm, Torso, Leftleft,
                // RightRight.
                String LeftArmWeight = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.lamm), userSet, scaleRecord, mContext);
                String LeftArmMedianRate = CountMetricalData.stringFormat((float) cSBiasResp.data.lafp);
                String RightArmWeight = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.ramm), userSet, scaleRecord, mContext);
                String RightArmMedianRate = CountMetricalData.stringFormat((float) cSBiasResp.data.rafp);
                String TorsoWeight = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.tmm), userSet, scaleRecord, mContext);
                String TorsoMedianRate = CountMetricalData.stringFormat((float) cSBiasResp.data.tfp);
                String LeftleftWeight = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.llmm), userSet, scaleRecord, mContext);
                String LeftleftMedianRate = CountMetricalData.stringFormat((float) cSBiasResp.data.llfp);
                String RightRightWeight = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.rlmm), userSet, scaleRecord, mContext);
                String RightRightMedianRate = CountMetricalData.stringFormat((float) cSBiasResp.data.rlfp);

                bodyAnalysisView.setBodyAnlysisData(LeftArmWeight, LeftArmMedianRate + " %", RightArmWeight, RightArmMedianRate + " %"
                        , TorsoWeight, TorsoMedianRate + " %", LeftleftWeight, LeftleftMedianRate + " %"
                        , RightRightWeight, RightRightMedianRate + " %");


                CountMetricalData.SkeletalMuscleMass_Display((float) cSBiasResp.data.smm, mUser, userSet, scaleRecord, btnSkeletalMuscle, tvSkeletalMuscle, mContext);
                CountMetricalData.VisceralFat_Display((float) cSBiasResp.data.vfr, tvVisceralFat, btnVisceralFat, mContext, true);


                // The five weight-management numbers pass straight from the calculation to the
                // display helper.
                float sbw = (float) cSBiasResp.data.sbw;
                float wc = (float) cSBiasResp.data.wc;
                float fc = (float) cSBiasResp.data.fc;
                float mc = (float) cSBiasResp.data.mc;
                float bmr = (float) cSBiasResp.data.bmr;
                CountMetricalData.WeightManagement_Display(scaleRecord, mContext, tvStandardWeight, tvWeightControl, tvFatControl, tvMuscleControl, tvBasalMetabolism, sbw, wc, fc, mc, bmr, userSet, true);


            }
        }
    }

    /**
     * Puts the CSBias report into its no-analysis state. The score is set to -1 and the hint
     * hidden, the BMI still comes from the record, the helpers get zeros and false, and every
     * segment label is an empty string with no percent sign. Used when the impedances are missing,
     * the height is under 20, or the calculation returns an error code.
     */
    private void OlnyWeight_Display(ScaleRecord scaleRecord) {
        healthScoreView.setProgress(-1);
        tvHealthHint.setVisibility(View.GONE);
        String bmi = CountMetricalData.stringFormat(Float.valueOf(RecordControl.getValue(scaleRecord, "06")));
        tvBMI.setText(bmi);

        CountMetricalData.Fat_Display(mUser, scaleRecord, progressbarFat, pBodyFatRange, false);
        CountMetricalData.Hydration_Display(mUser, scaleRecord, progressbarHydration, pHydrationRange, false);
        CountMetricalData.Protein_Display(0, progressbarProtein, pProteinRange, false);
        CountMetricalData.Bone_noDisplay(tvBonemass, btnBonemass);
        CountMetricalData.Weight_Display(mContext, mUser, scaleRecord, userSet, progressbarWeight, pWeightRange, false);
        CountMetricalData.Muscle_Display(mContext, mUser, scaleRecord, userSet, progressbarMuscle, pMuscleRange, false);
        CountMetricalData.FatFree_noDisplay(progressbarLeanBodyWeight, tvLeanBodyWeight);
        CountMetricalData.SkeletalMuscle_Display(mContext, mUser, scaleRecord, 0, userSet, progressbarSkeletalMuscle, pSkeletalRange, false);


        String LeftArmWeight = "";
        String LeftArmMedianRate = "";
        String RightArmWeight = "";
        String RightArmMedianRate = "";
        String TorsoWeight = "";
        String TorsoMedianRate = "";
        String LeftleftWeight = "";
        String LeftleftMedianRate = "";
        String RightRightWeight = "";
        String RightRightMedianRate = "";

        bodyAnalysisView.setBodyAnlysisData(LeftArmWeight, LeftArmMedianRate, RightArmWeight, RightArmMedianRate
                , TorsoWeight, TorsoMedianRate, LeftleftWeight, LeftleftMedianRate
                , RightRightWeight, RightRightMedianRate);


        CountMetricalData.SkeletalMuscleMass_Display(0, mUser, userSet, scaleRecord, btnSkeletalMuscle, tvSkeletalMuscle, mContext);
        CountMetricalData.VisceralFat_Display(0, tvVisceralFat, btnVisceralFat, mContext, false);


        float sbw = 0;
        float wc = 0;
        float fc = 0;
        float mc = 0;
        float bmr = 0;
        CountMetricalData.WeightManagement_Display(
                scaleRecord, mContext, tvStandardWeight, tvWeightControl, tvFatControl, tvMuscleControl,
                tvBasalMetabolism, sbw, wc, fc, mc, bmr, userSet, false);
    }

    /**
     * Fills the profile lines above the CSBias report from mUser; with no user, nothing changes.
     * Each line is a grey label followed by its value.
     */
    private void getCsbiasHealthInfo() {
        if (mUser != null) {
            List<TextObject> textObjects = new ArrayList<>();
            textObjects.add(new TextObject(getResources().getText(R.string.name_) + ": ", getResources().getColor(R.color.colorD9Gray), -1));
            textObjects.add(new TextObject(mUser.getName() == null ? "" : mUser.getName(), getResources().getColor(R.color.white), -1));
            tvName.setText(this, textObjects);


            List<TextObject> textObjects2 = new ArrayList<>();
            textObjects2.add(new TextObject(getResources().getText(R.string.gender) + ": ", getResources().getColor(R.color.colorD9Gray), -1));
            // Sex 2 shows female, any other non-null value shows male, and null shows an empty
            // value.
            textObjects2.add(new TextObject(mUser.getSex() == null ? "" : mUser.getSex() == 2 ? getString(R.string.female) : getString(R.string.male), getResources().getColor(R.color.colorEEGray), -1));
            tvGender.setText(this, textObjects2);


            List<TextObject> textObjects3 = new ArrayList<>();
            DecimalFormat df1 = new DecimalFormat("###", new DecimalFormatSymbols(Locale.ENGLISH));
            DecimalFormat df2 = new DecimalFormat("###.0", new DecimalFormatSymbols(Locale.ENGLISH));
            // Distance unit 0 shows whole centimetres and 1 shows feet and inches. Any other value
            // leaves the height line with no text objects.
            switch (UserSetRepository.getUserSetForUserId(this).getDistanceUnit()) {
                case 0:
                    float height = Float.valueOf(mUser.getHeight());
                    textObjects3.add(new TextObject(getResources().getText(R.string.height) + ": ", getResources().getColor(R.color.colorD9Gray), -1));
                    textObjects3.add(new TextObject(df1.format(height) + "cm", getResources().getColor(R.color.white), -1));
                    break;
                case 1:
                    // centimetres to inches, shown as feet and inches
                    float cmTinchRound = Math.round(Float.valueOf(mUser.getHeight()) / 2.54f);
                    cmTinchRound = ((int) cmTinchRound * 10) / 10;

                    // Example: 175 cm divided by 2.54 is 68.9, rounded to 69 inches, which gives 5
                    // feet and 9 inches. The remainder test on 69 times 10 is 0, so nothing is
                    // added and df2 shows 5ft9.0in.
                    int feet = (int) (cmTinchRound / 12);
                    double inch = (int) (cmTinchRound - (feet * 12));
                    inch += ((cmTinchRound * 10) % 10) >= 5 ? 0.5 : 0;
                    textObjects3.add(new TextObject(getResources().getText(R.string.height) + ": ", getResources().getColor(R.color.colorD9Gray), -1));
                    textObjects3.add(new TextObject(feet + "ft" + df2.format(inch) + "in", getResources().getColor(R.color.colorEEGray), -1));
                    break;
            }
            tvHeight.setText(this, textObjects3);
            // The age step is wrapped so that a birthday that cannot be parsed only skips the age
            // line and does not stop the rest of the report.
            try {
                int age = com.drarebex.senssuncloud.common.Util.Utils.getAge(com.drarebex.senssuncloud.common.Util.Utils.parse(mUser.getBirthday()));
                List<TextObject> textObjects4 = new ArrayList<>();
                textObjects4.add(new TextObject(getResources().getText(R.string.age) + ": ", getResources().getColor(R.color.colorD9Gray), -1));
                textObjects4.add(new TextObject(age + "", getResources().getColor(R.color.white), -1));
                tvAge.setText(this, textObjects4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The record last shown in the report, or null; onViewClicked sends it to the history screen.
     * The field shares its name with the type, so a bare ScaleRecord used as a value in this class
     * means this field, while new ScaleRecord() still means the type.
     */
    private ScaleRecord ScaleRecord;


    /**
     * Hides all three report layouts, then the record's device type decides which report method
     * shows one again. Only SS_BLE_Super_fat_Scale2 uses the profile and CSBias report; every
     * other device uses the normal report. The record is stored at the end even when it is null.
     */
    private void ScaleRecordView(ScaleRecord scaleRecord) {
        if (scaleRecord != null) {
            UserVo userVo = ApplicationEx.getmUser(this);
            MetricalData metricalData = new MetricalData(userVo, scaleRecord);
            findViewById(R.id.reportLayout).setVisibility(View.GONE);
            reportCsbiasLayout.setVisibility(View.GONE);
            findViewById(R.id.only_weight_reportLayout).setVisibility(View.GONE);

            DeviceSensor.DeviceTypeMode deviceType = DeviceSensor.GetDevice(scaleRecord.getDeviceId());
            if (deviceType == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
                getCsbiasHealthInfo();
                Scale_layout_view_fat_csbias(scaleRecord, metricalData);
            } else {
                Scale_layout_view_normal(scaleRecord, metricalData);
            }
        }
        ScaleRecord = scaleRecord;
    }

    /**
     * Result of the last CSBias calculation. Result 0 means its data is filled; any other code is
     * logged and handled as no analysis.
     */
    CSBiasAPI.CSBiasV331Resp cSBiasResp;

    boolean isShare;

    /**
     * Asks for storage write permission on every share. Only when it is granted does initShare
     * capture and share the report; otherwise a snackbar appears on clContent.
     */
    void sharePic() {
        boolean[] isReadPhoneStateEnable = {false};
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                initShare();
            } else {
                SnackbarUtil.showSnackbar(this, clContent, R.color.MainMenu, R.string.authorityFail);
            }
        });
    }


    /* 截屏 */
    public Bitmap CaptureScreen(View v) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height. The canvas is filled with an opaque colour first, so transparent parts of the
        // view are not transparent in the saved image.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(android.graphics.Color.parseColor("#FF3F51B5"));
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Stacks bitmap1 on top of bitmap2 in a new bitmap as wide as bitmap1, so a wider bitmap2 is
     * cut off at that width. Both inputs are recycled, so callers must not draw them again.
     * Example: a 1080x150 title over a 1080x3000 content image gives a 1080x3150 result.
     */
    Bitmap bb(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap combinedBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combinedBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap1, 0, 0, paint);
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), paint);
// 释放不再使用的资源
        bitmap1.recycle();
        bitmap2.recycle();
        return combinedBitmap;
    }

    /**
     * Measures the scroll content by summing its children's heights, so the bitmap holds the whole
     * content and not only the visible part; the width is the screen width. A content height of 0
     * makes createBitmap throw.
     */
    public static Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {   // 获取ScrollView高度
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap scrollBitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(scrollView.getContext()), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scrollBitmap);
        canvas.drawColor(Color.parseColor("#f2f7fa"));
        scrollView.draw(canvas);
        return scrollBitmap;
    }

    /**
     * Stays -1 until a tab is chosen; onResume treats that value like day.
     */
    int date_type = -1;

    /**
     * Rebuilds the chart for the remembered period each time the activity comes back, and
     * setCharView reloads from the repository, so records added while away appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (date_type == 2) {
            setCharView("month");
        } else if (date_type == 1) {
            setCharView("week");
        } else {
            setCharView("day");
        }
    }

    /**
     * Passes the combined screenshot from the producer in initShare to its onNext. It is recycled
     * after sharing, and onNext checks for that before use.
     */
    Bitmap bitmapTotal;

    /**
     * RxJava 实现多方法调用
     */
    void initShare() {
        // subscribeOn and observeOn both use the main thread, since views must be drawn there, so
        // capture and saving run one after the other on it. The title bar is captured after
        // llContent but placed above it by bb.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                Bitmap bitmap0 = CaptureScreen(llContent);
                Bitmap bitmap1 = CaptureScreen(tbTitle);
                bitmapTotal = bb(bitmap1, bitmap0);

                subscriber.onNext(subscriber);
                subscriber.onCompleted();
            }
        }).
                subscribeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(dialogAction).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<Object>(dialogAction, getActivity()) {
            @Override
            public void onNext(Object obj) {
                if (bitmapTotal != null && !bitmapTotal.isRecycled()) {
                    // The first two paths returned by SaveBitmapToSd go to the share helper. The
                    // bitmap is recycled only after saving, because sharing works from the saved
                    // file.
                    String[] outPaths = BitmapUtil.SaveBitmapToSd(getActivity(), bitmapTotal);
                    MyShareUtils.shareFile(getActivity(), outPaths[0], outPaths[1]);
                    bitmapTotal.recycle();
                }
            }
        });
    }
}
