/*
 * Part of the stand-in server (see ApiServer): the bonus challenges (a seed catalogue of projects; the user's challenges under "bonusChallenges":
 * {achievementId, projectId, start, clocks: [days]}, joined on the challenge's page (served with what the
 * project asks and the days checked in; its joining is not stood in); check-ins, history and medals follow from them), and the help centre's questions (a
 * small seed catalogue). It also stands in for the Misfit cloud's daily summaries of a user's band:
 * under "misfitBand" {token, days: {date: {steps, distance, activityCalories}}}, as the band synced
 * them and the cloud's sign-in page handed out the token ("userid.secret"). The data centre's
 * curves and details are summed from the records the other groups keep: the day's sports
 * ("sportRecords" and the past "sportDays", SportRoutes), the meals ("meals", PlanRoutes) and the pedometer's days
 * ("pedometer", MineRoutes).
 * The fat scale's weighings are worked out from the scale's weight and impedance and the user's
 * profile (CSBiasAPI's bio-impedance equations, with the usual ranges of each measure) and kept
 * under "bodyfat", with the pair last compared under "bodyfatCompare".
 * The outdoor runs, the phone's (recordType 0) as it sends them when a run ends and a watch's
 * (recordType 1) as the watch syncs them, are kept under "gpsTracks", their sums given on request.
 * The devices sold, with their shop pages, are a small seed list. The pages served: the Misfit cloud's sign-in
 * page (the app's page host's misfit/auth) and the body test report of the 管理 tab, which leads to the fat scale.
 */
package apiserver;

