/*
 * Exercises the sport record screens against the local server in Robolectric: the day's records,
 * the sport library, the sport search screen with its finish button, and publishing. Each test
 * signs a fresh account in and sometimes seeds its stored sportRecords. It drives the screens with
 * taps, touch events and launch helpers, then checks on-screen totals against the account's stored
 * data. Started screens are taken from the started-activity queue and built from their intents,
 * and controllers are paused, stopped and destroyed once done. Calories are kcal per minute times
 * minutes, with the fraction dropped.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import static com.drarebex.senssuncloud.LocalServerApplication.showing;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The day's sport records: a sport recorded from the search screen is listed and totalled, and
 * deleted again; a long day; sports of the library and of a search recorded for their minutes, the
 * library's sports shown again once its screen is rebuilt; a cleared search history; a record
 * published.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SportRecordMainActivityTest {

    /**
     * Returns null when the view is not in the layout, so a test can check that a row's view is
     * gone.
     */
    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static Intent nextStarted(Class<? extends Activity> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        // Reads the application-wide queue, so screens started from any activity show up. A wrong
        // class fails the next assertion.
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Taps the record control of the row showing the sport. */
    private static void tapRecord(View list, String sport) {
        // Climbs from the matched text to the nearest ancestor holding a text_record control,
        // which is the sport's row.
        View row = showing(list, sport);
        while (row.findViewById(R.id.text_record) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.text_record).performClick();
    }

    /** The popup opened last, once it shows. */
    private static View popup() throws InterruptedException {
        PopupWindow[] popup = {null};
        // Waits until the latest popup exists and is showing.
        assertTrue(await(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup[0].isShowing()));
        return popup[0].getContentView();
    }

    /** Drags the popup's minute ruler by so many minutes, slowly, as a finger does. */
    private static void dragMinutes(View popup, int minutes) {
        View ruler = popup.findViewById(R.id.rulerview);
        // One minute on the ruler is 8 dp. At density 1, dragging 15 minutes moves the finger from
        // x 500 to 380.
        float tick = 8 * ruler.getResources().getDisplayMetrics().density;
        long start = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 500, 10, 0));
        // In the library test this drag takes the amount from 30 to 45 minutes, which at 10 kcal
        // per minute gives 450.
        ruler.dispatchTouchEvent(MotionEvent.obtain(start, start + 1000, MotionEvent.ACTION_MOVE, 500 - minutes * tick, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(start, start + 2000, MotionEvent.ACTION_UP, 500 - minutes * tick, 10, 0));
    }

    @Test
    public void aRecordedSportIsListedWithTheDayTotalUntilDeleted() throws Exception {
        Store.User account = LocalServerApplication.signIn("13700000101");
        SportRecordMainActivity records = Robolectric.buildActivity(SportRecordMainActivity.class).setup().get();
        // A new account starts with a day total of 0.
        assertTrue(await(() -> "0".equals(text(records, R.id.sport_record_cal_tv))));

        TraditionSportDto run = new TraditionSportDto();
        run.setId("s1");
        run.setName("跑步");
        run.setMetsPerMinute(10.5);
        run.setMinutes(25);
        // Opens the search screen with one sport already added; its intent is read from the
        // records screen's queue.
        TradtionSportSearchActivity.launchActivity(records, run);
        Intent intent = shadowOf(records).getNextStartedActivity();
        TradtionSportSearchActivity search = Robolectric.buildActivity(TradtionSportSearchActivity.class, intent).setup().get();
        search.findViewById(R.id.text_finish_add).performClick();

        assertTrue(await(search::isFinishing));
        assertTrue(await(() -> "跑步".equals(text(records, R.id.sport_record_name_tv))));
        // 10.5 kcal per minute for 25 minutes is 262.5, shown as 262.
        assertEquals("262", text(records, R.id.sport_record_cal_tv));
        // One stored item per recorded sport.
        assertEquals(1, account.data.getAsJsonObject("sportRecords").getAsJsonArray("items").size());

        // Deleting the only record drops the total to 0 and removes both the name view and the
        // stored item.
        records.findViewById(R.id.sport_record_delete_iv).performClick();
        assertTrue(await(() -> "0".equals(text(records, R.id.sport_record_cal_tv))));
        assertNull(text(records, R.id.sport_record_name_tv));
        assertEquals(0, account.data.getAsJsonObject("sportRecords").getAsJsonArray("items").size());
    }

    @Test
    public void aLongDayTotalsTruncatedKcalAndMovesTheFooterIntoTheList() throws Exception {
        Store.User account = LocalServerApplication.signIn("13700000102");
        JsonArray items = new JsonArray();
        // Eight items alternate 2.7 and 3.6 kcal. 4×2.7 + 4×3.6 = 25.2, but each cut to 2 or 3
        // gives 4×5 = 20, the total shown.
        for (int i = 0; i < 8; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("name", "跳绳" + i);
            item.addProperty("time", 10);
            item.addProperty("kcal", i % 2 == 0 ? 2.7 : 3.6);
            items.add(item);
        }
        JsonObject day = new JsonObject();
        // The seeded day is today, so the screen counts these items.
        day.addProperty("day", LocalDate.now().toString());
        day.add("items", items);
        account.data.add("sportRecords", day);

        SportRecordMainActivity records = Robolectric.buildActivity(SportRecordMainActivity.class).setup().get();

        assertTrue(await(() -> "20".equals(text(records, R.id.sport_record_cal_tv))));
        // With eight rows the separate bottom footer is hidden.
        assertEquals(View.GONE, records.findViewById(R.id.common_bottom_text).getVisibility());
    }

    @Test
    public void sportsOfTheLibraryAndOfASearchAreRecordedForTheirMinutes() throws Exception {
        Store.User account = LocalServerApplication.signIn("13700000103");
        ActivityController<SportRecordMainActivity> main = Robolectric.buildActivity(SportRecordMainActivity.class).setup();
        SportRecordMainActivity records = main.get();
        assertTrue(await(() -> "0".equals(text(records, R.id.sport_record_cal_tv))));
        records.findViewById(R.id.sport_record_add_btn).performClick();

        ActivityController<TraditionSportActivity> library = Robolectric.buildActivity(TraditionSportActivity.class,
                nextStarted(TraditionSportActivity.class)).setup();
        View sports = library.get().getWindow().getDecorView();
        // Waits for two kind headers, a sport and its per-minute rate.
        assertTrue("the sports by kind", await(() -> texts(sports).containsAll(Arrays.asList("有氧运动", "球类运动", "跑步", "10.0千卡/分钟"))));
        tapRecord(sports, "跑步");
        View minutes = popup();
        // The popup opens at 30 minutes.
        assertEquals("30.0分钟", ((TextView) minutes.findViewById(R.id.text_amount_info)).getText().toString());
        dragMinutes(minutes, 15);
        assertEquals("450千卡", ((TextView) minutes.findViewById(R.id.text_calories)).getText().toString());
        minutes.findViewById(R.id.text_add).performClick();

        // Adding from the popup starts the search screen.
        Intent toSearch = nextStarted(TradtionSportSearchActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Clearing the queue keeps those extra starts from being taken later for the publishing
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // each kind's page opens it
        // The library is destroyed before the search screen is built from the intent taken
        // earlier.
        library.pause().stop().destroy();
        ActivityController<TradtionSportSearchActivity> search = Robolectric.buildActivity(TradtionSportSearchActivity.class, toSearch).setup();
        View page = search.get().getWindow().getDecorView();
        TextView finish = page.findViewById(R.id.text_finish_add);
        // The finish button counts what has been added: one sport, 450 kcal.
        assertTrue(await(() -> "完成（已添加1份运动，共450千卡)".equals(finish.getText().toString())));
        EditText keyword = page.findViewById(R.id.edit_search);
        long now = SystemClock.uptimeMillis();
        keyword.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)); // back to the search
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = page.findViewById(R.id.recycler_view_search_result);
        // An empty keyword leaves the result list hidden.
        assertEquals("an empty keyword searches nothing", View.GONE, results.getVisibility());
        keyword.setText("跳");
        // The search is resent on every poll, because the library may not be loaded when the first
        // one runs.
        assertTrue("once the library is loaded", await(() -> {
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            return texts(results).contains("跳绳");
        }));
        tapRecord(results, "跳绳");
        popup().findViewById(R.id.text_add).performClick();
        // The jump rope added from the search brings 825 − 450 = 375 kcal.
        assertTrue(await(() -> "完成（已添加2份运动，共825千卡)".equals(finish.getText().toString())));
        finish.performClick();

        // Finishing starts the publishing screen. Once the search screen is destroyed, the day
        // total counts both sports.
        nextStarted(SportRecordPublishingActivity.class);
        search.pause().stop().destroy();
        assertTrue("the day's total", await(() -> "825".equals(text(records, R.id.sport_record_cal_tv))));
        // Two stored items, one per sport.
        assertEquals(2, account.data.getAsJsonObject("sportRecords").getAsJsonArray("items").size());
        main.pause().stop().destroy();
    }

    @Test
    public void theLibrarysSportsShowAgainOnceItsScreenIsRebuilt() throws Exception {
        LocalServerApplication.signIn("13700000105");
        ActivityController<TraditionSportActivity> library = Robolectric.buildActivity(TraditionSportActivity.class).setup();
        assertTrue(await(() -> texts(library.get().getWindow().getDecorView()).contains("跑步")));
        library.recreate(); // as a rotation does
        // The decor view is read again after recreate, because a new activity instance replaces
        // the old one.
        View sports = library.get().getWindow().getDecorView();
        assertTrue("the sports by kind again", await(() -> texts(sports).containsAll(Arrays.asList("有氧运动", "跑步"))));
        library.pause().stop().destroy();
    }

    @Test
    public void aClearedSearchHistoryStaysCleared() throws Exception {
        LocalServerApplication.signIn("13700000106");
        // Keywords are stored in one string joined by #%#, which the screen shows as two history
        // entries.
        RuntimeEnvironment.getApplication().getSharedPreferences("course_key_histroy", Context.MODE_PRIVATE).edit()
                .putString("key_histroy", "跑步#%#游泳").commit(); // as an older version kept it
        ActivityController<TradtionSportSearchActivity> search = Robolectric.buildActivity(TradtionSportSearchActivity.class).setup();
        View page = search.get().getWindow().getDecorView();
        View history = page.findViewById(R.id.layout_histroy_keywords);
        assertTrue(texts(history).containsAll(Arrays.asList("跑步", "游泳")));

        page.findViewById(R.id.text_clear_histroy_keywords).performClick();
        long now = SystemClock.uptimeMillis();
        // Touching the field returns to the search state, where the cleared history must not come
        // back.
        page.findViewById(R.id.edit_search).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, page.findViewById(R.id.layout_search_record_container).getVisibility());
        assertTrue("no keyword back", texts(history).isEmpty());
        search.pause().stop().destroy();
    }

    @Test
    public void aRecordedSportIsPublishedAndItsPostOpened() throws Exception {
        Store.User account = LocalServerApplication.signIn("13700000104");
        ActivityController<SportRecordMainActivity> main = Robolectric.buildActivity(SportRecordMainActivity.class).setup();
        SportRecordMainActivity records = main.get();
        TraditionSportDto rope = new TraditionSportDto();
        rope.setId("s2");
        rope.setName("跳绳");
        rope.setMetsPerMinute(12.5);
        rope.setMinutes(20);
        TradtionSportSearchActivity.launchActivity(records, rope); // as the library's sport does
        ActivityController<TradtionSportSearchActivity> search = Robolectric.buildActivity(TradtionSportSearchActivity.class,
                nextStarted(TradtionSportSearchActivity.class)).setup();
        // Finish records the sport and starts the publishing screen.
        search.get().findViewById(R.id.text_finish_add).performClick();

        ActivityController<SportRecordPublishingActivity> publish = Robolectric.buildActivity(SportRecordPublishingActivity.class,
                nextStarted(SportRecordPublishingActivity.class)).setup();
        search.pause().stop().destroy();
        View post = publish.get().getWindow().getDecorView();
        // 12.5 kcal per minute for 20 minutes gives the 250 kcal in the post's summary.
        assertTrue(texts(post).contains("20分钟 / 250千卡"));
        ((EditText) post.findViewById(R.id.content_edit)).setText("跳绳二十分钟");
        post.findViewById(R.id.bottom_tv).performClick();
        assertTrue("published", await(() -> account.data.has("sportPosts")));
        // Publishing stores the post but adds no second record, so the item count stays 1.
        assertEquals("recorded once, by the finish", 1, account.data.getAsJsonObject("sportRecords").getAsJsonArray("items").size());
        JsonObject sent = account.data.getAsJsonArray("sportPosts").get(0).getAsJsonObject();
        assertEquals("跳绳二十分钟", sent.get("content").getAsString());
        // The latest dialog is the success dialog, and closing it finishes the publishing screen.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(await(() -> texts(done.getWindow().getDecorView()).contains("发布成功")));
        done.findViewById(R.id.img_close).performClick();

        assertTrue(await(() -> publish.get().isFinishing()));
        publish.pause().stop().destroy();
        View banner = records.findViewById(R.id.sport_record_banner_rl);
        // Back on the day screen a banner for the post appears. Tapping it opens
        // FeedDetailActivity with the post's stored id as forumid.
        assertTrue("the post's banner", await(() -> banner.getVisibility() == View.VISIBLE));
        banner.performClick();
        assertEquals(sent.get("id").getAsString(), nextStarted(FeedDetailActivity.class).getStringExtra("forumid"));
        main.pause().stop().destroy();
    }
}
