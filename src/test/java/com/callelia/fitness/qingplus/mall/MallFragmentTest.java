/*
 * Robolectric tests that drive the main screen's mall tab against the server run by
 * LocalServerApplication. openMallTab builds MainActivity, switches the bottom bar to the mall and
 * waits for its three tabs. It stores the activity in the main field, which goodsPage and the
 * search test then read for started intents. goodsPage follows a product block into a
 * WebViewActivity, and post sends the cart form a page script would send, so the cart screen can
 * be checked against what the server now holds. The other tests cover the search screen's hint and
 * results and the advert dialog across a recreation.
 */
package com.callelia.fitness.qingplus.mall;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallSearchActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingCartActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.mall.dto.MallAdvertDto;
import com.callelia.fitness.qingplus.widget.dialog.MallAdvertDialog;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.webview.WebViewActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The mall tab against the stand-in server: its tabs and blocks, a good's page and the cart, and its search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class MallFragmentTest {

    /**
     * Activity built by the latest openMallTab call. goodsPage and the search test read the
     * intents it started, so openMallTab must run first. The first test calls it twice, so its
     * second goodsPage reads the signed-in screen.
     */
    private MainActivity main;

    /** Opens the main screen's mall tab and waits for the server's tabs. */
    private View openMallTab() throws InterruptedException {
        // setup() runs create, start and resume, so MainFragment is attached and its view exists
        // before it is looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) mainFragment.getView().findViewById(R.id.main_bottomBar)).getItem(3).performClick();
        // The loop keeps the last MallFragment among the child fragments and skips the other tabs'
        // fragments.
        Fragment mallTab = null;
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            mallTab = f instanceof MallFragment ? f : mallTab;
        }
        View mall = mallTab.getView();
        ViewPager pages = mall.findViewById(R.id.mall_viewpager);
        // await polls until the pager's adapter exists and holds three pages, one per tab title
        // the first test asserts, and fails the test if that never happens.
        assertTrue("the mall's tabs are listed", await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3));
        return mall;
    }

    /** The first text view under the root that shows the text, or null. */
    private static TextView find(View root, String text) {
        // Depth-first search in child order. The whole text must match exactly, so a view whose
        // text only contains the wanted string is passed over.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk, returning the first WebView. The loop condition checks for a
     * ViewGroup before each cast, so leaf views end the loop at once.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the search found, once the recommendations that follow it are listed too; null before. */
    private static List<String> found(View results) {
        // Search results come before the recommendation heading in the view order. For texts [A,
        // B, 为你推荐, C] this returns [A, B]. Returning null until the heading appears keeps await
        // polling.
        List<String> texts = texts(results);
        int recommended = texts.indexOf("为你推荐");
        return recommended < 0 ? null : texts.subList(0, recommended);
    }

    /** Posts a form to the stand-in server, as a web page's script does. */
    private static void post(String path, String form) throws Exception {
        // The path is appended to the server's base url.
        HttpURLConnection http = (HttpURLConnection) new URL(LocalServerApplication.server.url() + path).openConnection();
        http.setRequestMethod("POST");
        // setDoOutput must be set before getOutputStream, or the body cannot be written.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the status, so a failed save fails the test
        // right here.
        assertEquals(200, http.getResponseCode());
    }

    /** The goods page of 加厚瑜伽垫, opened from its block on the mall's first tab (its page lives on the maker's fixed shop host). */
    private Activity goodsPage(View mall) throws InterruptedException {
        // Waits for two block texts from the first tab, so the server's blocks have been bound
        // before any search for them.
        assertTrue("the first tab shows its blocks", await(() -> find(mall, "吃对了，才瘦得下来") != null && find(mall, "加厚瑜伽垫") != null));
        View good = find(mall, "加厚瑜伽垫");
        // The matched TextView is not the click target. The loop climbs parents until it reaches
        // the product layout that holds the click handling.
        while (good.getId() != R.id.mall_product_layout) {
            good = (View) good.getParent();
        }
        good.performClick();
        // getNextStartedActivity pops the intent the click made main start. The built
        // WebViewActivity then receives that same intent.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
    }

    @Test
    public void theTabsBlocksComeFromTheServerAndAGoodsPageLeadsToTheCartItFilled() throws Exception {
        // a visitor's goods page: its link to the cart asks for the sign-in first
        Activity visitorsWeb = goodsPage(openMallTab());
        // The page's WebView sits somewhere under the decor view, so it is found by walking the
        // tree.
        WebView visitorsView = webView(visitorsWeb.getWindow().getDecorView());
        // Feeding the cart link to the WebViewClient's override acts as if the page followed it.
        // With nobody signed in, the next started screen is the login dialog activity.
        shadowOf(visitorsView).getWebViewClient().shouldOverrideUrlLoading(visitorsView, "fitness://shoppingCart");
        assertEquals("com.callelia.fitness.business.auth.LoginDialogActivity",
                shadowOf(visitorsWeb).getNextStartedActivity().getComponent().getClassName());

        // The mall is opened again after signing in, so the new activity loads data as this user.
        Store.User user = LocalServerApplication.signIn("13600000011");
        View mall = openMallTab();
        // The tab titles must come in this order.
        assertEquals("[精选, 运动装备, 全部商品]", texts(mall.findViewById(R.id.mall_tabs)).toString());
        Activity web = goodsPage(mall);
        WebView view = webView(web.getWindow().getDecorView());
        // The last loaded url carries the product and user ids as query parameters, and both are
        // checked against the block's good and the signed-in user.
        Uri loaded = Uri.parse(shadowOf(view).getLastLoadedUrl());
        assertEquals("2001", loaded.getQueryParameter("productid"));
        assertEquals(user.id, loaded.getQueryParameter("userid"));

        // the page's own script puts the good in the cart of the user its address names, then links to the cart
        post("/ws/mall/v5/cart/save", "userid=" + loaded.getQueryParameter("userid") + "&items="
                + URLEncoder.encode("[{\"itemId\":\"" + loaded.getQueryParameter("productid") + "\",\"count\":1}]", "UTF-8"));
        // The same link, now signed in, must start the shopping cart screen instead of the login.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "fitness://shoppingCart");
        Intent cart = shadowOf(web).getNextStartedActivity();
        assertEquals(QMallShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        Activity cartScreen = Robolectric.buildActivity(QMallShoppingCartActivity.class, cart).setup().get();
        View list = cartScreen.findViewById(R.id.shoppingcart_listview);
        // The cart loads from the server asynchronously, so its list is polled until the good
        // appears.
        assertTrue("the cart lists the good", await(() -> texts(list).contains("加厚瑜伽垫")));
        // One item with count 1 gives a total equal to that good's unit price.
        assertEquals("￥129.0", ((TextView) cartScreen.findViewById(R.id.total_price_tv)).getText().toString());
    }

    @Test
    public void theSearchListsMatchingGoodsTakesTheServersWordWhenEmptyAndSaysWhenNothingMatches() throws Exception {
        LocalServerApplication.signIn("13600000012");
        View mall = openMallTab();
        TextView searchButton = mall.findViewById(R.id.mall_search_btn);
        // The search button's hint is filled from the server's answer, so it is polled.
        assertTrue("the server's word is the hint", await(() -> "代餐".equals(String.valueOf(searchButton.getHint()))));
        searchButton.performClick();
        // The click must have started the search screen, which is then built from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QMallSearchActivity.class.getName(), intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(QMallSearchActivity.class, intent).setup().get();
        // Hot keywords load asynchronously and must appear in this order.
        assertTrue("the hot words are listed",
                await(() -> texts(search.findViewById(R.id.layout_hot_keywords)).toString().equals("[代餐, 瑜伽垫, 跳绳]")));

        EditText box = search.findViewById(R.id.edit_search);
        View results = search.findViewById(R.id.recycler_view_search_result);
        box.setText("瑜伽");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("the matching goods are listed", await(() -> found(results) != null && found(results).contains("加厚瑜伽垫")));
        // Read without waiting, because the await above has already seen the heading that ends the
        // results.
        assertFalse(found(results).contains("代餐奶昔"));

        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with an empty box first fills the box with the server's hint word, then
        // searches that word.
        assertEquals("代餐", box.getText().toString());
        assertTrue("the empty box searches the server's word", await(() -> found(results) != null && found(results).contains("代餐奶昔")));

        box.setText("游泳圈");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match, the results section holds the no-match text ahead of the recommendation
        // heading.
        assertTrue("no match says so, and goods are recommended",
                await(() -> found(results) != null && found(results).contains("没有找到相关商品")));
    }

    @Test
    public void theMallsAdvertRebuiltAfterARotationHasNoAdvertsAndClosesItself() {
        // The ActivityController is kept so the same screen can be recreated later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MallAdvertDto advert = new MallAdvertDto();
        advert.setSquarePic(LocalServerApplication.server.url() + "/img/advert.png");
        advert.setLinkUrl(LocalServerApplication.server.url() + "/html/camp/index.html");
        // shown where the mall tab shows its popup adverts
        MainFragment mainFragment = (MainFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        // The dialog is added to MainFragment's child fragment manager under a fixed tag, so it
        // can be looked up again after the rebuild.
        MallAdvertDialog.create(Collections.singletonList(advert)).show(mainFragment.getChildFragmentManager(), "MallAdvertDialog");
        // Idling runs the posted show transaction, so the dialog is really added before the
        // recreation.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // recreate() destroys the activity and builds a new one from its saved state, which
        // restores saved fragments.
        screen.recreate();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The old MainFragment instance is gone, so the rebuilt one is looked up again.
        mainFragment = (MainFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        // The restored dialog, which comes back without its advert list, must have removed itself,
        // so no fragment carries the tag.
        assertNull(mainFragment.getChildFragmentManager().findFragmentByTag("MallAdvertDialog"));
    }
}
