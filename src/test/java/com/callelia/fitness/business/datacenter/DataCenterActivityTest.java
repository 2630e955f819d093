/*
 * Robolectric tests that sign an account into the local server application, seed or send its
 * records, then drive the records screens and the data centre by clicks and read back their text.
 * A records screen's title-bar button starts the centre, which next picks up. The title of the
 * ViewPager's current page shows which tab that button opened. A share counts only if a fragment
 * tagged DataCenterShareDialog sits in a page's child fragment manager, looked up after the main
 * looper has idled. Each test signs in its own number, and the last one writes that account's
 * server data object directly to seed the previous day.
 */
package com.callelia.fitness.business.datacenter;

import static com.callelia.fitness.business.DevicesSteps.next;
import static com.callelia.fitness.business.DevicesSteps.showing;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.business.DevicesSteps;
import com.callelia.fitness.business.datacenter.linechart.KcalGraphView;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import apiserver.Store;

/** The data centre from the 我的 tab: the sport and diet curves and the day's details, summed from the records; from the records' data buttons: their pages, each sharing itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class DataCenterActivityTest {

    /**
     * Casts without checking, so ID must name a TextView under PAGE: a missing view throws a
     * NullPointerException and another kind a ClassCastException.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The right-hand button of SCREEN's title bar: the records' data button, the data centre's share. */
    private static View titleBarButton(Activity screen) {
        return ((TitleBarView) screen.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT);
    }

    /**
     * Scans the centre's attached fragments in order and returns the first sport page's view, or
     * null when none is attached, so call it only after the centre is set up.
     */
    private static View sportPage(DataCenterActivity centre) {
        for (Fragment page : centre.getSupportFragmentManager().getFragments()) {
            if (page instanceof SportDataFragment) return page.getView();
        }
        return null;
    }

    @Test
    public void theSportAndDietRecordsDataButtonsOpenTheirPagesAndEachPageSharesItself() {
        LocalServerApplication.signIn("13900000067");
        // Both records screens are built before the loop, and each one is matched by index with
        // the expected page title, so the two arrays must stay in the same order.
        Activity[] records = {Robolectric.buildActivity(SportRecordMainActivity.class).setup().get(),
                Robolectric.buildActivity(DietRecordMainActivity.class).setup().get()};
        String[] pages = {"运动", "饮食"};
        for (int i = 0; i < records.length; i++) {
            titleBarButton(records[i]).performClick();
            // Takes the centre that this records screen's button opened, so each pass checks a
            // fresh centre.
            DataCenterActivity centre = next(records[i], DataCenterActivity.class);
            ViewPager pager = centre.findViewById(R.id.mall_viewpager);
            assertEquals(pages[i], pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
            titleBarButton(centre).performClick();
            // Lets the share dialog's fragment transaction and any posted work run before the
            // dialog is looked up.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            // The dialog is looked up in the current page's own child manager, not the activity's,
            // so a share opened by the other page would not pass.
            assertNotNull(pages[i] + " shares its own page", shown.getChildFragmentManager().findFragmentByTag("DataCenterShareDialog"));
        }
    }

    @Test
    public void aShareRebuiltAfterARotationHasNoScreenshotAndClosesItself() {
        LocalServerApplication.signIn("13900000068");
        Activity records = Robolectric.buildActivity(SportRecordMainActivity.class).setup().get();
        titleBarButton(records).performClick();
        // The centre is built from the intent the records screen started and kept as a controller,
        // so it can be recreated below.
        ActivityController<DataCenterActivity> centre =
                Robolectric.buildActivity(DataCenterActivity.class, shadowOf(records).getNextStartedActivity()).setup();
        titleBarButton(centre.get()).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // recreate saves the instance state, destroys the activity and builds a new one from that
        // state, as a rotation does; a restored dialog fragment would come back under its tag
        // unless it closes itself.
        centre.recreate();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Every page's child manager is checked, so no page may keep a share after the rebuild.
        for (Fragment page : centre.get().getSupportFragmentManager().getFragments()) {
            assertNull(page.getChildFragmentManager().findFragmentByTag("DataCenterShareDialog"));
        }
    }

    @Test
    public void theSportAndDietCurvesAndTheDaysDetailsFromTheRecords() throws Exception {
        // signIn returns the account whose data object the server answers from, which is why
        // yesterday's records can be added to it directly.
        Store.User account = LocalServerApplication.signIn("13900000065");
        ApplicationEx app = ApplicationEx.getInstance();
        // yesterday the pedometer sent 6000 steps; today 8000 are counted and sent, and a run recorded
        JsonObject yesterday = new JsonObject();
        yesterday.addProperty("steps", 6000);
        yesterday.addProperty("cals", 180.0);
        yesterday.addProperty("distance", 4.2);
        JsonObject days = new JsonObject();
        // Pedometer days are keyed by ISO date, here yesterday; today's upload adds a second key,
        // which the wait below counts.
        days.add(LocalDate.now().minusDays(1).toString(), yesterday);
        account.data.add("pedometer", days);
        JsonObject rope = new JsonObject(); // and 20 minutes of rope skipping were recorded, as SportRoutes keeps the day
        rope.addProperty("name", "跳绳");
        rope.addProperty("time", 20);
        rope.addProperty("kcal", 250.0);
        JsonObject sports = new JsonObject();
        sports.addProperty("day", LocalDate.now().minusDays(1).toString());
        sports.add("items", new JsonArray());
        sports.getAsJsonArray("items").add(rope);
        account.data.add("sportRecords", sports);
        // Today's 8000 steps and 240 kcal are saved locally first, so the submission that follows
        // sends them.
        AutoSubmitStepUtils.saveCurrentPed(app, 8000);
        AutoSubmitStepUtils.saveCurrentPedCal(app, 240f);
        AutoSubmitStepUtils.submitStepDateToServer(app, true);
        TraditionSportDto run = new TraditionSportDto();
        run.setId("s1");
        run.setName("跑步");
        run.setMetsPerMinute(10);
        run.setMinutes(30);
        boolean[] recorded = {false};
        new SportManageService().recordSportOnly(Collections.singletonList(run)).subscribe(ok -> recorded[0] = true);
        // Waits for both the run's record and the step upload: the pedometer object must then hold
        // two dates, yesterday's and today's.
        assertTrue(await(() -> recorded[0] && account.data.has("pedometer") && account.data.getAsJsonObject("pedometer").size() == 2));

        Activity mine = DevicesSteps.mineTab();
        mine.findViewById(R.id.mine_datacenter_layout).performClick();
        DataCenterActivity centre = next(mine, DataCenterActivity.class);
        View screen = centre.getWindow().getDecorView();
        assertTrue("the sport days", await(() -> "2".equals(text(screen, R.id.sport_day_textview))));
        // 50 is the minutes summed over both days: yesterday's 20 of rope skipping plus today's 30
        // of running.
        assertEquals("yesterday's sport kept", "50", text(screen, R.id.sport_times_textview));
        // 970.0 sums every calorie figure: yesterday's 180 walking and 250 rope skipping, today's
        // 240 walking and the run's 300.
        assertEquals("970.0", text(screen, R.id.sport_cals_textview));
        assertTrue("today's sports", await(() -> texts(screen).contains("步行8000步") && texts(screen).contains("跑步")));
        // The run's 300.0 kcal is its 10 per minute times its 30 minutes.
        assertTrue(texts(screen).contains("消耗300.0千卡"));
        // the curve, laid out first with no days, scrolls to its last day
        View curve = sportPage(centre).findViewById(R.id.weight_graph_layout);
        KcalGraphView graph = curve.findViewById(R.id.weight_graph);
        // Idling lets the curve lay out its days before it is scrolled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The graph's spacingOfX is cast to int, as getScrollX returns one, and the scroll must
        // land exactly on it.
        curve.scrollTo((int) graph.spacingOfX, 0);
        assertEquals("the last day", (int) graph.spacingOfX, curve.getScrollX());

        // nothing eaten yet: the diet page says so; two foods later, it sums them
        showing(centre.findViewById(R.id.mall_tabs), "饮食").performClick();
        // No meal is recorded for this account yet when the diet tab is picked, so the empty-data
        // text is expected.
        assertTrue("no meals", await(() -> texts(screen).contains("饮食数据为空")));
        boolean[] eaten = {false};
        new DietService().recordDietOnly(Arrays.asList(new MealItemDto("1碗", 120, "燕麦粥", 1),
                new MealItemDto("1个", 80, "鸡蛋", 1))).subscribe(ok -> eaten[0] = true);
        assertTrue(await(() -> eaten[0]));
        // The centre is opened again from the mine tab, so the diet page is built anew after the
        // two foods were recorded.
        mine.findViewById(R.id.mine_datacenter_layout).performClick();
        DataCenterActivity again = next(mine, DataCenterActivity.class);
        showing(again.findViewById(R.id.mall_tabs), "饮食").performClick();
        View shown = again.getWindow().getDecorView();
        // 80.0 is the egg's intake; the day total below is 120 for the porridge plus 80 for the
        // egg, 200.0.
        assertTrue("the meals", await(() -> texts(shown).contains("摄入80.0千卡") && texts(shown).contains("燕麦粥")));
        assertEquals("200.0", text(shown, R.id.day_cals_textview));
    }
}
