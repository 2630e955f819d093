/* Part of the stand-in server (see ApiServer): the slimming tab's home (the user's plan, chosen courses, recommendations, activities), the custom-plan questions and the plan their answers pick, the plan and course choices that change it, the diet record, and the main screen's advert pop-ups. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class PlanRoutes {

    /** Section types of the home, as the tab tells them apart. */
    static final int PLAN = 31, RECOMMEND = 33, CHOSEN_COURSES = 34, HOT_SPORT = 38, HOT_ACTIVITIES = 39, DIETITIAN = 41;
    /** Item types of the plan section: a sport row, a diet row. */
    static final int PLAN_COURSE = 1, PLAN_DIET = 2;

    /** The plans a user can take: id -> {name, days, taken (how many users took it)}. */
    private final Map<String, JsonObject> plans = new LinkedHashMap<>();
    /** The course market: id -> {id, type, name, subName, pic, trainingTime}. */
    private final Map<String, JsonObject> courses = new LinkedHashMap<>();
    private final JsonArray recommended = new JsonArray();
    private final JsonArray activities = new JsonArray();
    private final JsonObject dietitian = new JsonObject();
    /** The custom-plan questions; each option leans to one plan: option id -> plan id. */
    private final JsonArray questions = new JsonArray();
    private final Map<String, String> leansTo = new LinkedHashMap<>();
    /** The day's intake the diet record suggests, and each meal's share of it (breakfast, lunch, dinner, snack). */
    static final int DAILY_INTAKE = 1500;
    static final int[] MEAL_PERCENT = {30, 40, 25, 5};

    PlanRoutes(ApiServer server) {
        plan("p1", "28天燃脂塑形计划", 28);
        plan("p2", "21天轻断食计划", 21);
        course("c1", "腰腹燃脂入门", "塑形", "15分钟");
        course("c2", "全身拉伸放松", "拉伸", "10分钟");
        course("c3", "HIIT高效燃脂", "燃脂", "20分钟");
        recommended.add(item("f1", 0, "早餐吃对了，一天都不饿", "饮食", null, null));
        activities.add(activity(server, "a1", "21天打卡挑战", 1));
        activities.add(activity(server, "a2", "春季健走大赛", 2));
        question("q1", "你更想怎样瘦？", "选一个最接近的", "o1", "多运动", "p1", "o2", "少吃一点", "p2");
        question("q2", "每天能运动多久？", "按平时的空闲算", "o3", "30分钟以上", "p1", "o4", "15分钟以内", "p2");
        question("q3", "三餐规律吗？", "我们据此安排饮食", "o5", "很规律", "p1", "o6", "常常不吃早餐", "p2");
        dietitian.addProperty("weChatQrCode", "");
        dietitian.addProperty("weChatNumber", "qingjia-dietitian");
        dietitian.addProperty("entrancePic", "");

        server.on("GET", "/task/v7/thin/home", this::home);
        server.on("GET", "/ws/fit/v7/scheme/generate/list", this::planList);
        server.on("GET", "/ws/fit/v7/scheme/custom/questions", call -> questions.deepCopy());
        server.on("POST", "/ws/fit/v7/scheme/custom/planid", this::planForAnswers);
        server.on("POST", "/ws/fit/v7/scheme/generate/detail", this::planDetail);
        server.on("POST", "/ws/fit/v7/scheme/generate/confirm", this::confirmPlan);
        server.on("POST", "/ws/fit/v7/scheme/subscribe", this::subscribe);
        server.on("POST", "/ws/fit/v7/scheme/unsubscribe", this::unsubscribe);
        server.on("POST", "/ws/fit/v7/diet/record", this::recordMeal);
        server.on("GET", "/ws/fit/v7/diet/record/index", this::dietRecord);
        server.on("POST", "/ws/fit/v7/diet/record/delete", this::deleteMealItem);
        // The advert service is stood in for plainly: no adverts are booked, so none pops up.
        server.on("GET", "/ad/v7/popwindows/list", call -> new JsonArray());
        server.on("POST", "/ad/v7/popwindows/close", call -> new JsonObject());
    }

    /** The home: its sections in the order the tab shows them, built from the user's plan and courses. */
    private Object home(Call call) throws ApiServer.ApiError {
        JsonObject data = userData(call.user());
        JsonArray sections = new JsonArray();
        sections.add(section(DIETITIAN, "", new JsonArray(), dietitian.deepCopy(), null));

        JsonArray planItems = new JsonArray();
        JsonObject planExt = new JsonObject();
        JsonObject taken = data.getAsJsonObject("plan");
        String planTitle = "我的计划";
        if (taken != null) {
            JsonObject plan = plans.get(taken.get("schemeid").getAsString());
            int days = plan.get("days").getAsInt();
            long since = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - taken.get("start").getAsLong());
            int day = (int) Math.min(days, since + 1);
            planTitle = plan.get("name").getAsString();
            planExt.addProperty("planId", taken.get("schemeid").getAsString());
            planExt.addProperty("progress", "第" + day + "天/共" + days + "天");
            planItems.add(item("s" + day, PLAN_COURSE, "今日运动", null,
                    new String[]{"第" + day + "天训练", "0/1", "去运动"}, "0"));
            int eaten = 0; // today's recorded meals against the day's intake
            for (JsonElement meal : data.getAsJsonArray("meals")) {
                eaten += today().equals(meal.getAsJsonObject().get("day").getAsString()) ? (int) meal.getAsJsonObject().get("kcal").getAsDouble() : 0;
            }
            planItems.add(item("d" + day, PLAN_DIET, "今日饮食", null,
                    new String[]{"推荐摄入", eaten + "/" + DAILY_INTAKE + "千卡", "去记录"}, String.valueOf(eaten * 100 / DAILY_INTAKE)));
        }
        sections.add(section(PLAN, planTitle, planItems, planExt, null));

        JsonArray chosen = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("courses")) {
            JsonObject course = courses.get(id.getAsString()).deepCopy();
            course.addProperty("progress", "未开始");
            chosen.add(course);
        }
        JsonObject chosenExt = new JsonObject();
        chosenExt.addProperty("progress", "已选" + chosen.size() + "门");
        sections.add(section(CHOSEN_COURSES, "自选课程", chosen, chosenExt, "全部"));

        sections.add(section(RECOMMEND, "今日推荐", recommended.deepCopy(), new JsonObject(), null));

        JsonArray hot = new JsonArray();
        for (JsonObject course : courses.values()) {
            hot.add(course.deepCopy());
        }
        JsonObject hotExt = new JsonObject();
        hotExt.addProperty("progress", hot.size() + "门课程");
        hotExt.addProperty("viewLink", call.server.url() + "/html/coursemarket");
        sections.add(section(HOT_SPORT, "热门运动", hot, hotExt, "更多"));

        sections.add(section(HOT_ACTIVITIES, "热门活动", activities.deepCopy(), new JsonObject(), null));

        JsonObject home = new JsonObject();
        home.add("planList", sections);
        return home;
    }

    /** Adds the foods eaten (amount, kcal, name, mealTime) to today's diet record. */
    private Object recordMeal(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonElement items = call.data().get("mealItems");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new ApiServer.ApiError(1, "请添加食物");
        }
        synchronized (user) {
            JsonArray meals = userData(user).getAsJsonArray("meals");
            for (JsonElement item : items.getAsJsonArray()) {
                JsonObject meal = item.getAsJsonObject().deepCopy();
                meal.addProperty("day", today());
                meals.add(meal);
            }
        }
        return "";
    }

    /** Today's record: the foods of each meal (keys "1" to "4") and what each meal should bring. */
    private Object dietRecord(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject byMeal = new JsonObject();
        JsonObject suggest = new JsonObject();
        for (int meal = 1; meal <= MEAL_PERCENT.length; meal++) {
            byMeal.add(String.valueOf(meal), new JsonArray());
            suggest.addProperty(String.valueOf(meal), "建议摄入" + DAILY_INTAKE * MEAL_PERCENT[meal - 1] / 100 + "千卡");
        }
        synchronized (user) {
            for (JsonElement item : userData(user).getAsJsonArray("meals")) {
                JsonObject meal = item.getAsJsonObject();
                if (today().equals(meal.get("day").getAsString()) && byMeal.has(meal.get("mealTime").getAsString())) {
                    byMeal.getAsJsonArray(meal.get("mealTime").getAsString()).add(meal);
                }
            }
        }
        JsonObject record = new JsonObject();
        record.add("mealItemMap", byMeal);
        record.add("suggestIntakeMap", suggest);
        return record;
    }

    /** Removes today's food of that meal, name and kcal. */
    private Object deleteMealItem(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        synchronized (user) {
            JsonArray meals = userData(user).getAsJsonArray("meals");
            for (int i = 0; i < meals.size(); i++) {
                JsonObject meal = meals.get(i).getAsJsonObject();
                if (today().equals(meal.get("day").getAsString())
                        && meal.get("mealTime").getAsString().equals(call.param("mealTime"))
                        && meal.get("name").getAsString().equals(call.param("name"))
                        && meal.get("kcal").getAsString().equals(call.param("kcal"))) {
                    meals.remove(i);
                    return "";
                }
            }
        }
        throw new ApiServer.ApiError(1, "记录不存在");
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** The plans a user can take, with how many have taken each. */
    private Object planList(Call call) throws ApiServer.ApiError {
        call.user();
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonObject> plan : plans.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", plan.getKey());
            item.addProperty("title", plan.getValue().get("name").getAsString());
            item.addProperty("tips", plan.getValue().get("days").getAsInt() + "天");
            item.addProperty("pic", "");
            item.addProperty("cycle", plan.getValue().get("days").getAsInt());
            item.addProperty("subscibe", plan.getValue().get("taken").getAsInt());
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.addProperty("title", "为你推荐的瘦身计划");
        list.add("items", items);
        return list;
    }

    /** The plan most answers lean to (a tie goes to the first answer's); every question must be answered. */
    private Object planForAnswers(Call call) throws ApiServer.ApiError {
        call.user();
        JsonElement answers = call.data().get("answers");
        if (answers == null || !answers.isJsonArray() || answers.getAsJsonArray().size() != questions.size()) {
            throw new ApiServer.ApiError(1, "请回答全部问题");
        }
        Map<String, Integer> votes = new LinkedHashMap<>();
        for (JsonElement answer : answers.getAsJsonArray()) {
            String plan = leansTo.get(answer.getAsString());
            if (plan == null) {
                throw new ApiServer.ApiError(1, "选项不存在");
            }
            votes.merge(plan, 1, Integer::sum);
        }
        String best = null;
        for (Map.Entry<String, Integer> vote : votes.entrySet()) {
            if (best == null || vote.getValue() > votes.get(best)) {
                best = vote.getKey();
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("planId", best);
        return result;
    }

    /**
     * The plan worked out for the body the app sends: a daily intake of the resting energy use
     * (Mifflin-St Jeor, at 30 years) times 1.2 less 500 kcal, 300 kcal of training, and the loss
     * that deficit gives over the plan at 7700 kcal a kilogram; three stages.
     */
    private Object planDetail(Call call) throws ApiServer.ApiError {
        call.user();
        JsonObject plan = plans.get(call.param("schemeid"));
        if (plan == null) {
            throw new ApiServer.ApiError(1, "方案不存在");
        }
        double weight = Double.parseDouble(call.param("weight", "0"));
        int height = (int) Double.parseDouble(call.param("height", "0"));
        if (weight <= 0 || height <= 0) {
            throw new ApiServer.ApiError(1, "请先填写身高体重");
        }
        boolean man = "1".equals(call.param("sex"));
        double rest = 10 * weight + 6.25 * height - 150 + (man ? 5 : -161);
        int intake = (int) Math.max(1200, Math.round(rest * 1.2 - 500));
        int consume = 300;
        int days = plan.get("days").getAsInt();
        double deficit = rest * 1.2 + consume - intake;
        JsonObject detail = new JsonObject();
        detail.add("name", plan.get("name"));
        detail.addProperty("brief", "按你的身高" + height + "厘米、体重" + weight + "公斤制定");
        detail.addProperty("backgroundPic", "");
        detail.addProperty("trainingDay", days);
        detail.addProperty("cycle", days);
        detail.addProperty("intake", intake);
        detail.addProperty("consume", consume);
        detail.addProperty("weightloss", Math.round(deficit * days / 770) / 10.0);
        detail.addProperty("remark", "每天摄入约" + intake + "千卡");
        detail.addProperty("tips", "");
        JsonArray stages = new JsonArray();
        String[][] names = {{"适应期", "养成运动习惯", "15分钟"}, {"燃脂期", "加速燃烧脂肪", "25分钟"}, {"巩固期", "稳定体重", "20分钟"}};
        int[] lengths = {days / 4, days / 2, days - days / 4 - days / 2};
        for (int i = 0; i < names.length; i++) {
            JsonObject stage = new JsonObject();
            stage.addProperty("stage", names[i][0]);
            stage.addProperty("cycle", lengths[i] + "天");
            stage.addProperty("target", names[i][1]);
            stage.addProperty("traningTime", names[i][2]);
            stage.addProperty("status", 2); // not open yet
            stages.add(stage);
        }
        detail.add("sportPlanDtos", stages);
        return detail;
    }

    /** Takes the generated plan as the user's current plan, starting today. */
    private Object confirmPlan(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String id = call.param("schemeid");
        if (!plans.containsKey(id)) {
            throw new ApiServer.ApiError(1, "方案不存在");
        }
        JsonObject taken = new JsonObject();
        taken.addProperty("schemeid", id);
        taken.addProperty("start", System.currentTimeMillis());
        synchronized (user) {
            userData(user).add("plan", taken);
        }
        synchronized (plans) {
            plans.get(id).addProperty("taken", plans.get(id).get("taken").getAsInt() + 1);
        }
        return "";
    }

    private Object subscribe(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String id = call.param("schemeid");
        if (!courses.containsKey(id)) {
            throw new ApiServer.ApiError(1, "课程不存在");
        }
        synchronized (user) {
            JsonArray chosen = userData(user).getAsJsonArray("courses");
            chosen.remove(new JsonPrimitive(id));
            chosen.add(id);
        }
        return "";
    }

    private Object unsubscribe(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject body = call.data();
        JsonArray ids = body.has("schemeids") && body.get("schemeids").isJsonArray()
                ? body.getAsJsonArray("schemeids") : new JsonArray();
        synchronized (user) {
            JsonArray chosen = userData(user).getAsJsonArray("courses");
            for (JsonElement id : ids) {
                chosen.remove(id);
            }
        }
        return "";
    }

    /**
     * This group's keys in the user's data: "plan" (the plan taken, or none), "courses" (chosen
     * course ids) and "meals" (the foods recorded, each with its day).
     */
    private static JsonObject userData(Store.User user) {
        synchronized (user) {
            if (!user.data.has("courses")) {
                user.data.add("courses", new JsonArray());
            }
            if (!user.data.has("meals")) {
                user.data.add("meals", new JsonArray());
            }
            return user.data;
        }
    }

    private static JsonObject section(int type, String title, JsonArray items, JsonObject ext, String viewName) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.addProperty("title", title);
        section.add("array", items);
        section.add("ext", ext);
        section.addProperty("viewName", viewName);
        return section;
    }

    private static JsonObject item(String id, int type, String name, String subName, String[] extSubNames, String progress) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", type);
        item.addProperty("name", name);
        item.addProperty("subName", subName);
        item.addProperty("pic", "");
        item.addProperty("progress", progress);
        if (extSubNames != null) {
            JsonArray names = new JsonArray();
            for (String text : extSubNames) {
                names.add(text);
            }
            item.add("extSubNames", names);
        }
        return item;
    }

    private void plan(String id, String name, int days) {
        JsonObject plan = new JsonObject();
        plan.addProperty("name", name);
        plan.addProperty("days", days);
        plan.addProperty("taken", 0);
        plans.put(id, plan);
    }

    /** A question and its options, given as id, name, plan it leans to, in turn. */
    private void question(String id, String title, String tips, String... options) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < options.length; i += 3) {
            JsonObject option = new JsonObject();
            option.addProperty("id", options[i]);
            option.addProperty("optionName", options[i + 1]);
            items.add(option);
            leansTo.put(options[i], options[i + 2]);
        }
        JsonObject question = new JsonObject();
        question.addProperty("id", id);
        question.addProperty("title", title);
        question.addProperty("tips", tips);
        question.add("items", items);
        questions.add(question);
    }

    private void course(String id, String name, String kind, String time) {
        JsonObject course = item(id, PLAN_COURSE, name, kind, null, null);
        course.addProperty("trainingTime", time);
        courses.put(id, course);
    }

    private static JsonObject activity(ApiServer server, String id, String name, int state) {
        JsonObject activity = new JsonObject();
        activity.addProperty("id", id);
        activity.addProperty("name", name);
        activity.addProperty("pic", "");
        activity.addProperty("url", server.url() + "/html/activity/" + id);
        activity.addProperty("activityState", state);
        return activity;
    }
}
