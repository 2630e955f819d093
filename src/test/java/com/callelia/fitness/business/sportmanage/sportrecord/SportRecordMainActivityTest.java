package com.callelia.fitness.business.sportmanage.sportrecord;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/** The day's sport records: a sport recorded from the search screen is listed and totalled, and deleted again; a long day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SportRecordMainActivityTest {

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @Test
    public void aRecordedSportIsListedWithTheDayTotalUntilDeleted() throws Exception {
        Store.User account = LocalServerApplication.signIn("13700000101");
        SportRecordMainActivity records = Robolectric.buildActivity(SportRecordMainActivity.class).setup().get();
        assertTrue(await(() -> "0".equals(text(records, R.id.sport_record_cal_tv))));

        TraditionSportDto run = new TraditionSportDto();
        run.setId("s1");
        run.setName("跑步");
        run.setMetsPerMinute(10.5);
        run.setMinutes(25);
        TradtionSportSearchActivity.launchActivity(records, run);
        Intent intent = shadowOf(records).getNextStartedActivity();
        TradtionSportSearchActivity search = Robolectric.buildActivity(TradtionSportSearchActivity.class, intent).setup().get();
        search.findViewById(R.id.text_finish_add).performClick();

        assertTrue(await(search::isFinishing));
        assertTrue(await(() -> "跑步".equals(text(records, R.id.sport_record_name_tv))));
        assertEquals("262", text(records, R.id.sport_record_cal_tv));
        assertEquals(1, account.data.getAsJsonObject("sportRecords").getAsJsonArray("items").size());

        records.findViewById(R.id.sport_record_delete_iv).performClick();
        assertTrue(await(() -> "0".equals(text(records, R.id.sport_record_cal_tv))));
        assertNull(text(records, R.id.sport_record_name_tv));
        assertEquals(0, account.data.getAsJsonObject("sportRecords").getAsJsonArray("items").size());
    }

    @Test
    public void aLongDayTotalsTruncatedKcalAndMovesTheFooterIntoTheList() throws Exception {
        Store.User account = LocalServerApplication.signIn("13700000102");
        JsonArray items = new JsonArray();
        for (int i = 0; i < 8; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("name", "跳绳" + i);
            item.addProperty("time", 10);
            item.addProperty("kcal", i % 2 == 0 ? 2.7 : 3.6);
            items.add(item);
        }
        JsonObject day = new JsonObject();
        day.addProperty("day", LocalDate.now().toString());
        day.add("items", items);
        account.data.add("sportRecords", day);

        SportRecordMainActivity records = Robolectric.buildActivity(SportRecordMainActivity.class).setup().get();

        assertTrue(await(() -> "20".equals(text(records, R.id.sport_record_cal_tv))));
        assertEquals(View.GONE, records.findViewById(R.id.common_bottom_text).getVisibility());
    }
}
