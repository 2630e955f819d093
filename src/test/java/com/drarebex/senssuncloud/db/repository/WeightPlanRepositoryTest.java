/*
 * Checks which of a user's weight plans WeightPlanRepository finds in force at a given time, and
 * which it reports as the last one. It uses two plans: a over days 0 to 10 and b over days 20 to
 * 30.
 */
package com.drarebex.senssuncloud.db.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.model.WeightPlan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weight plan in force at a weighing: the one that runs then, or ended less than a day before. */
@RunWith(RobolectricTestRunner.class)
public class WeightPlanRepositoryTest {

    /**
     * One day in milliseconds, 86,400,000; start and end times are whole multiples of it.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static void plan(Context c, String id, long fromDay, long toDay) {
        WeightPlan p = new WeightPlan();
        p.set_id(id);
        p.setPlanId(id);
        p.setUserId("u1");
        p.setCreateTime(fromDay);
        p.setStartTime(fromDay * DAY);
        p.setEndTime(toDay * DAY);
        WeightPlanRepository.insertOrUpdate(c, p);
    }

    @Test
    public void thePlanRunningAtATimeIsFound() {
        Context c = RuntimeEnvironment.getApplication();
        UserVo user = new UserVo();
        user.setUserId("u1");
        ApplicationEx.setmUser(user);
        plan(c, "a", 0, 10);
        plan(c, "b", 20, 30);

        assertEquals("b", WeightPlanRepository.getWeightPlanBetween(c, 25 * DAY).getPlanId());
        // 10.5 days is half a day past a's end, within a day of it, so a still counts.
        assertEquals("a", WeightPlanRepository.getWeightPlanBetween(c, 10 * DAY + DAY / 2).getPlanId());
        // 15 days is five days past a's end and five before b's start, so no plan is in force.
        assertNull(WeightPlanRepository.getWeightPlanBetween(c, 15 * DAY));
        assertEquals("b", WeightPlanRepository.lastWeightPlan(c).getPlanId());
    }
}
