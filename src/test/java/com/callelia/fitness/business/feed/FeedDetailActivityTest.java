/*
 * Exercises a post's detail screen against the local server: reading the post and its comments,
 * praising and replying, deleting one's own comment, leaving a full-screen video with back, and
 * sharing from the title bar. detail() opens the post from the all feed and waits for a known
 * comment. The list, header and comment helpers look their views up again on every call, because
 * the RecyclerView rebinds its rows as it scrolls. options and choose open a comment's menu with a
 * click and then read or tap the latest PopupWindow, and send types into the comment box and taps
 * send. Calling detail() again after a change reloads from the server, so it checks what the
 * server kept.
 */
package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.business.community.CommunityPages;
import com.callelia.fitness.business.community.ReplyCommentActivity;
import com.callelia.fitness.business.feed.fragment.FeedDetailFragment;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** A post's detail against the stand-in server: the post, its comments, replies, comment praises and deleting one's own comment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class FeedDetailActivityTest {

    /**
     * POST and COMMENT are the texts of the post and of one of its comments as the server holds
     * them; rows are found by these texts.
     */
    private static final String POST = "早起练了半小时核心，平板支撑坚持到了三分钟！";
    private static final String COMMENT = "三分钟太厉害了，我才一分半";

    /** The post's detail, from its row in the all feed. */
    private static FeedDetailActivity detail() throws InterruptedException {
        View all = CommunityPages.page(3);
        assertTrue(LocalServerApplication.await(() -> CommunityPages.row(all, POST) != null));
        // The feed row is opened through its content text, the view that starts the detail.
        FeedDetailActivity detail = CommunityPages.start(CommunityPages.row(all, POST).findViewById(R.id.content_text), FeedDetailActivity.class);
        // Waiting for COMMENT makes sure the comments have loaded, not just the post, before any
        // caller reads the list.
        assertTrue("the comments are listed", LocalServerApplication.await(() -> comment(detail, COMMENT) != null));
        return detail;
    }

    /** The list of the detail: the post, then its comments. */
    private static RecyclerView list(FeedDetailActivity detail) {
        // The list sits inside the FeedDetailFragment's view, so it stays null until that fragment
        // has created its view.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedDetailFragment && fragment.getView() != null) {
                return CommunityPages.list(fragment.getView());
            }
        }
        return null;
    }

    /** The post at the head of the detail's list. */
    private static View header(FeedDetailActivity detail) {
        // Scrolling to 0 and idling lays the header out again, because earlier searches may have
        // scrolled it out of view.
        list(detail).scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Child 0 is the header only because of the scroll above.
        return list(detail).getChildAt(0);
    }

    private static String commentCount(FeedDetailActivity detail) {
        return ((TextView) header(detail).findViewById(R.id.comment_count_text)).getText().toString();
    }

    private static View comment(FeedDetailActivity detail, String text) {
        RecyclerView list = list(detail);
        // A null list means the fragment is not ready yet, and returning null lets await keep
        // polling instead of throwing.
        return list == null ? null : CommunityPages.scrolledTo(list, text);
    }

    /** Opens the comment's more menu; returns what it offers. */
    private static List<String> options(View comment) {
        comment.findViewById(R.id.comment_item_root_layout).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The menu is the latest PopupWindow the application recorded, and its texts are the
        // options it offers.
        return LocalServerApplication.texts(shadowOf(ApplicationEx.getInstance()).getLatestPopupWindow().getContentView());
    }

    /** Opens the comment's more menu and picks OPTION. */
    private static void choose(View comment, String option) {
        comment.findViewById(R.id.comment_item_root_layout).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PopupWindow menu = shadowOf(ApplicationEx.getInstance()).getLatestPopupWindow();
        // The option row is found by its text inside the menu, and its options_text view is the
        // one that takes the click.
        CommunityPages.row(menu.getContentView(), option).findViewById(R.id.options_text).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void send(FeedDetailActivity detail, String text) {
        ((EditText) detail.findViewById(R.id.comment_edit)).setText(text);
        // send clicks even when the text is empty, which the first test uses to get the warning
        // toast.
        detail.findViewById(R.id.comment_send_btn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void theDetailShowsThePostAndItsCommentsAndTakesAReplyAndACommentPraise() throws Exception {
        // The nickname set on the server profile is the author name that the reply shows later.
        Store.User account = LocalServerApplication.signIn("13600000008");
        account.profile.addProperty("nickname", "晨跑的小王");
        FeedDetailActivity detail = detail();
        View post = header(detail);
        assertEquals(POST, ((TextView) post.findViewById(R.id.content_text)).getText().toString());
        assertEquals("the post's two pictures", 2, ((GridView) post.findViewById(R.id.pictures_gridview)).getAdapter().getCount());
        // "30" praises and "2条评论" are the counts the server gives for this post.
        assertEquals("30", ((TextView) post.findViewById(R.id.feed_detail_item_praise_text)).getText().toString());
        assertEquals("2条评论", ((TextView) post.findViewById(R.id.comment_count_text)).getText().toString());
        assertNotNull(comment(detail, "核心练得好，跑步也更稳"));

        comment(detail, COMMENT).findViewById(R.id.praise_layout).performClick();
        // Praising goes through the server, so the count is polled and not read at once.
        assertTrue("the comment counts the praise", LocalServerApplication.await(() ->
                "1".equals(((TextView) comment(detail, COMMENT).findViewById(R.id.praise_text)).getText().toString())));

        choose(comment(detail, COMMENT), "回复");
        // 回复 aims the box at the comment's author, which the hint shows.
        assertEquals("回复:跑步的小林", ((EditText) detail.findViewById(R.id.comment_edit)).getHint().toString());
        // An empty reply must be refused with this toast.
        send(detail, "");
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        send(detail, "我也在练，一起加油");
        // The box clears once the server has taken the reply.
        assertTrue("the reply is sent", LocalServerApplication.await(() -> ((EditText) detail.findViewById(R.id.comment_edit)).length() == 0));

        // A fresh detail reloads from the server, so the praise and the reply must have been
        // stored, not only shown.
        FeedDetailActivity again = detail();
        View praised = comment(again, COMMENT);
        assertEquals("1", ((TextView) praised.findViewById(R.id.praise_text)).getText().toString());
        List<String> replies = LocalServerApplication.texts(praised.findViewById(R.id.comment_comment_layout));
        assertEquals("the comment shows its reply", 1, replies.size());
        // A reply shows as nickname, a full-width colon, then the text.
        assertEquals("晨跑的小王：我也在练，一起加油", replies.get(0));
        // Tapping the reply area opens every reply of the comment on ReplyCommentActivity.
        ReplyCommentActivity all = CommunityPages.start(praised.findViewById(R.id.comment_comment_layout), ReplyCommentActivity.class);
        assertTrue("the comment's replies list it", LocalServerApplication.await(() ->
                LocalServerApplication.texts(all.findViewById(R.id.reply_comment_recycler)).contains("我也在练，一起加油")));
    }

    @Test
    public void oneDeletesOnesOwnComment() throws Exception {
        LocalServerApplication.signIn("13600000009");
        FeedDetailActivity detail = detail();
        send(detail, "明天早上一起练核心吗？");
        assertTrue(LocalServerApplication.await(() -> comment(detail, "明天早上一起练核心吗？") != null));
        // The account's own comment raises the header's count from 2 to 3.
        assertEquals("3条评论", commentCount(detail));

        choose(comment(detail, "明天早上一起练核心吗？"), "删除");
        // After 删除 the comment must leave the list and the count must drop back to 2.
        assertTrue("the comment leaves the list", LocalServerApplication.await(() -> comment(detail, "明天早上一起练核心吗？") == null));
        assertEquals("2条评论", commentCount(detail));
        // A fresh detail() asks the server again, and the deleted comment must not come back.
        assertNull("and the server", comment(detail(), "明天早上一起练核心吗？"));
        // COMMENT belongs to another account, so its menu must not offer 删除.
        assertFalse("another's comment offers no 删除", options(comment(detail, COMMENT)).contains("删除"));
    }

    @Test
    public void backFromAFullScreenVideoOnlyLeavesFullScreenAndThenGoesToTheMainScreen() throws Exception {
        LocalServerApplication.signIn("13600000017");
        // Per the asserts below, with isBackToMain set the second back starts MainActivity;
        // forumid f1002 is a post whose header holds a video player.
        Intent video = new Intent(ApplicationEx.getInstance(), FeedDetailActivity.class)
                .putExtra("forumid", "f1002").putExtra("isBackToMain", true);
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class, video).setup().get();
        // The header must be bound before the player can be found inside it.
        assertTrue(LocalServerApplication.await(() -> list(detail) != null && list(detail).getChildCount() > 0));
        StandardGSYVideoPlayer player = LocalServerApplication.find(header(detail), StandardGSYVideoPlayer.class);
        player.performClick(); // full screen
        assertTrue(player.isIfCurrentIsFullscreen());
        // Takes every start recorded so far, so the null check below sees only starts caused by
        // back.
        while (shadowOf(ApplicationEx.getInstance()).getNextStartedActivity() != null) {
            // earlier starts are not the back's
        }
        // The first back only leaves full screen: nothing is started and the screen does not
        // finish.
        detail.onBackPressed();
        assertFalse(player.isIfCurrentIsFullscreen());
        assertNull("the main screen waits", shadowOf(ApplicationEx.getInstance()).getNextStartedActivity());
        assertFalse(detail.isFinishing());
        // The second back starts MainActivity and finishes the detail.
        detail.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(ApplicationEx.getInstance()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void thePostIsSharedWithItsPageFromTheTitleBar() throws Exception {
        LocalServerApplication.signIn("13600000014");
        FeedDetailActivity detail = detail();
        // Takes every earlier start, so the poll below can only pick up the share's chooser.
        while (shadowOf(ApplicationEx.getInstance()).getNextStartedActivity() != null) {
            // earlier starts are not the share's
        }
        ((TitleBarView) detail.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();
        // A one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] chooser = new Intent[1];
        assertTrue("the share sheet opens once the server gives the post's page", LocalServerApplication.await(() ->
                (chooser[0] = shadowOf(ApplicationEx.getInstance()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The shared text is carried inside the chooser's EXTRA_INTENT, not on the chooser intent
        // itself.
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text is POST, a newline, then the server URL plus /feed/f1004.html.
        assertEquals(POST + "\n" + LocalServerApplication.server.url() + "/feed/f1004.html", text);
        // POST.length() + 1 skips the post text and the newline, which leaves the URL; fetching it
        // checks that the page holds the post.
        assertTrue("the page is served", WebViewActivityTest.fetch(text.substring(POST.length() + 1)).contains(POST));
    }
}
