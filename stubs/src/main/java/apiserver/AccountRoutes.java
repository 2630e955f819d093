/*
 * Part of the stand-in server (see ApiServer): the app search, the message centre's lists, the
 * assets (challenge account), the secretary's home, the app list (the topics are CommunityRoutes').
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and changes these lists of Store.User.data: "messages" (each with "type", the list it is
 * in: 0 private, 1 praise, 2 comment, 3 follow, 4 notice, with the fields of a message centre row,
 * and "isRead" 0 or 1, which MineRoutes counts; CommunityRoutes' praise, comments and follows make
 * them), "talks" (the private messages with each other user, by their id), "challenges" (the challenges the user put money
 * in, each with "name", "exerciseType", "deposit", "bonus", "isExercise" 1 once finished) and
 * "secretaryFeeds" (the secretary's messages, newest last).
 */
class AccountRoutes {

    static final int PAGE_SIZE = 10;
    /** Search types: every tab, then the content tab and the goods tab alone. */
    static final int SEARCH_ALL = 1, SEARCH_CONTENT = 2, SEARCH_GOODS = 4;
    /** Content types of search results. */
    static final int PLAN = 1, POST = 2, TOPIC = 3;

    /** The apps the app list recommends. */
    private final JsonArray apps = new JsonArray();

    private final MallRoutes mall;
    private final PlanRoutes plans;
    private final CommunityRoutes community;

    AccountRoutes(ApiServer server, MallRoutes mall, CommunityRoutes community, PlanRoutes plans) {
        this.mall = mall;
        this.plans = plans;
        this.community = community;

        app("a1", "轻加体脂秤", "称体重，看体脂", "com.example.fatscale");
        app("a2", "轻加跑步", "记录每一次跑步", "com.example.running");

        server.on("GET", "/ws/fit/v5/search", this::search);
        server.on("GET", "/ws/fit/v4/find/appwall/list", call -> apps.deepCopy());
        server.on("GET", "/ws/fit/v4/message/list", this::messages);
        server.on("GET", "/ws/fit/v4/message/talk", this::talk);
        server.on("POST", "/ws/fit/v4/message/sendtalk", this::sendTalk);
        server.on("GET", "/ws/fit/v4/message/deletetalk", this::deleteTalk);
        server.on("GET", "/ws/fit/v7/challenge/account", this::challengeAccount);
        server.on("GET", "/ws/fit/v7/secretary/home", this::secretaryHome);
    }

    /**
     * What the search looks through now, each {contentType, resId, title, content, subType}: the
     * plans, the public posts and the topics the other groups keep.
     */
    private List<JsonObject> index() {
        List<JsonObject> index = new ArrayList<>();
        plans.plans().forEach((id, plan) -> indexed(index, PLAN, id, plan.get("name").getAsString(),
                plan.get("days").getAsInt() + "天", "1"));
        for (JsonObject post : community.publicPosts()) {
            indexed(index, POST, post.get("id").getAsString(), post.get("title").getAsString(), post.get("content").getAsString(), null);
        }
        for (JsonElement element : community.topics()) {
            JsonObject topic = element.getAsJsonObject();
            indexed(index, TOPIC, topic.get("id").getAsString(), topic.get("name").getAsString(),
                    topic.get("labelDetails").getAsString(), null);
        }
        return index;
    }

    private static void indexed(List<JsonObject> index, int type, String id, String title, String content, String subType) {
        JsonObject item = new JsonObject();
        item.addProperty("contentType", type);
        item.addProperty("resId", id);
        item.addProperty("title", title.isEmpty() ? content : title);
        item.addProperty("content", content);
        item.addProperty("subType", subType);
        item.addProperty("imgUrl", "");
        index.add(item);
    }

    private void app(String id, String name, String description, String packageName) {
        JsonObject app = new JsonObject();
        app.addProperty("appId", id);
        app.addProperty("appName", name);
        app.addProperty("appPic", "");
        app.addProperty("description", description);
        app.addProperty("appAddr", "https://apps.example/" + packageName + ".apk");
        app.addProperty("appPackageName", packageName);
        apps.add(app);
    }

