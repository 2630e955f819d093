/*
 * Opens the lesson of course c3 as a course row would, waits for its action rows, and taps one to
 * check that the explanation page opens for that action.
 */
package com.callelia.fitness.business.plan;

import static com.callelia.fitness.business.plan.CourseMarketActivityTest.tap;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.training.LessonDetailActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A lesson's action rows open each action's explanation page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class VideoExplainDetailActivityTest {

    /**
     * Polls until the application records a started activity and returns it, removing it from the
     * queue; the array lets the lambda store the intent.
     */
    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    @Test
    public void anActionOfALessonIsExplained() throws Exception {
        LocalServerApplication.signIn("13600000046");
        // launchActivity is given the application as its context and starts LessonDetailActivity,
        // which nextStarted then picks up.
        SportPlanDetailActivity.launchActivity(RuntimeEnvironment.getApplication(), "c3", 7); // as a course row does
        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class, nextStarted()).setup().get();
        View page = lesson.getWindow().getDecorView();
        // Waits for both action names and their repeat lines, which arrive from the server.
        assertTrue("the lesson's actions", await(() -> texts(page).contains("开合跳") && texts(page).contains("1 x 3 秒")
                && texts(page).contains("波比跳") && texts(page).contains("1 x 3 次")));

        // The shared tap helper from CourseMarketActivityTest is applied to the row that shows the
        // action's name.
        tap(page, "波比跳");
        Intent explain = nextStarted();
        assertEquals(VideoExplainDetailActivity.class.getName(), explain.getComponent().getClassName());
        VideoExplainDetailActivity detail = Robolectric.buildActivity(VideoExplainDetailActivity.class, explain).setup().get();
        // The explanation page shows the tapped action's name, not the lesson's other action.
        assertEquals("波比跳", ((TextView) detail.findViewById(R.id.actionname_text)).getText().toString());
    }
}
