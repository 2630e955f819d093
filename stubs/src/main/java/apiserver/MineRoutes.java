/* Part of the stand-in server (see ApiServer): the personal space of the 我的 tab, its feed pictures, the unread counts, the upload token. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.util.UUID;

/**
 * Reads the user's profile (Store.User.profile, under the names AuthRoutes keeps it: nickname,
 * sex, birthday, height, weight, targetWeight, pic, cityname, declaration) and these lists of
 * Store.User.data, which the groups serving feeds, follows, messages and partners keep: "notes" (the user's feeds, each with
 * "id", "from", "praiseCount" and the "pic"/"thumbnail" lists), "follows" and "fans" (user ids),
 * "messages" (each with "isRead" 0 or 1), "partnerApplies", "medals", and "partner" (a user id).
 */
class MineRoutes {

    /** How long an upload token lasts (ms). */
    static final long TOKEN_LIFE = 60 * 60 * 1000L;

    MineRoutes(ApiServer server) {
        server.on("GET", "/ws/fit/v4/personal/space", this::personalSpace);
        server.on("GET", "/ws/fit/v5/feed/pics", this::feedPics);
        server.on("GET", "/ws/fit/v4/message/noreadcount", this::unreadCount);
        server.on("GET", "/ws/fit/common/getstsmessage", this::uploadToken);
    }

    private Object personalSpace(Call call) throws ApiServer.ApiError {
        Store.User viewer = call.user();
        Store.User user = call.store.byId(call.param("targetid", viewer.id));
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
        space.addProperty("height", text(profile, "height"));
        space.addProperty("cityname", text(profile, "cityname"));
        space.addProperty("declaration", text(profile, "declaration"));
        String birthday = text(profile, "birthday");
        if (birthday != null && birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            space.addProperty("age", String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears()));
        }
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
        Store.User partner = call.store.byId(text(user.data, "partner"));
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
            JsonArray thumbnails = note.has("thumbnail") ? note.getAsJsonArray("thumbnail") : urls;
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
     * server's making, the bucket at this server's address. The log service's token (flag
     * "event") is CoreRoutes' own.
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
        token.addProperty("host", call.server.url() + "/" + bucket);
        token.addProperty("timeOut", System.currentTimeMillis() + TOKEN_LIFE);
        return token;
    }

    private static String key() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JsonArray list(Store.User user, String key) {
        JsonElement value = user.data.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
