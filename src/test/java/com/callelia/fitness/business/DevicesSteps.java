package com.callelia.fitness.business;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.webview.WebViewActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The steps the devices' tests take to reach their screens as the program offers them. */
public class DevicesSteps {

    /** The main screen of the signed-in user, on its 我的 tab. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) tabs.getView().findViewById(R.id.main_bottomBar)).getItem(4).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** The activity FROM started last, built and shown as the program started it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view under VIEW showing TEXT. */
    public static View showing(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the link URL in a page the web view screen shows; answers the web view screen. */
    public static Activity tapLink(String url) {
        Activity page = page();
        WebView web = webView(page.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        return page;
    }

    /** A page the web view screen shows sends the app the event TYPE through its script bridge; answers the web view screen. */
    public static Activity pageEvent(String type, String value) {
        Activity page = page();
        WebView web = webView(page.getWindow().getDecorView());
        ((CustomWebView.FitnessJs) shadowOf(web).getJavascriptInterface("fitness_app")).onEvent(type, value);
        return page;
    }

    private static Activity page() {
        return Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", LocalServerApplication.server.url() + "/h5/index.html")).setup().get();
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
