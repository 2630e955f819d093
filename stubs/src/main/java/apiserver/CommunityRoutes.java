/* Part of the stand-in server (see ApiServer): the community tab's recommend index, friends, all and video feeds, recommended users, new posts, feed praise and follows, and comments on posts. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

class CommunityRoutes {

    static final int PAGE_SIZE = 10;
    /** CommonListDto.TYPE.RECOMMEND_FEED: a section of feed posts. */
    static final int RECOMMEND_FEED = 10;

    /** The seed authors (recommended users), by user id. */
    private final Map<String, JsonObject> tarentos = new LinkedHashMap<>();
    /** Every post, newest first. */
    private final List<JsonObject> posts = new ArrayList<>();
    private final JsonArray banners = new JsonArray();
    /** The comments on each post, by post id, newest first. */
    private final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();

    CommunityRoutes(ApiServer server) {
        seed(server.url());
        server.on("GET", "/ws/fit/v5/recommend/index", this::recommendIndex);
        server.on("GET", "/ws/fit/v5/feed/friends", this::friendsFeed);
        server.on("GET", "/ws/fit/v5/feed/all", call -> feed(call, post -> true));
        server.on("GET", "/ws/fit/v5/feed/video", call -> feed(call, post -> post.has("videoSource")));
        server.on("GET", "/ws/fit/v4/tarento/recommend", this::recommendTarentos);
        server.on("POST", "/ws/fit/v5/feed/add", this::addFeed);
        server.on("POST", "/ws/fit/v5/feed/praise/add", call -> praise(call, true));
        server.on("POST", "/ws/fit/v5/feed/praise/remove", call -> praise(call, false));
        server.on("POST", "/ws/fit/v4/follow/add", call -> follow(call, true));
        server.on("GET", "/ws/fit/v4/follow/remove", call -> follow(call, false));
        server.on("GET", "/ws/fit/v5/feed/comment/list", this::comments);
        server.on("POST", "/ws/fit/v5/feed/comment/add", this::addComment);
    }

    private void seed(String url) {
        tarento("90001", "跑步的小林", "女", "马拉松爱好者，每天五公里");
        tarento("90002", "健身教练阿杰", "男", "国家认证健身教练");
        tarento("90003", "营养师周周", "女", "注册营养师，分享减脂餐");
        posts.add(post("f1005", "90003", "2026-12-16 19:20:00", "一周减脂餐", "今天的晚餐：鸡胸肉、西兰花和糙米饭，少油少盐，吃饱也不怕胖。", 12, null));
        posts.add(post("f1004", "90002", "2026-12-16 08:05:00", "", "早起练了半小时核心，平板支撑坚持到了三分钟！", 30, null));
        posts.add(post("f1003", "90001", "2026-12-15 21:40:00", "夜跑", "夜跑五公里，配速六分十秒，跑完整个人都轻松了。", 8, null));
        posts.add(post("f1002", "90002", "2026-12-14 17:30:00", "深蹲教学", "深蹲的时候膝盖和脚尖方向一致，背挺直，重心放在脚跟。", 45, url + "/video/squat.mp4"));
        posts.add(post("f1001", "90001", "2026-12-12 07:10:00", "", "第一次参加半程马拉松，完赛！", 21, null));
        for (int i = 1; i <= 2; i++) {
            JsonObject banner = new JsonObject();
            banner.addProperty("pic", "");
            banner.addProperty("eventId", "banner" + i);
            banner.addProperty("jumpType", 0);
            banner.addProperty("params", "");
            banners.add(banner);
        }
    }

    private void tarento(String id, String nickname, String sex, String desc) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", id);
        user.addProperty("nickname", nickname);
        user.addProperty("pic", "");
        user.addProperty("sex", sex);
        user.addProperty("tarentoDesc", desc);
        tarentos.put(id, user);
    }

    private static JsonObject post(String id, String userId, String time, String title, String content, int praises, String video) {
        JsonObject post = new JsonObject();
        post.addProperty("id", id);
        post.addProperty("type", 0);
        post.addProperty("userid", userId);
        post.addProperty("title", title);
        post.addProperty("content", content);
        post.add("pic", new JsonArray());
        post.addProperty("createtime", time);
        post.addProperty("city", "");
        post.addProperty("comm", 0);
        post.addProperty("praiseCount", praises);
        post.addProperty("isPublic", "Y");
        post.addProperty("from", "");
        if (video != null) {
            post.addProperty("videoSource", video);
            post.addProperty("videoCover", "");
        }
        return post;
    }

    private synchronized Object recommendIndex(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        List<JsonObject> page = page(call, select(post -> tarentos.containsKey(post.get("userid").getAsString())));
        JsonObject section = new JsonObject();
        section.addProperty("type", RECOMMEND_FEED);
        section.add("array", notes(call, user, page));
        JsonArray thinList = new JsonArray();
        thinList.add(section);
        JsonObject index = new JsonObject();
        index.addProperty("lastId", page.isEmpty() ? call.param("lastid", "") : page.get(page.size() - 1).get("id").getAsString());
        index.add("banner", isFirstPage(call) ? banners : new JsonArray());
        index.add("thinList", thinList);
        return index;
    }

    /** The user's own posts, and the public posts of the users this user follows. */
    private synchronized Object friendsFeed(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonArray follows = userData(user, "follows");
        return notes(call, user, page(call, select(post -> post.get("userid").getAsString().equals(user.id)
                || follows.contains(post.get("userid")) && "Y".equals(post.get("isPublic").getAsString()))));
    }

    private synchronized Object feed(Call call, Predicate<JsonObject> which) throws ApiServer.ApiError {
        Store.User user = call.user();
        return notes(call, user, page(call, select(post -> "Y".equals(post.get("isPublic").getAsString()) && which.test(post))));
    }

    /** The seed authors, each with this user's relation to them. */
    private synchronized Object recommendTarentos(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject tarento : tarentos.values()) {
            JsonObject item = tarento.deepCopy();
            item.addProperty("relation", relation(call, user, tarento.get("userid").getAsString()));
            list.add(item);
        }
        return list;
    }

    /** A post the user writes: it heads the user's friends feed, and the all feed unless it is private. */
    private synchronized Object addFeed(Call call) throws ApiServer.ApiError {
        Store.User user = formUser(call);
        JsonObject vo = new JsonParser().parse(call.param("data", "{}")).getAsJsonObject();
        String content = text(vo, "content");
        String video = text(vo, "videoSource");
        JsonArray pics = vo.has("paths") && vo.get("paths").isJsonArray() ? vo.getAsJsonArray("paths") : new JsonArray();
        if (content.trim().isEmpty() && video.isEmpty() && pics.size() == 0) {
            throw new ApiServer.ApiError(1, "动态光溜溜的好害羞啊，来点图文再发布哦");
        }
        JsonObject post = post("f" + (2000 + posts.size()), user.id, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()),
                text(vo, "title"), content, 0, video.isEmpty() ? null : video);
        post.addProperty("isPublic", "N".equals(text(vo, "ispublic")) ? "N" : "Y");
        post.addProperty("city", text(vo, "city"));
        post.addProperty("building", text(vo, "building"));
        post.addProperty("from", vo.has("from") ? text(vo, "from") : "feed");
        post.add("pic", pics);
        post.add("thumbnail", new JsonArray());
        posts.add(0, post);
        userData(user, "notes").add(post);
        JsonObject reply = new JsonObject();
        reply.add("id", post.get("id"));
        return reply;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The user of a request the old HTTP client sends: by user id, as it carries no token. */
    private static Store.User formUser(Call call) throws ApiServer.ApiError {
        Store.User user = call.param("tokenid") != null ? call.user() : call.store.byId(call.param("userid", ""));
        if (user == null) {
            throw new ApiServer.ApiError(402, "请先登录");
        }
        return user;
    }

    /** Praises a post or takes the praise back; the post's count follows. */
    private synchronized Object praise(Call call, boolean add) throws ApiServer.ApiError {
        Store.User user = formUser(call);
        JsonObject post = find(call.param("feedid", ""));
        if (post == null) {
            throw new ApiServer.ApiError(1, "动态不存在");
        }
        JsonArray praised = userData(user, "praised");
        if (add != praised.contains(post.get("id"))) {
            if (add) {
                praised.add(post.get("id"));
            } else {
                praised.remove(post.get("id"));
            }
            post.addProperty("praiseCount", post.get("praiseCount").getAsInt() + (add ? 1 : -1));
        }
        JsonObject reply = new JsonObject();
        reply.add("praiseCount", post.get("praiseCount"));
        return reply;
    }

    /** A page of a post's comments, newest first; a later page follows the comment "pageid" names. */
    private synchronized Object comments(Call call) throws ApiServer.ApiError {
        call.user();
        List<JsonObject> list = comments.getOrDefault(call.param("forumid", ""), new ArrayList<>());
        int from = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").getAsString().equals(call.param("pageid", ""))) {
                from = i + 1;
            }
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    /** A comment the user writes on a post: it heads the post's comments, and the post's count follows. */
    private synchronized Object addComment(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject post = find(call.param("forumid", ""));
        if (post == null) {
            throw new ApiServer.ApiError(1, "动态不存在");
        }
        List<JsonObject> list = comments.computeIfAbsent(post.get("id").getAsString(), id -> new ArrayList<>());
        JsonObject comment = new JsonObject();
        comment.addProperty("id", post.get("id").getAsString() + "c" + (list.size() + 1));
        comment.add("forumid", post.get("id"));
        comment.addProperty("content", call.param("content", ""));
        comment.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        comment.addProperty("senderid", user.id);
        comment.addProperty("sendernickname", text(user.profile, "nickname"));
        comment.addProperty("senderpic", text(user.profile, "pic"));
        comment.addProperty("senderSex", text(user.profile, "sex"));
        comment.addProperty("receiveid", call.param("receiveid", ""));
        comment.addProperty("isPraise", "N");
        comment.addProperty("praiseAmount", 0);
        comment.addProperty("comm", 0);
        list.add(0, comment);
        post.addProperty("comm", post.get("comm").getAsInt() + 1);
        JsonObject reply = new JsonObject();
        reply.add("noteitemid", comment.get("id"));
        return reply;
    }

    private synchronized Object follow(Call call, boolean add) throws ApiServer.ApiError {
        Store.User user = call.user();
        String followId = call.param("followid", "");
        if (!tarentos.containsKey(followId) && call.store.byId(followId) == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        if (followId.equals(user.id)) {
            throw new ApiServer.ApiError(1, "不能关注自己");
        }
        JsonArray follows = userData(user, "follows");
        JsonPrimitive id = new JsonPrimitive(followId);
        Store.User other = call.store.byId(followId);
        JsonArray fans = other == null ? new JsonArray() : userData(other, "fans");
        follows.remove(id);
        fans.remove(new JsonPrimitive(user.id));
        if (add) {
            follows.add(id);
            fans.add(user.id);
        }
        if (!add) {
            return "已取消关注";
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("relation", relation(call, user, followId));
        return reply;
    }

    /** 0 neither follows, 1 only they follow this user, 2 only this user follows them, 3 both. */
    private static int relation(Call call, Store.User user, String otherId) {
        Store.User other = call.store.byId(otherId);
        boolean theyFollow = other != null && userData(other, "follows").contains(new JsonPrimitive(user.id));
        return (userData(user, "follows").contains(new JsonPrimitive(otherId)) ? 2 : 0) + (theyFollow ? 1 : 0);
    }

    /** The posts as this user sees them: author, relation and whether the user praised each. */
    private JsonArray notes(Call call, Store.User user, List<JsonObject> page) {
        JsonArray praised = userData(user, "praised");
        JsonArray notes = new JsonArray();
        for (JsonObject post : page) {
            JsonObject note = post.deepCopy();
            String authorId = post.get("userid").getAsString();
            JsonObject tarento = tarentos.get(authorId);
            Store.User author = call.store.byId(authorId);
            JsonObject profile = tarento != null ? tarento : author != null ? author.profile : new JsonObject();
            note.addProperty("username", text(profile, "nickname"));
            note.addProperty("userpic", text(profile, "pic"));
            note.addProperty("usersex", text(profile, "sex"));
            note.addProperty("tarentoType", tarento != null ? 1 : 0);
            note.addProperty("relation", authorId.equals(user.id) ? -1 : relation(call, user, authorId));
            note.addProperty("isPraise", praised.contains(post.get("id")) ? "Y" : "N");
            notes.add(note);
        }
        return notes;
    }

    private List<JsonObject> select(Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts) {
            if (which.test(post)) {
                list.add(post);
            }
        }
        return list;
    }

    private static boolean isFirstPage(Call call) {
        return "1".equals(call.param("page", "1"));
    }

    /** One page: the first page from the top, a later one after the post "lastid" names. */
    private static List<JsonObject> page(Call call, List<JsonObject> list) {
        int from = 0;
        if (!isFirstPage(call)) {
            String lastId = call.param("lastid", "");
            from = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("id").getAsString().equals(lastId)) {
                    from = i + 1;
                }
            }
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private JsonObject find(String id) {
        for (JsonObject post : posts) {
            if (post.get("id").getAsString().equals(id)) {
                return post;
            }
        }
        return null;
    }

    /**
     * A list of the user's data: "follows" and "fans" (user ids), "praised" (post ids), "notes"
     * (the user's own posts, the same objects as in the feeds), as MineRoutes reads them.
     */
    private static JsonArray userData(Store.User user, String key) {
        synchronized (user) {
            if (!user.data.has(key)) {
                user.data.add(key, new JsonArray());
            }
            return user.data.getAsJsonArray(key);
        }
    }
}
