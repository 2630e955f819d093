/*
 * Lets the user choose a target on a ruler and saves it. The target can be weight, BMI, body-fat
 * rate or step count. launchActivity passes the target kind in the extras, and initData reads it
 * and labels the screen. It also shows the ideal range and, after a 500 ms delay, places the ruler
 * at the stored target and registers this activity as the ruler's callback. Moving the ruler
 * updates the shown number and a status button. Saving posts the value to the user service and, on
 * success, writes it into the local UserTarget, broadcasts RxBus events and closes. Weight is
 * stored in kilograms but shown in the unit from userSet.getWeightUnit(), so it is converted both
 * on display and on save.
 */
package com.drarebex.senssuncloud.ui.activity.target;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.bar.TitleBar;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.utils.FloatUtil;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.qingplus.widget.QJRuler;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

/**
 * Ruler movement arrives through RulerCallback.onScaleChanging, which this activity implements.
 */
public class TargetWeightActivity extends MyActivity implements RulerCallback {

    @BindView(R.id.tb_title)
    TitleBar tb_title;

    /**
     * RxBus tag posted after a successful save of any target kind, not only weight.
     */
    public final static String TAG_EVENT_UPDATEXSTARGETWEIGHT="TAG_EVENT_UPDATEXSTARGETWEIGHT";

    @BindView(R.id.target_value_tv)
    TextView target_value_tv;
    @BindView(R.id.target_unit_tv)
    TextView target_unit_tv;
    @BindView(R.id.target_rulerview)
    QJRuler target_rulerview;
    @BindView(R.id.target_status_btn)
    Button target_status_btn;

    @BindView(R.id.target_range_layout)
    LinearLayout target_range_layout;
    @BindView(R.id.target_range_title_tv)
    TextView target_range_title_tv;
    @BindView(R.id.target_range_tv)
    TextView target_range_tv;
    @BindView(R.id.target_range_tip_tv)
    TextView target_range_tip_tv;

    @BindView(R.id.target_save_btn)
    TextView target_save_btn;

    private Typeface fontFace;

    //判断那种目标
    private String targetType;//targetWeight,targetBmi,targetFat,targetStep
    /**
     * Current user; the height string feeds the weight-to-BMI conversion and the ideal weight
     * range, and the whole object feeds the fat range and fat rating.
     */
    private UserVo mUser;
    private UserTarget userTarget;
    /**
     * Supplies the weight unit code: 1 or 2 show pounds, 3 shows the kilogram value times 2, and
     * any other code shows kilograms.
     */
    private UserSet userSet;

    /**
     * Last ruler position, not the displayed number. For weight, BMI and fat it is the value times
     * 10, so 60.5 becomes 605. For steps it is the value times 0.1, so 8000 becomes 800.
     */
    private float scaleValue;


    /**
     * Kilogram weight to be saved; kept as a field because the response subscriber reads it after
     * save has returned.
     */
    float weightValue;

