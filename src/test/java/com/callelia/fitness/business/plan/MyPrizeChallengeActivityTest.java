/*
 * Tests the prize challenge screens against the local server, reading and editing each account's
 * server-side data directly. Every test signs in with its own phone number and reaches a challenge
 * through my challenges, the winners page and a challenge's plan page. paidDeposit orders a
 * deposit through the same API the pay screen uses and marks it paid. The test then moves dates on
 * the returned order object, such as started and ended, so the server sees past or finished days
 * without waiting. Navigation is followed with nextStarted and open, dialogs are read with
 * dialogTexts, and playedOffline makes a day's upload fail by pointing the API at a dead address.
 * Pending uploads are checked both on screen and in the local database.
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
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.m7exercise.activity.M7HttpActivity;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.m7exercise.remote.M7PayApi;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import apiserver.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Prize challenges: my challenges (by their route), the winners, a challenge's plan whose deposit
 * is paid through the payment stand-in (which answers unpaid), and the list of all challenges; a paid
 * challenge started, a day's start kept, trained and its reward received, a missed day, its end; a day's upload
 * lost with the network sent again from the pending uploads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class MyPrizeChallengeActivityTest {

    /**
     * Polls until some screen is started and returns its intent; the shadow removes each intent it
     * hands out, so every call waits for a new start.
     */
    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    /**
     * Checks the started screen's class name before building it, so a wrong navigation fails on
     * this assertion rather than later.
     */
    private static Activity open(Class<? extends Activity> screen) throws InterruptedException {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aChallengesDepositIsLeftUnpaidAndShowsAmongMine() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000047");
        // Starts my challenges through its route; the intent the router produces is then taken
        // with nextStarted.
        QJRouter.launch("/plan/MyPrizeChallengeActivity"); // as the challenge banners do
        Intent route = nextStarted();
        // The controller is kept so the screen can be paused and resumed after the payment.
        ActivityController<MyPrizeChallengeActivity> mineScreen = Robolectric.buildActivity(MyPrizeChallengeActivity.class, route).setup();
        View mine = mineScreen.get().getWindow().getDecorView();
        assertTrue("my money", await(() -> texts(mine).contains("2人上期瓜分奖金")));
        // Before any order the challenge must not be listed among mine.
        assertTrue(!texts(mine).contains("21天瘦腰奖金挑战"));

        mine.findViewById(R.id.challenge_total_cash_text).performClick();
        View winners = open(PlanPrizeDetailActivity.class).getWindow().getDecorView();
        assertTrue("the winners and the challenges open", await(() -> texts(winners).containsAll(Arrays.asList(
                "小鹿    128.5", "阿楠    96.0", "21天瘦腰奖金挑战", "14天马甲线挑战"))));

        tap(winners, "21天瘦腰奖金挑战");
        Activity plan = open(SportPlanDetailActivity.class);
        View page = plan.getWindow().getDecorView();
        assertTrue("the deposit to join", await(() -> texts(page).contains("支付押金99元参加")));
        tap(page, "支付押金99元参加");

        // The controller is kept so the pay screen can be torn down once the result screen opens.
        ActivityController<M7PayActivity> payScreen = Robolectric.buildActivity(M7PayActivity.class, nextStarted()).setup();
        M7PayActivity pay = payScreen.get();
        View order = pay.getWindow().getDecorView();
        EditText phone = pay.findViewById(R.id.user_update_phone_et);
        assertTrue(await(() -> texts(order).contains("21天瘦腰奖金挑战") && account.phone.equals(phone.getText().toString())));
        // a phone number that is not one is refused
        phone.setText("1360000");
        // The terms box is ticked so the phone check, not the missing consent, is what rejects the
        // submit.
        pay.findViewById(R.id.checkbox_accept).performClick();
        pay.findViewById(R.id.pay_sure_button).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        phone.setText(account.phone);
        // Lets queued main-thread work run before the valid number is submitted.
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.pay_sure_button).performClick();
        // The payment method choice opens as a popup window; its confirm text proceeds to payment.
        View choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choose.findViewById(R.id.sure_text).performClick();
        Activity result = open(QMallPayResultActivity.class);
        payScreen.pause().stop().destroy(); // it no longer hears the pay method chosen
        assertTrue("unpaid", texts(result.getWindow().getDecorView()).contains(result.getString(R.string.qm_pay_result_fail)));

        // Pausing and resuming the kept screen drives its onResume, after which the list is
        // expected to show the new, unpaid challenge.
        mineScreen.pause().resume();
        assertTrue("the challenge waits for its deposit", await(() -> texts(mine).contains("21天瘦腰奖金挑战")
                && texts(mine).contains("押金未付")));
        // No money has been won yet, so the total reads 0.00.
        assertTrue(texts(mine).contains("0.00"));

        AllPrizeChallengeActivity.launchActivity(RuntimeEnvironment.getApplication()); // as the free challenge's "more" does
        View all = open(AllPrizeChallengeActivity.class).getWindow().getDecorView();
        assertTrue("every challenge, none joined", await(() -> texts(all).containsAll(Arrays.asList(
                "21天瘦腰奖金挑战", "14天马甲线挑战", "0人参加"))));
    }

    /** The deposit ordered as the pay screen orders it, then marked paid as the payment service would tell the server. */
    private static JsonObject paidDeposit(Store.User account, String challenge) throws Exception {
        // Sends the same buy request the pay screen sends, with the challenge as item id and the
        // account's phone.
        boolean[] ordered = {false};
        RxService.createApi(M7PayApi.class).buy(RxService.toRequestBody(new JSONObject().put("itemId", challenge).put("userTel", account.phone)))
                .compose(RxHelper.rxSchedulerHelper()).compose(RxHelper.<BuyServicePackageBackVO>handleResult())
                .subscribe(back -> ordered[0] = true);
        // Waits for the order to be answered, since the call runs on Rx schedulers.
        assertTrue(await(() -> ordered[0]));
        // The server appends each new order, so the last element is the one just made; with no
        // orders, get(-1) would throw.
        JsonArray orders = account.data.getAsJsonArray("challengeOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        // Marks paid on the live object the server reads, and returns it so tests can change its
        // dates directly.
        order.addProperty("paid", true);
        return order;
    }

    /** My challenges (route /plan/MyPrizeChallengeActivity) → its total → the winners' page listing the challenge. */
    private static View winners() throws InterruptedException {
        // The router starts my challenges, which open then checks and builds.
        QJRouter.launch("/plan/MyPrizeChallengeActivity");
        View mine = open(MyPrizeChallengeActivity.class).getWindow().getDecorView();
        // The total view is awaited before clicking, since it may not exist until the screen's
        // data has loaded.
        assertTrue(await(() -> mine.findViewById(R.id.challenge_total_cash_text) != null));
        mine.findViewById(R.id.challenge_total_cash_text).performClick();
        View winners = open(PlanPrizeDetailActivity.class).getWindow().getDecorView();
        assertTrue(await(() -> texts(winners).contains("14天马甲线挑战")));
        return winners;
    }

    /**
     * Taps the challenge on the reused winners view and returns the new plan page; the activity
     * itself is not kept.
     */
    private static View plan(View winners) throws InterruptedException {
        tap(winners, "14天马甲线挑战");
        return open(SportPlanDetailActivity.class).getWindow().getDecorView();
    }

    /**
     * Reads the texts of the latest dialog; a dialog must already have been shown, or
     * getLatestDialog returns null.
     */
    private static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void aPaidChallengeIsStartedGoesOnAfterAMissedDayAndEnds() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000048");
        // Challenge m2 is ordered and paid before any screen opens, so the plan page shows the
        // start button.
        JsonObject order = paidDeposit(account, "m2");
        View winners = winners();

        // paid, its card starts the challenge: its days count from today
        View page = plan(winners);
        assertTrue(await(() -> texts(page).containsAll(Arrays.asList("开启挑战", "59元押金已付"))));
        tap(page, "开启挑战");
        assertTrue(dialogTexts().contains("开启后14天每天完成训练，押金全退并瓜分奖金"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // LocalDate.toString gives the ISO date, which is compared with what the server stored.
        String today = LocalDate.now().toString();
        assertTrue(await(() -> dialogTexts().contains("挑战从" + today + "开始，共14天")));
        assertEquals(today, order.get("started").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // After confirming, one upload is pending for today and the deposit line is gone.
        assertTrue(texts(page).contains("您有 1 条待上传的训练数据") && !texts(page).contains("59元押金已付"));

        // two days on, none trained: it stops at the first missed day, and goes on from it
        order.addProperty("started", LocalDate.now().minusDays(2).toString());
        // With the start two days back, three pending uploads are listed, one for each day from
        // the start through today.
        View missed = plan(winners);
        assertTrue(await(() -> ShadowDialog.getLatestDialog().isShowing() && dialogTexts().contains("第1天没有完成训练，挑战中断了")));
        assertTrue(texts(missed).contains("您有 3 条待上传的训练数据"));
        // Continuing moves the start to today, so only one pending upload is left.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick(); // 继续当前方案
        assertTrue(await(() -> texts(missed).contains("您有 1 条待上传的训练数据")));
        assertEquals(today, order.get("started").getAsString());

        // missed again: a new challenge instead ends this one, and the deposit is asked again
        order.addProperty("started", LocalDate.now().minusDays(1).toString());
        // The start is set one day back with no training, so day 1 is missed again.
        plan(winners);
        assertTrue(await(() -> ShadowDialog.getLatestDialog().isShowing() && dialogTexts().contains("第1天没有完成训练，挑战中断了")));
        // Starting a new challenge opens the list of all challenges and ends this order on the
        // server.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle_btn).performClick(); // 开启新挑战
        open(AllPrizeChallengeActivity.class);
        assertTrue(order.has("ended"));
        View again = plan(winners);
        // The ended order no longer counts, so the deposit is asked for again.
        assertTrue(await(() -> texts(again).contains("支付押金59元参加")));

        // a challenge whose days are over tells how it went, once: then it is over
        JsonObject second = paidDeposit(account, "m2");
        // A start fourteen days back puts all fourteen days in the past, none trained, so the
        // summary reads 0 of 14.
        second.addProperty("started", LocalDate.now().minusDays(14).toString());
        plan(winners);
        assertTrue(await(() -> ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts().containsAll(Arrays.asList("挑战结束", "完成0/14天", "押金不退"))));
        // Showing the summary is expected to end the order on the server.
        assertTrue(await(() -> second.has("ended")));
        // The next button leads to the list of all challenges.
        ShadowDialog.getLatestDialog().findViewById(R.id.m7_milestone_next_m7).performClick(); // 发现新挑战
        open(AllPrizeChallengeActivity.class);

        // today's training played to its end is uploaded: the day is kept as trained, its reward
        // received from the finish dialog, and the plan shows it done with nothing left to upload
        JsonObject third = paidDeposit(account, "m2");
        // A fresh paid order starting today gives one pending upload.
        third.addProperty("started", today);
        // Tapped here rather than through plan, because the activity is needed later to receive
        // the player's result.
        tap(winners, "14天马甲线挑战");
        Activity detail = open(SportPlanDetailActivity.class);
        View trainPage = detail.getWindow().getDecorView();
        assertTrue(await(() -> texts(trainPage).contains("您有 1 条待上传的训练数据")));
        tap(trainPage, "开始今日运动");
        // The player's intent is only checked, not built; its result is delivered by hand below.
        Intent player = nextStarted();
        assertEquals(SportVideoPlayActivity.class.getName(), player.getComponent().getClassName());
        // Starting the day stores a training start for course m2 on the server.
        assertTrue("the day's start kept", await(() -> account.data.has("trainingStart")
                && "m2".equals(account.data.getAsJsonObject("trainingStart").get("course").getAsString())));
        // Delivers a finished play of 600 seconds to the detail screen as the player's result,
        // matched to the request by the player's intent.
        shadowOf(detail).receiveResult(player, Activity.RESULT_OK, new Intent().putExtra("playTime", 600L));
        assertTrue(await(() -> ShadowDialog.getLatestDialog().isShowing() && dialogTexts().contains("14天马甲线挑战 第1天")));
        assertTrue(third.getAsJsonArray("trained").contains(new JsonPrimitive(1)));
        // The reward button in the finish dialog records day 1 as received.
        ShadowDialog.getLatestDialog().findViewById(R.id.m7_exercise_reward_button).performClick();
        assertTrue(await(() -> third.getAsJsonArray("received").contains(new JsonPrimitive(1))));
        tap(winners, "14天马甲线挑战");
        Activity trainedPlan = open(SportPlanDetailActivity.class);
        View trained = trainedPlan.getWindow().getDecorView();
        assertTrue("the first day shown done", await(() -> {
            // Finds a view showing the second day and climbs its parents to the RecyclerView that
            // lists the days.
            View days = LocalServerApplication.showing(trained, "第2天"); // the list shows from today's next day on
            while (days != null && !(days instanceof RecyclerView)) {
                days = (View) days.getParent();
            }
            if (days != null) {
                ((RecyclerView) days).scrollToPosition(0); // swiped back to the first day
                // Idling 100 ms lets the scroll and the rebinding of the first item run before the
                // texts are read.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            return texts(trained).contains("已完成") && !texts(trained).contains("您有 1 条待上传的训练数据");
        }));

        // a training uploaded once the challenge was given up is refused as over: nothing is kept to upload again
        third.addProperty("ended", today);
        // With the order ended today, another finished day is expected to be refused.
        tap(trained, "开始今日运动");
        // nextStarted takes the player intent opened by the tap above and hands it back with the
        // result.
        shadowOf(trainedPlan).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("playTime", 600L));
        assertTrue(await(() -> "本次挑战已结束".equals(LocalServerApplication.toast())));
        // The local pending records for plan m2 must be absent or empty, so nothing is retried
        // later.
        List<HttpRecordModel> pending = ApplicationEx.getInstance().getUserDaoHelper().getMainDao().getHttpRecordModelsByPlanId("m2");
        assertTrue(pending == null || pending.isEmpty());
    }

    @Test
    public void aDaysUploadLostWithTheNetworkIsSentAgainFromThePendingUploads() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000049");
        // The order is started today so the page has one pending day.
        JsonObject order = paidDeposit(account, "m2");
        order.addProperty("started", LocalDate.now().toString());
        View winners = winners();
        tap(winners, "14天马甲线挑战");
        Activity detail = open(SportPlanDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        assertTrue(await(() -> texts(page).contains("您有 1 条待上传的训练数据")));

        playedOffline(detail, "开始今日运动");
        // The server kept no trained day, since the upload never reached it.
        assertTrue(!order.has("trained"));

        // the day kept on the phone is sent again from the plan's pending uploads, and the server keeps it
        View again = plan(winners);
        // The count rises from one to two because the failed upload is kept on the phone.
        assertTrue(await(() -> texts(again).contains("您有 2 条待上传的训练数据")));
        tap(again, "您有 2 条待上传的训练数据");
        View uploads = open(M7HttpActivity.class).getWindow().getDecorView();
        assertTrue(texts(uploads).containsAll(Arrays.asList("14天马甲线挑战第1天运动数据", "上传", "第1天的奖励")));
        // Pressing upload sends the kept record to the restored server.
        tap(uploads, "上传");
        // The record leaves the list once the server has accepted it.
        assertTrue("sent", await(() -> !texts(uploads).contains("14天马甲线挑战第1天运动数据")));
        assertTrue(order.getAsJsonArray("trained").contains(new JsonPrimitive(1)));
        List<HttpRecordModel> pending = ApplicationEx.getInstance().getUserDaoHelper().getMainDao().getHttpRecordModelsByPlanId("m2");
        // The local record is removed after a successful upload.
        assertTrue(pending == null || pending.isEmpty());
    }

    @Test
    public void aPaidCoursesDayLostWithTheNetworkStaysToUpload() throws Exception {
        // Course m3 is paid but given no start date, and its start button has a different text.
        paidDeposit(LocalServerApplication.signIn("13600000050"), "m3");
        View winners = winners();
        tap(winners, "M7燃脂训练营");
        Activity detail = open(SportPlanDetailActivity.class);
        assertTrue(await(() -> texts(detail.getWindow().getDecorView()).contains("您有 1 条待上传的训练数据")));
        playedOffline(detail, "开始今日挑战");
        tap(winners, "M7燃脂训练营");
        View again = open(SportPlanDetailActivity.class).getWindow().getDecorView();
        // The failed day is kept locally, raising the pending count from one to two.
        assertTrue("the day kept on the phone", await(() -> texts(again).contains("您有 2 条待上传的训练数据")));
    }

    /** The day started by DETAIL's START button played to its end, while the network drops as it is uploaded. */
    private static void playedOffline(Activity detail, String start) throws InterruptedException {
        // The current base URL is saved so it can be restored after the failed upload.
        String online = RxService.BASE_API_URL;
        tap(detail.getWindow().getDecorView(), start);
        RxService.resetBaseApiURL("http://localhost:1"); // nothing listens there
        shadowOf(detail).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("playTime", 600L));
        // This toast is the sign that the upload failed and the record was kept for a later retry.
        assertTrue(await(() -> ShadowToast.showedToast("运动记录提交失败，请点击待提交记录再次提交")));
        // Restores the API address so later calls reach the local server again.
        RxService.resetBaseApiURL(online);
    }
}
