/*
 * Follows a plan day end to end for a user who has taken plan p1. One test goes from the slimming
 * tab's sport row through the lesson and its video to the completion screen and the uploaded
 * training. Another plays the day from the plan detail page reached by an app link and returns a
 * played result. The third puts the plan's start eight days back and checks the missed-stage page,
 * its retry and a refused second answer. Each screen is built from the intent the previous one
 * started, and the outcome is checked against the account data the server keeps.
 */
package com.callelia.fitness.business.plan;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.training.LessonDetailActivity;
import com.callelia.fitness.business.training.TrainingCompleteActivity;
import com.callelia.fitness.business.training.TrainingVideoPlayActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.AppLinkActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.google.gson.JsonObject;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The plan's day: from the slimming tab's sport row to the day's lesson, its training and the day counted; the day played on the plan's page and uploaded; a missed stage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class TrainingPlanActivityTest {

    /**
     * Polls until the application records a started activity and removes it from the queue. The
     * one-element array is needed because a lambda cannot assign a local variable.
     */
    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Signs a woman of 165 cm and 60 kg in, who takes the 28-day plan. */
    private static Store.User userOnPlan(String phone) throws InterruptedException {
        Store.User account = LocalServerApplication.signIn(phone);
        ScaleHalf.sync(); // the scale user, as signing in syncs it: the Manage tab's scale card reads it
        // The profile is written to the local database the screens read, not to the server
        // account.
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setGender("女");
        user.setHeight(165);
        user.setCurrentWeight(60);
        ApplicationEx.getInstance().getDBService().updateUser(user);
        boolean[] taken = {false};
        // Confirms the plan through ThinService and waits for the success callback. An error is
        // rethrown as an AssertionError, so a failed confirmation fails the test instead of timing
        // out.
        new ThinService().confirmGeneratedPlan(Collections.singletonList("o1"), 165, 60, "p1", 0, account.id)
                .subscribe(answer -> taken[0] = true, error -> { throw new AssertionError(error); });
        assertTrue(await(() -> taken[0]));
        return account;
    }

    /** The slimming tab's row of the day's sport opens the plan's day. */
    private static TrainingPlanActivity openPlanFromTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBar bar = main.findViewById(R.id.main_bottomBar);
        // Item 1 of the bottom bar is the slimming tab.
        bar.getItem(1).performClick();
        View tab = main.getWindow().getDecorView();
        assertTrue("the day's sport row", await(() -> texts(tab).contains("今日运动")));
        // Clears starts queued while the main screen was set up, so nextStarted returns the one
        // caused by the row tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Only the first touchable view whose texts include the label is clicked.
        for (View row : tab.getTouchables()) {
            if (texts(row).contains("今日运动")) {
                row.performClick();
                break;
            }
        }
        Intent plan = nextStarted();
        assertEquals(TrainingPlanActivity.class.getName(), plan.getComponent().getClassName());
        return Robolectric.buildActivity(TrainingPlanActivity.class, plan).setup().get();
    }

    @Test
    public void theDaysLessonIsTrainedAndTheDayCounts() throws Exception {
        Store.User account = userOnPlan("13600000041");
        TrainingPlanActivity plan = openPlanFromTab();
        View page = plan.getWindow().getDecorView();
        // Waits for the stage label and the lesson title, both of which arrive from the server.
        assertTrue("the stage and the day's lesson", await(() -> texts(page).contains("第1阶段·适应期")
                && texts(page).contains("腰腹燃脂入门")));
        View done = page.findViewById(R.id.img_done);
        assertEquals("not trained yet", View.GONE, done.getVisibility());

        ((View) done.getParent()).performClick();
        Intent route = nextStarted();
        assertEquals(LessonDetailActivity.class.getName(), route.getComponent().getClassName());
        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class, route).setup().get();
        TextView start = lesson.findViewById(R.id.btn_start);
        // The start button's label shows that the lesson was opened as the plan's first session.
        assertTrue("the lesson is the plan's", await(() -> "开始第1次运动".equals(start.getText().toString())));
        lesson.findViewById(R.id.layout_bottom).performClick();

        route = nextStarted();
        assertEquals(TrainingVideoPlayActivity.class.getName(), route.getComponent().getClassName());
        TrainingVideoPlayActivity video = Robolectric.buildActivity(TrainingVideoPlayActivity.class, route).setup().get();
        // the workout runs on the app's own clock: the count-down, two actions and the rest between
        Intent[] complete = {null};
        // The video screen runs on the app's own clock, so the test waits until it starts the
        // completion screen by itself.
        assertTrue("the training ends", await(() ->
                (complete[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(TrainingCompleteActivity.class.getName(), complete[0].getComponent().getClassName());
        assertTrue(video.isFinishing());

        // The first uploaded training must name item c1-1 and carry a positive calorie count. The
        // plan's "done" object must gain key "1".
        JsonObject sent = account.data.getAsJsonArray("trainings").get(0).getAsJsonObject();
        assertEquals("c1-1", sent.get("item").getAsString());
        assertTrue("two actions burn", sent.get("calorie").getAsInt() > 0);
        assertTrue("the plan's first day is counted", account.data.getAsJsonObject("plan").getAsJsonObject("done").has("1"));
        Activity finish = Robolectric.buildActivity(TrainingCompleteActivity.class, complete[0]).setup().get();
        View shown = finish.getWindow().getDecorView();
        assertTrue("the kcal sent", await(() -> texts(shown).contains(sent.get("calorie").getAsString())));
        // The completion screen shows the same minutes and kcal that were uploaded, joined by a
        // line break.
        assertTrue(texts(shown).contains("训练" + sent.get("time").getAsInt() + "分钟\n消耗" + sent.get("calorie").getAsInt() + "千卡"));
        assertTrue(texts(shown).contains("计划第1天训练完成"));

        // The same done view is checked again, so the plan page must refresh in place without
        // being rebuilt.
        assertTrue("the day shows trained", await(() -> done.getVisibility() == View.VISIBLE));
    }

    @Test
    public void theDayPlayedOnThePlansPageIsUploadedAndCounts() throws Exception {
        Store.User account = userOnPlan("13600000143");
        // The app link carries planid=p1 and isfree=0. The link screen starts the plan detail,
        // whose intent is read straight from its shadow.
        AppLinkActivity link = Robolectric.buildActivity(AppLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink.fitapp.example/sport?planid=p1&isfree=0"))).setup().get();
        SportPlanDetailActivity detail = Robolectric.buildActivity(SportPlanDetailActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        View page = detail.getWindow().getDecorView();
        assertTrue(await(() -> texts(page).contains("开始今日运动")));
        ((View) page.findViewById(R.id.text_start).getParent()).performClick();
        Intent player = nextStarted();
        assertEquals(SportVideoPlayActivity.class.getName(), player.getComponent().getClassName());
        // The result is handed back to the detail page as though the player screen had returned
        // it.
        shadowOf(detail).receiveResult(player, Activity.RESULT_OK, new Intent().putExtra("playTime", 600L)); // played to its end

        Intent finished = nextStarted();
        assertEquals(SportFinishActivity.class.getName(), finished.getComponent().getClassName());
        Activity finish = Robolectric.buildActivity(SportFinishActivity.class, finished).setup().get();
        // The expected date is formatted at run time with the default locale, so the line matches
        // on whatever day the test runs.
        assertTrue(texts(finish.getWindow().getDecorView()).contains(
                new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date()) + "\n28天燃脂塑形计划第1天训练完成"));
        finish.findViewById(R.id.btn_send_feed).performClick();
        Intent feed = nextStarted();
        assertEquals(FeedEditActivity.class.getName(), feed.getComponent().getClassName());
        assertTrue("the plan's first day is counted", account.data.getAsJsonObject("plan").getAsJsonObject("done").has("1"));

        // img_done can be null until the day's rows load, which is why it is checked before its
        // visibility.
        TrainingPlanActivity plan = openPlanFromTab();
        assertTrue("the day shows trained", await(() -> plan.findViewById(R.id.img_done) != null
                && plan.findViewById(R.id.img_done).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aMissedStageIsTriedAgainFromItsFirstDay() throws Exception {
        Store.User account = userOnPlan("13600000042");
        // the plan was taken nine days ago and its first stage (seven days) trained on one day only
        JsonObject taken = account.data.getAsJsonObject("plan");
        // With the start eight days back, today is the plan's ninth day counting the start as day
        // one. Only day 2 is marked done.
        taken.addProperty("start", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        taken.getAsJsonObject("done").addProperty("2", true);

        TrainingPlanActivity plan = openPlanFromTab();
        // Opening the plan page at once starts the not-accomplished page, while the plan page
        // itself shows stage 2.
        Intent missed = nextStarted();
        assertEquals(StageTargetNotAccomplishedActivity.class.getName(), missed.getComponent().getClassName());
        assertTrue(texts(plan.getWindow().getDecorView()).contains("第2阶段·燃脂期"));
        StageTargetNotAccomplishedActivity page = Robolectric.buildActivity(StageTargetNotAccomplishedActivity.class, missed).setup().get();
        View shown = page.getWindow().getDecorView();
        assertTrue(texts(shown).contains("适应期你练了1天，没有练满7天。"));

        page.findViewById(R.id.btn_retry).performClick();
        assertTrue("the page closes", await(page::isFinishing));
        // Retrying removes the stage's done days on the server and returns the plan to stage 1.
        assertFalse("the stage's days start over", taken.getAsJsonObject("done").has("2"));
        assertTrue("back on the stage's first day", await(() -> texts(plan.getWindow().getDecorView()).contains("第1阶段·适应期")));

        // answered once, the page's second answer is refused with the server's word and changes nothing
        long start = taken.get("start").getAsLong();
        page.findViewById(R.id.btn_upgrade).performClick();
        assertTrue(await(() -> "没有未达标的阶段".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(start, taken.get("start").getAsLong());
    }
}
