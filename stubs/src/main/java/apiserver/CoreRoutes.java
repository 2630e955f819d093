/* Part of the stand-in server (see ApiServer): the log service that takes the app's analytics events (with its token), the pushes' arrival and click counts, the web pages the app opens, and the videos it plays or downloads (downloaded albums counted). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps in Store.User.data: "analyticsEvents" (the logs the log service took for the user named by
 * a log's "userId", each with its "eventId"), "pushes" (pushId -> {"logId", "arrivals",
 * "clicks"}), "remindSeen" (the flash sale's reminder seen) and "videoDownloads". Logs that name no user are kept
 * here. A page is served for the user its address names ("userid").
 */
class CoreRoutes {

    /** How long a log service token lasts (ms). */
    static final long LOG_TOKEN_LIFE = 60 * 60 * 1000L;
    /** The log service's tokens given out: security token -> the time it runs out. */
    private static final Map<String, Long> logTokens = new ConcurrentHashMap<>();

    private final JsonArray anonymousEvents = new JsonArray();
    /** The videos the lessons and pages name: file name -> the file. */
    private final Map<String, byte[]> videos = new ConcurrentHashMap<>();
    /** The pages: path under /html -> {title, body}. */
    private final Map<String, String[]> pages = new ConcurrentHashMap<>();

    CoreRoutes(ApiServer server) {
        page("camp/index.html", "轻加体验营",
                "<p>21天体验营，专属营养师陪伴</p>"
                + "<button onclick=\"fitness_app.sharePage('轻加体验营', '21天体验营，专属营养师陪伴', location.href, '')\">分享</button>"
                + "<button onclick=\"fitness_app.onEvent('9', '" + server.url() + "/video/camp-intro.mp4')\">看视频</button>"
                + "<a href=\"fitness://meiShiBaoPayConfirm?itemId=camp21&amp;count=1&amp;price=199&amp;itemType=1\">立即报名</a>"
                + "<a href=\"fitness://help_back\">返回</a>"
                + "<script>fitness_app.onEvent('38', '{\"url\":\"" + server.url() + "/html/camp/seckill.html\",\"show\":{remindSeen}}')</script>");
        page("camp/seckill.html", "体验营秒杀", "<p>每天10点，体验营名额限时秒杀</p>");
        server.onPlain("POST", "/{project}/logstores/{store}/track", this::track);
        server.on("GET", "/ws/fit/v4/push/arrivalrate", call -> countPush(call, "arrivals"));
        server.on("GET", "/ws/fit/v4/push/clickrate", call -> countPush(call, "clicks"));
        server.onPlain("GET", "/html/{dir}/{page}", this::page);
        server.on("POST", "/ws/fit/v5/remind/update", this::remindSeen);
        for (String name : new String[]{"c1", "c2", "c3", "c4", "camp-intro", "squat"}) {
            video(name + ".mp4");
        }
        server.onPlain("GET", "/video/{name}", this::video);
        server.on("GET", "/ws/fit/v7/event/videodownload", this::countDownload);
    }

    /**
     * The log service's token (getstsmessage with flag "event"): keys of this server's making and
     * the service at this server's address.
     */
    static Object logToken(Call call) {
        String securityToken = UUID.randomUUID().toString().replace("-", "");
        long timeOut = System.currentTimeMillis() + LOG_TOKEN_LIFE;
        logTokens.put(securityToken, timeOut);
        JsonObject sls = new JsonObject();
        sls.addProperty("endPoint", call.server.url());
        sls.addProperty("project", call.param("product", "fit"));
        sls.addProperty("logStore", call.param("flag"));
        JsonObject paramMap = new JsonObject();
        paramMap.add("SLS", sls);
        JsonObject token = new JsonObject();
        token.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("securityToken", securityToken);
        token.addProperty("timeOut", timeOut);
        token.add("paramMap", paramMap);
        return token;
    }

