package com.callelia.fitness.qingplus.thin;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import rx.Observable;

/** The slimming tab counts the courses the user has chosen, and counts again once one is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class ThinPlanFragmentTest {

    /** Runs the request to its answer, as the screens' subscribers do. */
    private static void run(Observable<String> request) throws InterruptedException {
        boolean[] done = {false};
        request.subscribe(answer -> done[0] = true, error -> { throw new AssertionError(error); });
        assertTrue(await(() -> done[0]));
    }

    @Test
    public void theChosenCoursesAreCountedAndADroppedOneLeavesTheCount() throws Exception {
        String user = LocalServerApplication.signIn("13600000002").id;
        ThinService courses = new ThinService();
        run(courses.subscribePlan(user, "c1"));
        run(courses.subscribePlan(user, "c3"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBar bar = main.findViewById(R.id.main_bottomBar);
        bar.getItem(1).performClick();
        View tab = main.getWindow().getDecorView();
        assertTrue("two chosen", await(() -> texts(tab).contains("已选2门")));

        run(courses.unSubscribePlan(user, Collections.singletonList("c1")));
        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA"); // as the course's screen does once dropped
        assertTrue("one left", await(() -> texts(tab).contains("已选1门")));
    }
}
