/*
 * Shows a body-composition report for one scale record passed in the launching Intent, and can
 * share it as a single image. initData fills the user header, then reads impedance values and
 * weight from the record. It feeds them to CSBiasAPI through MetricalData.setUserInfo and hands
 * each field of the response to a CountMetricalData display helper. Sharing first asks for storage
 * permission, then draws the title bar and the report content into bitmaps and stacks them on a
 * computation thread. It then saves and shares the result on the main thread through the shared
 * bitmapTotal field.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.Manifest;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chipsea.bias.v331.CSBiasAPI;

import com.blankj.utilcode.util.LogUtils;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeasureWeightCsbiasReportActivity extends MyActivity {

    private static final String TAG = "MeasureWeightCsbiasReportActivity";
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_gender)
    FontTextView tvGender;
    @BindView(R.id.tv_age)
    FontTextView tvAge;
    @BindView(R.id.tv_bmi)
    TextView tvBMI;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.tv_name)
    FontTextView tvName;
    @BindView(R.id.tv_height)
    FontTextView tvHeight;
    @BindView(R.id.tv_body_weight_str)
    FontTextView tvBodyWeightStr;
    @BindView(R.id.tv_body_muscle_str)
    FontTextView tvBodyMuscleStr;
    @BindView(R.id.tv_body_bone_str)
    FontTextView tvBodyBoneStr;
    @BindView(R.id.img_shot)
    ImageView imgShot;
    @BindView(R.id.relative_score)
    RelativeLayout relativeScore;
    @BindView(R.id.healthScoreView)
    HealthScoreView healthScoreView;
    @BindView(R.id.tv_health_hint)
    FontTextView tvHealthHint;
    @BindView(R.id.pBodyFatRange)
    FontTextView pBodyFatRange;
    @BindView(R.id.pHydrationRange)
    FontTextView pHydrationRange;
    @BindView(R.id.pProteinRange)
    FontTextView pProteinRange;
    @BindView(R.id.tv_Bonemass)
    FontTextView tvBonemass;
    @BindView(R.id.btn_Bonemass)
    Button btnBonemass;
    @BindView(R.id.pWeightRange)
    FontTextView pWeightRange;
    @BindView(R.id.pMuscleRange)
    FontTextView pMuscleRange;
    @BindView(R.id.tv_LeanBodyWeight)
    FontTextView tvLeanBodyWeight;
    @BindView(R.id.pSkeletalRange)
    FontTextView pSkeletalRange;
    @BindView(R.id.tv_skeletalMuscle)
    FontTextView tvSkeletalMuscle;
    @BindView(R.id.btn_skeletalMuscle)
    Button btnSkeletalMuscle;
    @BindView(R.id.tv_visceralFat)
    FontTextView tvVisceralFat;
    @BindView(R.id.btn_visceralFat)
    Button btnVisceralFat;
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
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.display_score)
    LinearLayout displayScore;
    @BindView(R.id.ll_contentScreen)
    NestedScrollView llContentScreen;
    @BindView(R.id.bodyAnalysisView)
    BodyAnalysisView bodyAnalysisView;
    @BindView(R.id.tv_upperLimb)
    FontTextView tvUpperLimb;
    @BindView(R.id.tv_lowerLimb)
    FontTextView tvLowerLimb;
    @BindView(R.id.tv_leftRight)
    FontTextView tvLeftRight;
    @BindView(R.id.tv_totalTrunkFat)
    FontTextView tvTotalTrunkFat;
    @BindView(R.id.tv_Hydration)
    FontTextView tvHydration;
    @BindView(R.id.tv_Protein)
    FontTextView tvProtein;
    @BindView(R.id.tv_BodyFat)
    FontTextView tvBodyFat;
    @BindView(R.id.progressbarSkeletalMuscle)
    ProgressBar_Component2 progressbarSkeletalMuscle;
    @BindView(R.id.progressbarLeanBodyWeight)
    ProgressBar_Component2 progressbarLeanBodyWeight;
    @BindView(R.id.progressbarWeight)
    ProgressBar_Component2 progressbarWeight;
    @BindView(R.id.progressbarMuscle)
    ProgressBar_Component2 progressbarMuscle;
    @BindView(R.id.progressbarFat)
    ProgressBar_Component2 progressbarFat;
    @BindView(R.id.progressbarBone)
    ProgressBar_Component2 progressbarBone;
    @BindView(R.id.progressbarHydration)
    ProgressBar_Component2 progressbarHydration;
    @BindView(R.id.progressbarProtein)
    ProgressBar_Component2 progressbarProtein;
    @BindView(R.id.tv_date_long_csbias)
    TextView tvDateLongcsbias;

    /**
     * Merged share image, written by the worker in initShare and read, saved and recycled by
     * onNext on the main thread.
     */
    Bitmap bitmapTotal;
    @BindView(R.id.pBoneRange)
    FontTextView pBoneRange;
    @BindView(R.id.btn_upperLimb)
    Button btnUpperLimb;
    @BindView(R.id.btn_lowerLimb)
    Button btnLowerLimb;
    @BindView(R.id.btn_leftRight)
    Button btnLeftRight;
    @BindView(R.id.btn_totalTrunkFat)
    Button btnTotalTrunkFat;

    /**
     * Kept apart from the local array of the same name inside sharePic.
     */
    boolean isShare;
    private Context mContext;
    private List<ScaleRecord> showRecords;
    /**
     * Loaded in initView for the current user.
     */
    UserTarget userTarget;
    private UserVo mUser;
    /**
     * Loaded once in initView and passed to the display helpers for unit choice; init reads its
     * own local copy instead of this field.
     */
    UserSet userSet;

    private UserService userService;
    private MideaRequestAPI mideaRequestAPI = new MideaRequestAPI();
    /**
     * Latest CSBiasAPI response, replaced on every setCurWeightData call; only result 0 is treated
     * as usable data.
     */
    CSBiasAPI.CSBiasV331Resp cSBiasResp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_weight_csbias_report_v3;
    }

    @Override
    protected void initView() {
        // Both lookups take this activity to resolve the current user, so they rely on that user
        // being set before this screen opens.
        userTarget = UserTargetRepository.getUserTargetForUserId(this);
        userSet = UserSetRepository.getUserSetForUserId(this);
        // The service is built here, once per activity instance.
        userService = new RetrofitManager(true).create(UserService.class);
    }

    @Override
    protected void initData() {
        // mUser must be set before init, because init does nothing at all when it is null.
        mContext = this;
        mUser = ApplicationEx.getmUser(this);
        init();
        // Defaults to 1 when the extra is absent; onLeftClick uses this value to pick between a
        // normal back and a jump to MainActivity.
        ActivityStatus = getIntent().getIntExtra("activity", 1);
        // The report can only be built from a record sent as a Serializable extra; without one the
        // content layout stays hidden and a toast is shown.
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
     * Builds the header rows (name, gender, height, age) from mUser. Each row is a list of
     * coloured TextObject pieces, and it sets the unit captions of the weight, muscle and
     * skeletal-muscle columns.
     */
    private void init() {
        if (mUser != null) {
            List<TextObject> listEffectiveName = new ArrayList<>();//设置名字TextObject
            listEffectiveName.add(new TextObject(getResources().getText(R.string.name_) + ": ", getResources().getColor(R.color.xs_text_main_color), -1));
            listEffectiveName.add(new TextObject(mUser.getName() == null ? "" : mUser.getName(), getResources().getColor(R.color.xs_text_main_color), -1));
            tvName.setText(this, listEffectiveName);

            List<TextObject> listSee = new ArrayList<>();
            listSee.add(new TextObject(getResources().getText(R.string.gender) + ": ", getResources().getColor(R.color.xs_text_main_color), -1));
            // Sex code 2 maps to the female string, any other non-null code to male, and null to
            // an empty label.
            listSee.add(new TextObject(mUser.getSex() == null ? "" : getString(mUser.getSex() == 2 ? R.string.female : R.string.male), getResources().getColor(R.color.xs_text_main_color), -1));
            tvGender.setText(this, listSee);

            List<TextObject> listEffectiveHeight = new ArrayList<>();//设置身高TextObject
            DecimalFormatSymbols cnsym = new DecimalFormatSymbols(Locale.ENGLISH);
            DecimalFormat dft = new DecimalFormat("###", cnsym);
            DecimalFormat dft1 = new DecimalFormat("###.0", cnsym);
            // This local copy hides the userSet field; a null result would throw here, since
            // getWeightUnit is called on it without a check.
            final UserSet userSet = UserSetRepository.getUserSetForUserId(this);
            // Units 1 and 2 both give pound captions, 3 gives jin, and 0 or any other value falls
            // back to kilograms.
            switch (userSet.getWeightUnit()) {
                case 1:
                case 2://磅
                    tvBodyWeightStr.setText("体重(磅)");
                    tvBodyMuscleStr.setText("肌肉(磅)");
                    tvBodyBoneStr.setText("骨骼肌(磅)");
                    break;
                case 3://斤
                    tvBodyWeightStr.setText("体重(斤)");
                    tvBodyMuscleStr.setText("肌肉(斤)");
                    tvBodyBoneStr.setText("骨骼肌(斤)");
                    break;
                default://公斤
                    tvBodyWeightStr.setText("体重(公斤)");
                    tvBodyMuscleStr.setText("肌肉(公斤)");
                    tvBodyBoneStr.setText("骨骼肌(公斤)");
                    break;
            }
            // Only codes 0 and 1 add text; any other distance unit leaves the height list empty,
            // so the row is set to nothing.
            switch (userSet.getDistanceUnit()) {
                case 0://厘米
                    float Cm = Float.valueOf(mUser.getHeight());
                    listEffectiveHeight.add(new TextObject(getResources().getText(R.string.height) + ": ", getResources().getColor(R.color.white), -1));
                    listEffectiveHeight.add(new TextObject(dft.format(Cm) + "cm", getResources().getColor(R.color.white), -1));
                    break;
                case 1://英制
                    // Converts centimetres to whole inches by rounding, then splits them into feet
                    // and inches. Example: 175 cm / 2.54 = 68.9, rounds to 69; 69 / 12 gives 5 ft,
                    // 69 - 60 leaves 9 in, shown as "5ft9.0in".
                    int iHightMi = Math.round(Float.valueOf(mUser.getHeight()) / (float) 2.54);
                    iHightMi = (iHightMi * 10) / 10;
                    int high_Mi_Foot = (int) (iHightMi / 12f);
                    int high_Mi_Inch = iHightMi - (high_Mi_Foot * 12);
                    high_Mi_Inch += (iHightMi * 10.0f % 10.0f >= 5 ? 0.5 : 0);
                    float aFloatInch = Float.valueOf(high_Mi_Inch);
                    listEffectiveHeight.add(new TextObject(getResources().getText(R.string.height) + ": ", getResources().getColor(R.color.white), -1));
                    listEffectiveHeight.add(new TextObject(high_Mi_Foot + "ft" + dft1.format(aFloatInch) + "in", getResources().getColor(R.color.colorEEGray), -1));
                    break;
            }
            tvHeight.setText(this, listEffectiveHeight);
            // A birthday that fails to parse only prints the stack trace and leaves the age row
            // unset, so the rest of the header still shows.
            try {
                int age = Utils.getAge(Utils.parse(mUser.getBirthday()));
                List<TextObject> listEffectiveAge = new ArrayList<>();
                listEffectiveAge.add(new TextObject(getResources().getText(R.string.age) + ": ", getResources().getColor(R.color.white), -1));
                listEffectiveAge.add(new TextObject(age + "", getResources().getColor(R.color.white), -1));
                tvAge.setText(this, listEffectiveAge);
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
     * Set from the "activity" Intent extra in initData; 1 means a plain back press.
     */
    Integer ActivityStatus = 0;

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of what the base class would choose for swipe-back.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field; any use of those views needs this binding to have run
        // first.
        ButterKnife.bind(this);
    }

    /**
     * Turns one scale record into the whole report. It formats the timestamp, reads the impedance
     * values and the weight, and calls the CSBias calculation. When it succeeds, it pushes each
     * response field to its widget through the CountMetricalData helpers.
     */
    private void setCurWeightData(final ScaleRecord scaleRecord) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(scaleRecord.getTimestamp());
        // Uses the device's default locale, giving for example "2024/03/05 08:07" style text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String strStartTime = dateFormat.format(calendar.getTime());
        tvDateLongcsbias.setText(strStartTime);

        MetricalData metricalData = new MetricalData(mUser, scaleRecord);
        // Float.valueOf parses each getter's text, so null or non-numeric values throw here and
        // stop the whole report.
        float z12 = Float.valueOf(metricalData.getZ12());
        float z13 = Float.valueOf(metricalData.getZ13());
        float z14 = Float.valueOf(metricalData.getZ14());
        float z23 = Float.valueOf(metricalData.getZ23());
        float z24 = Float.valueOf(metricalData.getZ24());
        float z25 = Float.valueOf(metricalData.getZuKang());
        // The value stored under key "02" in the record is used as the weight sent to the
        // calculation.
        double weight = Float.valueOf(RecordControl.getValue(scaleRecord, "02"));

        // 只有总阻抗时用 4 作为模式参数，否则用 8
        if ((int) z25 != 0 && (int) z12 == 0 && (int) z13 == 0 && (int) z14 == 0 && (int) z23 == 0) {
            // The int casts drop fractions, so a value such as 0.7 counts as zero. Example: z25 =
            // 500 with z12, z13, z14 and z23 all 0 picks mode 4; a non-zero z12 picks 8. z24 is
            // not part of the test.
            cSBiasResp = MetricalData.setUserInfo(mUser, weight, 4, z12, z13, z14, z23, z24, z25);
        } else {
            cSBiasResp = MetricalData.setUserInfo(mUser, weight, 8, z12, z13, z14, z23, z24, z25);
        }
        // Only a zero result fills the widgets; any other code is just logged, and the layout
        // keeps its previous or default content.
        if (cSBiasResp.result == 0) {//正常
            int sbc = cSBiasResp.data.sbc;
            healthScoreView.setProgress(sbc);
            tvHealthHint.setText(CountMetricalData.healthHint(sbc, mContext));

            // BMI is read from the record under key "06" and reformatted by
            // CountMetricalData.stringFormat, not taken from the CSBias response.
            String Strbmi = RecordControl.getValue(scaleRecord, "06");
            LogUtils.i("MeasureWeightCsbiasReportActivity:Strbmi:" + Strbmi);
            Strbmi = CountMetricalData.stringFormat(Float.valueOf(Strbmi));
            LogUtils.i("MeasureWeightCsbiasReportActivity:Strbmi:" + Strbmi);
            tvBMI.setText(Strbmi);

            // Fat and hydration ranges come from the record itself, while protein uses the pp
            // value computed by CSBias.
            CountMetricalData.Fat_Display(mUser, scaleRecord, progressbarFat, pBodyFatRange, true);
            CountMetricalData.Hydration_Display(mUser, scaleRecord, progressbarHydration, pHydrationRange, true);
            CountMetricalData.Protein_Display((float) cSBiasResp.data.pp, progressbarProtein, pProteinRange, true);

            CountMetricalData.Bone_Display(mUser, scaleRecord, tvBonemass, btnBonemass, mContext, userSet);

            CountMetricalData.Weight_Display(mContext, mUser, scaleRecord, userSet, progressbarWeight, pWeightRange, true);
            CountMetricalData.Muscle_Display(mContext, mUser, scaleRecord, userSet, progressbarMuscle, pMuscleRange, true);
            // The response's bfp value is what the FatFree helper receives.
            float fatFreeWeight = (float) cSBiasResp.data.bfp;
            CountMetricalData.FatFree_Display(mContext, mUser, scaleRecord, fatFreeWeight, userSet, progressbarLeanBodyWeight, tvLeanBodyWeight);
            float skeletalMuscle = (float) cSBiasResp.data.smm;
            CountMetricalData.SkeletalMuscle_Display(mContext, mUser, scaleRecord, skeletalMuscle, userSet, progressbarSkeletalMuscle, pSkeletalRange, true);


            // Each segment pairs a mass value, converted to the user's weight unit by
            // GetDisplayUnit, with a percentage formatted by stringFormat. Pairs go to the body
            // view in the order la, ra, t, ll, rl, and each percentage gets a " %" suffix.
            String lamm = String.valueOf(cSBiasResp.data.lamm);
            lamm = CountMetricalData.GetDisplayUnit(lamm, userSet, scaleRecord, mContext);
            String lafp = CountMetricalData.stringFormat((float) cSBiasResp.data.lafp);
            String ramm = String.valueOf(cSBiasResp.data.ramm);
            ramm = CountMetricalData.GetDisplayUnit(ramm, userSet, scaleRecord, mContext);
            String rafp = CountMetricalData.stringFormat((float) cSBiasResp.data.rafp);
            String tmm = String.valueOf(cSBiasResp.data.tmm);
            tmm = CountMetricalData.GetDisplayUnit(tmm, userSet, scaleRecord, mContext);
            String tfp = CountMetricalData.stringFormat((float) cSBiasResp.data.tfp);
            String llmm = String.valueOf(cSBiasResp.data.llmm);
            llmm = CountMetricalData.GetDisplayUnit(llmm, userSet, scaleRecord, mContext);
            String llfp = CountMetricalData.stringFormat((float) cSBiasResp.data.llfp);
            String rlmm = String.valueOf(cSBiasResp.data.rlmm);
            rlmm = CountMetricalData.GetDisplayUnit(rlmm, userSet, scaleRecord, mContext);
            String rlfp = CountMetricalData.stringFormat((float) cSBiasResp.data.rlfp);
            bodyAnalysisView.setBodyAnlysisData(lamm, lafp + " %", ramm, rafp + " %", tmm, tfp + " %", llmm, llfp + " %", rlmm, rlfp + " %");

            // smm is used twice: once above for the progress-bar row and here for the button and
            // text row.
            CountMetricalData.SkeletalMuscleMass_Display((float) cSBiasResp.data.smm, mUser, userSet, scaleRecord, btnSkeletalMuscle, tvSkeletalMuscle, mContext);
            CountMetricalData.VisceralFat_Display((float) cSBiasResp.data.vfr, tvVisceralFat, btnVisceralFat, mContext, true);

            float sbw = (float) cSBiasResp.data.sbw;
            float wc = (float) cSBiasResp.data.wc;
            float fc = (float) cSBiasResp.data.fc;
            float mc = (float) cSBiasResp.data.mc;
            float bmr = (float) cSBiasResp.data.bmr;
            // All five weight-management values are cast from the response's doubles to float
            // before display, and userSet decides their unit.
            CountMetricalData.WeightManagement_Display(scaleRecord, mContext, tvStandardWeight, tvWeightControl, tvFatControl, tvMuscleControl, tvBasalMetabolism, sbw, wc, fc, mc, bmr, userSet, true);
        } else {
            // The error code is only written to the log; nothing is shown to the user.
            LOG.v("aaaaaaa", "HealthReportData错误码：" + cSBiasResp.result);
        }
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
    }

    /**
     * Only the share icon is bound to this handler, so the id check passes on each click.
     */
    @OnClick(R.id.img_shot)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_shot) {
            sharePic();
        }
    }

    void sharePic() {
        final boolean[] isShare = {false};
        // Sharing runs only after write-storage permission is granted; a refusal shows a snackbar
        // on clContent and stops there.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                initShare();
            } else {
                SnackbarUtil.showSnackbar(this, clContent, R.color.MainMenu, R.string.authorityFail);
            }
        });
    }

    /**
     * Draws the view as it is now laid out into a new ARGB_8888 bitmap of its current size.
     * Bitmap.createBitmap throws for a zero width or height, so the view must already be measured.
     */
    public Bitmap CaptureScreen(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The opaque fill goes down before the view draws, so transparent parts of the view show
        // this colour in the saved image.
        canvas.drawColor(Color.parseColor("#FF3F51B5"));//设置背景色
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a new bitmap as wide as topLayer, with bottomLayer drawn directly under it. Example:
     * a 1080x150 title over 1080x3000 content gives 1080x3150, with the content starting at y =
     * 150.
     */
    Bitmap stackBitmapsVertically(Bitmap topLayer, Bitmap bottomLayer) {
        Bitmap mergedBitmap = Bitmap.createBitmap(topLayer.getWidth(), topLayer.getHeight() + bottomLayer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergedBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(topLayer, 0, 0, paint);
        canvas.drawBitmap(bottomLayer, 0, topLayer.getHeight(), paint);
        // Both inputs are recycled here, so callers must not touch them after this call; a bottom
        // layer wider than the top one is cut off at the right.
        topLayer.recycle();
        bottomLayer.recycle();
        return mergedBitmap;
    }

    @Override
    public void onLeftClick(View v) {
        // A status of 1 does the base class back action; any other launch mode opens MainActivity
        // and finishes this screen.
        if (ActivityStatus == 1) {
            super.onLeftClick(v);
        } else {
            startActivityFinish(MainActivity.class);
        }
    }


    /**
     * Captures the report and the title bar, merges them off the main thread, then saves the image
     * to storage and opens the share flow.
     */
    void initShare() {
        // Both captures happen here on the calling (main) thread, since drawing a view must run
        // there; only the merge goes to the worker.
        final Bitmap stringMap = CaptureScreen(llContent);
        final Bitmap titleMap = CaptureScreen(tbTitle);
        Observable
                .create(new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        // Runs on the computation scheduler; the result goes into the field rather
                        // than the stream, and the emitted value is just a signal for onNext.
                        bitmapTotal = stackBitmapsVertically(titleMap, stringMap);
                        subscriber.onNext(subscriber);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(dialogAction)
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new CustomSubscriber(dialogAction, getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        // The null and recycled checks keep a bitmap that was never built, or was
                        // already shared, from being saved again.
                        if (bitmapTotal != null && !bitmapTotal.isRecycled()) {
                            // SaveBitmapToSd returns a path array whose first two entries are
                            // passed straight to shareFile; the bitmap is recycled afterwards, so
                            // each share needs a fresh capture.
                            String[] picPath = BitmapUtil.SaveBitmapToSd(getActivity(), bitmapTotal);
                            MyShareUtils.shareFile(getActivity(), picPath[0], picPath[1]);
                            bitmapTotal.recycle();
                        }
                    }

                });
    }
}
