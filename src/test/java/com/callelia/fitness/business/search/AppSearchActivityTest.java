/*
 * Drives the Community tab's search screen against the local server in Robolectric. Each test
 * signs a user in, taps the tab's search button, opens the screen that click started and sends a
 * keyword through the IME search action. The helpers run in a fixed order: search calls next to
 * wait for the intent the tab's activity started, then open to build it. Results come from the
 * server, so they are polled with await, and the assertions then read every text under the result
 * pager.
 */
package com.callelia.fitness.business.search;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static com.drarebex.senssuncloud.LocalServerApplication.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.business.community.CommunityPages;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app search the Community tab's search bar opens: plans, posts, goods and topics from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class AppSearchActivityTest {

    /**
     * Builds the activity class named by the intent's component and runs it through setup, so the
     * intent must be explicit. A class that isn't an Activity fails in asSubclass with a
     * ClassCastException.
     */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The condition stores each poll's result, so the array ends up holding the first started
        // intent found. If await gives up before one appears, it stays null.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The search, from the Community tab's search bar, with the keyword typed and sent. */
    private static Activity search(String keyword) throws Exception {
        // Tab index 2 is the one whose view holds community_search_btn. The tap only records a
        // started intent, which next then picks up.
        Fragment community = LocalServerApplication.mainTab(2);
        community.getView().findViewById(R.id.community_search_btn).performClick();
        Activity search = open(next(community.getActivity()));
        EditText field = search.findViewById(R.id.edit_search);
        field.setText(keyword);
        // The search runs on the IME action, not on setText, so without this call nothing is sent.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void aKeywordFindsPlansPostsAndGoodsAndAnEmptyOneIsNotSent() throws Exception {
        LocalServerApplication.signIn("13730000001");
        // Two spaces count as empty. The screen answers with a toast, and the result category
        // strip gets no child tabs.
        Activity empty = search("  ");
        assertEquals("搜索内容不能为空哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) empty.findViewById(R.id.app_search_result_category)).getChildCount());

        Activity search = search("轻");
        View results = search.findViewById(R.id.app_search_result_viewpager);
        // Waits for one known hit first. The two checks after it read the same loaded texts
        // without waiting, and a plan without the keyword must be absent.
        assertTrue(await(() -> texts(results).contains("五日轻盈餐")));
        assertTrue(texts(results).toString(), texts(results).containsAll(Arrays.asList("21天轻断食计划", "夜跑")));
        assertFalse(texts(results).contains("28天燃脂塑形计划"));
    }

    @Test
    public void aTopicFoundOpensWithItsPosts() throws Exception {
        LocalServerApplication.signIn("13730000002");
        Activity search = search("夜跑");
        View results = search.findViewById(R.id.app_search_result_viewpager);
        assertTrue(await(() -> showing(results, "夜跑打卡") != null));
        View row = showing(results, "夜跑打卡");
        // Climbs from the matched text to the nearest ancestor with a click listener, which is the
        // clickable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity topic = open(next(search));
        assertEquals(TopicDetailActivity.class, topic.getClass());
        View root = topic.getWindow().getDecorView();
        // The participant count and the topic's post are each awaited on their own.
        assertTrue(await(() -> texts(root).contains("已有2人参与")));
        assertEquals("夜跑打卡", ((TextView) topic.findViewById(R.id.text_name)).getText().toString());
        assertTrue(await(() -> texts(root).contains("#夜跑打卡# 河边五公里，风很舒服。")));
    }

    @Test
    public void aPostPublishedLaterIsFound() throws Exception {
        Store.User account = LocalServerApplication.signIn("13730000003");
        CommunityPages.publish("周末去爬了泰山");
        // Waiting until the account's stored data has notes makes sure the post reached the server
        // before the search runs. Without this wait the search could run first and miss it.
        assertTrue("the post is out", await(() -> account.data.has("notes")));
        View results = search("泰山").findViewById(R.id.app_search_result_viewpager);
        assertTrue(await(() -> texts(results).contains("周末去爬了泰山")));
    }
}
