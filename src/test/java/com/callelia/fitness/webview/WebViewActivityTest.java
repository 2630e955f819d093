/*
 * Tests the web view screen against pages the local server serves. openPage enters through an app
 * link and builds the web view screen from the intent it starts. It then does the web engine's
 * work: it fetches the page over HTTP, hands its title to the chrome client and reports the load
 * finished. Page scripts are not run. The tests read from the markup the arguments a script would
 * pass, then call the fitness_app bridge or the web view client directly. The static html keeps
 * the last page fetched, and saleWithRedDot reads it, so one of openPage or loadedPage must run
 * first.
 */
package com.callelia.fitness.webview;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.callelia.fitness.api.URLs;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.qingplus.main.AppLinkActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.view.CustomWebView;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A page the server serves, opened from an app link, and what its script asks of the app's bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class WebViewActivityTest {

    /** The Android web view inside the page's web view. */
    public static WebView web(View view) {
        // A depth-first search: it returns the view itself if it is a WebView, else the first one
        // found among the children in order, else null.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The loop condition rechecks the ViewGroup type, so a leaf view ends the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The last page opened, as the server served it. */
    static String html;

    /** The page at the address, as the server serves it. */
    public static String fetch(String address) throws Exception {
        // A real HTTP request to the server: it must answer 200 with an HTML content type before
        // the body is read.
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("text/html"));
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole body is copied and decoded as UTF-8, whatever charset the header names.
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** The page the screen's web view loaded, fetched from the server as the web engine would. */
    public static String loadedPage(Activity screen) throws Exception {
        // One second of main looper time lets a posted load run before the last loaded url is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String loaded = shadowOf(web(screen.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue("the page is loaded", loaded != null);
        // The page is kept in html as well as returned.
        return html = fetch(loaded);
    }

    /** The first link of the page whose address starts so, as the web view hands it on. */
    public static String link(String page, String start) {
        // &amp; is unescaped first so that links compare as the web view receives them. start is
        // quoted so its characters match literally, and the group runs to the closing quote.
        Matcher link = Pattern.compile("href=\"(" + Pattern.quote(start) + "[^\"]*)\"").matcher(page.replace("&amp;", "&"));
        assertTrue("the page links to " + start, link.find());
        return link.group(1);
    }

    /** What the page's script hands the app's bridge with the event TYPE. */
    public static String event(String page, String type) {
        // type goes into the pattern unquoted, so it must hold no regex metacharacters. The lazy
        // group takes the second argument up to the first "')".
        Matcher event = Pattern.compile("fitness_app\\.onEvent\\('" + type + "', '(.*?)'\\)").matcher(page);
        assertTrue("the page calls event " + type, event.find());
        return event.group(1).replace("&amp;", "&");
    }

    /** Follows a link of the screen's page, as a tap on it does. */
    public static void follow(Activity screen, String link) {
        WebView web = web(screen.getWindow().getDecorView());
        // The client's return value is ignored; this is the call a tap on a link makes.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
    }

    /** The app's bridge of the screen's page. */
    public static CustomWebView.FitnessJs bridge(Activity screen) {
        // The object the web view registered under the name fitness_app.
        return (CustomWebView.FitnessJs) shadowOf(web(screen.getWindow().getDecorView())).getJavascriptInterface("fitness_app");
    }

    /**
     * Opens the page an app link names and plays the web engine's load of it: the page is fetched
     * from the server and its title handed to the page's clients. Returns the page's screen.
     */
    public static Activity openPage(String pagePath) throws Exception {
        // The server's page address is url-encoded and passed as the h5 link's redirectUri.
        String page = LocalServerApplication.server.url() + pagePath;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink.fitapp.example/h5?redirectUri="
                + URLEncoder.encode(page, "UTF-8")));
        Activity app = Robolectric.buildActivity(AppLinkActivity.class, link).setup().get();
        // AppLinkActivity must start the web view screen for a page of the local server.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // Lets the screen's posted load run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WebView web = web(screen.findViewById(R.id.webView1));
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The screen adds a t query parameter to the address, so only the prefix up to ?t= is
        // fixed.
        assertTrue(loaded, loaded.startsWith(page + "?t="));
        html = fetch(loaded);
        // The dot matches no newline, so the title tag must sit on one line.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
        assertTrue(title.find());
        // The title is handed over before onPageFinished, as the engine orders them; the screen's
        // title view shows it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded);
        // Lets work posted by these callbacks run before the test reads the screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screen;
    }

    /** The flash sale's entry as the page's script shows it, and whether its red dot shows. */
    private static boolean saleWithRedDot(Activity screen) throws Exception {
        // Reads event 38's argument from the last page fetched and hands it to the bridge, as the
        // page's script would.
        Matcher sale = Pattern.compile("onEvent\\('38', '(.*?)'\\)").matcher(html);
        assertTrue(sale.find());
        bridge(screen).onEvent("38", sale.group(1));
        // The red dot is read only once the sale entry shows, so its state reflects the handled
        // event.
        assertTrue(await(() -> screen.findViewById(R.id.title_right_secondkill_layout).getVisibility() == View.VISIBLE));
        return screen.findViewById(R.id.title_right_secondkill_red).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aPagesFlashSaleEntryOpensTheSaleAndLosesItsRedDot() throws Exception {
        Store.User account = LocalServerApplication.signIn("13790000012");
        Activity screen = openPage("/html/camp/index.html");
        assertTrue(saleWithRedDot(screen));
        // The sale button must open another web view screen on the sale page's address.
        screen.findViewById(R.id.title_right_secondkill_button).performClick();
        Intent sale = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals(LocalServerApplication.server.url() + "/html/camp/seckill.html", sale.getStringExtra("url"));
        // The server's account data gains remindSeen after the tap; it is polled.
        assertTrue(await(() -> account.data.has("remindSeen")));
        // A freshly opened page's sale entry then shows no red dot.
        assertFalse(saleWithRedDot(openPage("/html/camp/index.html")));
    }

    @Test
    public void aLinkedPageOfTheServerSharesOpensAVideoPaysAndCloses() throws Exception {
        LocalServerApplication.signIn("13790000011");
        Activity screen = openPage("/html/camp/index.html");
        // The title shown is the page's own title tag, passed in by openPage.
        assertEquals("轻加体验营", ((TextView) screen.findViewById(R.id.title_textview)).getText().toString());
        WebView web = web(screen.findViewById(R.id.webView1));
        CustomWebView.FitnessJs bridge = (CustomWebView.FitnessJs) shadowOf(web).getJavascriptInterface("fitness_app");

        // The chooser's text joins the title, description and link with newlines, as asserted
        // below.
        bridge.sharePage("轻加体验营", "21天体验营，专属营养师陪伴", "https://m.app.example/camp", "");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("轻加体验营\n21天体验营，专属营养师陪伴\nhttps://m.app.example/camp", share.getStringExtra(Intent.EXTRA_TEXT));

        String video = LocalServerApplication.server.url() + "/video/camp-intro.mp4";
        // Event 9 starts the player with the address as videoPath.
        bridge.onEvent("9", video);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(PLVideoViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(video, player.getStringExtra("videoPath"));

        // Signing up with no place taken is no order: nothing opens.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "fitness://meiShiBaoPayConfirm?itemId=camp21&count=0&price=199");
        assertNull(shadowOf(screen).getNextStartedActivity());
        // One place of the item, with itemType 1, starts the pay screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "fitness://meiShiBaoPayConfirm?itemId=camp21&count=1&price=199&itemType=1");
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(QMallShoppingPayActivity.class.getName(), pay.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Map<String, Object> item = ((List<Map<String, Object>>) pay.getSerializableExtra("items")).get(0);
        assertEquals("camp21", item.get("itemId"));
        // count arrives as the Integer 1, while price stays the string "199".
        assertEquals(1, item.get("count"));
        assertEquals("199", item.get("price"));
        // The item's id is also passed as a one-element JSON array.
        assertEquals("[\"camp21\"]", pay.getStringExtra("exchangeItemIds"));

        // help_back finishes the screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "fitness://help_back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPagesShopLinkOpensTheShopPageAndOnlyATelLinkDials() throws Exception {
        LocalServerApplication.signIn("13790000013");
        Activity screen = openPage("/html/camp/index.html");
        // The shop link loads URLs.V4_TB_IBAND in the same web view instead of starting a screen.
        follow(screen, "fitness://taobao");
        assertEquals(URLs.V4_TB_IBAND, shadowOf(web(screen.findViewById(R.id.webView1))).getLastLoadedUrl());
        // A page whose address holds the letters "tel" is no number to dial.
        follow(screen, LocalServerApplication.server.url() + "/html/hotel.html");
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A tel: address starts the dialer with ACTION_DIAL.
        follow(screen, "tel:4008001234");
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void aLinkToAnOutsideSiteOpensNoPage() throws Exception {
        LocalServerApplication.signIn("13790000014");
        // An address off the local server.
        String outside = "https://outside.example/html/camp/index.html";
        Activity h5 = Robolectric.buildActivity(AppLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://applink.fitapp.example/h5?redirectUri=" + URLEncoder.encode(outside, "UTF-8")))).setup().get();
        // The h5 link with an outside redirect sends the user to the main screen instead.
        assertEquals(MainActivity.class.getName(), shadowOf(h5).getNextStartedActivity().getComponent().getClassName());
        Activity push = Robolectric.buildActivity(AppLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://applink.fitapp.example/jumppush?type=4&flag=" + outside))).setup().get();
        // Drains every intent the push link started; none of them may be the web view screen.
        for (Intent next; (next = shadowOf(push).getNextStartedActivity()) != null; ) {
            assertNotEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aPageWhoseCertificateIsNotTrustedIsNotLoadedWhenTheUserTapsContinue() throws Exception {
        LocalServerApplication.signIn("13790000014");
        Activity screen = openPage("/html/camp/index.html");
        WebView web = web(screen.findViewById(R.id.webView1));
        List<String> answers = new ArrayList<>();
        // The handler records each answer it gets; the error itself is passed as null.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        }, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's click handling run.
        ShadowLooper.idleMainLooper();
        // Continue must lead to exactly one cancel and no proceed.
        assertEquals(List.of("cancel"), answers);
    }
}
