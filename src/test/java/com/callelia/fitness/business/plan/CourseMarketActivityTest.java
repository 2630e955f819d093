package com.callelia.fitness.business.plan;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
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

/** The course market, reached by its route from the market's front page: a free course added there is among the user's courses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class CourseMarketActivityTest {

    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Taps the control that shows TEXT: the text itself or the row that holds it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("shown: " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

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
        assertTrue(await(() -> texts(tab).contains("已选0门")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(tab, "+ 添加课程");

        Intent index = nextStarted();
        assertEquals(CourseMarketIndexActivity.class.getName(), index.getComponent().getClassName());
        View front = Robolectric.buildActivity(CourseMarketIndexActivity.class, index).setup().get().getWindow().getDecorView();
        assertTrue("the market's front page", await(() -> texts(front).contains("全部方案")));
        tap(front, "热门活动");

        Intent route = nextStarted();
        assertEquals(CourseMarketActivity.class.getName(), route.getComponent().getClassName());
        CourseMarketActivity market = Robolectric.buildActivity(CourseMarketActivity.class, route).setup().get();
        View shelf = market.getWindow().getDecorView();
        assertTrue("every course", await(() -> texts(shelf).containsAll(java.util.Arrays.asList(
                "腰腹燃脂入门", "全身拉伸放松", "HIIT高效燃脂", "瑜伽舒展"))));
        assertTrue("nothing added yet", !texts(shelf).contains("已添加"));

        // two filters no course meets together
        tap(shelf, "筛选");
        View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(await(() -> texts(filters).contains("进阶")));
        tap(filters, "腰腹");
        tap(filters, "进阶");
        tap(filters, "确定");
        assertTrue(await(() -> texts(shelf).contains("没有符合条件的数据，请重新筛选！")));
        tap(shelf, "筛选");
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(await(() -> texts(again).contains("进阶")));
        tap(again, "全身");
        tap(again, "入门");
        tap(again, "确定");
        assertTrue(await(() -> find(shelf, "瑜伽舒展") != null && find(shelf, "全身拉伸放松") != null));
        assertTrue(find(shelf, "腰腹燃脂入门") == null);
        assertEquals("nothing is added", 0, account.data.getAsJsonArray("courses").size());

        tap(shelf, "瑜伽舒展");
        route = nextStarted();
        assertEquals(LessonDetailActivity.class.getName(), route.getComponent().getClassName());
        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class, route).setup().get();
        TextView add = lesson.findViewById(R.id.btn_start);
        assertTrue("offered to be added", await(() -> "添加课程".equals(add.getText().toString())));
        lesson.findViewById(R.id.layout_bottom).performClick();
        assertTrue("added, it can be trained", await(() -> "开始第1次运动".equals(add.getText().toString())));
        assertTrue(account.data.getAsJsonArray("courses").contains(new JsonPrimitive("c4")));
        assertTrue("the market marks it", await(() -> texts(shelf).contains("已添加")));

        assertTrue("the tab counts it", await(() -> texts(tab).contains("已选1门")));
        tap((View) find(tab, "自选课程").getParent(), "全部");
        Intent mine = nextStarted();
        assertEquals(MyChoosingCourseActivity.class.getName(), mine.getComponent().getClassName());
        View list = Robolectric.buildActivity(MyChoosingCourseActivity.class, mine).setup().get().getWindow().getDecorView();
        assertTrue("my courses", await(() -> texts(list).contains("瑜伽舒展") && texts(list).contains("未开始")));
    }
}
