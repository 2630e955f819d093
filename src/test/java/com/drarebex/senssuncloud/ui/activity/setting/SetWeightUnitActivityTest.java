/*
 * Logs in a user with one weighing of 70.5 kg and a target of 65 kg. From the scale card's avatar
 * it opens the personal home and, through choose, the unit screen. Each choice is checked on the
 * server account's settings, on the scale card of the still-running main activity, and on the
 * personal home's target after a pause and resume. Choosing the unit already in use must send
 * nothing.
 */
package com.drarebex.senssuncloud.ui.activity.setting;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.ui.activity.person.PersonalHomeActivity;
import com.google.gson.JsonObject;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The weight unit, chosen from the personal home and kept on the server, changes the weights the scale card and the targets show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class SetWeightUnitActivityTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next intent the application was asked to start; each call consumes one, so the
     * calls must follow the clicks in order.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the unit screen from the personal home, checks UNIT and leaves by the title bar's back view. */
    private static void choose(ActivityController<PersonalHomeActivity> home, int unit) {
        // The same personal home serves every choice, so its controller is passed in rather than
        // rebuilt.
        home.get().findViewById(R.id.weight_unit_rl).performClick();
        Intent open = next();
        assertEquals(SetWeightUnitActivity.class.getName(), open.getComponent().getClassName());
        Activity units = Robolectric.buildActivity(SetWeightUnitActivity.class, open).setup().get();
        units.findViewById(unit).performClick();
        ((ViewGroup) units.findViewById(R.id.tb_title)).getChildAt(0).performClick();
    }

    @Test
    public void theChosenUnitIsKeptAndEveryWeightIsShownInIt() throws Exception {
        Store.User account = ScaleHalf.account("13510000074", 1, "1990-05-01", "175");
        ScaleHalf.bound(account, "0001110100000001");
        JsonObject targets = new JsonObject();
        targets.addProperty("targetWeight", "65");
        account.data.add("targets", targets);
        ScaleHalf.sync();
        ScaleHalf.weigh("0001110100000001", System.currentTimeMillis() - 3600000L, "70.5", "20.3");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.getWindow().getDecorView();
        assertTrue(await(() -> tab.findViewById(R.id.scale_weight_value_tv) != null && "70.5".equals(text(tab, R.id.scale_weight_value_tv))));
        tab.findViewById(R.id.scale_user_avatar_iv).performClick();
        // Built from the intent the avatar click started, so the personal home gets the same
        // extras.
        ActivityController<PersonalHomeActivity> home = Robolectric.buildActivity(PersonalHomeActivity.class, next()).setup();

        choose(home, R.id.kgBtn); // unchanged: nothing is sent
        // Nothing is awaited here, so the half second gives any request time to reach the server
        // before the setting's absence is checked.
        Thread.sleep(500);
        assertFalse(account.data.getAsJsonObject("settings").has("WeightUnit"));

        choose(home, R.id.lbBtn);
        assertTrue(await(() -> account.data.getAsJsonObject("settings").has("WeightUnit")));
        assertEquals("2", account.data.getAsJsonObject("settings").get("WeightUnit").getAsString());
        // 70.5 kg shows as 155.4 lb, consistent with about 2.2046 lb per kg. The 5.5 kg still
        // above the 65 kg target shows as 12.1 lb.
        assertTrue(await(() -> "155.4".equals(text(tab, R.id.scale_weight_value_tv))));
        assertEquals("磅", text(tab, R.id.scale_weight_unit_tv));
        assertEquals("距离目标体重还需减12.1磅", text(tab, R.id.scale_weight_tip_tv));
        // The target is read after a pause and resume, so the personal home is expected to refresh
        // it then; 65 kg becomes 143.3 lb.
        home.pause().resume();
        assertEquals("143.3磅", text(home.get().getWindow().getDecorView(), R.id.target_weight_tv));

        choose(home, R.id.stBtn);
        // With setting "3" the card shows 70.5 × 2 = 141.0 and the target 65 × 2 = 130.0.
        assertTrue(await(() -> "141.0".equals(text(tab, R.id.scale_weight_value_tv))));
        assertEquals("3", account.data.getAsJsonObject("settings").get("WeightUnit").getAsString());
        assertEquals("斤", text(tab, R.id.scale_weight_unit_tv));
        home.pause().resume();
        assertEquals("130.0斤", text(home.get().getWindow().getDecorView(), R.id.target_weight_tv));
    }
}