    /**
     * What the index holds under the keyword, as tabs: 内容 (plans, posts, topics) and 商品 (the
     * mall's goods);
     * a search of one tab (searchtype) pages through that tab alone.
     */
    private Object search(Call call) throws ApiServer.ApiError {
        String keyword = call.param("keyword", "").trim();
        if (keyword.isEmpty()) {
            throw new ApiServer.ApiError(1, "搜索内容不能为空哦~");
        }
        int type = Integer.parseInt(call.param("searchtype", String.valueOf(SEARCH_ALL)));
        JsonArray content = new JsonArray();
        for (JsonObject item : index()) {
            if (item.get("title").getAsString().contains(keyword) || item.get("content").getAsString().contains(keyword)) {
                content.add(item.deepCopy());
            }
        }
        JsonArray tabs = new JsonArray();
        if (type == SEARCH_ALL || type == SEARCH_CONTENT) {
            tabs.add(tab("内容", SEARCH_CONTENT, page(call, content)));
        }
        if (type == SEARCH_ALL || type == SEARCH_GOODS) {
            tabs.add(tab("商品", SEARCH_GOODS, page(call, mall.searchGoods(keyword, type == SEARCH_GOODS))));
        }
        return tabs;
    }

    private static JsonObject tab(String title, int type, JsonArray items) {
        JsonObject tab = new JsonObject();
        tab.addProperty("tabTitle", title);
        tab.addProperty("searchType", type);
        tab.add("items", items);
        return tab;
    }

