/*
 * Seeds two challenges into the in-process server's store: one started 40 days ago with its
 * finished flag set, and one started 4 days ago with the flag unset. It then opens the account's
 * assets from the Mine tab. From the assets list it checks the bonus detail's deposit and bonus
 * lines. It opens the unfinished challenge to check its current day and its length, then the
 * history, which lists only the old one. As in the other tests, each screen is rebuilt from the
 * next intent in the application's queue, so the clicks and opens must follow the app's start
 * order.
 */
package com.callelia.fitness.business.m7exercise.bonus;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7BonusDetailActivity;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyChallengeActivity;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyChallengeHistoryActivity;
import com.callelia.fitness.business.property.PropertyActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The M7 exercise's account from my assets: its details, my challenge under way and the ended ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class M7MyChallengeActivityTest {

    /**
     * Builds one challenge entry in the shape the local server reads. The finished value goes into
     * isExercise, and the start date is written as yyyy-MM-dd by LocalDate.toString. exerciseType
     * is always 1.
     */
    private static JsonObject challenge(String name, double deposit, double bonus, int finished, LocalDate start) {
        JsonObject challenge = new JsonObject();
        challenge.addProperty("name", name);
        challenge.addProperty("exerciseType", 1);
        challenge.addProperty("deposit", deposit);
        challenge.addProperty("bonus", bonus);
        challenge.addProperty("isExercise", finished);
        challenge.addProperty("startDate", start.toString());
        return challenge;
    }

    /**
     * Polls the application's started-intent queue, checks the target class and builds the screen
     * through create, start and resume. Each call consumes one start.
     */
    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        Intent[] next = {null};
        assertTrue("a screen is started", await(() ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    @Test
    public void theAccountsDetailsAndMyChallengeUnderWayWithTheEndedOnes() throws Exception {
        Store.User account = LocalServerApplication.signIn("13750000057");
        JsonArray challenges = new JsonArray();
        // It started 40 days ago, which is more than its 21 days, and has isExercise 1; it is the
        // ended challenge the history shows as succeeded.
        challenges.add(challenge("21天瘦腰挑战", 99, 12.5, 1, LocalDate.now().minusDays(40)));
        // It started 4 days ago with a zero bonus; this is the challenge under way.
        challenges.add(challenge("28天燃脂挑战", 50, 0, 0, LocalDate.now().minusDays(4)));
        account.data.add("challenges", challenges);

        Fragment mine = LocalServerApplication.mainTab(4);
        mine.getView().findViewById(R.id.mine_property_layout).performClick();
        Activity assets = open(PropertyActivity.class);
        RecyclerView list = assets.findViewById(R.id.recycler_view);
        assertTrue(await(() -> texts(list).contains("28天燃脂挑战")));

        // The detail link is looked up inside the list itself, since it is one of the list's rows.
        list.findViewById(R.id.cash_back_detail_text).performClick();
        View details = open(M7BonusDetailActivity.class).getWindow().getDecorView();
        // Deposits are listed as negative amounts and the bonus as positive, each after its
        // challenge's name.
        assertTrue("the deposits paid, the bonus received", await(() -> texts(details).containsAll(Arrays.asList(
                "28天燃脂挑战押金", "-50.0元", "21天瘦腰挑战奖金", "12.5元", "21天瘦腰挑战押金", "-99.0元"))));

        // The assets list is still alive after the detail screen opened; every row that mentions
        // the running challenge is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("28天燃脂挑战")) {
                list.getChildAt(i).performClick();
            }
        }
        M7MyChallengeActivity mine7 = open(M7MyChallengeActivity.class);
        TextView day = mine7.findViewById(R.id.m7_my_challenge_day_textview);
        // Counting the start day as day 1, a start 4 days ago gives day 5.
        assertTrue("its fifth day", await(() -> "5".equals(day.getText().toString())));
        assertEquals("28天燃脂挑战", ((TextView) mine7.findViewById(R.id.m7_my_challenge_name_textview)).getText().toString());
        // The total "/28" matches the 28 days the challenge's name states.
        assertEquals("its days, from its name", "/28天", ((TextView) mine7.findViewById(R.id.m7_my_challenge_totalday_textview)).getText().toString());

        // The right-hand text of the title bar opens the history; it is visible because an ended
        // challenge exists.
        TextView history = ((TitleBarView) mine7.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT);
        assertEquals("one has ended", View.VISIBLE, history.getVisibility());
        history.performClick();
        View ended = open(M7MyChallengeHistoryActivity.class).getWindow().getDecorView();
        assertTrue(await(() -> texts(ended).containsAll(Arrays.asList("21天瘦腰挑战", "挑战成功", "已结束"))));
        // The running challenge must not appear among the ended ones.
        assertTrue("the one under way is not among them", !texts(ended).contains("28天燃脂挑战"));
    }
}
