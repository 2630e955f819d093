/*
 * Robolectric test of the main screen's fifth bottom-bar tab (index 4), against data seeded
 * straight into the server's store. The test signs a user in, gives them two notes, one fan and
 * one follow, and checks the counts and picture grid the tab shows. It then taps each row through
 * tap, which clears earlier started intents, clicks, idles the main looper and returns the class
 * of the screen that was started. It ends with the scan row's camera permission: refused, then
 * granted.
 */
package com.callelia.fitness.qingplus.mine;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.challenge.ChallengeMedalListActivity;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.partner.MyPartnerActivity;
import com.callelia.fitness.business.personal.FansAndFollowActivity;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.business.setting.SettingActivity;
import com.callelia.fitness.business.setting.zxing.android.CaptureActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity;
import com.callelia.fitness.qingplus.mine.personal.CollectedActivity;
import com.callelia.fitness.qingplus.mine.personal.MyPlanEmptyActivity;
import com.callelia.fitness.qingplus.mine.personal.MyQingActivitesActivity;
import com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.webview.WebViewActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ui.activity.binddevice.SelectBindDeviceActivity;
import com.drarebex.senssuncloud.ui.activity.target.TargetWeightActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The 我的 tab: the counts the server keeps for the user, and the screen each row opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class MineFragmentTest {

    /**
     * Builds a note object holding the id, a content text made from the id, a praise count of 3,
     * and a pic array with the single given picture. Both calls here pass an empty picture.
     */
    private static JsonObject note(String id, String pic) {
        JsonObject note = new JsonObject();
        note.addProperty("id", id);
        note.addProperty("content", "打卡 " + id);
        note.addProperty("praiseCount", 3);
        JsonArray pics = new JsonArray();
        pics.add(pic);
        note.add("pic", pics);
        return note;
    }

    /** Taps the view and answers the screen it started, or null. */
    private static String tap(View view) {
        Application app = RuntimeEnvironment.getApplication();
        // Leftover intents from earlier taps are cleared first, so a click that starts nothing
        // returns null rather than a stale screen.
        shadowOf(app).clearNextStartedActivities();
        view.performClick();
        // Idling lets work posted by the click handler run before the started intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theTabCountsTheUsersFeedsFollowsAndFansAndEachRowOpensItsScreen() throws Exception {
        // These two users exist only in the store and are never signed in. One becomes a fan and
        // the other is followed.
        Store.User fan = LocalServerApplication.server.store.newUser("13600000402");
        Store.User followed = LocalServerApplication.server.store.newUser("13600000403");
        // The signed-in user is the one whose tab is shown. Their profile and data are edited in
        // place below.
        Store.User user = LocalServerApplication.signIn("13600000401");
        user.profile.addProperty("nickname", "小满");
        JsonArray notes = new JsonArray();
        notes.add(note("n401", ""));
        notes.add(note("n402", ""));
        // Two notes in the user's data give a feed count of 2.
        user.data.add("notes", notes);
        JsonArray fans = new JsonArray();
        // The fans array holds only ids, so one entry gives a fans count of 1.
        fans.add(fan.id);
        user.data.add("fans", fans);
        // A one-element array lets the lambda set the flag, since a plain local could not be
        // assigned from inside it.
        boolean[] followedDone = {false};
        // The follow goes through the app's own service to the server, so the follows count
        // becomes 1 by the app's normal path.
        new MineService().addFollow("小满", followed.id).subscribe(answer -> followedDone[0] = true);
        assertTrue(await(() -> followedDone[0]));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) tabs.getView().findViewById(R.id.main_bottomBar)).getItem(4).performClick();
        View tab = main.getWindow().getDecorView();
        assertTrue("the user's name", await(() -> texts(tab).contains("小满")));
        // Only the feed count is awaited. The follow and fans counts are then read directly, on
        // the premise that they arrive with it.
        assertTrue("the counts", await(() -> "2".equals(((TextView) tab.findViewById(R.id.mine_feed_count_tv)).getText().toString())));
        assertEquals("1", ((TextView) tab.findViewById(R.id.mine_follow_count_tv)).getText().toString());
        assertEquals("1", ((TextView) tab.findViewById(R.id.mine_fans_count_tv)).getText().toString());
        // The picture grid becomes visible once the notes' data has been bound.
        assertTrue("the feeds' pictures", await(() -> tab.findViewById(R.id.mine_pictures_gv).getVisibility() == View.VISIBLE));

        // LinkedHashMap keeps insertion order, so rows are tapped in the order listed. Several
        // rows open the same screen class.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.mine_userinfo_layout, PersonalInfoActivity.class);
        rows.put(R.id.mine_feed_count_layout, PersonalInfoActivity.class);
        rows.put(R.id.mine_follow_count_layout, FansAndFollowActivity.class);
        rows.put(R.id.mine_fans_count_layout, FansAndFollowActivity.class);
        rows.put(R.id.mine_bodyfile_layout, BodyFileActivity.class);
        rows.put(R.id.mine_datacenter_layout, DataCenterActivity.class);
        rows.put(R.id.mine_collect_layout, CollectedActivity.class);
        rows.put(R.id.mine_plan_tv, MyPlanEmptyActivity.class);
        rows.put(R.id.mine_activitys_layout, MyQingActivitesActivity.class);
        rows.put(R.id.mine_fatscale_layout, SelectBindDeviceActivity.class);
        rows.put(R.id.mine_diagnosis_tv, WebViewActivity.class);
        rows.put(R.id.mine_partner_layout, MyPartnerActivity.class);
        rows.put(R.id.mine_vipservice_layout, MyVipServiceAcitivity.class);
        rows.put(R.id.mine_vipservice_iv, WebViewActivity.class);
        rows.put(R.id.mine_property_layout, PropertyActivity.class);
        rows.put(R.id.mine_kefu_tv, CshCenterMainActivity.class);
        rows.put(R.id.mine_medal_iv, ChallengeMedalListActivity.class);
        rows.put(R.id.mine_order_layout, MyOrderListActivity.class);
        rows.put(R.id.mine_setting_tv, SettingActivity.class);
        rows.put(R.id.mine_weighttagret_tv, TargetWeightActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            // The resource entry name is the assertion message, so a failure names the row whose
            // tap went wrong.
            assertEquals(main.getResources().getResourceEntryName(row.getKey()), row.getValue().getName(),
                    tap(tab.findViewById(row.getKey())));
        }

        // the scan row asks for the camera: refused, it says so and opens nothing
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Each tap above idled the looper, so this click is handled on its own.
        View scan = tab.findViewById(R.id.mine_tvscan_tv);
        // The click asks for the camera permission instead of opening the scanner directly.
        scan.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The intent started for the permission request is cleared, so the check below sees only
        // what the app starts after the answer.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the system's question
        // RxPermissions keeps a headless framework fragment under this tag. The result is
        // delivered to it by hand.
        android.app.Fragment asking = main.getFragmentManager().findFragmentByTag("RxPermissions");
        // The request code is passed as written. The denial for the camera is what drives the
        // refusal branch.
        asking.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The refusal shows a toast whose view holds the permission message.
        assertTrue("the refusal is told", texts(ShadowToast.getLatestToast().getView()).contains("需要相机权限，请在设置中开启"));
        // Nothing is started after the refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera granted, the same row opens the scanner.
        assertEquals(CaptureActivity.class.getName(), tap(scan));
    }
}
