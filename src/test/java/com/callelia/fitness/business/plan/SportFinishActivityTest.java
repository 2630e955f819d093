/*
 * Builds the workout-finished screen from a parcelled SportFinishPostParamDto and reads its kcal
 * line. The calorie value is the only thing varied, which checks the food and count the screen
 * picks for each amount.
 */
package com.callelia.fitness.business.plan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.TextView;

import com.callelia.fitness.business.plan.dto.SportFinishPostParamDto;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A finished workout's calories are likened to a food of their size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SportFinishActivityTest {

    /**
     * The plan name, day and start time are filled so the screen has everything it displays. The
     * Parcelable cast selects the parcel overload of putExtra.
     */
    private static String likened(double calorie) {
        SportFinishPostParamDto workout = new SportFinishPostParamDto();
        workout.setPlanName("28天燃脂塑形计划");
        workout.setDay(3);
        workout.setStartTime("2026-12-17 08:00:00");
        workout.setCalorie(calorie);
        Intent intent = new Intent().putExtra(SportFinishActivity.BUNDLEKEY_PARAMDATA, (Parcelable) workout);
        SportFinishActivity screen = Robolectric.buildActivity(SportFinishActivity.class, intent).setup().get();
        return ((TextView) screen.findViewById(R.id.text_kcal_info)).getText().toString();
    }

    @Test
    public void theCaloriesAreCountedInDatesCoffeesOrCakes() {
        LocalServerApplication.signIn("13600000004");
        // 110 kcal reads as 1.0 coffee and 756 kcal as 2.0 cakes. A burn of 0 drops the count and
        // the food and leaves only the bare phrase.
        assertEquals("消耗0.1颗大红枣的热量", likened(1)); // a small burn never reads as nothing
        assertEquals("消耗1.0杯星巴克的热量", likened(110));
        assertEquals("消耗2.0块奶油蛋糕的热量", likened(756));
        assertEquals("消耗的热量", likened(0));
    }
}
