/*
 * Drives the 管理 tab, item 1 of MainActivity's bottom bar, against the local server and the scale
 * half's local database of weighings. Tests seed data through the services (run), the store, or
 * weigh, which inserts weighings into that database, then read the tab through helpers: dayRows
 * reads the weights listed for the chosen day, planRow finds a plan row and its add button, and
 * row finds a row of the day record screen. tap sends a touch to a day cell of the calendar, and
 * posting the TAG_EVENT_ONREFRESHTHINDATA event on RxBus makes the tab reload after data changes
 * made outside it. forgetTheWeighings runs before and after each test because the weighings
 * database outlives the test's application.
 */
package com.callelia.fitness.qingplus.thin;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.vipserve.ScaleDayRecordActivity;
import com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.service.BleScaleTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import apiserver.Store;
import rx.Observable;

/**
 * The 管理 tab: the chosen courses counted; the calendar of weighings, a day's weighings and their
 * day record; the day's plan with the meals recorded and the ways to record meals and sport.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class ThinPlanFragmentTest {

    /** Runs the request to its answer, as the screens' subscribers do. */
    private static void run(Observable<String> request) throws InterruptedException {
        // A request that fails never sets the flag, so the await fails the test rather than
        // letting it go on with missing data.
        boolean[] done = {false};
        request.subscribe(answer -> done[0] = true, error -> { throw new AssertionError(error); });
        assertTrue(await(() -> done[0]));
    }

    @Test
    public void theChosenCoursesAreCountedAndADroppedOneLeavesTheCount() throws Exception {
        // The courses c1 and c3 are chosen before the tab is built, so its first load counts two.
        String user = LocalServerApplication.signIn("13600000002").id;
        ScaleHalf.sync(); // the scale user, as signing in syncs it: the Manage tab's scale card reads it
        ThinService courses = new ThinService();
        run(courses.subscribePlan(user, "c1"));
        run(courses.subscribePlan(user, "c3"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBar bar = main.findViewById(R.id.main_bottomBar);
        bar.getItem(1).performClick();
        View tab = main.getWindow().getDecorView();
        assertTrue("two chosen", await(() -> texts(tab).contains("已选2门")));

        run(courses.unSubscribePlan(user, Collections.singletonList("c1")));
        // Dropping a course through the service alone does not update the tab; the posted event
        // makes it reload and count one.
        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA"); // as the course's screen does once dropped
        assertTrue("one left", await(() -> texts(tab).contains("已选1门")));
    }

    /** The scale half's database outlives a test's application: a test starts and ends with no weighings. */
    @Before
    @After
    public void forgetTheWeighings() {
        Context c = RuntimeEnvironment.getApplication();
        // Deletes every weighing stored under type "02", which is the type weigh writes, so counts
        // in a test start from zero.
        for (ScaleRecord record : ScaleRecordRepository.getScaleRecordForCloumnRecordType(c, "02", 1, false)) {
            ScaleRecordRepository.deleteScaleRecord(c, record);
        }
    }

    private static void weigh(int day, int hour, String kg) {
        // A weighing in the current month on the given day and hour; the minutes and seconds are
        // those of the moment the call runs.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.DAY_OF_MONTH, day);
        time.set(Calendar.HOUR_OF_DAY, hour);
        // The record is stored as not yet uploaded, with the weight as text under type "02";
        // insertOrUpdate puts it in the local database that the tab's calendar reads.
        ScaleRecord record = new ScaleRecord(1, ScaleRecord.IsSendType.UnUP.Value());
        record.setTimestamp(time.getTimeInMillis());
        RecordControl.setValue(record, "02", kg);
        ScaleRecordRepository.insertOrUpdate(RuntimeEnvironment.getApplication(), record);
    }

    /** Taps a day of the month the calendar shows, as a finger would. */
    private static void tap(CalendarView calendar, int day) {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Finds the day's cell in a grid that begins on Sunday: DAY_OF_WEEK of the 1st minus 1
        // gives its column, and each further day adds one cell. For example, when the 1st is a
        // Wednesday (DAY_OF_WEEK 4) and the day is 10, cell is 3 + 9 = 12, which is column 5 of
        // row 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Splits the calendar into 7 equal columns and 7 equal row heights, aiming at the cell's
        // centre one row lower for the weekday header: for cell 12 that gives x = width/7 × 5.5
        // and y = height/7 × 2.5.
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f), y = calendar.getHeight() / 7f * (cell / 7 + 1.5f);
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same point form a tap for the calendar's own touch
        // handling.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The weights of the day's rows under the calendar. */
    private static List<String> dayRows(View tab) {
        List<String> weights = new ArrayList<>();
        ViewGroup rows = tab.findViewById(R.id.scale_data_day_list_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView weight = rows.getChildAt(i).findViewById(R.id.scale_record_weight);
            // Only children with a weight text are rows, and all rows count only while the day's
            // card is visible, so a hidden card gives an empty list.
            if (weight != null && tab.findViewById(R.id.scale_data_day_list_card).getVisibility() == View.VISIBLE) {
                weights.add(weight.getText().toString());
            }
        }
        return weights;
    }

    /** The plan row showing the text, up to the card that holds its add button. */
    private static View planRow(View view, String text) {
        // The text must equal the view's whole text; from that view it climbs to the first
        // ancestor whose subtree holds an add button, which is the row the text belongs to.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.findViewById(R.id.model_thin_plan_progress_add) == null) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = planRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view shows the text.
        return null;
    }

    @Test
    public void theCalendarShowsEachDaysWeighingsAndThePlanTheDaysMeals() throws Exception {
        String user = BleScaleTest.signInScaleUser("13600000302").id;
        run(new ThinService().confirmGeneratedPlan(Collections.<String>emptyList(), 170, 63, "p1", 1, user));
        // The other day is the 1st, or the 2nd when today is the 1st, so it always differs from
        // today and lies in the current month.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH), otherDay = today == 1 ? 2 : 1;
        weigh(today, 7, "61.8");
        weigh(today, 12, "61.6");
        weigh(today, 20, "62.2");
        weigh(otherDay, 8, "63.5");
        Application app = RuntimeEnvironment.getApplication();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.main_bottomBar)).getItem(1).performClick();
        View tab = main.getWindow().getDecorView();
        // The tab lists at most two of a day's weighings; today has three, so two rows and a 查看更多
        // link are expected, and 1500 千卡 is the day's target with nothing eaten yet.
        assertTrue("the day's plan", await(() -> texts(tab).contains("今日饮食") && dayRows(tab).size() == 2));
        assertTrue("more than two", texts(tab).contains("查看更多"));
        assertTrue("no meal yet", texts(tab).contains("0/1500千卡"));

        // another day: its one weighing
        tap(tab.findViewById(R.id.scale_data_calendar_view), otherDay);
        assertEquals(Collections.singletonList("63.5公斤"), dayRows(tab));

        // back to today, and its whole day record
        tap(tab.findViewById(R.id.scale_data_calendar_view), today);
        assertEquals(2, dayRows(tab).size());
        shadowOf(app).clearNextStartedActivities();
        ((View) tab.findViewById(R.id.day_scale_more_root_layout)).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ScaleDayRecordActivity.class.getName(), next.getComponent().getClassName());
        View record = Robolectric.buildActivity(ScaleDayRecordActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> texts(record).containsAll(Arrays.asList("61.8公斤", "61.6公斤", "62.2公斤"))));
        // a weighing is deleted once the user confirms, not when the user cancels
        record.findViewById(R.id.scale_record_root_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle_btn).performClick();
        assertEquals(4, ScaleRecordRepository.getScaleRecordForCloumnRecordType(app, "02", 1, false).size());
        record.findViewById(R.id.scale_record_root_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // After the confirmed delete the screen lists two weights, and the database holds three
        // records: two of today's and the other day's one.
        assertTrue(await(() -> texts(record).stream().filter(t -> t.endsWith("公斤")).count() == 2));
        assertEquals(3, ScaleRecordRepository.getScaleRecordForCloumnRecordType(app, "02", 1, false).size());
        // With two weighings left the tab shows both rows and no longer needs the 查看更多 link.
        assertTrue("the tab's day has two left", await(() -> dayRows(tab).size() == 2 && !texts(tab).contains("查看更多")));

        // the day's meals: the diet row leads to the diet record, whose meals it sums
        planRow(tab, "今日饮食").findViewById(R.id.model_thin_plan_progress_add).performClick();
        Intent[] diet = {null};
        // The diet row's add button leads to the diet record screen; the polled read takes that
        // start off the queue, so the sport check below reads its own start directly.
        assertTrue(await(() -> (diet[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(DietRecordMainActivity.class.getName(), diet[0].getComponent().getClassName());
        boolean[] recorded = {false};
        // Two meal items of 120 and 80 add up to the 200 千卡 the diet row must show once the tab
        // reloads.
        new DietService().recordDietOnly(Arrays.asList(new MealItemDto("1碗", 120, "燕麦粥", 1),
                new MealItemDto("1个", 80, "鸡蛋", 1))).subscribe(ok -> recorded[0] = true);
        assertTrue(await(() -> recorded[0]));
        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA"); // as the food screens do once a food is recorded
        assertTrue("the meals counted", await(() -> texts(tab).contains("200/1500千卡")));
        planRow(tab, "今日运动").findViewById(R.id.model_thin_plan_progress_add).performClick();
        assertEquals(SportRecordMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherDaysRecordKeepsItsDateAndADeletedWeighingStaysGoneOnAPull() throws Exception {
        BleScaleTest.signInScaleUser("13600000304");
        int otherDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        // Four weighings on the other day, so the tab shows two rows and its 查看更多 link.
        for (String[] weighing : new String[][]{{"7", "63.5"}, {"9", "63.3"}, {"12", "63.1"}, {"20", "63.7"}}) {
            weigh(otherDay, Integer.parseInt(weighing[0]), weighing[1]);
        }
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, otherDay);
        // The date text, in the application's default1DF format, that the link must pass to the
        // day record screen as its date extra.
        String date = new SimpleDateFormat(ApplicationEx.default1DF).format(day.getTime());
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.main_bottomBar)).getItem(1).performClick();
        View tab = main.getWindow().getDecorView();
        assertTrue(await(() -> tab.findViewById(R.id.scale_data_calendar_view) != null));
        tap(tab.findViewById(R.id.scale_data_calendar_view), otherDay);
        assertTrue(await(() -> dayRows(tab).size() == 2));
        shadowOf(app).clearNextStartedActivities();
        ((View) tab.findViewById(R.id.day_scale_more_root_layout)).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The link passes the chosen day, not today.
        assertEquals(date, next.getStringExtra("date"));

        // one deleted here, then the list pulled down again
        ScaleDayRecordActivity record = Robolectric.buildActivity(ScaleDayRecordActivity.class, next).setup().get();
        View screen = record.getWindow().getDecorView();
        assertTrue(await(() -> texts(screen).contains("63.5公斤")));
        row(screen, "63.5公斤").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(await(() -> !texts(screen).contains("63.5公斤")));
        // a pull ends in the layout's refresh listener once its spinner has settled
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(record.findViewById(R.id.epoxy_refreshLayout), "mListener")).onRefresh();
        // The reload lists three weights without the deleted one, so the delete reached the
        // database and not only the screen's list.
        assertTrue(await(() -> texts(screen).stream().filter(t -> t.endsWith("公斤")).count() == 3));
        assertTrue(!texts(screen).contains("63.5公斤"));

        // the tab shows that day's rest, and its record still opens for that day
        assertTrue(await(() -> dayRows(tab).size() == 2 && !dayRows(tab).contains("63.5公斤")));
        ((View) tab.findViewById(R.id.day_scale_more_root_layout)).performClick();
        assertEquals(date, shadowOf(app).getNextStartedActivity().getStringExtra("date"));
    }

    /** The day record's row showing the weight. */
    private static View row(View record, String weight) {
        // Climbs from the view that shows the weight to its row's root, which is the view that
        // handles the long click.
        View row = LocalServerApplication.showing(record, weight);
        while (row.getId() != R.id.scale_record_root_layout) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aWeighingFromTheServerIsDeletedThereFirst() throws Exception {
        Store.User account = BleScaleTest.signInScaleUser("13600000303");
        JsonArray history = new JsonArray();
        // The server's history holds batches b-1 and b-2; b-3 exists only on the phone.
        for (String batchId : new String[]{"b-1", "b-2"}) {
            JsonObject batch = new JsonObject();
            batch.addProperty("batchId", batchId);
            batch.add("points", new JsonArray());
            history.add(batch);
        }
        account.data.add("history", history);
        ArrayList<ScaleRecord> day = new ArrayList<>();
        for (String[] weighing : new String[][]{{"b-1", "61.8"}, {"b-3", "62.2"}}) { // b-3: no longer on the server
            ScaleRecord record = new ScaleRecord(1, ScaleRecord.IsSendType.UnUP.Value());
            // The first record gets the current time and the second one hour earlier, since
            // day.size() is 0 and then 1.
            record.setTimestamp(System.currentTimeMillis() - day.size() * 3600 * 1000L);
            record.setBatchId(weighing[0]);
            RecordControl.setValue(record, "02", weighing[1]);
            ScaleRecordRepository.insertOrUpdate(RuntimeEnvironment.getApplication(), record);
            day.add(record);
        }
        // Starts the day record screen directly with today's date and these two records.
        ScaleDayRecordActivity.launchActivity(new SimpleDateFormat(ApplicationEx.default1DF).format(new Date()), day); // as the day's 查看更多 does
        View record = Robolectric.buildActivity(ScaleDayRecordActivity.class, shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> texts(record).containsAll(Arrays.asList("61.8公斤", "62.2公斤"))));

        row(record, "61.8公斤").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue("gone here", await(() -> !texts(record).contains("61.8公斤")));
        // Deleting the weighing of b-1 removes that batch from the server's history and then the
        // local record, leaving one of the two.
        assertEquals("and on the server", 1, history.size());
        assertEquals("b-2", history.get(0).getAsJsonObject().get("batchId").getAsString());
        assertEquals(1, ScaleRecordRepository.getScaleRecordForCloumnRecordType(RuntimeEnvironment.getApplication(), "02", 1, false).size());

        // the server has no such batch: it refuses, and the weighing stays
        row(record, "62.2公斤").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // For b-3 the server refuses, the scale half shows the refusal as a toast, and both the
        // row and the local record stay.
        assertTrue(await(() -> "数据点不存在。".equals(ScaleHalf.toast())));
        assertTrue(texts(record).contains("62.2公斤"));
        assertEquals(1, ScaleRecordRepository.getScaleRecordForCloumnRecordType(RuntimeEnvironment.getApplication(), "02", 1, false).size());
    }

    @Test
    public void theDietitianCardGivesTheDietitiansWeChat() throws Exception {
        LocalServerApplication.signIn("13600000309");
        ScaleHalf.sync(); // the scale user, as signing in syncs it: the Manage tab's scale card reads it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.main_bottomBar)).getItem(1).performClick();
        // Takes the view of the ThinPlanFragment among the main fragment's child fragments; get()
        // throws if that fragment is not there.
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.content_fragment)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ThinPlanFragment).findFirst().get().getView();
        // 自选课程 appears once the tab has loaded, before the card is tapped.
        assertTrue(await(() -> texts(tab).contains("自选课程")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tab.findViewById(R.id.model_vip_service_cardview).performClick();
        Intent next = VipServeFragmentTest.nextStarted();
        assertEquals(ThinDietitianActivity.class.getName(), next.getComponent().getClassName());
        ThinDietitianActivity dietitian = Robolectric.buildActivity(ThinDietitianActivity.class, next).setup().get();
        dietitian.findViewById(R.id.thin_dietitian_copy_weixin_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) dietitian.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the dietitian's account id on the clipboard as the first item of
        // the primary clip.
        assertEquals("qingjia-dietitian", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(await(() -> "微信号已复制，请打开微信添加营养师".equals(VipServeFragmentTest.toast())));
    }
}
