/*
 * Tests of the 悦康 habit challenges opened from the 测量 tab. Joining 早睡早起 goes through
 * YKChallengePayActivity, which requires the agreement checkbox and then offers a popup of payment
 * choices. Choosing Alipay there ends in a failure toast and leaves an unpaid order in the user's
 * challenges. Once the test marks that order paid, a fresh main screen shows it as 进行中, and
 * clocking in hides the button and adds a date to the order. The second test seeds a challenge
 * that needs one more clock-in, leaves the screen before the answer comes, and checks that
 * YKChallengeResultDialog shows on return and survives recreation.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.click;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.nextStarted;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.openService;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.toast;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import apiserver.Store;

/** 悦康: a habit challenge is joined with a deposit (unpaid until the payment is made) and clocked day by day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h4000dp")
public class YueKangMainActivityTest {

    @Test
    public void aChallengesDepositIsOrderedUnpaidAndOncePaidItsDaysAreClocked() throws Exception {
        Store.User user = LocalServerApplication.signIn("13600000306");
        Intent next = openService("悦康");
        assertEquals(YueKangMainActivity.class.getName(), next.getComponent().getClassName());
        View challenges = Robolectric.buildActivity(YueKangMainActivity.class, next).setup().get().getWindow().getDecorView();
        // await waits until the challenge list has loaded before checking that nothing is 进行中.
        assertTrue(await(() -> texts(challenges).contains("早睡早起")));
        assertFalse("none joined yet", texts(challenges).contains("进行中"));

        click(challenges, "早睡早起");
        Intent deposit = nextStarted();
        assertEquals(YKChallengePayActivity.class.getName(), deposit.getComponent().getClassName());
        YKChallengePayActivity pay = Robolectric.buildActivity(YKChallengePayActivity.class, deposit).setup().get();
        View form = pay.getWindow().getDecorView();
        // The form shows the deposit and the signed-in user's phone number.
        assertTrue(await(() -> texts(form).contains("¥ 30.00") && texts(form).contains("13600000306")));
        pay.findViewById(R.id.yk_challenge_pay_join_btn).performClick();
        // Without the agreement ticked, joining only shows the agreement's title as a toast.
        assertTrue("the agreement first", await(() -> "《轻加悦轻习惯打卡用户协议》".equals(toast())));
        ((CheckBox) pay.findViewById(R.id.yk_challenge_pay_checkbox_accept)).setChecked(true);
        pay.findViewById(R.id.yk_challenge_pay_join_btn).performClick();
        // The payment choices come up as a popup window, which is read from the application
        // shadow.
        PopupWindow payWith = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        payWith.getContentView().findViewById(R.id.sure_text).performClick(); // Alipay
        assertTrue("unpaid", await(() -> "支付失败，请重新支付".equals(toast())));
        // The first challenge order on the server is the one just placed, and it is still unpaid.
        JsonObject order = user.data.getAsJsonObject("vipserve").getAsJsonArray("challenges").get(0).getAsJsonObject();
        assertEquals("yk1", order.get("itemId").getAsString());
        assertFalse(order.get("paid").getAsBoolean());

        order.addProperty("paid", true); // as the payment service would once paid
        // A new screen is built so that it reads the now-paid order from the server.
        View joined = Robolectric.buildActivity(YueKangMainActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> texts(joined).contains("进行中")));
        joined.findViewById(R.id.yuekang_challenge_item_checkin_btn).performClick();
        assertTrue(await(() -> "打卡成功，今日金额已放至打卡明细".equals(toast())));
        assertTrue(await(() -> texts(joined).contains("已打卡1天")));
        // A day can be clocked in only once, so the button is hidden after the clock-in.
        assertEquals(View.GONE, joined.findViewById(R.id.yuekang_challenge_item_checkin_btn).getVisibility());
        assertEquals(1, order.getAsJsonArray("clocks").size());
    }

    @Test
    public void theLastDaysResultWaitsForTheUserWhoLeftBeforeItCame() throws Exception {
        Store.User user = LocalServerApplication.signIn("13600000307");
        Intent next = openService("悦康");
        JsonObject challenge = new JsonObject(); // paid six days ago and clocked on each of them
        challenge.addProperty("orderNo", "YK1");
        challenge.addProperty("itemId", "yk1");
        challenge.addProperty("price", "30.00");
        challenge.addProperty("paid", true);
        // The start six days ago and six clocked days leave today's clock-in as the last one,
        // which brings the result.
        challenge.addProperty("start", LocalDate.now().minusDays(6).toString());
        JsonArray clocks = new JsonArray();
        for (int i = 6; i >= 1; i--) {
            clocks.add(LocalDate.now().minusDays(i).toString());
        }
        challenge.add("clocks", clocks);
        JsonArray challenges = new JsonArray();
        challenges.add(challenge);
        user.data.getAsJsonObject("vipserve").add("challenges", challenges);
        ActivityController<YueKangMainActivity> controller = Robolectric.buildActivity(YueKangMainActivity.class, next).setup();
        YueKangMainActivity yueKang = controller.get();
        View screen = yueKang.getWindow().getDecorView();
        assertTrue(await(() -> texts(screen).contains("进行中")));
        screen.findViewById(R.id.yuekang_challenge_item_checkin_btn).performClick();
        // The screen is stopped right after the tap, so the server's answer arrives while the user
        // is away.
        controller.pause().stop().saveInstanceState(new Bundle()); // the user leaves before the answer comes
        // The server writes its result into the very object seeded above, so the test can poll
        // that object.
        assertTrue(await(() -> challenge.has("result")));
        controller.restart().resume();
        // The waiting result is shown only once the screen resumes.
        assertTrue("the result", await(() -> yueKang.getSupportFragmentManager().findFragmentByTag("YKChallengeResultDialog") != null));
        controller.recreate(); // the screen turns while the result shows
        // After recreation the dialog is restored and still names the challenge.
        assertTrue(texts(controller.get().getSupportFragmentManager().findFragmentByTag("YKChallengeResultDialog").getView()).contains("早睡早起"));
    }
}
