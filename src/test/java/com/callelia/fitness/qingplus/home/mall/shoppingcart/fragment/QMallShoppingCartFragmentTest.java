/*
 * Exercises the cart activity end to end. Each test signs in its own user, fills that user's cart
 * through the QMall service, opens QMallShoppingCartActivity, reads the list rows and total, and
 * then checks the user's stored data or the started intent. putInCart has to complete before the
 * activity is built, because the rows are awaited after the screen opens. tap lets each click and
 * the save it sends finish before the next assertion.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.fragment;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingCartActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart screen against the stand-in server: goods put in it are listed and summed, counts and
 * deletions kept, the checked ones taken to checkout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class QMallShoppingCartFragmentTest {

    /** Puts goods in the signed-in user's cart through the app's own service: id, count, id, count... */
    private static void putInCart(Object... idsAndCounts) throws InterruptedException {
        // Arguments are read as id, count pairs, so an odd number of them throws
        // ArrayIndexOutOfBoundsException on the missing count.
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < idsAndCounts.length; i += 2) {
            Map<String, Object> item = new HashMap<>();
            item.put("itemId", idsAndCounts[i]);
            item.put("count", idsAndCounts[i + 1]);
            items.add(item);
        }
        // A one-element array lets the anonymous handler set a flag that the awaited lambda then
        // reads.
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

    /** The rows the cart list shows, each as "name×count". */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Counts only the rows the ListView has attached as children, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.shopping_cart_item_name_tv)).getText() + "×"
                    + ((TextView) row.findViewById(R.id.shopping_cart_item_count_tv)).getText());
        }
        return rows;
    }

    /** Taps the view and lets the main looper and the save it sends run, as a user's next tap comes later. */
    private static void tap(View view) throws InterruptedException {
        view.performClick();
        ShadowLooper.idleMainLooper();
        // Idling the looper runs only queued main-thread tasks, so the sleep gives work the click
        // starts elsewhere, such as a save request, time to finish.
        Thread.sleep(300);
    }

    private static String total(Activity cart) {
        return ((TextView) cart.findViewById(R.id.total_price_tv)).getText().toString();
    }

    @Test
    public void theCartListsItsGoodsWithTheirSumAndKeepsARaisedCount() throws Exception {
        // Each test uses a different phone number, which keeps every user's cart apart from the
        // others.
        Store.User user = LocalServerApplication.signIn("13600000001");
        putInCart("1002", 2, "2003", 3);

        Activity cart = Robolectric.buildActivity(QMallShoppingCartActivity.class).setup().get();
        ListView list = cart.findViewById(R.id.shoppingcart_listview);
        // Waits until both rows are attached before reading them; the result is not asserted, so
        // the assertEquals that follows reports the rows actually shown.
        await(() -> rows(list).size() == 2);
        assertEquals("[代餐奶昔×2, 弹力带套装×3]", rows(list).toString());
        assertEquals("￥325.0", total(cart)); // 89×2 + 49×3

        // Raising item 1002 from 2 to 3 adds one more 89, so 325 + 89 = 414.
        tap(list.getChildAt(0).findViewById(R.id.shopping_cart_item_plus_tv));
        assertEquals("￥414.0", total(cart));
        // The server keeps the cart under mallCart as an object that maps each item id to its
        // count.
        assertTrue("the new count is saved",
                await(() -> user.data.getAsJsonObject("mallCart").get("1002").getAsInt() == 3));
    }

    @Test
    public void deletingInEditModeTakesOutOnlyTheCheckedGoods() throws Exception {
        Store.User user = LocalServerApplication.signIn("13600000002");
        putInCart("1001", 1, "2001", 1);

        Activity cart = Robolectric.buildActivity(QMallShoppingCartActivity.class).setup().get();
        ListView list = cart.findViewById(R.id.shoppingcart_listview);
        assertTrue(await(() -> rows(list).size() == 2));
        TitleBarView title = cart.findViewById(R.id.titleBar);
        // The title bar's right-hand text switches the screen into edit mode, where the settlement
        // button deletes the checked goods.
        tap(title.getTextView(Gravity.RIGHT));
        // The goods start checked, so this tap unchecks the second row and leaves only the first
        // to be deleted.
        tap(list.getChildAt(1).findViewById(R.id.shopping_cart_item_cb)); // keeps the mat
        tap(cart.findViewById(R.id.settlement_button));

        // The await is not asserted; if the deletion never shows, the assertEquals below reports
        // the rows actually on screen.
        await(() -> rows(list).toString().equals("[加厚瑜伽垫×1]"));
        assertEquals("[加厚瑜伽垫×1]", rows(list).toString());
        // Only item 2001 remains stored, with its count of 1.
        assertEquals("{\"2001\":1}", user.data.get("mallCart").toString());
    }

    @Test
    public void checkingOutTakesOnlyTheCheckedGoodsToThePayScreen() throws Exception {
        LocalServerApplication.signIn("13600000004");
        putInCart("1002", 2, "2003", 3);

        Activity cart = Robolectric.buildActivity(QMallShoppingCartActivity.class).setup().get();
        ListView list = cart.findViewById(R.id.shoppingcart_listview);
        assertTrue(await(() -> rows(list).size() == 2));
        tap(cart.findViewById(R.id.all_choose_layout)); // none checked now
        tap(cart.findViewById(R.id.settlement_button));
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        // With nothing checked, the toast is shown and no screen is started.
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Checks only the second row, item 2003 with count 3, which is what the pay intent should
        // carry.
        tap(list.getChildAt(1).findViewById(R.id.shopping_cart_item_cb));
        tap(cart.findViewById(R.id.settlement_button));
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(QMallShoppingPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the checked goods as a serializable list of maps with the same
        // itemId and count keys that putInCart sends.
        List<?> items = (List<?>) pay.getSerializableExtra("items");
        assertEquals(1, items.size());
        assertEquals("2003", ((Map<?, ?>) items.get(0)).get("itemId"));
        assertEquals(3, ((Map<?, ?>) items.get(0)).get("count"));
    }
}
