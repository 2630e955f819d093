/*
 * Shows a body-composition report for one scale record passed in the launching intent, and lets
 * the user share the report as an image. initData first fills the profile header (name, gender,
 * height, age) and the unit labels from the stored user and settings. It then reads the record's
 * impedance values and weight, runs them through MetricalData.setUserInfo to get a CSBiasAPI
 * response, and hands its fields and the record to CountMetricalData helpers that fill the bound
 * views. Sharing asks for storage permission, captures the title bar and report content into one
 * bitmap held in bitmapTotal, saves it and passes the saved paths to the share helper. The back
 * action either returns normally or opens MainActivity, depending on the "activity" intent extra.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chipsea.bias.v331.CSBiasAPI;

import com.hjq.bar.TitleBar;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.common.Relative.BodyAnalysisView;
import com.drarebex.senssuncloud.common.Relative.HealthScoreView;
import com.drarebex.senssuncloud.common.Relative.ProgressBar_Component2;
import com.drarebex.senssuncloud.common.Util.Utils;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.http.MideaRequestAPI;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.utils.MyShareUtils;
import com.drarebex.senssuncloud.widget.FontTextView;
import com.drarebex.senssuncloud.widget.TextObject;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.util.Bitmap.BitmapUtil;
import com.util.LOG;
import com.util.Toast.SnackbarUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MeasureWeightCsbiasReportActivityV3 extends MyActivity {

    private static final String TAG = "MeasureWeightCsbiasReportActivity";
    @BindView(R.id.tv_body_weight_str)
    FontTextView tvBodyWeightStr;
    @BindView(R.id.tv_body_muscle_str)
    FontTextView tvBodyMuscleStr;
    @BindView(R.id.tv_body_bone_str)
    FontTextView tvBodyBoneStr;
    @BindView(R.id.healthScoreView)
    HealthScoreView healthScoreView;
    @BindView(R.id.relative_score)
    RelativeLayout relativeScore;
    @BindView(R.id.tv_health_hint)
    FontTextView tvHealthHint;
    @BindView(R.id.display_score)
    LinearLayout displayScore;
    @BindView(R.id.tv_bmi)
    FontTextView tvBMI;
    @BindView(R.id.pBodyFatRange)
    FontTextView pBodyFatRange;
    @BindView(R.id.tv_BodyFat)
    FontTextView tvBodyFat;
    @BindView(R.id.tv_basalMetabolism)
    FontTextView tvBasalMetabolism;
    @BindView(R.id.progressbarFat)
    ProgressBar_Component2 progressbarFat;
    @BindView(R.id.img_shot)
    ImageView imgShot;
    @BindView(R.id.progressbarHydration)
    ProgressBar_Component2 progressbarHydration;
    @BindView(R.id.pHydrationRange)
    FontTextView pHydrationRange;
    @BindView(R.id.tv_Hydration)
    FontTextView tvHydration;
    @BindView(R.id.progressbarProtein)
    ProgressBar_Component2 progressbarProtein;
    @BindView(R.id.pProteinRange)
    FontTextView pProteinRange;
    @BindView(R.id.tv_Protein)
    FontTextView tvProtein;
    @BindView(R.id.btn_Bonemass)
    Button btnBonemass;
    @BindView(R.id.tv_Bonemass)
    FontTextView tvBonemass;
    @BindView(R.id.progressbarWeight)
    ProgressBar_Component2 progressbarWeight;
    @BindView(R.id.pWeightRange)
    FontTextView pWeightRange;
    @BindView(R.id.progressbarMuscle)
    ProgressBar_Component2 progressbarMuscle;
    @BindView(R.id.pMuscleRange)
    FontTextView pMuscleRange;
    @BindView(R.id.progressbarBone)
    ProgressBar_Component2 progressbarBone;
    @BindView(R.id.pBoneRange)
    FontTextView pBoneRange;
    @BindView(R.id.ll_contentV1)
    LinearLayout llContentV1;
    @BindView(R.id.progressbarLeanBodyWeight)
    ProgressBar_Component2 progressbarLeanBodyWeight;
    @BindView(R.id.tv_LeanBodyWeight)
    FontTextView tvLeanBodyWeight;
    @BindView(R.id.progressbarSkeletalMuscle)
    ProgressBar_Component2 progressbarSkeletalMuscle;
    @BindView(R.id.pSkeletalRange)
    FontTextView pSkeletalRange;
    @BindView(R.id.tv_skeletalMuscle)
    FontTextView tvSkeletalMuscle;
    @BindView(R.id.btn_skeletalMuscle)
    Button btnSkeletalMuscle;
    @BindView(R.id.tv_leftRight)
    FontTextView tvLeftRight;
    @BindView(R.id.btn_leftRight)
    Button btnLeftRight;
    @BindView(R.id.bodyAnalysisView)
    BodyAnalysisView bodyAnalysisView;
    @BindView(R.id.tv_upperLimb)
    FontTextView tvUpperLimb;
    @BindView(R.id.btn_upperLimb)
    Button btnUpperLimb;
    @BindView(R.id.tv_lowerLimb)
    FontTextView tvLowerLimb;
    @BindView(R.id.btn_lowerLimb)
    Button btnLowerLimb;
    @BindView(R.id.tv_visceralFat)
    FontTextView tvVisceralFat;
    @BindView(R.id.btn_visceralFat)
    Button btnVisceralFat;
    @BindView(R.id.tv_standardWeight)
    FontTextView tvStandardWeight;
    @BindView(R.id.tv_totalTrunkFat)
    FontTextView tvTotalTrunkFat;
    @BindView(R.id.btn_totalTrunkFat)
    Button btnTotalTrunkFat;
    @BindView(R.id.tv_weightControl)
    FontTextView tvWeightControl;
    @BindView(R.id.tv_fatControl)
    FontTextView tvFatControl;
    @BindView(R.id.tv_muscleControl)
    FontTextView tvMuscleControl;
    @BindView(R.id.ll_contentScreen)
    NestedScrollView llContentScreen;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.tv_name)
    FontTextView tvName;
    @BindView(R.id.tv_gender)
    FontTextView tvGender;
    @BindView(R.id.tv_height)
    FontTextView tvHeight;
    @BindView(R.id.tv_age)
    FontTextView tvAge;
    boolean isShare;
    /**
     * Holds the stacked share image between the capture step and the share step; the share step
     * recycles it after saving, so every later share has to build it again.
     */
    Bitmap bitmapTotal;
    UserSet userSet;
    UserTarget userTarget;
    /**
     * Result of the last setCurWeightData run; the report reads its data fields only when result
     * is 0, and any other value is only logged.
     */
    CSBiasAPI.CSBiasV331Resp cSBiasResp;
    private Context mContext;
    private UserVo mUser;
    private List<ScaleRecord> showRecords;
    private MideaRequestAPI mideaRequestAPI = new MideaRequestAPI();
    private UserService userService;

    /**
     * Set from the "activity" intent extra in initData, defaulting to 1 when the extra is absent;
     * onLeftClick treats 1 as a normal back and any other value as a return to MainActivity.
     */
    Integer ActivityStatus = 0;

    @Override
    protected void initView() {
        // setCurWeightData passes userSet to several CountMetricalData helpers and to
        // GetDisplayUnit, so it has to be loaded before a record is shown.
        userTarget = UserTargetRepository.getUserTargetForUserId(this);
        userSet = UserSetRepository.getUserSetForUserId(this);
        userService = new RetrofitManager(true).create(UserService.class);
    }

    @Override
    protected void initData() {

        // mUser has to be set before init and setCurWeightData, which both read it.
        mContext = this;
        mUser = ApplicationEx.getmUser(this);
        // The header rows are filled even when no record arrives with the intent.
        init();
        ActivityStatus = getIntent().getIntExtra("activity", 1);

        // The record travels as a Serializable extra; llContent is made visible only when it is
        // present, otherwise only a toast is shown.
        ScaleRecord scaleRecord = (ScaleRecord) getIntent().getSerializableExtra("ScaleRecord");
        if (scaleRecord != null) {
            MetricalData metricalData = new MetricalData(mUser, scaleRecord);
            setCurWeightData(scaleRecord);
            llContent.setVisibility(View.VISIBLE);

        } else {
            toast("无数据");
        }

    }

    /**
     * Fills the header rows and unit labels from mUser and the stored UserSet; each header row is
     * a list of TextObject segments, a label followed by its value. Nothing is filled when mUser
     * is null.
     */
    private void init() {
        if (mUser != null) {
            List<TextObject> list = new ArrayList();
            list.add(new TextObject(getResources().getText(R.string.name_) + ": ", getResources().getColor(R.color.white), -1));
            list.add(new TextObject(mUser.getName() == null ? "" : mUser.getName(), getResources().getColor(R.color.white), -1));
            tvName.setText(this, list);

            List<TextObject> list1 = new ArrayList();
            list1.add(new TextObject(getResources().getText(R.string.gender) + ": ", getResources().getColor(R.color.white), -1));
            // Sex 2 shows the female string and any other non-null value shows the male string;
            // null gives an empty value.
            list1.add(new TextObject(mUser.getSex() == null ? "" : (mUser.getSex() == 2 ? getString(R.string.female) : getString(R.string.male)), getResources().getColor(R.color.colorEEGray), -1));

            tvGender.setText(this, list1);


            List<TextObject> list2 = new ArrayList();
            float height = 0f;

            // English symbols keep the decimal separator a dot whatever the device locale, so 5.5
            // formats as "5.5" rather than "5,5".
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
            // mDfNo0 formats with no decimals and mDf with one, so 9 becomes "9" and "9.0"
            // respectively.
            DecimalFormat mDfNo0 = new DecimalFormat("###", symbols);
            DecimalFormat mDf = new DecimalFormat("###.0", symbols);

            UserSet mUserSet = UserSetRepository.getUserSetForUserId(this);
            // Weight unit 1 and 2 both give pound labels, 3 gives jin labels, and 0 or any other
            // value gives kilogram labels.
            switch (mUserSet.getWeightUnit()) {
                case 2:
                case 1:
                    tvBodyWeightStr.setText("体重(磅)");
                    tvBodyMuscleStr.setText("肌肉(磅)");
                    tvBodyBoneStr.setText("骨骼肌(磅)");
                    break;
                case 3:
                    tvBodyWeightStr.setText("体重(斤)");
                    tvBodyMuscleStr.setText("肌肉(斤)");
                    tvBodyBoneStr.setText("骨骼肌(斤)");
                    break;
                case 0:
                default:
                    tvBodyWeightStr.setText("体重(公斤)");
                    tvBodyMuscleStr.setText("肌肉(公斤)");
                    tvBodyBoneStr.setText("骨骼肌(公斤)");
                    break;
            }

            switch (mUserSet.getDistanceUnit()) {
                case 1: //ft
                    // Height is stored in centimetres and converted to whole inches by rounding,
                    // then split into feet and inches. For 175 cm: 175 / 2.54 = 68.9, rounded to
                    // 69, so feet = 5 and inch = 9, shown as "5ft9.0in".
                    height = Float.valueOf(mUser.getHeight());
                    height = (float) (Math.round((height / 2.54f))) * 10 / 10;

                    int feet = (int) (height / 12);
                    double inch = (int) (height - feet * 12) + ((height * 10 % 10) >= 5 ? 0.5 : 0);

                    list2.add(new TextObject(getResources().getText(R.string.height) + ": ", getResources().getColor(R.color.white), -1));
                    list2.add(new TextObject(feet + "ft" + mDf.format(inch) + "in",
                            getResources().getColor(R.color.colorEEGray), -1));
                    break;
                case 0: //cm
                    // Shown rounded to whole centimetres by mDfNo0, so 170.6 becomes "171cm".
                    height = Float.valueOf(mUser.getHeight());
                    list2.add(new TextObject(getResources().getText(R.string.height) + ": ", getResources().getColor(R.color.white), -1));
                    list2.add(new TextObject(mDfNo0.format(height) + "cm", getResources().getColor(R.color.white), -1));

                    break;
                // Any other distance unit adds no segments, so the height row is set from an empty
                // list.
                default:
                    break;
            }
            tvHeight.setText(this, list2);


            // A birthday that fails to parse, or any other exception here, only prints the stack
            // trace and leaves the age row unset; the rows above are already filled.
            try {
                int age = Utils.getAge(Utils.parse(mUser.getBirthday()));

                List<TextObject> list3 = new ArrayList();
                list3.add(new TextObject(getResources().getText(R.string.age) + ": ", getResources().getColor(R.color.white), -1));
                list3.add(new TextObject(age + "", getResources().getColor(R.color.white), -1));

                tvAge.setText(this, list3);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inverts the base class's swipe-back setting for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_weight_csbias_report_v3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    /**
     * Runs the body-composition calculation for one record and fills the report views from the
     * result. Impedance values come from MetricalData as strings and are parsed to floats, and
     * weight is the record value under key "02"; a non-numeric string makes Float.valueOf throw
     * NumberFormatException.
     */
    private void setCurWeightData(ScaleRecord curWeightRecord) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(curWeightRecord.getTimestamp());

        MetricalData metricalData = new MetricalData(mUser, curWeightRecord);
        float impz12 = Float.valueOf(metricalData.getZ12());
        float impz13 = Float.valueOf(metricalData.getZ13());
        float impz14 = Float.valueOf(metricalData.getZ14());
        float impz23 = Float.valueOf(metricalData.getZ23());
        float impz24 = Float.valueOf(metricalData.getZ24());
        float impz00 = Float.valueOf(metricalData.getZuKang());
        double weight = Float.valueOf(RecordControl.getValue(curWeightRecord, "02"));


        // Picks the mode argument for setUserInfo: 4 when impz00 is nonzero and impz12, impz13,
        // impz14 and impz23 all truncate to zero, otherwise 8. Values are truncated to int first,
        // so impz00 = 500.3 with impz12 = 0.7 and the others 0 still gives 4; impz24 takes no part
        // in the choice.
        if (((int) impz00 != 0) && (((int) impz12 == 0) && ((int) impz13 == 0) && ((int) impz14 == 0) && ((int) impz23 == 0))) {

            cSBiasResp = MetricalData.setUserInfo(mUser, weight, 4, impz12, impz13, impz14, impz23, impz24, impz00);

        } else {

            cSBiasResp = MetricalData.setUserInfo(mUser, weight, 8, impz12, impz13, impz14, impz23, impz24, impz00);
        }

        // Only a result of 0 fills the report; any other code leaves the views as they are and
        // logs the code.
        if (cSBiasResp.result == 0) {

            //健康评分
            int sbc = cSBiasResp.data.sbc;
            // The same sbc value drives both the score gauge and the hint text chosen for it.
            healthScoreView.setProgress(sbc);
            tvHealthHint.setText(CountMetricalData.healthHint(sbc, mContext));

            //BMI
            String bmiNow = RecordControl.getValue(curWeightRecord, "06");
            String BMINowDisplay = CountMetricalData.stringFormat(Float.valueOf(bmiNow));
            tvBMI.setText(BMINowDisplay);

            //脂肪率显示
            CountMetricalData.Fat_Display(mUser, curWeightRecord, progressbarFat, pBodyFatRange, true);

            //水分显示
            CountMetricalData.Hydration_Display(mUser, curWeightRecord, progressbarHydration, pHydrationRange, true);

            //蛋白质显示
            CountMetricalData.Protein_Display((float) cSBiasResp.data.pp, progressbarProtein, pProteinRange, true);

            //骨量显示
            CountMetricalData.Bone_Display(mUser, curWeightRecord, tvBonemass, btnBonemass, mContext, userSet);
            //体重显示
            CountMetricalData.Weight_Display(mContext, mUser, curWeightRecord, userSet, progressbarWeight, pWeightRange, true);
            //肌肉显示
            CountMetricalData.Muscle_Display(mContext, mUser, curWeightRecord, userSet, progressbarMuscle, pMuscleRange, true);

            //瘦体重
            float fatNowPercent = (float) cSBiasResp.data.bfp;
            // The lean body weight helper receives the response's bfp as fatNowPercent together
            // with the record.
            CountMetricalData.FatFree_Display(mContext, mUser, curWeightRecord, fatNowPercent, userSet, progressbarLeanBodyWeight, tvLeanBodyWeight);
            //骨骼肌
            float SkeletalMuscle = (float) cSBiasResp.data.smm;
            // smm is used twice: here for the skeletal muscle progress bar and again below for the
            // skeletal muscle mass text and button.
            CountMetricalData.SkeletalMuscle_Display(mContext, mUser, curWeightRecord, SkeletalMuscle, userSet, progressbarSkeletalMuscle, pSkeletalRange, true);

            //全身肌肉分析
            String leftMuscle = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.lamm), userSet, curWeightRecord, mContext);
            // Each muscle mass goes through GetDisplayUnit so it follows the user's settings,
            // while the matching fat value is a plain number from stringFormat that gets " %"
            // appended when passed to the view.
            String leftFat = CountMetricalData.stringFormat((float) cSBiasResp.data.lafp);

            String rightMuscle = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.ramm), userSet, curWeightRecord, mContext);
            String rightFat = CountMetricalData.stringFormat((float) cSBiasResp.data.rafp);

            String bodyMuscle = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.tmm), userSet, curWeightRecord, mContext);
            String bodyFat = CountMetricalData.stringFormat((float) cSBiasResp.data.tfp);

            String leftArmMuscle = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.llmm), userSet, curWeightRecord, mContext);
            String leftArmFat = CountMetricalData.stringFormat((float) cSBiasResp.data.llfp);

            String rightArmMuscle = CountMetricalData.GetDisplayUnit(String.valueOf(cSBiasResp.data.rlmm), userSet, curWeightRecord, mContext);
            String rightArmFat = CountMetricalData.stringFormat((float) cSBiasResp.data.rlfp);

            // Arguments go in muscle-then-fat pairs in the order built above: lamm/lafp,
            // ramm/rafp, tmm/tfp, llmm/llfp, rlmm/rlfp.
            bodyAnalysisView.setBodyAnlysisData(leftMuscle, leftFat + " %", rightMuscle, rightFat + " %", bodyMuscle, bodyFat + " %", leftArmMuscle, leftArmFat + " %", rightArmMuscle, rightArmFat + " %");

            //骨骼肌量
            CountMetricalData.SkeletalMuscleMass_Display((float) cSBiasResp.data.smm, mUser, userSet, curWeightRecord, btnSkeletalMuscle, tvSkeletalMuscle, mContext);

            //内脏脂肪
            CountMetricalData.VisceralFat_Display((float) cSBiasResp.data.vfr, tvVisceralFat, btnVisceralFat, mContext, true);

            //体重控制
            float sbw = (float) cSBiasResp.data.sbw;//标准体重
            // These response values are passed to WeightManagement_Display as raw floats together
            // with userSet and the target text views.
            float wc = (float) cSBiasResp.data.wc;
            float fc = (float) cSBiasResp.data.fc;
            float mc = (float) cSBiasResp.data.mc;
            float bmr = (float) cSBiasResp.data.bmr;//基础代谢
            CountMetricalData.WeightManagement_Display(curWeightRecord, mContext, tvStandardWeight, tvWeightControl, tvFatControl, tvMuscleControl, tvBasalMetabolism, sbw, wc, fc, mc, bmr, userSet, true);
        } else {
            // Nothing on screen signals a failed calculation; the error code goes only to the log.
            LOG.v("aaaaaaa", "HealthReportData错误码：" + cSBiasResp.result);
        }

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    /**
     * Only img_shot is wired to this handler, so the switch has a single case.
     */
    @OnClick(R.id.img_shot)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_shot:
                sharePic();
                break;
        }
    }

    /**
     * Asks for the write-storage permission at share time; a grant starts capture and sharing,
     * while a denial shows a snackbar on clContent and captures nothing.
     */
    void sharePic() {
        boolean[] is = {false};
        new RxPermissions(this).request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(aBoolean -> {
                    if (aBoolean)
                        initShare();
                    else
                        SnackbarUtil.showSnackbar(this, clContent, R.color.MainMenu, R.string.authorityFail);

                });

    }

    /**
     * Renders v into a new ARGB_8888 bitmap the size of its current layout, so v must already be
     * laid out; a zero width or height makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public Bitmap CaptureScreen(View v) {
        //对view进行截屏
        Bitmap screen = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // The canvas is filled with an opaque color first so transparent parts of the view come
        // out on that color in the shared image.
        canvas.drawColor(Color.parseColor("#FF3F51B5"));
        v.draw(canvas);
        return screen;
    }

    /**
     * Builds one bitmap as wide as firstBitmap and as tall as both, drawing secondBitmap directly
     * below it; a wider secondBitmap is clipped on the right. With a 1080x150 title and 1080x3000
     * content the result is 1080x3150.
     */
    Bitmap stackBitmapsVertically(Bitmap firstBitmap, Bitmap secondBitmap) {
        Bitmap stackedBitmap = Bitmap.createBitmap(firstBitmap.getWidth(), (firstBitmap.getHeight() + secondBitmap.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(stackedBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(firstBitmap, 0f, 0f, paint);
        //第二张图从第一张图的底部开始绘制
        canvas.drawBitmap(secondBitmap, 0f, firstBitmap.getHeight(), paint);
        // Both inputs are recycled here, so callers must not use them after this returns.
        firstBitmap.recycle();
        secondBitmap.recycle();
        return stackedBitmap;
    }

    @Override
    public void onLeftClick(View view) {
        // With the extra absent ActivityStatus is 1 and the normal back runs; a launch with, say,
        // "activity" = 2 routes back through startActivityFinish to MainActivity.
        if (ActivityStatus != 1) {
            startActivityFinish(MainActivity.class);
        } else {
            super.onLeftClick(view);
        }
    }

    /**
     * subscribeOn and observeOn both use AndroidSchedulers.mainThread(), so the capture and the
     * share both run on the UI thread, where views may be drawn. dialogAction runs when the
     * subscription starts and is also handed to CustomSubscriber.
     */
    void initShare() {
        //1.截取当前屏幕
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                //2.Bitmap 添加
                Bitmap bitmapShare = CaptureScreen(llContent);

                // The title bar is captured separately so it can be stacked above the content,
                // which is the first argument's position in stackBitmapsVertically.
                Bitmap bitmapTitle = CaptureScreen(tbTitle);

                // Kept in a field so the main-thread subscriber can reach the image built in the
                // capture step.
                bitmapTotal = stackBitmapsVertically(bitmapTitle, bitmapShare);

                // The emitted value is only a signal; onNext ignores it and reads bitmapTotal
                // instead.
                subscriber.onNext(subscriber);
                subscriber.onCompleted();
            }


        }).subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(dialogAction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber(dialogAction, getActivity()) {
                    @Override
                    public void onNext(Object o) {

                        // Skips saving when no image was built or it has already been recycled.
                        if (bitmapTotal != null && !bitmapTotal.isRecycled()) {
                            // SaveBitmapToSd returns a path array whose first two entries are
                            // passed on to shareFile.
                            String[] paths = BitmapUtil.SaveBitmapToSd(getActivity(), bitmapTotal);
                            MyShareUtils.shareFile(getActivity(), paths[0], paths[1]);
                            // Recycled right after the share call, so sharing again needs a fresh
                            // capture.
                            bitmapTotal.recycle();
                        }
                    }

                });


    }

}
