/*
 * Tests the community tab end to end against the server held by LocalServerApplication, on a
 * 360x2000 dp screen so that many rows are laid out at once. Each test signs a user in, opens a
 * tab page through CommunityPages, polls with await until the server's replies fill the list, then
 * acts on rows. It checks both the views and the user's data in the server's store. Posts are
 * counted from the adapter's models rather than from views, so rows off screen still count. Paging
 * is driven by scrolling to the last position and watching for the load-more model. Several tests
 * reopen a page to show that state is kept on the server.
 */
package com.callelia.fitness.business.community;

import static com.drarebex.senssuncloud.LocalServerApplication.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.epoxy.LoadMoreModel;
import com.callelia.fitness.business.focus.models.FeedItemModel;
import com.callelia.fitness.business.recommend.AllTopicsActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.business.topic.TopicFeedFragment;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * The community tab against the stand-in server: its four feeds, praising a post, following its
 * author, commenting from a post's row, the recommended experts and articles, a post's topic and
 * the hot topics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class CommunityTabTest {

    /** Lets the main looper and the requests run until SUPPLIER gives a value (20 s at most). */
    private static <T> T await(Supplier<T> supplier) throws InterruptedException {
        // Each round idles the main looper for one second before checking, so a pending callback
        // can produce the value; there are at most 100 rounds. Null means "not yet", which is why
        // callers write boolean conditions as "? true : null" and assert that the result is not
        // null.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            T value = supplier.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(200);
        }
        return null;
    }

    /** How many posts the list holds once it holds COUNT (20 s at most) after it is scrolled to its end. */
    private static int postsAfterScroll(RecyclerView list, int count) throws InterruptedException {
        // Scrolling to the last item makes the list ask for its next page. On the first page of
        // 推荐, 10 posts plus a next page of 5 reach the expected 15.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Integer posts = await(() -> posts(list) == count ? count : null);
        // On a timeout, the count actually held is returned instead of null, so the caller's
        // assertEquals reports the real number.
        return posts == null ? posts(list) : posts;
    }

    private static int posts(RecyclerView list) {
        // Only FeedItemModel instances count, so the load-more row and any other kinds of model in
        // the list are left out.
        return (int) ((BaseEpoxyAdapter) list.getAdapter()).getAlltModel().stream().filter(m -> m instanceof FeedItemModel).count();
    }

    /**
     * Whether the list, scrolled to its end, stops loading and, scrolled there again, asks for no
     * more (it would show its loading row at once).
     */
    private static boolean endsAfterScroll(RecyclerView list) throws InterruptedException {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // If the loading row is still there when await gives up, the list never finished its last
        // load, and the result is false.
        if (await(() -> loading(list) ? null : true) == null) {
            return false;
        }
        // Going back to the top and then to the end again triggers another load-more if the list
        // still expects pages. 100 ms is enough for the loading row to show, since it would appear
        // at once.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return !loading(list);
    }

    /** Whether the list shows its loading row at the end. */
    private static boolean loading(RecyclerView list) {
        BaseEpoxyAdapter adapter = (BaseEpoxyAdapter) list.getAdapter();
        // Only the adapter's last model is checked, because the loading row is appended after the
        // posts.
        return adapter.getModel(adapter.getItemCount() - 1) instanceof LoadMoreModel;
    }

    @Test
    public void eachFeedLoadsItsNextPageOnScrollAndEndsOnAnEmptyPage() throws Exception {
        // Following the three author ids gives 朋友圈 the same fifteen posts as 推荐 and 全部.
        Store.User account = LocalServerApplication.signIn("13600000005");
        JsonArray follows = new JsonArray();
        follows.add("90001");
        follows.add("90002");
        follows.add("90003");
        account.data.add("follows", follows);
        // 推荐, 朋友圈 and 全部 hold the fifteen posts of the three authors, ten a page; 视频 three.
        int[] pages = {10, 10, 3, 10};
        // With ten posts a page, fifteen posts load as 10 and then 5. 视频's three posts fit on the
        // first page, so scrolling leaves it at 3.
        int[] all = {15, 15, 3, 15};
        for (int tab = 0; tab < 4; tab++) {
            RecyclerView list = CommunityPages.list(CommunityPages.page(tab));
            int page = tab;
            assertNotNull(await(() -> posts(list) > 0 ? true : null));
            assertEquals("tab " + tab + " first page", pages[tab], posts(list));
            assertEquals("tab " + tab + " after scrolling", all[tab], postsAfterScroll(list, all[tab]));
            assertTrue("tab " + tab + " ends", endsAfterScroll(list));
            // The count is checked again after the end checks, so those extra scrolls must not
            // have added posts.
            assertEquals(all[tab], posts(list));
        }
    }

    /** The view under VIEW that is a T, or null. */
    @Test
    public void aRecommendedExpertIsFollowedAndARecommendedArticleOpensAsItsPage() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000012");
        RecyclerView list = CommunityPages.list(CommunityPages.page(0));
        assertNotNull(await(() -> posts(list) > 0 ? true : null));
        View expert = CommunityPages.scrolledTo(list, "注册营养师，分享减脂餐");
        assertNotNull("the experts are listed", expert);
        // The expert's row is found by its description text; its nickname view must show the
        // expert's name.
        assertEquals("营养师周周", ((TextView) expert.findViewById(R.id.nickname_text)).getText().toString());
        TextView follow = expert.findViewById(R.id.follow_text);
        assertEquals("关注TA", follow.getText().toString());
        // The click alone does not change the label. The label only changes once the server's
        // reply has been handled, which is why it is polled.
        follow.performClick();
        assertNotNull("the expert is followed", await(() -> "已关注".equals(follow.getText().toString()) ? true : null));
        // The server's store must now hold 90003 among the follows.
        assertTrue("the server keeps it", account.data.getAsJsonArray("follows").contains(new JsonPrimitive("90003")));

        View article = CommunityPages.scrolledTo(list, "减脂期怎么吃主食");
        assertNotNull("the articles are listed", article);
        WebViewActivity page = CommunityPages.start(article.findViewById(R.id.item_layout), WebViewActivity.class);
        // The article screen's WebView is found by searching the window's view tree. Its URL is
        // polled because it is set only after loading starts.
        WebView web = await(() -> find(page.getWindow().getDecorView(), WebView.class));
        String url = await(() -> web.getUrl());
        // The URL must point at the server's own article path for a3001, which shows the page was
        // loaded inside the app.
        assertTrue("the article's page is loaded in the app: " + url, url.startsWith(LocalServerApplication.server.url() + "/article/a3001.html?"));
        assertTrue(WebViewActivityTest.fetch(url).contains("<title>减脂期怎么吃主食</title>"));

        // The page is reopened so the recommendations are fetched again. Finding the other expert
        // proves the list loaded before the followed expert's absence is asserted.
        RecyclerView again = CommunityPages.list(CommunityPages.page(0));
        assertNotNull(await(() -> posts(again) > 0 ? true : null));
        assertNotNull(CommunityPages.scrolledTo(again, "马拉松爱好者，每天五公里"));
        assertEquals("a followed expert is recommended no more", null, CommunityPages.scrolledTo(again, "注册营养师，分享减脂餐"));
    }

    /** Taps the topic tag in ROW's text and builds the topic screen it starts. */
    private static TopicDetailActivity topicOf(View row) {
        TextView text = row.findViewById(R.id.content_text);
        ClickableSpan[] tags = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span is required, so the tap below can only hit the topic tag.
        assertEquals(1, tags.length);
        // getNextStartedActivity removes one start each time it is called, so this loop empties
        // the queue and the next start taken is the tag's.
        while (shadowOf(ApplicationEx.getInstance()).getNextStartedActivity() != null) {
            // earlier starts are not the tag's
        }
        // Calling the span's onClick directly skips touch handling on the text.
        tags[0].onClick(text);
        Intent intent = shadowOf(ApplicationEx.getInstance()).getNextStartedActivity();
        return Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
    }

    /** The list of the topic screen's feed of TYPE (TopicFeedFragment's 精选 or 全部). */
    private static View topicFeed(TopicDetailActivity topic, int type) {
        // The fragment is chosen by its "type" argument. get() throws if no topic feed of that
        // type exists.
        return topic.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopicFeedFragment && f.getArguments().getInt("type") == type).findFirst().get().getView();
    }

    @Test
    public void aPostsTopicTagOpensTheTopicWithItsPostsAndTheHotTopicsLeadToAllTopics() throws Exception {
        LocalServerApplication.signIn("13600000013");
        RecyclerView list = CommunityPages.list(CommunityPages.page(0));
        View post = await(() -> CommunityPages.row(list, "#夜跑打卡# 第一次跑进三十分钟！"));
        assertNotNull("the recommended posts show a post with its topic", post);
        TopicDetailActivity run = topicOf(post);
        View runPage = run.getWindow().getDecorView();
        assertNotNull(await(() -> LocalServerApplication.texts(runPage).contains("#夜跑打卡# 河边五公里，风很舒服。") ? true : null));
        assertEquals("夜跑打卡", ((TextView) run.findViewById(R.id.text_name)).getText().toString());
        // The topic's header shows its name and how many people take part.
        assertEquals("已有2人参与", ((TextView) run.findViewById(R.id.text_joinnum)).getText().toString());
        assertFalse("nor a post of another topic", LocalServerApplication.texts(runPage).contains("#减脂餐# 燕麦牛奶加一个鸡蛋，早餐搞定。"));
        View chosen = topicFeed(run, TopicFeedFragment.TYPE_CHOICE);
        View every = topicFeed(run, TopicFeedFragment.TYPE_ALL);
        assertNotNull(await(() -> LocalServerApplication.texts(chosen).contains("#夜跑打卡# 河边五公里，风很舒服。")
                && LocalServerApplication.texts(every).contains("#夜跑打卡# 第一次跑进三十分钟！") ? true : null));
        assertFalse("精选 holds the topic's chosen posts only", LocalServerApplication.texts(chosen).contains("#夜跑打卡# 第一次跑进三十分钟！"));
        assertTrue("全部 holds them all", LocalServerApplication.texts(every).contains("#夜跑打卡# 河边五公里，风很舒服。"));
        // a topic the server no longer has: its feed tells so
        ShadowToast.reset();
        // ShadowToast.reset just before this keeps an earlier toast from satisfying the wait. The
        // id l99 is one the server does not have.
        Robolectric.buildActivity(TopicDetailActivity.class, new Intent(run, TopicDetailActivity.class).putExtra("topicId", "l99")).setup();
        // getTextOfLatestToast returns null until a toast is shown, so it works as an await
        // supplier directly.
        assertEquals("话题不存在", await(ShadowToast::getTextOfLatestToast));

        View hot = CommunityPages.scrolledTo(list, "热门话题");
        assertNotNull("the hot topics are listed", hot);
        AllTopicsActivity topics = CommunityPages.start(hot, AllTopicsActivity.class);
        RecyclerView grid = topics.findViewById(R.id.recycler_view);
        View diet = await(() -> CommunityPages.row(grid, "减脂餐"));
        assertNotNull("all topics are listed", diet);
        // The counts per topic must match: 1 for 减脂餐, 2 for 夜跑打卡 (as on its topic page above), 0
        // for 健身.
        assertEquals("1人参与", ((TextView) diet.findViewById(R.id.hot_topic_desc_text)).getText().toString());
        assertEquals("2人参与", ((TextView) CommunityPages.row(grid, "夜跑打卡").findViewById(R.id.hot_topic_desc_text)).getText().toString());
        assertEquals("0人参与", ((TextView) CommunityPages.row(grid, "健身").findViewById(R.id.hot_topic_desc_text)).getText().toString());
        TopicDetailActivity dietTopic = CommunityPages.start(diet.findViewById(R.id.item_layout), TopicDetailActivity.class);
        View dietPage = dietTopic.getWindow().getDecorView();
        assertNotNull(await(() -> LocalServerApplication.texts(dietPage).contains("#减脂餐# 燕麦牛奶加一个鸡蛋，早餐搞定。") ? true : null));
        assertFalse(LocalServerApplication.texts(dietPage).contains("#夜跑打卡# 河边五公里，风很舒服。"));
    }

    /** The comments ROW shows, each as "sender：text". */
    private static String comments(View row) {
        // The texts of the row's comment area are joined with newlines. A search for "：" plus the
        // comment text therefore matches a comment whatever its sender's name.
        return String.join("\n", LocalServerApplication.texts(row.findViewById(R.id.ll_shown_comments)));
    }

    @Test
    public void aPostIsCommentedFromItsRowAndTheRowShowsTheComment() throws Exception {
        LocalServerApplication.signIn("13600000015");
        String content = "第一次参加半程马拉松，完赛！";
        RecyclerView all = CommunityPages.list(CommunityPages.page(3));
        assertNotNull(await(() -> posts(all) > 0 ? true : null));
        View post = CommunityPages.scrolledTo(all, content);
        FeedQuickReplyActivity reply = CommunityPages.start(post.findViewById(R.id.comment_view), FeedQuickReplyActivity.class);
        reply.findViewById(R.id.comment_send_btn).performClick();
        // The send is tapped with the field still empty, so only the empty-content toast may
        // appear.
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.comment_edit)).setText("下一场全马一起报名吧");
        reply.findViewById(R.id.comment_send_btn).performClick();
        // The quick-reply screen finishes itself once the server takes the comment, so its
        // finishing stands for success.
        assertNotNull("the server takes the comment", await(() -> reply.isFinishing() ? true : null));
        // The same row view shows the new comment without the feed being reloaded.
        assertTrue("the row shows it", comments(post).contains("：下一场全马一起报名吧"));

        // The feed is reopened to check that the server kept the comment.
        RecyclerView again = CommunityPages.list(CommunityPages.page(3));
        assertNotNull(await(() -> posts(again) > 0 ? true : null));
        View kept = CommunityPages.scrolledTo(again, content);
        assertTrue("and so does the feed next time", comments(kept).contains("：下一场全马一起报名吧"));
    }

    private static String praiseText(View row) {
        return ((TextView) row.findViewById(R.id.tv_praise)).getText().toString();
    }

    @Test
    public void praisingAPostCountsTheUserOnceUntilTakenBack() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000001");
        String content = "早起练了半小时核心，平板支撑坚持到了三分钟！";
        View all = CommunityPages.page(3);
        View post = await(() -> CommunityPages.row(all, content));
        assertNotNull("the all feed shows the post", post);
        // The post starts at 30 praises.
        assertEquals("点赞 30", praiseText(post));

        post.findViewById(R.id.praise_layout).performClick();
        // The count goes up by one as soon as it is tapped, before any reply from the server.
        assertEquals("点赞 31", praiseText(post));
        JsonPrimitive id = new JsonPrimitive("f1004");
        // The store must record f1004 in the user's "praised" array, which exists only after the
        // first praise.
        assertNotNull("the server counts the praise", await(() -> account.data.has("praised")
                && account.data.getAsJsonArray("praised").contains(id) ? true : null));

        View again = CommunityPages.page(3);
        View shown = await(() -> CommunityPages.row(again, content));
        // A fresh feed shows 31, so the praise came back from the server.
        assertEquals("the feed shows the post praised next time", "点赞 31", praiseText(shown));
        shown.findViewById(R.id.praise_layout).performClick();
        // Tapping the praised post again takes the praise back at once, and the store must then
        // drop f1004.
        assertEquals("点赞 30", praiseText(shown));
        assertNotNull("the server takes the praise back", await(() -> account.data.getAsJsonArray("praised").contains(id) ? null : true));
    }

    @Test
    public void followingAnAuthorBringsTheirPostsIntoTheFriendsCircle() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000002");
        String content = "夜跑五公里，配速六分十秒，跑完整个人都轻松了。";
        View friends = CommunityPages.page(1);
        // An absence cannot be polled for, so the test waits a fixed second plus three seconds of
        // looper time before asserting that the post is not shown.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(null, CommunityPages.row(friends, content));

        View recommend = CommunityPages.page(0);
        View post = await(() -> CommunityPages.row(recommend, content));
        assertNotNull("the recommended posts show the author's post", post);
        View follow = post.findViewById(R.id.btn_follow);
        // The follow button is visible on the post of an author the user does not yet follow.
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        assertNotNull("the server keeps the follow", await(() -> account.data.has("follows")
                && account.data.getAsJsonArray("follows").contains(new JsonPrimitive("90001")) ? true : null));

        View after = CommunityPages.page(1);
        assertNotNull("the friends circle shows the author's post", await(() -> CommunityPages.row(after, content)));
        // Following one author brings in that author's other post as well, while an unfollowed
        // author's post stays out.
        assertNotNull(await(() -> CommunityPages.row(after, "第一次参加半程马拉松，完赛！")));
        assertEquals("nor the posts of authors not followed", null, CommunityPages.row(after, "早起练了半小时核心，平板支撑坚持到了三分钟！"));
    }
}
