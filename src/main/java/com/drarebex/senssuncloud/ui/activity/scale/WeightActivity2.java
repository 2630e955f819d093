/*
 * Shows the current user's scale weighings as a day, week or month line chart and fills report
 * panels for the selected point. setCharView loads the records and collapses them per period into
 * showRecords. setData then plots one point per record, with x equal to the record's index in that
 * list. Selecting a point calls onValueSelected, which maps x back to its record and refreshes the
 * weight headers. It also refreshes either the standard body-composition report or, for one device
 * type, a report built from the impedance analysis response. The selected record and period are
 * posted as a sticky event when history opens, and the share action saves a combined
 * title-and-content screenshot and shares it.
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chipsea.bias.v331.CSBiasAPI;

import com.blankj.utilcode.util.ObjectUtils;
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
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.utils.DivisionUtil;

/**
 * Implements OnChartValueSelectedListener so the chart can report point selection back to this
 * activity; setCharView registers it on every rebuild, and onValueSelected is where the whole
 * report refresh starts.
 */
public class WeightActivity2 extends MyActivity implements OnChartValueSelectedListener {
    /**
     * Combined title-plus-content screenshot. It is written inside initShare's Observable and then
     * saved, shared and recycled by its subscriber. The isRecycled check there means a bitmap from
     * an earlier share is never passed on again.
     */
    Bitmap bitmapTotal;
    /**
     * Result of the last impedance analysis, replaced each time a record from the matching device
     * type is selected. Its data fields are read one by one to fill the composite report panels,
     * and a non-zero result code means none of them are used.
     */
    CSBiasAPI.CSBiasV331Resp cSBiasResp;
    /**
     * Weight line chart; setCharView restyles it and setData replaces its single dataset on every
     * tab change and every onResume.
     */
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_date_long)
    TextView tvDateLong;
    @BindView(R.id.tv_date_long_only)
    TextView tvDateLongOnly;
    @BindView(R.id.tv_date_long_csbias)
    TextView tvDateLongcsbias;
    @BindView(R.id.img_history)
    ImageView imgHistory;
    @BindView(R.id.img_shot)
    ImageView imgShot;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ns_content)
    NestedScrollView nsContent;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.ll_heart_rate)
    LinearLayout llHeartRate;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;


    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_weight_unit)
    TextView tvWeightUnit;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.tv_weight_dif_unit)
    TextView tvWeightDifUnit;
    @BindView(R.id.tv_weight_dif)
    TextView tvWeightDif;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.constraintLayout_score)
    ConstraintLayout constraintLayoutScore;
    @BindView(R.id.textViewScore)
    FontTextView tvViewScore;
    @BindView(R.id.tv_beat)
    FontTextView beatUsers;
    @BindView(R.id.bmiView)
    BMIView bmiView;

    @BindView(R.id.constraintLayout_score_only)
    ConstraintLayout constraintLayoutScoreOnly;
    @BindView(R.id.textView19_only)
    TextView textView19Only;
    @BindView(R.id.tv_weight_dif_only)
    TextView tvWeightDifOnly;
    @BindView(R.id.tv_weight_only)
    TextView tvWeightOnly;
    @BindView(R.id.tv_weight_dif_unit_only)
    TextView tvWeightDifUnitOnly;
    @BindView(R.id.tv_weight_unit_only)
    TextView tvWeightUnitOnly;
    @BindView(R.id.bmiView_only)
    BMIView bmiViewOnly;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.view_day)
    View viewDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.view_week)
    View viewWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.view_month)
    View viewMonth;
    @BindView(R.id.display_score)
    LinearLayout displayScore;


    @BindView(R.id.tv_name)
    FontTextView tvName;
    @BindView(R.id.tv_gender)
    FontTextView tvGender;
    @BindView(R.id.tv_height)
    FontTextView tvHeight;
    @BindView(R.id.tv_age)
    FontTextView tvAge;


    @BindView(R.id.tv_body_weight_str)
    FontTextView tvBodyWeightStr;
    @BindView(R.id.tv_body_muscle_str)
    FontTextView tvBodyMuscleStr;
    @BindView(R.id.tv_body_bone_str)
    FontTextView tvBodyBoneStr;
    @BindView(R.id.tv_health_hint)
    FontTextView tvHealthHint;
    @BindView(R.id.tv_health_score)
    FontTextView tvHealthScore;
    @BindView(R.id.tv_bmi)
    TextView tvBMI;
    @BindView(R.id.tv_BodyFat)
    FontTextView tvBodyFat;
    @BindView(R.id.tv_LeanBodyWeight)
    FontTextView tvLeanBodyWeight;
    @BindView(R.id.tv_Hydration)
    FontTextView tvHydration;
    @BindView(R.id.tv_muscleControl)
    FontTextView tvMuscleControl;
    @BindView(R.id.tv_fatControl)
    FontTextView tvFatControl;
    @BindView(R.id.tv_basalMetabolism)
    FontTextView tvBasalMetabolism;
    @BindView(R.id.tv_weightControl)
    FontTextView tvWeightControl;
    @BindView(R.id.tv_standardWeight)
    FontTextView tvStandardWeight;
    @BindView(R.id.tv_Protein)
    FontTextView tvProtein;
    @BindView(R.id.tv_skeletalMuscle)
    FontTextView tvSkeletalMuscle;
    @BindView(R.id.tv_Bonemass)
    FontTextView tvBonemass;
    @BindView(R.id.btn_Bonemass)
    Button btnBonemass;
    @BindView(R.id.healthScoreView)
    HealthScoreView healthScoreView;

    @BindView(R.id.progressbarWeight)
    ProgressBar_Component2 progressbarWeight;
    @BindView(R.id.progressbarMuscle)
    ProgressBar_Component2 progressbarMuscle;
    @BindView(R.id.progressbarFat)
    ProgressBar_Component2 progressbarFat;
    @BindView(R.id.progressbarHydration)
    ProgressBar_Component2 progressbarHydration;
    @BindView(R.id.progressbarBone)
    ProgressBar_Component2 progressbarBone;
    @BindView(R.id.progressbarLeanBodyWeight)
    ProgressBar_Component2 progressbarLeanBodyWeight;
    @BindView(R.id.progressbarProtein)
    ProgressBar_Component2 progressbarProtein;
    @BindView(R.id.progressbarSkeletalMuscle)
    ProgressBar_Component2 progressbarSkeletalMuscle;
    @BindView(R.id.bodyAnalysisView)
    BodyAnalysisView bodyAnalysisView;
    @BindView(R.id.pHydrationRange)
    FontTextView pHydrationRange;
    @BindView(R.id.pBoneRange)
    FontTextView pBoneRange;
    @BindView(R.id.pWeightRange)
    FontTextView pWeightRange;
    @BindView(R.id.pMuscleRange)
    FontTextView pMuscleRange;
    @BindView(R.id.pBodyFatRange)
    FontTextView pBodyFatRange;
    @BindView(R.id.pSkeletalRange)
    FontTextView pSkeletalRange;
    @BindView(R.id.pProteinRange)
    FontTextView pProteinRange;
    @BindView(R.id.specialFocusLinearLayout)
    LinearLayout specialFocusLinearLayout;
    @BindView(R.id.specialFocusLayout)
    LinearLayout specialFocusLayout;
    @BindView(R.id.needAttentionLinearLayout)
    LinearLayout needAttentionLinearLayout;
    @BindView(R.id.needAttentionLayout)
    LinearLayout needAttentionLayout;
    @BindView(R.id.standardLinearLayout)
    LinearLayout standardLinearLayout;
    @BindView(R.id.mideaHealthKnowLayout)
    LinearLayout mideaHealthKnowLayout;
    @BindView(R.id.mideaListView)
    ListView mideaListView;

    @BindView(R.id.btn_skeletalMuscle)
    Button btnSkeletalMuscle;
    @BindView(R.id.btn_leftRight)
    Button btnLeftRight;
    @BindView(R.id.tv_leftRight)
    FontTextView tvLeftRight;
    @BindView(R.id.tv_upperLimb)
    FontTextView tvUpperLimb;
    @BindView(R.id.tv_lowerLimb)
    FontTextView tvLowerLimb;
    @BindView(R.id.tv_visceralFat)
    FontTextView tvVisceralFat;
    @BindView(R.id.btn_visceralFat)
    Button btnVisceralFat;
    @BindView(R.id.tv_totalTrunkFat)
    FontTextView tvTotalTrunkFat;
    @BindView(R.id.btn_totalTrunkFat)
    Button btnTotalTrunkFat;
    @BindView(R.id.btn_upperLimb)
    Button btnUpperLimb;
    @BindView(R.id.btn_lowerLimb)
    Button btnLowerLimb;
    @BindView(R.id.only_weight_reportLayout)
    LinearLayout onlyWeightReportLayout;
    @BindView(R.id.reportLayout)
    LinearLayout reportLayout;
    @BindView(R.id.reportCsbiasLayout)
    LinearLayout reportCsbiasLayout;
    /**
     * Record currently shown in the report. ScaleRecordView sets it after each selection, and the
     * only-weight branch of the standard report sets it too. It is the object attached to the
     * sticky event when history is opened, so that event carries null until a point has been
     * selected.
     */
    private ScaleRecord ScaleRecord;
    @BindView(R.id.bodyageExpandLayout)
    ExpandableLayout bodyageExpandLayout;
    @BindView(R.id.bodyageNum)
    FontTextView bodyageNum;
    @BindView(R.id.bodyageStatus)
    FontTextView bodyageStatus;
    @BindView(R.id.bodyAgeStatusInfo)
    FontTextView bodyAgeStatusInfo;

    @BindView(R.id.bodytypeExpandLayout)
    ExpandableLayout bodytypeExpandLayout;
    @BindView(R.id.bodytypeRange)
    GridView bodytypeRange;
    @BindView(R.id.bodytypeStatus)
    FontTextView bodytypeStatus;
    @BindView(R.id.bodytypeStatusInfo)
    FontTextView bodytypeStatusInfo;
    @BindView(R.id.standardLayout)
    LinearLayout standardLayout;
    private MideaRequestAPI mideaRequestAPI = new MideaRequestAPI();
    /**
     * Retrofit service created in initView; used only for the percentTop request whose reply is
     * written into beatUsers.
     */
    private UserService strUserService;
    /**
     * Pending percentTop request. It is unsubscribed before each new selection is handled and in
     * onDestroy, so a slow reply cannot write into beatUsers for a different record or a destroyed
     * screen.
     */
    private Subscription percentTopSubscription;
    /**
     * Current user, set in initData from ApplicationEx; used for BMI, status ranges, the impedance
     * analysis and the profile header.
     */
    private UserVo mUser;
    private static final String TAG = "WeightActivity2";
    /**
     * Records backing the chart, in plotted order. Each chart entry's x value is its index in this
     * list, and onValueSelected relies on that to find the record for a tapped point.
     */
    private List<ScaleRecord> showRecords;
    /**
     * Stays -1 until a tab has been clicked; onResume treats every value other than 1 or 2 as the
     * day tab.
     */
    int date_type = -1;//0日1周2月
    /**
     * Settings and weight target, assigned only in initView. userSet.getWeightUnit selects the
     * display unit throughout the report code. A null userTarget, or a target weight that is empty
     * or not above 0, turns off every target comparison.
     */
    UserSet userSet;
    UserTarget userTarget;
    boolean isShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight3;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    /**
     * Loads settings, target and the network service once per activity instance. getHealthInfo and
     * getCsbiasHealthInfo read the settings again from the repository instead of using this field.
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
        // performClick goes through the ButterKnife @OnClick handler, so the day tab is drawn and
        // date_type set to 0 exactly as if the user had tapped it.
        llDay.performClick();
        getHealthInfo();
    }

    /**
     * Sets the three column headers of the composite report to the unit chosen in settings. Codes
     * 1 and 2 both give pound labels and 3 gives jin labels. Any other value, including 0, falls
     * back to kilograms. The labels are fixed strings rather than resources, so they do not follow
     * the device language.
     */
    private void getHealthInfo() {

        switch (UserSetRepository.getUserSetForUserId(this).getWeightUnit()) {
            case 1:
                tvBodyWeightStr.setText("体重(磅)");
                tvBodyMuscleStr.setText("肌肉(磅)");
                tvBodyBoneStr.setText("骨骼肌(磅)");
                break;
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

    /**
     * One click handler for the history and share icons and the three period tabs; each tab
     * rebuilds the chart first and then records which period is active.
     */
    @OnClick({R.id.img_history, R.id.img_shot, R.id.ll_day, R.id.ll_week, R.id.ll_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_history:
                // The event is posted sticky after the activity start is requested. That way the
                // detail screen still receives the selected record and period type even though it
                // subscribes later. obj is null when no point has been selected yet.
                startActivity(WeightDetailActivity.class);
                ScaleRecordEvent scaleRecordEvent = new ScaleRecordEvent();
                scaleRecordEvent.obj = ScaleRecord;
                scaleRecordEvent.which = date_type;
                EventBus.getDefault().postSticky(scaleRecordEvent);

                break;
            case R.id.img_shot:
                sharePic();
                break;
            case R.id.ll_day:
                // date_type is assigned after setCharView returns, so while the chart is being
                // rebuilt it still holds the previous tab's value.
                setCharView("day");
                date_type = 0;
                break;
            case R.id.ll_month:
                setCharView("month");
                date_type = 2;
                break;
            case R.id.ll_week:
                setCharView("week");
                date_type = 1;
                break;
        }
    }

    /**
     * Rebuilds the chart for one period. It hides all tab underlines, reapplies chart styling,
     * marker and listener, and loads the records. It then groups them by the requested period,
     * plots them and asks the chart to select a point. Any string other than month or week takes
     * the day path through the default label.
     */
    private void setCharView(String date) {
        // All three underlines are hidden first so that only the chosen tab's underline is made
        // visible in the switch below.
        viewDay.setVisibility(View.GONE);
        viewWeek.setVisibility(View.GONE);
        viewMonth.setVisibility(View.GONE);

        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);

        // Both Y axes are disabled here and the X axis further down, so the chart draws only the
        // line, its fill, the circles and the marker.
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setGranularity(1f);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setScaleXEnabled(true);
        // The time formatter is attached to the X axis, but that axis is disabled below, so its
        // labels are not drawn.
        MyXTimeValueFormatter formatter = new MyXTimeValueFormatter(chart);
        chart.getXAxis().setValueFormatter(formatter);
        chart.getDescription().setEnabled(false);
        MyMarkerView mv = new MyMarkerView(mContext, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        chart.setPinchZoom(true);
        // The animation replays on every tab switch and on every onResume, because this whole
        // method runs each time.
        chart.animateX(500);
        chart.getXAxis().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setTextColor(mContext.getResources().getColor(R.color.textColorGray));
        // Registered on each call; setting it again simply replaces the same listener.
        chart.setOnChartValueSelectedListener(this);
        // Only horizontal scaling and dragging are left on, so zooming changes the time span while
        // the weight scale stays fixed.
        chart.setScaleYEnabled(false);
        chart.setDragXEnabled(true);

        // The same query feeds all three periods; grouping into days, weeks or months happens in
        // memory below.
        List<ScaleRecord> momthRecords = ScaleRecordRepository.getScaleRecordForCloumnRecordType(mContext, "02", 1, true);
        showRecords = new ArrayList<>();
        // default sits before case "day" and falls into it, so an unexpected string is handled as
        // the day view.
        switch (date) {
            default:
            case "day":
                showRecords = getDayRecords(momthRecords);
                viewDay.setVisibility(View.VISIBLE);
                break;
            case "month":
                showRecords = getMonthRecords(momthRecords);
                viewMonth.setVisibility(View.VISIBLE);
                break;
            case "week":
                showRecords = getWeekRecords(momthRecords);
                LOG.d(TAG, "setCharView: " + showRecords.size());
                viewWeek.setVisibility(View.VISIBLE);
                break;
        }
        // With no records the chart is cleared, so no earlier point stays selectable; no record is
        // selected, so the report panels are not refreshed.
        if (showRecords == null || showRecords.isEmpty()) {
            toast("数据为空");
            chart.clear();
            return;
        }

        // setData has to run before the highlight so that the highlight is resolved against the
        // new dataset rather than the previous tab's.
        setData(showRecords);
        // Requests a highlight on the chart's first dataset. When the chart resolves it to an
        // entry, its selection callback reaches onValueSelected, which refreshes every panel for
        // that record.
        if (showRecords.size() > 0)
            chart.highlightValue(showRecords.size(), 0);
        else {
            finish();
        }
    }

    /**
     * Converts a kilogram value to the unit held in ApplicationEx.sysUnit. The LB index or the
     * value 2 go through UnitUtils.kgToLb, and the Jin index doubles the value, so 70 kg becomes
     * 140. Any other value is returned unchanged. The chart uses this app-wide setting, while the
     * text panels use userSet.getWeightUnit.
     */
    private float changeUnit(float value) {
        if (ApplicationEx.sysUnit == UnitUtils.UnitType.LB.index || ApplicationEx.sysUnit == 2) {
            value = UnitUtils.kgToLb(value);
        }
        if (ApplicationEx.sysUnit == UnitUtils.UnitType.Jin.index) {
            value = 2 * value;
        }
        return value;
    }

    /**
     * Plots one point per record, with x set to the record's index in showRecords and y set to its
     * weight in the display unit. If the chart already holds a dataset, its values are swapped in
     * place and the chart notified, which keeps the styling from the first call. Otherwise a fully
     * styled dataset is created and set.
     */
    private void setData(List<ScaleRecord> showRecords) {
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < showRecords.size(); i++) {
            ScaleRecord ScaleRecord = showRecords.get(i);
            MetricalData metricalData = new MetricalData(mUser, ScaleRecord);
            LOG.d(TAG, "setData:ArrayListmetricalData: " + metricalData.getWeightKG());
            // Weight comes from MetricalData, goes through DivisionUtil.valueOf with the record's
            // weight division, and is then converted by changeUnit.
            float rawWeight = DivisionUtil.valueOf(metricalData.getWeightKG(), metricalData.getWeightDivision());
            LOG.d(TAG, "setData:ArrayList " + rawWeight);
            rawWeight = changeUnit(rawWeight);

            // Records whose weight comes out as 0 get no point. x still uses i, so later points
            // keep their list index and the line joins across the gap. For example, with weights
            // 70, 0 and 71 the entries sit at x=0 and x=2.
            if (rawWeight != 0) {
                values.add(new Entry(i, rawWeight, getResources().getDrawable(R.drawable.star)));
            }
        }

        // Reuse path: the three notify calls update the dataset's bounds, the data totals and then
        // the chart view, in that order.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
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
            // The fill runs from the line down to the left axis minimum rather than to zero, so
            // the shaded area follows the visible weight range.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
                drawable.setAlpha(50);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(mContext.getResources().getColor(R.color.skyblue));
            }
            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);
        }
        // With more than 8 points, the visible window is limited to an X range of 7 and scrolled
        // to the end, so the newest readings show first. For example, with entries at x 0 to 19
        // the window shows roughly x 12 to 19.
        if (chart.getLineData().getEntryCount() > 8) {
            chart.setVisibleXRange(0, 7);
            chart.moveViewToX(chart.getLineData().getEntryCount());
        }
    }

    /**
     * Collapses records that format to the same string under ApplicationEx.default1DF.
     * LinkedHashMap keeps each key where it first appeared, but put replaces the value, so the
     * record kept for a key is the last one in input order. For inputs A, B, C where A and C share
     * a key, the result is [C, B]. Unlike the week and month lists, this one is not re-sorted, so
     * it keeps the repository's order.
     */
    private List<ScaleRecord> getDayRecords(List<ScaleRecord> allList) {

        Map<String, ScaleRecord> ScaleRecordMap = new LinkedHashMap<>();

        for (ScaleRecord accountBeen : allList) {
            // A new formatter is made for each record; it uses the device's default time zone, so
            // the day boundary follows the device clock.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ApplicationEx.default1DF);
            String key = simpleDateFormat.format(new Date(accountBeen.getTimestamp()));
            ScaleRecordMap.put(key, accountBeen);
        }
        List<ScaleRecord> scaleRecords = new ArrayList<>();
        Set<String> keys = ScaleRecordMap.keySet();
        for (String s : keys) {

            scaleRecords.add(ScaleRecordMap.get(s));
        }
        return scaleRecords;
    }

    /**
     * Keeps one record per week, the last one seen in input order for that key, then sorts the
     * survivors with ScaleRecordOldestFirst. Unlike months, weeks without records are not padded,
     * so the chart has no empty weeks.
     */
    private List<ScaleRecord> getWeekRecords(List<ScaleRecord> allList) {
        Map<String, ScaleRecord> ScaleRecordMap = new LinkedHashMap<>();
        Calendar maxC = null;
        Calendar minC = null;
        for (ScaleRecord accountBeen : allList) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(accountBeen.getTimestamp());
            if (maxC == null || maxC.getTimeInMillis() < c.getTimeInMillis()) {
                maxC = c;
            }
            if (minC == null || minC.getTimeInMillis() > c.getTimeInMillis()) {
                minC = c;
            }
            // One entry per week-based year and WEEK_OF_YEAR. WEEK_OF_YEAR depends on the default locale's
            // first day of week, so which days share a week can differ between devices.
            int weekYear = c.get(Calendar.YEAR);
            if (c.get(Calendar.MONTH) == Calendar.DECEMBER && c.get(Calendar.WEEK_OF_YEAR) == 1) {
                weekYear++;
            } else if (c.get(Calendar.MONTH) == Calendar.JANUARY && c.get(Calendar.WEEK_OF_YEAR) > 50) {
                weekYear--;
            }
            String key = weekYear + "-" + c.get(Calendar.WEEK_OF_YEAR);
            ScaleRecordMap.put(key, accountBeen);
        }


        // Logs the whole grouped map as JSON on every call, so its cost grows with the number of
        // weeks.
        LOG.d(TAG, "getWeekRecords: " + new Gson().toJson(ScaleRecordMap));
        List<ScaleRecord> jsonDataObj = new ArrayList<>();
        Set<String> keys = ScaleRecordMap.keySet();
        for (String s : keys) {
            jsonDataObj.add(ScaleRecordMap.get(s));
        }
        // The list is re-sorted with ScaleRecordOldestFirst, so chart order comes from that comparator,
        // not from insertion order.
        Collections.sort(jsonDataObj, EntityComparator.ScaleRecordOldestFirst);
        return jsonDataObj;
    }

    /**
     * Keeps the last record per calendar month and pads every missing month between the earliest
     * and latest record with an empty ScaleRecord that carries only a timestamp. It then sorts
     * everything with ScaleRecordOldestFirst. Keys use Calendar.MONTH, which counts from 0, so
     * January is Y-0 and December Y-11.
     */
    private List<ScaleRecord> getMonthRecords(List<ScaleRecord> allList) {
        Map<String, ScaleRecord> ScaleRecordMap = new LinkedHashMap<>();


        Calendar maxC = null;
        Calendar minC = null;
        for (ScaleRecord accountBeen : allList) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(accountBeen.getTimestamp());
            // After the loop, minC and maxC are the Calendar objects of the earliest and latest
            // records. minC is then advanced in place by the padding loop, which is harmless
            // because each record got its own instance.
            if (maxC == null || maxC.getTimeInMillis() < c.getTimeInMillis()) {
                maxC = c;
            }
            if (minC == null || minC.getTimeInMillis() > c.getTimeInMillis()) {
                minC = c;
            }
            String key = c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH);
            ScaleRecordMap.put(key, accountBeen);
        }
        // Walks month by month from the earliest month up to, but not including, the latest one,
        // whose key always exists. If records exist only in months 0 and 3 of one year,
        // placeholders are added for months 1 and 2, giving four entries. Calendar.add clamps the
        // day, so a start on the 31st lands on shorter months' last days but still steps one month
        // each time.
        if (minC != null && maxC != null) {
            while (minC.get(Calendar.MONTH) != maxC.get(Calendar.MONTH) || minC.get(Calendar.YEAR) != maxC.get(Calendar.YEAR)) {
                if (ScaleRecordMap.get(minC.get(Calendar.YEAR) + "-" + minC.get(Calendar.MONTH)) == null) {
                    ScaleRecord empty = new ScaleRecord();
                    // The placeholder takes minC's current time so the oldest-first sort puts it
                    // inside its own month.
                    empty.setTimestamp(minC.getTimeInMillis());
                    ScaleRecordMap.put(minC.get(Calendar.YEAR) + "-" + minC.get(Calendar.MONTH), empty);
                }
                minC.add(Calendar.MONTH, 1);
            }
        }
        List<ScaleRecord> jsonDataObj = new ArrayList<>();
        Set<String> keys = ScaleRecordMap.keySet();
        for (String s : keys) {
            jsonDataObj.add(ScaleRecordMap.get(s));
        }
        // Sorting after padding is needed because placeholders were appended to the map after all
        // real months, not in date order.
        Collections.sort(jsonDataObj, EntityComparator.ScaleRecordOldestFirst);
        return jsonDataObj;
    }

    @Override
    protected void onDestroy() {
        // Cancels an outstanding percentile request before the views go away, so its callback
        // never writes to a destroyed screen.
        if (percentTopSubscription != null) {
            percentTopSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Maps the chosen point back to its record through the entry's x, which setData set to the
     * list index. bmiView first gets a BMI computed from the plotted y value. When the record has
     * a weight, setCurWeightData sets it again from the record's own BMI. ScaleRecordView still
     * runs for a null record and then stores null as the current record.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        ScaleRecord ScaleRecord = showRecords.get((int) (e.getX()));
        float BMI = CountMetricalData.CountBmi(e.getY() + "", mUser);
        bmiView.setBMI(BMI);
        if (ScaleRecord != null) {
            setCurWeightData(ScaleRecord);
            setCurOlnyWeightData(ScaleRecord);
        }
        ScaleRecordView(ScaleRecord);
    }

    /**
     * Clearing the selection leaves every panel showing the last selected record.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Fills the header of the full report: date, heart rate, body score with its percentile
     * request, distance to target, weight in the display unit and the BMI gauge. The API 23 mark
     * here is why onValueSelected carries the same mark.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setCurWeightData(ScaleRecord ScaleRecord) {

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ScaleRecord.getTimestamp());
        tvDateLong.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(c.getTime()));
        MetricalData metricalData = new MetricalData(mUser, ScaleRecord);
        // The heart-rate row appears only when the record holds a value under key 171, and that
        // value is shown as stored, without formatting.
        String hr = RecordControl.getValue(ScaleRecord, "171");
        if (hr == null) {
            llHeartRate.setVisibility(View.GONE);
        } else {
            llHeartRate.setVisibility(View.VISIBLE);
            tvHeartRate.setText(hr);
        }

        // Any earlier percentile request is cancelled before deciding whether to start a new one.
        // So selecting a record without a score also stops a late reply for the previous record
        // from landing.
        if (percentTopSubscription != null) {
            percentTopSubscription.unsubscribe();
        }
        // The score must parse as a number above 0 for the score and percentile views to appear;
        // otherwise both are made invisible but keep their space.
        if (metricalData.getBodyScore() != null && Float.valueOf(metricalData.getBodyScore()) > 0) {
            tvViewScore.setVisibility(View.VISIBLE);
            beatUsers.setVisibility(View.VISIBLE);
            // Three spans: the label, the score in sky blue at size 30, and the suffix.
            List<TextObject> mark = new ArrayList<>();
            mark.add(new TextObject(getString(R.string.bodyScore), ApplicationEx.TextFontTypeFace, Color.WHITE, Color.WHITE));
            mark.add(new TextObject(String.valueOf(metricalData.getBodyScore()), ApplicationEx.NumFontTypeFace, ContextCompat.getColor(mContext, R.color.skyblue), 30));
            mark.add(new TextObject(getString(R.string.mark_score), ApplicationEx.TextFontTypeFace, Color.WHITE, Color.WHITE));
            tvViewScore.setText(WeightActivity2.this, mark);
            // Cleared first so the previous record's percentile text is not shown while the new
            // request is in flight.
            beatUsers.setText("");
            // Sends the score and the record's date, formatted with default1DF, to percentTop.
            // Subscription and callbacks both run on the main thread, so onNext can set the view
            // directly.
            percentTopSubscription = strUserService.percentTop("39", metricalData.getBodyScore(), new SimpleDateFormat(ApplicationEx.default1DF).format(c.getTime())).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<String>(mContext) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(String s) {
                    try {
                        // The percent sign is removed before the value is placed into the
                        // beatUsers template, so 85% becomes 85; a formatting failure is only
                        // logged and leaves the view blank.
                        s = s.replace("%", "");
                        beatUsers.setText(MessageFormat.format(getString(R.string.beatUsers), s));
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
        } else {
            tvViewScore.setVisibility(View.INVISIBLE);
            beatUsers.setVisibility(View.INVISIBLE);
        }
        // With no target, an empty target or one that is not above 0, the weightTarget1 prompt is
        // shown instead of a difference.
        if (userTarget == null || ObjectUtils.isEmpty(userTarget.getTargetWeight()) || !(Float.valueOf(userTarget.getTargetWeight()) > 0)) {
            tvWeightDif.setText(R.string.weightTarget1);
        } else {
            if (metricalData.getWeightKG() != null) {
                // differ is in kilograms, current minus target, so a positive value means above
                // target. CountWeightV2 formats it using the record's weight division.
                float differ = (Float.valueOf(metricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight()));
                CountWeightV2 countWeight = new CountWeightV2(differ + "", "KG", metricalData.getWeightDivision());
                String weightDiff;
                // The amount built here is always unsigned; the sign of differ only chooses which
                // message it goes into below.
                switch (userSet.getWeightUnit()) {
                    default:
                        weightDiff = Math.abs(Float.valueOf(countWeight.getKgWeight())) + getString(R.string.unit_kg);
                        break;
                    case 3:
                        weightDiff = Math.abs(Float.valueOf(countWeight.getKgWeight()) * 2) + getString(R.string.unit_g);
                        break;
                    case 1:
                        // For pounds, both weights are converted and rounded to one decimal first
                        // and then subtracted, so the difference matches the two shown pound
                        // values; 155.4 and 154.3 give 1.1.
                        String strWeightLbThis = countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                        String strWeightLbTarget = countWeight.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                        BigDecimal lbThis = new BigDecimal(strWeightLbThis);
                        BigDecimal lbTarget = new BigDecimal(strWeightLbTarget);
                        weightDiff = (lbThis.subtract(lbTarget)).abs().setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + getString(R.string.unit_lb);
                        break;
                    case 2:
                        strWeightLbThis = countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                        strWeightLbTarget = countWeight.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                        lbThis = new BigDecimal(strWeightLbThis);
                        lbTarget = new BigDecimal(strWeightLbTarget);
                        weightDiff = (lbThis.subtract(lbTarget)).abs().setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + getString(R.string.unit_lb);
                        break;
                }

                // The tolerance is 0.2 in kilograms whatever the display unit. differ 0.15 shows
                // weightTarget4, 0.5 shows weightTarget3 with the amount, and -0.5 shows
                // weightTarget2.
                if (Math.abs(differ) <= 0.2f) {//误差内
                    tvWeightDif.setText(R.string.weightTarget4);
                } else if (differ > 0) {
                    tvWeightDif.setText(MessageFormat.format(getString(R.string.weightTarget3), weightDiff));
                } else {
                    tvWeightDif.setText(MessageFormat.format(getString(R.string.weightTarget2), weightDiff));
                }
            } else {
                tvWeightDif.setText("");
            }

        }
        // Weight row: kilograms by default, twice the kilogram value for unit 3, and a one-decimal
        // pound string for units 1 and 2. A record without weight shows a dash placeholder and
        // leaves the unit label and gauge as they were.
        if (metricalData.getWeightKG() != null) {
            CountWeightV2 countWeight = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
            switch (userSet.getWeightUnit()) {
                default:
                    tvWeight.setText(String.valueOf(countWeight.getKgWeight()));
                    tvWeightUnit.setText(getString(R.string.unit_kg));
                    break;
                case 3:
                    tvWeight.setText(String.valueOf(Float.valueOf(countWeight.getKgWeight()) * 2));
                    tvWeightUnit.setText(getString(R.string.unit_g));
                    break;
                case 1:
                    tvWeight.setText(String.valueOf(countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                    tvWeightUnit.setText(getString(R.string.unit_lb));
                    break;
                case 2:
                    tvWeight.setText(String.valueOf(countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                    tvWeightUnit.setText(getString(R.string.unit_lb));
                    break;
            }
            CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
            switch (resultStatus) {

                case FLAT:
                    MessageFormat.format(getString(R.string.bmi1), metricalData.getBmi());
                    break;
                case NORMAL:
                    MessageFormat.format(getString(R.string.bmi2), metricalData.getBmi());
                    break;
                case UPTILTED:
                    MessageFormat.format(getString(R.string.bmi3), metricalData.getBmi());
                    break;
                case OVERTOP:
                    MessageFormat.format(getString(R.string.bmi4), metricalData.getBmi());
                    break;
            }

            // The gauge is set from the record's stored BMI and redrawn by freshen, replacing the
            // value onValueSelected derived from the plotted point.
            bmiView.setBMI(Float.valueOf(metricalData.getBmi()));
            bmiView.freshen();
        } else {
            tvWeight.setText("- -");
        }
    }

    /**
     * Applies the same date, target and weight logic as setCurWeightData to the header of the
     * only-weight report, without the score or heart-rate parts. Both run for every selection, so
     * both headers are current whichever report is made visible.
     */
    private void setCurOlnyWeightData(ScaleRecord ScaleRecord) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ScaleRecord.getTimestamp());
        tvDateLongOnly.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(c.getTime()));
        MetricalData metricalData = new MetricalData(mUser, ScaleRecord);


        if (userTarget == null || ObjectUtils.isEmpty(userTarget.getTargetWeight()) || !(Float.valueOf(userTarget.getTargetWeight()) > 0)) {
            tvWeightDifOnly.setText(R.string.weightTarget1);
        } else {
            if (metricalData.getWeightKG() != null) {
                // Same kilogram difference and tolerance as the full header; the two copies must
                // change together or the headers will disagree.
                float differ = (Float.valueOf(metricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight()));
                CountWeightV2 countWeight = new CountWeightV2(differ + "", "KG", metricalData.getWeightDivision());
                String weightDiff;
                switch (userSet.getWeightUnit()) {
                    default:
                        weightDiff = Math.abs(Float.valueOf(countWeight.getKgWeight())) + getString(R.string.unit_kg);
                        break;
                    case 3:
                        weightDiff = Math.abs(Float.valueOf(countWeight.getKgWeight()) * 2) + getString(R.string.unit_g);
                        break;
                    case 1:
                        String strWeightLbThis = countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                        String strWeightLbTarget = countWeight.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                        BigDecimal lbThis = new BigDecimal(strWeightLbThis);
                        BigDecimal lbTarget = new BigDecimal(strWeightLbTarget);
                        weightDiff = (lbThis.subtract(lbTarget)).abs().setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + getString(R.string.unit_lb);
                        break;
                    case 2:
                        strWeightLbThis = countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                        strWeightLbTarget = countWeight.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                        lbThis = new BigDecimal(strWeightLbThis);
                        lbTarget = new BigDecimal(strWeightLbTarget);
                        weightDiff = (lbThis.subtract(lbTarget)).abs().setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + getString(R.string.unit_lb);
                        break;
                }

                if (Math.abs(differ) <= 0.2f) {//误差内
                    tvWeightDifOnly.setText(R.string.weightTarget4);
                } else if (differ > 0) {

                    tvWeightDifOnly.setText(MessageFormat.format(getString(R.string.weightTarget3), weightDiff));
                } else {
                    tvWeightDifOnly.setText(MessageFormat.format(getString(R.string.weightTarget2), weightDiff));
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
                case 3:
                    tvWeightOnly.setText(String.valueOf(Float.valueOf(countWeight.getKgWeight()) * 2));
                    tvWeightUnitOnly.setText(getString(R.string.unit_g));
                    break;
                case 1:
                    tvWeightOnly.setText(String.valueOf(countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                    tvWeightUnitOnly.setText(getString(R.string.unit_lb));
                    break;
                case 2:
                    tvWeightOnly.setText(String.valueOf(countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                    tvWeightUnitOnly.setText(getString(R.string.unit_lb));
                    break;
            }
            CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
            switch (resultStatus) {
                case FLAT:
                    MessageFormat.format(getString(R.string.bmi1), metricalData.getBmi());
                    break;
                case NORMAL:
                    MessageFormat.format(getString(R.string.bmi2), metricalData.getBmi());
                    break;
                case UPTILTED:
                    MessageFormat.format(getString(R.string.bmi3), metricalData.getBmi());
                    break;
                case OVERTOP:
                    MessageFormat.format(getString(R.string.bmi4), metricalData.getBmi());
                    break;
            }
            bmiViewOnly.setBMI(Float.valueOf(metricalData.getBmi()));
            bmiViewOnly.freshen();
        } else {
            tvWeightOnly.setText("- -");
        }
    }

    /**
     * Builds the standard report for a record. A missing or zero fat value switches to the
     * only-weight layout. Otherwise each present metric becomes an ExpandableData item with its
     * display number, status text, status, marker position and ranges. The items are then sorted
     * into three sections by status.
     */
    private void Scale_layout_view_normal(ScaleRecord scaleRecord, MetricalData metricalData) {
        if (scaleRecord != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(scaleRecord.getTimestamp());
            // The only-weight branch sets the current-record field here; ScaleRecordView assigns
            // the same record again once this method returns.
            if (metricalData.getFat() == null || Float.valueOf(metricalData.getFat()) == 0) {
                findViewById(R.id.reportLayout).setVisibility(View.GONE);
                findViewById(R.id.only_weight_reportLayout).setVisibility(View.VISIBLE);
                ScaleRecord = scaleRecord;
            } else {
                findViewById(R.id.reportLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.only_weight_reportLayout).setVisibility(View.GONE);
                List<ExpandableAdapter.GroupItem> data1 = new ArrayList<>();
                List<ExpandableAdapter.GroupItem> data2 = new ArrayList<>();
                List<ExpandableAdapter.GroupItem> data3 = new ArrayList<>();
                List<ExpandableAdapter.GroupItem> data5 = new ArrayList<>();
                List<ExpandableAdapter.ExpandableData> result = new ArrayList<>();

                ExpandableAdapter.ExpandableData item;


                ExpandableAdapter.GroupItem group;
                ExpandableAdapter.ChildItem child;
                // Weight item: the number is in the display unit, but status, marker point and
                // ranges all come from BMI, so the weight bar is placed on the BMI scale.
                if (metricalData.getWeightKG() != null) {
                    item = new ExpandableAdapter.ExpandableData();
                    item.setMode(CountMetricalData.Mode.WEIGHT);
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
                    CountWeightV2 countWeight = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
                    switch (userSet.getWeightUnit()) {
                        default:
                            item.setNum(countWeight.getKgWeight() + getString(R.string.unit_kg));
                            break;
                        case 3:
                            item.setNum(Float.valueOf(countWeight.getKgWeight()) * 2 + getString(R.string.unit_g));
                            break;
                        case 1:
                            item.setNum(countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + getString(R.string.unit_lb));
                            break;
                        case 2:
                            item.setNum(countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + getString(R.string.unit_lb));
                            break;
                    }
                    // Without a usable target, only the BMI-based advice text is shown. With one,
                    // the WeightDiff text carrying the unsigned difference is appended, using the
                    // same unit rules as the header.
                    if (userTarget == null || ObjectUtils.isEmpty(userTarget.getTargetWeight()) || !(Float.valueOf(userTarget.getTargetWeight()) > 0)) {
                        item.setStatusInfo(getString(CountMetricalData.Mode.WEIGHT.RangeInfoResIndexOf(resultStatus)));
                    } else {
                        float differ = (Float.valueOf(metricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight()));
                        CountWeightV2 countWeight2 = new CountWeightV2(differ + "", "KG", metricalData.getWeightDivision());
                        String weightDiff;
                        switch (userSet.getWeightUnit()) {
                            default:
                                weightDiff = Math.abs(Float.valueOf(countWeight2.getKgWeight())) + getString(R.string.unit_kg);
                                break;
                            case 3:
                                weightDiff = Math.abs(Float.valueOf(countWeight2.getKgWeight()) * 2) + getString(R.string.unit_g);
                                break;
                            case 1:
                                String strWeightLbThis = countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                                String strWeightLbTarget = countWeight.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                                BigDecimal lbThis = new BigDecimal(strWeightLbThis);
                                BigDecimal lbTarget = new BigDecimal(strWeightLbTarget);
                                weightDiff = (lbThis.subtract(lbTarget)).abs().setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + getString(R.string.unit_lb);
                                break;
                            case 2:
                                strWeightLbThis = countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                                strWeightLbTarget = countWeight.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                                lbThis = new BigDecimal(strWeightLbThis);
                                lbTarget = new BigDecimal(strWeightLbTarget);
                                weightDiff = (lbThis.subtract(lbTarget)).abs().setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + getString(R.string.unit_lb);
                                break;
                        }
                        item.setStatusInfo(getString(CountMetricalData.Mode.WEIGHT.RangeInfoResIndexOf(resultStatus)) + MessageFormat.format(getString(R.string.WeightDiff), weightDiff));
                    }
                    item.setResultStatus(resultStatus);
                    item.setPointNum(metricalData.getBmi());
                    item.setRanges(CountMetricalData.GetRange(this, CountMetricalData.Mode.BMI));
                    result.add(item);
                }
                if (metricalData.getBmi() != null) {
                    item = new ExpandableAdapter.ExpandableData();
                    item.setMode(CountMetricalData.Mode.BMI);
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
                    item.setNum(metricalData.getBmi());
                    item.setStatusInfo(getString(CountMetricalData.Mode.BMI.RangeInfoResIndexOf(resultStatus)));
                    item.setResultStatus(resultStatus);
                    item.setPointNum(metricalData.getBmi());
                    item.setRanges(CountMetricalData.GetRange(this, CountMetricalData.Mode.BMI));
                    result.add(item);
                }

                // Metrics with a null or non-positive value are left out of all three sections
                // instead of being shown as zero.
                if (metricalData.getFat() != null && Float.valueOf(metricalData.getFat()) > 0) {
                    item = new ExpandableAdapter.ExpandableData();
                    item.setMode(CountMetricalData.Mode.FAT);
                    // Fat and muscle status and ranges also depend on the device id taken from
                    // MetricalData, so the same percentage can be rated differently per device.
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(CountMetricalData.Mode.FAT, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getFat()));
                    item.setNum(metricalData.getFat() + "%");
                    item.setStatusInfo(MessageFormat.format(getString(CountMetricalData.Mode.FAT.RangeInfoResIndexOf(resultStatus)), metricalData.getFat() + "%"));
                    item.setResultStatus(resultStatus);
                    item.setPointNum(metricalData.getFat());
                    item.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.FAT, mUser, metricalData.getDeviceId()));
                    result.add(item);
                }
                if (metricalData.getMuscles() != null && Float.valueOf(metricalData.getMuscles()) > 0) {
                    item = new ExpandableAdapter.ExpandableData();
                    item.setMode(CountMetricalData.Mode.MUSCLE);
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MUSCLE, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getMuscles()));
                    item.setNum(metricalData.getMuscles() + "%");
                    item.setStatusInfo(getString(CountMetricalData.Mode.MUSCLE.RangeInfoResIndexOf(resultStatus)));
                    item.setResultStatus(resultStatus);
                    item.setPointNum(metricalData.getMuscles());
                    item.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MUSCLE, mUser, metricalData.getDeviceId()));
                    result.add(item);
                }

                // The displayed number is the muscle weight in the user's unit, while status,
                // marker point and ranges come from the muscle percentage and the MUSCLE ranges.
                if (metricalData.getMuscleWeight() != null && Float.valueOf(metricalData.getMuscleWeight()) > 0) {
                    item = new ExpandableAdapter.ExpandableData();
                    item.setMode(CountMetricalData.Mode.MUSCLEWEIGHT);
                    CountWeightV2 countWeight = new CountWeightV2(metricalData.getMuscleWeight(), "KG", metricalData.getWeightDivision());
                    String weightDiff;
                    switch (userSet.getWeightUnit()) {
                        default:
                            weightDiff = countWeight.getKgWeight() + getString(R.string.unit_kg);
                            break;
                        case 3:
                            weightDiff = Float.valueOf(countWeight.getKgWeight()) * 2 + getString(R.string.unit_g);
                            break;
                        case 1:
                            weightDiff = countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getMuscleWeight())) + getString(R.string.unit_lb);
                            break;
                        case 2:
                            weightDiff = countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getMuscleWeight())) + getString(R.string.unit_lb);
                            break;
                    }
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MUSCLEWEIGHT, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getMuscles()));
                    item.setNum(weightDiff);
                    item.setStatusInfo(getString(CountMetricalData.Mode.MUSCLEWEIGHT.RangeInfoResIndexOf(resultStatus)));
                    item.setResultStatus(resultStatus);
                    item.setPointNum(metricalData.getMuscles());
                    item.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MUSCLE, mUser, metricalData.getDeviceId()));
                    result.add(item);
                }
                // Same pattern for bone muscle: the number comes from getBoneMuscleWeight in the
                // display unit, status and marker from getBoneMuscle, and ranges from BONEMUSCLE.
                if (metricalData.getBoneMuscleWeight() != null && Float.valueOf(metricalData.getBoneMuscleWeight()) > 0) {
                    item = new ExpandableAdapter.ExpandableData();
                    item.setMode(CountMetricalData.Mode.BONEMUSCLE);
                    CountWeightV2 countWeight = new CountWeightV2(metricalData.getBoneMuscleWeight(), "KG", metricalData.getWeightDivision());
                    String weightDiff;
                    switch (userSet.getWeightUnit()) {
                        default:
                            weightDiff = countWeight.getKgWeight() + getString(R.string.unit_kg);
                            break;
                        case 3:
                            weightDiff = Float.valueOf(countWeight.getKgWeight()) * 2 + getString(R.string.unit_g);
                            break;
                        case 1:
                            weightDiff = countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getBoneMuscleWeight())) + getString(R.string.unit_lb);
                            break;
                        case 2:
                            weightDiff = countWeight.getLbWeight("%.1f", Float.valueOf(metricalData.getBoneMuscleWeight())) + getString(R.string.unit_lb);
                            break;
                    }
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BONEMUSCLE, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getBoneMuscle()));
                    item.setNum(weightDiff);
                    item.setStatusInfo(getString(CountMetricalData.Mode.BONEMUSCLE.RangeInfoResIndexOf(resultStatus)));
                    item.setResultStatus(resultStatus);
                    item.setPointNum(metricalData.getBoneMuscle());
                    item.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BONEMUSCLE, mUser, metricalData.getDeviceId()));
                    result.add(item);
                }
                if (metricalData.getMoisture() != null && Float.valueOf(metricalData.getMoisture()) > 0) {
                    item = new ExpandableAdapter.ExpandableData();
                    item.setMode(CountMetricalData.Mode.MOISTURE);
                    // Moisture, protein and BMR are rated without the device id; moisture and BMR
                    // ranges take the user, and protein ranges take nothing.
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MOISTURE, mUser, Float.valueOf(metricalData.getMoisture()));
                    item.setNum(metricalData.getMoisture() + "%");
                    item.setStatusInfo(getString(CountMetricalData.Mode.MOISTURE.RangeInfoResIndexOf(resultStatus)));
                    item.setResultStatus(resultStatus);
                    item.setPointNum(metricalData.getMoisture());
                    item.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MOISTURE, mUser));
                    result.add(item);
                }
                if (metricalData.getProtein() != null && Float.valueOf(metricalData.getProtein()) > 0) {
                    item = new ExpandableAdapter.ExpandableData();
                    item.setMode(CountMetricalData.Mode.PROTEIN);
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(CountMetricalData.Mode.PROTEIN, mUser, Float.valueOf(metricalData.getProtein()));
                    item.setNum(metricalData.getProtein() + "%");
                    item.setStatusInfo(getString(CountMetricalData.Mode.PROTEIN.RangeInfoResIndexOf(resultStatus)));
                    item.setResultStatus(resultStatus);
                    item.setPointNum(metricalData.getProtein());
                    item.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.PROTEIN));
                    result.add(item);
                }
                if (metricalData.getBMR() != null && Float.valueOf(metricalData.getBMR()) > 0) {
                    item = new ExpandableAdapter.ExpandableData();
                    item.setMode(CountMetricalData.Mode.BMR);
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BMR, mUser, Float.valueOf(metricalData.getBMR()));
                    item.setNum(metricalData.getBMR() + getString(R.string.kcal));
                    // The BMR value with its kcal unit is also placed into the status template, so
                    // the advice text repeats the number.
                    item.setStatusInfo(MessageFormat.format(getString(CountMetricalData.Mode.BMR.RangeInfoResIndexOf(resultStatus)), metricalData.getBMR() + getString(R.string.kcal)));
                    item.setResultStatus(resultStatus);
                    item.setPointNum(metricalData.getBMR());
                    item.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BMR, mUser));
                    result.add(item);
                }
                // AMR is parsed with Integer.valueOf, so it must be a whole-number string for this
                // item to be built.
                if (metricalData.getAMR() != null && Integer.valueOf(metricalData.getAMR()) > 0) {
                    item = new ExpandableAdapter.ExpandableData();
                    item.setMode(CountMetricalData.Mode.AMR);
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BMR, mUser, Float.valueOf(metricalData.getBMR()));
                    item.setNum(metricalData.getAMR() + getString(R.string.kcal));
                    item.setStatusInfo(getString(CountMetricalData.Mode.AMR.RangeInfoResIndexOf(resultStatus)));
                    item.setResultStatus(resultStatus);
                    item.setPointNum(metricalData.getBMR());
                    item.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BMR, mUser));
                    result.add(item);
                }

                //区分特殊关注 以及 不达标，标准区域
                if (metricalData.getBodyAge() != null && Float.valueOf(metricalData.getBodyAge()) > 0) {
                    // Body age is shown with a years suffix and rated against the user. A missing
                    // or zero value shows a dash and leaves bodyAgeStatusInfo unchanged.
                    bodyageNum.setText(metricalData.getBodyAge() + " 岁");
                    CountMetricalData.ResultStatus resultStatus = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BODYSAGE, mUser, Float.valueOf(metricalData.getBodyAge()));
                    bodyAgeStatusInfo.setText(CountMetricalData.Mode.BODYSAGE.RangeInfoResIndexOf(resultStatus));
                } else {
                    bodyageNum.setText("- -");
                }
                // btype becomes 0 when there is no body type, which selects no label below and no
                // highlighted cell in the grid.
                int btype = metricalData.getBodyType() != null ? Integer.valueOf(metricalData.getBodyType()) : 0;
                if (metricalData.getBodyType() != null && Float.valueOf(metricalData.getBodyType()) > 0) {
                    // Types 1 to 9 each pick a label; other positive values leave bodytypeStatus
                    // unchanged. The info lookup at btype-1 needs btype within the RangeInfoRes
                    // list.
                    switch (btype) {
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
                    bodytypeStatusInfo.setText(CountMetricalData.Mode.BODYSTYPE.RangeInfoRes().get(btype - 1));
                } else {
                    bodytypeStatus.setText("- -");
                    bodytypeStatusInfo.setText("");
                }
                // The two arrays are parallel with nine entries each: index k is body type k+1,
                // with the plain icon in iconRes and the highlighted one in checkIconRes.
                int iconRes[] = {R.drawable.bodyfigure_1_fa, R.drawable.bodyfigure_2_fa, R.drawable.bodyfigure_3_fa, R.drawable.bodyfigure_4_fa, R.drawable.bodyfigure_5_fa, R.drawable.bodyfigure_6_fa, R.drawable.bodyfigure_7_fa, R.drawable.bodyfigure_8_fa, R.drawable.bodyfigure_9_fa};
                int checkIconRes[] = {R.drawable.bodyfigure_1_tr, R.drawable.bodyfigure_2_tr, R.drawable.bodyfigure_3_tr, R.drawable.bodyfigure_4_tr, R.drawable.bodyfigure_5_tr, R.drawable.bodyfigure_6_tr, R.drawable.bodyfigure_7_tr, R.drawable.bodyfigure_8_tr, R.drawable.bodyfigure_9_tr};
                List<Map<String, Object>> mapData = new ArrayList<>();
                // For btype 3, cell k=2 gets the highlighted icon and isCheck true and the rest
                // stay plain; with btype 0 no cell is marked.
                for (int k = 0; k < iconRes.length; k++) {
                    Map<String, Object> itemD = new LinkedHashMap<>();
                    itemD.put("icon", (btype - 1) == k ? checkIconRes[k] : iconRes[k]);
                    itemD.put("name", getString(CountMetricalData.Mode.BODYSTYPE.RangeStr().get(k).Value()));
                    itemD.put("isCheck", (btype - 1) == k);
                    mapData.add(itemD);
                }
                String from[] = {"icon", "name",};
                int to[] = {R.id.img, R.id.text,};
                // isCheck is not listed in from, so SimpleAdapter does not bind it, and getView
                // applies it to the CheckedTextView. The cast to HashMap holds because
                // LinkedHashMap extends HashMap.
                SimpleAdapter listItemAdapter = new SimpleAdapter(this, mapData, R.layout.item_bodytype, from, to) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        Map<String, Object> item = (HashMap<String, Object>) getItem(position);
                        CheckedTextView t = view.findViewById(R.id.text);
                        t.setChecked((boolean) item.get("isCheck"));
                        return view;
                    }
                };
                // The grid is looked up again by id into a local variable that shadows the bound
                // field of the same name; both point to the same view.
                GridView bodytypeRange = ((GridView) findViewById(R.id.bodytypeRange));
                bodytypeRange.setAdapter(listItemAdapter);


                // Each item becomes a group with exactly one child that holds the marker point,
                // ranges, status text and title.
                for (ExpandableAdapter.ExpandableData expandableData : result) {
                    group = new ExpandableAdapter.GroupItem();
                    group.mode = expandableData.getMode();
                    group.num = expandableData.getNum();
                    group.resultStatus = expandableData.getResultStatus();
                    child = new ExpandableAdapter.ChildItem();
                    child.pointNum = expandableData.getPointNum();
                    child.ranges = expandableData.getRanges();
                    child.statusInfo = expandableData.getStatusInfo();
                    child.title = expandableData.getTitle();
                    group.items.add(child);
                    // OVERTOP goes to special focus (data1). FLAT, UPTILTED, STATUSNULL, TOOLOW,
                    // LOW, HIGH and LACK go to need attention (data2). NORMAL, EXCELLENT2, PASS,
                    // WELL and EXCELLENT go to standard (data5). Any other status is dropped from
                    // the report entirely.
                    switch (expandableData.getResultStatus()) {
                        case FLAT:
                        case UPTILTED:
                        case STATUSNULL:
                        case TOOLOW:
                        case LOW:
                        case HIGH:
                        case LACK:
                            data2.add(group);
                            break;
                        case NORMAL:
                        case EXCELLENT2:
                        case PASS:
                            data5.add(group);
                            break;
                        case WELL:
                        case EXCELLENT:
                            data5.add(group);
                            break;
                        case OVERTOP:
                            data1.add(group);
                            break;
                        default:
                            break;
                    }
                }
                // Each ReportStatusInfo fills one section from its list; all three sections are
                // rebuilt on every selection, including empty ones.
                new ReportStatusInfo(this, specialFocusLayout, specialFocusLinearLayout, data1).setData();
                new ReportStatusInfo(this, needAttentionLayout, needAttentionLinearLayout, data2).setData();
                new ReportStatusInfo(this, standardLayout, standardLinearLayout, data5).setData();


            }
        }

    }

    /**
     * Builds the composite report for the device type that carries segment impedances. It checks
     * the impedance strings, reads the record weight and runs the analysis through
     * MetricalData.setUserInfo. The result fields are then passed to the CountMetricalData display
     * helpers. Every early exit goes through OlnyWeight_Display so the panels never keep a
     * previous record's values.
     */
    private void Scale_layout_view_fat_csbias(ScaleRecord scaleRecord, MetricalData metricalData) {
        if (scaleRecord != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(scaleRecord.getTimestamp());
            // The date is written here, before the checks, so even a fallback display shows this
            // record's time.
            tvDateLongcsbias.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(c.getTime()));
            findViewById(R.id.reportCsbiasLayout).setVisibility(View.VISIBLE);
            String impedanceValue12 = metricalData.getZ12();
            String impedanceValue13 = metricalData.getZ13();
            String impedanceValue14 = metricalData.getZ14();
            String impedanceValue23 = metricalData.getZ23();
            String impedanceValue24 = metricalData.getZ24();
            String impedanceValuezk = metricalData.getZuKang();
            // Weight is read from the record's raw value under key 02 and parsed; the analysis
            // uses this value, not MetricalData's weight.
            double weight = Float.valueOf(RecordControl.getValue(scaleRecord, "02"));
            // && binds tighter than ||, so the fallback applies when all six impedances are 0, or
            // when weight is below 20 even with impedances present. Weight 15 with non-zero
            // impedances still falls back.
            if (impedanceValue12.equals("0") && impedanceValue13.equals("0") && impedanceValue14.equals("0")
                    && impedanceValue23.equals("0") && impedanceValue24.equals("0")
                    && impedanceValuezk.equals("0") || weight < 20) {
                OlnyWeight_Display(scaleRecord);
                return;
            }

            float Z12 = Float.valueOf(metricalData.getZ12()).floatValue();
            float Z13 = Float.valueOf(metricalData.getZ13()).floatValue();
            float Z14 = Float.valueOf(metricalData.getZ14()).floatValue();
            float Z23 = Float.valueOf(metricalData.getZ23()).floatValue();
            float Z24 = Float.valueOf(metricalData.getZ24()).floatValue();
            float Zek = Float.valueOf(metricalData.getZuKang()).floatValue();
            // Mode 4 is chosen only when Zek is non-zero and Z12, Z13, Z14 and Z23 all truncate to
            // 0; every other combination uses 8. Z24 is not part of this test, and the int casts
            // make any value below 1 count as 0.
            if ((int) Zek != 0 && (int) Z12 == 0 && (int) Z13 == 0 && (int) Z14 == 0 && (int) Z23 == 0) {
                cSBiasResp = MetricalData.setUserInfo(mUser, weight, 4, Z12, Z13, Z14, Z23, Z24, Zek);
            } else {
                cSBiasResp = MetricalData.setUserInfo(mUser, weight, 8, Z12, Z13, Z14, Z23, Z24, Zek);
            }
            // On a non-zero result code the panels are reset to their empty state and the method
            // returns.
            if (cSBiasResp.result != 0) {
                LOG.v("aaaaaaa", "HealthReportData错误码：" + cSBiasResp.result);
                OlnyWeight_Display(scaleRecord);
                return;
            }
            // sbc drives both the score ring and the hint text chosen by
            // CountMetricalData.healthHint.
            int score = cSBiasResp.data.sbc;

            healthScoreView.setProgress(score);//综合评分
            tvHealthHint.setVisibility(View.VISIBLE);
            tvHealthHint.setText(CountMetricalData.healthHint(score, mContext));
            //BMI
            String strBMI = CountMetricalData.stringFormat(Float.valueOf(RecordControl.getValue(scaleRecord, "06")));
            tvBMI.setText(strBMI);

            /*1.体脂率*/
            CountMetricalData.Fat_Display(mUser, scaleRecord, progressbarFat, pBodyFatRange, true);

            //2.水份
            CountMetricalData.Hydration_Display(mUser, scaleRecord, progressbarHydration, pHydrationRange, true);
            //3.蛋白质
            CountMetricalData.Protein_Display((float) cSBiasResp.data.pp, progressbarProtein, pProteinRange, true);
            //4.骨量
            CountMetricalData.Bone_Display(mUser, scaleRecord, tvBonemass, btnBonemass, mContext, userSet);
            //5.体重
            CountMetricalData.Weight_Display(mContext, mUser, scaleRecord, userSet, progressbarWeight, pWeightRange, true);
            //6.肌肉
            CountMetricalData.Muscle_Display(mContext, mUser, scaleRecord, userSet, progressbarMuscle, pMuscleRange, true);
            //10.去脂体重
            float fat_rate = (float) cSBiasResp.data.bfp;
            CountMetricalData.FatFree_Display(mContext, mUser, scaleRecord, fat_rate, userSet, progressbarLeanBodyWeight, tvLeanBodyWeight);
            //8.骨骼肌
            float skeletalMuscle_rate = (float) cSBiasResp.data.smm;
            CountMetricalData.SkeletalMuscle_Display(mContext, mUser, scaleRecord, skeletalMuscle_rate, userSet, progressbarSkeletalMuscle, pSkeletalRange, true);
            /*11.肌肉平衡分析*/
/*左上肢肌肉*/
            String lami = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.lamm), userSet, scaleRecord, mContext);
            String lafi = CountMetricalData.stringFormat((float) cSBiasResp.data.lafp);
