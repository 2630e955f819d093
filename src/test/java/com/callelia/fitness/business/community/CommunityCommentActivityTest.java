/*
 * Checks what a recommended article's page leads to: the list of users who praised it, and its
 * comment screen. articlePage finds the article by scrolling the community's first page. fromPage
 * passes one of the page's event types to the app's bridge and builds the screen that the bridge
 * starts. Results are read by counting TextViews whose text matches exactly, while the main looper
 * is run until the server's replies land. The comment test depends on its order: a blank send, a
 * real send, a fresh screen to check the result, then a repeated send.
 */
package com.callelia.fitness.business.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** A recommended article's page against the stand-in server: who praised it, and commenting on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class CommunityCommentActivityTest {

    /** The first recommended article's page, opened from the community's 推荐 page. */
    private static Activity articlePage() throws InterruptedException {
        // The rows come from the server after the page opens, so the first scrolledTo only waits
        // for the article to appear. The second call fetches the row, because the lambda's result
        // is not kept.
        RecyclerView list = CommunityPages.list(CommunityPages.page(0));
        assertTrue(LocalServerApplication.await(() -> CommunityPages.scrolledTo(list, "减脂期怎么吃主食") != null));
        return CommunityPages.start(CommunityPages.scrolledTo(list, "减脂期怎么吃主食").findViewById(R.id.item_layout), WebViewActivity.class);
    }

    /** Hands the page's call of the event TYPE to the app's bridge and builds the screen it starts. */
    private static <T extends Activity> T fromPage(Activity page, String type, Class<T> screen) throws Exception {
        // The event is built from the page's loaded HTML for the given type and passed straight to
        // the bridge, in place of the page's own call.
        WebViewActivityTest.bridge(page).onEvent(type, WebViewActivityTest.event(WebViewActivityTest.loadedPage(page), type));
        // This takes the start the bridge just made. Checking its class first makes the test fail
        // clearly if the event opened some other screen, rather than building the wrong activity.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** How many of the views under VIEW show TEXT. */
    private static int count(View view, String text) {
        // The view itself counts as 1 only when it is a TextView whose whole text equals TEXT; a
        // longer text that merely contains it counts 0. The loop then adds the counts of the
        // children. For a view that is not a ViewGroup, the loop's condition is false at once.
        int n = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    /**
     * The looper is not idled here, so callers must idle or poll before they can see a toast, a
     * cleared field or a new row.
     */
    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.comment_edit)).setText(text);
        activity.findViewById(R.id.comment_send_btn).performClick();
    }

    /** How many rows of the activity's comment list show TEXT, once the requests have run (10 s at most). */
    private static int shown(Activity activity, String text) throws InterruptedException {
        View list = activity.findViewById(R.id.community_comment_recycler);
        // At most 50 rounds of a 200 ms sleep plus one second of looper time. The loop stops as
        // soon as any row shows TEXT. If none ever does, the final count is 0.
        for (int i = 0; i < 50 && count(list, text) == 0; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return count(list, text);
    }

    /** Whether a row of LIST showing TEXT is laid out within the list's visible height. */
    private static boolean onScreen(View list, String text) {
        View row = CommunityPages.row(list, text);
        // row() climbs to the list's direct child, so getBottom is measured from the list's top. A
        // row whose bottom is at 640 in a list 600 high counts as off screen.
        return row != null && row.getBottom() <= list.getHeight();
    }

    @Test
    public void anArticlesPageListsTheUsersWhoPraisedIt() throws Exception {
        // Each praiser gets a "praised" array holding a3001, the article id that the article
        // page's URL carries in CommunityTabTest.
        LocalServerApplication.signIn("13600000008");
        String[][] fans = {{"13600000009", "爱吃粗粮的阿敏"}, {"13600000016", "晨跑的老周"}};
        for (String[] phoneAndName : fans) {
            Store.User fan = LocalServerApplication.server.store.newUser(phoneAndName[0]);
            fan.profile.addProperty("nickname", phoneAndName[1]);
            fan.data.add("praised", new JsonArray()); // as the praise route keeps it
            fan.data.getAsJsonArray("praised").add("a3001");
        }
        // Event type "34" must start FeedPariseUserActivity, as fromPage asserts.
        Activity praisers = fromPage(articlePage(), "34", FeedPariseUserActivity.class);
        View list = praisers.findViewById(R.id.recycler_view);
        // Both conditions are checked in the same poll, so the two rows must fit within the list's
        // height together.
        assertTrue("both praisers on the screen at once",
                LocalServerApplication.await(() -> onScreen(list, "爱吃粗粮的阿敏") && onScreen(list, "晨跑的老周")));
    }

    @Test
    public void aCommentOnAnArticleIsListedUnderItAndTheSameOneIsNotSentTwice() throws Exception {
        LocalServerApplication.signIn("13600000004");
        String text = "主食换成杂粮饭，一周下来真的不饿";
        Activity page = articlePage();
        // Event type "35" must start CommunityCommentActivity.
        Activity first = fromPage(page, "35", CommunityCommentActivity.class);
        // Three spaces count as no content: the toast asserted next appears instead of a request.
        send(first, "   ");
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // the send button takes one tap at a time
        send(first, text);
        EditText edit = first.findViewById(R.id.comment_edit);
        // The app clears the field only when the server accepts the comment, so an empty field
        // shows the send succeeded. The loop waits about 10 s at most.
        for (int i = 0; i < 50 && edit.length() > 0; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("the field clears once the server takes the comment", 0, edit.length());
        // A second comment screen from the same page loads its list from the server again, so it
        // proves the comment was stored and not just shown locally.
        Activity again = fromPage(page, "35", CommunityCommentActivity.class);
        assertEquals("the article's comments list it", 1, shown(again, text));
        // The article page's loaded content must now show the count of one comment.
        assertTrue("its page counts it", WebViewActivityTest.loadedPage(page).contains("1条评论"));

        // The identical text is refused on the client with the duplicate toast. The one-second
        // sleep gives any request that did go out time to finish before a third screen recounts
        // and still finds one.
        send(again, text);
        assertEquals("请不要重复发表相同的评论哦~", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        assertEquals("nothing more is sent", 1, shown(fromPage(page, "35", CommunityCommentActivity.class), text));
    }
}
