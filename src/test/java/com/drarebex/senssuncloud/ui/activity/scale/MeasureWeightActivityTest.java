/*
 * Links a simulated scale through the main tab, then opens the weighing screen from the measure
 * button and sends two weighings. The first has no impedance: nothing is stored and the screen
 * stays open. The second has an impedance and opens the report, whose texts and ratings are
 * checked. After that the tab shows the new weight with the progress bar at its start. started
 * pulls screens from the queue of started activities until the wanted kind appears.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.google.gson.JsonObject;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import apiserver.Store;
import devices.CloudScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A weighing on the bound scale opens the weighing screen, then the report of its body values and their ratings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class MeasureWeightActivityTest {

    /** The next screen of this kind started; each live weight the scale sends asks for the weighing screen again. */
    private static <T extends Activity> T started(Class<T> wanted) throws InterruptedException {
        // A one-element array lets the lambda hand the found intent out, since a lambda can only
        // capture effectively final locals.
        Intent[] open = {null};
        assertTrue(wanted.getSimpleName(), await(() -> {
            // Empties the queue of started intents in order and drops those for other screens, so
            // repeated starts of the weighing screen cannot hide the one wanted.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(wanted.getName())) {
                    open[0] = next;
                    return true;
                }
            }
            return false;
        }));
        // Builds the screen from the found intent, so it gets the extras its starter put in.
        return Robolectric.buildActivity(wanted, open[0]).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aWeighingShowsItsReport() throws Exception {
        Store.User account = ScaleHalf.account("13510000069", 1, "1990-05-01", "175");
        ScaleHalf.bound(account, "0001110600000001");
        JsonObject targets = new JsonObject();
        targets.addProperty("targetWeight", "65");
        account.data.add("targets", targets);
        ScaleHalf.sync();
        ScaleHalf.mayScan();
        CloudScale scale = new CloudScale("fat scale", "C0:11:06:00:00:01", "0001110600000001").switchOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app must link to the scale by itself once the main screen is up, before any weighing
        // is sent.
        assertTrue("linked", await(scale::isLinked));
        View tab = main.getWindow().getDecorView();
        assertEquals("请赤脚上秤", text(tab, R.id.scale_measure_tip_tv));
        tab.findViewById(R.id.scale_measure_layout).performClick();
        MeasureWeightActivity weighing = started(MeasureWeightActivity.class);
        scale.weigh(70.8, 0); // in socks: no impedance, the scale's result is not taken
        // A second's wait and a looper drain give the rejected weighing time to be stored, had it
        // been taken.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertTrue(ScaleRecordRepository.getScaleRecordForCloumnRecordType(weighing, "02", 1, false).isEmpty());
        assertFalse(weighing.isFinishing());

        scale.weigh(70.5, 500);
        MeasureWeightCsbiasReportActivity report = started(MeasureWeightCsbiasReportActivity.class);
        View shown = report.getWindow().getDecorView();
        // 70.5 / (1.75 × 1.75) = 23.02, shown as 23.0.
        assertEquals("23.0", text(shown, R.id.tv_bmi));
        assertEquals("姓名: 秤用户0069", text(shown, R.id.tv_name));
        assertEquals("身高: 175cm", text(shown, R.id.tv_height));
        assertEquals("[57.00～77.00]", text(shown, R.id.pWeightRange));
        assertEquals("标准", text(shown, R.id.btn_visceralFat));
        // The tab, still alive behind the report, is polled until it shows the new weight.
        assertTrue(await(() -> "70.5".equals(text(tab, R.id.scale_weight_value_tv))));
        // the first weighing: no way come yet towards the target
        assertEquals(0f, ((CircularProgressBar) tab.findViewById(R.id.scale_weight_progress)).getProgress(), 0.01f);
    }
}