/*右上肢肌肉*/
            String rami = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.ramm), userSet, scaleRecord, mContext);
            String rafi = CountMetricalData.stringFormat((float) cSBiasResp.data.rafp);
/*躯干肌肉*/
            String ti = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.tmm), userSet, scaleRecord, mContext);
            String tfi = CountMetricalData.stringFormat((float) cSBiasResp.data.tfp);
/*左下肢肌肉*/
            String lali = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.llmm), userSet, scaleRecord, mContext);
            String lalfi = CountMetricalData.stringFormat((float) cSBiasResp.data.llfp);
/*右下肢肌肉*/
            String rali = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.rlmm), userSet, scaleRecord, mContext);
            String ralfi = CountMetricalData.stringFormat((float) cSBiasResp.data.rlfp);
            bodyAnalysisView.setBodyAnlysisData(lami, lafi + " %", rami, rafi + " %", ti, tfi + " %", lali, lalfi + " %", rali, ralfi + " %");
            /*7.骨骼肌指数*/
            CountMetricalData.SkeletalMuscleMass_Display((float) cSBiasResp.data.smm, mUser, userSet, scaleRecord, btnSkeletalMuscle, tvSkeletalMuscle, mContext);
            //9.内脏脂肪
            CountMetricalData.VisceralFat_Display((float) cSBiasResp.data.vfr, tvVisceralFat, btnVisceralFat, mContext, true);
            //12.体重管理
            float sbw = (float) cSBiasResp.data.sbw;
            float wc = (float) cSBiasResp.data.wc;
            float fc = (float) cSBiasResp.data.fc;
            float mc = (float) cSBiasResp.data.mc;
            float bmr = (float) cSBiasResp.data.bmr;
            CountMetricalData.WeightManagement_Display(scaleRecord, mContext, tvStandardWeight, tvWeightControl, tvFatControl, tvMuscleControl, tvBasalMetabolism, sbw, wc, fc, mc, bmr, userSet, true);

        }

    }

    /**
     * Resets the composite report to its empty form: score ring at -1, hint hidden, zero values
     * and a false flag for each display helper, and blank body-analysis strings. BMI is still read
     * from the record, and helpers that take the record still receive it.
     */
    private void OlnyWeight_Display(ScaleRecord scaleRecord) {
        healthScoreView.setProgress(-1);//综合评分
        tvHealthHint.setVisibility(View.GONE);

        //BMI
        String strBMI = CountMetricalData.stringFormat(Float.valueOf(RecordControl.getValue(scaleRecord, "06")));
        tvBMI.setText(strBMI);
        /*1.体脂率*/
        CountMetricalData.Fat_Display(mUser, scaleRecord, progressbarFat, pBodyFatRange, false);

        //2.水份
        CountMetricalData.Hydration_Display(mUser, scaleRecord, progressbarHydration, pHydrationRange, false);

        //3.蛋白质
        CountMetricalData.Protein_Display(0.0f, progressbarProtein, pProteinRange, false);

        //4.骨量
        CountMetricalData.Bone_noDisplay(tvBonemass, btnBonemass);

        //5.体重
        CountMetricalData.Weight_Display(mContext, mUser, scaleRecord, userSet, progressbarWeight, pWeightRange, false);

        //6.肌肉
        CountMetricalData.Muscle_Display(mContext, mUser, scaleRecord, userSet, progressbarMuscle, pMuscleRange, false);

        //10.去脂体重
        CountMetricalData.FatFree_noDisplay(progressbarLeanBodyWeight, tvLeanBodyWeight);

        //8.骨骼肌
        CountMetricalData.SkeletalMuscle_Display(mContext, mUser, scaleRecord, 0.0f, userSet, progressbarSkeletalMuscle, pSkeletalRange, false);

        /*11.肌肉平衡分析*/
        bodyAnalysisView.setBodyAnlysisData("", "", "", "", "", "", "", "", "", "");
        /*7.骨骼肌指数*/
        CountMetricalData.SkeletalMuscleMass_Display(0.0f, mUser, userSet, scaleRecord, btnSkeletalMuscle, tvSkeletalMuscle, mContext);
        //内脏脂肪
        CountMetricalData.VisceralFat_Display(0, tvVisceralFat, btnVisceralFat, mContext, false);
        //体重管理
        CountMetricalData.WeightManagement_Display(scaleRecord, mContext, tvStandardWeight, tvWeightControl, tvFatControl, tvMuscleControl, tvBasalMetabolism, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, userSet, false);


    }

    /**
     * Fills the profile header of the composite report from mUser: name, gender, height in the
     * distance unit chosen in settings, and age. Without a user it changes nothing.
     */
    private void getCsbiasHealthInfo() {
        if (mUser != null) {
            List<TextObject> markName = new ArrayList<>();
            markName.add(new TextObject(getResources().getText(R.string.name_) + ": ", getResources().getColor(R.color.colorD9Gray), Color.WHITE));
            markName.add(new TextObject(mUser.getName() == null ? "" : mUser.getName(), getResources().getColor(R.color.white), Color.WHITE));
            tvName.setText(WeightActivity2.this, markName);
            List<TextObject> markGender = new ArrayList<>();
            markGender.add(new TextObject(getResources().getText(R.string.gender) + ": ", getResources().getColor(R.color.colorD9Gray), Color.WHITE));
            // Sex 2 shows female and any other non-null value shows male; null shows an empty
            // value after the label.
            markGender.add(new TextObject(mUser.getSex() == null ? "" : getString(mUser.getSex() == 2 ? R.string.female : R.string.male), getResources().getColor(R.color.colorEEGray), Color.WHITE));
            tvGender.setText(WeightActivity2.this, markGender);
            List<TextObject> markHeight = new ArrayList<>();
            // English symbols keep a dot as the decimal separator whatever the device locale.
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
            DecimalFormat heightCm = new DecimalFormat("###", decimalFormatSymbols);
            DecimalFormat heightInch = new DecimalFormat("###.0", decimalFormatSymbols);
            switch (UserSetRepository.getUserSetForUserId(this).getDistanceUnit()) {
                // Distance unit 0 shows whole centimetres, so 175.4 shows as 175cm; unit 1 shows
                // feet and inches; any other value adds no height spans.
                case 0:
                    float heightCM = Float.valueOf(mUser.getHeight());//身高cm
                    markHeight.add(new TextObject(getResources().getText(R.string.height) + ": ", getResources().getColor(R.color.colorD9Gray), Color.WHITE));
                    markHeight.add(new TextObject(heightCm.format(heightCM) + "cm", getResources().getColor(R.color.white), Color.WHITE));
                    break;
                case 1:
                    float heightInchF = Float.valueOf(mUser.getHeight());//身高cm
                    // Height is rounded to whole inches and then split. 175 cm / 2.54 is 68.9,
                    // which rounds to 69, giving 5 ft and 9 in, shown as 5ft9.0in through the
                    // ###.0 pattern.
                    double inch = Math.round(heightInchF / 2.54f) * 10 / 10;
                    double halfInch = ((inch * 10) % 10.0) >= 5.0 ? 0.5 : 0;//余数 是否超过5 超过 0.5
                    int feet = (int) (inch / 12);
                    int inches = (int) (inch - feet * 12);

                    markHeight.add(new TextObject(getResources().getText(R.string.height) + ": ", getResources().getColor(R.color.colorD9Gray), Color.WHITE));
                    markHeight.add(new TextObject(feet + "ft" + heightInch.format(inches + halfInch) + "in", getResources().getColor(R.color.colorEEGray), Color.WHITE));
                    break;
                default:
                    break;
            }
            tvHeight.setText(WeightActivity2.this, markHeight);
            // A birthday that fails to parse is only logged, and the age view keeps whatever it
            // showed before.
            try {
                int age = com.drarebex.senssuncloud.common.Util.Utils.getAge(com.drarebex.senssuncloud.common.Util.Utils.parse(mUser.getBirthday()));
                List<TextObject> markAge = new ArrayList<>();
                markAge.add(new TextObject(getResources().getText(R.string.age) + ": ", getResources().getColor(R.color.colorD9Gray), Color.WHITE));
                markAge.add(new TextObject(age + "", getResources().getColor(R.color.white), Color.WHITE));
                tvAge.setText(WeightActivity2.this, markAge);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Hides all three report layouts and then shows the one for this record. Device type
     * SS_BLE_Super_fat_Scale2 gets the profile header and composite report; other devices get the
     * standard or only-weight report. The current-record field is assigned even when the record is
     * null.
     */
    private void ScaleRecordView(ScaleRecord ScaleRecord) {
        if (ScaleRecord != null) {
            UserVo user = ApplicationEx.getmUser(this);
            // A fresh user is fetched from ApplicationEx here rather than using mUser.
            MetricalData metricalData = new MetricalData(user, ScaleRecord);
            findViewById(R.id.reportLayout).setVisibility(View.GONE);
            reportCsbiasLayout.setVisibility(View.GONE);
            findViewById(R.id.only_weight_reportLayout).setVisibility(View.GONE);


            if (DeviceSensor.GetDevice(ScaleRecord.getDeviceId()) == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
                getCsbiasHealthInfo();
                Scale_layout_view_fat_csbias(ScaleRecord, metricalData);
            } else {
                Scale_layout_view_normal(ScaleRecord, metricalData);
            }


        }
        this.ScaleRecord = ScaleRecord;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity's views once
        // super.onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();

    }

    /**
     * Asks for write-external-storage permission, then builds and shares the screenshot; on denial
     * a snackbar is shown over clContent.
     */
    void sharePic() {
        boolean[] bb = new boolean[1];
        bb[0] = false;
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        initShare();
                    } else {
                        SnackbarUtil.showSnackbar(this, clContent, R.color.MainMenu, R.string.authorityFail);
                    }

                }
        );

    }

    /**
     * Draws a view onto a bitmap of its current size over an opaque background colour. The view
     * must already be laid out, because a width or height of 0 makes Bitmap.createBitmap throw.
     */
    public Bitmap CaptureScreen(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.parseColor("#FF3F51B5"));
        v.draw(c);
        return bmp;
    }

    /**
     * Stacks bitmap2 under bitmap1 in a new bitmap as wide as bitmap1 and as tall as both
     * together; any part of bitmap2 wider than bitmap1 is cut off. Both inputs are recycled, so
     * callers must not use them afterwards.
     */
    Bitmap concatBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap bitmap3 = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(bitmap3);
        Paint paint = new Paint();
        comboImage.drawBitmap(bitmap1, 0, 0f, paint);
        comboImage.drawBitmap(bitmap2, 0, bitmap1.getHeight(), paint);
        bitmap1.recycle();
        bitmap2.recycle();
        return bitmap3;
    }

    /**
     * Renders the whole scroll content, not just the visible part. Height is the sum of the
     * children's heights and width is the screen width, drawn over a light background.
     */
    public static Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(scrollView.getContext()), h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#f2f7fa"));
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Rebuilds the chart for the current tab each time the screen returns, re-querying the
     * records; -1 and 0 both take the day path.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (date_type == 2) {
            setCharView("month");
        } else if (date_type == 1) {
            setCharView("week");
        } else
            setCharView("day");
    }

    /**
     * Captures the title bar and content on the main thread and joins them into bitmapTotal. It
     * then saves that bitmap through BitmapUtil and passes the two returned strings to
     * MyShareUtils.shareFile. dialogAction runs when the subscription starts and is also given to
     * the subscriber.
     */
    void initShare() {

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                //截图
                Bitmap bitmapBody = CaptureScreen(llContent);
                Bitmap bitmapTitle = CaptureScreen(tbTitle);
                bitmapTotal = concatBitmaps(bitmapTitle, bitmapBody);
                subscriber.onNext(subscriber);
                subscriber.onCompleted();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(dialogAction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, getActivity()) {
                    @Override
                    public void onNext(Object object) {
                        // Guards against a bitmap that was never built or was already recycled
                        // after an earlier share.
                        if (bitmapTotal != null && !bitmapTotal.isRecycled()) {
                            String[] sds = BitmapUtil.SaveBitmapToSd(getActivity(), bitmapTotal);
                            MyShareUtils.shareFile(getActivity(), sds[0], sds[1]);
                            // Recycled once the file has been written and sharing started, freeing
                            // the full-screen bitmap.
                            bitmapTotal.recycle();
                        }
                    }
                });


    }

}
