/*
 * Buys service packages through the pay screen reached by following a camp page's purchase link.
 * One test checks the package contents and coupon arithmetic, opens the inventory and agreement
 * screens, and orders unpaid. The other refuses an order without an address, then picks an address
 * from the list and orders with that city's receiving time. The pay screen's controller is kept in
 * a field so the @After method can destroy it after either test.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.address;
import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.giveResult;
import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.next;
import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.tap;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Buying a service package from its web page against the stand-in server: its contents, its agreement, and an unpaid payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class QMallPayActivityTest {

    /**
     * Held so leavePayScreen can end the screen's lifecycle after the test.
     */
    private ActivityController<QMallPayActivity> payScreen;

    /** Leaves the pay screen, so it no longer hears the pay choices of later tests. */
    @After
    public void leavePayScreen() {
        // Null when a test failed before the screen was built. The calls follow the lifecycle's
        // order: pause, stop, destroy.
        if (payScreen != null) {
            payScreen.pause().stop().destroy();
        }
    }

    /** The Android web view inside the screen. */
    public static WebView webView(View root) {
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

    /** Opens the 测量 tab's camp service's page and follows its link that starts so, as a tap on the link does. */
    public static Activity follow(String start) throws Exception {
        Activity web = VipServeFragmentTest.campPage();
        WebViewActivityTest.follow(web, WebViewActivityTest.link(WebViewActivityTest.loadedPage(web), start));
        return web;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPackageShowsItsContentsAndAgreementAndIsOrderedUnpaid() throws Exception {
        Store.User user = LocalServerApplication.signIn("13600000041");
        // Camp type 31 is the package that ships nothing, so no address is asked for.
        Activity web = follow("fitness://campBuy?camptypeid=31&");
        Intent payIntent = shadowOf(web).getNextStartedActivity();
        assertEquals(QMallPayActivity.class.getName(), payIntent.getComponent().getClassName());
        payScreen = Robolectric.buildActivity(QMallPayActivity.class, payIntent).setup();
        Activity pay = payScreen.get();
        assertTrue(await(() -> text(pay, R.id.package_name_tv).equals("营养师私教服务")));
        assertEquals("￥199.0", text(pay, R.id.package_price));
        // The expected spec text keeps its trailing space.
        assertEquals("第3期 28天 ", text(pay, R.id.sku_spec_tv));
        assertEquals(3, ((ViewGroup) pay.findViewById(R.id.package_item_layout)).getChildCount());

        // a coupon of the kind already chosen replaces it; refused as too much with another kind's, the one it replaced counts no more
        QMallCouponVO light = new QMallCouponVO("q150", null, null, 0, 1, 2, 0, 150, 1, null, null, null, null, "轻券", "N", null, null);
        payScreen.get().updateCoupons(light);
        payScreen.get().updateCoupons(new QMallCouponVO("r5", null, null, 0, 2, 2, 0, 5, 1, null, null, null, null, "红包", "N", null, null));
        // With a price of 199, the first coupon gives 199 − 150 = 49, and the red packet takes 5
        // more, giving 44.0.
        assertEquals("44.0", text(pay, R.id.real_pay_money_tv));
        payScreen.get().updateCoupons(new QMallCouponVO("r100", null, null, 0, 2, 2, 0, 100, 1, null, null, null, null, "红包", "N", null, null));
        assertEquals("优惠金额已达上限，请重新选择！", ShadowToast.getTextOfLatestToast());
        // The refused r100 still displaced r5, so only the 150 off counts and the price is 49.0.
        assertEquals("49.0", text(pay, R.id.real_pay_money_tv));
        payScreen.get().updateCoupons(light);
        // Choosing the same coupon again removes it, so the full 199.0 returns.
        assertEquals("199.0", text(pay, R.id.real_pay_money_tv));

        tap(pay.findViewById(R.id.package_item_all_layout));
        // next, shared from the shopping-pay tests, returns the screen the pay screen started,
        // built as the given class.
        Activity inventory = next(pay, QMallPackageInventoryListActivity.class);
        assertTrue(texts(inventory.findViewById(R.id.beautyonline_packages_detail_listview)).contains("体成分报告解读"));
        tap(pay.findViewById(R.id.agreement_accept_layout));
        Activity agreement = next(pay, QMallAgreementActivity.class);
        assertEquals("轻Mall用户协议", text(agreement, R.id.user_agreement_title_tv));

        // not agreed: refused, nothing ordered
        ((CheckBox) pay.findViewById(R.id.checkbox_accept)).setChecked(false);
        tap(pay.findViewById(R.id.pay_sure_button));
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the account has no mallOrders at all.
        assertFalse(user.data.has("mallOrders"));

        ((CheckBox) pay.findViewById(R.id.checkbox_accept)).setChecked(true);
        tap(pay.findViewById(R.id.pay_sure_button));
        // Confirming opens the pay-method popup, and its sure button places the order.
        PopupWindow methods = shadowOf(pay.getApplication()).getLatestPopupWindow();
        tap(methods.getContentView().findViewById(R.id.sure_text));
        assertTrue("the order is placed", await(() -> user.data.has("mallOrders")));
        JsonObject order = user.data.getAsJsonArray("mallOrders").get(0).getAsJsonObject();
        assertEquals("31", order.get("campTypeId").getAsString());
        Intent[] result = {null};
        assertTrue(await(() -> (result[0] = shadowOf(pay).getNextStartedActivity()) != null));
        Activity payResult = Robolectric.buildActivity(QMallPayResultActivity.class, result[0]).setup().get();
        // No payment is completed, so the result screen shows the unfinished label and the stored
        // order stays unpaid.
        assertEquals("支付未完成", text(payResult, R.id.pay_result_tv));
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void aCampThatShipsGoodsIsOrderedToTheAddressChosenWithItsCitysReceivingTime() throws Exception {
        Store.User user = LocalServerApplication.signIn("13644000001");
        Activity web = follow("fitness://campBuy?camptypeid=21&");
        payScreen = Robolectric.buildActivity(QMallPayActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        Activity pay = payScreen.get();
        assertTrue(await(() -> text(pay, R.id.package_name_tv).equals("21天减脂营")));

        // no address yet: refused, nothing ordered
        tap(pay.findViewById(R.id.pay_sure_button));
        assertEquals("请先完善您的收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(user.data.has("mallOrders"));

        // the user's addresses, kept by the server: the one in Guangzhou, not the default, is chosen
        com.google.gson.JsonArray kept = new com.google.gson.JsonArray();
        kept.add(address("1", "广东省,广州市,天河区", "天河路1号", 1));
        kept.add(address("2", "上海市,上海市,徐汇区", "漕溪北路1号", 0));
        user.data.add("mallAddresses", kept);
        tap(pay.findViewById(R.id.fill_userinfo_tv));
        Activity addresses = next(pay, AddressListManageActivity.class);
        View rows = addresses.findViewById(R.id.address_recycler);
        assertTrue(await(() -> texts(rows).contains("广东省广州市天河区天河路1号")));
        // findViewById returns the first row's address text, the Guangzhou one; its parent is the
        // clickable row.
        tap((View) rows.findViewById(R.id.text_address).getParent());
        // Hands the address screen's result back to the pay screen, as returning from it would.
        giveResult(pay, addresses);
        // The region's commas are shown as spaces before the street.
        assertEquals("地址：广东省 广州市 天河区 天河路1号", text(pay, R.id.pay_user_address_tv));
        assertEquals("Guangzhou's first receiving time", "14:00-18:00", text(pay, R.id.pay_cy_receiving_time_tv));

        tap(pay.findViewById(R.id.pay_sure_button));
        tap(shadowOf(pay.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_text));
        assertTrue("the order is placed", await(() -> user.data.has("mallOrders")));
        JsonObject order = user.data.getAsJsonArray("mallOrders").get(0).getAsJsonObject();
        // The order keeps the region in its comma-separated form and the receiving time shown for
        // the city.
        assertEquals("广东省,广州市,天河区", order.get("district").getAsString());
        assertEquals("14:00-18:00", order.get("receivingTime").getAsString());
    }
}
