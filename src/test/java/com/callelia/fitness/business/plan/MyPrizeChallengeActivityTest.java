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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Prize challenges: my challenges (by their route), the winners, a challenge's plan whose deposit
 * is paid through the payment stand-in (which answers unpaid), and the list of all challenges.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class MyPrizeChallengeActivityTest {

    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    private static Activity open(Class<? extends Activity> screen) throws InterruptedException {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aChallengesDepositIsLeftUnpaidAndShowsAmongMine() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000047");
        QJRouter.launch("/plan/MyPrizeChallengeActivity"); // as the challenge banners do
        Intent route = nextStarted();
        ActivityController<MyPrizeChallengeActivity> mineScreen = Robolectric.buildActivity(MyPrizeChallengeActivity.class, route).setup();
        View mine = mineScreen.get().getWindow().getDecorView();
        assertTrue("my money", await(() -> texts(mine).contains("2人上期瓜分奖金")));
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

        ActivityController<M7PayActivity> payScreen = Robolectric.buildActivity(M7PayActivity.class, nextStarted()).setup();
        M7PayActivity pay = payScreen.get();
        View order = pay.getWindow().getDecorView();
        EditText phone = pay.findViewById(R.id.user_update_phone_et);
        assertTrue(await(() -> texts(order).contains("21天瘦腰奖金挑战") && account.phone.equals(phone.getText().toString())));
        // a phone number that is not one is refused
        phone.setText("1360000");
        pay.findViewById(R.id.checkbox_accept).performClick();
        pay.findViewById(R.id.pay_sure_button).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        phone.setText(account.phone);
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.pay_sure_button).performClick();
        View choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choose.findViewById(R.id.sure_text).performClick();
        Activity result = open(QMallPayResultActivity.class);
        payScreen.pause().stop().destroy(); // it no longer hears the pay method chosen
        assertTrue("unpaid", texts(result.getWindow().getDecorView()).contains(result.getString(R.string.qm_pay_result_fail)));

        mineScreen.pause().resume();
        assertTrue("the challenge waits for its deposit", await(() -> texts(mine).contains("21天瘦腰奖金挑战")
                && texts(mine).contains("押金未付")));
        assertTrue(texts(mine).contains("0.00"));

        AllPrizeChallengeActivity.launchActivity(RuntimeEnvironment.getApplication()); // as the free challenge's "more" does
        View all = open(AllPrizeChallengeActivity.class).getWindow().getDecorView();
        assertTrue("every challenge, none joined", await(() -> texts(all).containsAll(Arrays.asList(
                "21天瘦腰奖金挑战", "14天马甲线挑战", "0人参加"))));
    }
}
