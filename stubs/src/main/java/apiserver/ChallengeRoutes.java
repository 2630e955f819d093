/* Part of the stand-in server (see ApiServer): the prize challenges and the paid M7 courses: their list, a challenge's plan of days, joining one by its deposit or buying a course (an order that stays unpaid, in handling: the payment service answers unpaid; a test alone may mark it paid), its page to buy, each begun day's reward of a joined one received (its training uploaded), a paid challenge started, a day's training uploaded, a missed day recovered, given up, and its end's milestone, the user's challenges and money, and the winners of the rounds before. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class ChallengeRoutes {

    /** Section types the challenge screens tell apart: the challenges, the winners, the plans of a prize list. */
    static final int BONUS_CHALLENGE = 15, PRIZE_WINNER = 16, PRIZE_PLAN = 17;
    /** A joined challenge's state in the user's list: deposit not paid, under way. */
    static final int NOT_PAID = -1, UNDER_WAY = 1;

    /** A plan's type that is a course bought (the rest are deposit challenges). */
    static final int PAID_COURSE = 2;

    /** The challenges and courses: id -> {id, type, name, subName, pic, days, deposit, joined (paid users)}. */
    private final Map<String, JsonObject> challenges = new LinkedHashMap<>();
    /** Store.User.data "challengeOrders": the user's orders [{orderNo, user, challenge, price, paid, date, received days, trained days, started, ended}]. */
    private static final String ORDERS = "challengeOrders";
    private final AtomicInteger orderNumbers = new AtomicInteger(1000);
    private final JsonArray winners = new JsonArray();

    /** The plans, whose sport detail shares the challenges' path. */
    private final PlanRoutes plans;

    ChallengeRoutes(ApiServer server, PlanRoutes plans) {
        this.plans = plans;
        challenge("m1", 1, "21天瘦腰奖金挑战", 21, 99);
        challenge("m2", 1, "14天马甲线挑战", 14, 59);
        challenge("m3", PAID_COURSE, "M7燃脂训练营", 14, 140);
        winner("90011", "小鹿", "128.5");
        winner("90012", "阿楠", "96.0");
        server.on("GET", "/ws/fit/v7/challenge/prize/all", this::all);
        server.on("GET", "/ws/fit/v7/scheme/sport/detail", this::detail);
        server.on("GET", "/ws/fit/v7/m7/order/info", this::orderInfo);
        server.on("POST", "/ws/fit/v7/m7/order/buy", this::buy);
        server.on("GET", "/ws/fit/v5/exercise/order/status", this::orderStatus);
        server.on("POST", "/ws/fit/v5/exercise/receiveamount", this::receive);
        server.onPlain("GET", "/m7/buy", this::buyPage);
        server.on("GET", "/ws/fit/v7/challenge/prize/mine", this::mine);
        server.on("GET", "/ws/fit/v7/challenge/prize/detail", this::winners);
        server.on("POST", "/ws/fit/v7/challenge/start", this::start);
        server.on("POST", "/ws/fit/v7/challenge/recover", this::recover);
        server.on("POST", "/ws/fit/v7/challenge/finish", this::finish);
        server.on("POST", "/ws/fit/v7/scheme/milestone", this::milestone);
        server.on("POST", "/ws/fit/v7/scheme/sport/submit", this::submit);
        server.on("POST", "/plan/v1/scheme/submitsport", this::submit);
    }

    /** The challenges open to join, as rows with how many joined. */
    private Object all(Call call) throws ApiServer.ApiError {
        call.user();
        JsonObject list = new JsonObject();
        list.add("banner", new JsonArray());
        JsonArray sections = new JsonArray();
        sections.add(section(BONUS_CHALLENGE, "奖金挑战", rows(null)));
        list.add("thinList", sections);
        return list;
    }

    /** The challenges as rows; with a user, only theirs, with the state of their deposit. */
    private JsonArray rows(Store.User user) {
        JsonArray rows = new JsonArray();
        for (JsonObject challenge : challenges.values()) {
            JsonObject row = challenge.deepCopy();
            synchronized (challenge) {
                row.addProperty("joinNum", challenge.get("joined").getAsInt() + "人参加");
            }
            if (user != null) {
                JsonObject order = orderOf(user, challenge.get("id").getAsString());
                if (order == null) {
                    continue;
                }
                boolean paid = order.get("paid").getAsBoolean();
                row.addProperty("status", paid ? UNDER_WAY : NOT_PAID);
                row.addProperty("statusName", paid ? "进行中" : "押金未付");
                row.addProperty("progress", paid ? "第1天/共" + challenge.get("days").getAsInt() + "天" : "待支付押金");
            } else {
                row.addProperty("statusName", "报名中");
            }
            rows.add(row);
        }
        return rows;
    }

    /** The user's last order for the challenge or course, or null. */
    static JsonObject orderOf(Store.User user, String challenge) {
        JsonObject last = null;
        for (JsonElement order : orders(user)) {
            if (order.getAsJsonObject().get("challenge").getAsString().equals(challenge)) {
                last = order.getAsJsonObject();
            }
        }
        return last;
    }

    private static JsonArray orders(Store.User user) {
        synchronized (user) {
            if (!user.data.has(ORDERS)) {
                user.data.add(ORDERS, new JsonArray());
            }
            return user.data.getAsJsonArray(ORDERS);
        }
    }

    /** The day of a paid order's plan that is under way: from the day it was ordered (a challenge: started), at most the plan's last. */
    private int dayOf(JsonObject order) {
        return Math.min(daysSince(order), days(order));
    }

    /** Days from the day a paid order's plan got under way to today, that day being 1 (past its last: over). */
    private static int daysSince(JsonObject order) {
        String from = order.get(order.has("started") ? "started" : "date").getAsString();
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(from), LocalDate.now()) + 1;
    }

    private int days(JsonObject order) {
        return challenges.get(order.get("challenge").getAsString()).get("days").getAsInt();
    }

    /** The first day before today of a challenge under way whose training was not uploaded (its reward not received), or 0. */
    private int missedDay(JsonObject order) {
        for (int day = 1; daysSince(order) <= days(order) && day < daysSince(order); day++) {
            if (!order.getAsJsonArray("received").contains(new JsonPrimitive(day))) {
                return day;
            }
        }
        return 0;
    }

    /** What a day of a joined plan gives back: its share of the price. */
    private double dailyReward(JsonObject order) {
        int days = challenges.get(order.get("challenge").getAsString()).get("days").getAsInt();
        return Math.round(order.get("price").getAsDouble() * 100 / days) / 100.0;
    }

    /** A challenge's plan: its days, and, until its deposit is paid, the button that pays it. */
    private Object detail(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        if (!challenges.containsKey(call.param("schemeid", ""))) {
            return plans.sportDetail(call);
        }
        JsonObject challenge = existing(call.param("schemeid"));
        JsonObject order = orderOf(user, challenge.get("id").getAsString());
        boolean joined = order != null && order.get("paid").getAsBoolean() && !order.has("ended");
        boolean course = challenge.get("type").getAsInt() == PAID_COURSE;
        boolean started = joined && (course || order.has("started")); // a deposit challenge: once started
        int today = started ? dayOf(order) : 1;
        int days = challenge.get("days").getAsInt();
        int deposit = challenge.get("deposit").getAsInt();
        JsonObject detail = new JsonObject();
        detail.add("id", challenge.get("id"));
        detail.add("name", challenge.get("name"));
        detail.addProperty("desc", course ? days + "天课程，每天完成训练领回当天的学费"
                : "交" + deposit + "元押金，" + days + "天每天完成训练，押金全退并瓜分奖金");
        detail.addProperty("pic", "");
        detail.add("type", challenge.get("type"));
        detail.addProperty("playMethod", 3);
        detail.add("schemeNumber", challenge.get("id"));
        detail.addProperty("stageCode", 1);
        detail.addProperty("currentDay", today);
        detail.add("exerciseType", challenge.get("type"));
        // 0 means yes for these flags
        detail.addProperty("subscribed", joined ? 0 : 1);
        detail.addProperty("isExercise", joined ? 0 : 1);
        detail.addProperty("isChallenge", started && !course ? 0 : 1);
        detail.addProperty("isChallenger", course ? 1 : 0); // a course is bought on its page
        detail.addProperty("supportChallenge", course || joined ? 0 : 1);
        detail.addProperty("hasHandlingOrder", order != null && !joined ? 0 : 1); // an order unpaid waits for its payment
        detail.addProperty("buyUrl", call.server.url() + "/m7/buy?itemid=" + challenge.get("id").getAsString());
        JsonArray rewards = new JsonArray();
        for (int day = 1; started && day <= today; day++) {
            if (!order.getAsJsonArray("received").contains(new JsonPrimitive(day))) {
                JsonObject reward = new JsonObject();
                reward.addProperty("day", day);
                reward.add("orderNo", order.get("orderNo"));
                reward.addProperty("amount", dailyReward(order));
                rewards.add(reward);
            }
        }
        detail.add("receiveAmountDto", rewards);
        detail.addProperty("hasBuy", joined ? 0 : 1);
        detail.addProperty("showComment", 1);
        detail.addProperty("orderNo", order == null ? "" : order.get("orderNo").getAsString());
        detail.add("itemId", challenge.get("id"));
        detail.addProperty("productId", challenge.get("id").getAsString() + "-deposit");
        detail.addProperty("buyBtnText", "支付押金" + deposit + "元参加");
        LocalDate from = started && !course ? LocalDate.parse(order.get("started").getAsString()) : LocalDate.now();
        detail.addProperty("startDate", started && !course ? "挑战从" + from + "开始，共" + days + "天" : from.toString());
        detail.addProperty("endDate", from.plusDays(days - 1).toString());
        JsonObject stage = new JsonObject();
        stage.addProperty("stageCode", 1);
        stage.addProperty("name", "挑战期");
        stage.addProperty("isOpen", 0);
        JsonArray stages = new JsonArray();
        stages.add(stage);
        detail.add("stageInfoList", stages);
        JsonArray videos = new JsonArray();
        for (int day = 1; day <= days; day++) {
            JsonObject video = new JsonObject();
            video.addProperty("id", challenge.get("id").getAsString() + "-" + day);
            video.addProperty("name", "第" + day + "天训练");
            video.addProperty("pic", "");
            video.addProperty("day", day);
            video.addProperty("order", day);
            video.addProperty("status", day <= today ? 1 : 4); // 4: not open yet
            boolean trained = started && order.has("trained") && order.getAsJsonArray("trained").contains(new JsonPrimitive(day));
            video.addProperty("statusName", trained ? "已完成" : day == today ? "今天" : day < today ? "已开启" : "未开启");
            video.addProperty("videoUrl", "");
            // the app's formula for its calories: a course bought's per kilogram and hour, the rest's per minute and BMI
            video.addProperty("coefficient", course ? 6 : 0.1);
            video.add("timeNodes", new JsonArray());
            video.add("videoLines", new JsonArray());
            videos.add(video);
        }
        JsonArray items = new JsonArray();
        items.add(videos);
        detail.add("items", items);
        detail.add("thinList", new JsonArray());
        JsonObject dialogs = new JsonObject();
        if (joined && !started) { // paid, to be started: its card opens the challenge
            JsonObject bonus = new JsonObject();
            bonus.addProperty("title", "开启挑战");
            bonus.addProperty("price", deposit + "元押金已付");
            bonus.addProperty("status", 0);
            bonus.addProperty("click", 0);
            detail.add("bonusItem", bonus);
            dialogs.addProperty("challengeExplain", "开启后" + days + "天每天完成训练，押金全退并瓜分奖金");
        } else if (started && !course && missedDay(order) > 0) {
            dialogs.addProperty("challengeRecover", "第" + missedDay(order) + "天没有完成训练，挑战中断了");
        } else if (started && !course && daysSince(order) > days) { // over, until its milestone is shown
            int done = 0;
            for (int day = 1; day <= days; day++) {
                done += order.getAsJsonArray("received").contains(new JsonPrimitive(day)) ? 1 : 0;
            }
            JsonObject milestone = new JsonObject();
            milestone.addProperty("title", "挑战结束");
            milestone.addProperty("complete", "完成" + done + "/" + days + "天");
            milestone.addProperty("price", done == days ? deposit + "元押金退回" : "押金不退");
            milestone.addProperty("bonus", "");
            milestone.addProperty("desc", challenge.get("name").getAsString());
            milestone.addProperty("goNextStage", 0);
            detail.add("milestoneDialog", milestone);
        }
        detail.add("dialogText", dialogs);
        return detail;
    }

    /** The user's paid order of the deposit challenge the call names, not ended. */
    private JsonObject joinedOrder(Call call) throws ApiServer.ApiError {
        JsonObject challenge = existing(call.param("schemeid"));
        JsonObject order = orderOf(call.user(), challenge.get("id").getAsString());
        if (challenge.get("type").getAsInt() == PAID_COURSE || order == null || !order.get("paid").getAsBoolean() || order.has("ended")) {
            throw new ApiServer.ApiError(1, "请先支付押金参加挑战");
        }
        return order;
    }

    /** Starts a paid challenge: its days count from today. */
    private Object start(Call call) throws ApiServer.ApiError {
        JsonObject order = joinedOrder(call);
        synchronized (call.user()) {
            if (order.has("started")) {
                throw new ApiServer.ApiError(1, "挑战已开启");
            }
            order.addProperty("started", LocalDate.now().toString());
        }
        return "";
    }

    /** Goes on from the first missed day: the start moves on so that today is that day. */
    private Object recover(Call call) throws ApiServer.ApiError {
        JsonObject order = joinedOrder(call);
        synchronized (call.user()) {
            int missed = order.has("started") ? missedDay(order) : 0;
            if (missed == 0) {
                throw new ApiServer.ApiError(1, "挑战没有中断");
            }
            order.addProperty("started", LocalDate.now().minusDays(missed - 1).toString());
        }
        return "";
    }

    /** Gives the challenge up: it ends, its deposit kept. */
    private Object finish(Call call) throws ApiServer.ApiError {
        JsonObject order = joinedOrder(call);
        synchronized (call.user()) {
            order.addProperty("ended", LocalDate.now().toString());
        }
        return "";
    }

    /** The end's milestone was shown: the challenge is over. */
    private Object milestone(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject order = order(user, call.param("orderno", ""));
        synchronized (user) {
            if (!order.has("started") || order.has("ended") || daysSince(order) <= days(order)) {
                throw new ApiServer.ApiError(1, "挑战还没有结束");
            }
            order.addProperty("ended", LocalDate.now().toString());
        }
        return "";
    }

    /**
     * A day's training uploaded (the plans' ids go to the plans): a joined challenge's or course's
     * begun day is kept as trained; its reward is still to be received (isReceive 0) until the
     * day's reward was. A challenge over or given up refuses it with 10007, which ends it in the app.
     */
    private Object submit(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String id = call.param("id", "");
        int day = Integer.parseInt(call.param("day", "0"));
        if (!challenges.containsKey(id)) {
            return plans.submitSport(user, id, day);
        }
        JsonObject challenge = challenges.get(id);
        JsonObject order = orderOf(user, id);
        synchronized (user) {
            if (order == null || !order.get("paid").getAsBoolean()
                    || challenge.get("type").getAsInt() != PAID_COURSE && !order.has("started")) {
                throw new ApiServer.ApiError(1, "请先支付押金参加挑战");
            }
            if (order.has("ended") || daysSince(order) > days(order)) {
                throw new ApiServer.ApiError(10007, "本次挑战已结束");
            }
            if (day < 1 || day > dayOf(order)) {
                throw new ApiServer.ApiError(1, "第" + day + "天还没有开始");
            }
            if (!order.has("trained")) {
                order.add("trained", new JsonArray());
            }
            if (!order.getAsJsonArray("trained").contains(new JsonPrimitive(day))) {
                order.getAsJsonArray("trained").add(day);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("day", day);
        result.addProperty("isReceive", order.getAsJsonArray("received").contains(new JsonPrimitive(day)) ? 1 : 0); // 0: to receive
        result.addProperty("goLottery", 1); // no lottery after a challenge's day
        JsonObject labels = new JsonObject();
        labels.add(id, challenge.get("name"));
        result.add("lables", labels);
        return result;
    }

    private JsonObject existing(String id) throws ApiServer.ApiError {
        JsonObject challenge = id == null ? null : challenges.get(id);
        if (challenge == null) {
            throw new ApiServer.ApiError(1, "挑战不存在");
        }
        return challenge;
    }

    /**
     * What the deposit order will hold: the challenge, its deposit as the price, the user's phone,
     * and what the user's account holds (the bonuses and deposits of their challenges, as the assets
     * show them; the mall's coupons counted by slot).
     */
    private Object orderInfo(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject challenge = existing(call.param("itemid"));
        double bonuses = 0, deposits = 0;
        synchronized (user) {
            JsonElement taken = user.data.get("challenges");
            for (JsonElement element : taken != null && taken.isJsonArray() ? taken.getAsJsonArray() : new JsonArray()) {
                JsonObject money = element.getAsJsonObject();
                bonuses += money.has("bonus") ? money.get("bonus").getAsDouble() : 0;
                deposits += money.has("deposit") ? money.get("deposit").getAsDouble() : 0;
            }
        }
        JsonObject coupons = MallOrderRoutes.couponCounts(user);
        JsonObject info = new JsonObject();
        info.add("itemName", challenge.get("name"));
        info.add("price", challenge.get("deposit"));
        info.addProperty("profitNum", bonuses);
        info.addProperty("skuSpec", "");
        info.addProperty("itemPic", "");
        info.addProperty("userQq", "");
        info.addProperty("userTel", user.phone);
        info.addProperty("depositNum", deposits);
        info.addProperty("customerCouponsNum", coupons.get("customerCouponsNum").toString());
        info.addProperty("customerCouponsDto", coupons.get("customerCouponsDto").toString());
        info.addProperty("type", challenge.get("type").getAsInt() == PAID_COURSE ? 1 : 0); // 1 bought, 0 a deposit challenge
        info.addProperty("playMethod", 3);
        return info;
    }

    /** Places a deposit order, unpaid; its pay info is what the payment app is handed. */
    private Object buy(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject challenge = existing(call.param("itemId"));
        String phone = call.param("userTel", "");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiServer.ApiError(1, "请输入正确的手机号码");
        }
        String orderNo = "M" + orderNumbers.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("user", user.id);
        order.add("challenge", challenge.get("id"));
        order.add("price", challenge.get("deposit"));
        order.addProperty("payType", call.param("payType", "Z"));
        order.addProperty("paid", false);
        order.addProperty("date", LocalDate.now().toString());
        order.add("received", new JsonArray());
        synchronized (user) {
            orders(user).add(order);
        }
        JsonObject back = new JsonObject();
        back.addProperty("orderNum", orderNo);
        back.addProperty("orderType", "M7");
        back.addProperty("price", challenge.get("deposit").getAsString());
        back.addProperty("payType", order.get("payType").getAsString());
        back.addProperty("payInfo", "out_trade_no=\"" + orderNo + "\"&subject=\"" + challenge.get("name").getAsString()
                + "\"&total_fee=\"" + challenge.get("deposit").getAsString() + "\"");
        return back;
    }

    /** The user's order of that number. */
    private static JsonObject order(Store.User user, String orderNo) throws ApiServer.ApiError {
        synchronized (user) {
            for (JsonElement order : orders(user)) {
                if (order.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                    return order.getAsJsonObject();
                }
            }
        }
        throw new ApiServer.ApiError(1, "订单不存在");
    }

    /** Whether the order was paid (1) or not (0); unpaid, it is still in handling (hasHandlingOrder 0). */
    private Object orderStatus(Call call) throws ApiServer.ApiError {
        JsonObject order = order(call.user(), call.param("orderno", ""));
        boolean paid = order.get("paid").getAsBoolean();
        JsonObject status = new JsonObject();
        status.addProperty("status", paid ? 1 : 0);
        status.addProperty("hasHandlingOrder", paid ? 1 : 0);
        return status;
    }

    /** Receives a begun day's reward of a joined plan, once. */
    private Object receive(Call call) throws ApiServer.ApiError {
        Store.User user = call.store.byId(call.param("userid", "")); // the app's exercise service sends its user by id alone
        if (user == null) {
            user = call.user();
        }
        JsonObject order = order(user, call.param("orderno", ""));
        int day = Integer.parseInt(call.param("day", "0"));
        synchronized (user) {
            if (!order.get("paid").getAsBoolean() || day < 1 || day > dayOf(order)) {
                throw new ApiServer.ApiError(1, "这一天还没有奖励");
            }
            if (order.getAsJsonArray("received").contains(new JsonPrimitive(day))) {
                throw new ApiServer.ApiError(1, "第" + day + "天的奖励已领取");
            }
            order.getAsJsonArray("received").add(day);
        }
        JsonObject received = new JsonObject();
        received.addProperty("receiveAmount", dailyReward(order));
        return received;
    }

    /** A course's page to buy: its name and price, and the link that opens the payment (the detail adds isFromDetail). */
    private Object buyPage(Call call) throws ApiServer.ApiError {
        JsonObject course = existing(call.param("itemid"));
        String link = "fitness://openChallenge?itemid=" + course.get("id").getAsString() + "&productid=" + course.get("id").getAsString()
                + "-buy&isFromDetail=" + call.param("isFromDetail", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h1>" + course.get("name").getAsString()
                + "</h1><a href=\"" + link + "\">" + course.get("deposit").getAsString() + "元购买</a></body></html>";
        return new ApiServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The user's challenges and money: deposits paid, and what the winners shared. */
    private Object mine(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        int pledged = 0;
        synchronized (user) {
            for (JsonElement order : orders(user)) {
                if (order.getAsJsonObject().get("paid").getAsBoolean()) {
                    pledged += order.getAsJsonObject().get("price").getAsInt();
                }
            }
        }
        double shared = 0;
        for (JsonElement winner : winners) {
            shared += Double.parseDouble(winner.getAsJsonObject().get("prize").getAsString());
        }
        JsonObject mine = new JsonObject();
        mine.addProperty("redPacket", "0.00");
        mine.addProperty("cashPledge", pledged + ".00");
        mine.addProperty("totalMoney", String.format("%.2f", shared));
        mine.addProperty("awardUser", winners.size() + "人上期瓜分奖金");
        mine.addProperty("awardUserPic", "");
        JsonArray sections = new JsonArray();
        sections.add(section(BONUS_CHALLENGE, "我的挑战", rows(user)));
        mine.add("thinList", sections);
        return mine;
    }

    /** The winners of the rounds before, and the challenges to join now. */
    private Object winners(Call call) throws ApiServer.ApiError {
        call.user();
        JsonObject detail = new JsonObject();
        detail.addProperty("title", "奖金挑战获奖名单");
        detail.addProperty("pic", "");
        detail.addProperty("desc", "坚持到最后的人瓜分奖金");
        JsonArray sections = new JsonArray();
        sections.add(section(PRIZE_WINNER, "上期获奖", winners.deepCopy()));
        sections.add(section(PRIZE_PLAN, "正在报名", rows(null)));
        detail.add("thinList", sections);
        return detail;
    }

    private static JsonObject section(int type, String title, JsonArray items) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.addProperty("title", title);
        section.add("array", items);
        return section;
    }

    private void challenge(String id, int type, String name, int days, int deposit) {
        JsonObject challenge = new JsonObject();
        challenge.addProperty("id", id);
        challenge.addProperty("type", type);
        challenge.addProperty("name", name);
        challenge.addProperty("subName", (type == PAID_COURSE ? "" : "押金") + deposit + "元 · " + days + "天");
        challenge.addProperty("pic", "");
        challenge.addProperty("days", days);
        challenge.addProperty("deposit", deposit);
        challenge.addProperty("joined", 0);
        challenges.put(id, challenge);
    }

    private void winner(String id, String name, String prize) {
        JsonObject winner = new JsonObject();
        winner.addProperty("userId", id);
        winner.addProperty("userName", name);
        winner.addProperty("userPic", "");
        winner.addProperty("prize", prize);
        winners.add(winner);
    }
}
