/*
 * Drives the custom-plan question screen for a signed-in user. The test waits until the questions
 * arrive, then answers each one by tapping an option's text on the visible step and pressing the
 * next-step button. Going back in the middle replaces the second answer. The detail intent that
 * opens must carry the chosen plan id and one answer id per question. A second screen, opened
 * while the base API URL points at an unreachable port, checks that back closes it before any
 * question arrives.
 */
package com.callelia.fitness.business.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alveren.stcore.net.RxService;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The custom-plan questions, answered step by step, lead to the plan the server picks for the answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class PlanGenerateCustomActivityTest {

    /**
     * Set by the test before choose or next is called; both helpers read it.
     */
    private PlanGenerateCustomActivity screen;

    /** Taps the option named NAME on the step shown now. */
    private void choose(String name) {
        // Advances the main looper's clock by one second, so the work queued by the last tap runs
        // and the current step is laid out before the search.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Fragment step : screen.getSupportFragmentManager().getFragments()) {
            // Hidden steps stay in the fragment manager, so only the one that is not hidden is the
            // step on screen; otherwise an earlier step's option with the same text could be
            // tapped.
            if (step instanceof PlanCustomFragment && !step.isHidden()) {
                ViewGroup choices = step.getView().findViewById(R.id.ll_choice_container);
                // Each child of the choice container holds a btn_text view, and the option is
                // matched on its displayed text.
                for (int i = 0; i < choices.getChildCount(); i++) {
                    TextView button = choices.getChildAt(i).findViewById(R.id.btn_text);
                    if (name.equals(button.getText().toString())) {
                        button.performClick();
                        return;
                    }
                }
            }
        }
        // Reached only when no visible step offers the option; the test fails and the message
        // names it.
        throw new AssertionError("the step shown offers no " + name);
    }

    /**
     * Clicks the next-step button, then idles the looper so the next step's transition has run
     * before the caller taps again.
     */
    private void next() {
        screen.findViewById(R.id.button_next_step).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void theAnswersGivenLastPickThePlanAndAStepTakenBackIsAnsweredAgain() throws Exception {
        LocalServerApplication.signIn("13600000001");
        screen = Robolectric.buildActivity(PlanGenerateCustomActivity.class,
                new Intent().putExtra("key_is_from_register_or_login", true)).setup().get();
        View next = screen.findViewById(R.id.button_next_step);
        // Polls up to 50 rounds of a 100 ms sleep plus a looper idle, about five seconds, because
        // the button only becomes visible once the questions come back from the server.
        for (int i = 0; i < 50 && next.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("the questions arrive", View.VISIBLE, next.getVisibility());

        choose("多运动");
        next();
        choose("15分钟以内");
        next();
        screen.onBackPressedSupport(); // back to the second question: its answer is taken back
        choose("30分钟以上");
        next();
        choose("常常不吃早餐");
        // On the last question the next-step button reads as the confirm label.
        assertEquals("确定", ((TextView) next).getText().toString());
        next();

        Intent detail = null;
        // The same five-second poll, this time until the screen has started an activity.
        for (int i = 0; i < 50 && detail == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            detail = shadowOf(screen).getNextStartedActivity();
        }
        assertTrue("the plan's detail opens", detail != null);
        assertEquals(GeneratedPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // two answers of three lean to the 28-day plan
        assertEquals("p1", detail.getStringExtra("plan_id"));
        // The list holds one id per question, so the answer taken back is not kept alongside its
        // replacement.
        assertEquals(Arrays.asList("o1", "o3", "o6"), detail.getSerializableExtra("andwers_data"));

        // opened again with the network down, back before any question arrives closes the screen
        String online = RxService.BASE_API_URL;
        // Port 1 on localhost refuses connections, so the second screen never receives its
        // questions.
        RxService.resetBaseApiURL("http://localhost:1");
        PlanGenerateCustomActivity again = Robolectric.buildActivity(PlanGenerateCustomActivity.class).setup().get();
        again.onBackPressedSupport();
        // Restored before the assertion, so a failing check does not leave later tests pointed at
        // the dead port.
        RxService.resetBaseApiURL(online);
        assertTrue(again.isFinishing());
    }
}
