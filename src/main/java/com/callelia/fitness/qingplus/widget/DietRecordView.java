/*
 * Provides a meal-entry panel for one food. bindData fills the name, picture and a gallery of
 * units, a ScaleRulerView sets the amount, and the add button posts the food on RxBus. The unit
 * list and the adapter's selectedIndex are shared state: a gallery selection swaps the ruler's
 * parameters, and each ruler change updates currentValue, the amount text and the calorie text for
 * the selected unit. Meal time comes from a radio group, which initMealTime sets and the add
 * action reads back. bindData must run before the add button is tapped, because food is set only
 * there.
 */
package com.callelia.fitness.qingplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.scaleruler.IRulerParam;
import com.callelia.fitness.view.scaleruler.NumberRulerParam;
import com.callelia.fitness.view.scaleruler.ScaleRulerView;
import com.callelia.fitness.view.scaleruler.WeightRulerParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：食物信息控件
 */
public class DietRecordView extends RelativeLayout {

    @BindView(R.id.group_dinner_times)
    RadioGroup groupDinnerTimes;
    @BindView(R.id.radiobtn_breakfast)
    RadioButton radioButtonBreakfast;
    @BindView(R.id.radiobtn_lunch)
    RadioButton radioButtonLunch;
    @BindView(R.id.radiobtn_supper)
    RadioButton radioButtonSupper;
    @BindView(R.id.radiobtn_extra_meal)
    RadioButton radioButtonExtraMeal;
    @BindView(R.id.img_food)
    ImageView imgFood;
    @BindView(R.id.text_food_name)
    TextView textFoodName;
    @BindView(R.id.text_amount_info)
    TextView textAmountInfo;
    @BindView(R.id.text_calories)
    TextView textCalories;
    @BindView(R.id.text_amount)
    TextView textAmount;
    @BindView(R.id.text_unit)
    TextView textUnit;
    @BindView(R.id.rulerview)
    ScaleRulerView rulerview;
    @BindView(R.id.gallery_unit)
    Gallery galleryUnit;
    @BindView(R.id.text_add)
    TextView textAdd;

    /**
     * After bindData, index 0 holds the built-in gram entry and the food's own units follow from
     * index 1.
     */
    private List<UnitVO> unitVOList = new ArrayList<>();
    private UnitAdapter adapter = new UnitAdapter();
    /**
     * The amount on the ruler in the selected unit. bindData and every ruler change set it, and
     * the add action copies it into food.
     */
    private float currentValue;
    private FitNutrientV4VO food;
    /**
     * Picks the RxBus tag used on add; once setIsFromH5View sets it, nothing in this class resets
     * it.
     */
    private boolean isFromH5View = false;

    public DietRecordView(@NonNull Context context) {
        super(context);
        init();
    }

    public DietRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DietRecordView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Inflates the layout into this view and attaches it, so ButterKnife.bind(this) can then
        // find the child views by id. The @BindView fields stay null until then.
        LayoutInflater.from(getContext()).inflate(R.layout.view_diet_record, this, true);

        ButterKnife.bind(this);

        // Makes the panel clickable with no action, so taps on empty areas stop here instead of
        // reaching views underneath.
        setOnClickListener(null);

        // The font comes from the app assets and is applied only to the large amount number.
        Typeface typeface = Typeface.createFromAsset(ApplicationEx.getInstance().getAssets(), "fonts/Fitness.ttf");

        textAmount.setTypeface(typeface);

        rulerview.setValueChangeListener(value -> {

            currentValue = value;

            // Add is enabled only for positive amounts, so zero leaves it disabled.
            textAdd.setEnabled(currentValue > 0);

            // The gram ruler shows whole numbers, truncated (150.7 shows as 150). Other units show
            // the float as it is, e.g. 1.5.
            if (rulerview.getRulerParam() instanceof WeightRulerParam) {
                textAmount.setText(String.valueOf((int) value));
            } else {
                textAmount.setText(String.valueOf(value));
            }
            UnitVO unitVO = adapter.getCurrentUnit();
            // Before bindData there is no selected unit, so only the amount text changes.
            if (unitVO == null) {
                return;
            }

            refreshAountInfo(unitVO.getUnitDto());

        });

        galleryUnit.setSpacing(SizeUtils.dp2px(30));

        galleryUnit.setAdapter(adapter);