import chipsea.bias.v331.CSBiasAPI;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class DevicesRoutes {

    DevicesRoutes(ApiServer server) {
        server.onPlain("GET", "/sytcss/api/customerservice/home", this::helpCentre);
        server.on("GET", "/ws/fit/v4/challenge/main", this::challengeMain);
        server.on("POST", "/ws/fit/v4/challenge/clock", this::challengeClock);
        server.on("GET", "/ws/fit/v4/challenge/history", this::challengeHistory);
        server.on("GET", "/ws/fit/v4/challenge/medals", this::challengeMedals);
        server.onPlain("GET", "/move/resource/v1/user/me/activity/summary", this::misfitSummary);
        server.on("GET", "/ws/fit/v7/datacenter/sport/curve", call -> curve(call, sportItems(call.user())));
        server.on("GET", "/ws/fit/v7/datacenter/diet/curve", call -> curve(call, dietItems(call.user())));
        server.on("GET", "/ws/fit/v7/datacenter/sport/detail", this::sportDetail);
        server.on("GET", "/ws/fit/v7/datacenter/diet/detail", call -> detail(call, dietItems(call.user())));
        server.on("GET", "/ws/fit/v4/bodyfat/index", this::bodyfatIndex);
        server.on("POST", "/ws/fit/v4/bodyfat/calculate", this::bodyfatCalculate);
        server.on("POST", "/ws/fit/v4/bodyfat/save", this::bodyfatSave);
        server.on("GET", "/ws/fit/v4/bodyfat/history", this::bodyfatHistory);
        server.on("GET", "/ws/fit/v4/bodyfat/trend", this::bodyfatTrend);
        server.on("GET", "/ws/fit/v4/bodyfat/compare", this::bodyfatCompare);
        server.on("POST", "/ws/fit/v5/gps/track/add", this::gpsTrackAdd);
        server.on("GET", "/ws/fit/v5/gps/track/info", this::gpsTrackInfo);
        server.on("GET", "/ws/fit/v5/gps/track/list", this::gpsTrackList);
        server.on("POST", "/ws/fit/v4/bodyfat/compare/save", this::bodyfatCompareSave);
        server.on("GET", "/ws/fit/device/getdevice", this::deviceList);
        server.onPlain("GET", "/h5/device/{page}", this::devicePage);
        server.onPlain("GET", "/html/misfit/auth", this::misfitAuthPage);
        server.onPlain("GET", "/html/challenge/detail", this::challengePage);
        server.onPlain("GET", "/html/community/V6/views/diagnosis-brand.html", this::bodyTestPage);
    }

    /** A challenge project's page ("projectid"): what it asks, the days the user "userid" checked in on their challenge "achievementid", and for the step challenge the link to the step tab. */
    private Object challengePage(Call call) throws ApiServer.ApiError {
        String[] project = project(call.param("projectid", ""));
        Store.User user = call.store.byId(call.param("userid", ""));
        StringBuilder body = new StringBuilder("<p>" + project[3] + "</p>");
        for (JsonElement element : user == null ? new JsonArray() : challenges(user)) {
            if (element.getAsJsonObject().get("achievementId").getAsString().equals(call.param("achievementid", ""))) {
                body.append("<p>已打卡").append(element.getAsJsonObject().getAsJsonArray("clocks").size()).append("天</p>");
            }
        }
        return CoreRoutes.html(project[2], body.append("1".equals(project[1]) ? "<a href=\"fitness://walking\">去走路</a>" : "").toString());
    }

    /** The Misfit cloud's sign-in page for the user "userid": the link that hands the app their band's token, when they have a band. */
    private Object misfitAuthPage(Call call) {
        Store.User user = call.store.byId(call.param("userid", ""));
        JsonObject band = user == null ? null : user.data.getAsJsonObject("misfitBand");
        return CoreRoutes.html("Misfit授权", band == null ? "<p>没有找到Misfit账号</p>"
                : "<a href=\"fitness://misfit?token=" + band.get("token").getAsString() + "\">授权轻加读取步数</a>");
    }

    /** The body test report of the user "userid": their last weighing, and the call to the fat scale (28). */
    private Object bodyTestPage(Call call) {
        Store.User user = call.store.byId(call.param("userid", ""));
        JsonArray weighings = user == null ? null : user.data.getAsJsonArray("bodyfat");
        JsonObject last = weighings == null || weighings.size() == 0 ? null : weighings.get(weighings.size() - 1).getAsJsonObject();
        return CoreRoutes.html("体测报告", (last == null ? "<p>还没有体测数据</p>" : "<p>体重" + last.get("weight") + "kg</p><p>体脂率"
                + last.get("bodyfatPercentage") + "%</p>") + "<button onclick=\"fitness_app.onEvent('28', '')\">用体脂秤测量</button>");
    }

    /** A device's shop page: its name. */
    private Object devicePage(Call call) throws ApiServer.ApiError {
        for (String[] device : DEVICES) {
            if ((device[1] + ".html").equals(call.param("page"))) {
                return CoreRoutes.html(device[0], "<p>" + device[0] + "</p>");
            }
        }
        throw new ApiServer.ApiError(404, "no such page");
    }

    /** The devices sold (a seed catalogue: {device id, its shop page}) and the list's version. */
    private static final String[][] DEVICES = {{"Misfit", "misfit"}, {"iBandG1", "iband"}};

    /** The device list for a known user: each device with the page that sells it. */
    private Object deviceList(Call call) throws ApiServer.ApiError {
        if (call.store.byId(call.param("userid", "")) == null) {
            throw new ApiServer.ApiError(402, "请先登录");
        }
        JsonArray details = new JsonArray();
        for (String[] device : DEVICES) {
            JsonObject detail = new JsonObject();
            detail.addProperty("deviceid", device[0]);
            detail.addProperty("buyUrl", call.server.url() + "/h5/device/" + device[1] + ".html");
            details.add(detail);
        }
        JsonObject list = new JsonObject();
        list.addProperty("version", "1");
        list.add("deviceDetails", details);
        return list;
    }

    /** The challenge projects: {id, type, name, title, days (0: no fixed length), medal}. */
    private static final String[][] PROJECTS = {
            {"p1", "0", "21天体重打卡", "每天称一次体重", "21", "体重达人"},
            {"p2", "1", "30天万步挑战", "每天走一万步", "30", "万步达人"},
            {"p3", "2", "奖金挑战", "坚持打卡瓜分奖金", "0", ""},
    };

    /** The users seen taking part in each project. */
    private final Map<String, Set<String>> joiners = new ConcurrentHashMap<>();

    private static String[] project(String id) throws ApiServer.ApiError {
        for (String[] project : PROJECTS) {
            if (project[0].equals(id)) {
                return project;
            }
        }
        throw new ApiServer.ApiError(1, "挑战不存在");
    }

    private static JsonArray challenges(Store.User user) {
        if (!user.data.has("bonusChallenges")) {
            user.data.add("bonusChallenges", new JsonArray());
        }
        return user.data.getAsJsonArray("bonusChallenges");
    }

    /** The days a challenge has run before today, and whether it is over (its days are past). */
    private static long daysRun(JsonObject challenge) {
        return ChronoUnit.DAYS.between(LocalDate.parse(challenge.get("start").getAsString()), LocalDate.now());
    }

    private static boolean over(JsonObject challenge) throws ApiServer.ApiError {
        int days = Integer.parseInt(project(challenge.get("projectId").getAsString())[4]);
        return days > 0 && daysRun(challenge) >= days;
    }

    /** Won: over with a check-in on each of its days. */
    private static boolean won(JsonObject challenge) throws ApiServer.ApiError {
        return over(challenge) && challenge.getAsJsonArray("clocks").size()
                >= Integer.parseInt(project(challenge.get("projectId").getAsString())[4]);
    }

    private static boolean clockedToday(JsonObject challenge) {
        for (JsonElement day : challenge.getAsJsonArray("clocks")) {
            if (LocalDate.now().toString().equals(day.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The challenge page: the user's running challenges with their check-ins, then the projects. */
    private Object challengeMain(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonArray being = new JsonArray();
        int clocks = 0;
        int finished = 0;
        int wins = 0;
        for (JsonElement element : challenges(user)) {
            JsonObject challenge = element.getAsJsonObject();
            joiners.computeIfAbsent(challenge.get("projectId").getAsString(), id -> ConcurrentHashMap.newKeySet()).add(user.id);
            int done = challenge.getAsJsonArray("clocks").size();
            clocks += done;
            if (over(challenge)) {
                finished++;
                wins += won(challenge) ? 1 : 0;
                continue;
            }
            String[] project = project(challenge.get("projectId").getAsString());
            boolean today = clockedToday(challenge);
            JsonObject item = new JsonObject();
            item.add("projectId", challenge.get("projectId"));
            item.add("achievementId", challenge.get("achievementId"));
            item.addProperty("type", Integer.parseInt(project[1]));
            item.addProperty("projectName", project[2]);
            item.addProperty("picUrl", "");
            item.addProperty("clocks", String.valueOf(done));
            item.addProperty("lackClocks", String.valueOf(daysRun(challenge) - (today ? done - 1 : done)));
            item.addProperty("isClock", today ? 0 : 1); // 0: checked in today, as the app reads it
            being.add(item);
        }
        JsonArray projects = new JsonArray();
        for (String[] project : PROJECTS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", project[0]);
            item.addProperty("type", Integer.parseInt(project[1]));
            item.addProperty("projectName", project[2]);
            item.addProperty("projectTitle", project[3]);
            item.addProperty("backgroundPic", "");
            item.addProperty("partakeNum", String.valueOf(joiners.getOrDefault(project[0], Collections.emptySet()).size()));
            projects.add(item);
        }
        JsonObject main = new JsonObject();
        main.addProperty("clocks", clocks);
        main.addProperty("fullTimeRate", finished == 0 ? 0 : wins * 100 / finished);
        main.addProperty("isHistory", finished > 0 ? 0 : 1);
        main.add("beingChallenges", being);
        main.add("challengeProjects", projects);
        return main;
    }

    /** The help centre's questions: {id, question, answer}. */
    private static final String[][] QUESTIONS = {
            {"q1", "收不到验证码怎么办？", "请确认手机号无误，等待60秒后重新获取；仍收不到请联系在线客服。"},
            {"q2", "如何更换登录手机号？", "在<b>设置-账号与安全</b>中绑定新的手机号即可。"},
            {"q3", "微信账号如何绑定？", "在<b>设置-账号与安全</b>中点击微信，按提示授权。"},
            {"q4", "体脂秤搜索不到怎么办？", "请打开手机蓝牙和定位，光脚站上秤唤醒后再搜索。"},
            {"q5", "体脂秤数据不准确？", "请在同一时间、空腹、光脚测量，秤放在坚硬平整的地面上。"},
            {"q6", "跑步轨迹断断续续？", "请在户外开阔处跑步，并允许应用在后台定位。"},
    };

    private static JsonArray questions(String... ids) {
        JsonArray list = new JsonArray();
        for (String id : ids) {
            for (String[] q : QUESTIONS) {
                if (q[0].equals(id)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", q[0]);
                    item.addProperty("question", q[1]);
                    item.addProperty("answer", q[2]);
                    list.add(item);
                }
            }
        }
        return list;
    }

    private static JsonObject category(String id, String name, JsonArray questions, JsonArray subCategories) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        category.addProperty("icon", "");
        category.add("questionInfoDTOS", questions);
        category.add("questionCategoryDTOS", subCategories);
        return category;
    }

    /** The help centre's home for a known user: working hours, the notice, common questions and the categories. */
    private Object helpCentre(Call call) throws ApiServer.ApiError {
        if (call.store.byId(call.param("userId", "")) == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        JsonObject home = new JsonObject();
        home.addProperty("workTime", "工作时间：9:00-18:00");
        home.addProperty("notice", "春节期间客服回复可能延迟");
        home.addProperty("noticeH5", "");
        JsonObject online = new JsonObject();
        online.addProperty("name", "在线客服");
        online.addProperty("icon", "");
        online.addProperty("jumpType", 0);
        online.addProperty("params", "");
        JsonArray services = new JsonArray();
        services.add(online);
        home.add("customerCategoryDTOS", services);
        JsonArray common = new JsonArray();
        common.add(category("hot", "常见问题", questions("q1", "q4", "q5", "q6", "q2"), new JsonArray()));
        home.add("questionInfoRsDTOS", common);
        JsonArray account = new JsonArray();
        account.add(category("c1a", "登录", questions("q1", "q2"), null));
        account.add(category("c1b", "绑定", questions("q3"), null));
        JsonArray devices = new JsonArray();
        devices.add(category("c2a", "体脂秤", questions("q4", "q5"), null));
        devices.add(category("c2b", "跑步", questions("q6"), null));
        JsonArray categories = new JsonArray();
        categories.add(category("c1", "账户问题", new JsonArray(), account));
        categories.add(category("c2", "设备问题", new JsonArray(), devices));
        home.add("questionCategoryRsDTOS", categories);
        return home;
    }

    /** The user's object kept under KEY, made empty the first time. */
    static JsonObject kept(Store.User user, String key) {
        if (!user.data.has(key)) {
            user.data.add(key, new JsonObject());
        }
        return user.data.getAsJsonObject(key);
    }

    /** A check-in of a running challenge, once a day. */
    private Object challengeClock(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        for (JsonElement element : challenges(user)) {
            JsonObject challenge = element.getAsJsonObject();
            if (challenge.get("achievementId").getAsString().equals(call.param("achievementid")) && !over(challenge)) {
                if (clockedToday(challenge)) {
                    throw new ApiServer.ApiError(1, "今天已打卡");
                }
                challenge.getAsJsonArray("clocks").add(LocalDate.now().toString());
                JsonObject result = new JsonObject();
                result.addProperty("isClock", 0);
                result.addProperty("clocks", String.valueOf(challenge.getAsJsonArray("clocks").size()));
                return result;
            }
        }
        throw new ApiServer.ApiError(1, "挑战不存在或已结束");
    }

    /** Every challenge the user took that is over (the running ones are the challenge page's), its days and outcome (0 won, as ChallengeRecordDTO reads it; 2 lost), and the sums. */
    private Object challengeHistory(Call call) throws ApiServer.ApiError {
        JsonArray records = new JsonArray();
        int wins = 0;
        int losses = 0;
        for (JsonElement element : challenges(call.user())) {
            JsonObject challenge = element.getAsJsonObject();
            if (!over(challenge)) {
                continue;
            }
            String[] project = project(challenge.get("projectId").getAsString());
            LocalDate start = LocalDate.parse(challenge.get("start").getAsString());
            int days = Integer.parseInt(project[4]);
            int state = won(challenge) ? 0 : 2;
            wins += state == 0 ? 1 : 0;
            losses += state == 2 ? 1 : 0;
            JsonObject record = new JsonObject();
            record.add("projectId", challenge.get("projectId"));
            record.add("achievementId", challenge.get("achievementId"));
            record.addProperty("projectName", project[2]);
            record.addProperty("icon", "");
            record.addProperty("timeInterval", start + (days > 0 ? "~" + start.plusDays(days - 1) : ""));
            record.addProperty("challengeState", state);
            records.add(record);
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("partakes", records.size());
        sums.addProperty("successTimes", wins);
        sums.addProperty("failTimes", losses);
        JsonObject history = new JsonObject();
        history.add("historicalDataDTO", sums);
        history.add("challengeRecordDTOS", records);
        return history;
    }

    /** The medal wall: a medal for each project with one, won (state 0) once a challenge of it is won. */
    private Object challengeMedals(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonArray medals = new JsonArray();
        int won = 0;
        for (String[] project : PROJECTS) {
            if (project[5].isEmpty()) {
                continue;
            }
            int times = 0;
            for (JsonElement element : challenges(user)) {
                JsonObject challenge = element.getAsJsonObject();
                times += project[0].equals(challenge.get("projectId").getAsString()) && won(challenge) ? 1 : 0;
            }
            won += times > 0 ? 1 : 0;
            JsonObject medal = new JsonObject();
            medal.addProperty("bigMedalPic", "");
            medal.addProperty("activityTypeName", project[2]);
            medal.addProperty("medalExplain", project[5]);
            medal.addProperty("otherGains", "获得" + times + "次");
            medal.addProperty("challengeState", times > 0 ? 0 : 1);
            medals.add(medal);
        }
        JsonObject wall = new JsonObject();
        wall.addProperty("allMedals", won);
        wall.add("challengeMedalDTOS", medals);
        return wall;
    }

    /** The band's days from start_date to end_date, for the holder of the token. */
    private Object misfitSummary(Call call) throws ApiServer.ApiError {
        String token = call.param("access_token", "");
        Store.User user = call.store.byId(token.split("\\.")[0]);
        JsonObject band = user == null ? null : user.data.getAsJsonObject("misfitBand");
        if (band == null || !token.equals(band.get("token").getAsString())) {
            throw new ApiServer.ApiError(401, "invalid access token");
        }
        LocalDate start = LocalDate.parse(call.param("start_date"));
        LocalDate end = LocalDate.parse(call.param("end_date"));
        JsonArray summary = new JsonArray();
        for (Map.Entry<String, JsonElement> day : band.getAsJsonObject("days").entrySet()) {
            LocalDate date = LocalDate.parse(day.getKey());
            if (!date.isBefore(start) && !date.isAfter(end)) {
                JsonObject item = day.getValue().getAsJsonObject().deepCopy();
                item.addProperty("date", day.getKey());
                summary.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("summary", summary);
        return reply;
    }

    /** A data centre item: {name, type, kcal, dateCode, time, minutes}. */
    private static JsonObject item(String name, int type, double kcal, String day, int minutes) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("type", type);
        item.addProperty("kcal", kcal);
        item.addProperty("dateCode", day);
        item.addProperty("time", "");
        item.addProperty("minutes", minutes);
        return item;
    }

    /** The user's sport items: each day's steps (type 1) and the sports recorded (type 2), today's and the past days'. */
    private static JsonArray sportItems(Store.User user) {
        JsonArray items = new JsonArray();
        synchronized (user) {
            for (Map.Entry<String, JsonElement> day : kept(user, "pedometer").entrySet()) {
                JsonObject steps = day.getValue().getAsJsonObject();
                if (steps.get("steps").getAsInt() > 0) {
                    items.add(item("步行" + steps.get("steps").getAsInt() + "步", 1, steps.get("cals").getAsDouble(), day.getKey(), 0));
                }
            }
            JsonObject days = kept(user, "sportDays").deepCopy();
            JsonElement sports = user.data.get("sportRecords");
            if (sports != null && sports.isJsonObject()) {
                days.add(sports.getAsJsonObject().get("day").getAsString(), sports.getAsJsonObject().get("items"));
            }
            for (Map.Entry<String, JsonElement> day : days.entrySet()) {
                for (JsonElement sport : day.getValue().getAsJsonArray()) {
                    JsonObject record = sport.getAsJsonObject();
                    items.add(item(record.get("name").getAsString(), 2, record.get("kcal").getAsDouble(), day.getKey(), record.get("time").getAsInt()));
                }
            }
        }
        return items;
    }

    /** The user's meals as items, their type the meal (1 to 4). */
    private static JsonArray dietItems(Store.User user) {
        JsonArray items = new JsonArray();
        synchronized (user) {
            JsonElement meals = user.data.get("meals");
            for (JsonElement meal : meals != null && meals.isJsonArray() ? meals.getAsJsonArray() : new JsonArray()) {
                JsonObject food = meal.getAsJsonObject();
                items.add(item(food.get("name").getAsString(), food.get("mealTime").getAsInt(), food.get("kcal").getAsDouble(), food.get("day").getAsString(), 0));
            }
        }
        return items;
    }

    /** The first day of the day, week (from Monday) or month (type 0, 1, 2) the day falls in. */
    private static LocalDate period(LocalDate day, int type) {
        return type == 1 ? day.minusDays(day.getDayOfWeek().getValue() - 1) : type == 2 ? day.withDayOfMonth(1) : day;
    }

    private static LocalDate next(LocalDate period, int type) {
        return type == 1 ? period.plusWeeks(1) : type == 2 ? period.plusMonths(1) : period.plusDays(1);
    }

    /** A curve of kcal by day, week or month, newest first, from the first period with an item to now, a page at a time. */
    private Object curve(Call call, JsonArray items) {
        int type = Integer.parseInt(call.param("type", "0"));
        int page = Integer.parseInt(call.param("pageno", "0"));
        int size = Integer.parseInt(call.param("pagesize", "30"));
        LocalDate now = period(LocalDate.now(), type);
        LocalDate first = now;
        Map<LocalDate, Double> kcal = new HashMap<>();
        Set<String> days = new HashSet<>();
        double total = 0;
        int minutes = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            LocalDate period = period(LocalDate.parse(item.get("dateCode").getAsString()), type);
            first = period.isBefore(first) ? period : first;
            kcal.merge(period, item.get("kcal").getAsDouble(), Double::sum);
            days.add(item.get("dateCode").getAsString());
            total += item.get("kcal").getAsDouble();
            minutes += item.get("minutes").getAsInt();
        }
        JsonArray points = new JsonArray();
        LocalDate period = now;
        for (int i = 0; i < page * size && !period.isBefore(first); i++) {
            period = type == 1 ? period.minusWeeks(1) : type == 2 ? period.minusMonths(1) : period.minusDays(1);
        }
        for (int i = 0; i < size && !period.isBefore(first); i++) {
            JsonObject point = new JsonObject();
            point.addProperty("dateCode", period.toString());
            point.addProperty("kcal", kcal.getOrDefault(period, 0.0));
            point.addProperty("index", (period.getDayOfMonth() - 1) / 7 + 1);
            points.add(point);
            period = type == 1 ? period.minusWeeks(1) : type == 2 ? period.minusMonths(1) : period.minusDays(1);
        }
        JsonObject curve = new JsonObject();
        curve.addProperty("totalDay", days.size());
        curve.addProperty("totalKcal", total);
        curve.addProperty("perKcal", days.isEmpty() ? 0 : Math.round(total / days.size()));
        curve.addProperty("totalTime", minutes);
        curve.add("curveDataList", points);
        return curve;
    }

    /** The items of the day, week or month that starts at "date" (the detail has one page). */
    private static JsonArray detail(Call call, JsonArray items) {
        int type = Integer.parseInt(call.param("type", "0"));
        LocalDate start = LocalDate.parse(call.param("date").substring(0, 10));
        JsonArray list = new JsonArray();
        if (Integer.parseInt(call.param("pageno", "1")) > 1) {
            return list;
        }
        for (JsonElement element : items) {
            LocalDate day = LocalDate.parse(element.getAsJsonObject().get("dateCode").getAsString());
            if (!day.isBefore(start) && day.isBefore(next(start, type))) {
                list.add(element);
            }
        }
        return list;
    }

    /** A period's sports and steps with their minutes, kcal and count. */
    private Object sportDetail(Call call) throws ApiServer.ApiError {
        JsonArray list = detail(call, sportItems(call.user()));
        int minutes = 0;
        double kcal = 0;
        for (JsonElement element : list) {
            minutes += element.getAsJsonObject().get("minutes").getAsInt();
            kcal += element.getAsJsonObject().get("kcal").getAsDouble();
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("dateCode", call.param("date"));
        vo.addProperty("time", minutes);
        vo.addProperty("kcal", kcal);
        vo.addProperty("number", list.size());
        vo.add("detailDataList", list);
        return vo;
    }

    private static JsonArray weighings(Store.User user) {
        if (!user.data.has("bodyfat")) {
            user.data.add("bodyfat", new JsonArray());
        }
        return user.data.getAsJsonArray("bodyfat");
    }

    private static JsonArray range(double... bounds) {
        JsonArray list = new JsonArray();
        for (double bound : bounds) {
            list.add(Math.round(bound * 10) / 10.0);
        }
        return list;
    }

    /** The scale's last weighing and the page's columns (none booked). */
    private Object bodyfatIndex(Call call) throws ApiServer.ApiError {
        JsonArray weighings = weighings(call.user());
        JsonObject metrical = new JsonObject();
        metrical.add("bodyData", weighings.size() == 0 ? new JsonObject() : weighings.get(weighings.size() - 1));
        JsonObject index = new JsonObject();
        index.add("metricalData", metrical);
        index.add("indexCloums", new JsonArray());
        return index;
    }

    /** The body composition of a weighing (kg, the two feet's impedance in ohm) for the user's sex, age and height, with each measure's ranges. */
    private Object bodyfatCalculate(Call call) throws ApiServer.ApiError {
        call.user();
        JsonObject data = call.data().deepCopy();
        double weight = data.get("weight").getAsDouble();
        int height = data.get("height").getAsInt();
        int age = data.get("age").getAsInt();
        String sex = data.has("sex") && !data.get("sex").isJsonNull() ? data.get("sex").getAsString() : "";
        boolean male = !("女".equals(sex) || "0".equals(sex) || "2".equals(sex));
        CSBiasAPI.CSBiasV331Resp resp = CSBiasAPI.cs_bias_v331(male ? 1 : 0, age, height,
                (int) Math.round(weight * 10), 4, 0, 0, 0, 0, 0, (int) Math.round(data.get("zTwoLegs").getAsDouble() * 10), 0, 0, 0, 0, 0, 0);
        if (resp.result != CSBiasAPI.RESULT_OK) {
            throw new ApiServer.ApiError(1, "测量数据异常，请光脚重新测量");
        }
        CSBiasAPI.CSBiasV331Data body = resp.data;
        double metres = height / 100.0;
        double bmi = Math.round(weight / (metres * metres) * 10) / 10.0;
        data.addProperty("BMI", bmi);
        data.addProperty("BMR", body.bmr);
        data.addProperty("bodyfatPercentage", body.bfp);
        data.addProperty("waterPercentage", Math.round(body.tbw / weight * 1000) / 10.0);
        data.addProperty("boneKg", body.bmc);
        data.addProperty("muscle", body.slm);
        data.addProperty("VFAL", body.vfr);
        data.addProperty("proteinPercentage", body.pp);
        data.addProperty("bodyAge", (int) Math.max(18, Math.round(age + (body.bfp - (male ? 15 : 23)) / 2)));
        data.add("BMIRatingList", range(18.5, 24, 28));
        data.add("BMRRatingList", range((male ? 24 : 22) * body.sbw));
        data.add("bodyfatRatingList", male ? range(10, 21, 26, 31) : range(20, 31, 36, 41));
        data.add("waterRatingList", male ? range(55, 65) : range(45, 60));
        data.add("muscleRatingList", male ? range(body.sbw * 0.68, body.sbw * 0.8) : range(body.sbw * 0.6, body.sbw * 0.72));
        data.add("boneRatingList", male ? range(2.5, 3.2) : range(1.8, 2.5));
        data.add("VFALRatingList", range(10, 15));
        return data;
    }

    /** Keeps a worked-out weighing, with an id of its own. */
    private Object bodyfatSave(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject weighing = call.data().deepCopy();
        if (!weighing.has("bodyfatPercentage") || !weighing.has("weight")) {
            throw new ApiServer.ApiError(1, "请先完成测量");
        }
        synchronized (user) {
            JsonArray weighings = weighings(user);
            weighing.addProperty("id", user.id + "-" + (weighings.size() + 1));
            weighings.add(weighing);
        }
        return new JsonObject();
    }

    /** The weighings, newest first, a page at a time. */
    private Object bodyfatHistory(Call call) throws ApiServer.ApiError {
        JsonArray weighings = weighings(call.user());
        int page = Integer.parseInt(call.param("pageno", "0"));
        int size = Integer.parseInt(call.param("pagesize", "20"));
        JsonArray list = new JsonArray();
        for (int i = weighings.size() - 1 - page * size; i >= 0 && list.size() < size; i--) {
            list.add(weighings.get(i));
        }
        return list;
    }

    /** One measure's values over the weighings (oldest first), with its change, highest and lowest. */
    private Object bodyfatTrend(Call call) throws ApiServer.ApiError {
        String field;
        switch (call.param("type", "weight")) {
            case "bmi": field = "BMI"; break;
            case "bodyfat": field = "bodyfatPercentage"; break;
            case "muscle": field = "muscle"; break;
            case "water": field = "waterPercentage"; break;
            case "vfal": field = "VFAL"; break;
            case "bone": field = "boneKg"; break;
            case "bmr": field = "BMR"; break;
            case "bodyage": field = "bodyAge"; break;
            default: field = "weight";
        }
        JsonArray items = new JsonArray();
        double max = 0;
        double min = 0;
        for (JsonElement element : weighings(call.user())) {
            JsonObject weighing = element.getAsJsonObject();
            double value = weighing.get(field).getAsDouble();
            max = items.size() == 0 ? value : Math.max(max, value);
            min = items.size() == 0 ? value : Math.min(min, value);
            String date = weighing.get("realRecordDate").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("dateStr", date.substring(0, 4) + "年" + date.substring(5, 7) + "月" + date.substring(8, 10) + "日");
            item.addProperty("value", value);
            items.add(item);
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("day", String.valueOf(items.size()));
        statistics.addProperty("change", items.size() == 0 ? "0" : String.valueOf(Math.round((items.get(items.size() - 1).getAsJsonObject().get("value").getAsDouble()
                - items.get(0).getAsJsonObject().get("value").getAsDouble()) * 10) / 10.0));
        statistics.addProperty("maxVal", String.valueOf(max));
        statistics.addProperty("minVal", String.valueOf(min));
        JsonObject trend = new JsonObject();
        trend.add("items", items);
        trend.add("statistics", statistics);
        return trend;
    }

    private static JsonObject weighing(Store.User user, String id) {
        for (JsonElement element : weighings(user)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The pair compared last (state 0); else 1 when two weighings can be chosen, 2 when there are fewer. */
    private Object bodyfatCompare(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject reply = new JsonObject();
        JsonObject pair = user.data.getAsJsonObject("bodyfatCompare");
        if (pair != null) {
            reply.addProperty("state", 0);
            reply.add("first", weighing(user, pair.get("first").getAsString()));
            reply.add("second", weighing(user, pair.get("second").getAsString()));
        } else {
            reply.addProperty("state", weighings(user).size() >= 2 ? 1 : 2);
        }
        return reply;
    }

    /** Keeps the pair compared, two of the user's weighings. */
    private Object bodyfatCompareSave(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String first = call.param("firstid", "");
        String second = call.param("secondid", "");
        if (first.equals(second) || weighing(user, first) == null || weighing(user, second) == null) {
            throw new ApiServer.ApiError(1, "请选择两次测量");
        }
        JsonObject pair = new JsonObject();
        pair.addProperty("first", first);
        pair.addProperty("second", second);
        user.data.add("bodyfatCompare", pair);
        return new JsonObject();
    }

    /** The runner, whom the app's GPS track service names by id alone. */
    private static Store.User runner(Call call) throws ApiServer.ApiError {
        Store.User user = call.store.byId(call.param("userid", ""));
        if (user == null) {
            throw new ApiServer.ApiError(402, "请先登录");
        }
        return user;
    }

    private static JsonArray gpsTracks(Store.User user) {
        if (!user.data.has("gpsTracks")) {
            user.data.add("gpsTracks", new JsonArray());
        }
        return user.data.getAsJsonArray("gpsTracks");
    }

    /** A run the phone recorded: its summary, track database and map picture; seconds and kcal are whole. */
    private Object gpsTrackAdd(Call call) throws ApiServer.ApiError {
        Store.User user = runner(call);
        String data = call.param("data");
        JsonObject meta = data == null ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject();
        if (!meta.has("length") || !meta.has("endTime")) {
            throw new ApiServer.ApiError(1, "跑步数据不完整");
        }
        JsonObject track = new JsonObject();
        track.addProperty("recordType", 0);
        for (String field : new String[]{"DBName", "startTime", "endTime", "allPace", "pathDataUrl", "pathImageUrl"}) {
            if (meta.has(field)) {
                track.add(field, meta.get(field));
            }
        }
        track.addProperty("length", meta.get("length").getAsDouble());
        for (String field : new String[]{"runTime", "avgPace", "calories"}) {
            track.addProperty(field, meta.has(field) ? Math.round(meta.get(field).getAsDouble()) : 0);
        }
        synchronized (user) {
            gpsTracks(user).add(track);
        }
        return new JsonObject();
    }

    /** The metres and seconds of all the user's runs. */
    private Object gpsTrackInfo(Call call) throws ApiServer.ApiError {
        double length = 0;
        long runTime = 0;
        for (JsonElement track : gpsTracks(runner(call))) {
            length += track.getAsJsonObject().get("length").getAsDouble();
            runTime += track.getAsJsonObject().get("runTime").getAsLong();
        }
        JsonObject info = new JsonObject();
        info.addProperty("length", length);
        info.addProperty("runTime", runTime);
        return info;
    }

    /** The runs, newest first, ten a page (pageindex from 0). */
    private Object gpsTrackList(Call call) throws ApiServer.ApiError {
        JsonArray tracks = gpsTracks(runner(call));
        int page = Integer.parseInt(call.param("pageindex", "0"));
        JsonArray list = new JsonArray();
        for (int i = tracks.size() - 1 - page * 10; i >= 0 && list.size() < 10; i--) {
            list.add(tracks.get(i));
        }
        return list;
    }
}
