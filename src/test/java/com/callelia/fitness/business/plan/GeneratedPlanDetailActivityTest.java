/*
 * Drives one account from a plan confirmed through the service layer to a different plan chosen
 * through the screens, then checks that declining a change leaves the plan as it was. The setup
 * gives the signed-in user a height, a weight and a target weight, then confirms plan p1, so the
 * tab already shows a plan when the UI steps begin. The UI path runs from the main tab to the plan
 * detail, through the change dialog, the profile form, the generating screen and the plan list, to
 * a second detail screen whose start button returns to the main screen. The plan is checked on the
 * server through account.data, and the tab view from the first MainActivity is polled to see it
 * refresh. The helpers openNext and inDialog poll with await, because screens and dialogs appear
 * asynchronously.
 */
package com.callelia.fitness.business.plan;

import static com.callelia.fitness.business.plan.CourseMarketActivityTest.tap;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The plan taken, shown from the slimming tab, is changed for another: the profile again, the choice, the new plan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class GeneratedPlanDetailActivityTest {

    /**
     * Polls until the application's shadow reports a started intent, then builds and sets up the
     * activity class that intent names, so the test follows navigation without knowing the target
     * in advance. Each getNextStartedActivity call removes the intent it returns, so intents left
     * over from earlier steps would be returned first unless they are cleared.
     */
    private static Activity openNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda hand the intent back out of await.
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                .setup().get();
    }

    /**
     * Scans every dialog shown so far and keeps the last showing one that holds the view, waiting
     * until one appears because dialogs open after the click has been handled.
     */
    private static View inDialog(int id) throws InterruptedException {
        View[] found = {null};
        assertTrue("a dialog shows " + id, await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The isShowing check skips dismissed dialogs that still contain the same id, such
                // as an earlier change dialog with the same buttons.
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog.findViewById(id);
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void thePlanTakenIsChangedForAnother() throws Exception {
        // The returned account exposes the server-side data, which is read at the end to check
        // which plan is stored.
        Store.User account = LocalServerApplication.signIn("13600000044");
        ScaleHalf.sync(); // the scale user, as signing in syncs it: the Manage tab's scale card reads it
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setHeight(168);
        user.setCurrentWeight(60);
        // The height and weight saved here are the same 168 and 60 passed to confirmGeneratedPlan
        // below.
        ApplicationEx.getInstance().getDBService().updateUser(user);
        UserVo scaleUser = new UserVo(); // the scale half's account, as its sign-in keeps it
        scaleUser.setUserId(account.id);
        scaleUser.setActivity(1);
        ApplicationEx.setmUser(scaleUser);
        // The target weight is written into the stored user target for the current user.
        UserTarget target = UserTargetRepository.getUserTargetForUserId(RuntimeEnvironment.getApplication());
        target.setTargetWeight("55.0");
        UserTargetRepository.insertOrUpdate(RuntimeEnvironment.getApplication(), target);
        boolean[] taken = {false};
        // The error callback rethrows as an AssertionError, so a failed request fails the test
        // instead of leaving the await to time out.
        new ThinService().confirmGeneratedPlan(Collections.singletonList("o1"), 168, 60, "p1", 1, account.id)
                .subscribe(answer -> taken[0] = true, error -> { throw new AssertionError(error); });
        assertTrue(await(() -> taken[0]));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.main_bottomBar)).getItem(1).performClick();
        View tab = main.getWindow().getDecorView();
        assertTrue(await(() -> texts(tab).contains("28天燃脂塑形计划")));
        // Discards intents started while MainActivity was set up, so the next openNext returns the
        // detail screen opened by the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(tab, "28天燃脂塑形计划");

        Activity detail = openNext();
        assertEquals(GeneratedPlanDetailActivity.class, detail.getClass());
        View change = detail.findViewById(R.id.tv_start_exercise);
        // Polled because the button text is only set once the plan's data has loaded.
        assertTrue("the plan's stages", await(() -> "更换计划".equals(((TextView) change).getText().toString())));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("运动周期：7天"));

        change.performClick();
        // The right button of the confirmation dialog goes on with the change.
        inDialog(R.id.base_dialog2_right_button).performClick();
        Activity profile = openNext();
        assertEquals(CompleteUserInfoActivity.class, profile.getClass());
        // The birthday picker is confirmed with whatever date it preselects.
        profile.findViewById(R.id.perfect_info_birthday_layout).performClick();
        inDialog(R.id.select_pop_confirm_button).performClick();
        profile.findViewById(R.id.perfect_info_height_layout).performClick();
        ((EditText) inDialog(R.id.dialog_weight_edittext)).setText("168");
        inDialog(R.id.dialog_confirm_button).performClick();
        profile.findViewById(R.id.perfect_info_complete_button).performClick();

        Activity generating = openNext();
        assertEquals(PlanGeneratingActivity.class, generating.getClass());
        generating.findViewById(R.id.iv_plan_choose).performClick();
        Activity choose = openNext();
        View list = choose.getWindow().getDecorView();
        assertTrue("the plans to choose", await(() -> texts(list).contains("21天轻断食计划")));
        tap(list, "21天轻断食计划");
        Activity other = openNext();
        View start = other.findViewById(R.id.tv_start_exercise);
        assertTrue(await(() -> "开始变瘦".equals(((TextView) start).getText().toString())));
        assertTrue(texts(other.getWindow().getDecorView()).contains("21天轻断食计划"));
        start.performClick();

        // The start button returns to MainActivity, and the server now holds scheme p2.
        assertEquals(MainActivity.class, openNext().getClass());
        assertEquals("p2", account.data.getAsJsonObject("plan").get("schemeid").getAsString());
        // The tab view captured from the first MainActivity is expected to refresh to the new
        // plan.
        assertTrue("the tab shows the new plan", await(() -> texts(tab).contains("21天轻断食计划")));

        // a tap on "later" keeps the plan
        JsonObject second = account.data.getAsJsonObject("plan").deepCopy();
        // The copy taken just above is compared at the end, so any change made in place to the
        // stored plan object would show up.
        tap(tab, "21天轻断食计划");
        Activity shown = openNext();
        View again = shown.findViewById(R.id.tv_start_exercise);
        assertTrue(await(() -> "更换计划".equals(((TextView) again).getText().toString())));
        again.performClick();
        // The left button dismisses the dialog without starting a screen.
        inDialog(R.id.base_dialog2_left_button).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()));
        // Null here means the left button started nothing; the intent from the tap above was
        // already taken by openNext.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        // JsonObject equality compares contents member by member, so the stored plan must be
        // unchanged.
        assertEquals(second, account.data.getAsJsonObject("plan"));
    }
}
