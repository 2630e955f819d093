/*
 * Checks diet plans and their discussions against the local server, building each screen from the
 * intent its predecessor recorded. The market is opened through `QJRouter`'s route and plans
 * through their rows. Following is read both from the subscribe bar's visibility and from the
 * account's stored diets array, and the server refuses a second plan while one is followed. The
 * comment tests post through `CommentListActivity`; one first posts a comment as another account
 * through `ThinService`, so praise and deletion act on comments by two different writers.
 */
package com.callelia.fitness.business.plan;

import static com.callelia.fitness.business.plan.CourseMarketActivityTest.tap;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static com.drarebex.senssuncloud.LocalServerApplication.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.thin.CommentListActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** A diet plan's row in the market opens its day of meals; it is followed, a second one is refused, and it is dropped; its discussion takes comments, praised once each and removed by their writer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class DietPlanDetailActivityTest {

    /**
     * Polls for the next recorded start intent; each call takes one off the queue, so the calls
     * must follow the starts in order.
     */
    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Opens the diet plan NAME from its row in the market. */
    private static DietPlanDetailActivity open(View market, String name) throws InterruptedException {
        // `tap` climbs to the clickable row. A start left unread before this call would be taken
        // here instead and fail the class check.
        tap(market, name);
        Intent intent = nextStarted();
        assertEquals(DietPlanDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DietPlanDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aDietPlanIsFollowedAndDropped() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000045");
        QJRouter.launch("/plan/CourseMarketActivity"); // as the market front page's tag does
        Intent route = nextStarted();
        View market = Robolectric.buildActivity(CourseMarketActivity.class, route).setup().get().getWindow().getDecorView();
        // The market lists both diet plans; 七日轻食方案 is stored as d1, as the diets array shows once
        // it is followed.
        assertTrue(await(() -> texts(market).contains("七日轻食方案") && texts(market).contains("高蛋白减脂餐")));

        DietPlanDetailActivity light = open(market, "七日轻食方案");
        View page = light.getWindow().getDecorView();
        assertTrue("the day's meals", await(() -> texts(page).containsAll(Arrays.asList(
                "早餐：燕麦酸奶杯", "热量320千卡", "午餐：鸡胸肉藜麦饭", "晚餐：清蒸鱼配时蔬", "3套完整菜谱 >"))));
        // its recipes' page and a meal's recipe
        tap(page, "3套完整菜谱 >");
        // The recipe pages open in a web view; the URL is fetched from the local server and its
        // title names the plan or the meal.
        assertTrue(WebViewActivityTest.fetch(nextStarted().getStringExtra("url")).contains("<title>七日轻食方案</title>"));
        tap(page, "早餐：燕麦酸奶杯");
        assertTrue(WebViewActivityTest.fetch(nextStarted().getStringExtra("url")).contains("<title>早餐：燕麦酸奶杯</title>"));
        // The subscribe bar shows while the plan is not followed, and its first text counts the
        // users following it.
        View bar = light.findViewById(R.id.layout_subscrib);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(texts(bar).get(0).contains("0人在执行"));
        light.findViewById(R.id.btn_subscrib_plan).performClick();
        assertTrue("followed", await(() -> bar.getVisibility() == View.GONE));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The later checks read this same array, so they see the server's changes to it.
        JsonArray followed = account.data.getAsJsonArray("diets");
        assertEquals("[\"d1\"]", followed.toString());

        // a second diet plan at once is refused, in the server's words
        DietPlanDetailActivity other = open(market, "高蛋白减脂餐");
        View otherBar = other.findViewById(R.id.layout_subscrib);
        assertTrue(await(() -> otherBar.getVisibility() == View.VISIBLE));
        other.findViewById(R.id.btn_subscrib_plan).performClick();
        // The toast carries the server's refusal and names the plan already followed; the bar
        // stays and the array is unchanged.
        assertTrue(await(() -> "你正在执行七日轻食方案，先退订再换吧".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, otherBar.getVisibility());
        assertEquals("[\"d1\"]", followed.toString());

        // Dropping the plan goes through the title's more menu, a popup.
        light.findViewById(R.id.title_more).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(await(() -> texts(menu).contains("退订方案")));
        tap(menu, "退订方案");
        assertTrue("dropped, it is offered again", await(() -> bar.getVisibility() == View.VISIBLE));
        assertEquals("退订成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, followed.size());
    }

    /** The texts the list shows once scrolled to the item at POSITION (-1: its last), as the user scrolls. */
    private static List<String> scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position < 0 ? list.getAdapter().getItemCount() - 1 : position);
        return texts(list);
    }

    @Test
    public void aCommentWrittenInAPlansDiscussionHeadsIt() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000046");
        account.profile.addProperty("nickname", "小满");
        QJRouter.launch("/plan/CourseMarketActivity");
        View market = Robolectric.buildActivity(CourseMarketActivity.class, nextStarted()).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> texts(market).contains("高蛋白减脂餐")));
        DietPlanDetailActivity plan = open(market, "高蛋白减脂餐");
        // The discussion card sits at the end of the plan's list; with no comments it shows this
        // prompt, which opens the comment list.
        assertTrue(await(() -> scrolledTo(plan.findViewById(R.id.recycler_view), -1).contains("还木有人评论，赶紧抢个沙发")));
        tap(plan.getWindow().getDecorView(), "还木有人评论，赶紧抢个沙发");
        Intent intent = nextStarted();
        assertEquals(CommentListActivity.class.getName(), intent.getComponent().getClassName());
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        EditText input = list.findViewById(R.id.edit_comment);
        RecyclerView comments = list.findViewById(R.id.recycler_view);
        assertTrue(await(() -> texts(comments).contains("无人区，沙漠一般寂静...")));
        // an empty comment is not sent
        list.findViewById(R.id.btn_send).performClick();
        assertEquals("请填写评论内容", toast());
        // Each comment must reach the top of the list and the input must be emptied before the
        // next is typed, so the two are sent one after the other.
        for (String comment : new String[]{"一周瘦了两斤", "晚餐换成了鱼"}) {
            input.setText(comment);
            list.findViewById(R.id.btn_send).performClick();
            assertTrue(await(() -> scrolledTo(comments, 0).contains(comment) && input.length() == 0));
        }

        // the server keeps them: the plan shows the latest, and its discussion, opened again, both, newest first
        DietPlanDetailActivity again = open(market, "高蛋白减脂餐");
        // The card shows the writer's nickname set above, the latest comment and the link to the
        // rest.
        assertTrue(await(() -> scrolledTo(again.findViewById(R.id.recycler_view), -1).containsAll(Arrays.asList("小满", "晚餐换成了鱼", "查看更多"))));
        tap(again.getWindow().getDecorView(), "查看更多");
        View listed = Robolectric.buildActivity(CommentListActivity.class, nextStarted()).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> texts(listed).containsAll(Arrays.asList("晚餐换成了鱼", "一周瘦了两斤"))));
        // Newest first: the second comment comes before the first in the shown text.
        assertTrue(texts(listed).indexOf("晚餐换成了鱼") < texts(listed).indexOf("一周瘦了两斤"));
    }

    @Test
    public void aCommentIsPraisedOnceAndItsWriterRemovesIt() throws Exception {
        Store.User other = LocalServerApplication.signIn("13600000050");
        boolean[] written = {false};
        // The comment is posted as that account directly through the service; `written` flips in
        // the subscribe callback, which the wait below watches.
        new ThinService().postComment("三天没吃夜宵了", "d1", "", other.id).subscribe(id -> written[0] = true);
        assertTrue(await(() -> written[0]));
        // From here on the test acts as a second account, which did not write the seeded comment.
        LocalServerApplication.signIn("13600000051");
        QJRouter.launch("/plan/CourseMarketActivity");
        View market = Robolectric.buildActivity(CourseMarketActivity.class, nextStarted()).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> texts(market).contains("七日轻食方案")));
        DietPlanDetailActivity plan = open(market, "七日轻食方案");
        assertTrue(await(() -> scrolledTo(plan.findViewById(R.id.recycler_view), -1).contains("查看更多")));
        tap(plan.getWindow().getDecorView(), "查看更多");
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, nextStarted()).setup().get();
        RecyclerView comments = list.findViewById(R.id.recycler_view);
        assertTrue(await(() -> texts(comments).contains("三天没吃夜宵了")));
        // `findViewById` returns the first praise text in the list, which here belongs to the only
        // comment, the seeded one.
        comments.findViewById(R.id.comment_praise_text).performClick();
        assertTrue("praised", await(() -> "点赞成功".equals(toast())));
        TextView praises = comments.findViewById(R.id.comment_praise_text);
        assertEquals("1", praises.getText().toString());
        praises.performClick();
        assertEquals("once", "亲,您已点过赞了哦", toast());

        // the user's own comment offers 删除 in its row's menu
        ((EditText) list.findViewById(R.id.edit_comment)).setText("我也在坚持");
        list.findViewById(R.id.btn_send).performClick();
        assertTrue(await(() -> scrolledTo(comments, 0).contains("我也在坚持")));
        // Tapping the comment's row opens its menu as a popup.
        tap(comments, "我也在坚持");
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(await(() -> texts(menu).contains("删除")));
        tap(menu, "删除");
        assertTrue("removed", await(() -> "删除成功".equals(toast()) && !texts(comments).contains("我也在坚持")));

        // the server keeps both: the discussion opened again (the card takes one click a second: Utils.CLICK_INTERVAL)
        Thread.sleep(1000);
        tap(plan.getWindow().getDecorView(), "查看更多");
        // A fresh list loads from the server. The removed comment is gone, while the praise count
        // is kept and shown as selected for this user.
        RecyclerView again = Robolectric.buildActivity(CommentListActivity.class, nextStarted()).setup().get().findViewById(R.id.recycler_view);
        assertTrue(await(() -> texts(again).contains("三天没吃夜宵了")));
        assertTrue(!texts(again).contains("我也在坚持"));
        assertEquals("1", ((TextView) again.findViewById(R.id.comment_praise_text)).getText().toString());
        assertTrue("praised by the user", again.findViewById(R.id.comment_praise_text).isSelected());
    }
}
