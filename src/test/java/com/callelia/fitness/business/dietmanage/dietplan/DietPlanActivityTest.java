/*
 * Robolectric tests of the diet plan screen, opened through the router path or the slimming tab's
 * row, against the local test server. nextStarted takes each intent the app starts and checks its
 * target, and the test then builds that activity from the intent, so a screen opens only when the
 * app asks for it. The web library's pages are fetched and followed link by link, and their events
 * are handed to the app's JavaScript bridge by hand. Server answers arrive asynchronously, so
 * every check is awaited.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import static com.drarebex.senssuncloud.LocalServerApplication.find;
import static com.drarebex.senssuncloud.LocalServerApplication.showing;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static com.drarebex.senssuncloud.LocalServerApplication.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alveren.stcore.router.QJRouter;
import com.amap.api.location.APSService;
import com.callelia.fitness.business.outdoor.gps.GpsMainActivityTest;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.google.gson.JsonArray;

import apiserver.Store;
import devices.Gps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

/** The diet plan: the day's suggested meals against what was eaten, tomorrow's, a meal swapped, and my menu of dishes, shown and cut. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class DietPlanActivityTest {

    /**
     * Polls with await until the application has a started intent, then fails unless it targets
     * SCREEN; getNextStartedActivity removes what it returns, so each call consumes one start.
     */
    private static Intent nextStarted(Class<? extends Activity> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        // The intent is kept through a one-element array, since the lambda can only capture
        // effectively final locals.
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void theDaysMealsAreSuggestedAndMyMenuKeepsTheLibrarysDishes() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000007");
        boolean[] recorded = {false};
        // One 200 kcal bowl is recorded before the plan opens, so it shows 200 eaten against the
        // day's 1500.
        new DietService().recordDietOnly(Collections.singletonList(new MealItemDto("1碗", 200, "燕麦粥", 1)))
                .subscribe(ok -> recorded[0] = true);
        assertTrue(await(() -> recorded[0]));

        QJRouter.launch("/diet/DietPlanActivity"); // as the slimming tab's diet row does
        ActivityController<DietPlanActivity> plan = Robolectric.buildActivity(DietPlanActivity.class, nextStarted(DietPlanActivity.class)).setup();
        View page = plan.get().getWindow().getDecorView();
        // 共0个餐单 confirms that this account's menu starts empty.
        assertTrue("eaten of the day's intake", await(() -> texts(page).containsAll(Arrays.asList("饮食计划", "200", "1500", "共0个餐单"))));
        showing(page, "早餐").performClick();
        // Breakfast's 200 recorded and 250 left give a breakfast allowance of 450.
        assertTrue("breakfast", await(() -> texts(page).containsAll(Arrays.asList("全麦面包", "73千卡", "牛奶", "已记录200千卡，还可摄入250千卡"))));
        showing(page, "明日餐单").performClick();
        assertTrue("tomorrow's breakfast", await(() -> texts(page).containsAll(Arrays.asList("明日饮食建议", "燕麦片"))));
        // Tomorrow's list replaces today's, so today's bread must be gone from the page.
        assertFalse(texts(page).contains("全麦面包"));

        page.findViewById(R.id.add_menu_layout).performClick();
        Intent library = nextStarted(WebViewActivity.class);
        // The menu-library button must start the web screen at the library's URL constant.
        assertEquals(URLs.DIET_MENU_LIBRARY, library.getStringExtra("url"));
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, library).setup();
        // the library's page: its links add a dish and a food to my menu, and the page tells the app through its bridge
        String adding = LocalServerApplication.server.url() + "/html/diet/menu-library.html?userid=" + account.id + "&add=";
        // Each link is looked for in the HTML of the page before it, so the food is added from the
        // page the dish's add returned.
        String page1 = WebViewActivityTest.fetch(WebViewActivityTest.link(WebViewActivityTest.loadedPage(web.get()), adding + "m201"));
        String page2 = WebViewActivityTest.fetch(WebViewActivityTest.link(page1, adding + "f104"));
        // In HTML the ampersand is written as &amp;, so the dish's link is searched for in that
        // form; its absence shows the dish is not offered again.
        assertFalse("added once", page2.contains(adding.replace("&", "&amp;") + "m201"));
        // Event 24 is sent with the data the page holds for it, as the page's script would call
        // the bridge.
        WebViewActivityTest.bridge(web.get()).onEvent("24", WebViewActivityTest.event(page2, "24"));
        // The web screen is torn down before the plan's menu is read back.
        web.pause().stop().destroy();
        // The menu now counts two: the dish at 180 kcal and the apple at 53 kcal per 100 g.
        assertTrue("my menu", await(() -> texts(page).containsAll(Arrays.asList("共2个", "西兰花炒虾仁", "180千卡", "苹果", "53千卡/100克"))));

        page.findViewById(R.id.totla_menu_textview).performClick();
        ActivityController<MyAddDietMenuActivity> mine = Robolectric.buildActivity(MyAddDietMenuActivity.class, nextStarted(MyAddDietMenuActivity.class)).setup();
        View list = mine.get().getWindow().getDecorView();
        assertTrue(await(() -> texts(list).containsAll(Arrays.asList("西兰花炒虾仁", "苹果"))));
        showing(list, "编辑").performClick();
        // Edit mode shows in the rows' check boxes turning visible; only the first one found is
        // checked.
        assertTrue("the rows can be chosen", await(() -> list.findViewById(R.id.choose_checkbox).getVisibility() == View.VISIBLE));
        list.findViewById(R.id.delete_button).performClick();
        // With nothing chosen, delete gives a toast instead of a confirmation.
        assertEquals("nothing chosen", "请选择要删除的菜谱", toast());
        ((View) showing(list, "苹果").getParent()).performClick();
        ShadowLooper.idleMainLooper(); // the delete button's clicks are debounced until the looper turns
        list.findViewById(R.id.delete_button).performClick();
        // Every dialog shown so far is scanned, and only one still showing with a confirm button
        // is confirmed, so dialogs already closed are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {

            if (dialog.isShowing() && dialog.findViewById(R.id.confirm_btn) != null) {
                dialog.findViewById(R.id.confirm_btn).performClick();
            }
        }
        assertTrue("the apple is cut", await(() -> !texts(list).contains("苹果") && texts(list).contains("西兰花炒虾仁")));
        // The server's menu keeps one entry, the dish.
        assertEquals(1, account.data.getAsJsonArray("dietMenu").size());
        mine.pause().stop().destroy();
        // Closing my menu screen must leave the plan's menu with one entry and no apple.
        assertTrue("and cut from the plan's menu", await(() -> texts(page).contains("共1个") && !texts(page).contains("苹果")));
        plan.pause().stop().destroy();
    }

    @Test
    public void aMealIsSwappedForAnotherOfTheSeedAndStaysSwapped() throws Exception {
        String user = LocalServerApplication.signIn("13600000048").id;
        // ScaleHalf.sync must run before the main screen is built, so the Manage tab's scale card
        // has a user to show.
        ScaleHalf.sync(); // the scale user, as signing in syncs it: the Manage tab's scale card reads it
        boolean[] taken = {false};
        // A generated plan is confirmed for the user first and awaited, so the tab opened below
        // has a day's diet row.
        new ThinService().confirmGeneratedPlan(Collections.singletonList("o1"), 170, 70, "p1", 1, user)
                .subscribe(answer -> taken[0] = true);
        assertTrue(await(() -> taken[0]));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.main_bottomBar)).getItem(1).performClick();
        View tab = main.getWindow().getDecorView();
        assertTrue("the day's diet row", await(() -> showing(tab, "今日饮食") != null));
        // Starts left over from building the main screen are cleared, so nextStarted below sees
        // only the row's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View row = showing(tab, "今日饮食");
        // The label may not take clicks itself, so the walk climbs to its first clickable
        // ancestor.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        View page = Robolectric.buildActivity(DietPlanActivity.class, nextStarted(DietPlanActivity.class)).setup().get().getWindow().getDecorView();
        assertTrue("today's breakfast", breakfastShows(page, "全麦面包"));

        // change_layout swaps the shown breakfast for another one.
        page.findViewById(R.id.change_layout).performClick();
        assertTrue("another breakfast", await(() -> texts(page).containsAll(Arrays.asList("燕麦片", "36千卡", "牛奶")) && !texts(page).contains("全麦面包")));
        // the server keeps the swap: the plan opened again shows it
        row.performClick();
        View again = Robolectric.buildActivity(DietPlanActivity.class, nextStarted(DietPlanActivity.class)).setup().get().getWindow().getDecorView();
        assertTrue(breakfastShows(again, "燕麦片"));
        assertFalse(texts(again).contains("全麦面包"));
    }

    /**
     * Picks breakfast until DISH shows: half a second after each load the tabs jump to the hour's
     * meal unless another tab was picked, and a tap on the current tab picks nothing.
     */
    private static boolean breakfastShows(View page, String dish) throws InterruptedException {
        return await(() -> {
            View breakfast = showing(page, "早餐");
            // Breakfast's tab is null while the tabs are still loading; the poll then just tries
            // again.
            if (breakfast != null) {
                breakfast.performClick();
            }
            return texts(page).contains(dish);
        });
    }

    @Test
    public void theEatingOutGuideAndTheTakeAwayNearThePlaceFound() throws Exception {
        LocalServerApplication.signIn("13600000008");
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted, so the location request starts without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, APSService.class)); // the location library's own service
        Gps gps = new Gps(app);
        QJRouter.launch("/diet/DietPlanActivity");
        ActivityController<DietPlanActivity> plan = Robolectric.buildActivity(DietPlanActivity.class, nextStarted(DietPlanActivity.class)).setup();
        View page = plan.get().getWindow().getDecorView();
        long start = System.currentTimeMillis();
        // Up to 30 fixes at 30.0, 120.0, one second apart, are fed, and the loop stops as soon as
        // the take-away card shows.
        for (int i = 0; i < 30 && !texts(page).contains("附近的轻食外卖"); i++) {
            GpsMainActivityTest.fix(gps, 30.0, 120.0, start + i * 1000L);
        }
        RecyclerView list = find(page, RecyclerView.class);
        assertTrue("the take-away near the place", await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the cards come before my menu, at the end
            return texts(page).containsAll(Arrays.asList("附近的轻食外卖，按热量挑选", "外出就餐指南"));
        }));
        ((View) showing(page, "附近的轻食外卖，按热量挑选").getParent()).performClick();
        String nearby = nextStarted(WebViewActivity.class).getStringExtra("url");
        // The card's URL must start with the server's take-away page and carry the latitude as its
        // first parameter.
        assertTrue(nearby, nearby.startsWith(LocalServerApplication.server.url() + "/h5/diet/waimai.html?lat="));
        // The page at that URL is fetched from the server to check that it is served.
        assertTrue("served", WebViewActivityTest.fetch(nearby).contains("<title>附近的轻食外卖</title>"));
        plan.pause().stop().destroy();
    }
}
