package com.alveren.stcore.router;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.training.LessonDetailActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;

/** Screens opened by their route path: the route table reaches ARouter, and routed extras fill @Autowired fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class QJRouterTest {

    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    @Test
    public void theManageTabsDietRecordControlOpensTheDietRecordByItsRoute() throws Exception {
        String user = LocalServerApplication.signIn("13600000031").id;
        ScaleHalf.sync(); // the scale user, as signing in syncs it: the Manage tab's scale card reads it
        boolean[] taken = {false};
        new ThinService().confirmGeneratedPlan(Collections.singletonList("o1"), 170, 70, "p1", 1, user)
                .subscribe(answer -> taken[0] = true, error -> { throw new AssertionError(error); });
        assertTrue(await(() -> taken[0]));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBar bar = main.findViewById(R.id.main_bottomBar);
        bar.getItem(1).performClick();
        View tab = main.getWindow().getDecorView();
        assertTrue("the day's diet row", await(() -> texts(tab).contains("今日饮食")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View add = null;
        for (View row : tab.getTouchables()) {
            if (row.getId() == R.id.model_thin_plan_progress_add && texts((View) row.getParent()).contains("今日饮食")) {
                add = row;
            }
        }
        add.performClick();

        assertEquals(DietRecordMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRoutedLessonGetsItsIdFromTheBundle() throws Exception {
        LocalServerApplication.signIn("13600000032");
        SportPlanDetailActivity.launchActivity(RuntimeEnvironment.getApplication(), "c3", 7);
        Intent route = nextStarted();
        assertEquals(LessonDetailActivity.class.getName(), route.getComponent().getClassName());

        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class, route).setup().get();
        Field lessonId = LessonDetailActivity.class.getDeclaredField("lessonId");
        lessonId.setAccessible(true);
        assertEquals("c3", lessonId.get(lesson));
    }
}