        setListener();

    }

    private void refreshAountInfo(FoodUnitDto unitVO) {
        // With currentValue 150 and a unit of amount 100 and calory 233, the result is 150 / 100 *
        // 233 = 349.5, cast to 349 before the kilocalorie label is appended.
        textAmountInfo.setText(String.format("%s%s", currentValue, unitVO.getUnit()));
        textCalories.setText(((int) (currentValue / unitVO.getAmount() * unitVO.getCalory())) + "千卡");
    }

    private void setListener() {
        //添加食物
        textAdd.setOnClickListener(view -> {
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493314");
            // Nothing is added while no unit is selected.
            UnitVO unitVO = adapter.getCurrentUnit();
            if (unitVO == null) {
                return;
            }
            FoodUnitDto foodUnitVO = unitVO.getUnitDto();

            // Writes the chosen amount, unit, checked flag and meal time into the bound food, then
            // posts the result of food.clone().
            food.setCurrentValue(currentValue);
            food.setCheckedUint(foodUnitVO);
            food.setChecked(true);

            food.setMealTime(getSelectedMealTime());

            // Uses the tag "h5_record_food" after setIsFromH5View was called, and "add_food"
            // otherwise.
            if (isFromH5View) {
                RxBus.getDefault().post(food.clone(), "h5_record_food");
            } else {
                RxBus.getDefault().post(food.clone(), "add_food");
            }
        });

        galleryUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the index first so the highlight and getCurrentUnit follow the gallery.
                adapter.setSelected(position);
                // getView always returns a TextView, so this check holds for this adapter's rows.
                // It switches the ruler to the unit's own parameters and label.
                if (view instanceof TextView) {
                    UnitVO unitVO = adapter.getItem(position);
                    rulerview.setRulerParam(unitVO.getRulerParam());
                    textUnit.setText(unitVO.getUnitDto().getUnit());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 绑定数据
     *
     * @param foodVO
     */
    public void bindData(FitNutrientV4VO foodVO) {
        this.food = foodVO;
        StImageUtils.loadCommonImage(getContext(), foodVO.getPic(), 0, imgFood);

        String foodName = foodVO.getFoodname();
        textFoodName.setText(foodName);

        // Rebuilds the unit list from scratch and clears the highlight, so binding another food
        // keeps no units from the previous one.
        unitVOList.clear();
        adapter.clearSelected();
        // Builds the gram entry: its amount is the food's weight, or 100 when the weight is 0,
        // paired with the food's calories for that amount.
        FoodUnitDto defaultUnitVO = new FoodUnitDto();
        defaultUnitVO.setUnit("克");
        if (foodVO.getWeight() != 0) {
            defaultUnitVO.setAmount(foodVO.getWeight());
        } else {
            defaultUnitVO.setAmount(100f);
        }
        defaultUnitVO.setCalory(foodVO.getCalories());
        defaultUnitVO.setWeight(100.0);
        // Preselects a unit chosen on an earlier add (getCheckedUint); without one, grams are
        // selected.
        FoodUnitDto unitDto = foodVO.getCheckedUint();

        String unit;
        if (unitDto != null) {
            unit = unitDto.getUnit();
        } else {
            unit = "克";
        }

        // The start amount is the food's weight, or 100 if that is 0, replaced by a positive saved
        // currentValue. For example, weight 0 and saved value 2 give 2.
        if (foodVO.getWeight() != 0) {
            currentValue = foodVO.getWeight();
        } else {
            currentValue = 100;
        }
        if (foodVO.getCurrentValue() > 0) {
            currentValue = foodVO.getCurrentValue();
        }

        // The gram ruler gets the start value only when grams are selected or the food has a
        // weight. A non-gram unit on a weightless food leaves the gram ruler at its default and
        // skips setDefaultValue.
        if (!unit.equals("克") && foodVO.getWeight() == 0) {
            unitVOList.add(new UnitVO(defaultUnitVO, new WeightRulerParam()));
        } else {
            unitVOList.add(new UnitVO(defaultUnitVO, new WeightRulerParam(currentValue)));
            rulerview.setDefaultValue(currentValue);
        }

        // Stays 0 (the gram entry) unless a food unit matches. A match at units index i maps to i
        // + 1 because of the gram entry, e.g. i = 2 gives 3, and a later match overwrites an
        // earlier one.
        int selectedIndex = 0;


        List<UnitVO> tempList = new ArrayList<>();
        if (!Utils.isListEmpty(foodVO.getUnits())) {
            for (int i = 0; i < foodVO.getUnits().size(); i++) {
                FoodUnitDto unitVO = foodVO.getUnits().get(i);
                if (unitVO.getUnit().equals(unit)) {
                    // Only the matched unit's ruler starts at currentValue; the others use the
                    // NumberRulerParam defaults.
                    tempList.add(new UnitVO(unitVO, new NumberRulerParam(currentValue)));
                    selectedIndex = i + 1;
                } else {
                    tempList.add(new UnitVO(unitVO, new NumberRulerParam()));
                }
            }
            unitVOList.addAll(tempList);
        }


        // selectedIndex is at most the number of food units, so this get stays within the list.
        UnitVO unitVO = unitVOList.get(selectedIndex);
        if (unitVO != null) {
            refreshAountInfo(unitVO.getUnitDto());
        }

        // Sets the gallery selection and the adapter highlight together, and notifyDataSetChanged
        // redraws the gallery with the new list.
        galleryUnit.setSelection(selectedIndex);
        adapter.setSelected(selectedIndex);

        adapter.notifyDataSetChanged();
    }

    /**
     * Codes 1 to 4 map to breakfast, lunch, supper and extra meal. Any other value picks by the
     * current hour: before 10 breakfast, before 14 lunch, before 17 extra meal, otherwise supper,
     * so 15:30 gives extra meal.
     */
    public void initMealTime(int mealTime) {
        switch (mealTime) {
            case 1:
                groupDinnerTimes.check(R.id.radiobtn_breakfast);
                break;
            case 2:
                groupDinnerTimes.check(R.id.radiobtn_lunch);
                break;
            case 3:
                groupDinnerTimes.check(R.id.radiobtn_supper);
                break;
            case 4:
                groupDinnerTimes.check(R.id.radiobtn_extra_meal);
                break;
            default:
                int hours = new Date().getHours();
                if (hours < 10) {
                    groupDinnerTimes.check(R.id.radiobtn_breakfast);
                } else if (hours < 14) {
                    groupDinnerTimes.check(R.id.radiobtn_lunch);
                } else if (hours < 17) {
                    groupDinnerTimes.check(R.id.radiobtn_extra_meal);
                } else if (hours < 24) {
                    groupDinnerTimes.check(R.id.radiobtn_supper);
                }
                break;
        }
    }

    public void setIsFromH5View() {
        this.isFromH5View = true;
    }

    private int getSelectedMealTime() {
        int mealTime;
        // Reverses initMealTime's codes; both breakfast and no checked button give 1.
        switch (groupDinnerTimes.getCheckedRadioButtonId()) {
            case R.id.radiobtn_supper:
                mealTime = 3;
                break;
            case R.id.radiobtn_lunch:
                mealTime = 2;
                break;
            case R.id.radiobtn_extra_meal:
                mealTime = 4;
                break;
            default:
                mealTime = 1;
                break;
        }
        return mealTime;
    }

    /**
     * Pairs a unit's data with the ruler parameters the gallery applies when that unit is
     * selected.
     */
    public static class UnitVO {
        private FoodUnitDto unitDto;
        private IRulerParam rulerParam;

        public UnitVO(FoodUnitDto unitDto, IRulerParam rulerParam) {
            this.unitDto = unitDto;
            this.rulerParam = rulerParam;
        }

        public FoodUnitDto getUnitDto() {
            return unitDto;
        }

        public IRulerParam getRulerParam() {
            return rulerParam;
        }

    }


    private class UnitAdapter extends BaseAdapter {
        /**
         * -1 means no unit is selected. getItem then returns null, as it does for any index
         * outside the list.
         */
        private int selectedIndex = -1;

        public void clearSelected() {
            selectedIndex = -1;
        }

        public void setSelected(int position) {
            selectedIndex = position;
            // Redraws so the highlight moves to the new position.
            notifyDataSetChanged();
        }

        public UnitVO getCurrentUnit() {
            return getItem(selectedIndex);
        }

        @Override
        public int getCount() {
            return unitVOList.size();
        }

        @Override
        public UnitVO getItem(int position) {
            if (position > -1 && position < unitVOList.size()) {
                return unitVOList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UnitVO unitVO = getItem(position);
            // Creates a new TextView on each call. The selected unit is drawn at size 24 in the
            // primary text color, the others at 14 in grey.
            TextView textView = new TextView(getContext());
            textView.setText(unitVO.getUnitDto().getUnit());
            if (selectedIndex != position) {
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setTextSize(14);
            } else {
                textView.setTextSize(24);
                textView.setTextColor(getResources().getColor(com.alveren.stcore.R.color.text_primary));
            }

            return textView;
        }
    }

}
