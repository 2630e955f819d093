/*
 * Robolectric tests of the diet record: the day's meals read from the server, foods added from the
 * categories, the search and a food's web page through an amount popup, publishing, and the search
 * history kept in shared preferences. Screens open only as the app starts them. nextStarted takes
 * the started intent, the caller pauses the screen it leaves and builds the next one from that
 * intent, and onTop reports that screen as the top activity. showing, row and recordFood find
 * views by their visible text and climb to the row that holds the record control, whose popup's
 * add button records the food. Each test reads the account's server data to check what was sent.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import static com.drarebex.senssuncloud.LocalServerApplication.find;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static com.drarebex.senssuncloud.LocalServerApplication.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonObject;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The diet record: each meal's foods with their calorie sum, summed again once one is deleted; a
 * meal's foods recorded from the food categories, from the food search (then published) and from
 * a food's page; a cleared search history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class DietRecordMainActivityTest {

    /** The views under VIEW whose text is TEXT. */
    private static List<View> showing(View view, String text) {
        // Depth first: a matching TextView is added and not searched further; any other group is
        // searched child by child, so results follow layout order and are empty when nothing
        // matches.
        List<View> found = new ArrayList<>();
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(showing(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }

    /**
     * Polls until the application has a started intent and fails unless it targets SCREEN;
     * getNextStartedActivity removes what it returns, so each call consumes one start.
     */
    private static Intent nextStarted(Class<? extends Activity> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Robolectric keeps no task list: the screen on top is set as Android would report it. */
    private static void onTop(Class<? extends Activity> screen) {
        // A single task is reported, whose top activity is SCREEN; each call replaces the list set
        // before.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), screen);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** The row of the list showing the food. */
    private static View row(View list, String food) {
        // Takes the first view showing FOOD, and throws when there is none; the climb stops at the
        // first ancestor that holds a record control, so FOOD must sit inside such a row.
        View row = showing(list, food).get(0);
        while (row.findViewById(R.id.text_record) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the record control of the row showing the food, and adds it from the popup that opens. */
    private static void recordFood(View list, String food) throws InterruptedException {
        // Only the row's record control is clicked here; clicking the row itself opens the food's
        // page instead, as the last test shows.
        row(list, food).findViewById(R.id.text_record).performClick();
        addFromPopup();
    }

    /**
     * Waits for the application's latest popup window, then taps its add button at whatever amount
     * the popup shows.
     */
    private static void addFromPopup() throws InterruptedException {
        PopupWindow[] popup = {null};
        assertTrue("the amount to record", await(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null));
        popup[0].getContentView().findViewById(R.id.text_add).performClick();
    }

    @Test
    public void aMealsFoodsAreSummedAndADeletedOneLeavesTheSum() throws Exception {
        LocalServerApplication.signIn("13600000003");
        boolean[] recorded = {false};
        // breakfast, as the food search screen records it
        new DietService().recordDietOnly(Arrays.asList(new MealItemDto("1碗", 120, "燕麦粥", 1),
                new MealItemDto("1个", 80, "鸡蛋", 1))).subscribe(ok -> recorded[0] = true);
        // Waits until both foods are recorded before the record screen is built, so its first load
        // already holds them.
        assertTrue(await(() -> recorded[0]));

        View screen = Robolectric.buildActivity(DietRecordMainActivity.class).setup().get()
                .getWindow().getDecorView();
        // Breakfast sums 120 for the porridge plus 80 for the egg, 200, against a suggested 450.
        assertTrue("breakfast sums 200", await(() -> !showing(screen, "共计200千卡").isEmpty()));
        assertTrue(!showing(screen, "建议摄入450千卡").isEmpty());

        // The egg's row is the parent of its name view and holds its delete control.
        View egg = (View) showing(screen, "鸡蛋").get(0).getParent();
        egg.findViewById(R.id.delete_diet_record).performClick();
        assertTrue("the egg is gone", await(() -> showing(screen, "鸡蛋").isEmpty()));
        // Only the porridge's 120 is left in breakfast's sum.
        assertTrue("breakfast sums 120", !showing(screen, "共计120千卡").isEmpty());
    }

    @Test
    public void aFoodOfTheCategoriesIsRecordedForTheMeal() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000004");
        ActivityController<DietRecordMainActivity> main = Robolectric.buildActivity(DietRecordMainActivity.class).setup();
        View screen = main.get().getWindow().getDecorView();
        assertTrue(await(() -> !showing(screen, "建议摄入450千卡").isEmpty()));
        ((View) showing(screen, "建议摄入450千卡").get(0).getParent()).findViewById(R.id.record_btn).performClick();

        Intent intent = nextStarted(DietCategoryActivity.class);
        // The main screen is paused and stopped as it would be beneath the categories, and resumed
        // later to reload its meals.
        main.pause().stop();
        ActivityController<DietCategoryActivity> categories = Robolectric.buildActivity(DietCategoryActivity.class, intent).setup();
        onTop(DietCategoryActivity.class);
        View page = categories.get().getWindow().getDecorView();
        // The categories first show the liked-dishes page, which is empty for this account.
        assertTrue("no liked dish yet", await(() -> texts(page).contains("还没有添加喜欢的菜谱哦~")));
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertTrue("the common foods", await(() -> texts(page).containsAll(Arrays.asList("米饭", "鸡蛋", "144千卡/100克"))));
        assertTrue("the reduced-fat dishes", texts(page).contains("西兰花炒虾仁"));

        recordFood(page, "鸡蛋");
        assertTrue(await(() -> "记录成功".equals(toast())));
        // The first meal on the server must be the egg: mealTime 1, breakfast, and 144 kcal, the
        // 100 g the popup opens at, times 144 kcal per 100 g.
        JsonObject egg = account.data.getAsJsonArray("meals").get(0).getAsJsonObject();
        assertEquals("鸡蛋 at breakfast, 100 g", "鸡蛋 1 144", egg.get("name").getAsString() + " " + egg.get("mealTime").getAsInt()
                + " " + egg.get("kcal").getAsInt());
        categories.pause().stop().destroy();
        // Starting and resuming the main screen again must reload the day's meals, now with the
        // egg's 144.
        main.start().resume();
        assertTrue("breakfast sums the egg", await(() -> !showing(screen, "共计144千卡").isEmpty()));
        main.pause().stop().destroy();
    }

    @Test
    public void aHouseholdUnitStartsAtItsOwnAmountWhateverTheGramRulerShowed() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000009");
        ActivityController<DietCategoryActivity> categories = Robolectric.buildActivity(DietCategoryActivity.class).setup();
        onTop(DietCategoryActivity.class);
        View page = categories.get().getWindow().getDecorView();
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertTrue(await(() -> texts(page).contains("鸡蛋")));
        row(page, "鸡蛋").findViewById(R.id.text_record).performClick();
        PopupWindow[] popup = {null};
        assertTrue(await(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null));
        View amount = popup[0].getContentView();

        // the gram ruler dragged from 100 g down to 10 g, then the egg's own unit picked: one egg, not ten
        View ruler = amount.findViewById(R.id.rulerview);
        // One ruler tick is taken as 8 dp, turned into pixels by the screen density.
        float tick = 8 * ruler.getResources().getDisplayMetrics().density;
        long start = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The finger moves right by 90 ticks, which takes the ruler from 100 g down to 10 g, one
        // gram per tick.
        ruler.dispatchTouchEvent(MotionEvent.obtain(start, start + 1000, MotionEvent.ACTION_MOVE, 100 + 90 * tick, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(start, start + 2000, MotionEvent.ACTION_UP, 100 + 90 * tick, 10, 0));
        assertEquals("10", ((TextView) amount.findViewById(R.id.text_amount)).getText().toString());
        ((Gallery) amount.findViewById(R.id.gallery_unit)).setSelection(1);
        assertTrue(await(() -> "个".equals(((TextView) amount.findViewById(R.id.text_unit)).getText().toString())));
        amount.findViewById(R.id.text_add).performClick();
        assertTrue(await(() -> "记录成功".equals(toast())));
        JsonObject egg = account.data.getAsJsonArray("meals").get(0).getAsJsonObject();
        // 72 kcal is one 50 g egg at 144 kcal per 100 g, not ten eggs carried over from the
        // ruler's 10.
        assertEquals("one egg of 50 g", 72, egg.get("kcal").getAsInt());
        categories.pause().stop().destroy();
    }

    @Test
    public void aSearchedFoodIsRecordedAndPublished() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000005");
        ActivityController<DietRecordMainActivity> main = Robolectric.buildActivity(DietRecordMainActivity.class).setup();
        View screen = main.get().getWindow().getDecorView();
        screen.findViewById(R.id.titlebar_action_search_button).performClick();
        Intent intent = nextStarted(FoodRecordActivity.class);
        main.pause().stop();
        ActivityController<FoodRecordActivity> search = Robolectric.buildActivity(FoodRecordActivity.class, intent).setup();
        onTop(FoodRecordActivity.class);
        View page = search.get().getWindow().getDecorView();
        assertTrue("the hot keywords", await(() -> texts(page.findViewById(R.id.layout_hot_keywords)).containsAll(Arrays.asList("米饭", "鸡蛋"))));

        EditText keyword = page.findViewById(R.id.edit_search);
        // An empty keyword is searched first; the results list staying gone shows no search was
        // run.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = page.findViewById(R.id.recycler_view_search_result);
        assertEquals("an empty keyword is not sent", View.GONE, results.getVisibility());
        keyword.setText("披萨");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match gives the not-found toast.
        assertTrue(await(() -> "没有找到相关内容".equals(toast())));

        keyword.setText("米");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("the foods named so", await(() -> texts(results).contains("米饭")));
        recordFood(results, "米饭");
        TextView finish = page.findViewById(R.id.text_finish_add);
        // One food added: 100 g of rice at 116 kcal.
        assertTrue(await(() -> "完成（已添加1份食物，共116千卡)".equals(finish.getText().toString())));
        assertTrue("the amount recorded", texts(page.findViewById(R.id.recycler_view_recorded)).contains("100.0克/116千卡"));
        finish.performClick();

        intent = nextStarted(DietRecordPublishingActivity.class);
        // Finishing the search starts the publishing screen and closes the search screen.
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();
        JsonObject rice = account.data.getAsJsonArray("meals").get(0).getAsJsonObject();
        assertEquals("米饭 116", rice.get("name").getAsString() + " " + rice.get("kcal").getAsInt());

        ActivityController<DietRecordPublishingActivity> publish = Robolectric.buildActivity(DietRecordPublishingActivity.class, intent).setup();
        View post = publish.get().getWindow().getDecorView();
        // The publishing screen shows the rice's recorded amount and calories.
        assertTrue(texts(post).contains("100.0克 / 116千卡"));
        ((EditText) post.findViewById(R.id.content_edit)).setText("午饭一碗米饭");
        post.findViewById(R.id.bottom_tv).performClick();
        // The post is sent when the bottom button is tapped, and the account then gains dietPosts.
        assertTrue("published", await(() -> account.data.has("dietPosts")));
        JsonObject sent = account.data.getAsJsonArray("dietPosts").get(0).getAsJsonObject();
        assertEquals("午饭一碗米饭", sent.get("content").getAsString());
        assertEquals("米饭", sent.getAsJsonArray("mealItems").get(0).getAsJsonObject().get("name").getAsString());
        publish.pause().stop().destroy();
        main.start().resume();
        // The main screen, resumed, must include the rice in the day's sum.
        assertTrue(await(() -> texts(screen).contains("共计116千卡")));
        main.pause().stop().destroy();
    }

    @Test
    public void aClearedSearchHistoryStaysCleared() throws Exception {
        LocalServerApplication.signIn("13600000008");
        // Two keywords are stored under key_histroy, joined by #%#, before the search screen reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("course_key_histroy", Context.MODE_PRIVATE).edit()
                .putString("key_histroy", "燕麦#%#牛奶").commit(); // as an older version kept it
        ActivityController<FoodRecordActivity> search = Robolectric.buildActivity(FoodRecordActivity.class).setup();
        View page = search.get().getWindow().getDecorView();
        View history = page.findViewById(R.id.layout_histroy_keywords);
        assertTrue(texts(history).containsAll(Arrays.asList("燕麦", "牛奶")));

        // The history is cleared, then the search field is touched; the history container must
        // stay gone and its list empty afterwards.
        page.findViewById(R.id.text_clear_histroy_keywords).performClick();
        long now = SystemClock.uptimeMillis();
        page.findViewById(R.id.edit_search).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, page.findViewById(R.id.layout_search_record_container).getVisibility());
        assertTrue("no keyword back", texts(history).isEmpty());
        search.pause().stop().destroy();
    }

    @Test
    public void aFoodsPageRecordsItThroughTheAppsBridge() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000006");
        ActivityController<DietCategoryActivity> categories = Robolectric.buildActivity(DietCategoryActivity.class).setup();
        View page = categories.get().getWindow().getDecorView();
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertTrue(await(() -> texts(page).contains("苹果")));
        // Tapping the apple row itself, not its record control, opens the food's page.
        row(page, "苹果").performClick();

        Intent intent = nextStarted(WebViewActivity.class);
        // The page's URL ends in f104, the apple's id on the server.
        assertEquals("the food's page", LocalServerApplication.server.url() + "/html/food/f104", intent.getStringExtra("url"));
        categories.pause().stop().destroy();
        ActivityController<WebViewActivity> info = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView web = find(info.get().getWindow().getDecorView(), WebView.class);
        // the page's record button, through the app's bridge
        ((CustomWebView.FitnessJs) shadowOf(web).getJavascriptInterface("fitness_app"))
                .onEvent("26", WebViewActivityTest.event(WebViewActivityTest.loadedPage(info.get()), "26"));
        // Event 26 opens the same amount popup as the record control, and its add button records
        // the apple.
        addFromPopup();

        nextStarted(DietRecordPublishingActivity.class);
        // Recording from the page starts the publishing screen and finishes the web screen.
        assertTrue(info.get().isFinishing());
        JsonObject apple = account.data.getAsJsonArray("meals").get(0).getAsJsonObject();
        // 53 is 100 g of apple at 53 kcal per 100 g.
        assertEquals("苹果 53", apple.get("name").getAsString() + " " + apple.get("kcal").getAsInt());
        info.pause().stop().destroy();
    }
}