    /**
     * The target kind should be "targetWeight", "targetBmi", "targetFat" or "targetStep". Any
     * other string leaves the title, range and ruler unset.
     */
    public static void launchActivity(String targetType) {
        Bundle b = new Bundle();
        b.putString("targetType", targetType);
        ActivityUtils.startActivity(b, TargetWeightActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_weight;
    }

    @Override
    protected void initView() {
        init();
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
     * Loads the user, stored targets and settings that the later setup, status and save steps all
     * read; the font is applied to the value text.
     */
    private void init() {
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        mUser= ApplicationEx.getmUser(mContext);
        userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
        userSet = UserSetRepository.getUserSetForUserId(mContext);
    }

    @Override
    protected void initData() {
        // Without extras targetType stays null, nothing is labelled and the save button gets no
        // listener.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            targetType = bundle.getString("targetType");
            setTitleView();
            setRuleView();
            target_save_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }
            });
        }
    }

    /**
     * Step targets hide the status button and the range block, since no ideal range is computed
     * for steps.
     */
    private void setTitleView() {
        if (targetType.equals("targetWeight")) {
            tb_title.setTitle("设置目标体重");
            target_range_title_tv.setText("理想体重范围");
            setWeightStatusText();
        } else if (targetType.equals("targetBmi")) {
            tb_title.setTitle("设置目标BMI");
            target_range_title_tv.setText("理想BMI范围");
            setBMIStatusText();
        } else if (targetType.equals("targetFat")) {
            tb_title.setTitle("设置目标脂肪率");
            target_range_title_tv.setText("理想脂肪率范围");
            setFATStatusText();
        } else if (targetType.equals("targetStep")) {
            tb_title.setTitle("设置目标步数");
            target_status_btn.setVisibility(View.GONE);
            target_range_layout.setVisibility(View.GONE);
        }
    }

    private void setRuleView() {
        target_value_tv.setTypeface(fontFace);

        // Ruler setup runs 500 ms later. The callback is attached only after the initial scale has
        // been set.
        target_rulerview.postDelayed(()->{

                if (targetType.equals("targetWeight")) {
                    setWeightRuleView();
                } else if (targetType.equals("targetBmi")) {
                    setBMIRuleView();
                } else if (targetType.equals("targetFat")) {
                    setFatRuleView();
                } else if (targetType.equals("targetStep")) {
                    setStepRuleView();
                }

                // The bound field may have been cleared by unbinding before the delayed task runs.
                if (target_rulerview!=null){
                    target_rulerview.setCallback(this);
                }

        },500);
    }

    private void setWeightRuleView() {
        // The stored target weight is a kilogram decimal string; Float.parseFloat throws if it is
        // null or not numeric.
        float result = Float.parseFloat(userTarget.getTargetWeight());
        LogUtils.i("setWeightRuleView1:" + result);
        CountWeightV2 countWeightV2 = new CountWeightV2(userTarget.getTargetWeight(), "KG", "1");
        switch (userSet.getWeightUnit()) {
            default:
                target_unit_tv.setText(getString(R.string.unit_kg));
                break;
            case 1:
            case 2:
                target_unit_tv.setText(getString(R.string.unit_lb));
                // Pounds come from CountWeightV2's conversion of the stored kilogram string.
                result = Float.parseFloat(countWeightV2.getLbWeight());
                break;
            case 3:
                target_unit_tv.setText(getString(R.string.unit_g));
                // Unit 3 shows twice the kilogram value, e.g. 60 kg is shown as 120.
                result = Float.parseFloat(userTarget.getTargetWeight()) * 2;
                break;
        }
        LogUtils.i("setWeightRuleView2:" + result);
        if (target_rulerview!=null){
            // Rounded to one decimal before scaling, so 60.46 becomes 60.5 and scale 605. The text
            // and the status button use the same rounded number.
            scaleValue = FloatUtil.decimalOne(result) * 10;
            target_rulerview.setCurrentScale(scaleValue);
            target_value_tv.setText("" + FloatUtil.decimalOne(result));
            setWeightStatusButton(FloatUtil.decimalOne(result));
        }

    }

    private void setBMIRuleView() {
        target_unit_tv.setText("");
        float result = Float.parseFloat(userTarget.getTargetBmi());
        if (target_rulerview!=null){
            // Unlike weight, BMI and fat are not rounded before scaling, e.g. 21.5 gives scale
            // 215.
            scaleValue = result * 10;
            target_rulerview.setCurrentScale(scaleValue);
            target_value_tv.setText("" + result);
            setBMIStatusButton(result);
        }

    }

    private void setFatRuleView() {
        target_unit_tv.setText("%");
        float result = Float.parseFloat(userTarget.getTargetFat());
        if (target_rulerview!=null){
            scaleValue = result * 10;
            target_rulerview.setCurrentScale(scaleValue);
            target_value_tv.setText("" + result);
            setFatStatusButton(result);
        }
    }

    private void setStepRuleView() {
        target_unit_tv.setText("步");
        float result = Float.parseFloat(userTarget.getTargetSteps());
        if (target_rulerview!=null){
            // Steps use factor 100, a scale range of 1000 to 100000, and scale = steps × 0.1, e.g.
            // 8000 steps gives 800. onScaleChanging and save turn the scale back into a value with
            // RulerStringUtil.resultValueOf and this factor.
            target_rulerview.setFactor(100);
            target_rulerview.setMinScale(1000);
            target_rulerview.setMaxScale(100000);
            scaleValue = (result) * 0.1f;
            target_rulerview.setCurrentScale(scaleValue);
            target_value_tv.setText("" + result);
        }

    }

    /* 滑动过程中执行 */
    @Override
    public void onScaleChanging(float mCurrentScale) {
        // Stored so that save uses the last dragged position rather than the text.
        scaleValue = mCurrentScale;
        String result = RulerStringUtil.resultValueOf(mCurrentScale, target_rulerview.getFactor());
        target_value_tv.setText(result);
        // The formatted string is parsed again so the status checks get a float in the displayed
        // unit.
        float mRulerValue = Float.parseFloat(result);
        if (targetType.equals("targetWeight")) {
            setWeightStatusButton(mRulerValue);
        } else if (targetType.equals("targetBmi")) {
            setBMIStatusButton(mRulerValue);
        } else if (targetType.equals("targetFat")) {
            setFatStatusButton(mRulerValue);
        } else if (targetType.equals("targetStep")) {
            target_status_btn.setVisibility(View.GONE);
        }
    }

    /**
     * 根据BMI显示对应的按钮状态
     */
    private void setWeightStatusButton(float weight) {
        // Weight is rated by BMI. The ruler value is converted back to kilograms, then BMI is
        // computed from the user's height.
        float bmi=0.0f;

        // A zero value hides the button instead of rating it.
        if (weight == 0) {
            target_status_btn.setVisibility(View.GONE);
        } else {
            float kg = weight;
            switch (userSet.getWeightUnit()) {
                case 0:
                    break;
                case 1:
                case 2:
                    // Pound units convert through CountWeightV2 with "LB". Unit 3 halves the value
                    // to one decimal, e.g. 121 becomes 60.5 kg.
                    kg = Float.parseFloat(new CountWeightV2(String.valueOf(weight), "LB", "").getKgWeight());
                    break;
                case 3:
                    kg = FloatUtil.div(weight, 2.0f, 1);
                    break;

            }
            // Height is parsed as an integer, so a height string with decimals throws
            // NumberFormatException.
            bmi = QJFatScaleUtils.caculateBMI(Integer.parseInt(mUser.getHeight()), kg);
            CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(mContext, CountMetricalData.Mode.BMI, bmi);
            target_status_btn.setVisibility(View.VISIBLE);
            target_status_btn.setText(statusResult.Value());
            target_status_btn.setTextColor(getResources().getColor(R.color.white));
            target_status_btn.setBackgroundResource(statusResult.BackgroundRes());
        }

    }

    /**
     * 根据BMI显示对应的按钮状态
     */
    private void setBMIStatusButton(float bmi) {
        if (bmi == 0) {
            target_status_btn.setVisibility(View.GONE);
        } else {
            CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(mContext, CountMetricalData.Mode.BMI, bmi);
            target_status_btn.setVisibility(View.VISIBLE);
            target_status_btn.setText(statusResult.Value());
            target_status_btn.setTextColor(getResources().getColor(R.color.white));
            target_status_btn.setBackgroundResource(statusResult.BackgroundRes());
        }

    }

    /**
     * 根据脂肪率显示对应的按钮状态
     */

    private void setFatStatusButton(float fat) {
        if (fat == 0) {
            target_status_btn.setVisibility(View.GONE);
        } else {
            // The fat rating passes mUser, so its bands depend on that user's profile, unlike the
            // BMI rating above.
            CountMetricalData.ResultStatus statusResult = CountMetricalData.StateIndexResult(CountMetricalData.Mode.FAT, mUser, fat);
            target_status_btn.setVisibility(View.VISIBLE);
            target_status_btn.setText(statusResult.Value());
            target_status_btn.setTextColor(getResources().getColor(R.color.white));
            target_status_btn.setBackgroundResource(statusResult.BackgroundRes());
        }

    }

    //显示体重范围
    private void setWeightStatusText() {
        //返回BMI范围,item1,item2分别是下限和上限
        float[] bmirange = CountMetricalData.GetRange(mContext, CountMetricalData.Mode.BMI);

        // Indexes 1 and 2 of the BMI range serve as the lower and upper bounds. Each is turned
        // into a kilogram weight for the user's height.
        float result = QJFatScaleUtils.caculateWeight(Integer.parseInt(mUser.getHeight()), bmirange[1]);
        //根据BMI范围计算体重范围(kg)
        CountWeightV2 lnumweightv2 = new CountWeightV2(String.valueOf(result), "KG", "");

        result = QJFatScaleUtils.caculateWeight(Integer.parseInt(mUser.getHeight()), bmirange[2]);
        CountWeightV2 rnumweightv2 = new CountWeightV2(String.valueOf(result), "KG", "");
        //原目标体重的换算值
        CountWeightV2 scalenumweightv2 = new CountWeightV2(userTarget.getTargetWeight(), "KG", "");
        //根据体重单位显示范围值
        String target_weight_str="";
        // The range and the kept target use the same unit code as the ruler: kilograms by default,
        // getLbWeight for 1 and 2, getJinWeight for 3.
        switch (userSet.getWeightUnit()) {
            default:
                target_range_tv.setText(lnumweightv2.getKgWeight() + "~" + rnumweightv2.getKgWeight());
                target_weight_str =Math.abs(Float.valueOf((scalenumweightv2.getKgWeight())))+mContext.getResources().getString(R.string.unit_kg);
                break;
            case 1:
            case 2:
                target_range_tv.setText(lnumweightv2.getLbWeight() + "~" + rnumweightv2.getLbWeight());
                target_weight_str =Math.abs(Float.valueOf((scalenumweightv2.getLbWeight())))+mContext.getResources().getString(R.string.unit_lb);
                break;
            case 3:
                target_range_tv.setText(lnumweightv2.getJinWeight() + "~" + rnumweightv2.getJinWeight());
                target_weight_str =Math.abs(Float.valueOf((scalenumweightv2.getJinWeight())))+mContext.getResources().getString(R.string.unit_g);
                break;

        }
        target_range_tip_tv.setText("已为您保留原目标体重("+target_weight_str+")," +
                "您也可以左右滑动刻度尺，自定义设置目标体重");

    }

    //显示BMI范围
    private void setBMIStatusText() {
        //返回BMI范围,item1,item2分别是下限和上限
        float[] bmirange = CountMetricalData.GetRange(mContext, CountMetricalData.Mode.BMI);

        float l = bmirange[1];
        float r = bmirange[2];
        target_range_tv.setText(l+ "~" + r);
        target_range_tip_tv.setText("已为您保留原目标BMI("+userTarget.getTargetBmi()+")," +
                "您也可以左右滑动刻度尺，自定义设置目标BMI");

    }

    //显示脂肪率范围
    private void setFATStatusText() {
        // The fat range is looked up for mUser with 0 and null as the extra arguments; indexes 1
        // and 2 are shown as the bounds.
        float[] fatRange = CountMetricalData.GetRange(mContext, CountMetricalData.Mode.FAT, mUser, 0, null);

        float l = (fatRange[1]);
        float r = (fatRange[2]);
        target_range_tv.setText(l + "~" + r);
        target_range_tip_tv.setText("已为您保留原目标脂肪率("+userTarget.getTargetFat()+"%)," +
                "您也可以左右滑动刻度尺，自定义设置目标脂肪率");

    }

    private void save() {
        // Recomputed from scaleValue with the ruler's current factor, so the value is in the
        // displayed unit.
        String result = RulerStringUtil.resultValueOf(scaleValue, target_rulerview.getFactor());
        final float mRulerValue = Float.parseFloat(result);

        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();

        // Only weight is converted below; other kinds send mRulerValue as is.
        weightValue = mRulerValue;

        if (targetType.equals("targetWeight")) {
            object.put("targetKey", "targetWeight");

            // Converts back to kilograms. Units 1 and 2 go through CountWeightV2 from the pound
            // string, and unit 3 is halved (120 becomes 60). Code 0 and unlisted codes keep the
            // ruler value.
            switch (userSet.getWeightUnit()){
                case 0:
                    weightValue = mRulerValue;
                    break;
                case 1:
                case 2:
                    //转成kg
                    CountWeightV2 countWeightV2 = new CountWeightV2(result, "LB", "2");
                    weightValue = Float.parseFloat(countWeightV2.getKgWeight());
                    break;
                case 3:
                    //kg
                    weightValue = FloatUtil.div(mRulerValue, 2.0f);
                    break;
            }
            object.put("targetValue", weightValue);
        } else if (targetType.equals("targetBmi")) {
            object.put("targetKey", "targetBmi");
            object.put("targetValue", mRulerValue);
        } else if (targetType.equals("targetFat")) {
            object.put("targetKey", "targetFat");
            object.put("targetValue", mRulerValue);
        } else if (targetType.equals("targetStep")) {
            object.put("targetKey", "targetStep");
            object.put("targetValue", mRulerValue);
        }

        // The request body is a JSON array holding one object with targetKey and targetValue, sent
        // as the "data" parameter.
        array.add(object);

        Map<String, String> params = new HashMap<>();
        params.put("data", array.toString());

        // Both subscription and delivery use the Android main thread scheduler.
        userService.setUserTargetUrl(params).
                subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CustomSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object jsonObject) {
                        try {
                            if (targetType.equals("targetWeight")) {
                                // The local record changes only after the server accepts the
                                // value; weight is stored as the kilogram string.
                                userTarget.setTargetWeight(String.valueOf(weightValue));

                                //更新到齐家服务器
                                saveQJTargetWeight(weightValue);

                                //刷新体重
                                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
                            } else if (targetType.equals("targetBmi")) {
                                userTarget.setTargetBmi(String.valueOf(mRulerValue));
                            } else if (targetType.equals("targetFat")) {
                                userTarget.setTargetFat(String.valueOf(mRulerValue));
                            } else if (targetType.equals("targetStep")) {
                                userTarget.setTargetSteps(String.valueOf(mRulerValue));
                            }
                            // Persisted for each target kind. Then the update event is posted and
                            // the screen closes.
                            UserTargetRepository.insertOrUpdate(mContext, userTarget);

                            toast("保存目标成功");
                            RxBus.getDefault().post(true, TAG_EVENT_UPDATEXSTARGETWEIGHT);
                            finish();

                        } catch (Exception e) {
                            // An exception during the local update is only printed: no toast is
                            // shown and the activity stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also closes the screen, and the stored target is left
                        // unchanged.
                        toast("保存目标失败");
                        finish();
                        super.onError(e);
                    }

                });

    }

    /**
     * 更新目标体重到齐家服务器
     */
    private void saveQJTargetWeight(final float planEndWeight) {

        // The plan end weight is set on the current UserModel before the request is sent. On
        // success the same object is written to the local database. Errors are ignored, so the
        // in-memory value stays changed either way.
        final UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
        userModel.setPlanEndWeight(planEndWeight);

        final MineService service = new MineService();
        service.updateUserInfo(userModel).subscribe(new ResponseSubscriber<String>() {

            @Override
            public void responseOnNext(String response) {

                ApplicationEx.getInstance().getDBService().updateUser(userModel);

            }

            @Override
            public void responseOnError(int code, String msg) {
            }
        });
    }
}
