/* Part of the stand-in server (see ApiServer): the 我的 tab and the screens it opens: the personal space, feeds and pictures, unread counts, the profile picture (the upload token, the uploads it lets in, the logo), follows and fans, favourites, the activities taken part in, the services bought, the body file (girths, their trends, body photos), the day's steps, and partners (finding, inviting, accepting, the pair's week, the hero list and its comments). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads the user's profile (Store.User.profile, under the names AuthRoutes keeps it: nickname,
 * sex, birthday, height, weight, targetWeight, pic, city, cityname, declaration) and these lists of
 * Store.User.data, which the groups serving feeds, follows, messages and plans keep: "notes" (the
 * user's feeds, each with "id", "from", "praiseCount" and the "pic"/"thumbnail" lists), "follows"
 * and "fans" (user ids), "praised" (post ids), "messages" (each with "isRead" 0 or 1), "medals",
 * "plan" (the plan taken) and "sportRecords" (the day's sports). Its own keys there:
 * "favorites" (post ids, newest first), "activities" (ids of the activities taken part in, as their
 * pages sign the user up), "vipServices" (services bought: id and buyDate, as a paid order records
 * them), "girths" (girth records), "bodyPhotos", "pedometer" (date to steps and kcal),
 * "partnerApplies" (ids of users asking to be the user's partner) and "partner" (a user id).
 */
class MineRoutes {

    /** How long an upload token lasts (ms). */
    static final long TOKEN_LIFE = 60 * 60 * 1000L;
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The girths of the body file, as BodyDegreeDto names them and the trend asks for them (cm). */
    static final String[] GIRTHS = {"height", "arm", "chest", "waist", "hipline", "crus", "thigh"};

    /** The activities users take part in, by id. */
    private final Map<String, JsonObject> activities = new LinkedHashMap<>();
    /** The services a user can buy, by id. */
    private final Map<String, JsonObject> services = new LinkedHashMap<>();
    /** The comments on each pair of partners, by the pair's id, newest first. */
    private final Map<String, List<JsonObject>> heroComments = new HashMap<>();
    /** The objects uploaded here, by their day (or folder) and file name. */
    private final Set<String> uploads = ConcurrentHashMap.newKeySet();
    /** The uploads' bytes, by day and name. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int nextPhoto = 1;

    MineRoutes(ApiServer server) {
        String h5 = server.url() + "/h5";
        activity("a1", "21天早餐打卡", 1, h5 + "/activity/a1.html");
        activity("a2", "春季跑步挑战赛", 0, h5 + "/activity/a2.html");
        activity("a3", "夏日燃脂营", 1, h5 + "/activity/a3.html");
        service("s1", "营养师一对一指导", h5 + "/vipservice/s1.html");
        service("s2", "21天燃脂训练营", h5 + "/vipservice/s2.html");
        server.on("GET", "/ws/fit/v4/personal/space", call -> personalSpace(call, call.user(), call.param("targetid")));
        server.on("GET", "/ws/fit/v5/user/personalspace", call -> personalSpace(call, formUser(call), call.param("lookforid")));
        server.on("GET", "/ws/fit/v5/feed/pics", this::feedPics);
        server.on("GET", "/ws/fit/v4/personal/feeds", this::personalFeeds);
        server.on("GET", "/ws/fit/v4/message/noreadcount", this::unreadCount);
        server.on("GET", "/ws/fit/common/getstsmessage", this::uploadToken);
        server.onPlain("PUT", "/{root}/{day}/{file}", this::upload);
        server.onPlain("PUT", "/{day}/{file}", this::upload);
        server.onPlain("GET", "/note/{day}/{file}", this::uploaded);
        server.onPlain("GET", "/pic/{day}/{file}", this::uploaded);
        server.onPlain("GET", "/gps/{day}/{file}", this::stored);
        server.on("POST", "/ws/fit/v4/user/updateuserlogo", this::updateLogo);
        server.onPlain("POST", "/v1/file/image/upload", this::uploadScaleImage);
        server.on("GET", "/ws/fit/v4/follow/list", call -> users(call, "follows"));
        server.on("GET", "/ws/fit/v4/follow/fans", call -> users(call, "fans"));
        server.on("POST", "/ws/fit/v4/favorites/create", this::favorite);
        server.on("GET", "/ws/fit/v4/favorites/list", this::favorites);
        server.on("GET", "/ws/fit/v7/activities/mine", this::myActivities);
        server.on("GET", "/ws/fit/v7/vipservice/mine", this::myServices);
        server.on("GET", "/ws/fit/v7/bodyfile/home", this::bodyFile);
        server.on("POST", "/ws/fit/v7/bodyfile/bodydegree/save", this::saveGirths);
        server.on("GET", "/ws/fit/v7/bodyfile/bodydegree/trend", this::girthTrend);
        server.on("POST", "/ws/fit/v7/bodyfile/photo/save", this::savePhotos);
        server.on("GET", "/ws/fit/v7/bodyfile/photo/history", this::photoHistory);
        server.on("GET", "/ws/fit/v7/bodyfile/photo/delete", this::deletePhoto);
        server.on("POST", "/ws/fit/v4/pedometer/save", this::saveSteps);
        server.on("POST", "/ws/fit/v4/partner/find", this::findPartners);
        server.on("GET", "/ws/fit/v4/partner/invite", this::invite);
        server.on("GET", "/ws/fit/v4/partner/applylist", this::applies);
        server.on("GET", "/ws/fit/v4/partner/confirm", this::confirm);
        server.on("GET", "/ws/fit/v4/partner/apply/remove", this::removeApplies);
        server.on("GET", "/ws/fit/v4/partner/groupurl", this::partnerGroup);
        server.on("GET", "/ws/fit/v4/partner/detail", this::partnerDetail);
        server.on("GET", "/ws/fit/v4/partner/heroes", this::heroes);
        server.on("GET", "/ws/fit/v4/partner/hero/comments", this::heroComments);
        server.on("POST", "/ws/fit/v4/partner/hero/comment", this::addHeroComment);
        server.onPlain("GET", "/h5/activity/{page}", this::activityPage);
        server.onPlain("GET", "/h5/vipservice/{page}", this::servicePage);
        server.onPlain("GET", "/h5/partner/group.html", this::groupPage);
    }

    /** An activity's page ("<id>.html"): its name and whether it is under way. */
    private Object activityPage(Call call) throws ApiServer.ApiError {
        JsonObject activity = activities.get(call.param("page", "").replace(".html", ""));
        if (activity == null) {
            throw new ApiServer.ApiError(404, "no such page");
        }
        return CoreRoutes.html(text(activity, "name"), "<p>" + (activity.get("activityState").getAsInt() == 1 ? "进行中" : "已结束") + "</p>");
    }

