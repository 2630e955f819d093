/*
 * Walks through a full checkout. A cart is filled and opened, and its settlement starts
 * QMallShoppingPayActivity. From there the item list, address list, address editor and coupon list
 * are opened with next, and each is answered with giveResult, which replays a finished screen's
 * result to the screen that started it. The pay screen's controller is kept in a field so that
 * leavePayScreen can tear it down after each test. Amounts are read from text views and compared
 * with the user's stored data, which the server updates as addresses are saved and the order is
 * placed.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallUpdateUserInfoActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivityTest;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout against the stand-in server: the checked goods of the cart, an address added and
 * edited, the carriage to it, a coupon, and paying, which the payment stand-in leaves unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class QMallShoppingPayActivityTest {

    /**
     * Set only by tests that open the pay screen; otherwise it stays null, which the teardown
     * checks.
     */
    private ActivityController<QMallShoppingPayActivity> payScreen;

    /** Leaves the pay screen, so it no longer hears the pay choices of later tests. */
    @After
    public void leavePayScreen() {
        if (payScreen != null) {
            // Runs the remaining lifecycle steps in their normal order, ending with destroy.
            payScreen.pause().stop().destroy();
        }
    }

    /** Puts goods in the signed-in user's cart through the app's own service: id, count, id, count... */
    public static void putInCart(Object... idsAndCounts) throws InterruptedException {
        // Arguments are read as id, count pairs, so an odd number of them throws
        // ArrayIndexOutOfBoundsException.
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < idsAndCounts.length; i += 2) {
            Map<String, Object> item = new HashMap<>();
            item.put("itemId", idsAndCounts[i]);
            item.put("count", idsAndCounts[i + 1]);
            items.add(item);
        }
        // A one-element array lets the anonymous handler set a flag that the awaited lambda reads.
        boolean[] saved = {false};
        ApplicationEx app = ApplicationEx.getInstance();
        app.getServiceHelper().getQMallService().saveCart(app, app.getServerId(), items, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                saved[0] = result.OK();
            }
        });
        assertTrue("the cart is saved", await(() -> saved[0]));
    }

    /** Taps the view and lets the main looper run. */
    public static void tap(View view) throws InterruptedException {
        view.performClick();
        ShadowLooper.idleMainLooper();
        // Gives work the click starts off the main looper 200 ms to finish before the caller reads
        // the screen.
        Thread.sleep(200);
    }

    /** The screen the activity started last, built from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each call takes the next screen started.
        // If nothing was started, intent is null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    public static void giveResult(Activity to, Activity finished) {
        // A screen that has not called finish fails here, before any result is replayed.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is passed as the request, together with the result code
        // and data that screen set.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** An address as the server keeps it; isDefault 0 is the default. */
    public static JsonObject address(String id, String district, String address, int isDefault) {
        // Name and phone are fixed; only id, district, address and default flag vary. The district
        // is a comma-separated province, city and county, as the second test shows.
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", "周一");
        row.addProperty("phone", "13644000001");
        row.addProperty("district", district);
        row.addProperty("address", address);
        row.addProperty("isDefault", isDefault);
        return row;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks province, city and county in the district dialog. */
    private static void pickDistrict(String... names) throws InterruptedException {
        // Takes the latest dialog, so the district dialog must be the last one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String name : names) {
            // The list is searched for again for each name, so a list the dialog shows after a
            // pick is found anew.
            ListView list = findList(dialog.getWindow().getDecorView());
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i).equals(name)) {
                    // A name that is not in the list is skipped without failing here.
                    list.performItemClick(null, i, i);
                    break;
                }
            }
            // Lets the dialog handle the pick before the next name is searched for.
            ShadowLooper.idleMainLooper();
        }
    }

    private static ListView findList(View root) {
        // Searches depth first and returns the first ListView found, or null when there is none.
        if (root instanceof ListView) {
            return (ListView) root;
        }
        // The instanceof check sits in the loop condition, so a plain View ends the loop without
        // children being read.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            ListView found = findList(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void checkoutSumsTheGoodsCarriageToTheAddressAndCouponAndPayingLeavesTheOrderUnpaid() throws Exception {
        // A freshly signed-in user with no stored address, so the pay screen prompts for one.
        Store.User user = LocalServerApplication.signIn("13600000021");
        putInCart("1003", 1, "2003", 1);
        Activity cart = Robolectric.buildActivity(QMallShoppingCartActivity.class).setup().get();
        ListView cartList = cart.findViewById(R.id.shoppingcart_listview);
        assertTrue(await(() -> cartList.getChildCount() == 2));
        // Every row is checked by default, so both goods go to the pay screen.
        tap(cart.findViewById(R.id.settlement_button));
        payScreen = Robolectric.buildActivity(QMallShoppingPayActivity.class, shadowOf(cart).getNextStartedActivity()).setup();
        Activity pay = payScreen.get();
        // The await is not asserted; the assertEquals below reports the sum actually shown.
        await(() -> text(pay, R.id.packages_money_tv).equals("￥88.0"));
        assertEquals("￥88.0", text(pay, R.id.packages_money_tv));
        assertEquals("共2件", text(pay, R.id.shopping_count_textview));
        // The prompt to fill in an address is visible because the user has none yet.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.fill_userinfo_tv).getVisibility());

        tap(pay.findViewById(R.id.package_item_all_layout));
        Activity itemList = next(pay, QMallShopItemListActivity.class);
        assertTrue(texts(itemList.findViewById(R.id.beautyonline_packages_detail_listview)).contains("燕麦能量棒"));

        // a new address: no city chosen is refused, then one is saved
        tap(pay.findViewById(R.id.fill_userinfo_tv));
        // From the prompt, the address list opens first; adding an address opens the editor from
        // there.
        Activity addresses = next(pay, AddressListManageActivity.class);
        tap(addresses.findViewById(R.id.address_add_btn));
        Activity newAddress = next(addresses, QMallUpdateUserInfoActivity.class);
        type(newAddress, R.id.user_update_name_et, "李小满");
        type(newAddress, R.id.user_update_phone_et, "13600000021");
        type(newAddress, R.id.user_update_address_et, "天河路1号");
        tap(newAddress.findViewById(R.id.user_update_sure_button));
        // The first save is refused with a toast because no district has been picked yet.
        assertEquals("请先选择您的城市", ShadowToast.getTextOfLatestToast());
        tap(newAddress.findViewById(R.id.user_district_layout));
        pickDistrict("广东省", "广州市", "天河区");
        Thread.sleep(1000); // the button takes one tap a second
        tap(newAddress.findViewById(R.id.user_update_sure_button));
        // The editor finishes only once the save succeeds, so isFinishing signals the saved
        // address.
        assertTrue("the address is saved", await(newAddress::isFinishing));
        // Hands the editor's result to the address list, which then shows the new row.
        giveResult(addresses, newAddress);
        View rows = addresses.findViewById(R.id.address_recycler);
        assertTrue(await(() -> texts(rows).contains("广东省广州市天河区天河路1号")));

        // edited
        tap(rows.findViewById(R.id.btn_edit));
        // Edit opens the same editor, prefilled from the row.
        Activity edit = next(addresses, QMallUpdateUserInfoActivity.class);
        type(edit, R.id.user_update_address_et, "天河路9号");
        tap(edit.findViewById(R.id.user_update_sure_button));
        assertTrue(await(edit::isFinishing));
        giveResult(addresses, edit);
        assertTrue(await(() -> texts(rows).contains("广东省广州市天河区天河路9号")));
        // Editing keeps one stored address rather than adding a second.
        assertEquals(1, user.data.getAsJsonArray("mallAddresses").size());

        // chosen: the carriage to Guangdong is added
        tap((View) rows.findViewById(R.id.text_address).getParent());
        giveResult(pay, addresses);
        // The goods' 88 plus carriage of 10 to Guangdong gives 98.
        assertTrue("the carriage is added", await(() -> text(pay, R.id.real_pay_money_tv).equals("98.0")));
        assertEquals("地址：广东省 广州市 天河区 天河路9号", text(pay, R.id.pay_user_address_tv));

        // a coupon the sum does not reach is refused, then one that fits is taken off
        tap(pay.findViewById(R.id.pay_coupons_layout));
        Activity coupons = next(pay, MyCouponListActivity.class);
        View couponList = coupons.findViewById(R.id.recycler_view);
        assertTrue(await(() -> texts(couponList).contains("立减5元券")));
        assertTrue(texts(couponList).contains("新人满减券"));
        // This coupon needs 99 measured on the goods alone, as the second test shows. 88 falls
        // short, so it is refused and the total stays 98.
        tap(couponRow(couponList, "新人满减券"));
        giveResult(pay, coupons);
        assertEquals("您当前的订单不满足使用该优惠券的条件，请重新选择！", ShadowToast.getTextOfLatestToast());
        assertEquals("98.0", text(pay, R.id.real_pay_money_tv));
        // The coupon list is opened again, because the first one has already finished.
        tap(pay.findViewById(R.id.pay_coupons_layout));
        Activity coupons2 = next(pay, MyCouponListActivity.class);
        View couponList2 = coupons2.findViewById(R.id.recycler_view);
        assertTrue(await(() -> texts(couponList2).contains("立减5元券")));
        tap(couponRow(couponList2, "立减5元券"));
        giveResult(pay, coupons2);
        // 98 - 5 = 93.
        assertEquals("93.0", text(pay, R.id.real_pay_money_tv));

        // paid by Alipay, which the stand-in leaves unpaid
        tap(pay.findViewById(R.id.pay_sure_button));
        // Confirming shows a popup of payment methods; sure_text confirms the method already
        // selected.
        PopupWindow methods = shadowOf(pay.getApplication()).getLatestPopupWindow();
        tap(methods.getContentView().findViewById(R.id.sure_text));
        assertTrue("the order is placed", await(() -> user.data.has("mallOrders")));
        JsonObject order = user.data.getAsJsonArray("mallOrders").get(0).getAsJsonObject();
        // The order stores price and rebate separately, and their difference equals the 93 shown
        // on screen.
        assertEquals(93.0, order.get("price").getAsDouble() - order.get("rebate").getAsDouble(), 0.001);
        // Placing the order empties the stored cart.
        assertEquals("{}", user.data.get("mallCart").toString());
        // A one-element array keeps the intent the await lambda took, because
        // getNextStartedActivity consumes it.
        Intent[] result = {null};
        assertTrue(await(() -> (result[0] = shadowOf(pay).getNextStartedActivity()) != null));
        Activity payResult = Robolectric.buildActivity(QMallPayResultActivity.class, result[0]).setup().get();
        assertEquals("支付未完成", text(payResult, R.id.pay_result_tv));
        assertEquals("订单号：" + order.get("orderNo").getAsString(), text(payResult, R.id.pay_result_order_no_tv));
        // The order stays unpaid, which matches the result screen's unfinished-payment text.
        assertTrue(!order.get("paid").getAsBoolean());
    }

    @Test
    public void aFullReductionCouponIsMeasuredOnTheGoodsAloneOnScreenAndOnTheServer() throws Exception {
        // The address is stored before the cart opens, so the pay screen adds carriage at once
        // without opening the address screens.
        Store.User user = LocalServerApplication.signIn("13644000004");
        com.google.gson.JsonArray kept = new com.google.gson.JsonArray();
        kept.add(address("1", "广东省,广州市,天河区", "天河路1号", 0));
        user.data.add("mallAddresses", kept);
        putInCart("1002", 1);
        Activity cart = Robolectric.buildActivity(QMallShoppingCartActivity.class).setup().get();
        assertTrue(await(() -> ((ListView) cart.findViewById(R.id.shoppingcart_listview)).getChildCount() == 1));
        tap(cart.findViewById(R.id.settlement_button));
        payScreen = Robolectric.buildActivity(QMallShoppingPayActivity.class, shadowOf(cart).getNextStartedActivity()).setup();
        Activity pay = payScreen.get();
        assertTrue("goods 89 and carriage 10 reach the coupon's 99", await(() -> text(pay, R.id.real_pay_money_tv).equals("99.0")));

        tap(pay.findViewById(R.id.pay_coupons_layout));
        Activity coupons = next(pay, MyCouponListActivity.class);
        View couponList = coupons.findViewById(R.id.recycler_view);
        assertTrue(await(() -> texts(couponList).contains("新人满减券")));
        // The goods alone are 89, under the coupon's 99, so it is refused even though goods plus
        // carriage reach 99.
        tap(couponRow(couponList, "新人满减券"));
        giveResult(pay, coupons);
        assertEquals("您当前的订单不满足使用该优惠券的条件，请重新选择！", ShadowToast.getTextOfLatestToast());
        assertEquals("99.0", text(pay, R.id.real_pay_money_tv));

        // the server measures it as the screen does: the same order with the coupon is refused, nothing is ordered
        String[] reply = MyOrderListActivityTest.order(user, "1002", 1, "广东省,广州市,天河区", "{\"" + user.id + "-1\":2}");
        assertEquals("nothing is ordered", null, reply[0]);
        assertEquals("优惠券不可用", reply[1]);
        // Passes whether mallOrders was never created or is empty.
        assertTrue(!user.data.has("mallOrders") || user.data.getAsJsonArray("mallOrders").size() == 0);
    }

    /** The coupon row showing the name. */
    private static View couponRow(View list, String name) {
        // The cast throws ClassCastException if the view is not a RecyclerView.
        android.support.v7.widget.RecyclerView recycler = (android.support.v7.widget.RecyclerView) list;
        // Only attached rows are searched; when none of them shows the name, an AssertionError is
        // thrown.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains(name)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no coupon " + name);
    }
}