    /** Takes a group of logs written with a token this server gave out and has not run out. */
    private Object track(Call call) throws ApiServer.ApiError {
        Long timeOut = logTokens.get(String.valueOf(call.header("x-acs-security-token")));
        if (timeOut == null || timeOut < System.currentTimeMillis()) {
            throw new ApiServer.ApiError(401, "Unauthorized: the security token is not valid");
        }
        JsonElement logs = call.data().get("__logs__");
        if (logs == null || !logs.isJsonArray()) {
            throw new ApiServer.ApiError(400, "PostBodyInvalid: no logs");
        }
        for (JsonElement log : logs.getAsJsonArray()) {
            JsonElement userId = log.getAsJsonObject().get("userId");
            Store.User user = userId == null ? null : call.store.byId(userId.getAsString());
            synchronized (this) {
                if (user == null) {
                    anonymousEvents.add(log);
                } else {
                    if (!user.data.has("analyticsEvents")) {
                        user.data.add("analyticsEvents", new JsonArray());
                    }
                    user.data.getAsJsonArray("analyticsEvents").add(log);
                }
            }
        }
        JsonObject taken = new JsonObject();
        taken.addProperty("count", logs.getAsJsonArray().size());
        return taken;
    }

    /** Counts a push's arrival or click for the signed-in user; the push's id is needed. */
    private synchronized Object countPush(Call call, String what) throws ApiServer.ApiError {
        Store.User user = call.user();
        String pushId = call.param("pushid");
        if (pushId == null || pushId.isEmpty()) {
            throw new ApiServer.ApiError(1, "缺少推送编号");
        }
        if (!user.data.has("pushes")) {
            user.data.add("pushes", new JsonObject());
        }
        JsonObject pushes = user.data.getAsJsonObject("pushes");
        if (!pushes.has(pushId)) {
            pushes.add(pushId, new JsonObject());
        }
        JsonObject push = pushes.getAsJsonObject(pushId);
        push.addProperty("logId", call.param("logid", ""));
        push.addProperty(what, (push.has(what) ? push.get(what).getAsInt() : 0) + 1);
        return push.get(what).getAsInt();
    }

    /** The user has seen the flash sale's reminder: pages show its entry without the red dot. */
    private Object remindSeen(Call call) throws ApiServer.ApiError {
        call.user().data.addProperty("remindSeen", true);
        return "";
    }

    /** A video file: an MP4 file type box naming it, and a second of frames as filler. */
    private void video(String name) {
        byte[] file = new byte[256 * 1024];
        byte[] head = ("\0\0\0\24ftypisom" + name).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(head, 0, file, 0, head.length);
        videos.put(name, file);
    }

    private Object video(Call call) throws ApiServer.ApiError {
        byte[] file = videos.get(call.param("name"));
        if (file == null) {
            throw new ApiServer.ApiError(404, "no such video");
        }
        return new ApiServer.Raw("video/mp4", file);
    }

    /** Counts an album of videos the user downloads: "videoDownloads", album id -> times. */
    private synchronized Object countDownload(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String album = call.param("albumid");
        if (album == null || album.isEmpty()) {
            throw new ApiServer.ApiError(1, "缺少专辑编号");
        }
        if (!user.data.has("videoDownloads")) {
            user.data.add("videoDownloads", new JsonObject());
        }
        JsonObject downloads = user.data.getAsJsonObject("videoDownloads");
        downloads.addProperty(album, (downloads.has(album) ? downloads.get(album).getAsInt() : 0) + 1);
        return "";
    }

    private void page(String path, String title, String body) {
        pages.put(path, new String[]{title, body});
    }

    private Object page(Call call) throws ApiServer.ApiError {
        String[] page = pages.get(call.param("dir") + "/" + call.param("page"));
        if (page == null) {
            throw new ApiServer.ApiError(404, "no such page");
        }
        Store.User user = call.store.byId(call.param("userid"));
        boolean remindSeen = user != null && user.data.has("remindSeen");
        return html(page[0], page[1].replace("{remindSeen}", remindSeen ? "1" : "0"));
    }

    /** A plain web page of the server: its title, as heading too, and its body. */
    static ApiServer.Raw html(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1>" + body + "</body></html>";
        return new ApiServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
