/* Part of the stand-in server (see ApiServer): each user's addresses, coupons and mall orders, from checkout (prices, carriage, coupons) to cancel, receipt, logistics and comments, and the profits a user's invite code earns. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class MallOrderRoutes {

    /** Goods worth this much ship free; otherwise the provinces near the warehouse pay less. */
    static final double FREE_SHIPPING = 99, NEAR_CARRIAGE = 6, FAR_CARRIAGE = 10;
    static final List<String> NEAR_PROVINCES = Arrays.asList("上海市", "浙江省");
    /** The app's codes: the goods can't be bought, a coupon can't be used. */
    static final int NO_GOODS = 10007, BAD_COUPON = 10008;
    /** An unpaid order closes after this many seconds. */
    static final int PAY_SECONDS = 30 * 60;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final MallRoutes mall;
    /** The camps, which describe the camp orders. */
    MallCampRoutes camps;
    private final AtomicInteger orderSeq = new AtomicInteger(1000);

    MallOrderRoutes(ApiServer server, MallRoutes mall) {
        this.mall = mall;
        server.on("GET", "/ws/fit/v4/address/list", call -> addresses(MallRoutes.owner(call)));
        server.on("POST", "/ws/fit/v4/address/save", this::saveAddress);
        server.on("GET", "/ws/fit/v4/address/delete", this::deleteAddress);
        server.on("GET", "/ws/mall/v5/coupon/list", this::couponList);
        server.on("POST", "/ws/mall/v5/coupon/generate", this::generate);
        server.on("POST", "/ws/mall/v5/order/payinfo", this::payInfo);
        server.on("POST", "/ws/mall/v5/order/carriage", this::carriage);
        server.on("POST", "/ws/mall/v5/order/buy", this::buy);
        server.on("GET", "/ws/mall/v5/order/shop/list", call -> orderList(call, "S"));
        server.on("GET", "/ws/mall/v5/order/shop/detail", this::orderDetail);
        server.on("GET", "/ws/mall/v5/order/camp/list", call -> orderList(call, "C"));
        server.on("GET", "/ws/mall/v5/order/camp/detail", this::orderDetail);
        server.on("POST", "/ws/mall/v5/order/repayment", this::repayment);
        server.on("POST", "/ws/mall/v5/order/close", this::close);
        server.on("POST", "/ws/mall/v5/order/confirm", this::confirm);
        server.onPlain("GET", "/ws/mall/v5/order/logistics", this::logistics);
        server.on("POST", "/ws/mall/v5/order/comment/save", this::saveComments);
        server.on("GET", "/ws/mall/v5/order/comment", this::comments);
        server.on("GET", "/ws/mall/v5/welfare/exchangecode", this::exchangeCode);
        server.on("POST", "/ws/mall/v5/welfare/exchange", this::exchange);
        server.onPlain("GET", "/h5/mall/invite/{code}", this::invitePage);
        server.on("GET", "/ws/mall/v5/welfare/profit/list", this::profits);
    }

    static JsonArray list(Store.User user, String key) {
        if (!user.data.has(key)) {
            user.data.add(key, new JsonArray());
        }
        return user.data.getAsJsonArray(key);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---- addresses

    private static JsonArray addresses(Store.User user) {
        return list(user, "mallAddresses");
    }

    /** Adds an address, or changes the one with the posted id; isDefault 0 makes it the default (the first one is). */
    private synchronized Object saveAddress(Call call) throws ApiServer.ApiError {
        JsonArray all = addresses(MallRoutes.owner(call));
        JsonObject posted = call.data();
        for (String key : new String[]{"name", "phone", "district", "address"}) {
            if (str(posted, key).isEmpty()) {
                throw new ApiServer.ApiError(1, "请填写完整的收货信息");
            }
        }
        JsonObject address = null;
        for (JsonElement a : all) {
            address = str(a.getAsJsonObject(), "id").equals(str(posted, "id")) ? a.getAsJsonObject() : address;
        }
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", String.valueOf(orderSeq.incrementAndGet()));
            all.add(address);
        }
        for (String key : new String[]{"name", "phone", "district", "address"}) {
            address.addProperty(key, str(posted, key));
        }
        boolean isDefault = all.size() == 1 || "0".equals(str(posted, "isDefault"));
        for (JsonElement a : all) {
            if (isDefault || a == address) {
                a.getAsJsonObject().addProperty("isDefault", a == address && isDefault ? 0 : 1);
            }
        }
        return "";
    }

    private synchronized Object deleteAddress(Call call) throws ApiServer.ApiError {
        JsonArray all = addresses(MallRoutes.owner(call));
        for (int i = 0; i < all.size(); i++) {
            if (str(all.get(i).getAsJsonObject(), "id").equals(call.param("id"))) {
                all.remove(i);
                return "";
            }
        }
        throw new ApiServer.ApiError(1, "地址不存在");
    }

    private static JsonObject defaultAddress(Store.User user) {
        for (JsonElement a : addresses(user)) {
            if (a.getAsJsonObject().get("isDefault").getAsInt() == 0) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- coupons

    /** The user's coupons; a new user is given two and an expired one. */
    private static synchronized JsonArray coupons(Store.User user) {
        JsonArray all = list(user, "mallCoupons");
        if (all.size() == 0) {
            all.add(coupon(user, "1", "新人满减券", 2, 1, 99, 20, LocalDate.now().plusDays(30)));
            all.add(coupon(user, "2", "立减5元券", 2, 2, 0, 5, LocalDate.now().plusDays(30)));
            all.add(coupon(user, "3", "春季活动券", 3, 2, 0, 10, LocalDate.now().minusDays(1)));
        }
        return all;
    }

    /** type: 1 轻券, 2 优惠券, 3 活动券; useType: 1 spend condition to save value, 2 save value, 3 pay value percent. */
    static JsonObject coupon(Store.User user, String n, String name, int type, int useType, double condition,
                                     double value, LocalDate end) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", user.id + "-" + n);
        coupon.addProperty("userId", user.id);
        coupon.addProperty("couponsName", name);
        coupon.addProperty("type", type);
        coupon.addProperty("useType", useType);
        coupon.addProperty("condition", condition);
        coupon.addProperty("value", value);
        coupon.addProperty("isUse", 1);
        coupon.addProperty("useMall", "轻Mall");
        coupon.addProperty("effectiveStartDate", LocalDate.now().minusDays(30) + " 00:00:00");
        coupon.addProperty("effectiveEndDate", end + " 23:59:59");
        coupon.addProperty("isOverdue", end.isBefore(LocalDate.now()) ? "Y" : "N");
        return coupon;
    }

    private static boolean available(JsonObject coupon) {
        return coupon.get("isUse").getAsInt() == 1 && "N".equals(str(coupon, "isOverdue"));
    }

    /** The slot of the checkout a coupon type goes in: 1 优惠券 (types 2 and 4), 2 轻券 (type 1), 3 活动券. */
    private static int slot(int type) {
        return type == 1 ? 2 : type == 3 ? 3 : 1;
    }

    /** List type -1 the usable coupons, -2 the used and expired; 0, 1 and 3 the usable ones a checkout's slot takes. */
    private Object couponList(Call call) throws ApiServer.ApiError {
        int type = Integer.parseInt(call.param("type", "-1"));
        JsonArray found = new JsonArray();
        for (JsonElement c : coupons(MallRoutes.owner(call))) {
            JsonObject coupon = c.getAsJsonObject();
            boolean usable = available(coupon);
            int couponType = coupon.get("type").getAsInt();
            if (type == -1 ? usable : type == -2 ? !usable
                    : usable && slot(couponType) == (type == 0 ? 1 : type == 1 ? 2 : 3)) {
                found.add(coupon);
            }
        }
        return Integer.parseInt(call.param("pageindex", "1")) > 1 ? new JsonArray() : found;
    }

    // ---- invitations and profits

    /** A user's invite code, which friends exchange for a coupon on the invite page. */
    static String inviteCode(Store.User user) {
        return "QM" + user.id;
    }

    private static String name(Store.User user) {
        return user.profile.has("nickname") ? user.profile.get("nickname").getAsString() : user.phone;
    }

    /** The user's invite code and the invite page that shows it. */
    private Object exchangeCode(Call call) throws ApiServer.ApiError {
        Store.User user = MallRoutes.owner(call);
        JsonObject reply = new JsonObject();
        reply.addProperty("exchangecode", inviteCode(user));
        reply.addProperty("url", call.server.url() + "/h5/mall/invite/" + inviteCode(user));
        return reply;
    }

    /** The invite page of a code: who invites, the links that share the page, and the form that exchanges the code. */
    private Object invitePage(Call call) throws ApiServer.ApiError {
        String code = call.param("code", "");
        Store.User inviter = code.startsWith("QM") ? call.store.byId(code.substring(2)) : null;
        if (inviter == null) {
            throw new ApiServer.ApiError(404, "no such page");
        }
        String share = "?shareUrl=" + encode(call.server.url() + "/h5/mall/invite/" + code) + "&amp;shareTitle=" + encode("送你10元券")
                + "&amp;shareContent=" + encode("轻Mall好物，一起变瘦");
        StringBuilder body = new StringBuilder("<p>" + name(inviter) + "邀请你来轻Mall</p><p>邀请码：" + code + "</p>");
        for (String media : new String[]{"weixin", "circle", "qq", "qzone", "sina"}) {
            body.append("<a href=\"fitness://camp_invite_share_").append(media).append(share).append("\">").append(media).append("</a>");
        }
        body.append("<form method=\"post\" action=\"").append(call.server.url()).append("/ws/mall/v5/welfare/exchange\">")
                .append("<input type=\"hidden\" name=\"code\" value=\"").append(code).append("\"><button>领取优惠券</button></form>");
        return CoreRoutes.html("送你10元券", body.toString());
    }

    private static String encode(String text) {
        return java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** What the invite page posts: a friend exchanges the code, once, for a coupon that earns the inviter a profit. */
    private synchronized Object exchange(Call call) throws ApiServer.ApiError {
        Store.User friend = MallRoutes.owner(call);
        String code = call.param("code", "");
        Store.User inviter = code.startsWith("QM") ? call.store.byId(code.substring(2)) : null;
        if (inviter == null || inviter == friend) {
            throw new ApiServer.ApiError(1, "邀请码无效");
        }
        for (JsonElement c : coupons(friend)) {
            if (code.equals(str(c.getAsJsonObject(), "inviteCodeId"))) {
                throw new ApiServer.ApiError(1, "已兑换过该邀请码");
            }
        }
        JsonObject coupon = coupon(friend, "invite" + inviter.id, "好友邀请券", 2, 2, 0, 10, LocalDate.now().plusDays(30));
        coupon.addProperty("inviteCodeId", code);
        coupon.addProperty("inviteName", name(inviter));
        coupon.addProperty("exchangeDate", now());
        coupons(friend).add(coupon);
        JsonArray invitees = list(inviter, "mallInvitees");
        invitees.add(friend.id);
        return coupon;
    }

    /** A tenth of each paid order a friend placed with the user's coupon: expected until the friend receives it. */
    private Object profits(Call call) throws ApiServer.ApiError {
        Store.User user = MallRoutes.owner(call);
        JsonArray rows = new JsonArray();
        if (Integer.parseInt(call.param("pageindex", "1")) > 1) {
            return rows;
        }
        for (JsonElement id : list(user, "mallInvitees")) {
            Store.User friend = call.store.byId(id.getAsString());
            JsonObject coupon = null;
            for (JsonElement c : coupons(friend)) {
                coupon = inviteCode(user).equals(str(c.getAsJsonObject(), "inviteCodeId")) ? c.getAsJsonObject() : coupon;
            }
            for (JsonElement element : list(friend, "mallOrders")) {
                JsonObject order = element.getAsJsonObject();
                if (!order.get("paid").getAsBoolean() || !order.has("coupons")
                        || !order.getAsJsonArray("coupons").contains(coupon.get("id"))) {
                    continue;
                }
                boolean received = order.get("received").getAsBoolean();
                JsonArray log = new JsonArray();
                log.add(profitLog(str(coupon, "exchangeDate"), 1));
                log.add(profitLog(str(order, "buyDate"), 2));
                log.add(profitLog(received ? str(order, "receiveDate") : str(order, "buyDate"), received ? 4 : 3));
                JsonObject row = new JsonObject();
                row.addProperty("userId", friend.id);
                row.addProperty("name", name(friend));
                row.addProperty("pic", "");
                row.addProperty("price", Math.round(amount(order) * 10) / 100.0);
                row.addProperty("type", 1);
                row.addProperty("buyTime", str(order, "buyDate"));
                row.addProperty("giveStatus", received ? 0 : 1);
                row.add("profitLogList", log);
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject profitLog(String date, int status) {
        JsonObject log = new JsonObject();
        log.addProperty("date", date);
        log.addProperty("status", status);
        return log;
    }

    /**
     * The usable coupons counted by slot; a challenge's deposit asks for them with the phone typed
     * in (qq), which must be a phone number.
     */
    private Object generate(Call call) throws ApiServer.ApiError {
        String phone = call.param("qq");
        if (phone != null && !phone.matches("1\\d{10}")) {
            throw new ApiServer.ApiError(1, "请输入正确的手机号码");
        }
        return couponCounts(MallRoutes.owner(call));
    }

    /** How many usable coupons each checkout slot has, and none chosen yet. */
    static JsonObject couponCounts(Store.User user) {
        int[] counts = new int[4];
        for (JsonElement c : coupons(user)) {
            if (available(c.getAsJsonObject())) {
                counts[slot(c.getAsJsonObject().get("type").getAsInt())]++;
            }
        }
        JsonObject slots = new JsonObject();
        String[] names = {"", "优惠券", "轻券", "活动券"};
        for (int slot = 1; slot <= 3; slot++) {
            JsonObject count = new JsonObject();
            count.addProperty("name", names[slot]);
            count.addProperty("count", counts[slot]);
            slots.add(String.valueOf(slot), count);
        }
        JsonObject reply = new JsonObject();
        reply.add("customerCouponsNum", slots);
        reply.add("customerCouponsDto", new JsonObject());
        return reply;
    }

    /** What a coupon takes off the price, or -1 when the goods (carriage aside, as the app checks) do not meet it. */
    static double discount(JsonObject coupon, double goods, double price) {
        int useType = coupon.get("useType").getAsInt();
        double value = coupon.get("value").getAsDouble();
        if (useType == 1) {
            return goods >= coupon.get("condition").getAsDouble() ? Math.min(value, price) : -1;
        }
        return useType == 3 ? Math.round(price * (100 - value)) / 100.0 : Math.min(value, price);
    }

    // ---- checkout

    static double carriage(String district, double goods) {
        if (goods >= FREE_SHIPPING) {
            return 0;
        }
        return NEAR_PROVINCES.contains(district == null ? "" : district.split(",")[0]) ? NEAR_CARRIAGE : FAR_CARRIAGE;
    }

    /** The posted goods as order items; a good the mall does not sell refuses the order. */
    private JsonArray items(String posted) throws ApiServer.ApiError {
        JsonElement parsed = new JsonParser().parse(posted == null || posted.isEmpty() ? "[]" : posted);
        JsonArray items = new JsonArray();
        for (JsonElement element : parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray()) {
            JsonObject posted1 = element.getAsJsonObject();
            MallRoutes.Good good = mall.good(str(posted1, "itemId"));
            int count = posted1.has("count") ? posted1.get("count").getAsInt() : 0;
            if (good == null || count <= 0) {
                throw new ApiServer.ApiError(NO_GOODS, "商品已下架");
            }
            JsonObject item = new JsonObject();
            item.addProperty("itemId", good.id);
            item.addProperty("itemName", good.name);
            item.addProperty("itemPrice", good.showPrice);
            item.addProperty("itemNum", count);
            items.add(item);
        }
        if (items.size() == 0) {
            throw new ApiServer.ApiError(NO_GOODS, "请选择要购买的商品");
        }
        return items;
    }

    private static double goodsPrice(JsonArray items) {
        double sum = 0;
        for (JsonElement item : items) {
            sum += item.getAsJsonObject().get("itemPrice").getAsDouble() * item.getAsJsonObject().get("itemNum").getAsInt();
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** The checkout of the posted goods: their sum, the carriage to the default address, the coupons. */
    private Object payInfo(Call call) throws ApiServer.ApiError {
        Store.User user = MallRoutes.owner(call);
        JsonArray items = items(call.param("items"));
        double goods = goodsPrice(items);
        JsonObject info = checkout(user, goods);
        info.addProperty("deliveryPrice", carriage(str(info, "district"), goods));
        info.addProperty("deliveryPriceDesc", "满" + (int) FREE_SHIPPING + "元包邮");
        JsonArray desc = new JsonArray();
        desc.add("满" + (int) FREE_SHIPPING + "元包邮");
        desc.add(String.join("、", NEAR_PROVINCES) + "运费" + (int) NEAR_CARRIAGE + "元，其他地区" + (int) FAR_CARRIAGE + "元");
        info.add("receivingDesc", desc);
        info.addProperty("outSeaType", 0);
        JsonArray shown = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("itemName", str(item, "itemName"));
            row.addProperty("iconUrl", "");
            row.addProperty("price", str(item, "itemPrice"));
            row.addProperty("count", item.get("itemNum").getAsInt());
            row.addProperty("itemType", 0);
            row.add("attributes", new JsonArray());
            shown.add(row);
        }
        info.add("shopItemList", shown);
        return info;
    }

    /** What every checkout shows: the price, the coupons each slot has, the default address. */
    JsonObject checkout(Store.User user, double price) {
        JsonObject address = defaultAddress(user);
        JsonObject info = couponCounts(user);
        info.addProperty("price", String.valueOf(price));
        info.addProperty("profitNum", 0);
        info.addProperty("isChat", 1);
        info.addProperty("userName", address == null ? "" : str(address, "name"));
        info.addProperty("userTel", address == null ? "" : str(address, "phone"));
        info.addProperty("district", address == null ? "" : str(address, "district"));
        info.addProperty("address", address == null ? "" : str(address, "address"));
        return info;
    }

    private Object carriage(Call call) throws ApiServer.ApiError {
        JsonObject reply = new JsonObject();
        reply.addProperty("totalPrice", carriage(call.param("district"), goodsPrice(items(call.param("items")))));
        return reply;
    }

    /** Takes the chosen coupons off the price (marking them used), or refuses one the order can't use. */
    static double useCoupons(Store.User user, String chosen, double goods, double price, JsonArray used) throws ApiServer.ApiError {
        JsonElement ids = new JsonParser().parse(chosen == null || chosen.isEmpty() ? "{}" : chosen);
        double off = 0;
        for (String id : ids.isJsonObject() ? ids.getAsJsonObject().keySet() : new JsonObject().keySet()) {
            JsonObject coupon = null;
            for (JsonElement c : coupons(user)) {
                coupon = str(c.getAsJsonObject(), "id").equals(id) && available(c.getAsJsonObject()) ? c.getAsJsonObject() : coupon;
            }
            double discount = coupon == null ? -1 : discount(coupon, goods, price);
            if (discount < 0) {
                throw new ApiServer.ApiError(BAD_COUPON, "优惠券不可用");
            }
            off += discount;
            used.add(id);
        }
        for (JsonElement id : used) {
            for (JsonElement c : coupons(user)) {
                if (str(c.getAsJsonObject(), "id").equals(id.getAsString())) {
                    c.getAsJsonObject().addProperty("isUse", 0);
                }
            }
        }
        return Math.min(off, price);
    }

    /** A new unpaid order, its coupons used and, from the cart, its goods taken out of it. */
    private Object buy(Call call) throws ApiServer.ApiError {
        Store.User user = MallRoutes.owner(call);
        JsonObject vo = new JsonParser().parse(call.param("data", "{}")).getAsJsonObject();
        if (str(vo, "userName").isEmpty() || str(vo, "userTel").isEmpty() || str(vo, "district").isEmpty()
                || str(vo, "userAddress").isEmpty()) {
            throw new ApiServer.ApiError(1, "请先完善您的收货地址");
        }
        JsonArray items = items(vo.has("shopItems") ? vo.get("shopItems").toString() : "[]");
        double goods = goodsPrice(items);
        double carriage = carriage(str(vo, "district"), goods);
        synchronized (this) {
            JsonArray used = new JsonArray();
            double off = useCoupons(user, str(vo, "customerCouponsIds"), goods, goods + carriage, used);
            JsonObject order = newOrder("S", str(vo, "payType"), goods + carriage, off);
            order.add("items", items);
            order.addProperty("goodsPrice", goods);
            order.addProperty("deliveryPrice", carriage);
            order.add("coupons", used);
            for (String[] pair : new String[][]{{"userName", "userName"}, {"userTel", "userTel"}, {"userQq", "userQq"},
                    {"district", "district"}, {"address", "userAddress"}, {"identity", "identity"}}) {
                order.addProperty(pair[0], str(vo, pair[1]));
            }
            list(user, "mallOrders").add(order);
            if (vo.has("fromCart") && vo.get("fromCart").getAsBoolean()) {
                JsonObject cart = user.data.getAsJsonObject("mallCart");
                for (JsonElement item : items) {
                    if (cart != null) {
                        cart.remove(str(item.getAsJsonObject(), "itemId"));
                    }
                }
            }
            return payment(order);
        }
    }

    /** An order as checkout makes it: unpaid, with its price, what coupons took off and how it is paid. */
    JsonObject newOrder(String kind, String payType, double price, double off) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "QM" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + orderSeq.incrementAndGet());
        order.addProperty("kind", kind);
        order.addProperty("payType", payType.isEmpty() ? "Z" : payType);
        order.addProperty("price", price);
        order.addProperty("rebate", off);
        order.addProperty("paid", false);
        order.addProperty("closed", false);
        order.addProperty("received", false);
        order.addProperty("buyDate", now());
        order.addProperty("buyMillis", System.currentTimeMillis());
        order.add("comments", new JsonArray());
        return order;
    }

    private static double amount(JsonObject order) {
        return Math.round((order.get("price").getAsDouble() - order.get("rebate").getAsDouble()) * 100) / 100.0;
    }

    /** How the app pays an order: Alipay's order string or WeChat's prepay request, by the order's pay type. */
    static JsonObject payment(JsonObject order) {
        JsonObject reply = new JsonObject();
        String orderNo = str(order, "orderNo");
        reply.addProperty("orderNum", orderNo);
        reply.addProperty("orderType", str(order, "kind"));
        reply.addProperty("price", String.valueOf(amount(order)));
        reply.addProperty("showPage", false);
        if ("W".equals(str(order, "payType"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-standin");
            wx.addProperty("partnerid", "standin");
            wx.addProperty("prepayid", "wx" + orderNo);
            wx.addProperty("noncestr", orderNo);
            wx.addProperty("timestamp", String.valueOf(order.get("buyMillis").getAsLong() / 1000));
            wx.addProperty("packageValue", "Sign=WXPay");
            // The sign here is just the hex hash code of the order number. WeChat Pay's real sign
            // is a digest computed over the request's fields with the merchant's key, so WeChat
            // would reject this request when it checks it.
            wx.addProperty("sign", Integer.toHexString(orderNo.hashCode()));
            reply.add("wxAppVO", wx);
        } else {
            // This order string has only three plain fields. A real Alipay order string, made by a
            // merchant's server, also carries the app id and a signature, which Alipay checks
            // before it takes the payment.
            reply.addProperty("payInfo", "out_trade_no=" + orderNo + "&total_amount=" + amount(order) + "&subject=轻Mall订单");
        }
        return reply;
    }

    // ---- orders

    /** Closed (C), waiting to be paid (A), shipped (H) or received (F); an unpaid order closes when its time is up. */
    static String status(JsonObject order) {
        if (!order.get("paid").getAsBoolean() && !order.get("closed").getAsBoolean()
                && System.currentTimeMillis() - order.get("buyMillis").getAsLong() > PAY_SECONDS * 1000L) {
            order.addProperty("closed", true);
        }
        if (order.get("closed").getAsBoolean()) {
            return "C";
        }
        return !order.get("paid").getAsBoolean() ? "A" : order.get("received").getAsBoolean() ? "F" : "H";
    }

    static void describe(JsonObject row, JsonObject order) {
        String status = status(order);
        row.addProperty("orderNo", str(order, "orderNo"));
        row.addProperty("status", status);
        row.addProperty("statusInfo", status.equals("C") ? "已关闭" : status.equals("A") ? "待付款" : status.equals("H") ? "待收货" : "已完成");
        row.addProperty("statusColor", status.equals("C") ? "#999999" : status.equals("F") ? "#64AC52" : "#FF508A");
        row.addProperty("buyDate", str(order, "buyDate"));
        row.addProperty("rebate", String.valueOf(order.get("rebate").getAsDouble()));
        row.addProperty("canEvaluate", status.equals("F") && order.getAsJsonArray("comments").size() == 0);
        row.addProperty("campEvaluateId", order.getAsJsonArray("comments").size() == 0 ? "" : str(order, "orderNo"));
        row.addProperty("share", order.get("paid").getAsBoolean());
        row.addProperty("isGroup", 1);
    }

    /** The one shipment of a paid shop order. */
    private static JsonArray express(JsonObject order) {
        JsonArray list = new JsonArray();
        if (!str(order, "kind").equals("S") || !order.get("paid").getAsBoolean()) {
            return list;
        }
        List<String> names = new ArrayList<>();
        for (JsonElement item : order.getAsJsonArray("items")) {
            names.add(str(item.getAsJsonObject(), "itemName"));
        }
        JsonObject express = new JsonObject();
        express.addProperty("nu", "YT" + str(order, "orderNo").substring(2));
        express.addProperty("com", "yuantong");
        express.addProperty("name", "圆通速递");
        express.addProperty("tel", "95554");
        express.addProperty("iconUrl", "");
        express.addProperty("itemNames", String.join("、", names));
        list.add(express);
        return list;
    }

    private static JsonArray shownItems(JsonObject order) {
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("itemPic", "");
            item.addProperty("itemType", 0);
            item.addProperty("itemStatus", "");
            item.addProperty("redirectUri", "");
            item.add("attributes", new JsonArray());
            items.add(item);
        }
        return items;
    }

    /** The user's orders of a kind (S shop, C camp), newest first, a page at a time. */
    private Object orderList(Call call, String kind) throws ApiServer.ApiError {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : list(MallRoutes.owner(call), "mallOrders")) {
            if (str(element.getAsJsonObject(), "kind").equals(kind)) {
                orders.add(0, element.getAsJsonObject());
            }
        }
        int page = Math.max(1, Integer.parseInt(call.param("pageindex", "1")));
        JsonArray rows = new JsonArray();
        for (JsonObject order : orders.subList(Math.min(orders.size(), (page - 1) * MallRoutes.PAGE_SIZE),
                Math.min(orders.size(), page * MallRoutes.PAGE_SIZE))) {
            JsonObject row = new JsonObject();
            describe(row, order);
            row.addProperty("amonutPrice", String.valueOf(amount(order)));
            if (kind.equals("S")) {
                int count = 0;
                for (JsonElement item : order.getAsJsonArray("items")) {
                    count += item.getAsJsonObject().get("itemNum").getAsInt();
                }
                row.addProperty("count", count);
                row.add("items", shownItems(order));
                row.add("expressList", express(order));
            } else {
                camps.describeCamp(row, order);
            }
            rows.add(row);
        }
        return rows;
    }

    static JsonObject order(Call call) throws ApiServer.ApiError {
        for (JsonElement element : list(MallRoutes.owner(call), "mallOrders")) {
            if (str(element.getAsJsonObject(), "orderNo").equals(call.param("orderno"))) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(1, "订单不存在");
    }

    /** One order with its address, payment, shipment and goods; a camp order with its package. */
    Object orderDetail(Call call) throws ApiServer.ApiError {
        JsonObject order = order(call);
        JsonObject detail = new JsonObject();
        describe(detail, order);
        String status = status(order);
        for (String key : new String[]{"userName", "userTel", "userQq", "identity", "district", "address", "payType"}) {
            detail.addProperty(key, str(order, key));
        }
        detail.addProperty("payTime", order.get("paid").getAsBoolean() ? str(order, "buyDate") : "");
        detail.addProperty("price", String.valueOf(order.get("price").getAsDouble()));
        detail.addProperty("paid", String.valueOf(amount(order)));
        detail.addProperty("deliveryPrice", str(order, "deliveryPrice"));
        detail.addProperty("closingTime", status.equals("A")
                ? (int) (PAY_SECONDS - (System.currentTimeMillis() - order.get("buyMillis").getAsLong()) / 1000) : 0);
        detail.addProperty("scheduleStatus", false);
        if (str(order, "kind").equals("S")) {
            detail.add("items", shownItems(order));
            detail.add("expressList", express(order));
        } else {
            camps.describeCamp(detail, order);
        }
        return detail;
    }

    /** Pays an unpaid order again, the way it was to be paid. */
    private synchronized Object repayment(Call call) throws ApiServer.ApiError {
        JsonObject order = order(call);
        if (!status(order).equals("A")) {
            throw new ApiServer.ApiError(1, "订单已关闭或已支付");
        }
        return payment(order);
    }

    /** Closes an unpaid order and gives its coupons back. */
    private synchronized Object close(Call call) throws ApiServer.ApiError {
        JsonObject order = order(call);
        if (!status(order).equals("A")) {
            throw new ApiServer.ApiError(1, "只能取消待付款的订单");
        }
        order.addProperty("closed", true);
        for (JsonElement id : order.has("coupons") ? order.getAsJsonArray("coupons") : new JsonArray()) {
            for (JsonElement c : coupons(MallRoutes.owner(call))) {
                if (str(c.getAsJsonObject(), "id").equals(id.getAsString())) {
                    c.getAsJsonObject().addProperty("isUse", 1);
                }
            }
        }
        return "";
    }

    private synchronized Object confirm(Call call) throws ApiServer.ApiError {
        JsonObject order = order(call);
        if (!status(order).equals("H")) {
            throw new ApiServer.ApiError(1, "订单不在待收货状态");
        }
        order.addProperty("received", true);
        order.addProperty("receiveDate", now());
        return "";
    }

    /** The trace of a shipment by its number: sent when paid, signed for when received. */
    private Object logistics(Call call) throws ApiServer.ApiError {
        for (JsonElement element : list(MallRoutes.owner(call), "mallOrders")) {
            JsonObject order = element.getAsJsonObject();
            for (JsonElement express : express(order)) {
                if (str(express.getAsJsonObject(), "nu").equals(call.param("nu"))) {
                    JsonArray trace = new JsonArray();
                    if (order.get("received").getAsBoolean()) {
                        trace.add(trace(str(order, "receiveDate"), "已签收，签收人：" + str(order, "userName")));
                    }
                    trace.add(trace(str(order, "buyDate"), "卖家已发货，圆通速递已揽件，发往" + str(order, "district").replace(",", "")));
                    JsonObject reply = new JsonObject();
                    reply.addProperty("stateInfo", order.get("received").getAsBoolean() ? "已签收" : "运输中");
                    reply.add("data", trace);
                    return reply;
                }
            }
        }
        throw new ApiServer.ApiError(404, "查无此单号");
    }

    private static JsonObject trace(String time, String context) {
        JsonObject row = new JsonObject();
        row.addProperty("time", time);
        row.addProperty("ftime", time);
        row.addProperty("context", context);
        return row;
    }

    /** The comments on a received order's goods, once: a star count 1 to 5 for each good of the order. */
    private synchronized Object saveComments(Call call) throws ApiServer.ApiError {
        JsonObject order = order(call);
        if (!status(order).equals("F")) {
            throw new ApiServer.ApiError(1, "确认收货后才能评价");
        }
        if (order.getAsJsonArray("comments").size() > 0) {
            throw new ApiServer.ApiError(1, "订单已评价");
        }
        JsonElement posted = call.data().get("comments");
        JsonArray comments = posted == null ? new JsonArray() : posted.isJsonArray() ? posted.getAsJsonArray()
                : new JsonParser().parse(posted.getAsString()).getAsJsonArray();
        for (JsonElement comment : comments) {
            int star = comment.getAsJsonObject().get("star").getAsInt();
            boolean ofOrder = false;
            for (JsonElement item : order.getAsJsonArray("items")) {
                ofOrder |= str(item.getAsJsonObject(), "itemId").equals(str(comment.getAsJsonObject(), "itemId"));
            }
            if (star < 1 || star > 5 || !ofOrder) {
                throw new ApiServer.ApiError(1, "评价有误");
            }
        }
        order.add("comments", comments);
        return "";
    }

    private Object comments(Call call) throws ApiServer.ApiError {
        JsonObject order = order(call);
        JsonArray shown = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            MallRoutes.Good good = mall.good(str(comment, "itemId"));
            row.addProperty("itemName", good == null ? "" : good.name);
            row.addProperty("itemPic", "");
            row.add("attributes", new JsonArray());
            row.addProperty("redirectUrl", "");
            row.addProperty("star", comment.get("star").getAsInt());
            row.addProperty("content", str(comment, "content"));
            row.add("pics", comment.has("pics") ? comment.get("pics") : new JsonArray());
            shown.add(row);
        }
        return shown;
    }
}
