package com.callelia.fitness.business;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.business.challenge.ChallengeDetailActivity;
import com.callelia.fitness.business.challenge.ChallengeMainActivity;
import com.callelia.fitness.business.challenge.ChallengeMedalListActivity;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The steps the devices' tests take to reach their screens as the program offers them. */
public class DevicesSteps {

    /** The main screen of the signed-in user, on its 我的 tab. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) tabs.getView().findViewById(R.id.main_bottomBar)).getItem(4).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** The activity FROM started last, built and shown as the program started it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view under VIEW showing TEXT. */
    public static View showing(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The step tab as the program reaches it: 我的 → the medal wall → its challenges → the page of the step
     * challenge, whose link 去走路 the page's web client follows. Answers the intent that starts the step tab.
     */
    public static Intent stepTab() throws Exception {
        Activity mine = mineTab();
        mine.findViewById(R.id.mine_medal_iv).performClick();
        Activity medals = next(mine, ChallengeMedalListActivity.class);
        medals.findViewById(R.id.medal_list_to_challenge).performClick();
        Activity challenges = next(medals, ChallengeMainActivity.class);
        View list = challenges.getWindow().getDecorView();
        assertTrue(await(() -> showing(list, "30天万步挑战") != null));
        View row = showing(list, "30天万步挑战");
        while (row.getId() != R.id.challenge_history_notopen_layout) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity page = next(challenges, ChallengeDetailActivity.class);
        WebViewActivityTest.follow(page, WebViewActivityTest.link(WebViewActivityTest.loadedPage(page), "fitness://walking"));
        Intent steps = shadowOf(page).getNextStartedActivity();
        assertEquals(StepMainActivity.class.getName(), steps.getComponent().getClassName());
        return steps;
    }
}
