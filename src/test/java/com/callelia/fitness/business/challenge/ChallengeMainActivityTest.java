/*
 * Walks one signed-in user through the challenge screens of the 我的 tab. Challenge records are
 * written straight into the server account before the app reads them. joined builds a record whose
 * check-in dates follow from how many days ago it started, and inRow finds a control in the row
 * that shows a given text. DevicesSteps supplies the tab and checks each screen change. The single
 * test goes from 我的资产 to the medal wall, a medal and its shared picture, the running challenges
 * with a check-in, and the history, asserting on the texts each screen shows.
 */
package com.callelia.fitness.business.challenge;

import static com.callelia.fitness.business.DevicesSteps.next;
import static com.callelia.fitness.business.DevicesSteps.showing;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;

import com.callelia.fitness.business.DevicesSteps;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.property.PropertyActivityTest;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import apiserver.Store;

/** Challenges from the medal wall of the 我的 tab: the medals won, the running challenges and their check-in, the history; 我的资产 beside them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class ChallengeMainActivityTest {

    /** A challenge the user joined on the challenge's page DAYS_AGO days ago, checked in on each of its first CLOCKS days. */
    private static JsonObject joined(String id, String project, int daysAgo, int clocks) {
        JsonObject challenge = new JsonObject();
        challenge.addProperty("achievementId", id);
        challenge.addProperty("projectId", project);
        LocalDate start = LocalDate.now().minusDays(daysAgo);
        challenge.addProperty("start", start.toString());
        // Check-ins are consecutive dates from the start. For example, joined("a1", "p1", 30, 21)
        // starts 30 days ago with check-ins on its first 21 days, the last one 10 days ago; clocks
        // 0 gives an empty array.
        JsonArray days = new JsonArray();
        for (int i = 0; i < clocks; i++) {
            days.add(start.plusDays(i).toString());
        }
        challenge.add("clocks", days);
        return challenge;
    }

    /** The first view under VIEW of the id that holds the text TEXT. */
    private static View inRow(View view, String text, int id) {
        View shown = showing(view, text);
        // Climbs from the text's view until an ancestor holds a view with the id, so the result is
        // the control in the text's own row, not the first such control on the screen. Returns
        // null when the text is not shown.
        while (shown != null && shown.findViewById(id) == null) {
            shown = (View) shown.getParent();
        }
        return shown == null ? null : shown.findViewById(id);
    }

    /**
     * NATIVE graphics makes Robolectric draw real pixels, which the bitmap comparison of the
     * shared picture needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMedalsWonTheRunningChallengesCheckedInAndTheHistory() throws Exception {
        Store.User account = LocalServerApplication.signIn("13900000063");
        JsonArray challenges = new JsonArray();
        // The history ranges asserted at the end make p1 a 21-day challenge and p2 a 30-day one.
        // So a1's 21 check-ins complete it, and a2's 12 of 30 do not.
        challenges.add(joined("a1", "p1", 30, 21)); // won
        challenges.add(joined("a2", "p2", 40, 12)); // lost
        // a3 sits at index 2, the record the weight check-in extends later.
        challenges.add(joined("a3", "p1", 1, 1));   // running, checked in yesterday
        challenges.add(joined("a4", "p2", 0, 0));   // running since today
        account.data.add("bonusChallenges", challenges);
        JsonArray money = new JsonArray(); // and a challenge the user put money in, kept apart
        money.add(PropertyActivityTest.challenge("21天打卡挑战", 1, 99, 12.5, 0));
        account.data.add("challenges", money);

        Activity mine = DevicesSteps.mineTab();
        mine.findViewById(R.id.mine_property_layout).performClick();
        View assets = next(mine, PropertyActivity.class).getWindow().getDecorView();
        // The texts are read again on each poll, so the await lasts until the server's answer is
        // shown.
        assertTrue("我的资产 with the challenge put money in", await(() -> texts(assets).contains("21天打卡挑战")));

        mine.findViewById(R.id.mine_medal_iv).performClick();
        ChallengeMedalListActivity medals = next(mine, ChallengeMedalListActivity.class);
        View wall = medals.getWindow().getDecorView();
        // Only a1 is won, hence one medal.
        assertTrue("one medal won", await(() -> texts(wall).contains("共获得1个勋章")));
        ((View) showing(wall, "体重达人").getParent()).performClick();
        ChallengeMedalDetailActivity medal = next(medals, ChallengeMedalDetailActivity.class);
        assertTrue(texts(medal.getWindow().getDecorView()).containsAll(Arrays.asList("已获得", "体重达人")));
        // shared: the picture starts with the medal's card as the screen shows it
        medal.findViewById(R.id.medal_detail_share_iv).performClick();
        // Runs the queued work so the share dialog fragment is added before it is looked up by
        // tag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ImageView picture = ((DialogFragment) medal.getSupportFragmentManager().findFragmentByTag("ScreenShotShareDialog")).getView().findViewById(R.id.share_screen_imageview);
        assertTrue("shared", await(() -> picture.getDrawable() instanceof BitmapDrawable));
        Bitmap card = QJShareUtils.loadBitmapFromView(medal.findViewById(R.id.medal_detail_share_layout));
        Bitmap shared = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The shared bitmap may be larger than the card, but its top-left region of the card's
        // size must match the card pixel for pixel.
        assertTrue("the card", Bitmap.createBitmap(shared, 0, 0, card.getWidth(), card.getHeight()).sameAs(card));

        medals.findViewById(R.id.medal_list_to_challenge).performClick();
        ChallengeMainActivity main = next(medals, ChallengeMainActivity.class);
        View page = main.getWindow().getDecorView();
        assertTrue("the running challenges", await(() -> texts(page).contains("30天万步挑战")));
        // a3's single check-in; a4, started today, has none.
        assertTrue(texts(page).contains("已打卡1天"));
        // a step challenge has no check-in of its own: its button opens nothing
        inRow(page, "30天万步挑战", R.id.challenge_item_checkin_btn).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The weight challenge's button opens the weight record screen, and recording a weight
        // adds a date to a3's clocks on the server, two in all.
        inRow(page, "21天体重打卡", R.id.challenge_item_checkin_btn).performClick();
        BodyWeightRecordActivity weight = next(main, BodyWeightRecordActivity.class);
        weight.findViewById(R.id.body_weight_record_button).performClick();
        assertTrue("checked in", await(() -> account.data.getAsJsonArray("bonusChallenges").get(2).getAsJsonObject().getAsJsonArray("clocks").size() == 2));

        // A new instance loads from the server again, so the new count shows there.
        ChallengeMainActivity again = Robolectric.buildActivity(ChallengeMainActivity.class).setup().get();
        View shown = again.getWindow().getDecorView();
        assertTrue("two days checked in", await(() -> texts(shown).contains("已打卡2天")));
        assertEquals(View.VISIBLE, inRow(shown, "21天体重打卡", R.id.challenge_item_checked_tv).getVisibility());

        // The title icon in the row that shows 进行中 leads to the history.
        inRow(shown, "进行中", R.id.challenge_item_title_iv).performClick();
        View history = next(again, ChallengeHistoryActivity.class).getWindow().getDecorView();
        // a1's range runs from its start 30 days ago to 10 days ago, 21 days in all. a2's range
        // below runs from 40 to 11 days ago, 30 days.
        String won = LocalDate.now().minusDays(30) + "~" + LocalDate.now().minusDays(10);
        assertTrue("the history", await(() -> texts(history).contains(won)));
        // A text reading exactly "2", matching the two ended challenges, a1 and a2.
        assertTrue(texts(history).contains("2"));
        assertEquals("won", View.VISIBLE, inRow(history, won, R.id.challenge_history_item_success_iv).getVisibility());
        String lost = LocalDate.now().minusDays(40) + "~" + LocalDate.now().minusDays(11);
        assertEquals("lost", View.VISIBLE, inRow(history, lost, R.id.challenge_history_item_fail_tv).getVisibility());
        // a3's range would end 19 days ahead; it is still running, so it must not be listed.
        String running = LocalDate.now().minusDays(1) + "~" + LocalDate.now().plusDays(19);
        assertNull("under way: not in the history", showing(history, running));
    }
}
