/*
 * Shows a body-composition report for one ScaleRecord passed in the intent, and lets the user
 * share a screenshot of it. initView loads the user's target and settings and builds the
 * UserService client. initData then picks a layout: records with a positive fat value get the
 * detailed view, filled by setCurWeightData and ScaleRecordView; other records go to
 * WeightReportView. setCurWeightData and ScaleRecordView both read userSet without a null check,
 * so they rely on initView having loaded it first. Sharing runs from the title bar's right button
 * through sharePic, which asks for storage permission, then initShare, which captures the title
 * bar and content into bitmapTotal, saves it and hands the file to MyShareUtils.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.hjq.bar.TitleBar;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.bean.CountMetricalData.ResultStatus;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.http.MideaRequestAPI;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.ui.adapter.ExpandableAdapter;
import com.drarebex.senssuncloud.ui.customview.ReportStatusInfo;
import com.drarebex.senssuncloud.ui.customview.WeightReportView;
import com.drarebex.senssuncloud.utils.MyShareUtils;
import com.drarebex.senssuncloud.widget.ExpandableLayout;
import com.drarebex.senssuncloud.widget.FontTextView;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.util.Bitmap.BitmapUtil;
import com.util.Toast.SnackbarUtil;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import static com.drarebex.senssuncloud.bean.CountMetricalData.Mode.BMI;
import static com.drarebex.senssuncloud.bean.CountMetricalData.Mode.BODYSAGE;
import static com.drarebex.senssuncloud.bean.CountMetricalData.Mode.BODYSTYPE;
import static com.drarebex.senssuncloud.bean.CountMetricalData.Mode.WEIGHT;

/**
 * Fields are declared next to the methods that use them, and most are ButterKnife view bindings
 * filled in onCreate.
 */
public class MeasureWeightReportActivity2 extends MyActivity {

    private MideaRequestAPI mideaRequestAPI = new MideaRequestAPI();

    /**
     * Returns the opposite of the base class setting, so this screen reverses whatever swipe-back
     * behaviour MyActivity uses by default.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    /**
     * Loads per-user state that later steps read: userTarget may be null and is always checked,
     * while userSet is dereferenced directly for the weight unit. The UserService client built
     * here is used only for the percentile request in setCurWeightData.
     */
    @Override
    protected void initView() {
        userTarget = UserTargetRepository.getUserTargetForUserId(this);
        userSet = UserSetRepository.getUserSetForUserId(this);
        userService = new RetrofitManager(true).create(UserService.class);
        
    }

    @Override
    protected void initData() {

        // The "activity" extra defaults to 1 when absent. onLeftClick treats 1 as an ordinary back
        // press, and any other value as a jump to MainActivity.
        ActivityStatus = getIntent().getIntExtra("activity",1);

        // The same user object is combined with each ScaleRecord in MetricalData, so every derived
        // metric depends on this user's profile.
        mUser = ApplicationEx.getmUser(this);

        // A missing record only shows a toast reading "no data". getHealthInfo still runs, and
        // both report views keep their layout defaults.
        ScaleRecord item = (ScaleRecord) getIntent().getSerializableExtra("ScaleRecord");
        if (item != null) {
            MetricalData newData = new MetricalData(mUser, item);
            // The fat value decides which layout is used. For example, a fat string of "18.5"
            // shows llContent and the detailed report, while null or "0" shows only
            // WeightReportView. A non-numeric fat string makes Float.valueOf throw
            // NumberFormatException out of initData.
            if (newData.getFat() != null && Float.valueOf(newData.getFat()) > 0) {
                llContent.setVisibility(View.VISIBLE);
                weightReport.setVisibility(View.GONE);
                // The header values and the grouped report are built separately, and each builds
                // its own MetricalData from the same record.
                setCurWeightData(item);
                ScaleRecordView(item);
            } else {
                llContent.setVisibility(View.GONE);
                weightReport.setVisibility(View.VISIBLE);
                weightReport.setData(item);
            }
        } else {
            toast("无数据");
        }
        getHealthInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_weight_report2;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding happens after the base onCreate returns. Every @BindView field stays null
        // until this line has run.
        ButterKnife.bind(this);
    }

