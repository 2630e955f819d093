/*
 * Tests of the 悦吃 service opened from the 测量 tab. Each test puts six earlier dates into the user's
 * dietClocks before building YueChiMainActivity, so the day's check-in is the seventh. The
 * check-in screen YueChiClockActivity refuses a submission until all three questions are answered.
 * A submission finishes it, and the main screen then shows YueChiClockResultDialog with the score
 * and an unlock count. Spending that unlock on a locked menu makes the menu open its WebView page;
 * the second test does the same while the main screen is stopped and is then recreated.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.click;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.nextStarted;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.openService;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.toast;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import apiserver.Store;

/** 悦吃: the day's diet check-in is answered, scored and shown; seven check-ins unlock a menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h4000dp")
public class YueChiMainActivityTest {

    @Test
    public void theDaysCheckInIsScoredAndTheSeventhUnlocksAMenu() throws Exception {
        Store.User user = LocalServerApplication.signIn("13600000305");
        Intent next = openService("悦吃");
        assertEquals(YueChiMainActivity.class.getName(), next.getComponent().getClassName());
        JsonArray days = new JsonArray(); // checked in on the six days before
        // i runs from 6 down to 1, giving dates in ascending order from six days ago to yesterday;
        // today is left out so the check-in is still open.
        for (int i = 6; i >= 1; i--) {
            days.add(LocalDate.now().minusDays(i).toString());
        }
        // The dates are added after openService but before the screen is built, so the screen's
        // first load sees them.
        user.data.getAsJsonObject("vipserve").add("dietClocks", days);
        YueChiMainActivity yueChi = Robolectric.buildActivity(YueChiMainActivity.class, next).setup().get();
        View screen = yueChi.getWindow().getDecorView();
        assertTrue(await(() -> texts(screen).contains("糙米蔬菜饭") && texts(screen).contains("饮食打卡")));
        // a locked menu, and no unlock earned yet
        click(screen, "糙米蔬菜饭");
        // With no unlock earned, tapping a locked menu only explains how unlocking works, and
        // confirming closes that explanation.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("餐单解锁说明"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();

        click(screen, "饮食打卡");
        YueChiClockActivity clock = Robolectric.buildActivity(YueChiClockActivity.class, nextStarted()).setup().get();
        View questions = clock.getWindow().getDecorView();
        assertTrue(await(() -> texts(questions).contains("今天喝了含糖饮料吗？")));
        // Submitting with nothing answered is refused with a toast, and the screen stays open.
        clock.findViewById(R.id.yuechi_clock_submit_btn).performClick();
        assertTrue("not all answered", await(() -> "请回答所有问题".equals(toast())));
        // One answer for each question. These give 2/3, while the second test, which picks 粗粮为主 in
        // place of 精米白面, gets 3/3.
        click(questions, "按时吃了");
        click(questions, "精米白面");
        click(questions, "没有喝");
        clock.findViewById(R.id.yuechi_clock_submit_btn).performClick();
        assertTrue("checked in", await(clock::isFinishing));
        assertTrue("scored", await(() -> yueChi.getSupportFragmentManager().findFragmentByTag("YueChiClockResultDialog") != null
                && texts(yueChi.getSupportFragmentManager().findFragmentByTag("YueChiClockResultDialog").getView()).contains("健康饮食2/3")));
        // After the check-in the button reads 打卡完成 and one unlock is available.
        assertTrue(await(() -> texts(screen).contains("打卡完成") && texts(screen).contains("解锁1个")));
        // A second check-in on the same day is refused with a toast.
        click(screen, "打卡完成");
        assertTrue(await(() -> "今日打卡已完成，请明天继续坚持！".equals(toast())));

        // back on the service: the seventh check-in unlocks the menu
        View again = Robolectric.buildActivity(YueChiMainActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> texts(again).contains("糙米蔬菜饭")));
        // The first tap with an unlock in hand confirms and spends it; only the second tap opens
        // the menu.
        click(again, "糙米蔬菜饭");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(await(() -> "糙米蔬菜饭餐单解锁成功".equals(toast())));
        click(again, "糙米蔬菜饭");
        Intent menu = nextStarted();
        assertEquals(WebViewActivity.class.getName(), menu.getComponent().getClassName());
        // The page behind the url is fetched and its title is checked against the menu's name.
        assertTrue("its page", WebViewActivityTest.fetch(menu.getStringExtra("url")).contains("<title>糙米蔬菜饭</title>"));
    }

    @Test
    public void theUnlockEarnedWhileTheCheckInScreenCoversItIsOfferedAndSpentOnce() throws Exception {
        Store.User user = LocalServerApplication.signIn("13600000306");
        Intent next = openService("悦吃");
        JsonArray days = new JsonArray();
        for (int i = 6; i >= 1; i--) {
            days.add(LocalDate.now().minusDays(i).toString());
        }
        user.data.getAsJsonObject("vipserve").add("dietClocks", days);
        // The controller is kept so the test can drive the screen's lifecycle by hand.
        ActivityController<YueChiMainActivity> controller = Robolectric.buildActivity(YueChiMainActivity.class, next).setup();
        YueChiMainActivity yueChi = controller.get();
        View screen = yueChi.getWindow().getDecorView();
        assertTrue(await(() -> texts(screen).contains("糙米蔬菜饭") && texts(screen).contains("饮食打卡")));
        click(screen, "饮食打卡");
        // The screen is stopped and its state saved, as happens when the check-in screen is opened
        // over it.
        controller.pause().stop().saveInstanceState(new Bundle()); // the check-in screen covers it
        YueChiClockActivity clock = Robolectric.buildActivity(YueChiClockActivity.class, nextStarted()).setup().get();
        View questions = clock.getWindow().getDecorView();
        assertTrue(await(() -> texts(questions).contains("今天喝了含糖饮料吗？")));
        click(questions, "按时吃了");
        click(questions, "粗粮为主");
        click(questions, "没有喝");
        clock.findViewById(R.id.yuechi_clock_submit_btn).performClick();
        assertTrue(await(clock::isFinishing));
        // The result earned while the screen was stopped appears only once it is restarted and
        // resumed.
        controller.restart().resume();
        assertTrue("scored", await(() -> yueChi.getSupportFragmentManager().findFragmentByTag("YueChiClockResultDialog") != null));
        assertTrue(await(() -> texts(screen).contains("解锁1个")));

        click(screen, "糙米蔬菜饭");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(await(() -> "糙米蔬菜饭餐单解锁成功".equals(toast())));
        // Spending the only unlock brings the count down to zero.
        assertTrue("spent", await(() -> texts(screen).contains("解锁0个")));
        // With no unlock left, the other meal's menu shows the explanation again rather than
        // unlocking.
        click(screen, "全麦三明治"); // the other meal's locked menu
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("餐单解锁说明"));
        // The dialog is restored on the new screen with the 3/3 score that 粗粮为主 earned.
        controller.recreate(); // the screen turns with the score still shown
        assertTrue(texts(controller.get().getSupportFragmentManager().findFragmentByTag("YueChiClockResultDialog").getView()).contains("健康饮食3/3"));
    }
}
