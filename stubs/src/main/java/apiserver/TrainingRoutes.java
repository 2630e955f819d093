/* Part of the stand-in server (see ApiServer): the system courses' lessons (their sections and actions, without videos), adding and dropping a lesson, the start of a training (a lesson's, or a paid challenge's day), a finished training (kept, and counted for the day of the user's plan when it is that day's lesson) and the feedback on it. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

class TrainingRoutes {

    /** How hard an action is: it weighs the calories the app counts for it. */
    private static final String EASY = "易", HARD = "难";

    private final PlanRoutes plans;
    /** Each course's sections: course id -> [{itemId, name, point, items}]. */
    private final Map<String, JsonArray> sections = new LinkedHashMap<>();
    private final JsonArray feedbackTags = new JsonArray();

    TrainingRoutes(ApiServer server, PlanRoutes plans) {
        this.plans = plans;
        section("c1", "腰腹燃脂", 15, 0.3, "练腰腹的核心", action("卷腹", 0, 3000, 10, EASY), action("平板支撑", 0, 3000, 0, HARD));
        section("c2", "全身拉伸", 10, 0.2, "放松全身", action("站姿体前屈", 0, 3000, 10, EASY), action("猫式伸展", 3, 0, 0, EASY));
        section("c3", "高效燃脂", 20, 0.4, "心率冲上去", action("开合跳", 0, 3000, 10, HARD), action("波比跳", 3, 0, 0, HARD));
        section("c4", "瑜伽舒展", 12, 0.2, "舒展身体", action("下犬式", 0, 3000, 10, EASY), action("婴儿式", 0, 3000, 0, EASY));
        for (String[] tag : new String[][]{{"t1", "轻松"}, {"t2", "刚好"}, {"t3", "吃力"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("id", tag[0]);
            item.addProperty("name", tag[1]);
            feedbackTags.add(item);
        }
        server.on("GET", "/task/v7/course/detail", this::lesson);
        server.on("POST", "/task/v7/course/subscribe", call -> choose(call, true));
        server.on("POST", "/task/v7/course/unsubscribe", call -> choose(call, false));
        server.on("GET", "/ws/fit/v7/event/startscheme", this::start);
        server.on("GET", "/ws/fit/v7/challenge/starttime", this::startTime);
        server.on("POST", "/task/v7/course/submitsport", this::submit);
        server.on("POST", "/task/v7/course/feedback", this::feedback);
    }

    /** A lesson with its sections; each section's play number counts the user's trainings of it. */
    private Object lesson(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject course = existing(call.param("courseid"));
        String id = course.get("id").getAsString();
        JsonArray items = sections.get(id).deepCopy();
        for (JsonElement item : items) {
            JsonObject section = item.getAsJsonObject();
            section.addProperty("playNumber", trainings(user, section.get("itemId").getAsString()) + 1);
        }
        JsonObject lesson = new JsonObject();
        lesson.add("name", course.get("name"));
        lesson.addProperty("subName", course.get("subName").getAsString() + " · " + course.get("trainingTime").getAsString());
        lesson.addProperty("pic", "");
        lesson.add("videoItems", items);
        lesson.addProperty("progress", 0);
        // 0: the user's own (chosen, or in the plan taken); 1: offered to be added
        lesson.addProperty("subscribed", plans.isUsersCourse(user, id) ? 0 : 1);
        return lesson;
    }

    private JsonObject existing(String id) throws ApiServer.ApiError {
        JsonObject course = id == null ? null : plans.course(id);
        if (course == null || !sections.containsKey(id)) {
            throw new ApiServer.ApiError(1, "课程不存在");
        }
        return course;
    }

    /** Adds the lesson to the user's chosen courses, or drops it. */
    private Object choose(Call call, boolean add) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonPrimitive id = new JsonPrimitive(existing(call.param("courseid")).get("id").getAsString());
        synchronized (user) {
            JsonArray chosen = PlanRoutes.userData(user).getAsJsonArray("courses");
            chosen.remove(id);
            if (add) {
                chosen.add(id);
            }
        }
        return "";
    }

    /** Keeps the start of a training (the lesson and the section it starts from, or a challenge the user paid for and its day) as the user's last start. */
    private Object start(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String id = call.param("schemenumber", "");
        JsonObject order = ChallengeRoutes.orderOf(user, id);
        JsonObject started = new JsonObject();
        started.addProperty("course", order != null && order.get("paid").getAsBoolean() ? id : existing(id).get("id").getAsString());
        started.addProperty("section", Integer.parseInt(call.param("day", "1")));
        started.addProperty("at", now());
        synchronized (user) {
            user.data.add("trainingStart", started);
        }
        return "";
    }

    /** When the training under way started: the user's last start, else now. */
    private Object startTime(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject time = new JsonObject();
        synchronized (user) {
            time.addProperty("startTime", user.data.has("trainingStart")
                    ? user.data.getAsJsonObject("trainingStart").get("at").getAsString() : now());
        }
        return time;
    }

    /** Keeps a finished training and answers what it came to: its minutes and calories, and the plan's day it counted for. */
    private Object submit(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject course = existing(call.param("courseId"));
        int minutes = Integer.parseInt(call.param("time", "0"));
        int kcal = Integer.parseInt(call.param("calorie", "0"));
        if (minutes <= 0 || kcal < 0) {
            throw new ApiServer.ApiError(1, "训练数据不完整");
        }
        JsonObject training = new JsonObject();
        training.add("course", course.get("id"));
        training.addProperty("item", call.param("itemId", ""));
        training.addProperty("time", minutes);
        training.addProperty("calorie", kcal);
        training.addProperty("startTime", call.param("startTime", now()));
        int count;
        synchronized (user) {
            if (!user.data.has("trainings")) {
                user.data.add("trainings", new JsonArray());
            }
            user.data.getAsJsonArray("trainings").add(training);
            count = trainings(user, training.get("item").getAsString());
        }
        JsonObject planDay = plans.countPlanDay(user, course.get("id").getAsString());
        JsonObject done = new JsonObject();
        done.add("title", course.get("name"));
        done.addProperty("subTitle", planDay != null ? "计划第" + planDay.get("day").getAsInt() + "天训练完成"
                : "第" + count + "次完成本课程");
        done.addProperty("date", new SimpleDateFormat("MM月dd日").format(new Date()));
        done.addProperty("currentStage", planDay != null ? planDay.get("stage").getAsInt() : 0);
        done.addProperty("totalStage", planDay != null ? planDay.get("stages").getAsInt() : 0);
        JsonArray ext = new JsonArray();
        ext.add("训练" + minutes + "分钟");
        ext.add("消耗" + kcal + "千卡");
        done.add("ext", ext);
        JsonObject labels = new JsonObject();
        labels.add(course.get("id").getAsString(), course.get("name"));
        done.add("lables", labels);
        done.add("feedBackTags", feedbackTags.deepCopy());
        return done;
    }

    /** Keeps how a training felt, as one of the three tags, with the user's last training of that section. */
    private Object feedback(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String tag = call.param("tagid");
        boolean known = false;
        for (JsonElement item : feedbackTags) {
            known |= item.getAsJsonObject().get("id").getAsString().equals(tag);
        }
        synchronized (user) {
            JsonArray done = user.data.getAsJsonArray("trainings");
            if (!known || done == null || done.size() == 0) {
                throw new ApiServer.ApiError(1, "没有可反馈的训练");
            }
            done.get(done.size() - 1).getAsJsonObject().addProperty("feedback", tag);
        }
        return "";
    }

    /** How many times the user finished the section. */
    private static int trainings(Store.User user, String item) {
        int count = 0;
        synchronized (user) {
            if (user.data.has("trainings")) {
                for (JsonElement training : user.data.getAsJsonArray("trainings")) {
                    count += training.getAsJsonObject().get("item").getAsString().equals(item) ? 1 : 0;
                }
            }
        }
        return count;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A course's one section: minutes and calorie factor for its point, and its actions. */
    private void section(String course, String name, int minutes, double kk, String desc, JsonObject... actions) {
        JsonObject point = new JsonObject();
        point.addProperty("trainingTime", minutes);
        point.addProperty("kk", kk);
        point.addProperty("desc", desc);
        point.addProperty("name", name);
        JsonArray items = new JsonArray();
        for (JsonObject action : actions) {
            items.add(action);
        }
        JsonObject section = new JsonObject();
        section.addProperty("itemId", course + "-1");
        section.addProperty("name", name);
        section.add("point", point);
        section.add("items", items);
        JsonArray all = new JsonArray();
        all.add(section);
        sections.put(course, all);
    }

    /**
     * An action done for a time (milliseconds) or a number of times, one a second; then a rest
     * of REST seconds. The seed's actions are short.
     */
    private static JsonObject action(String name, int times, int millis, int rest, String intensity) {
        JsonObject action = new JsonObject();
        action.addProperty("actionname", name);
        action.addProperty("actionnameurl", "");
        action.addProperty("repeatvideourl", "");
        action.addProperty("repeatmusicurl", "");
        action.addProperty("repeatvideorate", 1000);
        action.addProperty("computetype", times == 0 ? 1 : 0);
        action.addProperty("isstatic", times == 0 ? 1 : 0);
        action.addProperty("group", 1);
        action.addProperty("measurebynext", times);
        action.addProperty("measurebysecond", millis);
        action.addProperty("interval", rest);
        action.addProperty("intensity", intensity);
        action.add("voiceprompt", new JsonObject());
        return action;
    }
}
