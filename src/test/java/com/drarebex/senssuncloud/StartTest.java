/*
 * Drives the app's start in Robolectric, from the splash to the main screen's tabs, against the
 * server held by LocalServerApplication. Each step chains two helpers: nextStarted polls until a
 * screen has started another, and open builds the activity that intent names, so a missing start
 * fails at the next open. The server and its outbox are static and outlive a test's application.
 * Pictures go under the working directory, overwriting those of an earlier run.
 */
package com.drarebex.senssuncloud;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.view.View;

import android.support.v4.app.Fragment;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: from the launcher to the guide or the main screen, and the main screen's five tabs,
 * with the stand-in server on this machine. A picture of each screen the new user sees is left in
 * target/start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Saves what the activity's window shows as target/start/NAME.png. */
    private static void picture(Activity activity, String name) throws Exception {
        // Idling first lets layout and posted work finish; at w360dp-h640dp and xhdpi the screen
        // is 720 by 1280 pixels, and createBitmap throws if the decor view has not been laid out
        // (size zero).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come only because the class runs in the NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The view with the id in the dialog shown last that has one. */
    private static View inDialog(int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Walks from the newest shown dialog back, skipping dismissed ones, so when two dialogs
        // hold the same id the latest one showing wins.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        // Fails here rather than returning null, so a missing dialog is reported at the lookup and
        // not as a later null pointer.
        throw new AssertionError("no dialog shows " + id);
    }

    /** Starts the activity the intent names, as the system would. */
    private static Activity open(Intent intent) throws Exception {
        // A null intent (nextStarted found none) throws here; asSubclass throws if the named class
        // is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Up to 25 rounds of a 200 ms sleep and one second of looper time: about 5 s of real time
        // for background requests to answer, and 25 s of posted delays. Returns null after that.
        for (int i = 0; i < 25; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Sleeping before idling lets request threads deliver their results before the looper
            // runs the callbacks.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return null;
    }

    @Test
    public void aNewUserSignsUpWithAPhoneNumberAndOpensEachTab() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        picture(splash, "01-splash");
        Activity guide = open(nextStarted(splash));
        ViewPager pages = guide.findViewById(R.id.load_guide_viewpager);
        // Jumps to the last guide page, as a user who swiped through would end.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        picture(guide, "02-guide");
        guide.findViewById(R.id.load_guide_enter_button).performClick();

        Activity login = open(nextStarted(guide));
        String phone = "13800138000";
        ((EditText) login.findViewById(R.id.smscode_login_mobile_edittext)).setText(phone);
        // The server is shared by every test of the JVM, so the outbox is emptied for the code
        // read below to be the one this click sent.
        LocalServerApplication.server.outbox.clear();
        login.findViewById(R.id.smscode_login_code_text).performClick();
        assertTrue("an SMS code is sent", await(() -> !LocalServerApplication.server.outbox.isEmpty()));
        // An entry's second element is the message text; only its digits are typed as the code.
        String sms = LocalServerApplication.server.outbox.get(0)[1];
        ((EditText) login.findViewById(R.id.smscode_login_code_edittext)).setText(sms.replaceAll("\\D", ""));
        login.findViewById(R.id.checkbox_accept).performClick();
        picture(login, "03-sign-up");
        login.findViewById(R.id.smscode_login_button).performClick();
        Activity profile = open(nextStarted(login));
        profile.findViewById(R.id.perfect_info_birthday_layout).performClick();
        // The birthday picker is confirmed as it opens, with its default date.
        inDialog(R.id.select_pop_confirm_button).performClick();
        profile.findViewById(R.id.perfect_info_height_layout).performClick();
        ((EditText) inDialog(R.id.dialog_weight_edittext)).setText("168");
        inDialog(R.id.dialog_confirm_button).performClick();
        picture(profile, "04-profile");
        profile.findViewById(R.id.perfect_info_complete_button).performClick();

        Activity generating = open(nextStarted(profile));
        picture(generating, "05-plan");
        generating.findViewById(R.id.iv_plan_choose).performClick();
        Activity choose = open(nextStarted(generating));
        // The plans arrive from the server, so this waits until a row's name view exists; its
        // parent, the row, is what takes the click.
        assertTrue("the plans are listed", await(() -> choose.findViewById(R.id.text_name) != null));
        picture(choose, "06-plan-choice");
        ((View) choose.findViewById(R.id.text_name).getParent()).performClick();
        Activity detail = open(nextStarted(choose));
        // The button is looked up once and polled until the worked-out plan makes it visible.
        View start = detail.findViewById(R.id.tv_start_exercise);
        assertTrue("the plan is worked out", await(() -> start.getVisibility() == View.VISIBLE));
        picture(detail, "07-plan-detail");
        start.performClick();
        Intent next = nextStarted(detail);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // each tab shows what the server keeps: the services, the plan just taken, the posts, the
        // goods, the new user's name
        openEachTab((MainActivity) open(next), "精选服务", "28天燃脂塑形计划", "营养师周周", "五日轻盈餐", "用户8000");
    }

    @Test
    public void aSignedInUserStartsStraightIntoTheMainScreen() throws Exception {
        // Signing in before the splash is built leaves a token and user in place, so the splash
        // leads to the main screen instead of the guide.
        LocalServerApplication.signIn("13900000001");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSplashLeftDuringItsSetupOpensNoScreen() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Only 10 ms of looper time pass before the splash is torn down, mid-setup.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        splash.pause().stop().destroy();
        // The real second and five looper seconds give any delayed or background navigation time
        // to fire; none may be started.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * Opens each of the main screen's five tabs from its bottom bar, checks that it shows the
     * server's data it was given (SHOWS, one text a tab) and leaves a picture of each.
     */
    private static void openEachTab(MainActivity main, String... shows) throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_fragment);
        BottomBar bar = mainFragment.getView().findViewById(R.id.main_bottomBar);
        // Names and SHOWS share indices, so tab i is checked for shows[i].
        String[] tabs = {"VipServeFragment", "ThinPlanFragment", "CommunityFragment", "MallFragment", "MineFragment"};
        // Visits the tabs from index 4 down to 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.getItem(i).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Fragment shown = null;
            // If more than one fragment is not hidden, the last in the manager's list is taken.
            for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
                if (!f.isHidden()) {
                    shown = f;
                }
            }
            assertNotNull(tabs[i], shown);
            assertEquals(tabs[i], shown.getClass().getSimpleName());
            assertTrue(tabs[i], shown.getView() != null && shown.getView().getVisibility() == View.VISIBLE);
            View tab = shown.getView();
            String text = shows[i];
            // The text comes from the server, so this polls; texts lists only whole TextView
            // texts, so the match is exact, not a substring.
            assertTrue(tabs[i] + " shows " + text, await(() -> texts(tab).contains(text)));
            picture(main, "08-tab-" + i + "-" + tabs[i]);
        }
    }
}
