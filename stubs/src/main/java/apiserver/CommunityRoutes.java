/* Part of the stand-in server (see ApiServer): the community tab's recommend index (posts, recommended users and articles), friends, all and video feeds, a post's detail and where it is shared, recommended users, topics, new posts, feed praise and follows, comments on posts with their replies, praises and removal, and the user search. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

class CommunityRoutes {

    static final int PAGE_SIZE = 10;
    /** CommonListDto.TYPE.RECOMMEND_FEED: a section of feed posts. */
    static final int RECOMMEND_FEED = 10;
    /** CommonListDto.TYPE.RECOMMEND_USERS: users to follow. */
    static final int RECOMMEND_USERS = 1;
    /** CommonListDto.TYPE.RECOMMEND_USEFUL_ARTICLE: articles, each opened as its web page. */
    static final int RECOMMEND_USEFUL_ARTICLE = 11;
    /** CommonListDto.TYPE.RECOMMEND_TOPIC: the hot topics, whose title row leads to all topics. */
    static final int RECOMMEND_TOPIC = 6;

    /** The seed authors (recommended users), by user id. */
    private final Map<String, JsonObject> tarentos = new LinkedHashMap<>();
    /** Every post, newest first. */
    private final List<JsonObject> posts = new ArrayList<>();
    private final JsonArray banners = new JsonArray();
    /**
     * The comments on each post, by post id, newest first; each keeps the users who praised it
     * ("praisedBy") and its replies ("replies", oldest first), which the lists turn into the
     * caller's view.
     */
    private final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    /**
     * The topic groups, each with its topics ("childList"): a topic is the label a post keeps in
     * its "labelMap" (id to name), and the topic routes list the posts that keep it.
     */
    private final JsonArray labels = new JsonArray();
    /** The recommended articles: posts of type 1 whose page is a web page ("h5Url"). */
    private final JsonArray articles = new JsonArray();

    private final Store store;

    CommunityRoutes(ApiServer server) {
        store = server.store;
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
        server.on("POST", "/ws/fit/v5/feed/comment/reply", this::replyComment);
        server.on("GET", "/ws/fit/v5/feed/comment/replies", this::replies);
        server.on("POST", "/ws/fit/v5/feed/comment/praise", this::praiseComment);
        server.on("POST", "/ws/fit/v5/feed/comment/praise/add", this::praiseComment);
        server.on("POST", "/ws/fit/v5/feed/comment/remove", this::removeComment);
        server.on("GET", "/ws/fit/v5/feed/detail", this::detail);
        server.on("GET", "/ws/fit/v5/feed/sharegroup", this::shareGroup);
        server.on("GET", "/ws/fit/v5/feed/label/all", call -> labels);
        server.on("POST", "/ws/fit/v5/user/find", this::findUsers);
        server.on("GET", "/ws/fit/v4/topic/all", call -> topics());
        server.on("GET", "/ws/fit/v4/topic/detail", this::topicDetail);
        server.on("GET", "/ws/fit/v4/topic/feeds", this::topicFeeds);
        server.on("GET", "/ws/fit/v5/feed/praise/users", this::praisers);
        server.onPlain("GET", "/article/{page}", this::articlePage);
        server.onPlain("GET", "/feed/{page}", this::sharePage);
    }

    private void seed(String url) {
        tarento("90001", "跑步的小林", "女", "上海", "马拉松爱好者，每天五公里");
        tarento("90002", "健身教练阿杰", "男", "北京", "国家认证健身教练");
        tarento("90003", "营养师周周", "女", "上海", "注册营养师，分享减脂餐");
        posts.add(post("f1008", "90003", "2026-12-17 07:30:00", "", "#减脂餐# 燕麦牛奶加一个鸡蛋，早餐搞定。", 7, null));
        posts.add(post("f1007", "90002", "2026-12-16 22:10:00", "", "#夜跑打卡# 第一次跑进三十分钟！", 9, null));
        posts.add(post("f1006", "90001", "2026-12-16 21:30:00", "", "#夜跑打卡# 河边五公里，风很舒服。", 16, null));
        posts.add(post("f1005", "90003", "2026-12-16 19:20:00", "一周减脂餐", "今天的晚餐：鸡胸肉、西兰花和糙米饭，少油少盐，吃饱也不怕胖。", 12, null));
        posts.add(post("f1004", "90002", "2026-12-16 08:05:00", "", "早起练了半小时核心，平板支撑坚持到了三分钟！", 30, null));
        posts.add(post("f1003", "90001", "2026-12-15 21:40:00", "夜跑", "夜跑五公里，配速六分十秒，跑完整个人都轻松了。", 8, null));
        posts.add(post("f1002", "90002", "2026-12-14 17:30:00", "深蹲教学", "深蹲的时候膝盖和脚尖方向一致，背挺直，重心放在脚跟。", 45, url + "/video/squat.mp4"));
        posts.add(post("f1001", "90001", "2026-12-12 07:10:00", "", "第一次参加半程马拉松，完赛！", 21, null));
        posts.add(post("f1000", "90003", "2026-12-10 12:15:00", "", "午餐换成了杂粮饭，下午也不犯困了。", 9, null));
        posts.add(post("f0999", "90002", "2026-12-09 18:40:00", "俯卧撑", "俯卧撑做不标准不如不做，先从跪姿开始。", 17, url + "/video/pushup.mp4"));
        posts.add(post("f0998", "90001", "2026-12-08 06:30:00", "", "雨天改在跑步机上跑了八公里。", 6, null));
        posts.add(post("f0997", "90003", "2026-12-06 20:05:00", "", "一周没喝奶茶，体重掉了一斤。", 14, null));
        posts.add(post("f0996", "90002", "2026-12-05 09:20:00", "拉伸", "练完一定要拉伸，第二天腿才不会酸。", 11, url + "/video/stretch.mp4"));
        posts.add(post("f0995", "90001", "2026-12-03 07:45:00", "", "跑完步喝一杯温水，再吃早餐。", 5, null));
        posts.add(post("f0994", "90003", "2026-12-01 11:00:00", "", "今天试着做了燕麦能量球，好吃又顶饱。", 8, null));
        JsonArray plank = new JsonArray();
        plank.add(picture(0xFF508A));
        plank.add(picture(0x3C8DDE));
        find("f1004").add("pic", plank);
        comment(find("f1004"), "90001", "2026-12-16 08:30:00", "三分钟太厉害了，我才一分半");
        comment(find("f1004"), "90003", "2026-12-16 09:10:00", "核心练得好，跑步也更稳");
        labels.add(label("p1", "运动", topic("l11", "跑步", "每一次出发都算数"), topic("l12", "健身", "练了什么，练得怎样"),
                topic("l13", "夜跑打卡", "晚上跑一跑，记下你的路线和配速")));
        labels.add(label("p2", "饮食", topic("l21", "减脂餐", "晒出你的一日三餐")));
        find("f1008").add("labelMap", labelMap("l21"));
        find("f1007").add("labelMap", labelMap("l13"));
        find("f1006").add("labelMap", labelMap("l13"));
        find("f1008").addProperty("choice", 1);
        find("f1006").addProperty("choice", 1);
        article("a3001", "90003", "减脂期怎么吃主食", "主食不用戒，换成粗粮、控制分量就好。", url);
        article("a3002", "90002", "新手健身的第一个月", "先学会动作，再加重量；每周练三次就够。", url);
        for (int i = 1; i <= 2; i++) {
            JsonObject banner = new JsonObject();
            banner.addProperty("pic", "");
            banner.addProperty("eventId", "banner" + i);
            banner.addProperty("jumpType", 0);
            banner.addProperty("params", "");
            banners.add(banner);
        }
    }

    private void tarento(String id, String nickname, String sex, String city, String desc) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", id);
        user.addProperty("nickname", nickname);
        user.addProperty("pic", "");
        user.addProperty("sex", sex);
        user.addProperty("city", city);
        user.addProperty("tarentoDesc", desc);
        tarentos.put(id, user);
    }

    /** A seed picture: a small square of one colour, as a data URL (there is no picture server). */
    private static String picture(int rgb) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 16 * 16; i++) {
            image.setRGB(i % 16, i / 16, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static JsonObject label(String id, String name, JsonObject... children) {
        JsonObject label = new JsonObject();
        label.addProperty("id", id);
        label.addProperty("name", name);
        JsonArray childList = new JsonArray();
        for (JsonObject child : children) {
            childList.add(child);
        }
        label.add("childList", childList);
        return label;
    }

    private static JsonObject topic(String id, String name, String details) {
        JsonObject topic = label(id, name);
        topic.addProperty("labelDetails", details);
        topic.addProperty("pic", "");
        topic.addProperty("picUrl", "");
        topic.addProperty("bgPicUrl", "");
        return topic;
    }

    /** Every topic, with how many took part, as the topic list and the hot topics show them. */
    synchronized JsonArray topics() {
        JsonArray list = new JsonArray();
        for (JsonElement group : labels) {
            for (JsonElement topic : group.getAsJsonObject().getAsJsonArray("childList")) {
                list.add(summary(topic.getAsJsonObject()));
            }
        }
        return list;
    }

    private JsonObject topic(String id) throws ApiServer.ApiError {
        for (JsonElement group : labels) {
            for (JsonElement topic : group.getAsJsonObject().getAsJsonArray("childList")) {
                if (topic.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return topic.getAsJsonObject();
                }
            }
        }
        throw new ApiServer.ApiError(1, "话题不存在");
    }

    private synchronized Object topicDetail(Call call) throws ApiServer.ApiError {
        return summary(topic(call.param("topicid", "")));
    }

    /** A page of the topic's posts, as the caller sees them: all, or (choice 1, 精选) those chosen ("choice"). */
    private synchronized Object topicFeeds(Call call) throws ApiServer.ApiError {
        List<JsonObject> posts = withTopic(topic(call.param("topicid", "")));
        if ("1".equals(call.param("choice"))) {
            posts.removeIf(post -> !post.has("choice"));
        }
        return notes(call, call.user(), page(call, posts));
    }

    /** Copies of the public posts, newest first, as the app search looks through them (AccountRoutes). */
    synchronized List<JsonObject> publicPosts() {
        List<JsonObject> list = new ArrayList<>();
        select(post -> "Y".equals(text(post, "isPublic"))).forEach(post -> list.add(post.deepCopy()));
        return list;
    }

    /** The public posts that keep the topic, newest first. */
    private List<JsonObject> withTopic(JsonObject topic) {
        String id = topic.get("id").getAsString();
        return select(post -> post.has("labelMap") && post.getAsJsonObject("labelMap").has(id) && !"N".equals(text(post, "isPublic")));
    }

    /** The topic with the number of people who posted in it ("count"). */
    private JsonObject summary(JsonObject topic) {
        List<String> authors = new ArrayList<>();
        for (JsonObject post : withTopic(topic)) {
            if (!authors.contains(post.get("userid").getAsString())) {
                authors.add(post.get("userid").getAsString());
            }
        }
        JsonObject summary = topic.deepCopy();
        summary.addProperty("count", authors.size());
        return summary;
    }

    private void article(String id, String userId, String title, String summary, String url) {
        JsonObject article = post(id, userId, "2026-12-01 10:00:00", title, summary, 0, null);
        article.addProperty("type", 1);
        article.addProperty("username", tarentos.get(userId).get("nickname").getAsString());
        article.addProperty("h5Url", url + "/article/" + id + ".html");
        article.addProperty("isPraise", "N");
        articles.add(article);
    }

    private static JsonObject post(String id, String userId, String time, String title, String content, int praises, String video) {
        JsonObject post = new JsonObject();
        post.addProperty("id", id);
        post.addProperty("type", 0);
        post.addProperty("userid", userId);
        post.addProperty("title", title);
        post.addProperty("content", content);
        post.add("pic", new JsonArray());
        post.add("thumbnail", new JsonArray());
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
        if (isFirstPage(call)) {
            thinList.add(section(RECOMMEND_USERS, "推荐达人", suggestedUsers(call, user)));
            thinList.add(section(RECOMMEND_USEFUL_ARTICLE, "实用干货", articles));
            JsonObject hotTopics = section(RECOMMEND_TOPIC, "热门话题", topics());
            hotTopics.addProperty("viewName", "查看全部");
            thinList.add(hotTopics);
        }
        JsonObject index = new JsonObject();
        index.addProperty("lastId", page.isEmpty() ? call.param("lastid", "") : page.get(page.size() - 1).get("id").getAsString());
        index.add("banner", isFirstPage(call) ? banners : new JsonArray());
        index.add("thinList", thinList);
        return index;
    }

    private static JsonObject section(int type, String title, JsonArray array) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.addProperty("title", title);
        section.add("array", array);
        return section;
    }

    /** The seed authors this user does not follow yet, as the recommend index lists them. */
    private JsonArray suggestedUsers(Call call, Store.User user) {
        JsonArray list = new JsonArray();
        for (JsonObject tarento : tarentos.values()) {
            int relation = relation(call, user, tarento.get("userid").getAsString());
            if (relation < 2) {
                JsonObject item = new JsonObject();
                item.add("userid", tarento.get("userid"));
                item.add("nickname", tarento.get("nickname"));
                item.add("userPic", tarento.get("pic"));
                item.add("sex", tarento.get("sex"));
                item.addProperty("tarentoType", 1);
                item.add("tag", tarento.get("tarentoDesc"));
                item.addProperty("relation", relation);
                list.add(item);
            }
        }
        return list;
    }

    /** One post as this user sees it; "动态不存在" once it is gone or is another user's private post. */
    private synchronized Object detail(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject post = find(call.param("forumid", ""));
        if (post == null || !post.get("userid").getAsString().equals(user.id) && "N".equals(post.get("isPublic").getAsString())) {
            throw new ApiServer.ApiError(1, "动态不存在");
        }
        List<JsonObject> one = new ArrayList<>();
        one.add(post);
        return notes(call, user, one).get(0);
    }

    /** The user's own posts, and the public posts of the users this user follows. */
    /** Where the post is shared: its page, and whether the user keeps it among their favourites (MineRoutes'). */
    private synchronized Object shareGroup(Call call) throws ApiServer.ApiError {
        Store.User user = formUser(call);
        JsonObject post = find(call.param("feedid", ""));
        if (post == null) {
            throw new ApiServer.ApiError(1, "动态不存在");
        }
        JsonObject share = new JsonObject();
        share.addProperty("url", call.server.url() + "/feed/" + post.get("id").getAsString() + ".html");
        share.addProperty("favorited", userData(user, "favorites").contains(post.get("id")) ? 1 : 0);
        return share;
    }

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
        post.add("labelMap", labelMap(text(vo, "labelids")));
        if (vo.has("latitude")) {
            post.add("latitude", vo.get("latitude"));
            post.add("longitude", vo.get("longitude"));
        }
        posts.add(0, post);
        userData(user, "notes").add(post);
        JsonObject reply = new JsonObject();
        reply.add("id", post.get("id"));
        return reply;
    }

    /** The topics of the ids "a,b" that are known, id to name, as the post keeps them. */
    private JsonObject labelMap(String ids) {
        JsonObject map = new JsonObject();
        for (JsonElement group : labels) {
            for (JsonElement child : group.getAsJsonObject().getAsJsonArray("childList")) {
                String id = child.getAsJsonObject().get("id").getAsString();
                if (("," + ids + ",").contains("," + id + ",")) {
                    map.add(id, child.getAsJsonObject().get("name"));
                }
            }
        }
        return map;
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
            if (add) {
                AccountRoutes.message(store.byId(post.get("userid").getAsString()), user, 1, 26, "赞了你的动态", text(post, "content"), text(post, "id"), firstPic(post));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("praiseCount", post.get("praiseCount"));
        return reply;
    }

    /** A page of a post's comments, newest first; a later page follows the comment "pageid" names. */
    private synchronized Object comments(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        List<JsonObject> list = comments.getOrDefault(call.param("forumid", ""), new ArrayList<>());
        return commentPage(call, user, list, call.param("pageid", ""));
    }

    /** A page of a comment's replies, oldest first; "page" counts from 1. */
    private synchronized Object replies(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject comment = findComment(call.param("commentid", ""));
        if (comment == null) {
            throw new ApiServer.ApiError(1, "评论不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        comment.getAsJsonArray("replies").forEach(reply -> list.add(reply.getAsJsonObject()));
        int from = Math.max(0, Integer.parseInt(call.param("page", "1")) - 1) * PAGE_SIZE;
        return commentPage(call, user, list.subList(Math.min(from, list.size()), list.size()), "");
    }

    /** A page of the list: from its top, or after the comment AFTERID names. */
    private List<JsonObject> commentPage(Call call, Store.User user, List<JsonObject> list, String afterId) {
        int from = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").getAsString().equals(afterId)) {
                from = i + 1;
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject comment : list.subList(from, Math.min(list.size(), from + PAGE_SIZE))) {
            page.add(asSeen(call, user, comment));
        }
        return page;
    }

    /** A comment as this user sees it: its praises, whether the user gave one, its first replies. */
    private JsonObject asSeen(Call call, Store.User user, JsonObject comment) {
        JsonObject seen = comment.deepCopy();
        JsonArray praisedBy = (JsonArray) seen.remove("praisedBy");
        JsonArray replies = (JsonArray) seen.remove("replies");
        seen.addProperty("isPraise", praisedBy.contains(new JsonPrimitive(user.id)) ? "Y" : "N");
        seen.addProperty("praiseAmount", praisedBy.size());
        if (replies != null) {
            JsonArray shown = new JsonArray();
            for (int i = 0; i < replies.size() && i < 4; i++) {
                shown.add(asSeen(call, user, replies.get(i).getAsJsonObject()));
            }
            seen.addProperty("comm", replies.size());
            seen.add("commentList", shown);
        }
        return seen;
    }

    /** A comment the user writes on a post: it heads the post's comments, and the post's count follows. */
    private synchronized Object addComment(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject post = find(call.param("forumid", ""));
        if (post == null) {
            throw new ApiServer.ApiError(1, "动态不存在");
        }
        JsonObject comment = comment(post, user.id, now(), call.param("content", ""));
        comment.addProperty("receiveid", call.param("receiveid", ""));
        AccountRoutes.message(store.byId(post.get("userid").getAsString()), user, 2, 20, "评论了你的动态", text(comment, "content"), text(post, "id"), firstPic(post));
        JsonObject reply = new JsonObject();
        reply.add("noteitemid", comment.get("id"));
        return reply;
    }

    private JsonObject comment(JsonObject post, String senderId, String time, String content) {
        List<JsonObject> list = comments.computeIfAbsent(post.get("id").getAsString(), id -> new ArrayList<>());
        JsonObject comment = newComment(post.get("id").getAsString() + "c" + (list.size() + 1), post, senderId, time, content);
        comment.add("replies", new JsonArray());
        list.add(0, comment);
        post.addProperty("comm", post.get("comm").getAsInt() + 1);
        return comment;
    }

    private JsonObject newComment(String id, JsonObject post, String senderId, String time, String content) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", id);
        comment.add("forumid", post.get("id"));
        comment.addProperty("content", content);
        comment.addProperty("createtime", time);
        comment.addProperty("senderid", senderId);
        JsonObject sender = profile(senderId);
        comment.addProperty("sendernickname", text(sender, "nickname"));
        comment.addProperty("senderpic", text(sender, "pic"));
        comment.addProperty("senderSex", text(sender, "sex"));
        comment.addProperty("tarentoType", tarentos.containsKey(senderId) ? 1 : 0);
        comment.add("praisedBy", new JsonArray());
        return comment;
    }

    /**
     * A reply the user writes to a comment ("commentid", a comment or one of its replies): it joins
     * the replies of the comment it is under, addressed to "receiveid".
     */
    private synchronized Object replyComment(Call call) throws ApiServer.ApiError {
        Store.User user = formUser(call);
        String content = call.param("content", "").trim();
        JsonObject comment = findComment(call.param("commentid", ""));
        if (comment == null) {
            throw new ApiServer.ApiError(1, "评论不存在");
        }
        if (content.isEmpty()) {
            throw new ApiServer.ApiError(1, "请填写评论内容");
        }
        JsonObject top = comment.has("replies") ? comment : findComment(comment.get("commentid").getAsString());
        JsonArray replies = top.getAsJsonArray("replies");
        JsonObject reply = newComment(top.get("id").getAsString() + "r" + (replies.size() + 1), find(top.get("forumid").getAsString()), user.id, now(), content);
        reply.add("commentid", top.get("id"));
        String receiveId = call.param("receiveid", comment.get("senderid").getAsString());
        reply.addProperty("receiveid", receiveId);
        reply.addProperty("receivename", text(profile(receiveId), "nickname"));
        replies.add(reply);
        AccountRoutes.message(store.byId(receiveId), user, 2, 25, "回复了你的评论", content, top.get("forumid").getAsString(), firstPic(find(top.get("forumid").getAsString())));
        JsonObject answer = new JsonObject();
        answer.add("noteitemid", reply.get("id"));
        return answer;
    }

    /** Praises a comment or a reply, once per user. */
    private synchronized Object praiseComment(Call call) throws ApiServer.ApiError {
        Store.User user = formUser(call);
        JsonObject comment = findComment(call.param("commentid", ""));
        if (comment == null) {
            throw new ApiServer.ApiError(1, "评论不存在");
        }
        JsonArray praisedBy = comment.getAsJsonArray("praisedBy");
        if (praisedBy.contains(new JsonPrimitive(user.id))) {
            throw new ApiServer.ApiError(1, "亲，您已点过赞了哦");
        }
        praisedBy.add(user.id);
        JsonObject reply = new JsonObject();
        reply.addProperty("praiseAmount", praisedBy.size());
        return reply;
    }

    /** Takes away the user's own comment (with its replies) or reply; the post's count follows. */
    private synchronized Object removeComment(Call call) throws ApiServer.ApiError {
        Store.User user = formUser(call);
        JsonObject comment = findComment(call.param("commentid", ""));
        if (comment == null) {
            throw new ApiServer.ApiError(1, "评论不存在");
        }
        if (!comment.get("senderid").getAsString().equals(user.id)) {
            throw new ApiServer.ApiError(1, "只能删除自己的评论");
        }
        if (comment.has("replies")) {
            comments.get(comment.get("forumid").getAsString()).remove(comment);
            JsonObject post = find(comment.get("forumid").getAsString());
            post.addProperty("comm", post.get("comm").getAsInt() - 1);
        } else {
            findComment(comment.get("commentid").getAsString()).getAsJsonArray("replies").remove(comment);
        }
        JsonObject reply = new JsonObject();
        reply.add("id", comment.get("id"));
        return reply;
    }

    /** A comment or a reply, by id, or null. */
    private JsonObject findComment(String id) {
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject comment : list) {
                if (comment.get("id").getAsString().equals(id)) {
                    return comment;
                }
                for (JsonElement reply : comment.getAsJsonArray("replies")) {
                    if (reply.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return reply.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The post's first picture, or "" (a message about the post shows it). */
    private static String firstPic(JsonObject post) {
        JsonArray pics = post.has("pic") ? post.getAsJsonArray("pic") : new JsonArray();
        return pics.size() > 0 ? pics.get(0).getAsString() : "";
    }

    /** A seed author's or an account's profile, by user id (empty when there is none). */
    private JsonObject profile(String userId) {
        Store.User account = store.byId(userId);
        return tarentos.containsKey(userId) ? tarentos.get(userId) : account != null ? account.profile : new JsonObject();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Users by the id typed ("nickname": an account's id or code, or a seed author's id or name),
     * or, with none typed, the seed authors of the sex and city asked; a page of ten.
     */
    private synchronized Object findUsers(Call call) throws ApiServer.ApiError {
        call.user();
        String keyword = call.param("nickname", "").trim();
        String sex = call.param("sex", "");
        String city = call.param("city", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject tarento : tarentos.values()) {
            boolean named = !keyword.isEmpty() && (tarento.get("userid").getAsString().equals(keyword) || text(tarento, "nickname").contains(keyword));
            boolean filtered = keyword.isEmpty() && (sex.isEmpty() || sex.equals(text(tarento, "sex"))) && (city.isEmpty() || city.equals(text(tarento, "city")));
            if (named || filtered) {
                found.add(foundUser(tarento.get("userid").getAsString(), tarento, text(tarento, "city"), text(tarento, "tarentoDesc")));
            }
        }
        Store.User account = store.byId(keyword);
        if (account == null && keyword.startsWith("8")) {
            account = store.byId(keyword.substring(1));
        }
        if (account != null && (keyword.equals(account.id) || keyword.equals(account.code))) {
            found.add(foundUser(account.id, account.profile, text(account.profile, "cityname"), text(account.profile, "declaration")));
        }
        int from = Math.max(0, Integer.parseInt(call.param("page", "1")) - 1) * PAGE_SIZE;
        return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(found.size(), from + PAGE_SIZE)));
    }

    private static JsonObject foundUser(String id, JsonObject profile, String city, String declaration) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", id);
        user.addProperty("nickname", text(profile, "nickname"));
        user.addProperty("pic", text(profile, "pic"));
        user.addProperty("sex", text(profile, "sex"));
        user.addProperty("tarentoType", profile.has("tarentoDesc") ? 1 : 0);
        user.addProperty("city", city);
        user.addProperty("declaration", declaration);
        return user;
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
        boolean followed = follows.contains(id);
        follows.remove(id);
        fans.remove(new JsonPrimitive(user.id));
        if (add) {
            follows.add(id);
            fans.add(user.id);
        }
        if (!add) {
            return "已取消关注";
        }
        JsonObject message = followed ? null : AccountRoutes.message(other, user, 3, 12, "", "关注了你", "", "");
        if (message != null) {
            int relation = relation(call, other, user.id);
            synchronized (other) {
                message.addProperty("relation", relation);
            }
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

    /** The posts as this user sees them: author, relation, whether the user praised each, its latest three comments. */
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
            List<JsonObject> latest = comments.getOrDefault(post.get("id").getAsString(), new ArrayList<>());
            JsonArray items = new JsonArray();
            for (JsonObject comment : latest.subList(0, Math.min(3, latest.size()))) {
                items.add(asSeen(call, user, comment));
            }
            note.add("items", items);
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

    /** A post or a recommended article, by id, or null. */
    private JsonObject find(String id) {
        for (JsonObject post : posts) {
            if (post.get("id").getAsString().equals(id)) {
                return post;
            }
        }
        for (JsonElement article : articles) {
            if (article.getAsJsonObject().get("id").getAsString().equals(id)) {
                return article.getAsJsonObject();
            }
        }
        return null;
    }

    /** The accounts that praised the post, a page ("page" from 1) of "size". */
    private synchronized Object praisers(Call call) throws ApiServer.ApiError {
        call.user();
        JsonObject post = find(call.param("feedid", ""));
        if (post == null) {
            throw new ApiServer.ApiError(1, "动态不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (Store.User user : store.all()) {
            if (userData(user, "praised").contains(post.get("id"))) {
                JsonObject row = foundUser(user.id, user.profile, "", text(user.profile, "declaration"));
                row.add("feedid", post.get("id"));
                row.add("name", row.get("nickname"));
                row.add("url", row.get("pic"));
                found.add(row);
            }
        }
        int size = Integer.parseInt(call.param("size", String.valueOf(PAGE_SIZE)));
        int from = Math.max(0, Integer.parseInt(call.param("page", "1")) - 1) * size;
        return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(found.size(), from + size)));
    }

    /** An article's page ("<id>.html"): its author and text, and the calls to its praisers (34) and its comments (35). */
    private synchronized Object articlePage(Call call) throws ApiServer.ApiError {
        JsonObject article = find(call.param("page", "").replace(".html", ""));
        if (article == null || !article.has("h5Url")) {
            throw new ApiServer.ApiError(404, "no such page");
        }
        String id = article.get("id").getAsString();
        return CoreRoutes.html(text(article, "title"), "<p>" + text(article, "username") + "</p><p>" + text(article, "content") + "</p>"
                + "<button onclick=\"fitness_app.onEvent('34', '" + id + "')\">" + article.get("praiseCount") + "人赞过</button>"
                + "<button onclick=\"fitness_app.onEvent('35', 'feedid=" + id + "&amp;showkeyboard=1&amp;comm=" + article.get("comm") + "')\">"
                + article.get("comm") + "条评论</button>");
    }

    /** A post's share page ("<id>.html"): its author and text, for those it is shared with. */
    private synchronized Object sharePage(Call call) throws ApiServer.ApiError {
        JsonObject post = find(call.param("page", "").replace(".html", ""));
        if (post == null) {
            throw new ApiServer.ApiError(404, "no such page");
        }
        String author = text(profile(post.get("userid").getAsString()), "nickname");
        return CoreRoutes.html(text(post, "title").isEmpty() ? author + "的动态" : text(post, "title"),
                "<p>" + author + "</p><p>" + text(post, "content") + "</p>");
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
