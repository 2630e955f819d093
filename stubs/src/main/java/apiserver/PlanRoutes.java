/* Part of the stand-in server (see ApiServer): the slimming tab's home (the user's plan, chosen courses, recommendations, activities), the custom-plan questions and the plan their answers pick, the plan and course choices that change it, the plan's days and stages (the day's lesson, a day trained as its detail page uploads it, a missed stage target and what the user does about it, the menstrual mode), the diet record, the course market's whole list and its search, a plan's discussion (its comments, a new one heading them, praised or removed by their writer), and the main screen's advert pop-ups. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class PlanRoutes {

    /** Section types of the home, as the tab tells them apart. */
    static final int PLAN = 31, RECOMMEND = 33, CHOSEN_COURSES = 34, HOT_SPORT = 38, HOT_ACTIVITIES = 39, DIETITIAN = 41;
    /** Item types of the plan section: a sport row, a diet row. */
    static final int PLAN_COURSE = 1, PLAN_DIET = 2;
    /** Item type of a system course, whose tap opens the lesson's detail. */
    static final int LESSON = 7;
    /** A plan's stages, in order: name, target, and the course each of its days trains with. */
    private static final String[][] STAGES = {{"适应期", "养成运动习惯", "c1"}, {"燃脂期", "加速燃烧脂肪", "c3"}, {"巩固期", "稳定体重", "c2"}};
    /** The stage dialogs of the day's plan: a missed target opens a page, a reached one a dialog. */
    static final int TARGET_MISSED = 1, TARGET_REACHED = 2;

    /** The plans a user can take: id -> {name, days, taken (how many users took it)}. */
    private final Map<String, JsonObject> plans = new LinkedHashMap<>();
    /** The course market: id -> {id, type, name, subName (its kind), pic, trainingTime, tags (body part, level)}. */
    private final Map<String, JsonObject> courses = new LinkedHashMap<>();
    /** The diet plans: id -> {id, type, name, subName, pic, trainingTime, tags, desc, author, items (the day's meals), taken}. */
    private final Map<String, JsonObject> diets = new LinkedHashMap<>();
    private final JsonArray recommended = new JsonArray();
    private final JsonArray activities = new JsonArray();
    private final JsonObject dietitian = new JsonObject();
    /** The custom-plan questions; each option leans to one plan: option id -> plan id. */
    private final JsonArray questions = new JsonArray();
    private final Map<String, String> leansTo = new LinkedHashMap<>();
    /** The day's intake the diet record suggests, and each meal's share of it (breakfast, lunch, dinner, snack). */
    static final int DAILY_INTAKE = 1500;
    static final int[] MEAL_PERCENT = {30, 40, 25, 5};
    /** Comments in a page of a plan's discussion. */
    static final int COMMENT_PAGE = 10;
    /** Each plan's discussion, newest first: plan id -> {id, content, createtime, senderid, sendernickname, senderpic, receiveid, receivename, praisers (the users who praised it), praiseAmount}. */
    private final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    /** The comments written so far, which number their ids. */
    private int commentsWritten;
    /** The search type of the course market's results, the one tab its search screen shows. */
    static final int COURSE_SEARCH = 5;
    /** How often each keyword was searched in the course market: the most searched are hot, the first of them the default. */
    private final Map<String, Integer> searched = new LinkedHashMap<>();

    PlanRoutes(ApiServer server) {
        plan("p1", "28天燃脂塑形计划", 28);
        plan("p2", "21天轻断食计划", 21);
        course("c1", "腰腹燃脂入门", "塑形", "15分钟", "腰腹", "入门");
        course("c2", "全身拉伸放松", "拉伸", "10分钟", "全身", "入门");
        course("c3", "HIIT高效燃脂", "燃脂", "20分钟", "全身", "进阶");
        course("c4", "瑜伽舒展", "拉伸", "12分钟", "全身", "入门");
        diet(server, "d1", "七日轻食方案", "每天约1200千卡，低油少糖", "早餐：燕麦酸奶杯", 320, "午餐：鸡胸肉藜麦饭", 480, "晚餐：清蒸鱼配时蔬", 400);
        diet(server, "d2", "高蛋白减脂餐", "每天约1400千卡，蛋白质充足", "早餐：鸡蛋全麦三明治", 380, "午餐：牛肉糙米饭", 560, "晚餐：虾仁豆腐煲", 460);
        recommended.add(item("f1", 0, "早餐吃对了，一天都不饿", "饮食", null, null));
        activities.add(activity(server, "a1", "21天打卡挑战", 1));
        activities.add(activity(server, "a2", "春季健走大赛", 2));
        question("q1", "你更想怎样瘦？", "选一个最接近的", "o1", "多运动", "p1", "o2", "少吃一点", "p2");
        question("q2", "每天能运动多久？", "按平时的空闲算", "o3", "30分钟以上", "p1", "o4", "15分钟以内", "p2");
        question("q3", "三餐规律吗？", "我们据此安排饮食", "o5", "很规律", "p1", "o6", "常常不吃早餐", "p2");
        for (String keyword : new String[]{"燃脂", "拉伸", "腰腹"}) {
            searched.put(keyword, 1);
        }
        dietitian.addProperty("weChatQrCode", "");
        dietitian.addProperty("weChatNumber", "qingjia-dietitian");
        dietitian.addProperty("entrancePic", "");

        server.on("GET", "/task/v7/thin/home", this::home);
        server.on("GET", "/ws/fit/v7/scheme/generate/list", this::planList);
        server.on("GET", "/ws/fit/v7/scheme/custom/questions", call -> questions.deepCopy());
        server.on("POST", "/ws/fit/v7/scheme/custom/planid", this::planForAnswers);
        server.on("POST", "/ws/fit/v7/scheme/generate/detail", this::planDetail);
        server.on("POST", "/ws/fit/v7/scheme/generate/confirm", this::confirmPlan);
        server.on("GET", "/ws/fit/v7/scheme/user/plan", this::userPlan);
        server.on("GET", "/ws/fit/v7/scheme/user/list", this::myCourses);
        server.on("GET", "/ws/fit/v7/coursemarket/index", this::marketIndex);
        server.onPlain("GET", "/html/coursemarket", this::hotCoursesPage);
        server.onPlain("GET", "/html/diet/{id}", this::dietPage);
        server.onPlain("GET", "/html/recipe/{id}", this::recipePage);
        server.onPlain("GET", "/html/activity/{id}", this::activityPage);
        server.on("GET", "/ws/fit/v7/coursemarket/list", this::market);
        server.on("GET", "/ws/fit/v7/coursemarket/all", this::allCourses);
        server.on("GET", "/ws/fit/v7/coursemarket/search/hot", call -> hotSearches());
        server.on("GET", "/ws/fit/v7/coursemarket/search/default", call -> hotSearches().get(0));
        server.on("GET", "/ws/fit/v7/coursemarket/search/related", this::relatedWords);
        server.on("GET", "/ws/fit/v7/coursemarket/search", this::searchCourses);
        server.on("GET", "/ws/fit/v7/scheme/diet/detail", this::dietDetail);
        server.on("POST", "/ws/fit/v7/scheme/stage/restrain", call -> answerMissedStage(call, true));
        server.on("POST", "/ws/fit/v7/scheme/stage/unlock", call -> answerMissedStage(call, false));
        server.on("GET", "/ws/fit/v7/scheme/menstrual/state", call -> menstrual(call.user()));
        server.on("POST", "/ws/fit/v7/scheme/menstrual/record", this::recordMenstrual);
        server.on("POST", "/ws/fit/v7/scheme/subscribe", this::subscribe);
        server.on("POST", "/ws/fit/v7/scheme/unsubscribe", this::unsubscribe);
        server.on("POST", "/ws/fit/v7/diet/record", this::recordMeal);
        server.on("GET", "/ws/fit/v7/diet/record/index", this::dietRecord);
        server.on("POST", "/ws/fit/v7/diet/record/delete", this::deleteMealItem);
        // The advert service is stood in for plainly: no adverts are booked, so none pops up.
        server.on("GET", "/ws/fit/v7/scheme/comment/list", this::comments);
        server.on("POST", "/ws/fit/v7/scheme/comment/add", this::addComment);
        server.on("POST", "/ws/fit/v7/scheme/comment/praise", this::praiseComment);
        server.on("POST", "/ws/fit/v7/scheme/comment/remove", this::removeComment);
        server.on("GET", "/ad/v7/popwindows/list", call -> new JsonArray());
        server.on("POST", "/ad/v7/popwindows/close", call -> new JsonObject());
        new TrainingRoutes(server, this);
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
            int day = planDay(taken);
            boolean trained = taken.getAsJsonObject("done").has(String.valueOf(day));
            planTitle = plan.get("name").getAsString();
            planExt.addProperty("planId", taken.get("schemeid").getAsString());
            planExt.addProperty("progress", "第" + day + "天/共" + days + "天");
            planItems.add(item("s" + day, PLAN_COURSE, "今日运动", null,
                    new String[]{"第" + day + "天训练", trained ? "1/1" : "0/1", trained ? "已完成" : "去运动"}, trained ? "100" : "0"));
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

    /** A page ("pageno", from 1) of a plan's discussion, newest first. */
    private Object comments(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        int from = (Integer.parseInt(call.param("pageno", "1")) - 1) * COMMENT_PAGE;
        synchronized (comments) {
            List<JsonObject> all = comments.getOrDefault(call.param("schemeid", ""), new ArrayList<>());
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(all.size(), from + COMMENT_PAGE); i++) {
                page.add(shown(all.get(i), user));
            }
            JsonObject list = new JsonObject();
            list.add("dtoList", page);
            return list;
        }
    }

    /** A comment the user writes in a plan's discussion, or a reply to the user "receiveid": it heads the discussion. Answers its id. */
    private Object addComment(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String plan = call.param("schemeid", "");
        String content = call.param("content", "").trim();
        if (!plans.containsKey(plan) && !diets.containsKey(plan)) {
            throw new ApiServer.ApiError(1, "方案不存在");
        }
        if (content.isEmpty()) {
            throw new ApiServer.ApiError(1, "请填写评论内容");
        }
        Store.User receiver = call.store.byId(call.param("receiveid", ""));
        JsonObject comment = new JsonObject();
        comment.addProperty("content", content);
        comment.addProperty("createtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        comment.addProperty("senderid", user.id);
        synchronized (user) {
            comment.add("sendernickname", user.profile.get("nickname"));
            comment.add("senderpic", user.profile.get("pic"));
        }
        comment.addProperty("receiveid", receiver == null ? "" : receiver.id);
        if (receiver != null) {
            synchronized (receiver) {
                comment.add("receivename", receiver.profile.get("nickname"));
            }
        }
        comment.addProperty("praiseAmount", 0);
        comment.add("praisers", new JsonArray());
        synchronized (comments) {
            List<JsonObject> list = comments.computeIfAbsent(plan, id -> new ArrayList<>());
            comment.addProperty("id", plan + "-c" + ++commentsWritten);
            list.add(0, comment);
        }
        return comment.get("id").getAsString();
    }

    /** The comment as the user sees it: praised ("isPraise" Y) or not by the user. */
    private static JsonObject shown(JsonObject comment, Store.User user) {
        JsonObject shown = comment.deepCopy();
        shown.addProperty("isPraise", shown.getAsJsonArray("praisers").remove(new JsonPrimitive(user.id)) ? "Y" : "N");
        shown.remove("praisers");
        return shown;
    }

    /** The comment "commentid" of any plan's discussion, or an error. */
    private JsonObject comment(Call call) throws ApiServer.ApiError {
        for (List<JsonObject> discussion : comments.values()) {
            for (JsonObject comment : discussion) {
                if (comment.get("id").getAsString().equals(call.param("commentid"))) {
                    return comment;
                }
            }
        }
        throw new ApiServer.ApiError(1, "评论不存在");
    }

    /** The user praises a comment, once. */
    private Object praiseComment(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        synchronized (comments) {
            JsonObject comment = comment(call);
            if (comment.getAsJsonArray("praisers").contains(new JsonPrimitive(user.id))) {
                throw new ApiServer.ApiError(1, "亲,您已点过赞了哦");
            }
            comment.getAsJsonArray("praisers").add(user.id);
            comment.addProperty("praiseAmount", comment.get("praiseAmount").getAsInt() + 1);
        }
        return "点赞成功";
    }

    /** Removes a comment from its discussion: only its writer may. */
    private Object removeComment(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        synchronized (comments) {
            JsonObject comment = comment(call);
            if (!user.id.equals(comment.get("senderid").getAsString())) {
                throw new ApiServer.ApiError(1, "只能删除自己的评论");
            }
            for (List<JsonObject> discussion : comments.values()) {
                discussion.removeIf(kept -> kept == comment);
            }
        }
        return "删除成功";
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
        Store.User user = call.user();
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
        // the plan the user is on shows how far its stages have come: 0 done, 1 under way, 2 not open yet
        JsonObject taken = userData(user).getAsJsonObject("plan");
        int current = taken != null && taken.get("schemeid").getAsString().equals(call.param("schemeid"))
                ? stageOf(days, planDay(taken)) : -1;
        int[] ends = stageEnds(days);
        for (int i = 0; i < STAGES.length; i++) {
            JsonObject stage = new JsonObject();
            stage.addProperty("stage", STAGES[i][0]);
            stage.addProperty("cycle", ends[i] - firstDay(days, i) + 1 + "天");
            stage.addProperty("target", STAGES[i][1]);
            stage.addProperty("traningTime", courses.get(STAGES[i][2]).get("trainingTime").getAsString());
            stage.addProperty("status", i < current ? 0 : i == current ? 1 : 2);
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
        taken.add("done", new JsonObject());
        taken.add("passed", new JsonArray());
        synchronized (user) {
            userData(user).add("plan", taken);
        }
        synchronized (plans) {
            plans.get(id).addProperty("taken", plans.get(id).get("taken").getAsInt() + 1);
        }
        return "";
    }

    /** The day of its plan the user is on: 1 on the day it starts, at most the plan's last. */
    private int planDay(JsonObject taken) {
        int days = plans.get(taken.get("schemeid").getAsString()).get("days").getAsInt();
        long since = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - taken.get("start").getAsLong());
        return (int) Math.min(days, since + 1);
    }

    /** The last day of each stage of a plan of DAYS days: a quarter of them, then a half, then the rest. */
    private static int[] stageEnds(int days) {
        return new int[]{days / 4, days / 4 + days / 2, days};
    }

    private static int firstDay(int days, int stage) {
        return stage == 0 ? 1 : stageEnds(days)[stage - 1] + 1;
    }

    private static int stageOf(int days, int day) {
        int stage = 0;
        while (day > stageEnds(days)[stage]) {
            stage++;
        }
        return stage;
    }

    /** How many days of the stage were trained. */
    private static int trainedDays(JsonObject taken, int days, int stage) {
        int trained = 0;
        for (int day = firstDay(days, stage); day <= stageEnds(days)[stage]; day++) {
            trained += taken.getAsJsonObject("done").has(String.valueOf(day)) ? 1 : 0;
        }
        return trained;
    }

    /** The stage before today's, when it is over and its target was neither reached nor answered; else -1. */
    private int missedStage(JsonObject taken) {
        int days = plans.get(taken.get("schemeid").getAsString()).get("days").getAsInt();
        int stage = stageOf(days, planDay(taken)) - 1;
        boolean missed = stage >= 0 && !taken.getAsJsonArray("passed").contains(new JsonPrimitive(stage))
                && trainedDays(taken, days, stage) < stageEnds(days)[stage] - firstDay(days, stage) + 1;
        return missed ? stage : -1;
    }

    /** A day of the user's plan (-1: today): its stage, its lesson and whether it was trained, and what the last stage came to. */
    private Object userPlan(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        synchronized (user) {
            JsonObject taken = userData(user).getAsJsonObject("plan");
            if (taken == null) {
                throw new ApiServer.ApiError(1, "还没有计划");
            }
            String id = taken.get("schemeid").getAsString();
            int days = plans.get(id).get("days").getAsInt();
            int today = planDay(taken);
            int day = Integer.parseInt(call.param("day", "-1"));
            day = day == -1 ? today : day;
            if (day < 1 || day > days) {
                throw new ApiServer.ApiError(1, "计划没有第" + day + "天");
            }
            int stage = stageOf(days, day);
            int length = stageEnds(days)[stage] - firstDay(days, stage) + 1;
            JsonObject lesson = courses.get(STAGES[stage][2]).deepCopy();
            lesson.addProperty("status", taken.getAsJsonObject("done").has(String.valueOf(day)) ? 1 : 0);
            JsonArray dayTag = new JsonArray();
            dayTag.add("第" + day + "天");
            lesson.add("tags", dayTag);
            JsonArray lessons = new JsonArray();
            lessons.add(lesson);
            JsonObject detail = new JsonObject();
            detail.addProperty("id", id);
            detail.add("name", plans.get(id).get("name"));
            detail.addProperty("currentDay", today);
            detail.addProperty("totalDay", days);
            detail.addProperty("stageName", "第" + (stage + 1) + "阶段·" + STAGES[stage][0]);
            detail.addProperty("stageTarget", STAGES[stage][1] + "，练满" + length + "天");
            detail.addProperty("tips", "本阶段已练" + trainedDays(taken, days, stage) + "天，共" + length + "天");
            detail.add("requiredEquDtos", new JsonArray());
            detail.add("courseDtos", lessons);
            int missed = missedStage(taken);
            int last = stageOf(days, today) - 1;
            if (missed >= 0) {
                int trained = trainedDays(taken, days, missed);
                detail.add("tipsDto", stageDialog(TARGET_MISSED, STAGES[missed][0] + "未达标",
                        STAGES[missed][0] + "你练了" + trained + "天，没有练满"
                                + (stageEnds(days)[missed] - firstDay(days, missed) + 1) + "天。\n\n重新挑战这一阶段，或者提升强度直接通关。",
                        "重新挑战", "提升强度通关"));
            } else if (last >= 0 && !taken.getAsJsonArray("passed").contains(new JsonPrimitive(last))) {
                // a reached target is told once
                taken.getAsJsonArray("passed").add(last);
                detail.add("tipsDto", stageDialog(TARGET_REACHED, STAGES[last][0] + "达标",
                        "恭喜你练满了" + STAGES[last][0] + "的每一天！", "继续训练", null));
            }
            return detail;
        }
    }

    /**
     * A plan's sport detail (the challenges' route hands over the ids it does not hold): its stages,
     * open up to the user's day, and each stage's days with its lesson's video to play or download.
     */
    Object sportDetail(Call call) throws ApiServer.ApiError {
        String id = call.param("schemeid", "");
        JsonObject plan = plans.get(id);
        if (plan == null) {
            throw new ApiServer.ApiError(1, "方案不存在");
        }
        JsonObject taken = userData(call.user()).getAsJsonObject("plan");
        boolean mine = taken != null && id.equals(taken.get("schemeid").getAsString());
        int days = plan.get("days").getAsInt();
        int today = mine ? planDay(taken) : 1;
        JsonObject detail = new JsonObject();
        detail.addProperty("id", id);
        detail.add("name", plan.get("name"));
        detail.addProperty("desc", days + "天，分" + STAGES.length + "个阶段");
        detail.addProperty("pic", "");
        detail.addProperty("type", 1);
        detail.addProperty("playMethod", 1);
        detail.addProperty("schemeNumber", id);
        detail.addProperty("stageCode", stageOf(days, today) + 1);
        detail.addProperty("currentDay", today);
        // 0 means yes for these flags
        detail.addProperty("subscribed", mine ? 0 : 1);
        detail.addProperty("isExercise", mine ? 0 : 1);
        detail.addProperty("isChallenge", 1);
        detail.addProperty("isChallenger", 0);
        detail.addProperty("supportChallenge", 1);
        detail.addProperty("hasHandlingOrder", 1);
        detail.addProperty("hasBuy", 0);
        detail.addProperty("showComment", 0);
        JsonArray stages = new JsonArray();
        JsonArray items = new JsonArray();
        for (int stage = 0; stage < STAGES.length; stage++) {
            JsonObject level = new JsonObject();
            level.addProperty("stageCode", stage + 1);
            level.addProperty("name", STAGES[stage][0]);
            level.addProperty("isOpen", stage <= stageOf(days, today) ? 0 : 1); // 1: not open yet
            stages.add(level);
            JsonObject course = courses.get(STAGES[stage][2]);
            String video = call.server.url() + "/video/" + STAGES[stage][2] + ".mp4";
            JsonArray videos = new JsonArray();
            for (int day = firstDay(days, stage); day <= stageEnds(days)[stage]; day++) {
                JsonObject lesson = new JsonObject();
                lesson.addProperty("id", id + "-" + day);
                lesson.addProperty("name", "第" + day + "天·" + course.get("name").getAsString());
                lesson.addProperty("pic", "");
                lesson.addProperty("day", day);
                lesson.addProperty("order", day);
                lesson.addProperty("status", day == today ? 1 : 4); // 4: not open yet
                lesson.addProperty("statusName", day == today ? "今天" : "未开启");
                lesson.addProperty("videoUrl", video);
                lesson.addProperty("downloadUrl", video);
                lesson.addProperty("coefficient", 0.1);
                lesson.add("timeNodes", new JsonArray());
                lesson.add("videoLines", new JsonArray());
                videos.add(lesson);
            }
            items.add(videos);
        }
        detail.add("stageInfoList", stages);
        detail.add("items", items);
        detail.add("thinList", new JsonArray());
        detail.add("dialogText", new JsonObject());
        return detail;
    }

    private static JsonObject stageDialog(int type, String title, String content, String leftBtn, String rightBtn) {
        JsonObject dialog = new JsonObject();
        dialog.addProperty("type", type);
        dialog.addProperty("title", title);
        dialog.addProperty("content", content);
        dialog.addProperty("leftBtn", leftBtn);
        dialog.addProperty("rightBtn", rightBtn);
        return dialog;
    }

    /**
     * The user's answer to a missed stage target: trying the stage again starts it over from its
     * first day, without the days trained in it; raising the intensity counts it as passed.
     */
    private Object answerMissedStage(Call call, boolean again) throws ApiServer.ApiError {
        Store.User user = call.user();
        synchronized (user) {
            JsonObject taken = userData(user).getAsJsonObject("plan");
            int stage = taken == null ? -1 : missedStage(taken);
            if (stage < 0) {
                throw new ApiServer.ApiError(1, "没有未达标的阶段");
            }
            if (!again) {
                taken.getAsJsonArray("passed").add(stage);
                return "";
            }
            int days = plans.get(taken.get("schemeid").getAsString()).get("days").getAsInt();
            int first = firstDay(days, stage);
            taken.addProperty("start", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(first - 1));
            for (int day = first; day <= days; day++) {
                taken.getAsJsonObject("done").remove(String.valueOf(day));
            }
            return "";
        }
    }

    /** The menstrual mode ("0" on, "1" off) and, while it is on, the gentle courses offered instead. */
    private Object menstrual(Store.User user) {
        synchronized (user) {
            String state = user.data.has("menstrual") ? user.data.get("menstrual").getAsString() : "1";
            JsonObject mode = new JsonObject();
            mode.addProperty("id", "m1");
            mode.addProperty("name", "经期运动");
            mode.addProperty("state", state);
            JsonArray gentle = new JsonArray();
            if ("0".equals(state)) {
                gentle.add(courses.get("c2").deepCopy());
            }
            mode.add("courses", gentle);
            return mode;
        }
    }

    private Object recordMenstrual(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String state = call.param("state");
        if (!"0".equals(state) && !"1".equals(state)) {
            throw new ApiServer.ApiError(1, "状态不对");
        }
        synchronized (user) {
            user.data.addProperty("menstrual", state);
        }
        return menstrual(user);
    }

    /** The course as the user sees it in the market: subscribed 0 when it is the user's, 1 when it can be added. */
    private JsonObject offered(Store.User user, JsonObject course) {
        JsonObject offer = course.deepCopy();
        offer.addProperty("subscribed", isUsersCourse(user, course.get("id").getAsString()) ? 0 : 1);
        return offer;
    }

    /** The market's filter groups, from the courses' tags: body part, then level. */
    private JsonArray filters() {
        String[] groups = {"部位", "难度"};
        JsonArray filters = new JsonArray();
        for (int i = 0; i < groups.length; i++) {
            JsonArray children = new JsonArray();
            for (JsonObject course : courses.values()) {
                JsonObject child = new JsonObject();
                child.add("name", course.getAsJsonArray("tags").get(i));
                if (!children.contains(child)) {
                    children.add(child);
                }
            }
            JsonObject filter = new JsonObject();
            filter.addProperty("id", "f" + (i + 1));
            filter.addProperty("name", groups[i]);
            filter.add("children", children);
            filters.add(filter);
        }
        return filters;
    }

    /** The market's front page: the activities (whose header leads to the whole market), the hot courses, the filters. */
    private Object marketIndex(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject activityList = new JsonObject();
        activityList.addProperty("type", 4);
        activityList.addProperty("title", "热门活动");
        activityList.addProperty("viewName", "全部方案");
        activityList.add("array", activities.deepCopy());
        JsonArray hot = new JsonArray();
        for (JsonObject course : courses.values()) {
            hot.add(offered(user, course));
        }
        JsonObject top = new JsonObject();
        top.addProperty("title", "热门课程");
        top.addProperty("viewName", "更多");
        top.addProperty("eventId", "");
        top.add("array", hot);
        JsonArray topList = new JsonArray();
        topList.add(top);
        JsonObject index = new JsonObject();
        index.add("activitys", activityList);
        index.add("topList", topList);
        index.add("bottomList", new JsonArray());
        index.add("filters", filters());
        return index;
    }

    /** The whole market: a tab for each kind of course and one for the diet plans, the filters, and every course as the user sees it. */
    private Object market(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        Map<String, JsonArray> kinds = new LinkedHashMap<>();
        JsonObject items = new JsonObject();
        for (JsonObject course : courses.values()) {
            JsonObject id = new JsonObject();
            id.add("id", course.get("id"));
            kinds.computeIfAbsent(course.get("subName").getAsString(), kind -> new JsonArray()).add(id);
            items.add(course.get("id").getAsString(), offered(user, course));
        }
        for (JsonObject diet : diets.values()) {
            JsonObject id = new JsonObject();
            id.add("id", diet.get("id"));
            kinds.computeIfAbsent("饮食", kind -> new JsonArray()).add(id);
            JsonObject offer = diet.deepCopy();
            offer.remove("items");
            offer.remove("author");
            synchronized (user) {
                offer.addProperty("subscribed", userData(user).getAsJsonArray("diets").contains(diet.get("id")) ? 0 : 1);
            }
            items.add(diet.get("id").getAsString(), offer);
        }
        JsonArray tabs = new JsonArray();
        for (Map.Entry<String, JsonArray> kind : kinds.entrySet()) {
            JsonObject tab = new JsonObject();
            tab.addProperty("title", kind.getKey());
            tab.addProperty("eventId", "");
            tab.add("array", kind.getValue());
            tabs.add(tab);
        }
        JsonObject market = new JsonObject();
        market.add("thinList", tabs);
        market.add("filters", filters());
        market.add("itemMap", items);
        return market;
    }

    /** Every course as the user sees it, by id, and the filters: the page keeps the courses that carry each filter chosen. */
    private Object allCourses(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject items = new JsonObject();
        for (JsonObject course : courses.values()) {
            items.add(course.get("id").getAsString(), offered(user, course));
        }
        JsonObject all = new JsonObject();
        all.add("filters", filters());
        all.add("itemMap", items);
        return all;
    }

    /** The keywords searched most in the course market, at most six. */
    private JsonArray hotSearches() {
        JsonArray hot = new JsonArray();
        synchronized (searched) {
            searched.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(6)
                    .forEach(keyword -> hot.add(keyword.getKey()));
        }
        return hot;
    }

    /** The courses whose name, kind or tags hold the keyword. */
    private List<JsonObject> matching(String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject course : courses.values()) {
            List<String> words = new ArrayList<>();
            words.add(course.get("name").getAsString());
            words.add(course.get("subName").getAsString());
            course.getAsJsonArray("tags").forEach(tag -> words.add(tag.getAsString()));
            if (words.stream().anyMatch(word -> word.contains(keyword))) {
                found.add(course);
            }
        }
        return found;
    }

    /** The names of the courses the keyword typed so far finds. */
    private Object relatedWords(Call call) {
        JsonArray names = new JsonArray();
        for (JsonObject course : matching(call.param("keywords", "").trim())) {
            names.add(course.get("name"));
        }
        JsonObject related = new JsonObject();
        related.add("result", names);
        return related;
    }

    /** The courses the keyword finds, and those of the same kind as them; the keyword counts towards the hot ones. */
    private Object searchCourses(Call call) throws ApiServer.ApiError {
        String keyword = call.param("keywords", "").trim();
        if (keyword.isEmpty()) {
            throw new ApiServer.ApiError(1, "请输入关键词");
        }
        synchronized (searched) {
            searched.merge(keyword, 1, Integer::sum);
        }
        List<JsonObject> found = matching(keyword);
        JsonArray items = new JsonArray();
        JsonArray alike = new JsonArray();
        for (JsonObject course : courses.values()) {
            if (found.contains(course)) {
                items.add(searchItem(course));
            } else if (found.stream().anyMatch(hit -> hit.get("subName").equals(course.get("subName")))) {
                alike.add(searchItem(course));
            }
        }
        JsonObject tab = new JsonObject();
        tab.addProperty("tabTitle", "课程");
        tab.addProperty("searchType", COURSE_SEARCH);
        tab.add("items", items);
        tab.add("recommItems", alike);
        JsonArray tabs = new JsonArray();
        tabs.add(tab);
        return tabs;
    }

    /** A course as a search result: a plan (content type 1) whose sub type is the course's type. */
    private static JsonObject searchItem(JsonObject course) {
        JsonObject item = new JsonObject();
        item.addProperty("contentType", 1);
        item.add("resId", course.get("id"));
        item.add("title", course.get("name"));
        item.addProperty("content", course.get("subName").getAsString() + "·" + course.get("trainingTime").getAsString());
        item.addProperty("subType", course.get("type").getAsString());
        item.addProperty("imgUrl", "");
        return item;
    }

    /** The courses the user chose, with how often each was trained (one page holds them all). */
    private Object myCourses(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonArray mine = new JsonArray();
        if (Integer.parseInt(call.param("pageno", "1")) > 1) {
            return mine;
        }
        synchronized (user) {
            for (JsonElement id : userData(user).getAsJsonArray("courses")) {
                int trained = 0;
                for (JsonElement training : user.data.has("trainings") ? user.data.getAsJsonArray("trainings") : new JsonArray()) {
                    trained += training.getAsJsonObject().get("course").equals(id) ? 1 : 0;
                }
                JsonObject course = offered(user, courses.get(id.getAsString()));
                course.addProperty("progress", trained == 0 ? "未开始" : "已练" + trained + "次");
                mine.add(course);
            }
        }
        return mine;
    }

    /** The plans a user can take, by id, as the app search finds them (AccountRoutes). */
    Map<String, JsonObject> plans() {
        return new LinkedHashMap<>(plans);
    }

    /** A course of the market, or null. */
    JsonObject course(String id) {
        return courses.get(id);
    }

    /** Whether the course is the user's: chosen, or trained in a stage of the plan taken. */
    boolean isUsersCourse(Store.User user, String id) {
        synchronized (user) {
            JsonObject taken = userData(user).getAsJsonObject("plan");
            for (String[] stage : STAGES) {
                if (taken != null && stage[2].equals(id)) {
                    return true;
                }
            }
            return userData(user).getAsJsonArray("courses").contains(new JsonPrimitive(id));
        }
    }

    /**
     * Counts a finished training of the course for today's day of the user's plan, when it is
     * that day's lesson; gives {day, stage, stages}, or null when it is no plan training.
     */
    JsonObject countPlanDay(Store.User user, String courseId) {
        synchronized (user) {
            JsonObject taken = userData(user).getAsJsonObject("plan");
            if (taken == null) {
                return null;
            }
            int days = plans.get(taken.get("schemeid").getAsString()).get("days").getAsInt();
            int day = planDay(taken);
            int stage = stageOf(days, day);
            if (!STAGES[stage][2].equals(courseId)) {
                return null;
            }
            taken.getAsJsonObject("done").addProperty(String.valueOf(day), true);
            JsonObject counted = new JsonObject();
            counted.addProperty("day", day);
            counted.addProperty("stage", stage + 1);
            counted.addProperty("stages", STAGES.length);
            return counted;
        }
    }

    /** A begun day of the user's plan trained, as its detail page uploads it: kept among the days done. */
    Object submitSport(Store.User user, String id, int day) throws ApiServer.ApiError {
        JsonObject plan = plans.get(id);
        if (plan == null) {
            throw new ApiServer.ApiError(1, "方案不存在");
        }
        synchronized (user) {
            JsonObject taken = userData(user).getAsJsonObject("plan");
            if (taken == null || !id.equals(taken.get("schemeid").getAsString())) {
                throw new ApiServer.ApiError(1, "请先开始这个方案");
            }
            if (day < 1 || day > planDay(taken)) {
                throw new ApiServer.ApiError(1, "第" + day + "天还没有开始");
            }
            taken.getAsJsonObject("done").addProperty(String.valueOf(day), true);
        }
        JsonObject result = new JsonObject();
        result.addProperty("day", day);
        result.addProperty("isReceive", 1); // a plan's day gives no reward
        result.addProperty("goLottery", 1);
        JsonObject labels = new JsonObject();
        labels.add(id, plan.get("name"));
        result.add("lables", labels);
        return result;
    }

    /** Chooses a course, or follows a diet plan: one diet plan at a time. */
    private Object subscribe(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String id = call.param("schemeid");
        if (diets.containsKey(id)) {
            synchronized (user) {
                JsonArray followed = userData(user).getAsJsonArray("diets");
                if (followed.size() > 0 && !followed.contains(new JsonPrimitive(id))) {
                    throw new ApiServer.ApiError(1, "你正在执行" + diets.get(followed.get(0).getAsString()).get("name").getAsString() + "，先退订再换吧");
                }
                if (followed.size() == 0) {
                    followed.add(id);
                    taken(diets.get(id), 1);
                }
            }
            return "";
        }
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

    /** Drops the courses or diet plans named. */
    private Object unsubscribe(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject body = call.data();
        JsonArray ids = body.has("schemeids") && body.get("schemeids").isJsonArray()
                ? body.getAsJsonArray("schemeids") : new JsonArray();
        synchronized (user) {
            for (JsonElement id : ids) {
                userData(user).getAsJsonArray("courses").remove(id);
                if (userData(user).getAsJsonArray("diets").remove(id)) {
                    taken(diets.get(id.getAsString()), -1);
                }
            }
        }
        return "退订成功";
    }

    private static void taken(JsonObject plan, int more) {
        synchronized (plan) {
            plan.addProperty("taken", plan.get("taken").getAsInt() + more);
        }
    }

    /** A diet plan: its meals of a day, its author, how many follow it, whether the user does (0) or not (1), and the latest comment of its discussion. */
    private Object dietDetail(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject diet = diets.get(call.param("schemeid", ""));
        if (diet == null) {
            throw new ApiServer.ApiError(1, "方案不存在");
        }
        JsonObject detail = diet.deepCopy();
        synchronized (diet) {
            detail.addProperty("joinNum", diet.get("taken").getAsInt() + "人在执行");
        }
        synchronized (user) {
            detail.addProperty("subscribed", userData(user).getAsJsonArray("diets").contains(new JsonPrimitive(diet.get("id").getAsString())) ? 0 : 1);
        }
        detail.addProperty("listUrl", call.server.url() + "/html/diet/" + diet.get("id").getAsString());
        detail.addProperty("showComment", 0);
        synchronized (comments) {
            List<JsonObject> discussion = comments.get(diet.get("id").getAsString());
            if (discussion != null && !discussion.isEmpty()) {
                detail.add("comment", shown(discussion.get(0), user));
            }
        }
        detail.add("thinList", new JsonArray());
        return detail;
    }

    /** The course market's hot courses: each one's name and how long it takes. */
    private Object hotCoursesPage(Call call) {
        StringBuilder body = new StringBuilder();
        for (JsonObject course : courses.values()) {
            body.append("<p>").append(course.get("name").getAsString()).append(" ").append(course.get("trainingTime").getAsString()).append("</p>");
        }
        return CoreRoutes.html("热门运动", body.toString());
    }

    /** A diet plan's page: the day's meals, each with its kcal and its recipe's page. */
    private Object dietPage(Call call) throws ApiServer.ApiError {
        JsonObject diet = diets.get(call.param("id"));
        if (diet == null) {
            throw new ApiServer.ApiError(404, "no such page");
        }
        StringBuilder body = new StringBuilder("<p>" + diet.get("desc").getAsString() + "</p>");
        for (JsonElement meal : diet.getAsJsonArray("items")) {
            body.append("<p><a href=\"").append(meal.getAsJsonObject().get("redirectUri").getAsString()).append("\">")
                    .append(meal.getAsJsonObject().get("name").getAsString()).append("</a> ")
                    .append(meal.getAsJsonObject().get("calorie").getAsString()).append("千卡</p>");
        }
        return CoreRoutes.html(diet.get("name").getAsString(), body.toString());
    }

    /** A meal's recipe ("<diet id>-<meal, from 1>"): its name, kcal and diet plan. */
    private Object recipePage(Call call) throws ApiServer.ApiError {
        String id = call.param("id");
        JsonObject diet = diets.get(id.substring(0, Math.max(0, id.lastIndexOf('-'))));
        if (diet != null && id.substring(id.lastIndexOf('-') + 1).matches("[1-9][0-9]*")) {
            int meal = Integer.parseInt(id.substring(id.lastIndexOf('-') + 1));
            JsonArray meals = diet.getAsJsonArray("items");
            if (meal <= meals.size()) {
                JsonObject item = meals.get(meal - 1).getAsJsonObject();
                return CoreRoutes.html(item.get("name").getAsString(),
                        "<p>" + item.get("calorie").getAsString() + "千卡</p><p>" + diet.get("name").getAsString() + "</p>");
            }
        }
        throw new ApiServer.ApiError(404, "no such page");
    }

    /** A hot activity's page: its name and whether it is under way. */
    private Object activityPage(Call call) throws ApiServer.ApiError {
        for (JsonElement activity : activities) {
            if (activity.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                return CoreRoutes.html(activity.getAsJsonObject().get("name").getAsString(),
                        "<p>" + (activity.getAsJsonObject().get("activityState").getAsInt() == 1 ? "进行中" : "已结束") + "</p>");
            }
        }
        throw new ApiServer.ApiError(404, "no such page");
    }

    /**
     * This group's keys in the user's data: "plan" (the plan taken, or none: its id, start, the
     * days trained and the stages passed), "courses" (chosen course ids), "diets" (the diet plan followed), "meals" (the foods
     * recorded, each with its day) and "menstrual" (the menstrual mode).
     */
    static JsonObject userData(Store.User user) {
        synchronized (user) {
            if (!user.data.has("courses")) {
                user.data.add("courses", new JsonArray());
            }
            if (!user.data.has("meals")) {
                user.data.add("meals", new JsonArray());
            }
            if (!user.data.has("diets")) {
                user.data.add("diets", new JsonArray());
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

    private void course(String id, String name, String kind, String time, String part, String level) {
        JsonObject course = item(id, LESSON, name, kind, null, null);
        course.addProperty("trainingTime", time);
        JsonArray tags = new JsonArray();
        tags.add(part);
        tags.add(level);
        course.add("tags", tags);
        course.addProperty("icon", "");
        course.addProperty("sort", courses.size());
        course.addProperty("isSelection", 1);
        courses.put(id, course);
    }

    /** A diet plan and its day's meals, given as name and kcal in turn; a dietitian writes it. */
    private void diet(ApiServer server, String id, String name, String desc, Object... meals) {
        JsonObject diet = item(id, 0, name, "饮食", null, null);
        diet.addProperty("desc", desc);
        diet.addProperty("trainingTime", meals.length / 2 + "餐");
        JsonArray tags = new JsonArray();
        tags.add("饮食");
        tags.add("入门");
        diet.add("tags", tags);
        diet.addProperty("sort", 0);
        diet.addProperty("isSelection", 1);
        diet.addProperty("taken", 0);
        JsonArray items = new JsonArray();
        for (int i = 0; i < meals.length; i += 2) {
            JsonObject meal = new JsonObject();
            meal.addProperty("name", (String) meals[i]);
            meal.addProperty("pic", "");
            meal.addProperty("calorie", String.valueOf(meals[i + 1]));
            meal.addProperty("redirectUri", server.url() + "/html/recipe/" + id + "-" + (i / 2 + 1));
            items.add(meal);
        }
        diet.add("items", items);
        JsonObject author = new JsonObject();
        author.addProperty("id", "90001");
        author.addProperty("name", "营养师周周");
        author.addProperty("pic", "");
        author.addProperty("sex", "女");
        author.addProperty("desc", "注册营养师");
        author.add("tags", new JsonArray());
        author.addProperty("followed", 1);
        diet.add("author", author);
        diets.put(id, diet);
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
