/*
 * Buys a paid M7 course through the app's screens, checks that the order stays in handling while
 * unpaid, then marks it paid in the in-process server's store and claims the course's first-day
 * reward twice. Each screen change is read from the application's queue of started intents and
 * rebuilt with Robolectric.buildActivity. The taps and the opens must therefore come in the same
 * order in which the app starts its screens. The `winners` view of the prize detail screen stays
 * alive for the whole test and is tapped again to reopen the course's plan. A second test parses
 * an order-info JSON with no coupon fields.
 */
package com.callelia.fitness.business.m7exercise;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static com.drarebex.senssuncloud.LocalServerApplication.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.m7exercise.activity.M7HttpActivity;
import com.callelia.fitness.business.m7exercise.activity.M7OrderProcessActivity;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.m7exercise.vo.M7PayOrderInfoVO;
import com.callelia.fitness.business.plan.MyPrizeChallengeActivity;
import com.callelia.fitness.business.property.PropertyActivityTest;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.webview.WebViewActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import apiserver.Store;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A paid M7 course: bought on its page through the payment stand-in (which answers unpaid), its
 * order waits in handling until a test marks it paid; the course then under way counts a day's
 * calories for the user's weight and lists its begun days' rewards, each received once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class M7OrderProcessActivityTest {

    /**
     * Serves as the row text to tap and as the text expected on the shop page, the pay screen and
     * the finish dialog, so it must equal the course name the local server returns.
     */
    private static final String COURSE = "M7燃脂训练营";

    /**
     * Polls with await until the application shadow yields a started intent, and fails if await
     * gives up. The one-element array carries the intent out of the lambda, which cannot assign a
     * local. getNextStartedActivity removes what it returns, so each call takes the next start in
     * order.
     */
    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = {null};
        assertTrue("a screen is started", await(() ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        Intent intent = nextStarted();
        // Comparing the component class first makes an unexpected screen fail here, not later on a
        // missing view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views exist before it
        // is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first view, in child order, that is of `kind` and, when
     * `text` is non-null, whose text equals it exactly. A non-null text casts the view to
     * TextView, so text must be null unless kind is a TextView type.
     */
    private static <T extends View> T find(View view, Class<T> kind, String text) {
        if (kind.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return kind.cast(view);
        }
        // Testing instanceof in the loop condition makes a leaf simply fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks the label with exactly this text, or failing that the label's nearest clickable
     * ancestor, because list rows often take clicks on a container. If no ancestor is clickable,
     * the topmost View parent is clicked anyway.
     */
    private static void tap(View root, String text) {
        View view = find(root, TextView.class, text);
        assertTrue("shown: " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The course's plan, opened from its row among the challenges open. */
    private static View plan(View winners) throws InterruptedException {
        // Tapping the course's row must start SportPlanDetailActivity; its decor view is returned
        // for later text checks.
        tap(winners, COURSE);
        return open(SportPlanDetailActivity.class).getWindow().getDecorView();
    }

    @Test
    public void anOrderUnpaidWaitsInHandlingAndOncePaidItsDaysRewardsAreReceived() throws Exception {
        Store.User account = LocalServerApplication.signIn("13700000057");
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        // The weight must be in the database before any screen reads the user; the 84 kcal checked
        // later is computed for these 60 kg.
        user.setCurrentWeight(60);
        ApplicationEx.getInstance().getDBService().updateUser(user);
        JsonArray held = new JsonArray(); // a challenge the account holds the bonus and deposit of
        // The 50 and the 12.5 given here come back on the pay screen as the deposit "-50.0" and
        // the 12.5 deduction.
        held.add(PropertyActivityTest.challenge("21天瘦腰挑战", 1, 50, 12.5, 1));
        account.data.add("challenges", held);
        // The route starts the prize screen through the same started-intent queue that open reads.
        QJRouter.launch("/plan/MyPrizeChallengeActivity");
        MyPrizeChallengeActivity prizes = open(MyPrizeChallengeActivity.class);
        // The total-cash view may appear only after loading, so the test waits for it before
        // clicking it.
        assertTrue(await(() -> prizes.findViewById(R.id.challenge_total_cash_text) != null));
        prizes.findViewById(R.id.challenge_total_cash_text).performClick();
        View winners = open(PlanPrizeDetailActivity.class).getWindow().getDecorView();
        assertTrue(await(() -> texts(winners).contains(COURSE)));

        View page = plan(winners);
        assertTrue(await(() -> texts(page).contains("开启奖金挑战")));
        tap(page, "开启奖金挑战");
        // The web screen has no other way to the buy link, so the first WebView under its decor
        // view is taken.
        WebView web = find(open(WebViewActivity.class).getWindow().getDecorView(), WebView.class, null);
        // Robolectric's WebView does not fetch pages, so the test reads the last loaded URL itself
        // and downloads the body as UTF-8.
        URL shop = new URL(shadowOf(web).getLastLoadedUrl());
        String html;
        try (InputStream in = shop.openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The first href in the page is taken as the buy link.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue("the page offers to buy", html.contains(COURSE) && link.find());
        // Passing the link to the WebViewClient acts like a tap in the page, and it is what starts
        // the pay screen read next.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));

        // The controller is kept, not just the activity, so that the screen can be taken down
        // after paying.
        ActivityController<M7PayActivity> payScreen = Robolectric.buildActivity(M7PayActivity.class, nextStarted()).setup();
        M7PayActivity pay = payScreen.get();
        assertTrue(await(() -> texts(pay.getWindow().getDecorView()).contains(COURSE)));
        assertEquals("the account's deposit", "-50.0", ((TextView) pay.findViewById(R.id.pay_depositnum_tv)).getText().toString());
        assertEquals("共有12.5元奖金收益，本次可抵12.5元", ((TextView) pay.findViewById(R.id.pay_total_profit_tv)).getText().toString());
        assertEquals("the new user's coupons", "2", ((TextView) pay.findViewById(R.id.pay_coupons_count_textview)).getText().toString());
        // The payable amount is compared as the exact formatted text "77.5", not as a number.
        assertEquals("77.5", ((TextView) pay.findViewById(R.id.real_pay_money_tv)).getText().toString());
        pay.findViewById(R.id.checkbox_accept).performClick();
        pay.findViewById(R.id.pay_sure_button).performClick();
        // The confirm button sits in the latest popup window, the pay-method choice opened by the
        // sure button.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_text).performClick();
        Activity result = open(QMallPayResultActivity.class);
        payScreen.pause().stop().destroy(); // it no longer hears the pay method chosen
        // The server answers the payment as unpaid, so the result screen must show the failure
        // string.
        assertTrue("unpaid", texts(result.getWindow().getDecorView()).contains(result.getString(R.string.qm_pay_result_fail)));

        plan(winners);
        // With an order now stored for the course, the plan opens the order-process screen.
        M7OrderProcessActivity order = open(M7OrderProcessActivity.class);
        // still unpaid: the server keeps it in handling
        order.findViewById(R.id.order_process_refresh_textview).performClick();
        // The toast is polled, since the refresh answer comes back asynchronously.
        assertTrue(await(() -> "订单处理中".equals(toast())));

        // Index 0 is the only order this account has placed.
        JsonObject bought = account.data.getAsJsonArray("challengeOrders").get(0).getAsJsonObject();
        // The order on screen must be the stored one, otherwise setting paid below would not
        // affect what the refresh reads.
        assertEquals(order.getIntent().getStringExtra("orderno"), bought.get("orderNo").getAsString());
        bought.addProperty("paid", true); // as the payment service would tell the server
        order.findViewById(R.id.order_process_refresh_textview).performClick();
        // Once paid, a refresh sends the user to the main screen and finishes the order screen.
        assertEquals("handled: on to the start", MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(order.isFinishing());

        tap(winners, COURSE);
        Activity detail = open(SportPlanDetailActivity.class);
        View mine = detail.getWindow().getDecorView();
        // The course's pending day makes the plan show a waiting upload as well as the day's start
        // button.
        assertTrue("under way, the first day's reward waits", await(() -> texts(mine).containsAll(Arrays.asList(
                "开始今日挑战", "您有 1 条待上传的训练数据"))));

        // today's training, 14 minutes played: the finish dialog's calories are the course's, for the user's 60 kg
        tap(mine, "开始今日挑战");
        // The training screen's result is fed back with playTime 840, meaning 840 / 60 = 14
        // minutes played.
        shadowOf(detail).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("playTime", 840L));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The dialog names the course's day 1 and shows 84 kcal, the course's figure for a 60 kg
        // user.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList(COURSE + " 第1天", "84千卡")));
        ShadowDialog.getLatestDialog().dismiss(); // its reward is received from the pending uploads below
        mine.findViewById(R.id.layout_to_be_uploaded).performClick();
        M7HttpActivity rewards = open(M7HttpActivity.class);
        assertTrue(texts(rewards.getWindow().getDecorView()).containsAll(Arrays.asList("第1天的奖励", "10.0元")));
        rewards.findViewById(R.id.http_record_action).performClick();
        assertTrue("received", await(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("10.0元已存入您的奖金账户")));
        // The server records the claimed day as 1 in the order's received array.
        assertTrue(bought.getAsJsonArray("received").contains(new JsonPrimitive(1)));
        // Day 1 was the only pending reward, so once it is claimed the empty-state layout shows.
        assertEquals("none left", View.VISIBLE, rewards.findViewById(R.id.empty_data_layout).getVisibility());

        // the plan's list from before offers the day again: the server refuses it
        mine.findViewById(R.id.layout_to_be_uploaded).performClick();
        // The plan's row still offers day 1 because that list was loaded before the claim.
        M7HttpActivity again = open(M7HttpActivity.class);
        again.findViewById(R.id.http_record_action).performClick();
        // A second claim of the same day is refused with a toast.
        assertTrue(await(() -> "第1天的奖励已领取".equals(toast())));
        // After the refusal, the day stays listed, so the empty layout stays hidden.
        assertEquals(View.GONE, again.findViewById(R.id.empty_data_layout).getVisibility());
    }

    @Test
    public void anOrderWithoutCouponsKeepsItsTypeAndPlayMethod() throws Exception {
        // The JSON has no coupon fields at all.
        M7PayOrderInfoVO info = M7PayOrderInfoVO.parse(new JSONObject("{\"itemName\":\"" + COURSE + "\",\"price\":99,\"type\":1,\"playMethod\":3}"));
        assertEquals(1, info.getType());
        assertEquals(3, info.getPlayMethod());
        // Missing coupon data must parse to empty collections, not to null; calling isEmpty on
        // null would throw here.
        assertTrue("no coupon rows", info.getCustomerCouponsNum().isEmpty() && info.getChooseCustomerCouponsMap().isEmpty());
    }
}
