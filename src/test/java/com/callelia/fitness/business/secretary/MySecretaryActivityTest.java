package com.callelia.fitness.business.secretary;

import static com.drarebex.senssuncloud.LocalServerApplication.find;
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
import android.webkit.WebView;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.webview.WebViewActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** My secretary, which a web page's link opens: the secretary's messages from the server and the push setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class MySecretaryActivityTest {

    private static JsonObject feed(String title, String time) {
        JsonObject feed = new JsonObject();
        feed.addProperty("type", "2");
        feed.addProperty("title", title);
        feed.addProperty("iconName", "营养师周周");
        feed.addProperty("redirectUri", "https://h5.example/secretary/report");
        feed.addProperty("time", time);
        return feed;
    }

    /** The Android web view inside the page's web view. */
    @Test
    public void aPageLinkOpensTheSecretarysMessagesAndTheAskToTurnOnPush() throws Exception {
        Store.User account = LocalServerApplication.signIn("13760000001");
        JsonArray feeds = new JsonArray();
        feeds.add(feed("本周饮食建议", "2026-12-14 09:00:00"));
        feeds.add(feed("体重周报已生成", "2026-12-15 09:00:00"));
        account.data.add("secretaryFeeds", feeds);
        NotificationManager notifications = (NotificationManager) ApplicationEx.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);

        Activity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "https://h5.example/qmall/info"))
                .setup().get();
        WebView web = find(page.findViewById(R.id.webView1), WebView.class);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.example/qmall/finishFillQMInfo");
        Intent next = shadowOf(page).getNextStartedActivity();
        FragmentActivity secretary = (FragmentActivity) Robolectric.buildActivity(MySecretaryActivity.class, next).setup().get();

        View list = secretary.findViewById(R.id.secretary_recycler);
        assertTrue(await(() -> texts(list).contains("本周饮食建议")));
        int newest = texts(list).indexOf("体重周报已生成");
        assertTrue("newest first", newest >= 0 && newest < texts(list).indexOf("本周饮食建议"));
        DialogFragment push = (DialogFragment) secretary.getSupportFragmentManager().findFragmentByTag("SecretaryOpenPushDialog");
        push.getView().findViewById(R.id.dialog_push_confirm_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent settings = shadowOf(secretary).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(secretary.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
