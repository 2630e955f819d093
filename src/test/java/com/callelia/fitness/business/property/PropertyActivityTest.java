/*
 * Checks the assets page reached from the Mine tab. Two challenges are stored in the account's
 * data before the tab loads, and the test then reads the balances, rows and withdrawable total the
 * page shows. A withdrawal attempt is refused with the bind-first toast, and the bind hint opens
 * the binding screen without a popup.
 */
package com.callelia.fitness.business.property;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** My assets, from the Mine tab: the challenge account's balances and its challenges, worked out by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class PropertyActivityTest {

    /** A challenge the user put money in, as the account keeps it under "challenges". */
    public static JsonObject challenge(String name, int type, double deposit, double bonus, int finished) {
        JsonObject challenge = new JsonObject();
        challenge.addProperty("name", name);
        challenge.addProperty("exerciseType", type);
        challenge.addProperty("deposit", deposit);
        challenge.addProperty("bonus", bonus);
        challenge.addProperty("isExercise", finished);
        return challenge;
    }

    @Test
    public void theBalancesAndChallengesShowAndDrawingNeedsWeChatBound() throws Exception {
        Store.User account = LocalServerApplication.signIn("13750000001");
        JsonArray challenges = new JsonArray();
        challenges.add(challenge("21天打卡挑战", 1, 99, 12.5, 1));
        challenges.add(challenge("春季健走大赛", 2, 50, 0, 0));
        // The challenges must be in the account before the Mine tab is opened, since the page
        // loads them from the server.
        account.data.add("challenges", challenges);

        // Tab index 4 is the Mine tab.
        Fragment mine = LocalServerApplication.mainTab(4);
        mine.getView().findViewById(R.id.mine_property_layout).performClick();
        Intent[] next = new Intent[1];
        assertTrue(await(() -> (next[0] = shadowOf(mine.getActivity()).getNextStartedActivity()) != null));
        Activity assets = Robolectric.buildActivity(PropertyActivity.class, next[0]).setup().get();
        View list = assets.findViewById(R.id.recycler_view);
        // Bonuses 12.5 + 0 give 12.5, deposits 99 + 50 give 149.0, and the total is 161.5. The
        // finished challenge shows 99 + 12.5 = 111.5, while the unfinished one shows 0.0.
        assertTrue(await(() -> texts(list).contains("￥161.5")));
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("收益余额：12.5", "押金余额：149.0",
                "21天打卡挑战", "111.5元", "已完成", "春季健走大赛", "0.0元", "进行中")));
        // Only the finished challenge counts as withdrawable, which gives one item worth 111.5.
        assertEquals("可提现（1项）：", ((TextView) assets.findViewById(R.id.withdraw_deposit_count_text)).getText().toString());
        assertEquals("111.5元", ((TextView) assets.findViewById(R.id.withdraw_deposit_total_money_text)).getText().toString());

        assets.findViewById(R.id.withdraw_deposit_text).performClick();
        // Idles the looper so the toast posted by the click has been shown before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("为了保障账户安全，请提前绑定微信及手机号！", ShadowToast.getTextOfLatestToast());

        // the hint to bind opens the binding screen alone, without the withdrawal popup
        assets.findViewById(R.id.unbind_hint_text).performClick();
        assertEquals(AccountBindingActivity.class.getName(), shadowOf(assets).getNextStartedActivity().getComponent().getClassName());
        // No popup was opened at all, which shows the hint skips the withdrawal step.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
