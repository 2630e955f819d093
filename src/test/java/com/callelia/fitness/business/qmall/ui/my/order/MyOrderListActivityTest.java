/*
 * Robolectric tests of the mall order list, built on helpers that other test classes import as
 * well. order and placeOrder create orders through the app's QMall service, and serverOrder finds
 * the server's record of an order in the user's data so a test can set flags such as paid.
 * openOrders and shopOrders reach the shop-orders tab from the Mine tab. row then picks out an
 * order's row by its number, giving null while that row is not drawn, which is why the tests
 * always wrap it in await. The tests cover sharing, the full order lifecycle through to a comment,
 * and a pull-to-refresh that races with loading the next page.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.next;
import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.tap;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewAdapter;
import com.callelia.fitness.business.qmall.ui.my.order.fragment.MyOrderFragment;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderShopVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.mine.MineFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The mall orders against the stand-in server: listed by state, cancelled, traced, received and commented. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class MyOrderListActivityTest {

    /** Places an order of one good through the app's own service, as checkout does, and gives its number. */
    public static String placeOrder(Store.User user, String itemId, int count) throws InterruptedException {
        // Uses a fixed district and sends no coupons, as an empty JSON object; the shipment trace
        // checked later names this district.
        String[] reply = order(user, itemId, count, "上海市,上海市,徐汇区", "{}");
        // When the server refuses the order, slot 0 stays null and the test fails here.
        assertTrue("the order is placed", reply[0] != null);
        return reply[0];
    }

    /**
     * Sends an order of one good to the district with the coupons (id -> type) through the app's own
     * service, as checkout does: its number, or null and the server's refusal.
     */
    public static String[] order(Store.User user, String itemId, int count, String district, String coupons) throws InterruptedException {
        // Only one item is sent, wrapped in the list-of-maps shape that setShopItems takes.
        Map<String, Object> item = new HashMap<>();
        item.put("itemId", itemId);
        item.put("count", count);
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(item);
        BuyShopServiceVO vo = new BuyShopServiceVO();
        vo.setUserId(user.id);
        vo.setUserName("王一");
        vo.setUserTel(user.phone);
        vo.setDistrict(district);
        vo.setCustomerCouponsIds(coupons);
        vo.setUserAddress("漕溪北路1号");
        vo.setPayType("Z");
        vo.setShopItems(items);
        // Slot 0 receives the order number on success and slot 1 the failure message; the array
        // lets the anonymous handler write to both.
        String[] reply = {null, null};
        ApplicationEx app = ApplicationEx.getInstance();
        app.getServiceHelper().getQMallService().buyShopItems(app, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                reply[0] = com.alibaba.fastjson.JSON.parseObject(result.getData()).getString("orderNum");
            }

            @Override
            public void onFailure(int code, String message, String data) {
                // Only the message is kept; the code and data are dropped.
                reply[1] = message;
            }
        }, vo);
        // The wait ends as soon as either slot is set, so a server that never answers fails the
        // test.
        assertTrue("the server answers", await(() -> reply[0] != null || reply[1] != null));
        return reply;
    }

    /** The server's order, which a test alone may mark paid. */
    public static JsonObject serverOrder(Store.User user, String orderNo) {
        // Scans the user's mallOrders array by orderNo. Gson hands back the stored element itself,
        // so a property added to the result changes the stored order; this is how tests mark
        // orders paid.
        for (com.google.gson.JsonElement order : user.data.getAsJsonArray("mallOrders")) {
            if (order.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                return order.getAsJsonObject();
            }
        }
        // An unknown number fails the test, with that number as the message.
        throw new AssertionError(orderNo);
    }

    /**
     * Finds the drawn row whose texts include the order-number label. Only attached children are
     * checked, so an order scrolled off screen also gives null.
     */
    private static View row(RecyclerView list, String orderNo) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("订单号：" + orderNo)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens my orders from the Mine tab's row. */
    private static MyOrderListActivity openOrders() throws InterruptedException {
        // setup drives the main activity through its lifecycle; tab index 4 is then clicked, and
        // the Mine fragment is found among the main fragment's children.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) mainFragment.getView().findViewById(R.id.main_bottomBar)).getItem(4).performClick();
        // Keeps the last MineFragment found; if there is none, mine stays null and the tap below
        // throws.
        Fragment mine = null;
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? f : mine;
        }
        tap(mine.getView().findViewById(R.id.mine_order_layout));
        return next(main, MyOrderListActivity.class);
    }

    /** The list of the shop orders' tab. */
    private static RecyclerView shopOrders(MyOrderListActivity orders) {
        ((ViewPager) orders.findViewById(R.id.qm_my_order_list_tab_viewPager)).setCurrentItem(1);
        // After the pager is switched to page 1, the last MyOrderFragment in the manager is taken
        // as the shop tab's fragment.
        Fragment shop = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            shop = f instanceof MyOrderFragment ? f : shop;
        }
        return shop.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void aPaidOrderCanBeShared() throws Exception {
        Store.User user = LocalServerApplication.signIn("13644000003");
        // Two goods, only one of them marked paid, show that the share action depends on payment.
        String unpaid = placeOrder(user, "1004", 1);
        String paid = placeOrder(user, "2001", 1);
        serverOrder(user, paid).addProperty("paid", true);
        MyOrderListActivity orders = openOrders();
        RecyclerView list = shopOrders(orders);
        assertTrue(await(() -> row(list, unpaid) != null && row(list, paid) != null));
        assertEquals("not paid: nothing to share", View.GONE, row(list, unpaid).findViewById(R.id.share_text).getVisibility());
        assertEquals(View.VISIBLE, row(list, paid).findViewById(R.id.share_text).getVisibility());

        tap(row(list, paid).findViewById(R.id.share_text));
        QMallShareActivity share = next(orders, QMallShareActivity.class);
        // The invite page counts as shown once a fragment sits in the share screen's content
        // frame.
        assertTrue("the invite page is shown", await(() -> share.getSupportFragmentManager().findFragmentById(R.id.qm_share_contentFrame) != null));
    }

    @Test
    public void ordersAreListedByStateCancelledTracedReceivedAndCommented() throws Exception {
        Store.User user = LocalServerApplication.signIn("13600000031");
        // Two orders, one marked paid on the server, give one row in each state: awaiting payment
        // and awaiting receipt.
        String unpaid = placeOrder(user, "1001", 1);
        String paid = placeOrder(user, "2002", 2);
        serverOrder(user, paid).addProperty("paid", true);

        MyOrderListActivity orders = openOrders();
        RecyclerView list = shopOrders(orders);
        assertTrue("both orders are listed", await(() -> row(list, unpaid) != null && row(list, paid) != null));
        assertTrue(texts(row(list, unpaid)).contains("待付款"));
        assertTrue(texts(row(list, paid)).contains("待收货"));

        tap(row(list, unpaid).findViewById(R.id.cancle_order_text));
        // row is looked up again inside await, because the list may redraw its rows after the
        // cancel.
        assertTrue("the unpaid order is cancelled", await(() -> row(list, unpaid) != null && texts(row(list, unpaid)).contains("已关闭")));

        tap(row(list, paid).findViewById(R.id.express_text));
        Activity logistics = next(orders, MyOrderLogisticsInfoListActivity.class);
        // The trace text names the district the order was placed with.
        assertTrue("the shipment is traced", await(() -> texts(logistics.getWindow().getDecorView()).contains("卖家已发货，圆通速递已揽件，发往上海市上海市徐汇区")));

        tap(row(list, paid));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        View detailView = detail.getWindow().getDecorView();
        assertTrue(await(() -> texts(detailView).contains("订单状态：待收货")));
        assertTrue(texts(detailView).contains("计数跳绳"));
        tap(detail.findViewById(R.id.confirm_order_text));
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.cancle_btn)); // not received yet
        // Dismissing the dialog leaves the server's received flag false; the second tap then
        // confirms.
        assertFalse(serverOrder(user, paid).get("received").getAsBoolean());
        tap(detail.findViewById(R.id.confirm_order_text));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        // The detail screen itself updates its status after the receipt.
        assertTrue("the order is received", await(() -> texts(detailView).contains("订单状态：已完成")));

        // Back on the list, the received order now offers a comment.
        assertTrue(await(() -> row(list, paid) != null && texts(row(list, paid)).contains("去评论")));
        tap(row(list, paid).findViewById(R.id.comment_text));
        MallOrderCommentActivity comment = next(orders, MallOrderCommentActivity.class);
        RatingBar stars = comment.findViewById(R.id.product_rating);
        stars.setRating(2);
        stars.setRating(0); // dragged down to no star
        // Running the main looper's pending work before the label and rating are read, as one
        // string, together.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("the stars go back to one", "不喜欢 1.0", ((android.widget.TextView) comment.findViewById(R.id.rating_text)).getText() + " " + stars.getRating());
        // The star count set last is the one expected on the server afterwards.
        stars.setRating(4);
        ((EditText) comment.findViewById(R.id.comment_edit)).setText("绳子很顺，计数准");
        // Sending is done through the title bar's right-hand text.
        tap(((TitleBarView) comment.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT));
        assertTrue("the comment is sent", await(comment::isFinishing));
        // The server's order stores the sent star count in its first comment.
        assertEquals(4, serverOrder(user, paid).getAsJsonArray("comments").get(0).getAsJsonObject().get("star").getAsInt());

        assertTrue(await(() -> texts(row(list, paid)).contains("查看评论")));
        tap(row(list, paid).findViewById(R.id.comment_text));
        Activity shown = next(orders, OrderCommentShowActivity.class);
        assertTrue(await(() -> texts(shown.getWindow().getDecorView()).contains("绳子很顺，计数准")));
    }

    @Test
    public void aPullWhileTheNextPageLoadsListsTheOrdersNewestFirstOnce() throws Exception {
        // 21 orders, one more than a 20-row page, each inserted at the front, so newestFirst ends
        // up with the latest order first.
        Store.User user = LocalServerApplication.signIn("13600000034");
        List<String> newestFirst = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            newestFirst.add(0, placeOrder(user, "1001", 1));
        }
        MyOrderListActivity orders = openOrders();
        RecyclerView list = shopOrders(orders);
        MyOrderFragment found = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            found = f instanceof MyOrderFragment ? (MyOrderFragment) f : found;
        }
        MyOrderFragment shop = found;
        // rows is the adapter's own data list, so every await check reads it as it is now.
        List<?> rows = ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getData();
        // The first page is complete at 20 rows and no longer loading.
        assertTrue(await(() -> rows.size() == 20 && !shop.isLoading()));
        list.scrollToPosition(19); // the list's end asks for the next page
        // Running the main looper lets the scroll reach the list's end handler, which starts the
        // next page's load.
        ShadowLooper.idleMainLooper();
        assertTrue(shop.isLoading());
        Thread.sleep(500); // its answer is back before the pull
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.getParent(), "mListener")).onRefresh();
        assertTrue(await(() -> !shop.isLoading()));
        // Collects the listed order numbers in display order, for comparison with newestFirst.
        List<String> listed = new ArrayList<>();
        for (Object row : rows) {
            listed.add(((QMallOrderShopVO) row).getOrderNo());
        }
        // the first page, or with the next page that the list's end asks for again after it
        assertTrue(listed.toString(), listed.equals(newestFirst.subList(0, 20)) || listed.equals(newestFirst));
    }
}
