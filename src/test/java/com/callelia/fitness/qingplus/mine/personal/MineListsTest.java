/*
 * Each test seeds the local server's store with users and their data, signs a user in, opens a
 * list from the 我的 tab and checks both what the list shows and what the store holds after taps.
 * openFromTab drives the tab: it builds MainActivity, switches the bottom bar to the tab, waits
 * for the user's space to load, taps a row and builds the screen that the tap starts. rowShowing
 * finds a list item by one of its texts, so a test can tap the item or the buttons inside it. Data
 * must be in the store before openFromTab, because the screens load their lists when they are
 * built.
 */
package com.callelia.fitness.qingplus.mine.personal;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The lists the 我的 tab opens: the users followed and the fans, the favourite posts, the activities taken part in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class MineListsTest {

    /**
     * Creates a store user with the given nickname and a fixed sex, without signing it in, so it
     * can appear in the signed-in user's lists.
     */
    private static Store.User user(String phone, String nickname) {
        Store.User user = LocalServerApplication.server.store.newUser(phone);
        user.profile.addProperty("nickname", nickname);
        user.profile.addProperty("sex", "女");
        return user;
    }

    /** Opens the 我的 tab, taps the row and builds the screen it starts. */
    public static <T extends Activity> T openFromTab(int row, Class<T> screen) throws InterruptedException {
        // setup() runs the activity up to resumed, so the fragment in content_fragment and its
        // bottom bar exist for the next lines.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) tabs.getView().findViewById(R.id.main_bottomBar)).getItem(4).performClick();
        View tab = main.getWindow().getDecorView();
        // Waits until the code id text is filled, which means the user's space has loaded; taps
        // made earlier could act on a tab that is still empty.
        assertTrue("the tab has the user's space", await(() -> !((TextView) tab.findViewById(R.id.mine_codeid_tv)).getText().toString().isEmpty()));
        Application app = RuntimeEnvironment.getApplication();
        // Drops the starts from building MainActivity, so the next started activity read below is
        // the one this row tap starts.
        shadowOf(app).clearNextStartedActivities();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // ButterKnife takes one tap at a time
        tab.findViewById(row).performClick();
        // Runs the posted click work so the start is recorded before it is read; if no screen was
        // started, `started` is null and the test fails on the next line.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Builds the screen from the started intent so that it gets the extras the row put there.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The row of the list that shows TEXT (the list item that holds it). */
    public static View rowShowing(View view, String text) {
        // A match must be a ViewGroup that sits directly in a RecyclerView and has a text equal to
        // `text`; the search is depth first, so with nested lists the outer item is found first.
        if (view instanceof ViewGroup && ((ViewGroup) view).getParent() instanceof android.support.v7.widget.RecyclerView
                && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        // Null when no item in the tree shows the text, which the tests use to check that an entry
        // is absent.
        return null;
    }

    @Test
    public void theFollowedUsersAreListedAndOneIsUnfollowedAndTheFansAreListed() throws Exception {
        Store.User lin = user("13600000412", "林小跑");
        Store.User zhou = user("13600000413", "周周");
        Store.User fan = user("13600000414", "阿杰");
        Store.User me = LocalServerApplication.signIn("13600000411");
        // One flag per request: the lambdas can only change an element of an effectively final
        // array, and the await needs both answers.
        boolean[] done = {false, false};
        new MineService().addFollow("我", lin.id).subscribe(answer -> done[0] = true);
        new MineService().addFollow("我", zhou.id).subscribe(answer -> done[1] = true);
        assertTrue(await(() -> done[0] && done[1]));
        // The fan's relation is written straight into the store on both sides, the fan's follows
        // and the signed-in user's fans, as a follow through the service would.
        fan.data.add("follows", new JsonArray());
        fan.data.getAsJsonArray("follows").add(me.id);
        me.data.add("fans", new JsonArray());
        me.data.getAsJsonArray("fans").add(fan.id);

        Activity follows = openFromTab(R.id.mine_follow_count_layout, com.callelia.fitness.business.personal.FansAndFollowActivity.class);
        View list = follows.getWindow().getDecorView();
        assertTrue("both are listed", await(() -> rowShowing(list, "林小跑") != null && rowShowing(list, "周周") != null));
        View row = rowShowing(list, "林小跑");
        // 已关注 on the row marks a user who is already followed; its follow_layout toggles that.
        assertTrue(texts(row).contains("已关注"));
        row.findViewById(R.id.follow_layout).performClick();
        // After the tap, the row's button text goes back to 关注, the offer to follow.
        assertTrue("unfollowed", await(() -> texts(rowShowing(list, "林小跑")).contains("关注")));
        // Only 周周 is left among the follows, and 林小跑's fans lose the user's id, so the unfollow
        // updates both sides in the store.
        assertEquals(1, me.data.getAsJsonArray("follows").size());
        assertFalse(lin.data.getAsJsonArray("fans").contains(new JsonPrimitive(me.id)));

        // The fans row opens the same activity class, which then lists fans; 周周 is followed but is
        // not a fan, so it must not be listed.
        Activity fans = openFromTab(R.id.mine_fans_count_layout, com.callelia.fitness.business.personal.FansAndFollowActivity.class);
        View fansList = fans.getWindow().getDecorView();
        assertTrue("the fan, not followed back", await(() -> rowShowing(fansList, "阿杰") != null));
        // The fan who is not followed back is offered 关注, not 已关注.
        assertTrue(texts(rowShowing(fansList, "阿杰")).contains("关注"));
        assertTrue(rowShowing(fansList, "周周") == null);
    }

    @Test
    public void favouritePostsAreListedAndOneIsTakenOut() throws Exception {
        Store.User author = user("13600000416", "营养师小王");
        // Two public notes by the author, ids m1 and m2, which the favourites list resolves to
        // show their content text.
        JsonArray notes = new JsonArray();
        for (String[] post : new String[][]{{"m1", "鸡胸肉沙拉的做法"}, {"m2", "一周燃脂食谱"}}) {
            JsonObject note = new JsonObject();
            note.addProperty("id", post[0]);
            note.addProperty("type", 0);
            note.addProperty("content", post[1]);
            note.addProperty("createtime", "2026-12-10 08:00:00");
            note.addProperty("isPublic", "Y");
            note.addProperty("from", "feed");
            notes.add(note);
        }
        author.data.add("notes", notes);
        Store.User me = LocalServerApplication.signIn("13600000415");
        boolean[] kept = {false, false};
        // Each favourite is awaited before the next is made, so the favorites array holds m1 then
        // m2, and the check after removing m1 can expect m2 at index 0.
        new MineService().createFavorites("m1", 0, 0, me.id).subscribe(answer -> kept[0] = true);
        assertTrue(await(() -> kept[0]));
        new MineService().createFavorites("m2", 0, 0, me.id).subscribe(answer -> kept[1] = true);
        assertTrue(await(() -> kept[1]));

        CollectedActivity favourites = openFromTab(R.id.mine_collect_layout, CollectedActivity.class);
        View list = favourites.getWindow().getDecorView();
        assertTrue("both favourites", await(() -> rowShowing(list, "鸡胸肉沙拉的做法") != null && rowShowing(list, "一周燃脂食谱") != null));
        // The remove button inside the item removes the favourite; the store's favorites array is
        // checked rather than the screen.
        rowShowing(list, "鸡胸肉沙拉的做法").findViewById(R.id.remove_collect_textview).performClick();
        assertTrue("taken out", await(() -> me.data.getAsJsonArray("favorites").size() == 1));
        assertEquals("m2", me.data.getAsJsonArray("favorites").get(0).getAsString());

        // Opens the list again so that what it shows comes from the server's data, not from the
        // first screen's adapter.
        favourites = openFromTab(R.id.mine_collect_layout, CollectedActivity.class);
        View again = favourites.getWindow().getDecorView();
        assertTrue("one favourite left", await(() -> rowShowing(again, "一周燃脂食谱") != null));
        assertTrue(rowShowing(again, "鸡胸肉沙拉的做法") == null);
        // Removing the last favourite must leave an empty array.
        rowShowing(again, "一周燃脂食谱").findViewById(R.id.remove_collect_textview).performClick();
        assertTrue(await(() -> me.data.getAsJsonArray("favorites").size() == 0));

    }

    @Test
    public void theActivitiesTakenPartInAreListedAndOpenTheirPages() throws Exception {
        Store.User me = LocalServerApplication.signIn("13600000417");
        JsonArray joined = new JsonArray();
        joined.add("a1");
        joined.add("a3");
        // The user has joined activities a1 and a3; the list shows their titles, and a title of an
        // activity not joined must not appear.
        me.data.add("activities", joined);

        MyQingActivitesActivity activities = openFromTab(R.id.mine_activitys_layout, MyQingActivitesActivity.class);
        View list = activities.getWindow().getDecorView();
        assertTrue("both activities", await(() -> rowShowing(list, "21天早餐打卡") != null && rowShowing(list, "夏日燃脂营") != null));
        assertTrue(rowShowing(list, "春季跑步挑战赛") == null);
        // Clears earlier starts so the intent read next is the one from tapping the row.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rowShowing(list, "夏日燃脂营").performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The row opens a WebViewActivity whose extras carry the page path of a3, the activity
        // tapped.
        assertTrue(page.getExtras().toString().contains("/h5/activity/a3.html"));
        // Fetches the page at the intent's url, so the check covers that the server serves that
        // activity's page.
        assertTrue("its page", WebViewActivityTest.fetch(page.getStringExtra("url")).contains("<title>夏日燃脂营</title>"));
    }

    @Test
    public void theServicesBoughtAreListedAndOpenTheirPages() throws Exception {
        Store.User me = LocalServerApplication.signIn("13600000418");
        JsonArray bought = new JsonArray(); // as paid orders record them (payment itself answers unpaid)
        // Two orders, s1 and s2, each with an id and a buy date, stored as the user's vipServices.
        for (String[] service : new String[][]{{"s1", "2026-11-02"}, {"s2", "2026-12-01"}}) {
            JsonObject order = new JsonObject();
            order.addProperty("id", service[0]);
            order.addProperty("buyDate", service[1]);
            bought.add(order);
        }
        me.data.add("vipServices", bought);

        MyVipServiceAcitivity services = openFromTab(R.id.mine_vipservice_layout, MyVipServiceAcitivity.class);
        View list = services.getWindow().getDecorView();
        assertTrue("both services", await(() -> rowShowing(list, "营养师一对一指导") != null && rowShowing(list, "21天燃脂训练营") != null));
        // Each row shows its order's buy date; the 21天燃脂训练营 row carries the date of order s2.
        assertTrue(texts(rowShowing(list, "21天燃脂训练营")).contains("2026-12-01"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The tap goes to the my_vipservice_layout inside the row, which opens the service's page,
        // here that of s1.
        rowShowing(list, "营养师一对一指导").findViewById(R.id.my_vipservice_layout).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("/h5/vipservice/s1.html"));
        assertTrue("its page", WebViewActivityTest.fetch(page.getStringExtra("url")).contains("<title>营养师一对一指导</title>"));
        // No clear is needed here: reading the WebViewActivity start above consumed it, so the
        // next start is the one from the tip text.
        services.findViewById(R.id.my_vipservice_tip_tv).performClick();
        // Idles so the click's work runs and records the start of the all-services screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(AllVipServiceAcitivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
