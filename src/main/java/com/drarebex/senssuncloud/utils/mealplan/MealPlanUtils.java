/*
 * Each server record becomes a new plan item built by newItem, which fills in the date fields
 * shared by both kinds. The two public methods then add the meal or sport type and amounts, and
 * save the items through the repository one at a time. An empty list stores nothing.
 */
package com.drarebex.senssuncloud.utils.mealplan;

import android.content.Context;

import com.drarebex.dbgreendao.model.MealAndSportPlan;
import com.drarebex.senssuncloud.bean.MealUserData;
import com.drarebex.senssuncloud.bean.SportUserData;
import com.drarebex.senssuncloud.db.repository.MealAndSportPlanRepository;
import com.drarebex.senssuncloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stores the meal and sport records that the server keeps for the user as items of the local
 * plan table, one item per record, on the day of its record date.
 */
public class MealPlanUtils {
    /**
     * One day in milliseconds, 86,400,000; an item's end time is its record time plus this.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private MealPlanUtils() {
    }

    public static void insertNetMealData(List<MealUserData.DataBean> data, Context context) {
        for (MealUserData.DataBean bean : data) {
            MealAndSportPlan plan = newItem(bean.recordDate, bean.classifyName, bean.name);
            // A missing class name is passed on as an empty string.
            plan.setItemType(Utils.getPlanType(bean.classifyName == null ? "" : bean.classifyName));
            plan.setCount(bean.weight);
            plan.setKcal(bean.calorie);
            plan.setCarbohydrate(bean.carbon);
            plan.setProtein(bean.protein);
            plan.setFat(bean.fat);
            MealAndSportPlanRepository.insertOrUpdate(context, plan);
        }
    }

    public static void insertNetSportData(List<SportUserData.DataBean> data, Context context) {
        for (SportUserData.DataBean bean : data) {
            MealAndSportPlan plan = newItem(bean.recordDate, bean.classifyName, bean.name);
            plan.setItemType(MealAndSportPlan.SPORT);
            // For sport the amount is the duration, where meals use the weight.
            plan.setCount(bean.duration);
            plan.setKcal(bean.calorie);
            MealAndSportPlanRepository.insertOrUpdate(context, plan);
        }
    }

    private static MealAndSportPlan newItem(long recordDate, String classifyName, String name) {
        MealAndSportPlan plan = new MealAndSportPlan();
        // The day is written in the device's time zone with US digits. A record at 0 ms reads
        // 1970-01-01 where that zone is UTC, so near midnight the day depends on the zone.
        plan.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(recordDate)));
        plan.setClassifyName(classifyName);
        plan.setItemName(name);
        plan.setTimeStamp(recordDate);
        plan.setStartTime(recordDate);
        plan.setEndTime(recordDate + DAY);
        return plan;
    }
}
