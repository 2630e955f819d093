/*
 * Feeds the push receiver the callbacks the push service makes, then checks the notification it
 * posts and the screens a tap opens. Through the signed-in user's store data it checks that the
 * server counted the push's arrival and click. App links are resolved through the package manager
 * to the link activity, which sends a signed-out user to sign-in and otherwise opens the named
 * feed or page.
 */
package com.callelia.fitness.push;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.callelia.fitness.business.auth.LoginActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.AppLinkActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.webview.WebViewActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.google.gson.JsonObject;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pushes and app links open the screens they name; a push's arrival and click are reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class XGPushReceiverTest {

    /**
     * Reads one push's count of one kind from the user's pushes object. A missing pushes object,
     * push entry or field each gives 0, so the await below can poll before the server has recorded
     * anything.
     */
    private static int count(Store.User account, String pushId, String what) {
        JsonObject pushes = account.data.has("pushes") ? account.data.getAsJsonObject("pushes") : new JsonObject();
        JsonObject push = pushes.getAsJsonObject(pushId);
        return push == null || !push.has(what) ? 0 : push.get(what).getAsInt();
    }

    @Test
    public void aPushsNotificationOpensItsPageOverTheMainScreenAndItsClickIsCounted() throws Exception {
        Store.User account = LocalServerApplication.signIn("13790000021");
        Context app = ApplicationEx.getInstance();
        String page = LocalServerApplication.server.url() + "/html/camp/index.html";
        // The custom content: type 4 with the page address as its flag, plus the push and log ids
        // the reports carry.
        String custom = "{\"type\":4,\"flag\":\"" + page + "\",\"pushId\":\"push-7\",\"logId\":\"log-3\"}";
        XGPushReceiver receiver = new XGPushReceiver();

        // The push service hands the message over, then tells of the notification shown and its click.
        receiver.onTextMessage(app, new XGPushTextMessage("体验营开营啦", "21天体验营今天开营", custom));
        receiver.onNotifactionShowedResult(app, new XGPushShowedResult(1, "体验营开营啦", "21天体验营今天开营", custom, "", 0));
        receiver.onNotifactionClickedResult(app, new XGPushClickedResult("体验营开营啦", "21天体验营今天开营", custom));
        // One without its push's id is not reported.
        receiver.onNotifactionClickedResult(app, new XGPushClickedResult("体验营", "", "{\"type\":4,\"flag\":\"" + page + "\"}"));

        // The first posted notification carries the message's title and text.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("体验营开营啦", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("21天体验营今天开营", shown.extras.getString(Notification.EXTRA_TEXT));
        // Its content intent opens the main screen, which in turn starts the web screen with the
        // page address in its url extra.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getStringExtra("url"));

        // push-7 has one arrival and one click, and pushes holds only that entry, so the click
        // without a pushId added none.
        assertTrue(await(() -> count(account, "push-7", "clicks") == 1 && count(account, "push-7", "arrivals") == 1));
        assertEquals(1, account.data.getAsJsonObject("pushes").size());
    }

    @Test
    public void aLinkOpensTheFeedItNamesAndSignedOutTheSignIn() throws Exception {
        // The link's host and path must resolve to the link activity through the manifest.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink.fitapp.example/feed?postid=f1003"));
        assertEquals(AppLinkActivity.class.getName(),
                ApplicationEx.getInstance().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // With no user signed in, the link screen starts sign-in.
        Activity signedOut = Robolectric.buildActivity(AppLinkActivity.class, link).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        LocalServerApplication.signIn("13790000022");
        // Signed in, the post id f1003 from the query goes into the feed detail's forumid extra,
        // and the link screen finishes.
        Activity signedIn = Robolectric.buildActivity(AppLinkActivity.class, link).setup().get();
        Intent feed = shadowOf(signedIn).getNextStartedActivity();
        assertEquals("com.callelia.fitness.business.feed.FeedDetailActivity", feed.getComponent().getClassName());
        assertEquals("f1003", feed.getStringExtra("forumid"));
        assertTrue(signedIn.isFinishing());

        // a shared post's page, with more than its id in the address
        Uri shared = Uri.parse("https://applink.fitapp.example/html/share/v6/community/index.html?postid=f1003&from=wechat");
        // The share page's address has another path and an extra from parameter, yet only postid
        // is taken.
        Activity share = Robolectric.buildActivity(AppLinkActivity.class, new Intent(Intent.ACTION_VIEW, shared)).setup().get();
        assertEquals("f1003", shadowOf(share).getNextStartedActivity().getStringExtra("forumid"));

        // a push's link without a type still opens its page
        String page = LocalServerApplication.server.url() + "/html/camp/index.html";
        // type is empty, and flag carries the page address unencoded.
        Uri push = Uri.parse("https://applink.fitapp.example/jumppush?type=&flag=" + page);
        Activity pushed = Robolectric.buildActivity(AppLinkActivity.class, new Intent(Intent.ACTION_VIEW, push)).setup().get();
        Intent opened;
        // Other screens may be started before the web one, so started intents are taken until the
        // web screen's intent appears.
        do {
            opened = shadowOf(pushed).getNextStartedActivity();
        } while (!WebViewActivity.class.getName().equals(opened.getComponent().getClassName()));
        assertEquals(page, opened.getStringExtra("url"));
    }
}
