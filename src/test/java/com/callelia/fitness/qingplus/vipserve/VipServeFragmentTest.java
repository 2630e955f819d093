/*
 * Robolectric tests of the 测量 tab of MainActivity, run against LocalServerApplication, whose
 * signed-in users keep their service state in Store user data that the tests read and change
 * directly. The static helpers are also imported by the other service tests: find walks the view
 * tree for an exact text, click climbs from that view to a listening ancestor, and nextStarted
 * polls the application shadow for the next started intent. A test signs a user in, builds
 * MainActivity, waits for 精选服务 to appear, taps a service and then checks the started intent, the
 * resulting toast or the server's data. The before and after hook empties the weighing table, so
 * every test starts and ends without records.
 */
package com.callelia.fitness.qingplus.vipserve;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.vipserve.teacher.ThreeDayOnLineActivity;
import com.callelia.fitness.qingplus.widget.dialog.ThreeDayWechatDialog;
import com.callelia.fitness.webview.WebViewActivity;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.service.BleScaleTest;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apiserver.Store;
import devices.CloudScale;
import drarebex.blelib.model.BleDevice;

/** The 测量 tab: the scale card with the last weighing, the services of the server's index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h4000dp")
public class VipServeFragmentTest {

    /** The scale half's database outlives a test's application: a test starts and ends with no weighings. */
    @Before
    @After
    public void forgetTheWeighings() {
        Context c = RuntimeEnvironment.getApplication();
        // Every record the repository returns for record type "02" is deleted one at a time; the
        // other two arguments are passed as they stand.
        for (ScaleRecord record : ScaleRecordRepository.getScaleRecordForCloumnRecordType(c, "02", 1, false)) {
            ScaleRecordRepository.deleteScaleRecord(c, record);
        }
    }

    /** The latest toast's text: its own, or that of the view it shows (as utilcode's toasts do). */
    public static String toast() {
        Toast shown = ShadowToast.getLatestToast();
        // A toast's own text wins; only a toast with no text falls through to its custom view.
        if (shown == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // All texts under the custom view are joined in order with no separator, so texts "a" and
        // "b" give "ab"; a toast with neither text nor view gives null.
        return shown.getView() == null ? null : String.join("", texts(shown.getView()));
    }

    /** The view showing the text, or null. */
    public static View find(View view, String text) {
        // Depth-first and pre-order, matching the whole text rather than a part of it, so the
        // first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text where the screen listens for it: the view showing it or the nearest one around it that is tappable. */
    public static void click(View screen, String text) {
        View view = find(screen, text);
        // Climbs while the view has no listener and its parent is a View; at the root the parent
        // is no longer a View, so the top view is clicked even if nothing listens there.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The screen the app starts next (waiting for it). */
    public static Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda store the intent, because captured locals must be
        // effectively final.
        Intent[] next = {null};
        // Each poll takes one intent off the application's queue, so the first non-null one is
        // kept and returned.
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Opens the signed-in user's 测量 tab and, from its health management services, the one of that name. */
    public static Intent openService(String name) throws InterruptedException {
        View tab = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // await polls until the service's name is shown, since the tab fills in after setup
        // returns.
        assertTrue(name, await(() -> texts(tab).contains(name)));
        // Dropping intents queued before the tap makes nextStarted return the one the tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(tab, name);
        return nextStarted();
    }

    /** The signed-in user's 测量 tab and its camp service's page, opened from the service's card: the page's screen. */
    public static Activity campPage() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tab = main.findViewById(R.id.epoxy_recycler);
        List<View> cards = new ArrayList<>();
        assertTrue("the chosen services", await(() -> {
            // The RecyclerView binds only items that are on screen, so each position is scrolled
            // to and the looper idled before the tree is walked; the loop stops once two cards are
            // seen.
            for (int i = 0; i < tab.getAdapter().getItemCount() && cards.size() < 2; i++) {
                tab.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                // The whole tree is walked again on every pass, so the list is cleared first to
                // avoid counting a card twice.
                cards.clear();
                cards(tab, cards);
            }
            return cards.size() > 1;
        }));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        cards.get(1).performClick(); // the page, after the product
        Intent page = nextStarted();
        // Robolectric does not launch started activities, so the page is built from the intent
        // itself.
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
    }

    /** The chosen services' cards under the view. */
    private static void cards(View view, List<View> found) {
        // Collects every view that carries the service card id, including cards nested inside
        // another card.
        if (view.getId() == R.id.model_vip_service_cardview) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            cards(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theScaleCardShowsTheWeighingOnceTheWeighingScreenCloses() throws Exception {
        BleScaleTest.signInScaleUser("13900000301");
        // The scale is bound to the user before MainActivity starts, so the tab shows the scale
        // card with "--" until there is a weighing.
        BleScaleTest.bind(BleScaleTest.DEVICE_ID, BleDevice.DeviceType.CloudScale, BleScaleTest.MAC);
        CloudScale scale = new CloudScale("ble fat scale ac", BleScaleTest.MAC, BleScaleTest.DEVICE_ID).switchOn();
        MainActivity main = BleScaleTest.start();
        View tab = main.getWindow().getDecorView();
        assertTrue("the services", await(() -> texts(tab).contains("精选服务")));
        assertEquals("--", text(main, R.id.scale_weight_value_tv));
        main.findViewById(R.id.scale_weight_layout).performClick();
        assertTrue("not weighed yet", await(() -> "无历史数据，请先测量体重".equals(toast())));
        // The simulated scale must be linked before it sends any weighing.
        assertTrue("linked", await(scale::isLinked));

        // the live weight takes the user to the weighing screen, which gets the finished weighing
        scale.weighWithBadChecksum(62.0, 500);
        // The frame with the bad checksum counts as a live weight: it makes MainActivity start the
        // weighing screen but records nothing.
        Intent[] weighing = {null};
        // The weighing screen is started from the activity, so its shadow is polled rather than
        // the application's.
        assertTrue(await(() -> (weighing[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(MeasureWeightActivity.class.getName(), weighing[0].getComponent().getClassName());
        MeasureWeightActivity measure = Robolectric.buildActivity(MeasureWeightActivity.class, weighing[0]).setup().get();
        // The valid frame is the finished weighing, which closes the weighing screen and updates
        // the card.
        scale.weigh(62.4, 500);
        assertTrue("the weighing screen closes", await(measure::isFinishing));
        assertTrue("the card shows it", await(() -> "62.4".equals(text(main, R.id.scale_weight_value_tv))));
        assertEquals("21.6", text(main, R.id.scale_bmi_value_tv));
        assertTrue(text(main, R.id.scale_fat_value_tv).endsWith("%"));

        // a chosen service opens its page
        View service = main.findViewById(R.id.model_vip_service_cardview);
        // The click starts the page at once, so the intent is read without waiting.
        service.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void theCustomPlanGivesTheTeachersWeChatAndIsTaken() throws Exception {
        Store.User user = LocalServerApplication.signIn("13900000302");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(() -> texts(main.getWindow().getDecorView()).contains("精选服务")));
        // The report item of the health monitor opens the custom plan screen.
        main.findViewById(R.id.health_monitor_item_report).performClick();
        Intent next = nextStarted();
        assertEquals(CustomServeActivity.class.getName(), next.getComponent().getClassName());
        CustomServeActivity custom = Robolectric.buildActivity(CustomServeActivity.class, next).setup().get();
        assertTrue(await(() -> texts(custom.getWindow().getDecorView()).contains("微信号：qingjia_custom")));
        custom.findViewById(R.id.custom_serve_copy_weixin_btn).performClick();
        assertTrue(await(() -> "微信号qingjia_custom复制成功".equals(toast())));
        ClipboardManager clipboard = (ClipboardManager) custom.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying both shows the toast and puts the bare WeChat id on the clipboard.
        assertEquals("qingjia_custom", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Adding the teacher takes the plan: the screen finishes and the server sets
        // customizeProject to 1.
        custom.findViewById(R.id.custom_serve_add_teacher_layout).performClick();
        assertTrue("taken", await(custom::isFinishing));
        assertEquals(1, user.data.getAsJsonObject("vipserve").getAsJsonObject("healthMonitor").get("customizeProject").getAsInt());
    }

    @Test
    public void theThreeDayCampShowsItsDaysAndTheTeachersWeChatToJoin() throws Exception {
        LocalServerApplication.signIn("13900000303");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(() -> texts(main.getWindow().getDecorView()).contains("精选服务")));
        // The teacher layout opens the three-day camp, which lists one picture for each day.
        main.findViewById(R.id.serve_teacher_root_layout).performClick();
        Intent next = nextStarted();
        assertEquals(ThreeDayOnLineActivity.class.getName(), next.getComponent().getClassName());
        ThreeDayOnLineActivity camp = Robolectric.buildActivity(ThreeDayOnLineActivity.class, next).setup().get();
        RecyclerView days = camp.findViewById(R.id.epoxy_recycler);
        assertTrue("a picture a day", await(() -> days.getAdapter().getItemCount() == 3));
        // Signing up shows the WeChat dialog under the TeacherWechatDialog tag.
        camp.findViewById(R.id.threeday_sign_layout).performClick();
        assertTrue(await(() -> camp.getSupportFragmentManager().findFragmentByTag("TeacherWechatDialog") instanceof ThreeDayWechatDialog));
    }
}
