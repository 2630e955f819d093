/* Part of the stand-in server (see ApiServer): the mall's service packages (camps) and their checkout, each user's paid camps with their courses (booked into the coach's classes, reported on once given) and weight-loss ranking, and the camps' success cases. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class MallCampRoutes {

    /**
     * A service package the mall sells, with its current intake (recruit) and what it holds. Type 1
     * camps have coached courses and ship their goods (so they need an address); type 0 are
     * online services under the mall's agreement.
     */
    static class Camp {
        final String id, name, recruitId, phase, cycle, coach, supervisor;
        final double price;
        final int type, weeks, courses;
        final String[][] items;

        Camp(String id, String name, int type, double price, String recruitId, String phase, int weeks, int courses,
             String coach, String supervisor, String[]... items) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.price = price;
            this.recruitId = recruitId;
            this.phase = phase;
            this.cycle = weeks * 7 + "天";
            this.weeks = weeks;
            this.courses = courses;
            this.coach = coach;
            this.supervisor = supervisor;
            this.items = items;
        }
    }

    /** Members of each camp's intake who joined before the user: name, kg lost this week, kg lost in all. */
    static final String[][] MEMBERS = {{"王小美", "1.2", "3.5"}, {"陈大力", "0.8", "2.1"}};

    /** The camps' success cases, kinds then cases: posts of the community feed that editors picked (feed id, title, kind). */
    static final String[][] CASE_KINDS = {{"1", "减脂案例", "true"}, {"2", "塑形案例", "true"}, {"3", "产后恢复", "false"}};
    static final String[][] CASES = {{"f1005", "21天减重4.2公斤：我的一周减脂餐", "1"},
            {"f1003", "夜跑三个月，体脂率降到22%", "1"}, {"f1002", "深蹲练出翘臀：塑形营学员分享", "2"}};

    /** A coach's classes each day, one trainee each; they open two days ahead, for a week. */
    static final String[][] CLASS_TIMES = {{"09:00", "10:00"}, {"19:00", "20:00"}, {"20:00", "21:00"}};
    static final int BOOK_FROM_DAYS = 2, BOOK_DAYS = 7;
    static final String COACH_PROFILE = "国家一级健身指导员，擅长减脂塑形";
    /** The daily times a camp's goods are received, by the cities they are shipped to: city, then its times. */
    static final String[][] RECEIVING_TIMES = {{"上海市", "09:00-12:00", "14:00-18:00"}, {"杭州市", "09:00-12:00", "14:00-18:00"},
            {"广州市", "14:00-18:00", "18:00-21:00"}, {"深圳市", "14:00-18:00"}, {"北京市", "09:00-12:00"}};

    private final List<Camp> camps = new ArrayList<>();
    /** The classes taken: coach, day and time ("李教练 2024-05-01 19:00-20:00") -> who took it. */
    private final Map<String, String> classes = new HashMap<>();
    private final MallOrderRoutes orders;

    MallCampRoutes(ApiServer server, MallOrderRoutes orders) {
        this.orders = orders;
        orders.camps = this;
        camps.add(new Camp("21", "21天减脂营", 1, 399, "1201", "第12期", 3, 6, "李教练", "赵督导",
                new String[]{"营养师一对一指导", "1", "21天每日饮食点评"}, new String[]{"私教直播课", "6", "每周两节"},
                new String[]{"代餐奶昔", "7", "早餐代餐"}, new String[]{"体脂秤", "1", "开营前寄出"}));
        camps.add(new Camp("31", "营养师私教服务", 0, 199, "3101", "第3期", 4, 0, "孙营养师", "赵督导",
                new String[]{"饮食方案", "1", "按体检数据定制"}, new String[]{"每日饮食点评", "28", "拍照上传三餐"},
                new String[]{"每周视频答疑", "4", "每次30分钟"}, new String[]{"体成分报告解读", "2", "开营与结营各一次"}));
        server.on("GET", "/ws/mall/v5/camp/payinfo", this::payInfo);
        server.on("POST", "/ws/mall/v5/camp/buy", this::buy);
        server.on("GET", "/ws/mall/v5/camp/list", this::myCamps);
        server.on("GET", "/ws/mall/v5/camp/pk/rank", this::ranking);
        server.on("GET", "/ws/mall/v5/camp/course/list", this::courses);
        server.on("GET", "/ws/mall/v5/camp/course/detail", this::course);
        server.on("POST", "/ws/mall/v5/camp/course/cancel", this::cancelCourse);
        server.on("GET", "/ws/mall/v5/camp/course/subscribeinfo", this::classTimes);
        server.on("POST", "/ws/mall/v5/camp/course/subscribe", this::book);
        server.on("GET", "/ws/mall/v5/camp/report/list", this::reports);
        // a member of the camp has taken the first evening class that is open
        classes.put(classKey("李教练", LocalDate.now().plusDays(BOOK_FROM_DAYS).toString(), "19:00-20:00"), MEMBERS[0][0]);
        server.on("GET", "/ws/mall/v5/camp/successfulcase/types", call -> caseKinds());
        server.on("GET", "/ws/fit/v5/feed/editorrecommend/history", this::cases);
        server.onPlain("GET", "/h5/vipserve/camp.html", this::campPage);
    }

    /**
     * The camps' page, the 测量 tab's camp service: each camp and its link to buy it (paid as a
     * standard activity, type 0), sharing for coupons, the success cases of each kind offered,
     * and the free challenge (run on the plan p1) to see or to start.
     */
    private Object campPage(Call call) {
        StringBuilder body = new StringBuilder();
        for (Camp camp : camps) {
            body.append("<p>").append(camp.name).append(" ").append(camp.phase).append(" ￥").append(camp.price).append("</p>")
                    .append("<a href=\"fitness://campBuy?camptypeid=").append(camp.id).append("&amp;camprecruitid=").append(camp.recruitId)
                    .append("&amp;body=").append(camp.name).append("&amp;type=0\">立即报名</a>");
        }
        body.append("<a href=\"fitness://campShare\">分享好友得券</a>");
        for (String[] kind : CASE_KINDS) {
            if (Boolean.parseBoolean(kind[2])) {
                body.append("<a href=\"fitness://showfeaturedcases?type=").append(kind[0]).append("\">").append(kind[1]).append("</a>");
            }
        }
        body.append("<a href=\"fitness://freeChallenge\">免费挑战</a><a href=\"fitness://freeChallengeStart?schemeid=p1\">开始免费挑战</a>");
        return CoreRoutes.html("轻加体验营", body.toString());
    }

    private static JsonArray caseKinds() {
        JsonArray kinds = new JsonArray();
        for (String[] kind : CASE_KINDS) {
            JsonObject row = new JsonObject();
            row.addProperty("type", Integer.parseInt(kind[0]));
            row.addProperty("name", kind[1]);
            row.addProperty("enable", Boolean.parseBoolean(kind[2]));
            kinds.add(row);
        }
        return kinds;
    }

    /** The success cases of the kind asked for, a page at a time. */
    private Object cases(Call call) {
        JsonArray list = new JsonArray();
        if (Integer.parseInt(call.param("page", "1")) > 1) {
            return list;
        }
        for (String[] c : CASES) {
            if (c[2].equals(call.param("casetype", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("feedId", c[0]);
                row.addProperty("title", c[1]);
                row.addProperty("pic", "");
                list.add(row);
            }
        }
        return list;
    }

    private Camp camp(String id) throws ApiServer.ApiError {
        for (Camp camp : camps) {
            if (camp.id.equals(id)) {
                return camp;
            }
        }
        throw new ApiServer.ApiError(MallOrderRoutes.NO_GOODS, "该服务已下架");
    }

    private static JsonArray packageItems(Camp camp) {
        JsonArray items = new JsonArray();
        for (String[] item : camp.items) {
            JsonObject row = new JsonObject();
            row.addProperty("itemName", item[0]);
            row.addProperty("itemPic", "");
            row.addProperty("count", Integer.parseInt(item[1]));
            row.addProperty("description", item[2]);
            items.add(row);
        }
        return items;
    }

    /** The checkout of a package: its price, intake, contents, the coupons and the default address. */
    private Object payInfo(Call call) throws ApiServer.ApiError {
        Camp camp = camp(call.param("camptypeid"));
        Store.User user = MallRoutes.owner(call);
        JsonObject info = orders.checkout(user, camp.price);
        info.addProperty("campType", camp.type);
        info.addProperty("campTypeName", camp.name);
        info.addProperty("campTypePic", "");
        JsonArray sku = new JsonArray();
        sku.add(camp.phase);
        sku.add(camp.cycle);
        info.add("skuSpecList", sku);
        info.add("serviceItemDto", packageItems(camp));
        JsonObject times = new JsonObject();
        for (String[] city : camp.type == 1 ? RECEIVING_TIMES : new String[0][]) {
            JsonArray slots = new JsonArray();
            for (int i = 1; i < city.length; i++) {
                slots.add(city[i]);
            }
            times.add(city[0], slots);
        }
        info.add("receivingTimeByCityMap", times);
        return info;
    }

    /** A new unpaid camp order; once paid (the payment stand-in never says so) it is one of the user's camps. */
    private Object buy(Call call) throws ApiServer.ApiError {
        Store.User user = MallRoutes.owner(call);
        JsonObject vo = new JsonParser().parse(call.param("data", "{}")).getAsJsonObject();
        Camp camp = camp(vo.has("campTypeId") ? vo.get("campTypeId").getAsString() : "");
        if (camp.type == 1 && !(vo.has("district") && vo.get("district").getAsString().contains(","))) {
            throw new ApiServer.ApiError(1, "请先完善您的收货地址");
        }
        synchronized (orders) {
            JsonArray used = new JsonArray();
            double off = MallOrderRoutes.useCoupons(user, vo.has("customerCouponsIds") ? vo.get("customerCouponsIds").getAsString() : "",
                    camp.price, camp.price, used);
            JsonObject order = orders.newOrder("C", vo.has("payType") ? vo.get("payType").getAsString() : "", camp.price, off);
            order.addProperty("campTypeId", camp.id);
            order.add("coupons", used);
            order.add("items", new JsonArray());
            for (String key : new String[]{"userName", "userTel", "userQq", "district", "receivingTime"}) {
                order.addProperty(key, vo.has(key) && !vo.get(key).isJsonNull() ? vo.get(key).getAsString() : "");
            }
            order.addProperty("address", vo.has("userAddress") && !vo.get("userAddress").isJsonNull() ? vo.get("userAddress").getAsString() : "");
            MallOrderRoutes.list(user, "mallOrders").add(order);
            return MallOrderRoutes.payment(order);
        }
    }

    /** A camp order's package, as the order list and detail show it. */
    void describeCamp(JsonObject row, JsonObject order) throws ApiServer.ApiError {
        Camp camp = camp(order.get("campTypeId").getAsString());
        row.addProperty("itemName", camp.name);
        row.addProperty("itemPic", "");
        row.addProperty("itemPrice", String.valueOf(camp.price));
        row.addProperty("itemNum", 1);
        row.addProperty("campType", camp.type);
        row.addProperty("campTypeId", camp.id);
        row.addProperty("recruitName", camp.phase);
        row.addProperty("recruitCycle", camp.cycle);
        row.addProperty("menuUrl", "");
        row.addProperty("redirectUri", "");
        row.add("serviceItemDto", packageItems(camp));
        row.add("expressList", new JsonArray());
    }

    /** The user's paid camp orders with the camp each one opened. */
    private List<JsonObject> paidCamps(Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : MallOrderRoutes.list(user, "mallOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("kind").getAsString().equals("C") && order.get("paid").getAsBoolean()) {
                list.add(0, order);
            }
        }
        return list;
    }

    private JsonObject campOrder(Call call) throws ApiServer.ApiError {
        for (JsonObject order : paidCamps(MallRoutes.owner(call))) {
            if (("camp" + order.get("orderNo").getAsString()).equals(call.param("campid"))) {
                return order;
            }
        }
        throw new ApiServer.ApiError(1, "营地不存在");
    }

    /** The week of the camp the day falls in, from 1, counted from the day the order was placed. */
    private static int week(JsonObject order) {
        LocalDate start = LocalDateTime.parse(order.get("buyDate").getAsString(), MallOrderRoutes.TIME).toLocalDate();
        return (int) (ChronoUnit.DAYS.between(start, LocalDate.now()) / 7) + 1;
    }

    private Object myCamps(Call call) throws ApiServer.ApiError {
        JsonArray list = new JsonArray();
        if (Integer.parseInt(call.param("page", "1")) > 1) {
            return list;
        }
        for (JsonObject order : paidCamps(MallRoutes.owner(call))) {
            Camp camp = camp(order.get("campTypeId").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("id", "camp" + order.get("orderNo").getAsString());
            row.addProperty("name", camp.name);
            row.addProperty("orderNo", order.get("orderNo").getAsString());
            row.addProperty("type", 0);
            row.addProperty("campType", camp.type);
            row.addProperty("courseType", 1);
            row.addProperty("phase", camp.phase);
            row.addProperty("weekNum", Math.min(week(order), camp.weeks));
            row.addProperty("fillIn", false);
            JsonArray instructors = new JsonArray();
            instructors.add(instructor(1, camp.supervisor));
            instructors.add(instructor(2, camp.coach));
            row.add("instructorListDto", instructors);
            list.add(row);
        }
        return list;
    }

    private static JsonObject instructor(int type, String name) {
        JsonObject instructor = new JsonObject();
        instructor.addProperty("type", type);
        instructor.addProperty("name", name);
        instructor.addProperty("pic", "");
        instructor.addProperty("userId", "");
        return instructor;
    }

    /** The camp's members by kg lost, in the week asked for or (week 0) in all; the user has lost nothing yet. */
    private Object ranking(Call call) throws ApiServer.ApiError {
        campOrder(call);
        Store.User user = MallRoutes.owner(call);
        int week = Integer.parseInt(call.param("week", "0"));
        List<JsonObject> rows = new ArrayList<>();
        for (String[] member : MEMBERS) {
            rows.add(member(member[0], member[0], Double.parseDouble(member[1]), Double.parseDouble(member[2])));
        }
        rows.add(member(user.id, user.profile.has("nickname") ? user.profile.get("nickname").getAsString() : user.phone, 0, 0));
        rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get(week == 0 ? "campDec" : "weekDec").getAsDouble()).reversed());
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    private static JsonObject member(String id, String name, double weekDec, double campDec) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", id);
        row.addProperty("userName", name);
        row.addProperty("userPic", "");
        row.addProperty("weekDec", weekDec);
        row.addProperty("campDec", campDec);
        return row;
    }

    /** The camp's courses, made when first asked for, none booked; a booked class that has ended is finished. */
    private JsonArray courseList(JsonObject order) throws ApiServer.ApiError {
        if (!order.has("courses")) {
            Camp camp = camp(order.get("campTypeId").getAsString());
            JsonArray courses = new JsonArray();
            for (int part = 1; part <= camp.courses; part++) {
                JsonObject course = new JsonObject();
                course.addProperty("teachingId", order.get("orderNo").getAsString() + "-" + part);
                course.addProperty("part", part);
                course.addProperty("courseStatus", "1");
                course.addProperty("courseDate", "");
                course.addProperty("courseTime", "");
                course.addProperty("coachName", camp.coach);
                courses.add(course);
            }
            order.add("courses", courses);
        }
        for (JsonElement element : order.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (course.get("courseStatus").getAsString().equals("0") && LocalDateTime.parse(course.get("courseDate").getAsString() + "T"
                    + course.get("courseTime").getAsString().split("-")[1]).isBefore(LocalDateTime.now())) {
                course.addProperty("courseStatus", "2");
            }
        }
        return order.getAsJsonArray("courses");
    }

    private synchronized Object courses(Call call) throws ApiServer.ApiError {
        JsonObject order = campOrder(call);
        JsonArray courses = courseList(order);
        int finished = reports(order).size();
        Camp camp = camp(order.get("campTypeId").getAsString());
        JsonObject reply = new JsonObject();
        reply.addProperty("customerCourseId", "camp" + order.get("orderNo").getAsString());
        reply.addProperty("totalClassHour", courses.size());
        reply.addProperty("finishClassHour", finished);
        reply.addProperty("validityPeriod", Math.max(0, camp.weeks * 7 - (week(order) - 1) * 7));
        reply.addProperty("reportCount", finished);
        reply.addProperty("showMsg", false);
        reply.add("courseStatusDto", courses);
        return reply;
    }

    /** The coach's reports on the camp's finished classes, one a class. */
    private JsonArray reports(JsonObject order) throws ApiServer.ApiError {
        JsonArray reports = new JsonArray();
        for (JsonElement element : courseList(order)) {
            JsonObject course = element.getAsJsonObject();
            if (course.get("courseStatus").getAsString().equals("2")) {
                JsonObject report = new JsonObject();
                report.addProperty("reportId", course.get("teachingId").getAsString());
                report.addProperty("courseDate", course.get("courseDate").getAsString());
                report.addProperty("courseTime", course.get("courseTime").getAsString());
                reports.add(report);
            }
        }
        return reports;
    }

    /** The reports of the camp asked for (customercourseid), or of all the user's camps. */
    private synchronized Object reports(Call call) throws ApiServer.ApiError {
        JsonArray list = new JsonArray();
        for (JsonObject order : paidCamps(MallRoutes.owner(call))) {
            String camp = call.param("customercourseid");
            if (camp == null || camp.equals("camp" + order.get("orderNo").getAsString())) {
                list.addAll(reports(order));
            }
        }
        return list;
    }

    /** The user's course by its id, from any of the user's camps. */
    private JsonObject findCourse(Call call) throws ApiServer.ApiError {
        for (JsonObject order : paidCamps(MallRoutes.owner(call))) {
            for (JsonElement course : courseList(order)) {
                if (course.getAsJsonObject().get("teachingId").getAsString().equals(call.param("teachingid"))) {
                    return course.getAsJsonObject();
                }
            }
        }
        throw new ApiServer.ApiError(1, "课程不存在");
    }

    /** A booked course can be cancelled until a day before it. */
    private static boolean cancelable(JsonObject course) {
        return course.get("courseStatus").getAsString().equals("0")
                && LocalDate.parse(course.get("courseDate").getAsString()).isAfter(LocalDate.now().plusDays(1));
    }

    private synchronized Object course(Call call) throws ApiServer.ApiError {
        JsonObject course = findCourse(call);
        JsonObject detail = new JsonObject();
        detail.addProperty("teachingId", course.get("teachingId").getAsString());
        detail.addProperty("coachName", course.get("coachName").getAsString());
        detail.addProperty("coachPic", "");
        detail.addProperty("profile", COACH_PROFILE);
        detail.addProperty("courseDate", course.get("courseDate").getAsString());
        detail.addProperty("courseTime", course.get("courseTime").getAsString());
        detail.addProperty("evaluateId", "");
        detail.addProperty("canCancel", cancelable(course));
        return detail;
    }

    private synchronized Object cancelCourse(Call call) throws ApiServer.ApiError {
        JsonObject course = findCourse(call);
        if (!cancelable(course)) {
            throw new ApiServer.ApiError(1, "开课前一天内不能取消");
        }
        classes.remove(classKey(course.get("coachName").getAsString(), course.get("courseDate").getAsString(),
                course.get("courseTime").getAsString()));
        course.addProperty("courseStatus", "1");
        course.addProperty("courseDate", "");
        course.addProperty("courseTime", "");
        return "";
    }

    private static String classKey(String coach, String day, String time) {
        return coach + " " + day + " " + time;
    }

    /** The course of the camp asked for, by its number. */
    private JsonObject campCourse(Call call) throws ApiServer.ApiError {
        for (JsonElement course : courseList(campOrder(call))) {
            if (course.getAsJsonObject().get("part").getAsString().equals(call.param("part"))) {
                return course.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(1, "课程不存在");
    }

    /** The coach of the course and the classes open to it, by day ("yyyy-MM-dd&full"), each with its times and whether it is taken. */
    private synchronized Object classTimes(Call call) throws ApiServer.ApiError {
        String coach = campCourse(call).get("coachName").getAsString();
        Map<String, JsonObject> days = new TreeMap<>();
        for (int d = BOOK_FROM_DAYS; d < BOOK_FROM_DAYS + BOOK_DAYS; d++) {
            String day = LocalDate.now().plusDays(d).toString();
            JsonArray times = new JsonArray();
            boolean full = true;
            for (String[] time : CLASS_TIMES) {
                JsonObject row = new JsonObject();
                row.addProperty("startTime", time[0]);
                row.addProperty("endTime", time[1]);
                row.addProperty("full", classes.containsKey(classKey(coach, day, time[0] + "-" + time[1])));
                full &= row.get("full").getAsBoolean();
                times.add(row);
            }
            JsonObject group = new JsonObject();
            group.add("times", times);
            days.put(day + "&" + full, group);
        }
        JsonObject map = new JsonObject();
        days.forEach(map::add);
        JsonObject dayGroups = new JsonObject();
        dayGroups.add("subscribeTimeMapDto", map);
        JsonObject timesGroup = new JsonObject();
        timesGroup.add("times", new JsonArray());
        timesGroup.getAsJsonArray("times").add(dayGroups);
        JsonObject info = new JsonObject();
        info.addProperty("coachName", coach);
        info.addProperty("coachPic", "");
        info.addProperty("profile", COACH_PROFILE);
        info.add("timesGroupDto", timesGroup);
        return info;
    }

    /** Books the course into one of its coach's open classes. */
    private synchronized Object book(Call call) throws ApiServer.ApiError {
        JsonObject course = campCourse(call);
        if (!course.get("courseStatus").getAsString().equals("1")) {
            throw new ApiServer.ApiError(1, "该课程已预约");
        }
        String day = call.param("coursedate", ""), time = call.param("starttime", "") + "-" + call.param("endtime", "");
        boolean open = false;
        for (int d = BOOK_FROM_DAYS; d < BOOK_FROM_DAYS + BOOK_DAYS; d++) {
            for (String[] slot : CLASS_TIMES) {
                open |= day.equals(LocalDate.now().plusDays(d).toString()) && time.equals(slot[0] + "-" + slot[1]);
            }
        }
        if (!open) {
            throw new ApiServer.ApiError(1, "该时段不可预约");
        }
        String key = classKey(course.get("coachName").getAsString(), day, time);
        if (classes.containsKey(key)) {
            throw new ApiServer.ApiError(1, "该时段已约满");
        }
        classes.put(key, MallRoutes.owner(call).id);
        course.addProperty("courseStatus", "0");
        course.addProperty("courseDate", day);
        course.addProperty("courseTime", time);
        return "";
    }
}
