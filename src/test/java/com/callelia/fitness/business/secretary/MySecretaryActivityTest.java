/*
 * Checks the path from a bought service to the secretary screen against the local server. The test
 * seeds the signed-in account's stored data with two secretary feeds and one bought service, and
 * turns notifications off. It then walks from Mine to the services list, the service's web page
 * and its app link, building each started screen from its intent. Finally it checks that the
 * secretary screen lists the feeds with the later one first and shows a push dialog whose confirm
 * button opens the app's notification settings.
 */
package com.callelia.fitness.business.secretary;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.MineListsTest;
import com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** My secretary, which the link of a bought service's page opens: the secretary's messages from the server and the push setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class MySecretaryActivityTest {

    /**
     * Builds one secretary feed entry; only title and time vary between calls, so two entries
     * differ by those and their order on screen can be compared.
     */
    private static JsonObject feed(String title, String time) {
        JsonObject feed = new JsonObject();
        feed.addProperty("type", "2");
        feed.addProperty("title", title);
        feed.addProperty("iconName", "营养师周周");
        feed.addProperty("redirectUri", "https://h5.example/secretary/report");
        feed.addProperty("time", time);
        return feed;
    }

    @Test
    public void aBoughtServicesPageLinkOpensTheSecretarysMessagesAndTheAskToTurnOnPush() throws Exception {
        Store.User account = LocalServerApplication.signIn("13760000001");
        JsonArray feeds = new JsonArray();
        feeds.add(feed("本周饮食建议", "2026-12-14 09:00:00"));
        feeds.add(feed("体重周报已生成", "2026-12-15 09:00:00"));
        // Feeds are stored older first, so the later check that the newer title shows first proves
        // the screen does not keep the stored order.
        account.data.add("secretaryFeeds", feeds);
        JsonObject bought = new JsonObject(); // as a paid order records it (payment itself answers unpaid)
        bought.addProperty("id", "s1");
        bought.addProperty("buyDate", "2026-12-01");
        account.data.add("vipServices", new JsonArray());
        account.data.getAsJsonArray("vipServices").add(bought);
        NotificationManager notifications = (NotificationManager) ApplicationEx.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are reported as off before the secretary screen opens; that screen then
        // holds the push dialog looked up by tag further down.
        shadowOf(notifications).setNotificationsEnabled(false);

        // Mine → services bought → the service's page, whose link ends filling in the secretary's information
        MyVipServiceAcitivity services = MineListsTest.openFromTab(R.id.mine_vipservice_layout, MyVipServiceAcitivity.class);
        View rows = services.getWindow().getDecorView();
        assertTrue(await(() -> MineListsTest.rowShowing(rows, "营养师一对一指导") != null));
        MineListsTest.rowShowing(rows, "营养师一对一指导").findViewById(R.id.my_vipservice_layout).performClick();
        // The intent is read from the application's queue of started activities rather than from
        // the services activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        // Finds the link on the loaded page whose target begins with the app's scheme and follows
        // it. This must start the secretary screen and finish the page.
        WebViewActivityTest.follow(page, WebViewActivityTest.link(WebViewActivityTest.loadedPage(page), "fitness://"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MySecretaryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        FragmentActivity secretary = (FragmentActivity) Robolectric.buildActivity(MySecretaryActivity.class, next).setup().get();

        View list = secretary.findViewById(R.id.secretary_recycler);
        assertTrue(await(() -> texts(list).contains("本周饮食建议")));
        int newest = texts(list).indexOf("体重周报已生成");
        // Both indexes come from the same text list. A missing title gives -1, which the first
        // condition rejects.
        assertTrue("newest first", newest >= 0 && newest < texts(list).indexOf("本周饮食建议"));
        DialogFragment push = (DialogFragment) secretary.getSupportFragmentManager().findFragmentByTag("SecretaryOpenPushDialog");
        push.getView().findViewById(R.id.dialog_push_confirm_button).performClick();
        // Runs the main looper for a second so work posted by the confirm click has run before the
        // started intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent settings = shadowOf(secretary).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The extra carries this app's package, naming whose notification settings the action
        // opens.
        assertEquals(secretary.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
