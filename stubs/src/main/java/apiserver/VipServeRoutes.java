/*
 * Part of the stand-in server (see ApiServer): the 测量 tab's service index, a user's customer
 * service, and the VIP services it opens: the custom plan's teacher, yuechi (the daily diet
 * check-in and the menus its check-ins unlock), yuezhi (courses, each unlocked by passing the
 * exam of the one before) and yuekang (habit challenges joined with a deposit, clocked day by day).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.atomic.AtomicInteger;

class VipServeRoutes {

    /** Days a yuekang challenge lasts; check-ins that earn one yuechi menu. */
    static final int CHALLENGE_DAYS = 7, CLOCKS_A_MENU = 7;

    /** The teacher's guidance every user is offered: WeChat account, QR code, three-day pictures. */
    private final JsonObject guidance = new JsonObject();
    /** The health management services; type 1 yuechi, 2 the course market, 3 yuezhi, 4 yuekang. */
    private final JsonArray manageItems = new JsonArray();
    /** The chosen services: type 0 a mall product, any other a page. */
    private final JsonArray services = new JsonArray();
    /** The yuechi menus: id, tagName, menuName, jumpUrl, and free (open to all). */
    private final JsonArray menus = new JsonArray();
    /** The diet check-in's questions; each question's first option is the healthy one. */
    private final JsonArray dietQuestions = new JsonArray();
    /** The yuezhi courses in order, each with its text and its exam (options' keys in "key"). */
    private final JsonArray courses = new JsonArray();
    /** The yuekang projects a deposit joins: productItemId, names, price. */
    private final JsonArray projects = new JsonArray();
    private final AtomicInteger orderSeq = new AtomicInteger(100);
    private final ApiServer server;

    VipServeRoutes(ApiServer server) {
        this.server = server;
        guidance.addProperty("weChat", "qingjia_teacher");
        guidance.addProperty("weChatPic", "");
        JsonArray pics = new JsonArray();
        for (int day = 1; day <= 3; day++) {
            pics.add("");
        }
        guidance.add("threeDayPics", pics);
        String[] names = {"悦吃", "课程", "悦知", "悦康"};
        for (int i = 0; i < names.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("type", i + 1);
            item.addProperty("name", names[i]);
            item.addProperty("pic", "");
            manageItems.add(item);
        }
        services.add(service(0, "2001", ""));
        services.add(service(1, "", server.url() + "/h5/vipserve/camp.html?jit=qh"));
        menu("m1", "早餐", "燕麦牛奶早餐", true);
        menu("m2", "早餐", "全麦三明治", false);
        menu("m3", "午餐", "鸡胸肉沙拉", true);
        menu("m4", "午餐", "糙米蔬菜饭", false);
        dietQuestions.add(question("d1", "今天的早餐吃了吗？", "按时吃了", "没有吃"));
        dietQuestions.add(question("d2", "今天的主食是粗粮吗？", "粗粮为主", "精米白面"));
        dietQuestions.add(question("d3", "今天喝了含糖饮料吗？", "没有喝", "喝了"));
        course("c1", "认识热量", "吃进去的热量与消耗的热量", new String[][]{
                {"一克脂肪约含多少热量？", "9千卡", "4千卡"},
                {"减重一公斤约需亏空多少热量？", "7700千卡", "1000千卡"}});
        course("c2", "三大营养素", "蛋白质、脂肪与碳水", new String[][]{
                {"哪种食物蛋白质最多？", "鸡胸肉", "米饭"},
                {"减脂期应少吃哪类碳水？", "精制糖", "粗粮"}});
        course("c3", "外出就餐", "在外吃饭也能控制热量", new String[][]{
                {"外出就餐优先选哪种做法？", "清蒸", "油炸"}});
        project("yk1", "早睡早起", "7天早睡打卡", "30.00");
        project("yk2", "每日万步", "7天万步打卡", "50.00");
        server.on("GET", "/ws/fit/v7/vipserve/index", this::index);
        server.on("GET", "/ws/fit/v7/customerservice/info", this::customerService);
        server.on("GET", "/ws/fit/v7/vipserve/custom/weixinpic", call -> {
            call.user();
            JsonObject reply = new JsonObject();
            reply.addProperty("weChat", "qingjia_custom");
            reply.addProperty("weChatPic", "");
            return reply;
        });
        server.on("POST", "/ws/fit/v7/vipserve/healthmonitor/update", this::updateHealthMonitor);
        server.on("GET", "/ws/fit/v7/vipserve/yuechi/index", this::yueChi);
        server.on("GET", "/ws/fit/v7/vipserve/yuechi/questions", call -> {
            call.user();
            return dietQuestions.deepCopy();
        });
        server.on("POST", "/ws/fit/v7/vipserve/yuechi/clock", this::dietClock);
        server.on("POST", "/ws/fit/v7/vipserve/unlock", this::unlock);
        server.on("GET", "/ws/fit/v7/vipserve/yuezhi/index", this::yueZhi);
        server.on("GET", "/ws/fit/v7/vipserve/yuezhi/course", this::course);
        server.on("GET", "/ws/fit/v7/vipserve/yuezhi/exam", this::exam);
        server.on("POST", "/ws/fit/v7/vipserve/yuezhi/answer", this::answer);
        server.on("GET", "/ws/fit/v7/vipserve/yuekang/index", this::yueKang);
        server.on("GET", "/ws/fit/v7/vipserve/yuekang/payinfo", this::payInfo);
        server.on("POST", "/ws/fit/v7/vipserve/yuekang/buy", this::buy);
        server.on("POST", "/ws/fit/v7/vipserve/yuekang/clock", this::challengeClock);
        server.onPlain("GET", "/h5/yuechi/menu.html", this::menuPage);
        server.onPlain("GET", "/h5/customerservice.html", this::customerServicePage);
    }

    /** A yuechi menu's page ("id"): its meal and name. */
    private Object menuPage(Call call) throws ApiServer.ApiError {
        for (JsonElement menu : menus) {
            if (menu.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                return CoreRoutes.html(menu.getAsJsonObject().get("menuName").getAsString(), "<p>" + menu.getAsJsonObject().get("tagName").getAsString() + "</p>");
            }
        }
        throw new ApiServer.ApiError(404, "no such page");
    }

    /** The customer service's page of the user "userid": bought or not, and its staff. */
    private Object customerServicePage(Call call) throws ApiServer.ApiError {
        Store.User target = call.store.byId(call.param("userid", ""));
        if (target == null) {
            throw new ApiServer.ApiError(404, "no such page");
        }
        JsonObject kept = kept(target);
        StringBuilder body = new StringBuilder("<p>" + (kept.get("isBuy").getAsInt() == 0 ? "已开通" : "未开通") + "</p>");
        for (JsonElement instructor : kept.getAsJsonArray("instructors")) {
            body.append("<p>").append(instructor.getAsJsonObject().has("name") ? instructor.getAsJsonObject().get("name").getAsString() : "").append("</p>");
        }
        return CoreRoutes.html("专属服务", body.toString());
    }

    private JsonObject service(int type, String productId, String pageUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("productId", productId);
        item.addProperty("pageUrl", pageUrl);
        item.addProperty("imgUrl", "");
        item.addProperty("mobileUrl", pageUrl);
        item.addProperty("eventId", "");
        return item;
    }

    private void menu(String id, String tag, String name, boolean free) {
        JsonObject menu = new JsonObject();
        menu.addProperty("id", id);
        menu.addProperty("tagName", tag);
        menu.addProperty("menuName", name);
        menu.addProperty("menuPic", "");
        menu.addProperty("jumpUrl", server.url() + "/h5/yuechi/menu.html?id=" + id);
        menu.addProperty("free", free);
        menus.add(menu);
    }

    /** A question with options A and B; key is the id of the right (or healthy) one, A. */
    private static JsonObject question(String id, String text, String a, String b) {
        JsonObject question = new JsonObject();
        question.addProperty("question", text);
        JsonArray options = new JsonArray();
        String[] contents = {a, b};
        for (int i = 0; i < 2; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("id", id + (char) ('a' + i));
            option.addProperty("title", String.valueOf((char) ('A' + i)));
            option.addProperty("content", contents[i]);
            option.addProperty("selected", false);
            options.add(option);
        }
        question.add("options", options);
        question.add("answers", new JsonArray());
        question.addProperty("key", id + "a");
        return question;
    }

    private void course(String id, String title, String sortDesc, String[][] exam) {
        JsonObject course = new JsonObject();
        course.addProperty("id", id);
        course.addProperty("title", title);
        course.addProperty("sortDesc", sortDesc);
        course.addProperty("pic", "");
        course.addProperty("content", sortDesc + "：本节课讲" + title + "。");
        course.addProperty("examDesc", "共" + exam.length + "题，全部答对即可解锁下一节课程");
        JsonArray questions = new JsonArray();
        for (int i = 0; i < exam.length; i++) {
            questions.add(question(id + "q" + i, exam[i][0], exam[i][1], exam[i][2]));
        }
        course.add("exam", questions);
        courses.add(course);
    }

    private void project(String id, String name, String title, String price) {
        JsonObject project = new JsonObject();
        project.addProperty("productItemId", id);
        project.addProperty("projectName", name);
        project.addProperty("projectTitle", title);
        project.addProperty("backgroundPic", "");
        project.addProperty("partakeNum", "0人参与");
        project.addProperty("price", price);
        projects.add(project);
    }

    private static JsonObject byKey(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject kept, String key) {
        if (!kept.has(key)) {
            kept.add(key, new JsonArray());
        }
        return kept.getAsJsonArray(key);
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The index: the guidance, the health management services with the user's bonus, the chosen services. */
    private Object index(Call call) throws ApiServer.ApiError {
        JsonObject kept = kept(call.user());
        JsonObject manage = new JsonObject();
        manage.addProperty("title", "健康管理");
        manage.addProperty("viewName", "");
        manage.add("array", manageItems);
        manage.add("bonusCount", kept.get("bonusCount"));
        JsonObject chosen = new JsonObject();
        chosen.addProperty("title", "精选服务");
        chosen.addProperty("viewName", "专属定制服务");
        chosen.add("array", services);
        JsonObject reply = new JsonObject();
        reply.add("guidanceItem", guidance);
        reply.add("healthManagementItem", manage);
        reply.add("serviceItem", chosen);
        return reply;
    }

    /** The customer service of the user "userid" (the signed-in one or another): bought or not, its page, its staff. */
    private Object customerService(Call call) throws ApiServer.ApiError {
        call.user();
        Store.User target = call.store.byId(call.param("userid"));
        if (target == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        JsonObject kept = kept(target);
        JsonObject reply = new JsonObject();
        reply.add("isBuy", kept.get("isBuy"));
        reply.addProperty("url", server.url() + "/h5/customerservice.html?userid=" + target.id);
        reply.add("instructorList", kept.get("instructors"));
        return reply;
    }

    /** The health services the user takes (1) or not (0): evaluation, custom plan, data monitoring. */
    private Object updateHealthMonitor(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject posted = call.data();
        JsonObject monitor = new JsonObject();
        for (String key : new String[]{"healthEval", "customizeProject", "dataMonitor"}) {
            String value = call.param(key, "0");
            if (!value.equals("0") && !value.equals("1")) {
                throw new ApiServer.ApiError(1, "参数错误");
            }
            monitor.addProperty(key, Integer.parseInt(value));
        }
        if (posted.has("userId") && !user.id.equals(posted.get("userId").getAsString())) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        synchronized (user) {
            kept(user).add("healthMonitor", monitor);
        }
        return "";
    }

    // ---- yuechi

    /** Menus the user's check-ins earned and has not unlocked yet. */
    private int chance(JsonObject kept) {
        return array(kept, "dietClocks").size() / CLOCKS_A_MENU - array(kept, "unlockedMenus").size();
    }

    /** Today recorded (0) or not (1), the unlocks left and the menus, open (1) or locked (0). */
    private Object yueChi(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        synchronized (user) {
            JsonObject kept = kept(user);
            JsonObject reply = new JsonObject();
            reply.addProperty("isRecord", contains(array(kept, "dietClocks"), LocalDate.now().toString()) ? 0 : 1);
            reply.addProperty("chance", chance(kept));
            JsonArray shown = new JsonArray();
            for (JsonElement e : menus) {
                JsonObject menu = e.getAsJsonObject().deepCopy();
                boolean open = menu.remove("free").getAsBoolean() || contains(array(kept, "unlockedMenus"), menu.get("id").getAsString());
                menu.addProperty("isLocked", open ? 1 : 0);
                shown.add(menu);
            }
            reply.add("dietMenuDTOS", shown);
            return reply;
        }
    }

    /** Today's check-in: every question answered with one of its options; the healthy choices are counted. */
    private Object dietClock(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonElement posted = call.data().get("questions");
        int healthy = 0;
        StringBuilder advice = new StringBuilder();
        for (JsonElement e : dietQuestions) {
            JsonObject question = e.getAsJsonObject();
            String chosen = chosen(posted, question);
            if (chosen == null) {
                throw new ApiServer.ApiError(1, "请回答所有问题");
            }
            if (chosen.equals(question.get("key").getAsString())) {
                healthy++;
            } else {
                advice.append(" ").append(question.get("question").getAsString());
            }
        }
        synchronized (user) {
            JsonArray clocks = array(kept(user), "dietClocks");
            String today = LocalDate.now().toString();
            if (contains(clocks, today)) {
                throw new ApiServer.ApiError(1, "今日打卡已完成，请明天继续坚持！");
            }
            clocks.add(today);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("title", "健康饮食" + healthy + "/" + dietQuestions.size());
        reply.addProperty("desc", advice.length() == 0 ? "今天吃得很健康，继续保持！" : "明天再注意：" + advice.toString().trim());
        reply.addProperty("pic", "");
        return reply;
    }

    /** The id of the option the posted questions chose for this question (by its text), if it is one of its options. */
    private static String chosen(JsonElement posted, JsonObject question) {
        if (posted == null || !posted.isJsonArray()) {
            return null;
        }
        for (JsonElement p : posted.getAsJsonArray()) {
            JsonObject answered = p.getAsJsonObject();
            JsonElement answers = answered.get("answers");
            if (!question.get("question").equals(answered.get("question")) || answers == null
                    || !answers.isJsonArray() || answers.getAsJsonArray().size() != 1) {
                continue;
            }
            String id = answers.getAsJsonArray().get(0).getAsString();
            return byKey(question.getAsJsonArray("options"), "id", id) == null ? null : id;
        }
        return null;
    }

    /** Unlocks a locked menu ("DIET") with one of the chances the check-ins earned. */
    private Object unlock(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject menu = byKey(menus, "id", call.param("id", ""));
        if (!"DIET".equals(call.param("type")) || menu == null || menu.get("free").getAsBoolean()) {
            throw new ApiServer.ApiError(1, "餐单不存在");
        }
        synchronized (user) {
            JsonObject kept = kept(user);
            JsonArray unlocked = array(kept, "unlockedMenus");
            if (contains(unlocked, menu.get("id").getAsString())) {
                return "";
            }
            if (chance(kept) <= 0) {
                throw new ApiServer.ApiError(1, "暂无解锁机会");
            }
            unlocked.add(menu.get("id").getAsString());
        }
        return "";
    }

    // ---- yuezhi

    /** A course is open (1) when it is the first or the one before it was passed, else locked (0). */
    private static boolean open(JsonObject kept, int index, JsonArray courses) {
        return index == 0 || contains(array(kept, "passedCourses"),
                courses.get(index - 1).getAsJsonObject().get("id").getAsString());
    }

    private Object yueZhi(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonArray list = new JsonArray();
        synchronized (user) {
            JsonObject kept = kept(user);
            for (int i = 0; i < courses.size(); i++) {
                JsonObject course = courses.get(i).getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "title", "sortDesc"}) {
                    item.add(key, course.get(key));
                }
                item.addProperty("isLocked", open(kept, i, courses) ? 1 : 0);
                list.add(item);
            }
        }
        JsonObject type = new JsonObject();
        type.addProperty("typeName", "减脂必修课");
        type.addProperty("typePic", "");
        type.addProperty("explain", "每节课后参加考核，通过即可解锁下一节课程");
        type.add("courseDTOS", list);
        JsonArray reply = new JsonArray();
        reply.add(type);
        return reply;
    }

    /** The course "courseid" the user has opened; a locked one is refused. */
    private JsonObject openCourse(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        for (int i = 0; i < courses.size(); i++) {
            JsonObject course = courses.get(i).getAsJsonObject();
            if (course.get("id").getAsString().equals(call.param("courseid"))) {
                synchronized (user) {
                    if (!open(kept(user), i, courses)) {
                        throw new ApiServer.ApiError(1, "请先通过上一节课程的考核");
                    }
                }
                return course;
            }
        }
        throw new ApiServer.ApiError(1, "课程不存在");
    }

    private Object course(Call call) throws ApiServer.ApiError {
        JsonObject course = openCourse(call).deepCopy();
        course.remove("exam");
        return course;
    }

    /** The exam's form: one page of the course's questions, each with the id of its right option in answers. */
    private Object exam(Call call) throws ApiServer.ApiError {
        JsonObject course = openCourse(call);
        JsonArray page = new JsonArray();
        for (JsonElement e : course.getAsJsonArray("exam")) {
            JsonObject question = e.getAsJsonObject().deepCopy();
            question.getAsJsonArray("answers").add(question.remove("key"));
            page.add(question);
        }
        JsonArray pages = new JsonArray();
        pages.add(page);
        JsonObject form = new JsonObject();
        form.add("id", course.get("id"));
        form.addProperty("userId", call.user().id);
        form.add("pages", pages);
        return form;
    }

    /** Scores the selected options against the course's keys; all right passes and unlocks the next course. */
    private Object answer(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject form = call.data();
        JsonObject course = byKey(courses, "id", form.has("id") ? form.get("id").getAsString() : "");
        if (course == null) {
            throw new ApiServer.ApiError(1, "课程不存在");
        }
        JsonArray posted = form.has("pages") && form.getAsJsonArray("pages").size() > 0
                ? form.getAsJsonArray("pages").get(0).getAsJsonArray() : new JsonArray();
        JsonArray exam = course.getAsJsonArray("exam");
        int right = 0;
        for (JsonElement e : exam) {
            JsonObject question = e.getAsJsonObject();
            for (JsonElement p : posted) {
                if (question.get("question").equals(p.getAsJsonObject().get("question"))) {
                    for (JsonElement o : p.getAsJsonObject().getAsJsonArray("options")) {
                        JsonObject option = o.getAsJsonObject();
                        if (option.has("selected") && option.get("selected").getAsBoolean()
                                && option.get("id").getAsString().equals(question.get("key").getAsString())) {
                            right++;
                        }
                    }
                }
            }
        }
        boolean passed = right == exam.size();
        int index = 0;
        while (courses.get(index) != course) {
            index++;
        }
        String next = courses.get(Math.min(index + 1, courses.size() - 1)).getAsJsonObject().get("id").getAsString();
        if (passed) {
            synchronized (user) {
                JsonArray done = array(kept(user), "passedCourses");
                if (!contains(done, course.get("id").getAsString())) {
                    done.add(course.get("id").getAsString());
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("title", "答对" + right + "/" + exam.size() + "题");
        reply.addProperty("desc", passed ? "考核通过，下一节课程已解锁" : "全部答对才能解锁下一节课程");
        reply.addProperty("icon", "");
        reply.addProperty("unlockStatus", passed ? 1 : 2);
        reply.addProperty("unlockItemId", next);
        return reply;
    }

    // ---- yuekang

    /** The day of a challenge started on start (1 on its first day). */
    private static int dayNo(JsonObject challenge) {
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(challenge.get("start").getAsString()), LocalDate.now()) + 1;
    }

    /** Days of the challenge before today that were not clocked. */
    private static int lackClocks(JsonObject challenge) {
        int lack = Math.min(dayNo(challenge), CHALLENGE_DAYS + 1) - 1;
        for (JsonElement day : challenge.getAsJsonArray("clocks")) {
            if (!day.getAsString().equals(LocalDate.now().toString())) {
                lack--;
            }
        }
        return lack;
    }

    /** The clock-ins, the share of ended challenges done without a missed day, the paid running challenges, the projects. */
    private Object yueKang(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject reply = new JsonObject();
        JsonArray being = new JsonArray();
        int clocks = 0, ended = 0, full = 0;
        synchronized (user) {
            for (JsonElement e : array(kept(user), "challenges")) {
                JsonObject challenge = e.getAsJsonObject();
                clocks += challenge.getAsJsonArray("clocks").size();
                if (challenge.has("result")) {
                    ended++;
                    full += challenge.get("result").getAsInt() == 0 ? 1 : 0;
                } else if (challenge.get("paid").getAsBoolean()) {
                    JsonObject project = byKey(projects, "productItemId", challenge.get("itemId").getAsString());
                    JsonObject item = new JsonObject();
                    item.add("id", challenge.get("orderNo"));
                    item.add("projectName", project.get("projectName"));
                    item.add("picUrl", project.get("backgroundPic"));
                    item.addProperty("dayNo", dayNo(challenge));
                    item.addProperty("clocks", challenge.getAsJsonArray("clocks").size());
                    item.addProperty("lackClocks", lackClocks(challenge));
                    item.addProperty("isClock", contains(challenge.getAsJsonArray("clocks"), LocalDate.now().toString()) ? 0 : 1);
                    being.add(item);
                }
            }
        }
        reply.addProperty("clocks", clocks);
        reply.addProperty("fullTimeRate", ended == 0 ? 0 : Math.round(full * 1000.0 / ended) / 10.0);
        reply.add("beingChallenges", being);
        reply.add("challengeProjects", projects);
        return reply;
    }

    /** The deposit's order preview: the project, its price, the user's phone and WeChat as last given. */
    private Object payInfo(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject project = depositProject(call.param("items"));
        JsonObject row = new JsonObject();
        row.addProperty("iconUrl", "");
        JsonArray attributes = new JsonArray();
        attributes.add(project.get("projectTitle"));
        row.add("attributes", attributes);
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject reply = new JsonObject();
        reply.add("price", project.get("price"));
        synchronized (user) {
            JsonObject kept = kept(user);
            reply.addProperty("userTel", kept.has("contactTel") ? kept.get("contactTel").getAsString() : user.phone);
            reply.addProperty("userQq", kept.has("contactWeChat") ? kept.get("contactWeChat").getAsString() : "");
        }
        reply.add("shopItemList", rows);
        return reply;
    }

    /** The project of the one item ({itemId, count 1}) a deposit order holds. */
    private JsonObject depositProject(String items) throws ApiServer.ApiError {
        JsonElement parsed = new JsonParser().parse(items == null || items.isEmpty() ? "[]" : items);
        JsonObject project = null;
        if (parsed.isJsonArray() && parsed.getAsJsonArray().size() == 1) {
            JsonObject item = parsed.getAsJsonArray().get(0).getAsJsonObject();
            project = byKey(projects, "productItemId", item.has("itemId") ? item.get("itemId").getAsString() : "");
        }
        if (project == null) {
            throw new ApiServer.ApiError(1, "挑战项目不存在");
        }
        return project;
    }

    /** Orders the deposit, unpaid: the challenge starts the day it is paid (the payment service, not here, marks it). */
    private Object buy(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonObject vo = call.data();
        JsonObject project = depositProject(vo.has("shopItems") ? vo.get("shopItems").toString() : "");
        String tel = vo.has("userTel") ? vo.get("userTel").getAsString() : "";
        if (!tel.matches("1\\d{10}")) {
            throw new ApiServer.ApiError(1, "请输入正确的手机号码");
        }
        String payType = vo.has("payType") ? vo.get("payType").getAsString() : "Z";
        JsonObject challenge = new JsonObject();
        challenge.addProperty("orderNo", "YK" + LocalDate.now().toString().replace("-", "") + orderSeq.incrementAndGet());
        challenge.add("itemId", project.get("productItemId"));
        challenge.add("price", project.get("price"));
        challenge.addProperty("payType", payType);
        challenge.addProperty("paid", false);
        challenge.addProperty("start", LocalDate.now().toString());
        challenge.add("clocks", new JsonArray());
        synchronized (user) {
            JsonObject kept = kept(user);
            kept.addProperty("contactTel", tel);
            kept.addProperty("contactWeChat", vo.has("userQq") ? vo.get("userQq").getAsString() : "");
            array(kept, "challenges").add(challenge);
        }
        JsonObject reply = new JsonObject();
        reply.add("orderNum", challenge.get("orderNo"));
        reply.addProperty("orderType", "S");
        reply.add("price", project.get("price"));
        reply.addProperty("payType", payType);
        reply.addProperty("showPage", false);
        reply.addProperty("payInfo", "out_trade_no=" + challenge.get("orderNo").getAsString()
                + "&total_amount=" + project.get("price").getAsString() + "&subject=" + project.get("projectTitle").getAsString());
        return reply;
    }

    /** Clocks today in a paid running challenge; on its last day the challenge ends, done (0) or with days missed (1). */
    private Object challengeClock(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        synchronized (user) {
            JsonObject challenge = byKey(array(kept(user), "challenges"), "orderNo", call.param("challengeid", ""));
            if (challenge == null || !challenge.get("paid").getAsBoolean() || challenge.has("result")) {
                throw new ApiServer.ApiError(1, "挑战不存在");
            }
            JsonArray clocks = challenge.getAsJsonArray("clocks");
            if (contains(clocks, LocalDate.now().toString())) {
                throw new ApiServer.ApiError(1, "今日已打卡");
            }
            clocks.add(LocalDate.now().toString());
            JsonObject reply = new JsonObject();
            int lack = lackClocks(challenge);
            reply.addProperty("challengeStatus", lack == 0 ? 0 : 1);
            reply.addProperty("lackClocks", lack);
            reply.addProperty("successPic", "");
            if (dayNo(challenge) >= CHALLENGE_DAYS) {
                challenge.addProperty("result", lack == 0 ? 0 : 1);
            }
            return reply;
        }
    }

    /** What this group keeps for a user: the bonus won, whether the service is bought (0) or not (1), its staff, and each service's records. */
    static JsonObject kept(Store.User user) {
        synchronized (user) {
            if (!user.data.has("vipserve")) {
                JsonObject kept = new JsonObject();
                kept.addProperty("bonusCount", 0);
                kept.addProperty("isBuy", 1);
                kept.add("instructors", new JsonArray());
                user.data.add("vipserve", kept);
            }
            return user.data.getAsJsonObject("vipserve");
        }
    }
}
