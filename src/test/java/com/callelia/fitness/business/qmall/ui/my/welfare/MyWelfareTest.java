package com.callelia.fitness.business.qmall.ui.my.welfare;

import static com.callelia.fitness.business.qmall.ui.main.pay.QMallPayActivityTest.follow;
import static com.callelia.fitness.business.qmall.ui.main.pay.QMallPayActivityTest.webView;
import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.next;
import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.tap;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyCouponFragment;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyProfitFragment;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.mine.MineFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Coupons, sharing the invite code and the profits it earns, against the stand-in server; the
 * invited friend's steps (the invite page, the friend's own checkout) are played over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class MyWelfareTest {

    /** Posts a form to the stand-in server as the friend's page or phone does, and gives the reply. */
    private static String post(String path, String form) throws Exception {
        // Joins the server's base URL and the path; the form goes out URL-encoded as UTF-8 bytes.
        HttpURLConnection http = (HttpURLConnection) new URL(LocalServerApplication.server.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply body; a status of 400 or more makes getInputStream throw, which
        // fails the test.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String encode(String text) throws Exception {
        // URL-encodes a value so the quotes and braces of the JSON survive inside the form body.
        return URLEncoder.encode(text, "UTF-8");
    }

    /**
     * Gives the recycler view of the first fragment of the given type, or null until the property
     * screen has created that fragment.
     */
    private static View list(PropertyActivity property, Class<?> type) {
        for (Fragment f : property.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    @Test
    public void theInviteIsSharedAndTheCouponsAndTheProfitsItEarnsAreListed() throws Exception {
        Store.User me = LocalServerApplication.signIn("13600000061");
        // The friend exists only on the server; the app stays signed in as me.
        Store.User friend = LocalServerApplication.server.store.newUser("13600000062");

        // the invite page, and its share link: without WeChat the code says so, with it the page goes out
        Activity web = follow("fitness://campShare");
        Activity share = next(web, QMallShareActivity.class);
        // A one-element array lets the await lambda store the WebView it finds.
        WebView[] page = {null};
        assertTrue(await(() -> (page[0] = webView(share.getWindow().getDecorView())) != null
                && shadowOf(page[0]).getLastLoadedUrl() != null));
        // Only the path is compared, so the server's host does not matter; the path ends in QM
        // plus my id, the same code the friend exchanges below.
        String invite = Uri.parse(shadowOf(page[0]).getLastLoadedUrl()).getPath();
        assertEquals("/h5/mall/invite/QM" + me.id, invite);
        String link = WebViewActivityTest.link(WebViewActivityTest.fetch(shadowOf(page[0]).getLastLoadedUrl()), "fitness://camp_invite_share_weixin");
        shadowOf(page[0]).getWebViewClient().shouldOverrideUrlLoading(page[0], link);
        assertEquals("没有安装要分享到的应用", ShadowToast.getTextOfLatestToast());
        // With no WeChat package installed, nothing is started.
        assertNull(shadowOf(share).getNextStartedActivity());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm is what lets the second attempt send.
        shadowOf(share.getPackageManager()).installPackage(weChat);
        shadowOf(page[0]).getWebViewClient().shouldOverrideUrlLoading(page[0], link);
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // The shared text carries the invite path, with my user id as a query parameter.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(invite + "?userid=" + me.id));

        // the friend exchanges the code on the page and orders with the coupon; the order is paid
        post("/ws/mall/v5/welfare/exchange", "userid=" + friend.id + "&code=QM" + me.id);
        // The coupon ids are a JSON object nested as a string, so its quotes are escaped twice.
        // The key joins the friend's id, "-invite" and my id, and the value 2 is the coupon type.
        String order = post("/ws/mall/v5/order/buy", "userid=" + friend.id + "&data=" + encode("{\"userName\":\"好友\","
                + "\"userTel\":\"13600000062\",\"district\":\"北京市,北京市,海淀区\",\"userAddress\":\"中关村1号\","
                + "\"shopItems\":[{\"itemId\":\"1001\",\"count\":1}],\"customerCouponsIds\":\"{\\\"" + friend.id + "-invite" + me.id + "\\\":2}\"}"));
        // The reply's price is a quoted string, so the match includes the quotes.
        assertTrue(order, order.contains("\"price\":\"189.0\""));
        // The friend's first order is marked paid in the server's data, and the profit checked
        // below depends on it.
        friend.data.getAsJsonArray("mallOrders").get(0).getAsJsonObject().addProperty("paid", true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) mainFragment.getView().findViewById(R.id.main_bottomBar)).getItem(4).performClick();
        Fragment mine = null;
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? f : mine;
        }
        tap(mine.getView().findViewById(R.id.mine_property_layout));
        PropertyActivity property = next(main, PropertyActivity.class);
        ((ViewPager) property.findViewById(R.id.my_property__viewpager)).setCurrentItem(1);
        // The coupon list is awaited because its fragment and data arrive after the page switch.
        assertTrue("my coupons are listed", await(() -> list(property, MyCouponFragment.class) != null
                && texts(list(property, MyCouponFragment.class)).contains("立减5元券")));
        assertTrue(texts(list(property, MyCouponFragment.class)).contains("新人满减券"));
        // An expired coupon is left out of the list.
        assertFalse("an expired one is not", texts(list(property, MyCouponFragment.class)).contains("春季活动券"));

        ((ViewPager) property.findViewById(R.id.my_property__viewpager)).setCurrentItem(2);
        assertTrue("the friend's order earns a profit", await(() -> list(property, MyProfitFragment.class) != null
                && texts(list(property, MyProfitFragment.class)).contains("来自13600000062")));
        ViewGroup profits = (ViewGroup) list(property, MyProfitFragment.class);
        // The last text of the profit list starts with 18.9元, which is one tenth of the order's
        // 189.0.
        assertTrue(texts(profits).toString(), texts(profits).get(texts(profits).size() - 1).startsWith("18.9元"));
        tap(profits.getChildAt(0));
        Activity detail = next(property, MyProfitDetailActivity.class);
        List<String> steps = texts(detail.findViewById(R.id.content_layout));
        assertTrue(steps.toString(), steps.contains("对方使用你的优惠券码"));
        // The second-to-last text of the detail ends with the expected-payout step, so that step
        // comes near the end of the listed steps.
        assertTrue(steps.toString(), steps.get(steps.size() - 2).endsWith("预期分红到账"));
    }
}
