/*
 * Seeds three weighings straight into the local repository, two on 3 March and one on 4 March,
 * then opens the day screen through a sticky EventBus event carrying the morning record. The list
 * is read row by row to check that only that day's weighings appear, newest first. Clicking the
 * first row's delete button and then the dialog's positive button must remove one record from both
 * the database and the adapter.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.event.ScaleRecordEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

/** The day record screen lists the scale's weighings of the chosen record's day, and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class WeightDetailActivityTest {

    /**
     * Stamps a new record with TIME, stores KG under column "02" and saves it, so the screen reads
     * it back from the repository rather than from memory.
     */
    private static ScaleRecord weigh(Context c, long time, String kg) {
        ScaleRecord record = new ScaleRecord(1, ScaleRecord.IsSendType.UnUP.Value());
        record.setTimestamp(time);
        RecordControl.setValue(record, "02", kg);
        ScaleRecordRepository.insertOrUpdate(c, record);
        return record;
    }

    @Test
    public void theChosenDaysWeighingsAreListedAndOneIsDeleted() {
        Context c = RuntimeEnvironment.getApplication();
        UserVo user = new UserVo();
        user.setUserId("scale-user");
        user.setHeight("175");
        user.setSex(1);
        user.setBirthday("1990-05-01");
        user.setCreateTime("2020-01-01");
        // The user and sysUnit are static fields, so they are set before the activity is built;
        // otherwise values left by another test in the same run would carry over.
        ApplicationEx.setmUser(user);
        ApplicationEx.sysUnit = 0;
        // GregorianCalendar months count from zero, so 2 is March: these are 3 March at 08:05 and
        // 21:30, and 4 March at 07:00, which the list formats as "03/03 …".
        ScaleRecord morning = weigh(c, new GregorianCalendar(2026, 2, 3, 8, 5).getTimeInMillis(), "70.5");
        weigh(c, new GregorianCalendar(2026, 2, 3, 21, 30).getTimeInMillis(), "71.2");
        weigh(c, new GregorianCalendar(2026, 2, 4, 7, 0).getTimeInMillis(), "69.9");

        ScaleRecordEvent event = new ScaleRecordEvent();
        event.obj = morning;
        event.which = 0;
        // Posted sticky so the activity still receives it when it registers during setup, after
        // the post.
        EventBus.getDefault().postSticky(event);
        WeightDetailActivity detail = Robolectric.buildActivity(WeightDetailActivity.class).setup().get();
        // Runs what the activity posted to the main looper, so the list has laid out its rows
        // before they are read.
        ShadowLooper.idleMainLooper();

        RecyclerView list = detail.findViewById(R.id.rv_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.tv_time)).getText() + " " + ((TextView) row.findViewById(R.id.tv_weight)).getText());
        }
        // The 4 March weighing is absent and 21:30 comes before 08:05, so both the day filter and
        // the newest-first order are checked.
        assertEquals(Arrays.asList("03/03 21:30 71.2", "03/03 08:05 70.5"), shown);

        list.getChildAt(0).findViewById(R.id.dele_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The window runs 14 hours, from 08:05 to 22:05, covering both 3 March weighings but not
        // the 4 March one, so a count of 1 means exactly one of them was deleted.
        assertEquals(1, ScaleRecordRepository.getScaleRecordForSignDateBetween(c,
                morning.getTimestamp(), morning.getTimestamp() + 14 * 3600 * 1000L, "02", 1, true).size());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
