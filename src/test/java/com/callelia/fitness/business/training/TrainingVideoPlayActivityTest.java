/*
 * Exercises the lesson detail and training screens against the local server by chaining real
 * screen starts. A route launch opens the detail, whose bottom button first adds the course and
 * then starts the training video; the video leads on to the TV guide or the complete screen.
 * Helpers read each started intent, check its class and set that screen up, so each step depends
 * on the previous screen having started the next. Server state is checked in the signed-in user's
 * store data. The failed-upload case points RxService at a dead address during the workout and
 * restores it before the retry.
 */
package com.callelia.fitness.business.training;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alveren.stcore.net.RxService;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A lesson: dropped again from its more menu; its training: the video's TV guide, an upload lost with the network sent again from the complete screen, and how the training felt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class TrainingVideoPlayActivityTest {

    /** An address of this machine where nothing listens: the network is down. */
    private static final String OFFLINE = "http://localhost:1";

    /**
     * Polls until the application has a next started intent, keeping it in the array because the
     * lambda cannot assign a local. It fails unless that intent targets the given screen class.
     */
    private static Intent nextStarted(Class<? extends Activity> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Sets up the screen the app just started with that screen's own intent, so its extras reach
     * it.
     */
    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    /** A course's lesson, by its route as a system course's row opens it, the course added. */
    private static LessonDetailActivity added(String course) throws InterruptedException {
        // Launches the detail route with the course id and waits for the add label. It then taps
        // the bottom layout and waits for the first-session label, so the course is added on the
        // server when this returns.
        Bundle bundle = new Bundle();
        bundle.putString("lessonId", course);
        QJRouter.launch("/plan/training/lessonDetail", bundle);
        LessonDetailActivity detail = open(LessonDetailActivity.class);
        TextView start = detail.findViewById(R.id.btn_start);
        assertTrue(await(() -> "添加课程".equals(start.getText().toString())));
        detail.findViewById(R.id.layout_bottom).performClick();
        assertTrue(await(() -> "开始第1次运动".equals(start.getText().toString())));
        return detail;
    }

    /** The course's lesson added and its training started. */
    private static ActivityController<TrainingVideoPlayActivity> train(String course) throws InterruptedException {
        // A second tap on the bottom layout of the added lesson starts the training video, which
        // is set up from its started intent.
        added(course).findViewById(R.id.layout_bottom).performClick();
        return Robolectric.buildActivity(TrainingVideoPlayActivity.class, nextStarted(TrainingVideoPlayActivity.class)).setup();
    }

    @Test
    public void theVideosTvButtonOpensTheTvGuide() throws Exception {
        LocalServerApplication.signIn("13600000052");
        ActivityController<TrainingVideoPlayActivity> video = train("c2");
        // The TV button starts the guide, and the guide's back button must finish it.
        video.get().findViewById(R.id.img_tv_guide).performClick();
        TVGuideActivity guide = open(TVGuideActivity.class);
        guide.findViewById(R.id.title_back).performClick();
        assertTrue(guide.isFinishing());
        // Taking the video screen through pause, stop and destroy must release both of its media
        // players.
        video.pause().stop().destroy(); // its clock stops, its sounds are let go
        // The presenter is private, so it is read by field name; renaming mVideoPlayPresenter
        // breaks this test.
        TrainingVideoPlayPresenter sounds = ReflectionHelpers.getField(video.get(), "mVideoPlayPresenter");
        // END is the shadow media player's state after release, checked for the background and
        // coach players alike.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sounds.getBgPlayer().getMediaPlayer()).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sounds.getCoachPlayer().getMediaPlayer()).getState());
    }

    @Test
    public void anAddedLessonIsDroppedFromItsMoreMenu() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000053");
        LessonDetailActivity detail = added("c3");
        // Adding the lesson wrote c3 into the user's courses array on the server.
        assertTrue(account.data.getAsJsonArray("courses").contains(new JsonPrimitive("c3")));
        detail.findViewById(R.id.title_right).performClick();
        PopupWindow[] more = {null};
        // The more button shows a popup window. The latest one the application shows is awaited
        // until it is showing.
        assertTrue(await(() -> (more[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && more[0].isShowing()));
        RecyclerView options = more[0].getContentView().findViewById(R.id.recyclerview);
        assertTrue(await(() -> texts(options).contains("退订课程")));
        // The rows of the options list are searched for the unsubscribe text, and the text view of
        // each matching row is clicked.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (texts(options.getChildAt(i)).contains("退订课程")) {
                options.getChildAt(i).findViewById(R.id.options_text).performClick();
            }
        }
        TextView start = detail.findViewById(R.id.btn_start);
        // Once dropped, the lesson offers adding again, a success toast is shown, and c3 is gone
        // from the server's courses.
        assertTrue("offered again", await(() -> "添加课程".equals(start.getText().toString())));
        assertEquals("退订成功", ShadowToast.getTextOfLatestToast());
        assertFalse("dropped", account.data.getAsJsonArray("courses").contains(new JsonPrimitive("c3")));
    }

    @Test
    public void aLessonTheServerNoLongerHasIsToldAndStopsLoading() throws Exception {
        LocalServerApplication.signIn("13600000054");
        Bundle bundle = new Bundle();
        // The server does not know this id, so the detail must toast that the course does not
        // exist.
        bundle.putString("lessonId", "c404");
        QJRouter.launch("/plan/training/lessonDetail", bundle);
        open(LessonDetailActivity.class);
        assertTrue(await(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast())));
        // Either no dialog was ever shown, or the loading dialog was closed after the failure.
        assertTrue("no loading left", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTrainingsUploadLostWithTheNetworkIsSentAgainFromItsCompleteScreen() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000051");
        // Kept so the service can point back at the local server before the retry.
        String online = RxService.BASE_API_URL;
        train("c1");
        // Switched after the training has started, so the workout's upload fails.
        RxService.resetBaseApiURL(OFFLINE); // the network drops during the workout
        Intent[] complete = {null};
        // The training ends on its own and starts the complete screen, whose intent is read
        // straight from the application.
        assertTrue("the training ends", await(() ->
                (complete[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        TrainingCompleteActivity done = Robolectric.buildActivity(TrainingCompleteActivity.class, complete[0]).setup().get();
        View upload = done.findViewById(R.id.btn_reupload);
        assertEquals("it may be uploaded again", View.VISIBLE, upload.getVisibility());
        // The failed upload was stored locally as one HTTP record of species 6, and nothing
        // reached the server.
        assertEquals("kept to be sent again", 1, pending());
        assertTrue(texts(done.getWindow().getDecorView()).contains("离开"));
        assertFalse(account.data.has("trainings"));

        // Back online, the reupload button sends the kept record, and the button hides once it is
        // sent.
        RxService.resetBaseApiURL(online);
        upload.performClick();
        assertTrue("sent", await(() -> upload.getVisibility() == View.GONE));
        // The server stores the training's item as c1-1, the local record store empties, and the
        // screen now offers check-in.
        assertEquals("c1-1", account.data.getAsJsonArray("trainings").get(0).getAsJsonObject().get("item").getAsString());
        assertEquals(0, pending());
        assertTrue(texts(done.getWindow().getDecorView()).contains("去打卡"));

        TextView justRight = done.findViewById(R.id.text_feedback_tag2);
        // The second feedback tag reads just right once loaded. Clicking it stores t2 as the
        // feedback of the first training.
        assertTrue("how it felt", await(() -> "刚好".equals(justRight.getText().toString())));
        justRight.performClick();
        assertTrue("told to the server", await(() -> account.data.getAsJsonArray("trainings").get(0).getAsJsonObject().has("feedback")));
        assertEquals("t2", account.data.getAsJsonArray("trainings").get(0).getAsJsonObject().get("feedback").getAsString());
    }

    /**
     * Counts the HTTP records of species 6 stored in the user's main DAO: the pending training
     * uploads this test watches.
     */
    private static int pending() {
        return ApplicationEx.getInstance().getUserDaoHelper().getMainDao().getHttpRecordModelsBySpecies(6).size();
    }
}