    /**
     * Header bindings: the title bar, the container used as the Snackbar anchor, and the two
     * alternative content layouts that initData toggles between.
     */
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_weight_report)
    LinearLayout llWeightReport;
    @BindView(R.id.weight_report)
    WeightReportView weightReport;

    /**
     * Summary views filled by setCurWeightData: the measurement time, the health score and
     * percentile line, weight, BMI, fat and the optional "171" value row.
     */
    @BindView(R.id.tv_time_display)
    TextView tvTimeDisplay;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.tv_health_score)
    TextView tvHealthScore;
    @BindView(R.id.tv_beat)
    TextView tvBeat;

    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_bmi_top)
    TextView tvBmiTop;
    @BindView(R.id.tv_fat)
    TextView tvFat;

    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.ll_heart_rate)
    LinearLayout llHeartRate;

    /**
     * userTarget is checked for null and an empty target weight before use. userSet is assumed
     * present by every unit switch.
     */
    UserTarget userTarget;
    UserSet userSet;
    /**
     * The last record rendered by ScaleRecordView. When the same record (by equals) is passed
     * again, the grouped report is not rebuilt.
     */
    private ScaleRecord ScaleRecord;

    /**
     * Fills the header row from one record. Weight is shown in the user's chosen unit, score and
     * fat only when positive, and the percentile text arrives asynchronously from the server.
     */
    private void setCurWeightData(ScaleRecord item) {

        // The record timestamp is in milliseconds and is formatted as "yyyy/MM/dd HH:mm" in the
        // device's default time zone and locale.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(item.getTimestamp());
        SimpleDateFormat yyyyM = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        tvTimeDisplay.setText(yyyyM.format(mCalendar.getTime()));


        // The row for the "171" field is hidden when RecordControl returns null. Otherwise the raw
        // string is shown unchanged, with no unit or formatting.
        String f_171 = RecordControl.getValue(item, "171");
        if (f_171 == null) {
            llHeartRate.setVisibility(View.GONE);
        } else {
            llHeartRate.setVisibility(View.VISIBLE);
            tvHeartRate.setText(f_171);
        }

        MetricalData metricalData = new MetricalData(mUser, item);

        // When the score is present and positive, it is shown right away and tvBeat is cleared
        // until the server reply fills it. Otherwise both views become INVISIBLE rather than GONE,
        // so the header keeps its layout space.
        if (metricalData.getBodyScore() != null && Float.valueOf(metricalData.getBodyScore()) > 0) {
            tvHealthScore.setText(String.valueOf(metricalData.getBodyScore()));
            tvBeat.setText("");

            // Sends "39", the score and the measurement date, formatted with
            // ApplicationEx.default1DF, to percentTop. Both subscription and observation use the
            // main-thread scheduler, so onNext can set tvBeat directly.
            userService.percentTop("39",metricalData.getBodyScore(),new SimpleDateFormat(ApplicationEx.default1DF).format(mCalendar.getTime()))
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<String>(mContext) {
                @Override
                public void onNext(String s) {
                    try{
                        // The reply may carry a percent sign, which is stripped before it is
                        // inserted into the beatUsers template. For example, "85%" becomes "85".
                        // Any failure is only printed, so tvBeat stays empty.
                        String s1 = s.replace("%", "");
                        tvBeat.setText(MessageFormat.format(getString(R.string.beatUsers), s1));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors go to CustomSubscriber's default handling. tvBeat keeps the empty
                    // text set before the request.
                    super.onError(e);
                }
            });

        } else {
            tvHealthScore.setVisibility(View.INVISIBLE);
            tvBeat.setVisibility(View.INVISIBLE);
        }

        if (userTarget != null && !ObjectUtils.isEmpty(userTarget.getTargetWeight()) && Float.valueOf(userTarget.getTargetWeight()) > 0 && metricalData.getWeightKG() != null) {
            float jianju = Float.valueOf(metricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight());
            CountWeightV2 countWeightV2 = new CountWeightV2(jianju + "", "KG", metricalData.getWeightDivision());
            String jianjuStr;
            switch (userSet.getWeightUnit()) {
                case 1: {
                    String weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                    String target = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));

                    BigDecimal a = new BigDecimal(weight);
                    BigDecimal b = new BigDecimal(target);
                    jianjuStr = a.subtract(b).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_lb);
                }
                break;
                case 2: {
                    String weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                    String target = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));

                    BigDecimal a = new BigDecimal(weight);
                    BigDecimal b = new BigDecimal(target);
                    jianjuStr = a.subtract(b).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_lb);
                }
                break;
                case 3:
                    jianjuStr = Math.abs(Float.valueOf(countWeightV2.getKgWeight()) * 2) + getString(R.string.unit_g);
                    break;

                default:
                    jianjuStr = Math.abs(Float.valueOf(countWeightV2.getKgWeight())) + getString(R.string.unit_kg);
                    break;

            }

        }

        // The unit codes 1 and 2 both show pounds, via getLbWeight with "%.1f" on the raw
        // kilograms. Code 3 doubles the kilogram value and appends unit_g; for example, "60.0" kg
        // becomes 60.0f * 2 = "120.0" plus the unit_g string. Any other code shows CountWeightV2's
        // kilogram text, which also takes the weight division into account.
        if (metricalData.getWeightKG() != null) {
            CountWeightV2 countWeightV2 = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
            switch (userSet.getWeightUnit()) {
                case 1: {
                    tvWeight.setText(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + getString(R.string.unit_lb));
                }
                break;
                case 2: {
                    tvWeight.setText(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + getString(R.string.unit_lb));
                }
                break;
                case 3:
                    tvWeight.setText(Float.valueOf(countWeightV2.getKgWeight()) * 2 + getString(R.string.unit_g));
                    break;

                default:
                    tvWeight.setText(countWeightV2.getKgWeight() + getString(R.string.unit_kg));
                    break;
            }


            // getBmi must be numeric whenever a weight is present. A null BMI makes Float.valueOf
            // throw NullPointerException here.
            ResultStatus bmi = CountMetricalData.StateIndexResult(this, BMI, Float.valueOf(metricalData.getBmi()));
            String bmiStatusInfo=null;
            switch (bmi) {
                case OVERTOP:
                    bmiStatusInfo= MessageFormat.format(getString(R.string.bmi4), metricalData.getBmi());
                    break;
                case NORMAL:
                    bmiStatusInfo= MessageFormat.format(getString(R.string.bmi2), metricalData.getBmi());
                    break;
                case UPTILTED:
                    bmiStatusInfo= MessageFormat.format(getString(R.string.bmi3), metricalData.getBmi());
                    break;
                case FLAT:
                    bmiStatusInfo= MessageFormat.format(getString(R.string.bmi1), metricalData.getBmi());
                    break;
            }



            // The top BMI view shows the raw BMI string as stored, with no rounding or status
            // text.
            tvBmiTop.setText(metricalData.getBmi());
        } else {
            // The "- -" placeholder marks a missing weight. BMI is not touched in this case.
            tvWeight.setText("- -");
        }

        if (metricalData.getMuscleWeight() != null && Float.valueOf(metricalData.getMuscleWeight()) > 0) {
            CountWeightV2 muscleWeight = new CountWeightV2(metricalData.getMuscleWeight(), "KG", metricalData.getWeightDivision());
            String muscleWeightStr=null;
            switch (userSet.getWeightUnit()) {
                case 1:
                    muscleWeightStr = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getMuscleWeight())) + getString(R.string.unit_lb);
                    break;
                case 2:
                    muscleWeightStr = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getMuscleWeight())) + getString(R.string.unit_lb);
                    break;
                case 3:
                    muscleWeightStr = Float.valueOf(muscleWeight.getKgWeight()) * 2 + getString(R.string.unit_g);
                    break;

                default:
                    muscleWeightStr = muscleWeight.getKgWeight() + getString(R.string.unit_kg);

                    break;
            }


            CountMetricalData.StateIndexResult(CountMetricalData.Mode.MUSCLEWEIGHT, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getMuscles()));
        }


        // Fat is shown as its raw string plus "%", for example "18.5%". When fat is missing or
        // zero, tvFat keeps the text from the layout.
        if (metricalData.getFat() != null && Float.valueOf(metricalData.getFat()) > 0) {
            tvFat.setText(metricalData.getFat() + "%");
        }
    }

    /**
     * Containers for the grouped report. Each section is a header layout plus an inner list
     * layout, and ReportStatusInfo fills each pair.
     */
    @BindView(R.id.reportLayout)
    LinearLayout reportLayout;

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

    @BindView(R.id.mideaListView)
    ListView mideaListView;
    @BindView(R.id.mideaHealthKnowLayout)
    LinearLayout mideaHealthKnowLayout;

    /**
     * Body-age and body-type views, filled directly by ScaleRecordView rather than through the
     * grouped lists.
     */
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

    private List<ScaleRecord> showRecords;

    /**
     * Set in initData and shared by setCurWeightData. ScaleRecordView reads its own local copy
     * from ApplicationEx instead.
     */
    private UserVo mUser;

    /**
     * Builds one ExpandableData per available metric in a fixed order (weight, BMI, fat, muscle,
     * muscle weight, bone muscle, moisture, protein, BMR, AMR). It then sorts them into three
     * buckets by ResultStatus and also fills the body-age and body-type panels.
     */
    private void ScaleRecordView(ScaleRecord item) {
        if (item == null) {
            return;
        }
        // This local user shadows the mUser field. Both come from ApplicationEx.getmUser, so the
        // computed metrics match the header.
        UserVo mUser = ApplicationEx.getmUser(this);
        MetricalData metricalData = new MetricalData(mUser, item);

        // Skips the whole rebuild when the record equals the last one rendered. The assignment at
        // the end still runs in that case.
        if (ScaleRecord == null || !ScaleRecord.equals(item)) {

            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(item.getTimestamp());
            // Without a fat value the whole report is hidden and the record is remembered, so a
            // later call with the same record returns without rebuilding. initData only calls this
            // method when fat is positive.
            if (metricalData.getFat() == null || Float.valueOf(metricalData.getFat()) == 0) {
                findViewById(R.id.reportLayout).setVisibility(View.GONE);
                ScaleRecord = item;
                return;
            } else {
                findViewById(R.id.reportLayout).setVisibility(View.VISIBLE);
            }
            // Three bucket lists feed the three ReportStatusInfo sections. expandableDataList
            // collects the entries in display order before they are sorted into buckets.
            List<ExpandableAdapter.GroupItem> specialFocusGroupItems = new ArrayList<>();//需要特别关注的组说明
            List<ExpandableAdapter.GroupItem> needAttentionGroupItems = new ArrayList<>();
            List<ExpandableAdapter.GroupItem> standardGroupItems = new ArrayList<>();
            List<ExpandableAdapter.ExpandableData> expandableDataList = new ArrayList<>();
            // The weight entry has no status of its own. It is classified by BMI, and its
            // explanatory text is looked up in the WEIGHT mode's range info using that BMI status.
            if (metricalData.getWeightKG() != null) {
                ExpandableAdapter.ExpandableData weightData = new ExpandableAdapter.ExpandableData();
                weightData.setMode(CountMetricalData.Mode.WEIGHT);
                ResultStatus bmi = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
                CountWeightV2 countWeightV2 = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
                switch (userSet.getWeightUnit()) {
                    case 1:
                        weightData.setNum(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + getString(R.string.unit_lb));
                        break;
                    case 2:
                        weightData.setNum(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + getString(R.string.unit_lb));
                        break;
                    case 3:
                        weightData.setNum(Float.valueOf(countWeightV2.getKgWeight()) * 2 + getString(R.string.unit_g));
                        break;

                    default:
                        weightData.setNum(countWeightV2.getKgWeight() + getString(R.string.unit_kg));
                        break;
                }

                //体重差距
                if (userTarget != null && !ObjectUtils.isEmpty(userTarget.getTargetWeight()) && Float.valueOf(userTarget.getTargetWeight()) > 0) {
                    String jianjuStr;
                    float jianju = Float.valueOf(metricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight());
                    CountWeightV2 countWeightDifference = new CountWeightV2(jianju + "", "KG", metricalData.getWeightDivision());
                    switch (userSet.getWeightUnit()) {
                        // In pounds, both weights are first rounded to one decimal by getLbWeight
                        // and then subtracted. For example, if the strings are "154.3" and
                        // "143.3", the result is 11.0 followed by unit_lb. HALF_UP only matters if
                        // the difference has more than one decimal.
                        case 1: {
                            String weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                            String target = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                            BigDecimal a = new BigDecimal(weight);
                            BigDecimal b = new BigDecimal(target);

                            jianjuStr = a.subtract(b).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_lb);

                        }
                        break;
                        case 2: {
                            String weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                            String target = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                            BigDecimal a = new BigDecimal(weight);
                            BigDecimal b = new BigDecimal(target);

                            jianjuStr = a.subtract(b).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + getString(R.string.unit_lb);
                        }
                        break;
                        // For code 3 the kilogram difference is doubled. A 70.0 kg weight against
                        // a 65.0 kg target gives abs(5.0 * 2) = 10.0 plus unit_g, assuming
                        // getKgWeight returns "5.0".
                        case 3:
                            jianjuStr = Math.abs(Float.valueOf(countWeightDifference.getKgWeight()) * 2) + getString(R.string.unit_g);
                            break;

                        default:
                            jianjuStr = Math.abs(Float.valueOf(countWeightDifference.getKgWeight())) + getString(R.string.unit_kg);
                            break;

                    }


                    // The BMI-based status sentence is followed by the WeightDiff template filled
                    // with the distance string. Without a usable target, only the status sentence
                    // is used.
                    weightData.setStatusInfo(getString(WEIGHT.RangeInfoResIndexOf(bmi)) + MessageFormat.format(getString(R.string.WeightDiff), jianjuStr));

                } else {
                    weightData.setStatusInfo(getString(WEIGHT.RangeInfoResIndexOf(bmi)));
                }

                // The weight entry's marker and scale use the BMI value and BMI ranges, not
                // kilograms, so its gauge matches the BMI entry.
                weightData.setResultStatus(bmi);
                weightData.setPointNum(String.valueOf(metricalData.getBmi()));
                weightData.setRanges(CountMetricalData.GetRange(this, CountMetricalData.Mode.BMI));
                expandableDataList.add(weightData);
            }

            // The BMI entry shows, classifies and plots the same BMI value against the BMI ranges.
            if (metricalData.getBmi() != null) {
                ExpandableAdapter.ExpandableData bmiData = new ExpandableAdapter.ExpandableData();
                bmiData.setMode(CountMetricalData.Mode.BMI);
                ResultStatus bmi = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
                bmiData.setNum(String.valueOf(metricalData.getBmi()));
                bmiData.setStatusInfo(getString(BMI.RangeInfoResIndexOf(bmi)));

                bmiData.setResultStatus(bmi);
                bmiData.setPointNum(String.valueOf(metricalData.getBmi()));
                bmiData.setRanges(CountMetricalData.GetRange(this, CountMetricalData.Mode.BMI));

                expandableDataList.add(bmiData);

            }

            // Fat is classified and ranged with the user and device id, so the thresholds can vary
            // by scale model. Its status template receives the value with "%" appended.
            if (metricalData.getFat() != null && Float.valueOf(metricalData.getFat()) > 0) {
                ExpandableAdapter.ExpandableData fatData = new ExpandableAdapter.ExpandableData();
                fatData.setMode(CountMetricalData.Mode.FAT);
                ResultStatus fat = CountMetricalData.StateIndexResult(CountMetricalData.Mode.FAT, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getFat()));
                fatData.setNum(metricalData.getFat() + "%");
                fatData.setStatusInfo(MessageFormat.format(getString(CountMetricalData.Mode.FAT.RangeInfoResIndexOf(fat)), metricalData.getFat() + "%"));
                fatData.setResultStatus(fat);
                fatData.setPointNum(String.valueOf(metricalData.getFat()));
                fatData.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.FAT, mUser, metricalData.getDeviceId()));
                expandableDataList.add(fatData);
            }
            // Muscle is shown as a percentage and uses user- and device-specific ranges, like fat.
            if (metricalData.getMuscles() != null && Float.valueOf(metricalData.getMuscles()) > 0) {
                ExpandableAdapter.ExpandableData muscleData = new ExpandableAdapter.ExpandableData();
                muscleData.setMode(CountMetricalData.Mode.MUSCLE);
                ResultStatus muscle = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MUSCLE, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getMuscles()));
                muscleData.setNum(metricalData.getMuscles() + "%");
                muscleData.setStatusInfo(getString(CountMetricalData.Mode.MUSCLE.RangeInfoResIndexOf(muscle)));
                muscleData.setResultStatus(muscle);
                muscleData.setPointNum(String.valueOf(metricalData.getMuscles()));
                muscleData.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MUSCLE, mUser, metricalData.getDeviceId()));

                expandableDataList.add(muscleData);
            }
            // The number shown is muscle mass in the chosen unit, with the same unit rules as
            // weight. The status, marker and ranges come from the muscle percentage, so getMuscles
            // must be numeric here.
            if (metricalData.getMuscleWeight() != null && Float.valueOf(metricalData.getMuscleWeight()) > 0) {
                ExpandableAdapter.ExpandableData muscleWeightData = new ExpandableAdapter.ExpandableData();
                muscleWeightData.setMode(CountMetricalData.Mode.MUSCLEWEIGHT);
                CountWeightV2 muscleWeight = new CountWeightV2(metricalData.getMuscleWeight(), "KG", metricalData.getWeightDivision());
                String muscleWeightStr=null;
                switch (userSet.getWeightUnit()) {
                    case 1:
                        muscleWeightStr = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getMuscleWeight())) + getString(R.string.unit_lb);
                        break;
                    case 2:
                        muscleWeightStr = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getMuscleWeight())) + getString(R.string.unit_lb);
                        break;
                    case 3:
                        muscleWeightStr = Float.valueOf(muscleWeight.getKgWeight()) * 2 + getString(R.string.unit_g);
                        break;

                    default:
                        muscleWeightStr = muscleWeight.getKgWeight() + getString(R.string.unit_kg);

                        break;

                }
                ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MUSCLEWEIGHT, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getMuscles()));


                muscleWeightData.setNum(muscleWeightStr);
                muscleWeightData.setStatusInfo(getString(CountMetricalData.Mode.MUSCLEWEIGHT.RangeInfoResIndexOf(status)));
                muscleWeightData.setResultStatus(status);
                muscleWeightData.setPointNum(String.valueOf(metricalData.getMuscles()));
                muscleWeightData.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MUSCLE, mUser, metricalData.getDeviceId()));

                expandableDataList.add(muscleWeightData);
            }
            // Bone-muscle mass is displayed in the chosen unit, while its status, marker and
            // ranges use getBoneMuscle, which must then be numeric.
            if (metricalData.getBoneMuscleWeight() != null && Float.valueOf(metricalData.getBoneMuscleWeight()) > 0) {
                ExpandableAdapter.ExpandableData boneMuscleWeightData = new ExpandableAdapter.ExpandableData();
                boneMuscleWeightData.setMode(CountMetricalData.Mode.BONEMUSCLE);
                CountWeightV2 boneMuscleWeight = new CountWeightV2(metricalData.getBoneMuscleWeight(), "KG", metricalData.getWeightDivision());

                String boneMuscleWeightStr;
                switch (userSet.getWeightUnit()) {
                    case 1:
                        boneMuscleWeightStr = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getBoneMuscleWeight())) + getString(R.string.unit_lb);
                        break;
                    case 2:
                        boneMuscleWeightStr = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getBoneMuscleWeight())) + getString(R.string.unit_lb);
                        break;
                    case 3:
                        boneMuscleWeightStr = Float.valueOf(boneMuscleWeight.getKgWeight()) * 2 + getString(R.string.unit_g);
                        break;

                    default:
                        boneMuscleWeightStr = boneMuscleWeight.getKgWeight() + getString(R.string.unit_kg);

                        break;

                }
                ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BONEMUSCLE, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getBoneMuscle()));
                boneMuscleWeightData.setNum(boneMuscleWeightStr);
                boneMuscleWeightData.setStatusInfo(getString(CountMetricalData.Mode.BONEMUSCLE.RangeInfoResIndexOf(status)));
                boneMuscleWeightData.setResultStatus(status);
                boneMuscleWeightData.setPointNum(String.valueOf(metricalData.getBoneMuscle()));
                boneMuscleWeightData.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BONEMUSCLE, mUser, metricalData.getDeviceId()));

                expandableDataList.add(boneMuscleWeightData);
            }
            // Moisture ranges depend on the user but not on the device id, unlike fat and muscle.
            if (metricalData.getMoisture() != null && Float.valueOf(metricalData.getMoisture()) > 0) {
                ExpandableAdapter.ExpandableData moistureWeightData = new ExpandableAdapter.ExpandableData();
                moistureWeightData.setMode(CountMetricalData.Mode.MOISTURE);

                ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MOISTURE, mUser, Float.valueOf(metricalData.getMoisture()));

                moistureWeightData.setNum(metricalData.getMoisture() + "%");
                moistureWeightData.setStatusInfo(getString(CountMetricalData.Mode.MOISTURE.RangeInfoResIndexOf(status)));
                moistureWeightData.setResultStatus(status);
                moistureWeightData.setPointNum(String.valueOf(metricalData.getMoisture()));
                moistureWeightData.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MOISTURE, mUser));

                expandableDataList.add(moistureWeightData);
            }
            // Protein uses fixed ranges that depend on neither the user nor the device.
            if (metricalData.getProtein() != null && Float.valueOf(metricalData.getProtein()) > 0) {
                ExpandableAdapter.ExpandableData proteinWeightData = new ExpandableAdapter.ExpandableData();
                proteinWeightData.setMode(CountMetricalData.Mode.PROTEIN);

                ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.PROTEIN, mUser, Float.valueOf(metricalData.getProtein()));
                proteinWeightData.setNum(metricalData.getProtein() + "%");
                proteinWeightData.setStatusInfo(getString(CountMetricalData.Mode.PROTEIN.RangeInfoResIndexOf(status)));
                proteinWeightData.setResultStatus(status);
                proteinWeightData.setPointNum(String.valueOf(metricalData.getProtein()));
                proteinWeightData.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.PROTEIN));
                expandableDataList.add(proteinWeightData);
            }
            // BMR is displayed with the kcal string, and the same text fills the BMR status
            // template.
            if (metricalData.getBMR() != null && Float.valueOf(metricalData.getBMR()) > 0) {
                ExpandableAdapter.ExpandableData bmrData = new ExpandableAdapter.ExpandableData();
                bmrData.setMode(CountMetricalData.Mode.BMR);
                ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BMR, mUser, Float.valueOf(metricalData.getBMR()));
                bmrData.setNum(metricalData.getBMR() + getString(R.string.kcal));
                bmrData.setStatusInfo(MessageFormat.format(getString(CountMetricalData.Mode.BMR.RangeInfoResIndexOf(status)), metricalData.getBMR() + getString(R.string.kcal)));

                bmrData.setResultStatus(status);
                bmrData.setPointNum(String.valueOf(metricalData.getBMR()));

                bmrData.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BMR, mUser));
                expandableDataList.add(bmrData);
            }

            // AMR is parsed with Integer.valueOf, so a decimal string such as "1800.5" throws
            // NumberFormatException here.
            if (metricalData.getAMR() != null && Integer.valueOf(metricalData.getAMR()) > 0) {
                ExpandableAdapter.ExpandableData amrData = new ExpandableAdapter.ExpandableData();
                amrData.setMode(CountMetricalData.Mode.AMR);
                ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BMR, mUser, Float.valueOf(metricalData.getBMR()));
                amrData.setNum(metricalData.getAMR() + getString(R.string.kcal));
                amrData.setStatusInfo(getString(CountMetricalData.Mode.AMR.RangeInfoResIndexOf(status)));

                amrData.setResultStatus(status);
                amrData.setPointNum(String.valueOf(metricalData.getBMR()));

                amrData.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BMR, mUser));
                expandableDataList.add(amrData);
            }

            // Body age gets the age suffix after a space. The status text is set through a string
            // resource id chosen by the BODYSAGE mode.
            if (metricalData.getBodyAge() != null && Float.valueOf(metricalData.getBodyAge()) > 0) {
                bodyageNum.setText(metricalData.getBodyAge() + " 岁");
                ResultStatus status = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BODYSAGE, mUser, Float.valueOf(metricalData.getBodyAge()));
                bodyAgeStatusInfo.setText(BODYSAGE.RangeInfoResIndexOf(status));

            } else {
                bodyageNum.setText("- -");
            }
            // The body type must be an integer string. A value such as "3.0" throws in
            // Integer.valueOf before the positive check below. A missing type maps to 0, and 0
            // leaves every grid cell unselected.
            int bodyTypeId = metricalData.getBodyType() != null ? Integer.valueOf(metricalData.getBodyType()) : 0;
            if (metricalData.getBodyType() != null && Float.valueOf(metricalData.getBodyType()) > 0) {

                // Types 1 to 9 map to the bodyType1 to bodyType9 strings in order.
                switch (bodyTypeId) {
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
                // The range info list is zero-based, so type 3 reads index 2.
                bodytypeStatusInfo.setText(BODYSTYPE.RangeInfoRes().get(bodyTypeId - 1));
            } else {
                bodytypeStatus.setText("- -");
                bodytypeStatusInfo.setText("");
            }
            // Index i in both icon arrays belongs to body type i + 1. The _tr set is used for the
            // selected type and the _fa set for all others.
            final int[] bg_figure = {
                    R.drawable.bodyfigure_1_fa,
                    R.drawable.bodyfigure_2_fa,
                    R.drawable.bodyfigure_3_fa,
                    R.drawable.bodyfigure_4_fa,
                    R.drawable.bodyfigure_5_fa,
                    R.drawable.bodyfigure_6_fa,
                    R.drawable.bodyfigure_7_fa,
                    R.drawable.bodyfigure_8_fa,
                    R.drawable.bodyfigure_9_fa
            };
            final int[] bg_figure_gold = {
                    R.drawable.bodyfigure_1_tr,
                    R.drawable.bodyfigure_2_tr,
                    R.drawable.bodyfigure_3_tr,
                    R.drawable.bodyfigure_4_tr,
                    R.drawable.bodyfigure_5_tr,
                    R.drawable.bodyfigure_6_tr,
                    R.drawable.bodyfigure_7_tr,
                    R.drawable.bodyfigure_8_tr,
                    R.drawable.bodyfigure_9_tr
            };
            // Each of the nine cells is a map holding its icon resource, its label resource
            // resolved to text, and a checked flag that is true only at index bodyTypeId - 1.
            List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < bg_figure.length; i++) {
                Map<String, Object> map = new LinkedHashMap<String, Object>();
                map.put("icon", (bodyTypeId - 1 == i) ? bg_figure_gold[i] : bg_figure[i]);
                map.put("name", getString(BODYSTYPE.RangeStr().get(i).Value()));
                map.put("isCheck", (bodyTypeId - 1 == i));
                data.add(map);
            }

            String[] from = {"icon", "name"};
            int[] to = {R.id.img, R.id.text};
            // SimpleAdapter binds the String "name" to the CheckedTextView as text and does not
            // pass the Boolean flag, so getView sets the checked state itself. The cast to HashMap
            // works because each row is a LinkedHashMap.
            SimpleAdapter simpleAdapter = new SimpleAdapter(this, data, R.layout.item_bodytype, from, to) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    HashMap<String, Object> map = (HashMap<String, Object>) getItem(position);
                    CheckedTextView weightname = (CheckedTextView) view.findViewById(R.id.text);
                    weightname.setChecked((Boolean) map.get("isCheck"));

                    return view;
                }
            };
            // This looks up the same GridView that is already bound to bodytypeRange.
            GridView bodyGrid = (GridView) findViewById(R.id.bodytypeRange);
            bodyGrid.setAdapter(simpleAdapter);

            // Each metric becomes a group with exactly one child carrying its marker value, ranges
            // and explanation. Entries keep their metric order inside each bucket. A status not
            // named in the switch falls into no bucket, and a null status makes the enum switch
            // throw NullPointerException.
            for (ExpandableAdapter.ExpandableData expandableData : expandableDataList) {
                ExpandableAdapter.GroupItem groupItem = new ExpandableAdapter.GroupItem();
                groupItem.mode = expandableData.getMode();
                groupItem.num = expandableData.getNum();
                groupItem.resultStatus = expandableData.getResultStatus();
                ExpandableAdapter.ChildItem childItem = new ExpandableAdapter.ChildItem();
                childItem.pointNum = expandableData.getPointNum();
                childItem.ranges = expandableData.getRanges();
                childItem.statusInfo = expandableData.getStatusInfo();
                childItem.title = expandableData.getTitle();
                groupItem.items.add(childItem);
                switch (expandableData.getResultStatus()) {
                    case NORMAL:
                    case PASS:
                    case WELL:
                    case EXCELLENT:
                    case EXCELLENT2:
                        standardGroupItems.add(groupItem);
                        break;
                    case OVERTOP:
                        specialFocusGroupItems.add(groupItem);
                        break;
                    case FLAT:
                    case UPTILTED:
                    case STATUSNULL:
                    case TOOLOW:
                    case LOW:
                    case HIGH:
                    case LACK:
                        needAttentionGroupItems.add(groupItem);
                        break;
                }
            }

            // Each section is rendered from its bucket. New ReportStatusInfo objects are created
            // on every rebuild, so a changed record is drawn again from scratch.
            ReportStatusInfo specialFocusState = new ReportStatusInfo(this, specialFocusLayout, specialFocusLinearLayout, specialFocusGroupItems);
            specialFocusState.setData();

            ReportStatusInfo needAttentionState = new ReportStatusInfo(this, needAttentionLayout, needAttentionLinearLayout, needAttentionGroupItems);
            needAttentionState.setData();

            ReportStatusInfo standardState = new ReportStatusInfo(this, standardLayout, standardLinearLayout, standardGroupItems);
            standardState.setData();
        }
        // Remembers the rendered record so the equals check above can skip the next rebuild for
        // the same record.
        ScaleRecord = item;
    }



    /**
     * Asks for storage write permission before any capture. On denial, a Snackbar anchored to
     * clContent shows authorityFail and nothing is saved.
     */
    void sharePic() {
        final boolean[] permission = {false};
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permissionB -> {
                    if (permissionB) {//验证成功
                        initShare();
                    } else {//验证不成功
                        SnackbarUtil.showSnackbar(MeasureWeightReportActivity2.this, clContent, R.color.MainMenu, R.string.authorityFail);
                    }
                });
    }

    /**
     * Returns null for a view that has not been laid out. It fills the bitmap with an opaque
     * colour first, so transparent parts of the view are not blank in the saved image. At
     * ARGB_8888 a 1080 by 1920 view takes 1080 * 1920 * 4 = 8,294,400 bytes.
     */
    public Bitmap CaptureScreen(View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            c.drawColor(Color.parseColor("#FF3F51B5"));
            view.draw(c);
            return bmp;
        }
        return null;
    }

    /**
     * Stacks view2 under view1 on a canvas as wide as view1, so a wider view2 is clipped. The
     * height is the sum, for example 150 + 1800 = 1950. Both inputs are recycled, so callers must
     * not draw them afterwards.
     */
    Bitmap joinBitmapsVertically(Bitmap view1, Bitmap view2) {
        Bitmap bmOverlay = Bitmap.createBitmap(view1.getWidth(), view1.getHeight() + view2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();
        canvas.drawBitmap(view1, 0, 0, paint);
        canvas.drawBitmap(view2, 0, view1.getHeight(), paint);
        view1.recycle();
        view2.recycle();
        return bmOverlay;
    }

    boolean isShare;
    private UserService userService;
    /**
     * Replaced in initData by the "activity" extra, which defaults to 1.
     */
    Integer ActivityStatus=0;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.bodyageExpandLayout)
    ExpandableLayout bodyageExpandLayout;
    /**
     * Written by the capture block in initShare and read in its onNext. After sharing it is
     * recycled, and onNext checks isRecycled before saving again.
     */
    Bitmap bitmapTotal = null;

    /**
     * The title bar's right button starts the share flow after the base handling.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        sharePic();
    }

    @Override
    public void onLeftClick(View view) {
        // Any value other than 1 sends the user to MainActivity through startActivityFinish
        // instead of doing a normal back press.
        if(ActivityStatus ==1)
        super.onLeftClick(view);
        else
            startActivityFinish(MainActivity.class);

    }

    /**
     * Captures the screen on the main thread, because views must be drawn there, then saves and
     * shares the image in onNext. dialogAction runs on subscribe and is also handed to
     * CustomSubscriber.
     */
    void initShare() {
        Observable.create(new Observable.OnSubscribe<Object>() {

            @Override
            public void call(Subscriber<? super Object> subscriber) {

                Bitmap bitmap1 = null;
                // A positive width means llContent was laid out, that is, the detailed report is
                // showing. Otherwise the simple weight-report container is captured.
                if (llContent.getWidth() > 0) {
                    bitmap1 = CaptureScreen(llContent);
                }
                else {
                    bitmap1 = CaptureScreen(llWeightReport);
                }

                Bitmap bitmap2 = null;
                if (tbTitle.getWidth() > 0) {
                    bitmap2 = CaptureScreen(tbTitle);
                }

                // Without a measured title bar, only the content is shared. Otherwise the title
                // bar sits on top, and joinBitmapsVertically recycles both parts.
                if (bitmap2 == null) {
                    bitmapTotal = bitmap1;
                } else {
                    bitmapTotal = joinBitmapsVertically(bitmap2, bitmap1);
                }
                // The emitted value is only a signal. onNext ignores it and reads bitmapTotal.
                subscriber.onNext(subscriber);

                subscriber.onCompleted();
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(dialogAction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber(dialogAction,getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        // BitmapUtil returns two strings, which go to shareFile in order. The
                        // bitmap is recycled right after saving to free its memory, and nothing is
                        // shared when capture produced no bitmap.
                        if (bitmapTotal != null && !bitmapTotal.isRecycled()) {
                            String[] pathOut = BitmapUtil.SaveBitmapToSd(getActivity(), bitmapTotal);
                            MyShareUtils.shareFile(getActivity(), pathOut[0], pathOut[1]);

                            bitmapTotal.recycle();
                        }
                    }
                });

    }
@BindView(R.id.textView)
TextView textView;

    private void getHealthInfo() {
    }
}
