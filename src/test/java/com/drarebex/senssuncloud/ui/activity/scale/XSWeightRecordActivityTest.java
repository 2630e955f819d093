/*
 * Seeds an account, a bound scale and weighings on the local server through ScaleHalf, then lets
 * MainActivity sync until the scale card shows the latest weight. The history is opened by
 * clicking a card control and replaying the intent that click started. It is checked through its
 * texts, its LineChart entry count and the gap to the target. A second path goes through the plan
 * tab of the bottom bar, where a long click on a row and the dialog's confirm button delete one of
 * today's weighings.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The weight history: from the scale card, the weighings by week with their averages and one a day on the chart; the day's weighings on the plan tab, one deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class XSWeightRecordActivityTest {

    /**
     * Takes a 1-based MONTH and turns it into GregorianCalendar's zero-based month, so at(3, 12,
     * 20) is 12 March 2025 at 20:00.
     */
    private static long at(int month, int day, int hour) {
        return new GregorianCalendar(2025, month - 1, day, hour, 0).getTimeInMillis();
    }

    /**
     * The click only records the intent on the application shadow. The helper pops that intent,
     * asserts its target and builds the history from it so the screen gets the same extras. It
     * then idles one second of main-looper time for the screen to load.
     */
    private static Activity history(View tab, int control) {
        tab.findViewById(control).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XSWeightRecordActivity.class.getName(), open.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(XSWeightRecordActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return history;
    }

    @Test
    public void theWeighingsAreListedByWeekAndChartedByDay() throws Exception {
        Store.User account = ScaleHalf.account("13510000070", 1, "1990-05-01", "175");
        ScaleHalf.bound(account, "0001110100000001");
        JsonObject targets = new JsonObject();
        targets.addProperty("targetWeight", "65");
        account.data.add("targets", targets);
        ScaleHalf.sync();
        // The weighings on 3 and 5 March share a week, averaging (72.0 + 70.0) / 2 = 71.0; the two
        // on 12 March average (69.0 + 69.6) / 2 = 69.3. The 5 March one carries a fat value of
        // "0".
        ScaleHalf.weigh("0001110100000001", at(3, 3, 8), "72.0", "22.0");
        ScaleHalf.weigh("0001110100000001", at(3, 5, 8), "70.0", "0");
        ScaleHalf.weigh("0001110100000001", at(3, 12, 8), "69.0", "20.0");
        ScaleHalf.weigh("0001110100000001", at(3, 12, 20), "69.6", "20.0");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.getWindow().getDecorView();
        // The card fills in only after the sync runs, so the test polls until it shows 69.6, the
        // latest weighing.
        assertTrue(await(() -> tab.findViewById(R.id.scale_weight_value_tv) != null
                && "69.6".equals(((TextView) tab.findViewById(R.id.scale_weight_value_tv)).getText().toString())));

        Activity weights = history(tab, R.id.scale_weight_layout);
        View root = weights.getWindow().getDecorView();
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("71.0公斤"));
        assertTrue(shown.toString(), shown.contains("69.3公斤"));
        // Three days carry weighings (3, 5 and 12 March), and the chart keeps one point per day.
        assertEquals(3, ((LineChart) weights.findViewById(R.id.chart)).getData().getEntryCount());
        // The latest weighing, 69.6, less the target of 65 set above gives 4.6.
        assertEquals("4.6公斤", ((TextView) weights.findViewById(R.id.weight_compare_weight_tv)).getText().toString());

        Activity fat = history(tab, R.id.scale_fat_chart_iv); // the weighing without fat is left out
        List<String> fats = texts(fat.getWindow().getDecorView());
        // Without the 5 March weighing, the first week's average is no longer 71.0.
        assertFalse(fats.toString(), fats.contains("71.0公斤"));
        // Both 12 March weighings carry a fat value of 20.0, so that week shows 20.0%.
        assertTrue(fats.toString(), fats.contains("20.0%"));
    }

    @Test
    public void theFatChartKeepsEveryDayWithAFatValueWhateverItsMonth() throws Exception {
        Store.User account = ScaleHalf.account("13510000270", 1, "1990-05-01", "175");
        ScaleHalf.bound(account, "0001110100000001");
        ScaleHalf.sync();
        // The 5 March weighing with fat "0" is the only one dropped, leaving three days that span
        // March and April.
        ScaleHalf.weigh("0001110100000001", at(3, 3, 8), "72.0", "22.0");
        ScaleHalf.weigh("0001110100000001", at(3, 5, 8), "71.0", "0");
        ScaleHalf.weigh("0001110100000001", at(3, 12, 8), "70.0", "21.0");
        ScaleHalf.weigh("0001110100000001", at(4, 3, 8), "69.0", "20.0");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.getWindow().getDecorView();
        assertTrue(await(() -> tab.findViewById(R.id.scale_weight_value_tv) != null
                && "69.0".equals(((TextView) tab.findViewById(R.id.scale_weight_value_tv)).getText().toString())));
        Activity fat = history(tab, R.id.scale_fat_chart_iv);
        assertEquals(3, ((LineChart) fat.findViewById(R.id.chart)).getData().getEntryCount());
    }

    @Test
    public void aWeighingOfTheDayIsDeletedFromTheDaysList() throws Exception {
        Store.User account = ScaleHalf.account("13510000170", 2, "1988-09-09", "160");
        ScaleHalf.bound(account, "0001110100000001");
        ScaleHalf.sync();
        long now = System.currentTimeMillis();
        // Stamped one and two minutes before now, so both fall on today, which the plan tab lists.
        ScaleHalf.weigh("0001110100000001", now - 60000L, "55.2", "25.0");
        ScaleHalf.weigh("0001110100000001", now - 120000L, "55.8", "25.0");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.main_bottomBar)).getItem(1).performClick();
        View tab = main.getWindow().getDecorView();
        assertTrue(await(() -> texts(tab).containsAll(Arrays.asList("55.2公斤", "55.8公斤"))));
        View row = null;
        // Several nested views may hold the text. The loop keeps the last touchable,
        // long-clickable one, and that is the view whose long click opens the delete dialog.
        for (View v : tab.getTouchables()) {
            if (texts(v).contains("55.2公斤") && v.isLongClickable()) {
                row = v;
            }
        }
        row.performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.confirm_btn).performClick();
        // The removal reaches the tab asynchronously, so it is awaited; afterwards one "02" record
        // of the two remains in the repository.
        assertTrue(await(() -> !texts(tab).contains("55.2公斤")));
        assertEquals(1, ScaleRecordRepository.getScaleRecordForCloumnRecordType(main, "02", 1, false).size());
    }
}
