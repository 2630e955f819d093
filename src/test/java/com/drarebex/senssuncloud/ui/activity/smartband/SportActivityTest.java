package com.drarebex.senssuncloud.ui.activity.smartband;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

/** The band's day of steps, stored as its sync stores it, shown with the day's quarter-hour steps summed against the target. */
@RunWith(RobolectricTestRunner.class)
public class SportActivityTest {

    private static ScaleRecord save(Context c, int type, long time, String... values) {
        ScaleRecord record = new ScaleRecord(type, ScaleRecord.IsSendType.UnUP.Value());
        record.setTimestamp(time);
        for (int i = 0; i < values.length; i += 2) {
            RecordControl.setValue(record, values[i], values[i + 1]);
        }
        ScaleRecordRepository.insertOrUpdate(c, record);
        return record;
    }

    @Test
    public void aPastDayShowsItsQuarterHourStepsSummedAgainstTheTarget() {
        Context c = RuntimeEnvironment.getApplication();
        UserVo user = new UserVo();
        user.setUserId("band-user");
        ApplicationEx.setmUser(user);
        UserTarget target = new UserTarget();
        target.setTargetSteps("8000");
        UserTargetRepository.insertOrUpdate(c, target);

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis();
        long quarter = 15 * 60 * 1000L;
        save(c, 2, midnight, "07", "5000", "09", "3.20", "22", "180", "15", "40");
        save(c, 21, midnight + quarter, "001", String.valueOf(midnight), "071", "1200");
        save(c, 21, midnight + 2 * quarter, "001", String.valueOf(midnight), "071", "2300");
        save(c, 21, midnight + 3 * quarter, "001", String.valueOf(midnight), "071", "900");
        save(c, 21, midnight - quarter, "001", String.valueOf(midnight - 96 * quarter), "071", "7000");

        SportActivity sport = Robolectric.buildActivity(SportActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("4400", ((TextView) sport.findViewById(R.id.tv_step)).getText().toString());
        assertEquals("离目标还差3600步", ((TextView) sport.findViewById(R.id.tv_step_target_dif)).getText().toString());
        assertEquals("180" + sport.getString(R.string.kcal), ((TextView) sport.findViewById(R.id.tv_kcal)).getText().toString());
    }
}