    /** A page of one list of the message centre, newest first; what it shows is read from now on. */
    private Object messages(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String type = call.param("type", "0");
        JsonArray list = new JsonArray();
        synchronized (user) {
            JsonArray messages = list(user, "messages");
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i).getAsJsonObject();
                if (type.equals(message.get("type").getAsString())) {
                    list.add(message);
                }
            }
            JsonArray page = page(call, list);
            JsonArray shown = page.deepCopy();
            for (JsonElement message : page) {
                message.getAsJsonObject().addProperty("isRead", 1);
            }
            return shown;
        }
    }

    /**
     * A message of the list TYPE (with the row's MSGTYPE) for TO from FROM, unread, about the post
     * NOTEID; none to oneself. A private message (type 0) stands for its conversation, so it
     * replaces the one before from the same sender. Returns the message, or null.
     */
    static JsonObject message(Store.User to, Store.User from, int type, int msgType, String title, String content, String noteId, String feedPic) {
        if (to == null || to == from) {
            return null;
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("msgType", msgType);
        message.addProperty("msgTitle", title);
        message.addProperty("msgContent", content);
        message.addProperty("msgTime", System.currentTimeMillis());
        message.addProperty("noteId", noteId);
        message.addProperty("feedPic", feedPic);
        message.addProperty("senderUserId", from.id);
        synchronized (from) {
            message.add("senderNickname", from.profile.get("nickname"));
            message.add("senderLogo", from.profile.get("pic"));
            message.add("senderSex", from.profile.get("sex"));
        }
        message.addProperty("isRead", 0);
        synchronized (to) {
            if (!to.data.has("messages")) {
                to.data.add("messages", new JsonArray());
            }
            JsonArray messages = to.data.getAsJsonArray("messages");
            for (int i = messages.size() - 1; type == 0 && i >= 0; i--) {
                JsonObject old = messages.get(i).getAsJsonObject();
                if (old.get("type").getAsInt() == 0 && new JsonPrimitive(from.id).equals(old.get("senderUserId"))) {
                    messages.remove(i);
                }
            }
            messages.add(message);
        }
        return message;
    }

    /** The user's conversation with "targetid" (kept under "talks" of each side), a page of the latest, oldest first. */
    private Object talk(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        int page = Math.max(1, Integer.parseInt(call.param("page", "1")));
        JsonArray shown = new JsonArray();
        synchronized (user) {
            JsonObject talks = user.data.has("talks") ? user.data.getAsJsonObject("talks") : new JsonObject();
            JsonArray talk = talks.has(call.param("targetid", "")) ? talks.getAsJsonArray(call.param("targetid", "")) : new JsonArray();
            int end = talk.size() - (page - 1) * PAGE_SIZE;
            for (int i = Math.max(0, end - PAGE_SIZE); i < end; i++) {
                shown.add(talk.get(i).deepCopy());
            }
        }
        return shown;
    }

    /** A private message to "targetid": both sides keep it, and the target's message centre lists the conversation. */
    private Object sendTalk(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        Store.User target = call.store.byId(call.param("targetid", ""));
        String content = call.param("content", "").trim();
        if (target == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        if (target == user) {
            throw new ApiServer.ApiError(1, "不能给自己发私信");
        }
        if (content.isEmpty()) {
            throw new ApiServer.ApiError(1, "请输入私信内容");
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", 0);
        message.addProperty("msgContent", content);
        message.addProperty("msgTime", System.currentTimeMillis());
        message.addProperty("senderUserId", user.id);
        synchronized (user) {
            message.add("senderNickname", user.profile.get("nickname"));
            message.add("senderLogo", user.profile.get("pic"));
            message.add("senderSex", user.profile.get("sex"));
            talk(user, target.id).add(message.deepCopy());
        }
        synchronized (target) {
            talk(target, user.id).add(message.deepCopy());
        }
        message(target, user, 0, 0, "", content, "", "");
        return message;
    }

    /** Takes the user's side of the conversation with "targetid" out, and its row in the message centre. */
    private Object deleteTalk(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String targetId = call.param("targetid", "");
        synchronized (user) {
            if (user.data.has("talks")) {
                user.data.getAsJsonObject("talks").remove(targetId);
            }
            JsonArray messages = list(user, "messages");
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i).getAsJsonObject();
                if (message.get("type").getAsInt() == 0 && new JsonPrimitive(targetId).equals(message.get("senderUserId"))) {
                    messages.remove(i);
                }
            }
        }
        return "";
    }

    /** The user's messages with OTHERID, oldest first (the caller holds the user). */
    private static JsonArray talk(Store.User user, String otherId) {
        if (!user.data.has("talks")) {
            user.data.add("talks", new JsonObject());
        }
        JsonObject talks = user.data.getAsJsonObject("talks");
        if (!talks.has(otherId)) {
            talks.add(otherId, new JsonArray());
        }
        return talks.getAsJsonArray(otherId);
    }

    /**
     * The challenge account: the deposits and bonuses of the user's challenges, and what can be
     * drawn (the finished ones). isBindingWeiXin and isBindingPhone are 1 while that way is still
     * to be bound, as the assets screen asks for it then.
     */
    private Object challengeAccount(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        BigDecimal deposits = BigDecimal.ZERO, bonuses = BigDecimal.ZERO, drawable = BigDecimal.ZERO;
        int finished = 0;
        JsonArray items = new JsonArray();
        synchronized (user) {
            for (JsonElement element : list(user, "challenges")) {
                JsonObject challenge = element.getAsJsonObject();
                BigDecimal money = challenge.get("deposit").getAsBigDecimal().add(challenge.get("bonus").getAsBigDecimal());
                deposits = deposits.add(challenge.get("deposit").getAsBigDecimal());
                bonuses = bonuses.add(challenge.get("bonus").getAsBigDecimal());
                boolean done = challenge.get("isExercise").getAsInt() == 1;
                if (done) {
                    finished++;
                    drawable = drawable.add(money);
                }
                JsonObject item = challenge.deepCopy();
                item.addProperty("withdrawalsMoney", done ? money : BigDecimal.ZERO);
                items.add(item);
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("totalMoney", deposits.add(bonuses).toPlainString());
        account.addProperty("totalBonus", bonuses.toPlainString());
        account.addProperty("totalDeposit", deposits.toPlainString());
        account.addProperty("withdrawals", finished);
        account.addProperty("withdrawalsMoney", drawable.toPlainString());
        account.addProperty("isAssets", items.size() > 0 ? 1 : 0);
        account.addProperty("isBindingWeiXin", AuthRoutes.account(user, "byweixin") == null ? 1 : 0);
        account.addProperty("isBindingPhone", AuthRoutes.phone(user) == null ? 1 : 0);
        account.add("items", items);
        account.add("regrets", new JsonArray());
        return account;
    }

    /** The dietitian and a page of the secretary's messages, newest first. */
    private Object secretaryHome(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonArray feeds = new JsonArray();
        synchronized (user) {
            JsonArray all = list(user, "secretaryFeeds");
            for (int i = all.size() - 1; i >= 0; i--) {
                feeds.add(all.get(i).deepCopy());
            }
        }
        JsonObject dietitian = new JsonObject();
        dietitian.addProperty("name", "营养师周周");
        dietitian.addProperty("explain", "你的专属营养师");
        dietitian.addProperty("desc", "有饮食和运动的问题，随时问我");
        dietitian.addProperty("pic", "");
        JsonObject home = new JsonObject();
        home.addProperty("inService", 0);
        home.addProperty("newMsgTips", feeds.size() > 0 ? feeds.size() + "条新消息" : "");
        home.add("dietitianDto", dietitian);
        home.add("feedList", page(call, feeds));
        return home;
    }

    /** The page ("page" or "pageindex", from 1) of the list. */
    private static JsonArray page(Call call, JsonArray list) {
        int page = Math.max(1, Integer.parseInt(call.param("page", call.param("pageindex", "1"))));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < list.size() && i < page * PAGE_SIZE; i++) {
            items.add(list.get(i));
        }
        return items;
    }

    private static JsonArray list(Store.User user, String key) {
        JsonElement value = user.data.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }
}