    /** A service's page ("<id>.html"): its name, and the link that ends filling in the secretary's information. */
    private Object servicePage(Call call) throws ApiServer.ApiError {
        JsonObject service = services.get(call.param("page", "").replace(".html", ""));
        if (service == null) {
            throw new ApiServer.ApiError(404, "no such page");
        }
        return CoreRoutes.html(text(service, "itemName"), "<a href=\"fitness://finishFillQMInfo\">资料已填好，去我的轻蜜</a>");
    }

    /** The check-in group of the user "userid" and their partner. */
    private Object groupPage(Call call) throws ApiServer.ApiError {
        Store.User user = call.store.byId(call.param("userid", ""));
        Store.User partner = user == null ? null : partnerOf(call, user);
        StringBuilder members = new StringBuilder();
        for (Store.User member : new Store.User[]{user, partner}) {
            members.append(member == null || text(member.profile, "nickname") == null ? "" : "<p>" + text(member.profile, "nickname") + "</p>");
        }
        return CoreRoutes.html("拍档打卡群", members.toString());
    }

    private void activity(String id, String name, int state, String url) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("pic", "");
        item.addProperty("url", url);
        item.addProperty("activityState", state);
        activities.put(id, item);
    }

    private void service(String id, String name, String url) {
        JsonObject item = new JsonObject();
        item.addProperty("itemPic", "");
        item.addProperty("itemName", name);
        item.addProperty("serviceUrl", url);
        services.put(id, item);
    }

    /** The space of the user TARGETID (or the viewer's own), as the viewer sees it. */
    private Object personalSpace(Call call, Store.User viewer, String targetId) throws ApiServer.ApiError {
        Store.User user = targetId == null || targetId.isEmpty() ? viewer : call.store.byId(targetId);
        if (user == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        JsonObject profile = user.profile;
        JsonObject space = new JsonObject();
        space.addProperty("userid", user.id);
        space.addProperty("codeid", user.code);
        space.addProperty("nickname", text(profile, "nickname"));
        space.addProperty("pic", text(profile, "pic"));
        space.addProperty("sex", text(profile, "sex"));
        space.addProperty("height", String.valueOf((int) number(profile, "height")));
        space.addProperty("cityname", text(profile, "cityname"));
        space.addProperty("declaration", text(profile, "declaration"));
        space.addProperty("age", String.valueOf(age(user)));
        space.addProperty("intWeight", number(profile, "weight"));
        space.addProperty("tarWeight", number(profile, "targetWeight"));
        JsonArray notes = list(user, "notes");
        int praises = 0;
        for (JsonElement note : notes) {
            praises += (int) number(note.getAsJsonObject(), "praiseCount");
        }
        space.addProperty("notecount", notes.size());
        space.addProperty("praisecount", praises);
        space.addProperty("followcount", list(user, "follows").size());
        space.addProperty("fanscount", list(user, "fans").size());
        space.addProperty("followflag", list(viewer, "follows").contains(new JsonPrimitive(user.id)) ? 1 : 0);
        space.add("medals", list(user, "medals"));
        JsonElement plan = user.data.get("plan");
        if (plan != null && plan.isJsonObject()) {
            space.addProperty("myPlanId", text(plan.getAsJsonObject(), "schemeid"));
        }
        Store.User partner = partnerOf(call, user);
        if (partner != null) {
            space.addProperty("partnerid", partner.id);
            space.addProperty("partnerpic", text(partner.profile, "pic"));
        }
        return space;
    }

    /** The pictures of a user's feeds, newest feed first, one entry a picture. */
    private Object feedPics(Call call) throws ApiServer.ApiError {
        Store.User user = call.store.byId(call.param("feeduserid"));
        if (user == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        JsonArray notes = list(user, "notes");
        JsonArray pics = new JsonArray();
        for (int i = notes.size() - 1; i >= 0; i--) {
            JsonObject note = notes.get(i).getAsJsonObject();
            JsonArray urls = note.has("pic") ? note.getAsJsonArray("pic") : new JsonArray();
            JsonArray thumbnails = note.has("thumbnail") && note.getAsJsonArray("thumbnail").size() > 0
                    ? note.getAsJsonArray("thumbnail") : urls;
            for (int j = 0; j < urls.size(); j++) {
                JsonObject pic = new JsonObject();
                pic.addProperty("id", text(note, "id"));
                pic.addProperty("from", text(note, "from"));
                pic.add("url", urls.get(j));
                pic.add("thumbnail", j < thumbnails.size() ? thumbnails.get(j) : urls.get(j));
                pics.add(pic);
            }
        }
        return pics;
    }

    /** A page of a user's feeds, newest first (type 2: videos only); private ones only to the user. */
    private Object personalFeeds(Call call) throws ApiServer.ApiError {
        Store.User viewer = call.user();
        Store.User user = call.store.byId(call.param("targetid", viewer.id));
        if (user == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        boolean videos = "2".equals(call.param("type"));
        JsonArray notes = list(user, "notes");
        List<JsonObject> shown = new ArrayList<>();
        for (int i = notes.size() - 1; i >= 0; i--) {
            JsonObject note = notes.get(i).getAsJsonObject();
            if ((user == viewer || !"N".equals(text(note, "isPublic"))) && (!videos || note.has("videoSource"))) {
                shown.add(note);
            }
        }
        int from = 0;
        String lastId = call.param("lastid", "");
        for (int i = 0; i < shown.size(); i++) {
            if (text(shown.get(i), "id").equals(lastId)) {
                from = i + 1;
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject note : shown.subList(from, Math.min(shown.size(), from + PAGE_SIZE))) {
            page.add(note(viewer, user, note));
        }
        return page;
    }

    private Object unreadCount(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        int unread = 0;
        for (JsonElement message : list(user, "messages")) {
            if (number(message.getAsJsonObject(), "isRead") == 0) {
                unread++;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("noReadCount", unread);
        count.addProperty("partnerapply", list(user, "partnerApplies").size());
        count.addProperty("hasNewMsg", unread > 0);
        return count;
    }

    /**
     * A short-lived upload token (for the app's pictures, or the user's "logo"): keys of this
     * server's making, the bucket at this server's address, where the uploads land. The log
     * service's token (flag "event") is CoreRoutes' own.
     */
    private Object uploadToken(Call call) throws ApiServer.ApiError {
        if ("event".equals(call.param("flag"))) {
            return CoreRoutes.logToken(call);
        }
        String bucket = call.param("product", "fit");
        JsonObject token = new JsonObject();
        token.addProperty("accessKeyId", "STS." + key());
        token.addProperty("accessKeySecret", key());
        token.addProperty("securityToken", key());
        token.addProperty("endPoint", call.server.url());
        token.addProperty("bucketName", bucket);
        token.addProperty("host", call.server.url());
        token.addProperty("timeOut", System.currentTimeMillis() + TOKEN_LIFE);
        return token;
    }

    /**
     * An object the storage client puts with a token, under its folder, day and file name (for an
     * endpoint it takes for an address, this SDK leaves the folder where the host goes); it is kept
     * by its day and name, which are unique, for the logo that names it.
     */
    private Object upload(Call call) {
        String key = call.param("day") + "/" + call.param("file");
        uploads.add(key);
        files.put(key, call.body);
        JsonObject reply = new JsonObject();
        reply.addProperty("key", key);
        return reply;
    }

    /** An upload read back: its record (the stand-in keeps no picture to send). */
    private Object uploaded(Call call) throws ApiServer.ApiError {
        String key = call.param("day") + "/" + call.param("file");
        if (!uploads.contains(key)) {
            throw new ApiServer.ApiError(1, "文件不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("key", key);
        return record;
    }

    /** An upload read back as it was put (a run's track database, its map picture). */
    private Object stored(Call call) throws ApiServer.ApiError {
        byte[] file = files.get(call.param("day") + "/" + call.param("file"));
        if (file == null) {
            throw new ApiServer.ApiError(1, "文件不存在");
        }
        return new ApiServer.Raw("application/octet-stream", file);
    }

    /** The user's new picture: the first of "pics", which must have been uploaded here. */
    private Object updateLogo(Call call) throws ApiServer.ApiError {
        Store.User user = formUser(call);
        JsonElement pics = call.data().get("pics");
        String pic = pics != null && pics.isJsonArray() && pics.getAsJsonArray().size() > 0
                ? pics.getAsJsonArray().get(0).getAsString() : "";
        String[] parts = pic.split("/");
        if (!pic.startsWith(call.server.url()) || parts.length < 2 || !uploads.contains(parts[parts.length - 2] + "/" + parts[parts.length - 1])) {
            throw new ApiServer.ApiError(1, "图片不存在");
        }
        synchronized (user) {
            user.profile.addProperty("pic", pic);
        }
        return pic;
    }

    /** The scale half's picture upload: the file is taken and gets a name of its own. */
    private Object uploadScaleImage(Call call) throws ApiServer.ApiError {
        call.user();
        String name = "image/" + key() + ".jpg";
        uploads.add(name);
        JsonObject reply = new JsonObject();
        reply.addProperty("filename", name);
        return reply;
    }

    /** A page of the users that "userid" follows (or whose fans they are), newest first, with the viewer's relation to each. */
    private Object users(Call call, String key) throws ApiServer.ApiError {
        Store.User viewer = call.user();
        Store.User user = call.store.byId(call.param("userid", viewer.id));
        if (user == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        List<JsonElement> ids = new ArrayList<>();
        list(user, key).forEach(ids::add);
        Collections.reverse(ids);
        int page = Integer.parseInt(call.param("page", "1"));
        JsonArray users = new JsonArray();
        for (JsonElement id : ids.subList(Math.min(ids.size(), (page - 1) * PAGE_SIZE), Math.min(ids.size(), page * PAGE_SIZE))) {
            Store.User other = call.store.byId(id.getAsString());
            JsonObject profile = other == null ? new JsonObject() : other.profile;
            JsonObject item = new JsonObject();
            item.add("id", id);
            item.addProperty("nickname", text(profile, "nickname"));
            item.addProperty("logourl", text(profile, "pic"));
            item.addProperty("sex", text(profile, "sex"));
            item.addProperty("city", text(profile, "cityname"));
            item.addProperty("declaration", text(profile, "declaration"));
            item.addProperty("relation", relation(call, viewer, id.getAsString()));
            users.add(item);
        }
        return users;
    }

    /** Keeps a post among the user's favourites (favorited 0), or takes it out (1). */
    private Object favorite(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonPrimitive id = new JsonPrimitive(call.param("noteid", ""));
        if (findNote(call, id.getAsString()) == null) {
            throw new ApiServer.ApiError(1, "动态不存在");
        }
        boolean remove = "1".equals(call.param("favorited"));
        synchronized (user) {
            JsonArray favorites = new JsonArray();
            if (!remove) {
                favorites.add(id);
            }
            for (JsonElement kept : list(user, "favorites")) {
                if (!kept.equals(id)) {
                    favorites.add(kept);
                }
            }
            user.data.add("favorites", favorites);
        }
        return remove ? "已取消收藏" : "收藏成功";
    }

    /** A page of the user's favourite posts, newest favourite first. */
    private Object favorites(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        int page = Integer.parseInt(call.param("page", "1"));
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement id : list(user, "favorites")) {
            Object[] found = findNote(call, id.getAsString());
            if (found != null) {
                notes.add(note(user, (Store.User) found[0], (JsonObject) found[1]));
            }
        }
        return notes.subList(Math.min(notes.size(), (page - 1) * PAGE_SIZE), Math.min(notes.size(), page * PAGE_SIZE));
    }

    /** The activities the user took part in, the latest first. */
    private Object myActivities(Call call) throws ApiServer.ApiError {
        JsonArray mine = new JsonArray();
        for (JsonElement id : list(call.user(), "activities")) {
            if (activities.containsKey(id.getAsString())) {
                mine.add(activities.get(id.getAsString()));
            }
        }
        return reversed(mine);
    }

    /** The services the user bought, the latest first, each with its page. */
    private Object myServices(Call call) throws ApiServer.ApiError {
        JsonArray mine = new JsonArray();
        for (JsonElement bought : list(call.user(), "vipServices")) {
            JsonObject service = services.get(text(bought.getAsJsonObject(), "id"));
            if (service != null) {
                JsonObject item = service.deepCopy();
                item.add("buyDate", bought.getAsJsonObject().get("buyDate"));
                mine.add(item);
            }
        }
        return reversed(mine);
    }

    /** The body file: the four latest body photos and the latest value of each girth (height from the profile until one is recorded). */
    private Object bodyFile(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonArray photos = list(user, "bodyPhotos");
        JsonArray latest = new JsonArray();
        for (int i = 0; i < Math.min(4, photos.size()); i++) {
            latest.add(photos.get(i));
        }
        JsonObject girths = new JsonObject();
        girths.addProperty("height", (int) number(user.profile, "height"));
        JsonArray records = list(user, "girths");
        for (String girth : GIRTHS) {
            for (int i = records.size() - 1; i >= 0; i--) {
                int value = (int) number(records.get(i).getAsJsonObject(), girth);
                if (value > 0) {
                    girths.addProperty(girth, value);
                    break;
                }
            }
        }
        JsonObject file = new JsonObject();
        file.add("photoList", latest);
        file.add("userBodyData", girths);
        return file;
    }

    /** Records the girths sent (0 for one not measured), now. */
    private Object saveGirths(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject record = new JsonObject();
        record.addProperty("time", LocalDateTime.now().format(TIME));
        for (String girth : GIRTHS) {
            record.addProperty(girth, (int) number(call.data(), girth));
        }
        synchronized (user) {
            kept(user, "girths").add(record);
        }
        return "";
    }

    /** A page (newest first, page 0 the newest) of the recorded values of one girth ("type"). */
    private Object girthTrend(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String type = call.param("type", "");
        if (!java.util.Arrays.asList(GIRTHS).contains(type)) {
            throw new ApiServer.ApiError(1, "没有这项围度");
        }
        JsonArray records = list(user, "girths");
        List<JsonObject> values = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (number(record, type) > 0) {
                JsonObject value = new JsonObject();
                value.add("dateStr", record.get("time"));
                value.addProperty("value", number(record, type));
                values.add(value);
            }
        }
        int page = Integer.parseInt(call.param("page", "0"));
        int size = Integer.parseInt(call.param("pagesize", "30"));
        return values.subList(Math.min(values.size(), page * size), Math.min(values.size(), (page + 1) * size));
    }

    /** Keeps the front and the side picture sent (either may be empty, not both) as the newest body photos. */
    private Object savePhotos(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String[] pictures = {call.param("sideimage", ""), call.param("frontimage", "")};
        if (pictures[0].isEmpty() && pictures[1].isEmpty()) {
            throw new ApiServer.ApiError(1, "至少添加一张照片才能保存哦");
        }
        synchronized (user) {
            JsonArray photos = kept(user, "bodyPhotos");
            List<JsonElement> all = new ArrayList<>();
            photos.forEach(all::add);
            for (String picture : pictures) {
                if (!picture.isEmpty()) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("id", "bp" + nextPhoto++);
                    photo.addProperty("userPhoto", picture);
                    photo.addProperty("date", LocalDateTime.now().format(TIME));
                    all.add(0, photo);
                }
            }
            JsonArray newestFirst = new JsonArray();
            all.forEach(newestFirst::add);
            user.data.add("bodyPhotos", newestFirst);
        }
        return "";
    }

    private Object photoHistory(Call call) throws ApiServer.ApiError {
        JsonObject history = new JsonObject();
        history.add("userPhoto", list(call.user(), "bodyPhotos"));
        return history;
    }

    private Object deletePhoto(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        synchronized (user) {
            JsonArray photos = kept(user, "bodyPhotos");
            for (int i = 0; i < photos.size(); i++) {
                if (text(photos.get(i).getAsJsonObject(), "id").equals(call.param("id"))) {
                    photos.remove(i);
                    return "";
                }
            }
        }
        throw new ApiServer.ApiError(1, "照片不存在");
    }

    /** The steps, distance and kcal of a day, as the step counter last sent them. */
    private Object saveSteps(Call call) throws ApiServer.ApiError {
        Store.User user = formUser(call);
        JsonObject day = new JsonObject();
        day.addProperty("steps", (int) number(call.data(), "steps"));
        day.addProperty("cals", number(call.data(), "cals"));
        day.addProperty("distance", number(call.data(), "distance"));
        synchronized (user) {
            if (!user.data.has("pedometer")) {
                user.data.add("pedometer", new JsonObject());
            }
            user.data.getAsJsonObject("pedometer").add(call.param("sportdate", LocalDate.now().toString()), day);
        }
        return day;
    }

    /**
     * A page of the users without a partner whose body is known (height and weight) and who fit the
     * sex, body type ("size") and city ("cityid") asked for, the newest accounts first.
     */
    private Object findPartners(Call call) throws ApiServer.ApiError {
        Store.User me = call.user();
        String sex = call.param("sex", "");
        String size = call.param("size", "");
        String city = call.param("cityid", "");
        List<JsonObject> found = new ArrayList<>();
        List<Store.User> users = call.store.all();
        Collections.reverse(users);
        for (Store.User user : users) {
            if (user != me && partnerOf(call, user) == null && !bodyType(user).isEmpty()
                    && (sex.isEmpty() || sex.equals(text(user.profile, "sex")))
                    && (size.isEmpty() || size.equals(bodyType(user)))
                    && (city.isEmpty() || city.equals(text(user.profile, "cityname")))) {
                found.add(invitation(user));
            }
        }
        int page = Integer.parseInt(call.param("page", "1"));
        return found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE));
    }

    /** Asks "targetid" to be the user's partner: the user joins the target's applications. */
    private Object invite(Call call) throws ApiServer.ApiError {
        Store.User me = call.user();
        Store.User target = call.store.byId(call.param("targetid", ""));
        if (target == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        if (target == me) {
            throw new ApiServer.ApiError(1, "不能邀请自己做拍档");
        }
        if (partnerOf(call, me) != null) {
            throw new ApiServer.ApiError(1, "你已经有拍档了");
        }
        if (partnerOf(call, target) != null) {
            throw new ApiServer.ApiError(1, "TA已经有拍档了");
        }
        JsonArray applies = kept(target, "partnerApplies");
        synchronized (target) {
            applies.remove(new JsonPrimitive(me.id));
            applies.add(me.id);
        }
        return "";
    }

    /** The users asking to be the user's partner, the latest first, with their count and the group's page. */
    private Object applies(Call call) throws ApiServer.ApiError {
        Store.User me = call.user();
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement id : reversed(list(me, "partnerApplies"))) {
            Store.User user = call.store.byId(id.getAsString());
            if (user != null) {
                users.add(invitation(user));
            }
        }
        int page = Integer.parseInt(call.param("page", "1"));
        JsonObject reply = new JsonObject();
        reply.addProperty("count", users.size());
        reply.addProperty("groupUrl", groupUrl(call));
        reply.add("partnerApplList", ApiServer.GSON.toJsonTree(
                users.subList(Math.min(users.size(), (page - 1) * PAGE_SIZE), Math.min(users.size(), page * PAGE_SIZE))));
        return reply;
    }

    /** "agree_partner": the applicant "targetid" becomes the user's partner; "release_partner": the pair parts. */
    private Object confirm(Call call) throws ApiServer.ApiError {
        Store.User me = call.user();
        Store.User target = call.store.byId(call.param("targetid", ""));
        if (target == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        String action = call.param("action", "");
        synchronized (MineRoutes.class) {
            if ("release_partner".equals(action)) {
                if (partnerOf(call, me) != target) {
                    throw new ApiServer.ApiError(1, "TA不是你的拍档");
                }
                me.data.remove("partner");
                target.data.remove("partner");
                return "";
            }
            if (!"agree_partner".equals(action)) {
                throw new ApiServer.ApiError(1, "不支持的操作");
            }
            if (!list(me, "partnerApplies").contains(new JsonPrimitive(target.id))) {
                throw new ApiServer.ApiError(1, "拍档申请已失效");
            }
            if (partnerOf(call, me) != null) {
                throw new ApiServer.ApiError(1, "你已经有拍档了");
            }
            if (partnerOf(call, target) != null) {
                throw new ApiServer.ApiError(1, "TA已经有拍档了");
            }
            kept(me, "partnerApplies").remove(new JsonPrimitive(target.id));
            kept(target, "partnerApplies").remove(new JsonPrimitive(me.id));
            me.data.addProperty("partner", target.id);
            target.data.addProperty("partner", me.id);
        }
        return "";
    }

    /** Takes out the application of "applyuserid", or all of the user's when it is empty. */
    private Object removeApplies(Call call) throws ApiServer.ApiError {
        Store.User me = call.user();
        String applicant = call.param("applyuserid", "");
        synchronized (me) {
            if (applicant.isEmpty()) {
                me.data.add("partnerApplies", new JsonArray());
            } else if (!kept(me, "partnerApplies").remove(new JsonPrimitive(applicant))) {
                throw new ApiServer.ApiError(1, "拍档申请不存在");
            }
        }
        return "";
    }

    private Object partnerGroup(Call call) throws ApiServer.ApiError {
        JsonObject reply = new JsonObject();
        reply.addProperty("count", list(call.user(), "partnerApplies").size());
        reply.addProperty("groupUrl", groupUrl(call));
        return reply;
    }

    private static String groupUrl(Call call) {
        return call.server.url() + "/h5/partner/group.html";
    }

    /**
     * The pair of the user "userid" (or "partnerid": a user, or a pair's id): that user as A, the
     * partner as B, each with this week's kcal a day (steps and sports), and their sport logs.
     */
    private Object partnerDetail(Call call) throws ApiServer.ApiError {
        call.user();
        String named = call.param("partnerid", call.param("userid", ""));
        Store.User a = call.store.byId(named.contains("_") ? named.substring(0, named.indexOf('_')) : named);
        Store.User b = a == null ? null : partnerOf(call, a);
        if (b == null || named.contains("_") && !named.equals(heroId(a, b))) {
            throw new ApiServer.ApiError(1, "还没有拍档哦");
        }
        JsonArray logs = new JsonArray();
        sportLogs(a, logs);
        sportLogs(b, logs);
        JsonObject detail = new JsonObject();
        detail.addProperty("partnerheroid", heroId(a, b));
        detail.add("partnerDetailsA", side(a));
        detail.add("partnerDetailsB", side(b));
        detail.add("sportLogs", logs);
        return detail;
    }

    /** A page (from 0) of the pairs of partners, most kcal this week first. */
    private Object heroes(Call call) throws ApiServer.ApiError {
        call.user();
        List<JsonObject> pairs = new ArrayList<>();
        for (Store.User a : call.store.all()) {
            Store.User b = partnerOf(call, a);
            if (b != null && a.id.compareTo(b.id) < 0) {
                JsonObject pair = new JsonObject();
                pair.add("partnerA", hero(a));
                pair.add("partnerB", hero(b));
                pair.addProperty("calorie", weekTotal(a) + weekTotal(b));
                pairs.add(pair);
            }
        }
        pairs.sort((x, y) -> y.get("calorie").getAsInt() - x.get("calorie").getAsInt());
        int page = Integer.parseInt(call.param("page", "0"));
        return pairs.subList(Math.min(pairs.size(), page * PAGE_SIZE), Math.min(pairs.size(), (page + 1) * PAGE_SIZE));
    }

    /** A page (from 0) of the comments on a pair, newest first. */
    private synchronized Object heroComments(Call call) throws ApiServer.ApiError {
        call.user();
        List<JsonObject> comments = heroComments.getOrDefault(call.param("partnerdetailsid", ""), new ArrayList<>());
        int page = Integer.parseInt(call.param("page", "0"));
        return new ArrayList<>(comments.subList(Math.min(comments.size(), page * PAGE_SIZE),
                Math.min(comments.size(), (page + 1) * PAGE_SIZE)));
    }

    /** A comment the user writes on a pair of partners ("partnerdetailsid"). */
    private synchronized Object addHeroComment(Call call) throws ApiServer.ApiError {
        Store.User me = call.user();
        String heroId = call.param("partnerdetailsid", "");
        Store.User a = heroId.contains("_") ? call.store.byId(heroId.substring(0, heroId.indexOf('_'))) : null;
        if (a == null || partnerOf(call, a) == null || !heroId.equals(heroId(a, partnerOf(call, a)))) {
            throw new ApiServer.ApiError(1, "拍档不存在");
        }
        if (call.param("content", "").trim().isEmpty()) {
            throw new ApiServer.ApiError(1, "评论不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commuseid", me.id);
        comment.addProperty("commname", text(me.profile, "nickname"));
        comment.addProperty("commsex", text(me.profile, "sex"));
        comment.addProperty("commlogo", text(me.profile, "pic"));
        comment.addProperty("content", call.param("content"));
        comment.addProperty("date", LocalDateTime.now().format(TIME));
        heroComments.computeIfAbsent(heroId, id -> new ArrayList<>()).add(0, comment);
        return "";
    }

    /** A pair's id: the two user ids, the smaller first. */
    private static String heroId(Store.User a, Store.User b) {
        return a.id.compareTo(b.id) < 0 ? a.id + "_" + b.id : b.id + "_" + a.id;
    }

    private static JsonObject hero(Store.User user) {
        JsonObject hero = new JsonObject();
        hero.addProperty("partnerid", user.id);
        hero.addProperty("partnername", text(user.profile, "nickname"));
        hero.addProperty("partnersex", text(user.profile, "sex"));
        hero.addProperty("partnerlogo", text(user.profile, "pic"));
        return hero;
    }

    private static JsonObject side(Store.User user) {
        JsonObject side = new JsonObject();
        side.addProperty("userid", user.id);
        side.addProperty("name", text(user.profile, "nickname"));
        side.addProperty("sex", text(user.profile, "sex"));
        side.addProperty("logo", text(user.profile, "pic"));
        side.addProperty("currentweight", String.valueOf(number(user.profile, "weight")));
        side.addProperty("targetweight", String.valueOf(number(user.profile, "targetWeight")));
        int[] week = weekCalories(user);
        side.add("weekCalorie", ApiServer.GSON.toJsonTree(week));
        side.addProperty("sumCalorie", java.util.Arrays.stream(week).sum());
        return side;
    }

    private static int weekTotal(Store.User user) {
        return java.util.Arrays.stream(weekCalories(user)).sum();
    }

    /** The kcal of each day of this week, Monday first: the steps' kcal, and today's sports. */
    private static int[] weekCalories(Store.User user) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        int[] week = new int[7];
        for (int i = 0; i < 7; i++) {
            week[i] = (int) Math.round(stepKcal(user, monday.plusDays(i)) + (monday.plusDays(i).equals(LocalDate.now()) ? sportKcal(user) : 0));
        }
        return week;
    }

    private static double stepKcal(Store.User user, LocalDate day) {
        JsonElement steps = user.data.has("pedometer") ? user.data.getAsJsonObject("pedometer").get(day.toString()) : null;
        return steps == null ? 0 : number(steps.getAsJsonObject(), "cals");
    }

    /** The kcal of today's sport records (SportRoutes keeps them with their day). */
    private static double sportKcal(Store.User user) {
        double kcal = 0;
        for (JsonObject sport : todaysSports(user)) {
            kcal += number(sport, "kcal");
        }
        return kcal;
    }

    private static List<JsonObject> todaysSports(Store.User user) {
        List<JsonObject> sports = new ArrayList<>();
        JsonElement kept = user.data.get("sportRecords");
        if (kept != null && kept.isJsonObject() && LocalDate.now().toString().equals(text(kept.getAsJsonObject(), "day"))) {
            kept.getAsJsonObject().getAsJsonArray("items").forEach(item -> sports.add(item.getAsJsonObject()));
        }
        return sports;
    }

    /** The user's logs of this week: a day's walking, and each of today's sports. */
    private static void sportLogs(Store.User user, JsonArray logs) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (LocalDate day = monday; !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            if (stepKcal(user, day) > 0) {
                logs.add(sportLog(user, day, "步行", stepKcal(user, day)));
            }
        }
        for (JsonObject sport : todaysSports(user)) {
            logs.add(sportLog(user, LocalDate.now(), text(sport, "name"), number(sport, "kcal")));
        }
    }

    private static JsonObject sportLog(Store.User user, LocalDate day, String name, double kcal) {
        JsonObject log = new JsonObject();
        log.addProperty("userid", user.id);
        log.addProperty("date", day.toString());
        log.addProperty("sportType", 0);
        log.addProperty("sportname", name);
        log.addProperty("calorie", (int) Math.round(kcal));
        return log;
    }

    /** A user as the partner lists show one. */
    private static JsonObject invitation(Store.User user) {
        JsonObject item = new JsonObject();
        item.addProperty("userid", user.id);
        item.addProperty("name", text(user.profile, "nickname"));
        item.addProperty("picurl", text(user.profile, "pic"));
        String sex = text(user.profile, "sex");
        item.addProperty("sex", sex == null ? "" : sex);
        item.addProperty("city", text(user.profile, "cityname"));
        item.addProperty("size", bodyType(user));
        item.addProperty("age", age(user));
        item.addProperty("currentweight", String.valueOf(number(user.profile, "weight")));
        item.addProperty("targetweight", String.valueOf(number(user.profile, "targetWeight")));
        return item;
    }

    /** The body type by BMI (偏瘦 under 18.5, 标准 under 24, 超重 under 28, else 肥胖), "" without height and weight. */
    private static String bodyType(Store.User user) {
        double height = number(user.profile, "height") / 100;
        double weight = number(user.profile, "weight");
        if (height <= 0 || weight <= 0) {
            return "";
        }
        double bmi = weight / (height * height);
        return bmi < 18.5 ? "偏瘦" : bmi < 24 ? "标准" : bmi < 28 ? "超重" : "肥胖";
    }

    private static int age(Store.User user) {
        String birthday = text(user.profile, "birthday");
        return birthday != null && birthday.matches("\\d{4}-\\d{2}-\\d{2}")
                ? Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears() : 0;
    }

    private static Store.User partnerOf(Call call, Store.User user) {
        String id = text(user.data, "partner");
        return id == null ? null : call.store.byId(id);
    }

    /** A post as the viewer sees it: its author, the relation to them, praised and kept among the favourites. */
    private static JsonObject note(Store.User viewer, Store.User author, JsonObject post) {
        JsonObject note = post.deepCopy();
        note.addProperty("userid", author.id);
        note.addProperty("username", text(author.profile, "nickname"));
        note.addProperty("userpic", text(author.profile, "pic"));
        note.addProperty("usersex", text(author.profile, "sex"));
        note.addProperty("relation", author == viewer ? -1 : (list(viewer, "follows").contains(new JsonPrimitive(author.id)) ? 2 : 0)
                + (list(author, "follows").contains(new JsonPrimitive(viewer.id)) ? 1 : 0));
        note.addProperty("isPraise", list(viewer, "praised").contains(post.get("id")) ? "Y" : "N");
        note.addProperty("favorited", list(viewer, "favorites").contains(post.get("id")) ? 0 : 1);
        return note;
    }

    /** The author and the post with this id, among every user's posts, or null. */
    private static Object[] findNote(Call call, String id) {
        for (Store.User user : call.store.all()) {
            for (JsonElement note : list(user, "notes")) {
                if (id.equals(text(note.getAsJsonObject(), "id"))) {
                    return new Object[]{user, note.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** 0 neither follows, 1 only they follow the user, 2 only the user follows them, 3 both. */
    private static int relation(Call call, Store.User user, String otherId) {
        Store.User other = call.store.byId(otherId);
        boolean theyFollow = other != null && list(other, "follows").contains(new JsonPrimitive(user.id));
        return (list(user, "follows").contains(new JsonPrimitive(otherId)) ? 2 : 0) + (theyFollow ? 1 : 0);
    }

    /** The user of a request the old HTTP client sends: by user id, as it carries no token. */
    private static Store.User formUser(Call call) throws ApiServer.ApiError {
        Store.User user = call.param("tokenid") != null ? call.user() : call.store.byId(call.param("userid", ""));
        if (user == null) {
            throw new ApiServer.ApiError(402, "请先登录");
        }
        return user;
    }

    private static String key() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JsonArray reversed(JsonArray array) {
        JsonArray reversed = new JsonArray();
        for (int i = array.size() - 1; i >= 0; i--) {
            reversed.add(array.get(i));
        }
        return reversed;
    }

    /** A list of the user's data, or an empty one (not kept) when there is none. */
    private static JsonArray list(Store.User user, String key) {
        JsonElement value = user.data.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** A list of the user's data, made and kept the first time. */
    private static JsonArray kept(Store.User user, String key) {
        synchronized (user) {
            if (!user.data.has(key) || !user.data.get(key).isJsonArray()) {
                user.data.add(key, new JsonArray());
            }
            return user.data.getAsJsonArray(key);
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return 0;
        }
    }
}
