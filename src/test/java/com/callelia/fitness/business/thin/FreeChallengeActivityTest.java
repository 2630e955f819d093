/*
 * Drives the free challenge against the local server. Links followed on the camp service's web
 * page give the intents that open the challenge screen, first as a status check and then as a
 * start. Signing in reveals the red packet button, whose click starts the shake screen. A shake
 * makes the server draw a packet into the user's packets array, and both screens then reflect it.
 * What the server kept is read straight from the Store user's data.
 */
package com.callelia.fitness.business.thin;

import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.nextStarted;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.toast;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.plan.M7ShakeActivity;
import com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import apiserver.Store;
import devices.Accelerometer;

/** The three-day free challenge, started from a service's web page: day one's sign-in earns its red packet, a shake draws it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h4000dp")
public class FreeChallengeActivityTest {

    /** The 测量 tab's camp service's page, and its link that starts so followed as a tap on it does: the screen it starts. */
    private static Intent follow(String start) throws Exception {
        // Loads the camp page, finds the link to the given start address in the loaded page, taps
        // it, and hands back the intent nextStarted reads; nothing else may start a screen between
        // the tap and that read.
        Activity web = VipServeFragmentTest.campPage();
        WebViewActivityTest.follow(web, WebViewActivityTest.link(WebViewActivityTest.loadedPage(web), start));
        return nextStarted();
    }

    @Test
    public void dayOnesSignInEarnsItsRedPacket() throws Exception {
        Store.User user = LocalServerApplication.signIn("13600000308");
        // the challenge's page before it is started
        Intent status = follow("fitness://freeChallenge");
        assertEquals(FreeChallengeActivity.class.getName(), status.getComponent().getClassName());
        Robolectric.buildActivity(FreeChallengeActivity.class, status).setup();
        // Before any start, the status screen only reports that the challenge has not started,
        // through a toast that comes after its request, so the check goes through await.
        assertTrue("not started", await(() -> "暂未开启挑战".equals(toast())));

        Intent start = follow("fitness://freeChallengeStart");
        // A second follow gives the start intent, and setup runs the screen to resumed. The decor
        // view is kept so all of its texts can be searched.
        FreeChallengeActivity challenge = Robolectric.buildActivity(FreeChallengeActivity.class, start).setup().get();
        View screen = challenge.getWindow().getDecorView();
        // Waiting for the sign-in prompt first shows that the page has loaded, so the 5000-step
        // goal on the next line is read without waiting.
        assertTrue(await(() -> texts(screen).contains("点击签到，马上开抢第一份红包~")));
        assertTrue(texts(screen).contains("目标：5000步"));
        challenge.findViewById(R.id.sign_btn).performClick();
        assertTrue("signed", await(() -> texts(screen).contains("已签到，现在抢红包")));
        assertEquals(View.VISIBLE, challenge.findViewById(R.id.get_red_package_btn).getVisibility());
        // Besides the label, the server must have stored signed as true under freeChallenge in
        // this user's data.
        assertTrue(user.data.getAsJsonObject("freeChallenge").get("signed").getAsBoolean());
        challenge.findViewById(R.id.get_red_package_btn).performClick();
        // The grab button starts the shake screen rather than drawing a packet itself.
        Intent grab = nextStarted();
        assertEquals(M7ShakeActivity.class.getName(), grab.getComponent().getClassName());

        // the phone shaken: the server draws the packet, the screen shows it, the challenge counts it taken
        Accelerometer phone = new Accelerometer(challenge);
        // The shake screen is set up from the intent the grab button started, after the
        // accelerometer exists, and is then shaken once.
        ActivityController<M7ShakeActivity> shake = Robolectric.buildActivity(M7ShakeActivity.class, grab).setup();
        phone.shake();
        View won = shake.get().findViewById(R.id.m7_shake_after_layout);
        assertTrue("drawn", await(() -> won.getVisibility() == View.VISIBLE));
        // The drawn amount is the first entry of the user's packets array. The screen must show it
        // as String.valueOf gives it, so 1.5 must read "1.5".
        double packet = user.data.getAsJsonObject("freeChallenge").getAsJsonArray("packets").get(0).getAsDouble();
        assertTrue(packet > 0);
        assertEquals(String.valueOf(packet), ((TextView) shake.get().findViewById(R.id.m7_shake_reward_money_text)).getText().toString());
        // The challenge screen, still alive, updates to say today's packet is taken.
        assertTrue("taken", await(() -> texts(screen).contains("红包已领取，明天再来哦~")));
        // back on the shake screen, a second shake draws nothing more
        shake.pause().resume();
        phone.shake();
        assertTrue("once a day", await(() -> "今天的红包已领取".equals(toast())));
        // A delta of 0 demands that the first packet is exactly unchanged, so the refused shake
        // stored no new draw over it.
        assertEquals(packet, user.data.getAsJsonObject("freeChallenge").getAsJsonArray("packets").get(0).getAsDouble(), 0);
    }
}
