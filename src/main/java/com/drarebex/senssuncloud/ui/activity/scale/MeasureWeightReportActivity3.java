/*
 * Shows the body-composition report for one scale record passed in the launching intent, and lets
 * the user share a screenshot of it. initView loads the user's weight target and display settings
 * and creates the web service. initData then either fills the detailed layout (when the record has
 * a fat value above zero) through setCurWeightData and ScaleRecordView, or hands the record to the
 * simpler WeightReportView. ScaleRecordView turns each present metric into an ExpandableData row
 * and sorts the rows by result status into three sections. Sharing runs from the title bar's right
 * button: permission request, screen capture into bitmapTotal, save, share, then recycle.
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
import com.drarebex.senssuncloud.ui.adapter.ExpandableAdapter.ExpandableData;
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
import java.math.RoundingMode;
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

/**
 * Both report methods read userSet's weight unit, so initView must have loaded userSet before
 * initData fills the report; the ScaleRecord field remembers the last record drawn so an equal
 * record is not rebuilt.
 */
public class MeasureWeightReportActivity3 extends MyActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_fat)
    TextView tvFat;
    @BindView(R.id.tv_beat)
    TextView tvBeat;
    @BindView(R.id.tv_health_score)
    TextView tvHealthScore;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.weight_report)
    WeightReportView weightReport;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_weight_report)
    LinearLayout llWeightReport;
    @BindView(R.id.tv_time_display)
    TextView tvTimeDisplay;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.mideaHealthKnowLayout)
    LinearLayout mideaHealthKnowLayout;
    @BindView(R.id.mideaListView)
    ListView mideaListView;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_bmi_top)
    TextView tvBmiTop;


    /**
     * Created in initView and used by setCurWeightData to fetch the ranking text shown under the
     * health score.
     */
    private UserService userService;
    @BindView(R.id.ll_heart_rate)
    LinearLayout llHeartRate;

    @BindView(R.id.bodytypeStatus)
    FontTextView bodytypeStatus;
    @BindView(R.id.bodytypeStatusInfo)
    FontTextView bodytypeStatusInfo;
    @BindView(R.id.bodytypeRange)
    GridView bodytypeRange;
    @BindView(R.id.bodyageNum)
    FontTextView bodyageNum;
    @BindView(R.id.bodyAgeStatusInfo)
    FontTextView bodyAgeStatusInfo;
    @BindView(R.id.bodyageStatus)
    FontTextView bodyageStatus;

    @BindView(R.id.reportLayout)
    LinearLayout reportLayout;
    @BindView(R.id.specialFocusLayout)
    LinearLayout specialFocusLayout;
    @BindView(R.id.needAttentionLayout)
    LinearLayout needAttentionLayout;
    @BindView(R.id.standardLayout)
    LinearLayout standardLayout;

    @BindView(R.id.specialFocusLinearLayout)
    LinearLayout specialFocusLinearLayout;
    @BindView(R.id.needAttentionLinearLayout)
    LinearLayout needAttentionLinearLayout;
    @BindView(R.id.standardLinearLayout)
    LinearLayout standardLinearLayout;

    @BindView(R.id.bodyageExpandLayout)
    ExpandableLayout bodyageExpandLayout;
    @BindView(R.id.bodytypeExpandLayout)
    ExpandableLayout bodytypeExpandLayout;

    /**
     * Holds the record most recently passed to ScaleRecordView, compared with equals() to skip
     * rebuilding the report sections for the same record; it is set on every path through that
     * method.
     */
    private ScaleRecord ScaleRecord;
    private MideaRequestAPI mideaRequestAPI = new MideaRequestAPI();

    private UserVo mUser;
    private List<ScaleRecord> showRecords;
    /**
     * Copied from the "activity" intent extra in initData, defaulting to 1; onLeftClick uses it to
     * choose between a normal back action and opening MainActivity.
     */
    Integer ActivityStatus = 0;
    boolean isShare;

    /**
     * Loaded once in initView; userSet supplies the weight unit code that every unit switch below
     * reads, and userTarget supplies the target weight for the gap text, which is skipped when
     * userTarget is null or its target is empty or not above zero.
     */
    UserSet userSet;
    UserTarget userTarget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_weight_report3;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }


    @Override
    protected void initView() {
        // The target and settings lookups and the service creation happen here rather than in
        // initData, because initData immediately calls methods that dereference userSet and
        // userService.
        userTarget = UserTargetRepository.getUserTargetForUserId(this);
        userSet = UserSetRepository.getUserSetForUserId(this);
        userService = new RetrofitManager(true).create(UserService.class);

    }

    @Override
    protected void initData() {

        // Any caller that omits the extra gets 1, which makes the title bar's back button behave
        // normally.
        ActivityStatus = getIntent().getIntExtra("activity", 1);
        mUser = ApplicationEx.getmUser(this);
        // With no record the screen only shows a toast and both report areas keep their layout
        // defaults.
        ScaleRecord scaleRecord = (ScaleRecord) getIntent().getSerializableExtra("ScaleRecord");
        if (scaleRecord != null) {
            MetricalData metricalData = new MetricalData(mUser, scaleRecord);
            // A fat value above zero selects the detailed layout: llContent is shown, the summary
            // and the grouped sections are filled from the same record. A null, zero or negative
            // fat hides llContent and lets WeightReportView render the record on its own.
            if (metricalData.getFat() != null && Float.valueOf(metricalData.getFat()) > 0) {
                llContent.setVisibility(View.VISIBLE);
                weightReport.setVisibility(View.GONE);
                setCurWeightData(scaleRecord);
                ScaleRecordView(scaleRecord);
            } else {
                llContent.setVisibility(View.GONE);
                weightReport.setVisibility(View.VISIBLE);
                weightReport.setData(scaleRecord);
            }
        } else {
            toast("无数据");
        }
        // Called on every path, with or without a record; its body is empty, so it changes nothing
        // on screen.
        getHealthInfo();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class setting, so swipe-back is enabled here exactly
        // when MyActivity would disable it.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field above to the views of this activity's inflated layout; the
        // fields stay null until this has run.
        ButterKnife.bind(this);
    }

    /**
     * Fills the summary block at the top of the detailed layout: measurement time, the optional
     * "171" value row, health score with its ranking, current weight in the user's unit, BMI and
     * fat percentage. It reads mUser and userSet, so both must be set before it is called.
     */
    private void setCurWeightData(ScaleRecord scaleRecord) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(scaleRecord.getTimestamp());
        // The record timestamp is in milliseconds and is shown with a four-digit year, month, day,
        // and 24-hour hours and minutes, using the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        tvTimeDisplay.setText(sdf.format(cal.getTime()));


        // When the record holds no value under key "171" the whole row is hidden instead of
        // showing an empty number.
        String heartRate = RecordControl.getValue(scaleRecord, "171");
        if (heartRate == null) {
            llHeartRate.setVisibility(View.GONE);
        } else {

            llHeartRate.setVisibility(View.VISIBLE);
            tvHeartRate.setText(heartRate);
        }


        // A second MetricalData is built from the same user and record; all derived values below
        // come from it, not from the one created in initData.
        final MetricalData mMetricalData = new MetricalData(mUser, scaleRecord);

        //设置健康评分 击败XX使用者
        if (mMetricalData.getBodyScore() != null && Float.valueOf(mMetricalData.getBodyScore()) > 0) {
            tvHealthScore.setText(String.valueOf(mMetricalData.getBodyScore()));

            // The ranking line is blanked first so nothing is shown until the server reply
            // arrives, and it stays blank if the request fails.
            tvBeat.setText("");
            // Asks the service where this score ranks for the measurement day, formatted with
            // ApplicationEx.default1DF; the reply is handled on the main thread because it writes
            // straight into tvBeat.
            userService.percentTop("39", mMetricalData.getBodyScore(), new SimpleDateFormat(ApplicationEx.default1DF).format(cal.getTime()))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomSubscriber<String>(mContext) {
                        @Override
                        public void onNext(String s) {
                            try {
                                // The reply is expected to carry a percent sign, which is stripped
                                // before it is inserted into the beatUsers template, for example
                                // "85%" becomes "85"; any formatting failure is printed and the
                                // line stays blank.
                                String temp = s.replace("%", "");
                                tvBeat.setText(MessageFormat.format(getString(R.string.beatUsers), temp));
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
            // INVISIBLE rather than GONE keeps the score area's space in the layout when the
            // record has no score above zero.
            tvHealthScore.setVisibility(View.INVISIBLE);
            tvBeat.setVisibility(View.INVISIBLE);
        }


        // 离目标 差距

        if (userTarget != null && !ObjectUtils.isEmpty(userTarget.getTargetWeight()) && Float.valueOf(userTarget.getTargetWeight()) > 0 && mMetricalData.getWeightKG() != null) {

            // Signed difference in kilograms between the current and target weight; the unit
            // switch below always shows its absolute value, so 60 kg against a 65 kg target and 70
            // kg against 65 kg both give a gap of 5.
            float grap = Float.valueOf(mMetricalData.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight());
            CountWeightV2 mCountWeightV2 = new CountWeightV2("" + grap, "KG", mMetricalData.getWeightDivision());

            String text = "";
            switch (userSet.getWeightUnit()) {
                default:
                    text = Math.abs(Float.valueOf(mCountWeightV2.getKgWeight())) + this.getString(R.string.unit_kg);
                    break;
                case 1:
                    String currentLb = CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getWeightKG()));
                    String targetLb = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                    BigDecimal bignum1 = new BigDecimal(currentLb);
                    BigDecimal bignum2 = new BigDecimal(targetLb);
                    text = bignum1.subtract(bignum2).abs().setScale(1, RoundingMode.HALF_UP) + this.getString(R.string.unit_lb);
                    break;
                case 2:
                    String currentlb = CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getWeightKG()));
                    String targetlb = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                    BigDecimal bignum1lb = new BigDecimal(currentlb);
                    BigDecimal bignum2lb = new BigDecimal(targetlb);
                    text = bignum1lb.subtract(bignum2lb).abs().setScale(1, RoundingMode.HALF_UP) + this.getString(R.string.unit_lb);
                    break;
                case 3:
                    text = Math.abs(Float.valueOf(mCountWeightV2.getKgWeight()) * 2) + this.getString(R.string.unit_g);
                    break;
            }

        }

        if (mMetricalData.getWeightKG() != null) {
            CountWeightV2 byBitWeight = new CountWeightV2(mMetricalData.getWeightKG(), "KG", mMetricalData.getWeightDivision());
            String text = "";
            // Unit code 1 and 2 both show pounds formatted to one decimal, 3 shows the kilogram
            // value doubled with the unit_g string, and any other code falls through to kilograms
            // from CountWeightV2. Example: 70 kg with code 3 shows 140.0 followed by unit_g.
            switch (userSet.getWeightUnit()) {
                default:
                    text = byBitWeight.getKgWeight() + this.getString(R.string.unit_kg);
                    tvWeight.setText(text);
                    break;
                case 1:
                    text = CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getWeightKG())) + this.getString(R.string.unit_lb);
                    tvWeight.setText(text);
                    break;
                case 2:
                    text = CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getWeightKG())) + this.getString(R.string.unit_lb);
                    tvWeight.setText(text);
                    break;
                case 3:
                    text = Float.valueOf(byBitWeight.getKgWeight()) * 2 + this.getString(R.string.unit_g);
                    tvWeight.setText(text);
                    break;
            }

            CountMetricalData.ResultStatus bmiRange = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(mMetricalData.getBmi()));
            switch (bmiRange) {
                case FLAT:
                    MessageFormat.format(this.getString(R.string.bmi1), mMetricalData.getBmi());
                    break;
                case NORMAL:
                    MessageFormat.format(this.getString(R.string.bmi2), mMetricalData.getBmi());
                    break;
                case UPTILTED:
                    MessageFormat.format(this.getString(R.string.bmi3), mMetricalData.getBmi());
                    break;
                case OVERTOP:
                    MessageFormat.format(this.getString(R.string.bmi4), mMetricalData.getBmi());
                    break;
                default:
                    break;
            }
            // The top BMI label always shows the raw BMI string, whatever range it falls in.
            tvBmiTop.setText(mMetricalData.getBmi());
        } else {
            // Without a weight the label shows a dash placeholder, and the BMI label keeps its
            // layout default.
            tvWeight.setText("- -");

        }


        // 肌肉重量

        if (mMetricalData.getMuscleWeight() != null && Float.valueOf(mMetricalData.getMuscleWeight()) > 0) {
            CountWeightV2 mCountWeightV2 = new CountWeightV2(mMetricalData.getMuscleWeight(), "KG", mMetricalData.getWeightDivision());
            String text = "";
            switch (userSet.getWeightUnit()) {
                default:
                    text = mCountWeightV2.getKgWeight() + this.getString(R.string.unit_kg);
                    break;
                case 1:
                    text = CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getMuscleWeight())) + this.getString(R.string.unit_lb);
                    break;
                case 2:
                    text = CountWeightV2.getLbWeight("%.1f", Float.valueOf(mMetricalData.getMuscleWeight())) + this.getString(R.string.unit_lb);
                    break;
                case 3:
                    text = Float.valueOf(mCountWeightV2.getKgWeight()) * 2 + this.getString(R.string.unit_g);
                    break;
            }

            CountMetricalData.ResultStatus muscleWeightoPercent = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MUSCLEWEIGHT, mUser, mMetricalData.getDeviceId(), Float.valueOf(mMetricalData.getMuscles()));

        }

        if (mMetricalData.getFat() != null && Float.valueOf(mMetricalData.getFat()) > 0) {
            // The fat label is written only for a value above zero; otherwise it keeps its layout
            // default.
            tvFat.setText(mMetricalData.getFat() + "%");
        }

    }


    /**
     * Builds the grouped report sections for a record. Each metric that is present and above zero
     * becomes one ExpandableData row carrying the display number, range status, explanation text,
     * pointer value and range scale. The rows are then split into special-focus, need-attention
     * and standard lists. Body age and body type are written to their own views instead of the
     * lists.
     */
    private void ScaleRecordView(final ScaleRecord scaleRecord) {
        if (scaleRecord != null) {

            // The user is read again from ApplicationEx here rather than from mUser, and the range
            // lookups below use this copy.
            final UserVo userVo = ApplicationEx.getmUser(this);
            final MetricalData msrr = new MetricalData(userVo, scaleRecord);

            // Rebuilding runs only for a first record or one that differs by equals(); passing the
            // same record again leaves the current sections untouched.
            if (this.ScaleRecord == null || !this.ScaleRecord.equals(scaleRecord)) {
                Calendar mcalDay = Calendar.getInstance();
                mcalDay.setTimeInMillis(scaleRecord.getTimestamp());

                // A null or zero fat hides the whole report area and stores the record before
                // returning, so a later call with the same record also skips the rebuild.
                if (msrr.getFat() == null || Float.valueOf(msrr.getFat()) == 0) {
                    findViewById(R.id.reportLayout).setVisibility(View.GONE);
                    this.ScaleRecord = scaleRecord;
                    return;
                } else {
                    findViewById(R.id.reportLayout).setVisibility(View.VISIBLE);
                }


                // datas keeps the order in which rows are added (weight, BMI, fat, muscle, muscle
                // weight, bone muscle, water, protein, BMR, AMR), and that order is kept inside
                // each of the three sections; bodyageDataS is not filled anywhere here.
                List<ExpandableData> datas = new ArrayList<>();
                List<ExpandableAdapter.GroupItem> specialFocuess = new ArrayList<>();
                List<ExpandableAdapter.GroupItem> needAttentions = new ArrayList<>();
                List<ExpandableAdapter.GroupItem> standards = new ArrayList<>();
                List<ExpandableData> bodyageDataS = new ArrayList<>();


                if (msrr.getWeightKG() != null) {
                    ExpandableData data = new ExpandableData();
                    data.setMode(CountMetricalData.Mode.WEIGHT);

                    // The weight row is classified by BMI, not by the weight itself: its status,
                    // pointer value and range scale all come from the BMI.
                    CountMetricalData.ResultStatus bmiRange = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(msrr.getBmi()));
                    CountWeightV2 byBitWeight = new CountWeightV2(msrr.getWeightKG(), "KG", msrr.getWeightDivision());
                    String text = "";
                    switch (userSet.getWeightUnit()) {
                        default:
                            text = byBitWeight.getKgWeight() + this.getString(R.string.unit_kg);
                            data.setNum(text);
                            break;
                        case 1:
                            data.setNum(CountWeightV2.getLbWeight("%.1f", Float.valueOf(msrr.getWeightKG())) + this.getString(R.string.unit_lb));
                            break;
                        case 2:
                            data.setNum(CountWeightV2.getLbWeight("%.1f", Float.valueOf(msrr.getWeightKG())) + this.getString(R.string.unit_lb));
                            break;
                        case 3:
                            data.setNum(Float.valueOf(byBitWeight.getKgWeight()) * 2 + this.getString(R.string.unit_g));
                            break;
                    }


                    // 离目标 差距

                    if (userTarget != null && !ObjectUtils.isEmpty(userTarget.getTargetWeight()) && Float.valueOf(userTarget.getTargetWeight()) > 0) {

                        // Worked example with the default kilogram unit: 70.0 kg against a 65.0 kg
                        // target gives a gap of 5.0, and its absolute value plus unit_kg fills the
                        // WeightDiff template appended to the range text.
                        float grap = Float.valueOf(msrr.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight());
                        CountWeightV2 mCountWeightV2 = new CountWeightV2("" + grap, "KG", msrr.getWeightDivision());


                        switch (userSet.getWeightUnit()) {
                            default:
                                text = Math.abs(Float.valueOf(mCountWeightV2.getKgWeight())) + this.getString(R.string.unit_kg);
                                break;
                            // In pounds, current and target are each converted and rounded to one
                            // decimal as strings first, then subtracted with BigDecimal so no
                            // float error appears; for example "154.3" and "143.3" give 11.0.
                            case 1:
                                String currentLb = CountWeightV2.getLbWeight("%.1f", Float.valueOf(msrr.getWeightKG()));
                                String targetLb = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                                BigDecimal bignum1 = new BigDecimal(currentLb);
                                BigDecimal bignum2 = new BigDecimal(targetLb);
                                text = bignum1.subtract(bignum2).abs().setScale(1, RoundingMode.HALF_UP) + this.getString(R.string.unit_lb);
                                break;
                            case 2:
                                String currentlb = CountWeightV2.getLbWeight("%.1f", Float.valueOf(msrr.getWeightKG()));
                                String targetlb = CountWeightV2.getLbWeight("%.1f", Float.valueOf(userTarget.getTargetWeight()));
                                BigDecimal bignum1lb = new BigDecimal(currentlb);
                                BigDecimal bignum2lb = new BigDecimal(targetlb);
                                text = bignum1lb.subtract(bignum2lb).abs().setScale(1, RoundingMode.HALF_UP) + this.getString(R.string.unit_lb);
                                break;
                            case 3:
                                text = Math.abs(Float.valueOf(mCountWeightV2.getKgWeight()) * 2) + this.getString(R.string.unit_g);
                                break;
                        }


                        // The gap sentence is appended only when a target weight exists and is
                        // above zero; otherwise the row shows only the range text for its BMI
                        // status.
                        String tipstr = MessageFormat.format(this.getString(R.string.WeightDiff), text);
                        data.setStatusInfo(this.getString(CountMetricalData.Mode.WEIGHT.RangeInfoResIndexOf(bmiRange)) + tipstr);
                    } else {
                        data.setStatusInfo(this.getString(CountMetricalData.Mode.WEIGHT.RangeInfoResIndexOf(bmiRange)));
                    }

                    data.setResultStatus(bmiRange);
                    data.setPointNum(msrr.getBmi());
                    data.setRanges(CountMetricalData.GetRange(this, CountMetricalData.Mode.BMI));

                    datas.add(data);
                }


                // BMI
                if (msrr.getBmi() != null) {
                    // The BMI row shares the same status and range scale as the weight row, but
                    // its displayed number is the BMI itself.
                    ExpandableData data = new ExpandableData();
                    data.setMode(CountMetricalData.Mode.BMI);
                    CountMetricalData.ResultStatus bmiRange = CountMetricalData.StateIndexResult(this, CountMetricalData.Mode.BMI, Float.valueOf(msrr.getBmi()));

                    data.setNum(msrr.getBmi());
                    data.setStatusInfo(this.getString(CountMetricalData.Mode.BMI.RangeInfoResIndexOf(bmiRange)));
                    data.setResultStatus(bmiRange);
                    data.setPointNum(msrr.getBmi());
                    data.setRanges(CountMetricalData.GetRange(this, CountMetricalData.Mode.BMI));
                    datas.add(data);
                }


                if (msrr.getFat() != null && Float.valueOf(msrr.getFat()) > 0) {
                    ExpandableData data = new ExpandableData();
                    data.setMode(CountMetricalData.Mode.FAT);

                    // Fat status and ranges depend on the user and on the device id stored with
                    // the record, so the same percentage can fall into different ranges for
                    // different users or scales.
                    CountMetricalData.ResultStatus fmcRange = CountMetricalData.StateIndexResult(CountMetricalData.Mode.FAT, userVo, msrr.getDeviceId(), Float.valueOf(msrr.getFat()));

                    data.setNum(msrr.getFat() + "%");
                    // The range text is used as a MessageFormat template into which the fat value
                    // with a percent sign is inserted, for example "22.5%".
                    String tipstr = MessageFormat.format(this.getString(CountMetricalData.Mode.FAT.RangeInfoResIndexOf(fmcRange)), msrr.getFat() + "%");
                    data.setStatusInfo(tipstr);
                    data.setResultStatus(fmcRange);
                    data.setPointNum(msrr.getFat());
                    data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.FAT, userVo, msrr.getDeviceId()));
                    datas.add(data);
                }


                // 肌肉率

                if (msrr.getMuscles() != null && Float.valueOf(msrr.getMuscles()) > 0) {
                    ExpandableData data = new ExpandableData();
                    data.setMode(CountMetricalData.Mode.MUSCLE);

                    // Muscle status and ranges also depend on user and device id; the row's number
                    // and pointer are the muscle percentage.
                    CountMetricalData.ResultStatus musclesoPercent = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MUSCLE, userVo, msrr.getDeviceId(), Float.valueOf(msrr.getMuscles()));

                    data.setNum(msrr.getMuscles() + "%");

                    data.setStatusInfo(this.getString(CountMetricalData.Mode.MUSCLE.RangeInfoResIndexOf(musclesoPercent)));
                    data.setResultStatus(musclesoPercent);
                    data.setPointNum(msrr.getMuscles());
                    data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MUSCLE, userVo, msrr.getDeviceId()));
                    datas.add(data);
                }


                // 肌肉重量

                if (msrr.getMuscleWeight() != null && Float.valueOf(msrr.getMuscleWeight()) > 0) {
                    ExpandableData data = new ExpandableData();
                    data.setMode(CountMetricalData.Mode.MUSCLEWEIGHT);
                    // The displayed number is the muscle weight converted to the user's unit,
                    // while the status, pointer and range scale below are taken from the
                    // percentage-based calls.
                    CountWeightV2 mCountWeightV2 = new CountWeightV2(msrr.getMuscleWeight(), "KG", msrr.getWeightDivision());
                    String text = "";
                    switch (userSet.getWeightUnit()) {
                        default:
                            text = mCountWeightV2.getKgWeight() + this.getString(R.string.unit_kg);
                            break;
                        case 1:
                            text = CountWeightV2.getLbWeight("%.1f", Float.valueOf(msrr.getMuscleWeight())) + this.getString(R.string.unit_lb);
                            break;
                        case 2:
                            text = CountWeightV2.getLbWeight("%.1f", Float.valueOf(msrr.getMuscleWeight())) + this.getString(R.string.unit_lb);
                            break;
                        case 3:
                            text = Float.valueOf(mCountWeightV2.getKgWeight()) * 2 + this.getString(R.string.unit_g);
                            break;
                    }

                    // The muscle weight row is classified by the MUSCLEWEIGHT rules from
                    // getMuscles, and plotted on the MUSCLE range scale.
                    CountMetricalData.ResultStatus muscleWeightoPercent = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MUSCLEWEIGHT, userVo, msrr.getDeviceId(), Float.valueOf(msrr.getMuscles()));

                    data.setNum(text);

                    data.setStatusInfo(this.getString(CountMetricalData.Mode.MUSCLEWEIGHT.RangeInfoResIndexOf(muscleWeightoPercent)));
                    data.setResultStatus(muscleWeightoPercent);
                    data.setPointNum(msrr.getMuscles());
                    data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MUSCLE, userVo, msrr.getDeviceId()));
                    datas.add(data);
                }


                // The bone muscle row is shown only when the weight value is above zero; the
                // displayed number is that weight in the user's unit.
                if (msrr.getBoneMuscleWeight() != null && Float.valueOf(msrr.getBoneMuscleWeight()) > 0) {
                    ExpandableData data = new ExpandableData();
                    data.setMode(CountMetricalData.Mode.BONEMUSCLE);
                    CountWeightV2 mCountWeightV2 = new CountWeightV2(msrr.getBoneMuscleWeight(), "KG", msrr.getWeightDivision());
                    String text = "";
                    switch (userSet.getWeightUnit()) {
                        default:
                            text = mCountWeightV2.getKgWeight() + this.getString(R.string.unit_kg);
                            break;
                        case 1:
                            text = CountWeightV2.getLbWeight("%.1f", Float.valueOf(msrr.getBoneMuscleWeight())) + this.getString(R.string.unit_lb);
                            break;
                        case 2:
                            text = CountWeightV2.getLbWeight("%.1f", Float.valueOf(msrr.getBoneMuscleWeight())) + this.getString(R.string.unit_lb);
                            break;
                        case 3:
                            text = Float.valueOf(mCountWeightV2.getKgWeight()) * 2 + this.getString(R.string.unit_g);
                            break;
                    }

                    // Status and pointer come from getBoneMuscle while the number shown comes from
                    // getBoneMuscleWeight.
                    CountMetricalData.ResultStatus boneMuscleoPercent = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BONEMUSCLE, userVo, msrr.getDeviceId(), Float.valueOf(msrr.getBoneMuscle()));

                    data.setNum(text);

                    data.setStatusInfo(this.getString(CountMetricalData.Mode.BONEMUSCLE.RangeInfoResIndexOf(boneMuscleoPercent)));
                    data.setResultStatus(boneMuscleoPercent);
                    data.setPointNum(msrr.getBoneMuscle());
                    data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BONEMUSCLE, userVo, msrr.getDeviceId()));
                    datas.add(data);
                }

                //水
                if (msrr.getMoisture() != null && Float.valueOf(msrr.getMoisture()) > 0) {
                    ExpandableData data = new ExpandableData();
                    data.setMode(CountMetricalData.Mode.MOISTURE);

                    // Water ranges depend on the user only, not on the device id.
                    CountMetricalData.ResultStatus moisturePercent = CountMetricalData.StateIndexResult(CountMetricalData.Mode.MOISTURE, userVo, Float.valueOf(msrr.getMoisture()));

                    data.setNum(msrr.getMoisture() + "%");

                    data.setStatusInfo(this.getString(CountMetricalData.Mode.MOISTURE.RangeInfoResIndexOf(moisturePercent)));
                    data.setResultStatus(moisturePercent);
                    data.setPointNum(msrr.getMoisture());
                    data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.MOISTURE, userVo));
                    datas.add(data);
                }

                if (msrr.getProtein() != null && Float.valueOf(msrr.getProtein()) > 0) {
                    ExpandableData data = new ExpandableData();
                    data.setMode(CountMetricalData.Mode.PROTEIN);

                    // Protein uses the user for the status but a single range scale that takes no
                    // user data.
                    CountMetricalData.ResultStatus proteinPercent = CountMetricalData.StateIndexResult(CountMetricalData.Mode.PROTEIN, userVo, Float.valueOf(msrr.getProtein()));
                    data.setNum(msrr.getProtein() + "%");

                    data.setStatusInfo(this.getString(CountMetricalData.Mode.PROTEIN.RangeInfoResIndexOf(proteinPercent)));
                    data.setResultStatus(proteinPercent);
                    data.setPointNum(msrr.getProtein());
                    data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.PROTEIN));
                    datas.add(data);
                }


                //基础代谢
                if (msrr.getBMR() != null && Float.valueOf(msrr.getBMR()) > 0) {
                    ExpandableData data = new ExpandableData();
                    data.setMode(CountMetricalData.Mode.BMR);

                    // The status string is again a MessageFormat template filled with the BMR
                    // value plus the kcal string.
                    CountMetricalData.ResultStatus BMR = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BMR, userVo, Float.valueOf(msrr.getBMR()));
                    data.setNum(msrr.getBMR() + getString(R.string.kcal));

                    // Worked example: a BMR of 1500 gives the template argument "1500" followed by
                    // the kcal string.
                    String tipstr = MessageFormat.format(this.getString(CountMetricalData.Mode.BMR.RangeInfoResIndexOf(BMR)), msrr.getBMR() + getString(R.string.kcal));
                    data.setStatusInfo(tipstr);
                    data.setResultStatus(BMR);
                    data.setPointNum(msrr.getBMR());
                    data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BMR, userVo));
                    datas.add(data);
                }

                //运动代谢数据
                if (msrr.getAMR() != null && Integer.valueOf(msrr.getAMR()) > 0) {
                    ExpandableData data = new ExpandableData();
                    data.setMode(CountMetricalData.Mode.AMR);

                    // The AMR row is classified and scaled with the BMR rules and BMR value; only
                    // its displayed number and the choice of AMR explanation text come from AMR.
                    CountMetricalData.ResultStatus BMR = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BMR, userVo, Float.valueOf(msrr.getBMR()));
                    data.setNum(msrr.getAMR() + getString(R.string.kcal));

                    data.setStatusInfo(this.getString(CountMetricalData.Mode.AMR.RangeInfoResIndexOf(BMR)));
                    data.setResultStatus(BMR);
                    data.setPointNum(msrr.getBMR());
                    data.setRanges(CountMetricalData.GetRange(CountMetricalData.Mode.BMR, userVo));
                    datas.add(data);
                }


                // Body age goes straight into the body-age views, not into the grouped lists;
                // without a value above zero only the number is replaced by a dash and the status
                // text keeps its previous content.
                if (msrr.getBodyAge() != null && Float.valueOf(msrr.getBodyAge()) > 0) {
                    bodyageNum.setText(msrr.getBodyAge() + " 岁");

                    CountMetricalData.ResultStatus BODYSAGE = CountMetricalData.StateIndexResult(CountMetricalData.Mode.BODYSAGE, userVo, Float.valueOf(msrr.getBodyAge()));
                    // The status text is set from a string resource id chosen by the body-age
                    // range status.
                    bodyAgeStatusInfo.setText(CountMetricalData.Mode.BODYSAGE.RangeInfoResIndexOf(BODYSAGE));

                } else {
                    bodyageNum.setText("- -");
                }

                // 无体型数据时不选中任何体型
                int bodytype__ = msrr.getBodyType() != null ? Integer.valueOf(msrr.getBodyType()) : 0;
                // Body types 1 to 9 each map to a label; the explanation text is read from index
                // type minus one, so type 1 reads index 0.
                if (msrr.getBodyType() != null && Float.valueOf(msrr.getBodyType()) > 0) {
                    switch (bodytype__) {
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
                    bodytypeStatusInfo.setText(CountMetricalData.Mode.BODYSTYPE.RangeInfoRes().get(bodytype__ - 1));
                } else {
                    // Without body type data the label shows a dash and the explanation is
                    // cleared.
                    bodytypeStatus.setText("- -");
                    bodytypeStatusInfo.setText("");
                }

                // The two arrays are index-aligned: entry i of the second array is the highlighted
                // picture for body type i+1, entry i of the first the plain one.
                int[] bodytypes = {R.drawable.bodyfigure_1_fa, R.drawable.bodyfigure_2_fa, R.drawable.bodyfigure_3_fa,
                        R.drawable.bodyfigure_4_fa, R.drawable.bodyfigure_5_fa, R.drawable.bodyfigure_6_fa
                        , R.drawable.bodyfigure_7_fa, R.drawable.bodyfigure_8_fa, R.drawable.bodyfigure_9_fa};

                int[] bodytypes_tr = {R.drawable.bodyfigure_1_tr, R.drawable.bodyfigure_2_tr, R.drawable.bodyfigure_3_tr,
                        R.drawable.bodyfigure_4_tr, R.drawable.bodyfigure_5_tr, R.drawable.bodyfigure_6_tr
                        , R.drawable.bodyfigure_7_tr, R.drawable.bodyfigure_8_tr, R.drawable.bodyfigure_9_tr};

                // Builds one grid cell per body type, nine in all, each with an icon, a name and a
                // check flag.
                List<Map<String, Object>> bodytypeList = new ArrayList<Map<String, Object>>();
                for (int i = 0; i < bodytypes.length; i++) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    // With no body type the value is 0, so trnum is -1, no cell matches and every
                    // cell shows the plain picture unchecked; with type 3, only index 2 gets the
                    // highlighted picture and is checked.
                    int trnum = bodytype__ - 1;
                    if (trnum == i) {
                        map.put("icon", bodytypes_tr[i]);
                    } else {
                        map.put("icon", bodytypes[i]);
                    }
                    // Cell names come from the BODYSTYPE range list by the same index, so that
                    // list must have at least nine entries.
                    map.put("name", this.getString(CountMetricalData.Mode.BODYSTYPE.RangeStr().get(i).Value()));
                    map.put("isCheck", trnum == i);
                    bodytypeList.add(map);
                }

                String[] from = {"icon", "name"};
                int[] to = {R.id.img, R.id.text};

                // SimpleAdapter binds only icon and name; the override below applies the isCheck
                // flag to the CheckedTextView that the adapter filled with the name.
                SimpleAdapter simpleAdapter = new SimpleAdapter(this, bodytypeList, R.layout.item_bodytype,
                        from, to) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        // The cast to HashMap holds because each row map is a LinkedHashMap, which
                        // extends HashMap.
                        HashMap<String, Object> item = (HashMap<String, Object>) getItem(position);
                        CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.text);
                        checkedTextView.setChecked((boolean) item.get("isCheck"));
                        return view;
                    }
                };
                // Looks up the same grid that the bodytypeRange field is bound to and installs the
                // adapter, replacing any adapter from an earlier record.
                GridView gridView = (GridView) this.findViewById(R.id.bodytypeRange);
                gridView.setAdapter(simpleAdapter);


                // Each row becomes a group with exactly one child: the group holds what is shown
                // collapsed (mode, number, status), the child holds the pointer value, range
                // scale, explanation and title shown when expanded.
                for (ExpandableData data : datas) {
                    ExpandableAdapter.GroupItem group = new ExpandableAdapter.GroupItem();
                    group.mode = data.getMode();
                    group.num = data.getNum();
                    group.resultStatus = data.getResultStatus();

                    ExpandableAdapter.ChildItem child = new ExpandableAdapter.ChildItem();
                    child.pointNum = data.getPointNum();
                    child.ranges = data.getRanges();
                    child.statusInfo = data.getStatusInfo();
                    child.title = data.getTitle();

                    group.items.add(child);

                    // OVERTOP goes to special focus; FLAT, UPTILTED, LACK, HIGH, LOW, TOOLOW and
                    // STATUSNULL go to need attention; EXCELLENT2, WELL, EXCELLENT, PASS and
                    // NORMAL go to standard. A status not named in any case is left out of all
                    // three sections.
                    switch (data.getResultStatus()) {
                        case OVERTOP:
                            specialFocuess.add(group);
                            break;
                        case FLAT:
                        case UPTILTED:
                        case LACK:
                        case HIGH:
                        case LOW:
                        case TOOLOW:
                        case STATUSNULL:
                            needAttentions.add(group);
                            break;
                        case EXCELLENT2:
                        case WELL:
                        case EXCELLENT:
                        case PASS:
                        case NORMAL:
                            standards.add(group);
                            break;
                    }
                }

                // Each ReportStatusInfo is given a section's outer layout, its inner list layout
                // and the groups sorted into that section.
                new ReportStatusInfo(this, specialFocusLayout, specialFocusLinearLayout, specialFocuess).setData();
                new ReportStatusInfo(this, needAttentionLayout, needAttentionLinearLayout, needAttentions).setData();
                new ReportStatusInfo(this, standardLayout, standardLinearLayout, standards).setData();
            }
        }
        // Also reached when the record equals the stored one or is null, so the field always holds
        // the last argument.
        this.ScaleRecord = scaleRecord;

    }

    @Override
    public void onRightClick(View v) {
        // After the base class handling, the title bar's right button starts sharing.
        super.onRightClick(v);
        sharePic();
    }

    /**
     * Storage write permission is requested first because the screenshot is saved as a file before
     * it is shared; a refusal shows a snackbar on clContent and nothing is captured.
     */
    void sharePic() {
        final boolean[] showTip = {false};

        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((granted) -> {
            if (granted) {
                initShare();
            } else {
                SnackbarUtil.showSnackbar(this, clContent, R.color.MainMenu, R.string.authorityFail);
            }
        });
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of the view's current size over a fixed opaque
     * background color; it returns null when the view has zero width or height, for example before
     * layout or when the view is GONE.
     */
    public Bitmap CaptureScreen(View view) {

        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888); //根据View 的宽高创建Bitmap 对象
            Canvas canvas = new Canvas(returnedBitmap);  //Canvas 对象
            canvas.drawColor(Color.parseColor("#FF3F51B5"));
            view.draw(canvas);
            return returnedBitmap;

        }

        return null;

    }

    /**
     * Stacks b2 under b1 into one bitmap as wide as b1 and as tall as both together; for example a
     * 1080x150 title and a 1080x2000 body give 1080x2150. Both inputs are recycled afterwards, so
     * callers must not use them again.
     */
    Bitmap joinBitmapsVertically(Bitmap b1, Bitmap b2) {
        // Calculate height and width
        int height = b1.getHeight() + b2.getHeight();
        int width = b1.getWidth();

        // Create a canvas to draw both images as a single image
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint firstPaint = new Paint();

        // b1 is drawn at the top-left corner and b2 starts exactly at b1's height, so they touch
        // with no gap or overlap.
        canvas.drawBitmap(b1, 0, 0, firstPaint);
        canvas.drawBitmap(b2, 0, b1.getHeight(), firstPaint);

        // free the source bitmaps
        b1.recycle();
        b2.recycle();

        return result;
    }

    @Override
    public void onLeftClick(View v) {
        // Only when the activity was opened with the "activity" extra equal to 1, or without the
        // extra, does the back button act normally; any other value opens MainActivity through
        // startActivityFinish.
        if (ActivityStatus == 1) {
            super.onLeftClick(v);
        } else {
            startActivityFinish(MainActivity.class);
        }
    }

    /**
     * Must run after the report has been laid out, since capture depends on view sizes;
     * dialogAction is attached on subscribe and passed to the subscriber.
     */
    void initShare() {
        // Capturing, saving and sharing all run on the main thread.
        // The result travels through the bitmapTotal field, so the emitted item itself is ignored.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Bitmap bitmap = null, bitmap1 = null;
                // A laid-out llContent means the detailed report is showing; otherwise the capture
                // falls back to llWeightReport.
                if (llContent.getWidth() > 0) {
                    bitmap = CaptureScreen(llContent);
                } else {
                    bitmap = CaptureScreen(llWeightReport);
                }

                if (tbTitle.getWidth() > 0) {
                    bitmap1 = CaptureScreen(tbTitle);
                }
                // Without a usable title bar capture the content bitmap is shared alone; otherwise
                // the title is placed above the content, and both source bitmaps are recycled by
                // the join.
                if (bitmap1 == null) {
                    bitmapTotal = bitmap;
                } else {
                    bitmapTotal = joinBitmapsVertically(bitmap1, bitmap);
                }

                // The subscriber itself is emitted only as a signal to go on; onNext reads the
                // image from bitmapTotal.
                subscriber.onNext(subscriber);
                subscriber.onCompleted();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).doOnSubscribe(dialogAction)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<Object>(dialogAction, getActivity()) {
            @Override
            public void onNext(Object o) {
                // Skips sharing when capture produced nothing or the bitmap was already recycled
                // by an earlier share.
                if (bitmapTotal == null || bitmapTotal.isRecycled()) return;
                // The two returned strings are passed on in order to the share helper.
                String filepath[] = BitmapUtil.SaveBitmapToSd(getActivity(), bitmapTotal);
                MyShareUtils.shareFile(getActivity(), filepath[0], filepath[1]);
                // Recycling after the share releases the pixels; the field keeps the recycled
                // bitmap, which the check above treats like a missing one.
                bitmapTotal.recycle();
            }
        });

    }

    /**
     * Written by the capture step of initShare and read by its onNext; it is shared state between
     * the two.
     */
    Bitmap bitmapTotal = null;

    private void getHealthInfo() {
    }
}
