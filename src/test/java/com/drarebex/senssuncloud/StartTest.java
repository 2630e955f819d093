package com.drarebex.senssuncloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import android.support.v4.app.Fragment;

import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: from the launcher to the guide or the main screen, and the main screen's five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return null;
    }

    /** Signs a user in as SmsCodeLoginFragment does once the server answers. */
    private static void signIn(String userId) {
        ApplicationEx app = ApplicationEx.getInstance();
        AppConfig appConfig = AppConfig.getAppConfig(app);
        appConfig.setDataBaseName(userId + ".db");
        app.refreshDBService();
        app.refreshDaoHelper();
        UserModel user = app.getCurrentUser();
        user.setServerId(userId);
        app.setToken("token-" + userId);
        app.setAuthToken("token-" + userId);
        app.setAuthUserId(userId);
        app.getDBService().updateUser(user);
        appConfig.setConfigSystemUpgrade(false); // the guide was seen on an earlier start
    }

    @Test
    public void aNewUserGoesFromTheLauncherToTheGuide() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals(LoadGuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInUserStartsStraightIntoTheMainScreen() throws Exception {
        signIn("10001");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachTabOpensFromTheBottomBar() throws Exception {
        signIn("10002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_fragment);
        BottomBar bar = mainFragment.getView().findViewById(R.id.main_bottomBar);
        String[] tabs = {"VipServeFragment", "ThinPlanFragment", "CommunityFragment", "MallFragment", "MineFragment"};
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.getItem(i).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Fragment shown = null;
            for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
                if (!f.isHidden()) {
                    shown = f;
                }
            }
            assertNotNull(tabs[i], shown);
            assertEquals(tabs[i], shown.getClass().getSimpleName());
            assertTrue(tabs[i], shown.getView() != null && shown.getView().getVisibility() == View.VISIBLE);
        }
    }
}
