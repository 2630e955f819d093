/*
 * Walks the course market through its screens under the local server. Robolectric only records a
 * start intent, so each next activity is built from the intent the previous one recorded. The
 * first test goes from the Manage tab to the market's front page, its hot-activity entry, the
 * filter popup and a lesson's detail where the course is added, then back to the tab and the
 * user's course list. The second covers the front page's shortcuts, the all-courses filters, and
 * the search screen with its suggestions and hot keywords. The helpers find views by the text they
 * show, so the steps follow what a user reads rather than view ids.
 */
package com.callelia.fitness.business.plan;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
import com.callelia.fitness.business.coursemarket.CourseMarketSearchActivity;
import com.callelia.fitness.business.training.LessonDetailActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.google.gson.JsonPrimitive;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The course market, reached by its route from the market's front page: a free course added there is among the user's courses; the front page's filters and search find the courses that match. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class CourseMarketActivityTest {

    /**
     * Polls the shadow application for the next recorded start intent; the one-element array lets
     * the lambda hand the intent out. Each call takes one intent off the queue, so the calls must
     * follow the starts in order, and intents left by earlier screens must be cleared first.
     */
    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Taps the control that shows TEXT: the text itself or the row that holds it. */
    static void tap(View root, String text) {
        // Fails the test at once when no view shows exactly this text.
        View view = find(root, text);
        assertTrue("shown: " + text, view != null);
        // Climbs to the first clickable ancestor, so a label inside a row clicks the row. If no
        // ancestor is clickable, the topmost view reached is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Searches depth first in child order and returns the first `TextView` whose whole text equals
     * TEXT, or null. A partial match does not count, and views are matched whatever their
     * visibility.
     */
    private static View find(View view, String text) {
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

    @Test
    public void aFreeCourseAddedInTheMarketIsAmongMyCourses() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000043");
        ScaleHalf.sync(); // the scale user, as signing in syncs it: the Manage tab's scale card reads it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.main_bottomBar)).getItem(1).performClick();
        View tab = main.getWindow().getDecorView();
        // A new account has no courses, so the count starts at 0.
        assertTrue(await(() -> texts(tab).contains("已选0门")));
        // Cleared so that the first `nextStarted` returns the add button's start, not one recorded
        // while `MainActivity` was set up.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(tab, "+ 添加课程");

        Intent index = nextStarted();
        assertEquals(CourseMarketIndexActivity.class.getName(), index.getComponent().getClassName());
        View front = Robolectric.buildActivity(CourseMarketIndexActivity.class, index).setup().get().getWindow().getDecorView();
        assertTrue("the market's front page", await(() -> texts(front).contains("全部方案")));
        // The hot-activities entry leads to `CourseMarketActivity`.
        tap(front, "热门活动");

        Intent route = nextStarted();
        assertEquals(CourseMarketActivity.class.getName(), route.getComponent().getClassName());
        CourseMarketActivity market = Robolectric.buildActivity(CourseMarketActivity.class, route).setup().get();
        View shelf = market.getWindow().getDecorView();
        // The shelf lists the four courses of the local server's catalogue; any of them missing
        // fails the wait.
        assertTrue("every course", await(() -> texts(shelf).containsAll(java.util.Arrays.asList(
                "腰腹燃脂入门", "全身拉伸放松", "HIIT高效燃脂", "瑜伽舒展"))));
        assertTrue("nothing added yet", !texts(shelf).contains("已添加"));

        // two filters no course meets together
        tap(shelf, "筛选");
        // The filter panel is a popup, so its views are reached through the shadow application's
        // latest popup rather than the activity's window.
        View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(await(() -> texts(filters).contains("进阶")));
        tap(filters, "腰腹");
        tap(filters, "进阶");
        tap(filters, "确定");
        assertTrue(await(() -> texts(shelf).contains("没有符合条件的数据，请重新筛选！")));
        // Opening the filters again creates a new popup, so its content view is read afresh.
        tap(shelf, "筛选");
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(await(() -> texts(again).contains("进阶")));
        tap(again, "全身");
        tap(again, "入门");
        tap(again, "确定");
        // 全身 with 入门 keeps the yoga and stretching courses and leaves out the waist course;
        // filtering alone stores nothing in the account's courses.
        assertTrue(await(() -> find(shelf, "瑜伽舒展") != null && find(shelf, "全身拉伸放松") != null));
        assertTrue(find(shelf, "腰腹燃脂入门") == null);
        assertEquals("nothing is added", 0, account.data.getAsJsonArray("courses").size());

        // Tapping the course's row starts its lesson detail; the server stores this course as c4.
        tap(shelf, "瑜伽舒展");
        route = nextStarted();
        assertEquals(LessonDetailActivity.class.getName(), route.getComponent().getClassName());
        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class, route).setup().get();
        TextView add = lesson.findViewById(R.id.btn_start);
        assertTrue("offered to be added", await(() -> "添加课程".equals(add.getText().toString())));
        // Clicking the bottom layout adds the course, after which the same text offers the first
        // session.
        lesson.findViewById(R.id.layout_bottom).performClick();
        assertTrue("added, it can be trained", await(() -> "开始第1次运动".equals(add.getText().toString())));
        assertTrue(account.data.getAsJsonArray("courses").contains(new JsonPrimitive("c4")));
        // The market screen, still open, marks the course without being rebuilt.
        assertTrue("the market marks it", await(() -> texts(shelf).contains("已添加")));

        // The tab in `MainActivity`, built at the start and still live, counts the course too.
        assertTrue("the tab counts it", await(() -> texts(tab).contains("已选1门")));
        // The search is limited to the parent of the 自选课程 label, so the 全部 tapped is the one in
        // that section.
        tap((View) find(tab, "自选课程").getParent(), "全部");
        Intent mine = nextStarted();
        assertEquals(MyChoosingCourseActivity.class.getName(), mine.getComponent().getClassName());
        View list = Robolectric.buildActivity(MyChoosingCourseActivity.class, mine).setup().get().getWindow().getDecorView();
        assertTrue("my courses", await(() -> texts(list).contains("瑜伽舒展") && texts(list).contains("未开始")));
    }

    @Test
    public void theFrontPagesFiltersAndSearchFindTheMatchingCourses() throws Exception {
        LocalServerApplication.signIn("13600000049");
        CourseMarketIndexActivity.launchActivity(RuntimeEnvironment.getApplication()); // as the Manage tab's 添加课程 does
        // `launchActivity` only records a start intent, so the front page is built from it.
        CourseMarketIndexActivity index = Robolectric.buildActivity(CourseMarketIndexActivity.class, nextStarted()).setup().get();
        View front = index.getWindow().getDecorView();
        // The front page offers the filter entry and tag shortcuts; 腰腹 and 进阶 also appear as
        // filters on the all-courses screen.
        assertTrue(await(() -> texts(front).containsAll(java.util.Arrays.asList("去筛选", "腰腹", "进阶"))));

        tap(front, "去筛选");
        Intent route = nextStarted();
        assertEquals(CourseMarketAllActivity.class.getName(), route.getComponent().getClassName());
        View all = Robolectric.buildActivity(CourseMarketAllActivity.class, route).setup().get().getWindow().getDecorView();
        assertTrue("every course", await(() -> texts(all).containsAll(java.util.Arrays.asList(
                "腰腹燃脂入门", "全身拉伸放松", "HIIT高效燃脂", "瑜伽舒展"))));
        // Here a filter applies as soon as it is tapped, with no confirm step: 腰腹 leaves only the
        // waist course.
        tap(all, "腰腹");
        assertTrue(await(() -> find(all, "腰腹燃脂入门") != null && find(all, "瑜伽舒展") == null && find(all, "HIIT高效燃脂") == null));
        // 进阶 combines with 腰腹, and no course is both, so the empty message appears.
        tap(all, "进阶");
        assertTrue("none is both", await(() -> texts(all).contains("暂时没有相应的课程，轻轻会尽快补充哦！")));

        // a filter of the front page opens the courses that carry it
        tap(front, "进阶");
        route = nextStarted();
        assertEquals(CourseMarketAllActivity.class.getName(), route.getComponent().getClassName());
        View advanced = Robolectric.buildActivity(CourseMarketAllActivity.class, route).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> find(advanced, "HIIT高效燃脂") != null));
        assertTrue(find(advanced, "腰腹燃脂入门") == null && find(advanced, "瑜伽舒展") == null);

        ((TitleBarView) index.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();
        route = nextStarted();
        assertEquals(CourseMarketSearchActivity.class.getName(), route.getComponent().getClassName());
        CourseMarketSearchActivity search = Robolectric.buildActivity(CourseMarketSearchActivity.class, route).setup().get();
        View screen = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.edit_search);
        View hot = search.findViewById(R.id.layout_hot_keywords);
        // The hot keywords are compared as a whole list, so they must be exactly these three in
        // this order; the first is the box's hint.
        assertTrue("the hot keywords, the first the default", await(() -> texts(hot).equals(java.util.Arrays.asList("燃脂", "拉伸", "腰腹"))
                && "燃脂".equals(box.getHint().toString())));
        // Typing alone shows suggestions; the search itself runs on the IME action below.
        box.setText("瑜伽");
        assertTrue("the course the word finds", await(() -> texts(screen).contains("瑜伽舒展")));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recycler_view_search_result);
        // The results show the matched course and, under a heading that quotes the word, related
        // courses such as the stretching one.
        assertTrue("found, and a course of its kind", await(() -> texts(results).containsAll(java.util.Arrays.asList(
                "瑜伽舒展", "与\"瑜伽\"相关的课程", "全身拉伸放松"))));
        tap(screen, "瑜伽舒展");
        assertEquals(LessonDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A word that finds no course shows the empty text, and the earlier results are gone.
        box.setText("跳绳");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("nothing found", await(() -> texts(results).contains("暂无数据")));
        assertTrue(!texts(results).contains("瑜伽舒展"));

        // typed again after a search, a suggestion tapped searches the suggested course
        box.setText("瑜伽");
        assertTrue(await(() -> texts(results).contains("瑜伽舒展")));
        // Tapping a suggestion searches the course's full name, which the new heading quotes.
        tap(results, "瑜伽舒展");
        assertTrue(await(() -> texts(results).contains("与\"瑜伽舒展\"相关的课程")));

        // a hot keyword searched: it finds its courses and leads the hot ones from now on
        tap(hot, "拉伸");
        // 拉伸 finds the two stretching sessions by their titles.
        assertTrue(await(() -> texts(results).containsAll(java.util.Arrays.asList("拉伸·10分钟", "拉伸·12分钟"))));
        ((TitleBarView) index.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();
        // The front page built earlier in this test still answers the title click; the new search
        // screen's hint shows the last searched keyword.
        CourseMarketSearchActivity next = Robolectric.buildActivity(CourseMarketSearchActivity.class, nextStarted()).setup().get();
        assertTrue(await(() -> "拉伸".equals(((EditText) next.findViewById(R.id.edit_search)).getHint().toString())));
    }
}
