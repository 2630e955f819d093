package com.drarebex.senssuncloud.bean;

import static com.drarebex.senssuncloud.bean.CountMetricalData.ResultStatus.FLAT;
import static com.drarebex.senssuncloud.bean.CountMetricalData.ResultStatus.NORMAL;
import static com.drarebex.senssuncloud.bean.CountMetricalData.ResultStatus.OVERTOP;
import static com.drarebex.senssuncloud.bean.CountMetricalData.ResultStatus.UPTILTED;
import static org.junit.Assert.assertEquals;

import com.drarebex.dbgreendao.model.UserVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The body fat's state against the range for the user's sex and age, as the result buttons show it. */
@RunWith(RobolectricTestRunner.class)
public class CountMetricalDataTest {

    private static CountMetricalData.ResultStatus fat(int sex, float value) {
        UserVo user = new UserVo();
        user.setSex(sex);
        user.setBirthday((Calendar.getInstance().get(Calendar.YEAR) - 30) + "-01-01");
        user.setCreateTime("2022-01-01 00:00:00");
        return CountMetricalData.StateIndexResult(CountMetricalData.Mode.FAT, user, null, value);
    }

    @Test
    public void theFatStateFollowsTheRangeOfTheUsersSexAndAge() {
        // a man of 30: 11 to 22 % normal, up to 27 % over
        assertEquals(FLAT, fat(1, 10f));
        assertEquals(NORMAL, fat(1, 22f));
        assertEquals(UPTILTED, fat(1, 24f));
        assertEquals(OVERTOP, fat(1, 27.5f));
        // a woman of 30: 21 to 35 % normal
        assertEquals(NORMAL, fat(2, 24f));
    }

    @Test
    public void aValueAtTheTopOfItsBandIsShownAsOver() {
        UserVo man = new UserVo();
        man.setSex(1);
        // a man's body water is normal from 55 up to 65 %
        assertEquals(1, CountMetricalData.Base_HydrationScore(man, 60f).state);
        assertEquals(2, CountMetricalData.Base_HydrationScore(man, 65f).state);
    }
}
