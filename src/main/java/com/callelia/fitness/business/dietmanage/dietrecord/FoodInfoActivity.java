/*
 * Shows the details of one food passed in through the launch extras: its name and unit in the
 * title and label, a calorie figure that counts up from zero to the rounded total, and one row per
 * nutrient in grams. init(Bundle) reads the extras, then init() starts the count-up and wires the
 * add button, and initNutrientList() fills the nutrient rows. Tapping add opens a bottom popup
 * holding a DietRecordView for the chosen meal. When an "add_food" event arrives on RxBus the
 * popup is dismissed and the screen finishes, and finish() stops any pending count-up ticks.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.ItemNutrientV4VO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.DietRecordView;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 食物详情
 * 添加饮食记录（轻加）
 */
public class FoodInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extras key under which launchActivity stores the food and init(Bundle) reads it back.
     */
    public static final String COURSE_KEY = "FitNutrientV4VO";

    @BindView(R.id.act_courseInfo_name_tv)      //食物名称-标签
    TextView mFoofNameTv;
    @BindView(R.id.act_courseInfo_cal_tv)       //食物总热量
    TextView mCourseCalTv;
    @BindView(R.id.act_courseInfo_food_layout)  //营养成分
    LinearLayout nutrientLayout;
    @BindView(R.id.text_add)                        //轻加
    TextView textAdd;

    /**
     * Rebuilt from fitNutrientVO in initNutrientList, holding four entries in fixed order:
     * carbohydrate, fat, protein, cellulose.
     */
    private List<ItemNutrientV4VO> nutrientList = new ArrayList<>();
    public FitNutrientV4VO fitNutrientVO;

    private DietRecordView dietRecordView;//饮食记录添加

    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    /**
     * Meal slot from the "KEY_MEAL_TIME" extra, default 0; it reaches the DietRecordView only when
     * the popup is first created.
     */
    private int mealTime; //餐段

    // 从0到目标最大的卡路里数
    private double mTargetCals;

    /**
     * Step added per tick, set in init() to a thirtieth of the target, so the count-up takes about
     * 30 ticks.
     */
    double diffCal = 0;
    //动态热量
    double dynamicCal = 0;

    /**
     * Drives the count-up ticks; finish() clears every pending callback on it.
     */
    private Handler updateCalstHandler = new Handler();

    /**
     * Each tick adds diffCal, shows the rounded running value and reposts itself 10 ms later; once
     * the running value reaches the target it shows the rounded target itself and stops. E.g. 124
     * kcal gives a step of about 4.13 and roughly 30 ticks, about 300 ms, while a target of 0
     * shows 0 on the first tick.
     */
    Runnable updateCalsRunnable = new Runnable() {
        public void run() {
            if (dynamicCal < mTargetCals) {
                dynamicCal += diffCal;
                mCourseCalTv.setText("" + DoubleUtil.round(dynamicCal, 0).intValue());
                updateCalstHandler.postDelayed(this, 10);

            } else {
                mCourseCalTv.setText(String.valueOf(DoubleUtil.round(mTargetCals, 0).intValue()));
                updateCalstHandler.removeCallbacks(this);
            }
        }

    };

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("轻加");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registration happens before the extras check; onDestroy() and finish() both unregister.
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras the screen stays empty: no title, calories, rows or add-button listener.
        if (bundle == null) {
            return;
        }
        fitNutrientVO = bundle.getParcelable(COURSE_KEY);
        mealTime = bundle.getInt("KEY_MEAL_TIME", 0);

        // init() needs a non-null food under COURSE_KEY; only initNutrientList() checks it for
        // null.
        init();
        initNutrientList();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courseinfo;
    }

    /**
     * Builds the four nutrient entries, then inflates one view_food_item row per entry into
     * nutrientLayout, labelled "name (克)" with the entry's value. Nothing removes earlier rows
     * from nutrientLayout, so each call appends another set.
     */
    private void initNutrientList() {
        if (fitNutrientVO != null) {
            nutrientList.clear();
            ItemNutrientV4VO itemNutrientV4_1 = new ItemNutrientV4VO();
            itemNutrientV4_1.setNutrient(getString(R.string.carbohydrate));
            itemNutrientV4_1.setCalories(fitNutrientVO.getCarbohydrate());

            ItemNutrientV4VO itemNutrientV4_2 = new ItemNutrientV4VO();
            itemNutrientV4_2.setNutrient(getString(R.string.fat));
            itemNutrientV4_2.setCalories(fitNutrientVO.getFat());

            ItemNutrientV4VO itemNutrientV4_3 = new ItemNutrientV4VO();
            itemNutrientV4_3.setNutrient(getString(R.string.protein));
            itemNutrientV4_3.setCalories(fitNutrientVO.getProtein());

            ItemNutrientV4VO itemNutrientV4_4 = new ItemNutrientV4VO();
            itemNutrientV4_4.setNutrient(getString(R.string.cellulose));
            itemNutrientV4_4.setCalories(fitNutrientVO.getCellulose());

            nutrientList.add(itemNutrientV4_1);
            nutrientList.add(itemNutrientV4_2);
            nutrientList.add(itemNutrientV4_3);
            nutrientList.add(itemNutrientV4_4);

        }

        if (Utils.isListEmpty(nutrientList)) {
            return;
        }

        ItemNutrientV4VO data = null;
        int size = nutrientList.size();
        for (int index = 0; index < size; index++) {

            data = nutrientList.get(index);

            // Inflated against the parent for its layout params but not attached, since addView
            // below attaches it.
            View view = getLayoutInflater().inflate(R.layout.view_food_item, nutrientLayout, false);

            TextView nameTv = (TextView) view.findViewById(R.id.food_item_name_tv);
            TextView amountTv = (TextView) view.findViewById(R.id.food_item_amount_tv);

            nameTv.setText(String.format("%s (克)", data.getNutrient()));
            amountTv.setText(data.getCalories());

            nutrientLayout.addView(view);
        }
    }

    /**
     * Sets the title to the food name and stores the total calories, rounded to a whole number, as
     * the count-up target before starting the ticks.
     */
    private void init() {
        mTitleBar.setTitleMainText(fitNutrientVO.getFoodname());

        mTargetCals = DoubleUtil.round(fitNutrientVO.getCalories(), 0).intValue();

        diffCal = mTargetCals / 30;
        // post only queues the first tick, so the direct setText below shows the full value until
        // the queued tick replaces it with the counting value.
        updateCalstHandler.post(updateCalsRunnable);

        mCourseCalTv.setText("" + DoubleUtil.round(fitNutrientVO.getCalories(), 0).intValue());

        mFoofNameTv.setText("每" + fitNutrientVO.getUnit() + fitNutrientVO.getFoodname() + "热量为:");
        textAdd.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_add:
                showDietRecordPopwindow();
                break;
        }
    }

    @Override
    public void finish() {
        // Removing every callback stops the count-up, so no tick runs after the screen closes.
        if (updateCalstHandler != null) {
            updateCalstHandler.removeCallbacksAndMessages(null);
        }
        RxBus.getDefault().unregister(this);
        super.finish();

    }

    //  轻加- 添加饮食记录
    public void showDietRecordPopwindow() {
        // The popup and DietRecordView are built once and reused. Each show rebinds the current
        // food, while mealTime is set only at creation.
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493316");
        if (commonBottomUpPopwindow == null) {
            dietRecordView = new DietRecordView(this);
            dietRecordView.initMealTime(mealTime);
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(this, dietRecordView);
        }
        dietRecordView.bindData(fitNutrientVO);

        commonBottomUpPopwindow.showAtLocation(textAdd, Gravity.CENTER, 0, 0);
    }


    /**
     * Handled when RxBus delivers a FitNutrientV4VO tagged "add_food": dismisses the popup if it
     * was created, then closes the screen.
     */
    @RxBusReact(clazz = FitNutrientV4VO.class, tag = "add_food")
    public void addFood(FitNutrientV4VO fitNutrientV4VO, String kyeMealTime) {
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }
        finish();

    }

    /**
     * 添加饮食记录 启动器
     */
    public static void launchActivity(Context context, FitNutrientV4VO fitNutrientVO, int mealTime) {

        // These keys must match the ones read in init(Bundle).
        Bundle bundle = new Bundle();
        bundle.putParcelable(COURSE_KEY, fitNutrientVO);
        bundle.putInt("KEY_MEAL_TIME", mealTime);
        Utils.jumpUI(context, FoodInfoActivity.class, bundle);

    }
}
