package com.callelia.fitness.business.mydevice.misfit;

import static com.callelia.fitness.business.DevicesSteps.next;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.DevicesSteps;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import apiserver.Store;

/** The Misfit band's step records, from the step tab: none before the band is bound (its shop and sign-in page), then its days from the Misfit cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class MisfitStepRecordActivityTest {

    /**
     * Builds one day in the cloud's shape: steps, distance in km and activityCalories. The records
     * screen shows a day as date, steps, km to two decimals and kcal, e.g. "8000步    5.60公里
     * 320千卡".
     */
    private static JsonObject day(int steps, double km, int kcal) {
        JsonObject day = new JsonObject();
        day.addProperty("steps", steps);
        day.addProperty("distance", km);
        day.addProperty("activityCalories", kcal);
        return day;
    }

    @Test
    public void theBandIsBoundFromItsSignInPageAndItsDaysComeFromItsCloud() throws Exception {
        Store.User account = LocalServerApplication.signIn("13900000061");
        // the band synced three days to its cloud, which this machine stands in for
        AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).set(MisfitHelper.CONF_MISFIT_API_HOST, LocalServerApplication.server.url());
        // Days are keyed by their ISO date string, so the screen can match them against the dates
        // it reads back.
        JsonObject days = new JsonObject();
        days.add(LocalDate.now().toString(), day(8000, 5.6, 320));
        days.add(LocalDate.now().minusDays(1).toString(), day(12000, 8.4, 480));
        days.add(LocalDate.now().minusDays(40).toString(), day(5000, 3.5, 200)); // older than the 30 days read
        JsonObject band = new JsonObject();
        // The band sits under the account's misfitBand key, holding its token and its days.
        band.addProperty("token", account.id + ".b7d1");
        band.add("days", days);
        account.data.add("misfitBand", band);

        // before binding, the step tab's records show none
        Activity steps = Robolectric.buildActivity(StepMainActivity.class, DevicesSteps.stepTab()).setup().get();
        // Opened before any binding, so the records screen must show the not-bound text rather
        // than days.
        steps.findViewById(R.id.misfit_check_button).performClick();
        View unbound = next(steps, MisfitStepRecordActivity.class).getWindow().getDecorView();
        assertTrue(texts(unbound).contains("还没有绑定Misfit手环"));

        // binding: the device list gives the band's shop page; not bound yet, the band's sign-in page hands the token to the app
        shadowOf(steps).clearNextStartedActivities();
        steps.findViewById(R.id.misfit_bind_layout).performClick();
        Intent[] auth = {null};
        // The array lets the polling lambda hand out the intent it found, since a lambda cannot
        // assign a local variable.
        assertTrue("the device list asked", await(() -> (auth[0] = shadowOf(steps).getNextStartedActivity()) != null));
        assertEquals(MisfitAuthActivity.class.getName(), auth[0].getComponent().getClassName());
        MisfitAuthActivity bind = Robolectric.buildActivity(MisfitAuthActivity.class, auth[0]).setup().get();
        bind.findViewById(R.id.button_buy).performClick();
        // The shop page's address arrives as the "url" extra and must be the local server's misfit
        // page.
        String shop = shadowOf(bind).getNextStartedActivity().getStringExtra("url");
        assertEquals(LocalServerApplication.server.url() + "/h5/device/misfit.html", shop);
        assertTrue("served", WebViewActivityTest.fetch(shop).contains("<title>Misfit</title>"));
        bind.findViewById(R.id.button_bind).performClick();
        WebViewActivity signIn = next(bind, WebViewActivity.class);
        WebViewActivityTest.follow(signIn, WebViewActivityTest.link(WebViewActivityTest.loadedPage(signIn), "fitness://misfit?token="));
        MisfitBindSuccessActivity bound = next(signIn, MisfitBindSuccessActivity.class);
        bound.findViewById(R.id.button_check_step).performClick();
        MisfitStepRecordActivity records = next(bound, MisfitStepRecordActivity.class);
        View screen = records.getWindow().getDecorView();
        String today = LocalDate.now() + "    8000步    5.60公里    320千卡";
        // Awaited because the days load from the cloud after the screen opens; date and figures
        // are separated by four spaces.
        assertTrue("the days", await(() -> texts(screen).contains(today)));
        assertTrue(texts(screen).contains(LocalDate.now().minusDays(1) + "    12000步    8.40公里    480千卡"));
        // The totals sum only the two recent days: 8000 + 12000 = 20000 steps and 5.6 + 8.4 =
        // 14.00 km. Counting the 40-day-old day would give 25000 and 17.50.
        assertEquals("20000", ((TextView) records.findViewById(R.id.pedometer_record_step_textView)).getText().toString());
        assertEquals("14.00", ((TextView) records.findViewById(R.id.pedometer_record_distance_textView)).getText().toString());
    }
}
