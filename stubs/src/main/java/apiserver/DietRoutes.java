/* Part of the stand-in server (see ApiServer): the food library (foods and reduced-fat dishes with their nutrients and units), food search and its hot keywords, the user's menu of liked foods and dishes, the day's suggested diet plan (set against the meals recorded; a meal swapped for another of the seed), the eating-out guide and take-away near the user, and diet records published as posts. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class DietRoutes {

    /** A library item's type: a dish of the reduced-fat menu, or a plain food. */
    static final int DISH = 0, FOOD = 1;
    /** The suggested meals (breakfast, lunch, dinner, snack) of today and of tomorrow, by food id; a swap takes a meal time's next one. */
    private static final String[][][] PLAN = {
            {{"f106", "f107", "f102"}, {"f101", "m201"}, {"m202", "f105"}, {"f104"}},
            {{"f103", "f107"}, {"f101", "m203"}, {"m201", "m202"}, {"f108"}}};

    /** The library: id -> item, in the fields the app's FitNutrientV4VO reads. */
    private final Map<String, JsonObject> foods = new LinkedHashMap<>();
    /** How often each keyword was searched: the most searched are hot. */
    private final Map<String, Integer> searched = new LinkedHashMap<>();

    DietRoutes(ApiServer server) {
        food(server, "f101", "米饭", 116, "碗", 150, "25.9", "0.3", "2.6", "0.3");
        food(server, "f102", "鸡蛋", 144, "个", 50, "2.8", "8.8", "13.3", "0");
        food(server, "f103", "燕麦片", 367, "勺", 10, "66.9", "6.7", "15.0", "5.3");
        food(server, "f104", "苹果", 53, "个", 200, "13.7", "0.2", "0.4", "1.7");
        food(server, "f105", "鸡胸肉", 133, "块", 120, "2.5", "5.0", "19.4", "0");
        food(server, "f106", "全麦面包", 246, "片", 30, "45.0", "3.6", "8.5", "6.0");
        food(server, "f107", "牛奶", 54, "盒", 250, "3.4", "3.2", "3.0", "0");
        food(server, "f108", "香蕉", 93, "根", 120, "22.0", "0.2", "1.4", "1.2");
        dish(server, "m201", "西兰花炒虾仁", 180);
        dish(server, "m202", "番茄鸡蛋汤", 90);
        dish(server, "m203", "凉拌鸡丝", 150);
        for (String keyword : new String[]{"米饭", "鸡蛋", "苹果"}) {
            searched.put(keyword, 1);
        }
        server.on("GET", "/ws/fit/v7/diet/food/hotkeywords", this::hotKeywords);
        server.on("GET", "/ws/fit/v7/diet/food/search", this::search);
        server.on("GET", "/ws/fit/v7/diet/food/top500", call -> page(call, ofType(FOOD)));
        server.on("GET", "/ws/fit/v7/diet/menu/reducedfat", call -> page(call, ofType(DISH)));
        server.on("GET", "/ws/fit/v7/diet/menu/userlike", call -> page(call, menu(call.user())));
        server.on("GET", "/ws/fit/v7/diet/menu/user", this::userMenu);
        server.on("POST", "/ws/fit/v7/diet/menu/remove", this::removeFromMenu);
        server.on("GET", "/ws/fit/v7/diet/plan/index", this::plan);
        server.on("GET", "/ws/fit/v7/diet/plan/recommend", this::swapMeal);
        server.on("POST", "/ws/fit/v7/diet/record/publish", this::publish);
        server.on("GET", "/ws/fit/v7/diet/waimai", this::waimai);
        server.onPlain("GET", "/h5/diet/eatoutside.html", call -> CoreRoutes.html(GUIDE[0], "<p>" + GUIDE[1] + "</p>"));
        server.onPlain("GET", "/h5/diet/waimai.html", this::takeAwayPage);
        server.onPlain("GET", "/html/food/{id}", this::foodPage);
        server.onPlain("GET", "/html/diet/menu-library.html", this::libraryPage);
    }

    /** A library item's page: its name and kcal, and its button that records it through the app. */
    private Object foodPage(Call call) throws ApiServer.ApiError {
        JsonObject food = foods.get(call.param("id"));
        if (food == null) {
            throw new ApiServer.ApiError(404, "no such page");
        }
        JsonObject record = new JsonObject();
        record.add("foodname", food.get("foodname"));
        record.add("calories", food.get("calories"));
        record.add("weight", food.get("weight"));
        return CoreRoutes.html(food.get("foodname").getAsString(), "<p>" + food.get("calories").getAsInt() + "千卡/100克</p>"
                + "<script>function record() { fitness_app.onEvent('26', '" + record + "') }</script><button onclick=\"record()\">记录饮食</button>");
    }

    /**
     * The menu library's page for the user "userid": each dish and food, with its link to add it to
     * the user's menu. A link followed ("add") adds the item, and the page tells the app its menu changed.
     */
    private Object libraryPage(Call call) throws ApiServer.ApiError {
        Store.User user = call.store.byId(call.param("userid", ""));
        StringBuilder body = new StringBuilder();
        String added = call.param("add", "");
        if (user != null && foods.containsKey(added)) {
            synchronized (user) {
                if (!menuIds(user).contains(foods.get(added).get("foodId"))) {
                    menuIds(user).add(added);
                }
            }
            body.append("<script>fitness_app.onEvent('24', '')</script>");
        }
        for (JsonObject food : foods.values()) {
            String id = food.get("foodId").getAsString();
            body.append("<p>").append(food.get("foodname").getAsString()).append(" ").append(food.get("desc").getAsString()).append("</p>");
            if (user != null) {
                body.append(menuIds(user).contains(food.get("foodId")) ? "<span>已加入</span>" : "<a href=\"" + call.server.url()
                        + "/html/diet/menu-library.html?userid=" + user.id + "&amp;add=" + id + "\">加入我的餐单</a>");
            }
        }
        return CoreRoutes.html("餐单库", body.toString());
    }

    /** A food: kcal per 100 g, one household unit of so many grams, and its nutrients in grams. */
    private void food(ApiServer server, String id, String name, int kcal, String unit, int grams, String... nutrients) {
        JsonObject food = item(server, id, name, FOOD, kcal, kcal + "千卡/100克");
        food.addProperty("carbohydrate", nutrients[0]);
        food.addProperty("fat", nutrients[1]);
        food.addProperty("protein", nutrients[2]);
        food.addProperty("cellulose", nutrients[3]);
        JsonObject household = new JsonObject();
        household.addProperty("amount", 1);
        household.addProperty("unit", unit);
        household.addProperty("weight", grams);
        household.addProperty("calory", kcal * grams / 100);
        JsonArray units = new JsonArray();
        units.add(household);
        food.add("units", units);
    }

    /** A dish of the reduced-fat menu: kcal of 100 g, about one serving. */
    private void dish(ApiServer server, String id, String name, int kcal) {
        item(server, id, name, DISH, kcal, String.valueOf(kcal));
    }

    private JsonObject item(ApiServer server, String id, String name, int type, int kcal, String desc) {
        JsonObject item = new JsonObject();
        item.addProperty("foodId", id);
        item.addProperty("foodname", name);
        item.addProperty("pic", "");
        item.addProperty("calories", kcal);
        item.addProperty("unit", "100克");
        item.addProperty("weight", 100);
        item.addProperty("desc", desc);
        item.addProperty("dietUrl", server.url() + "/html/food/" + id);
        item.addProperty("type", type);
        foods.put(id, item);
        return item;
    }

    private JsonArray ofType(int type) {
        JsonArray items = new JsonArray();
        for (JsonObject food : foods.values()) {
            if (food.get("type").getAsInt() == type) {
                items.add(food.deepCopy());
            }
        }
        return items;
    }

    /** The page ("pageno", from 1, of "pagesize" items) of the list. */
    private static JsonArray page(Call call, JsonArray list) {
        int page = Math.max(1, Integer.parseInt(call.param("pageno", "1")));
        int size = Integer.parseInt(call.param("pagesize", "20"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            items.add(list.get(i));
        }
        return items;
    }

    /** The keywords searched most, at most six. */
    private Object hotKeywords(Call call) throws ApiServer.ApiError {
        call.user();
        JsonArray hot = new JsonArray();
        synchronized (searched) {
            searched.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(6)
                    .forEach(keyword -> hot.add(keyword.getKey()));
        }
        return hot;
    }

    /** The library items whose name holds the keyword; the keyword counts towards the hot ones. */
    private Object search(Call call) throws ApiServer.ApiError {
        String keyword = call.param("keywords", "").trim();
        if (keyword.isEmpty()) {
            throw new ApiServer.ApiError(1, "请输入关键词");
        }
        synchronized (searched) {
            searched.merge(keyword, 1, Integer::sum);
        }
        JsonArray found = new JsonArray();
        for (JsonObject food : foods.values()) {
            if (food.get("foodname").getAsString().contains(keyword)) {
                found.add(food.deepCopy());
            }
        }
        return page(call, found);
    }

    /** The user's menu, kept under "dietMenu" as library ids (added by the menu library's page). */
    static JsonArray menuIds(Store.User user) {
        synchronized (user) {
            if (!user.data.has("dietMenu")) {
                user.data.add("dietMenu", new JsonArray());
            }
            return user.data.getAsJsonArray("dietMenu");
        }
    }

    private JsonArray menu(Store.User user) {
        JsonArray items = new JsonArray();
        synchronized (user) {
            for (JsonElement id : menuIds(user)) {
                items.add(foods.get(id.getAsString()).deepCopy());
            }
        }
        return items;
    }

    /** The menu's first page and how many items it holds. */
    private Object userMenu(Call call) throws ApiServer.ApiError {
        JsonArray menu = menu(call.user());
        JsonObject index = new JsonObject();
        index.add("data", page(call, menu));
        index.addProperty("count", menu.size());
        return index;
    }

    /** Removes the items of the comma-separated "ids" from the menu. */
    private Object removeFromMenu(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        List<String> ids = Arrays.asList(call.param("ids", "").split(","));
        synchronized (user) {
            JsonArray menu = menuIds(user);
            int before = menu.size();
            for (int i = menu.size() - 1; i >= 0; i--) {
                if (ids.contains(menu.get(i).getAsString())) {
                    menu.remove(i);
                }
            }
            if (menu.size() == before) {
                throw new ApiServer.ApiError(1, "餐单不存在");
            }
        }
        return "";
    }

    /**
     * The day's plan: the suggested dishes of each meal today and tomorrow, each meal's share of
     * the day's intake against what was recorded for it today, and the day's total.
     */
    private Object plan(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        int[] eaten = new int[PlanRoutes.MEAL_PERCENT.length + 1];
        synchronized (user) {
            for (JsonElement item : PlanRoutes.userData(user).getAsJsonArray("meals")) {
                JsonObject meal = item.getAsJsonObject();
                int time = meal.get("mealTime").getAsInt();
                if (LocalDate.now().toString().equals(meal.get("day").getAsString()) && time >= 1 && time < eaten.length) {
                    eaten[time] += meal.get("kcal").getAsInt();
                    eaten[0] += meal.get("kcal").getAsInt();
                }
            }
        }
        JsonObject index = new JsonObject();
        JsonObject base = new JsonObject();
        base.addProperty("planId", "diet");
        base.addProperty("planName", "饮食计划");
        base.addProperty("inTake", eaten[0]);
        base.addProperty("totalInTake", PlanRoutes.DAILY_INTAKE);
        index.add("baseData", base);
        index.add("dietPlanData", meals(user, 0, call.server));
        index.add("tomorrowDietPlanData", meals(user, 1, call.server));
        JsonObject suggestions = new JsonObject();
        for (int time = 1; time < eaten.length; time++) {
            int share = PlanRoutes.DAILY_INTAKE * PlanRoutes.MEAL_PERCENT[time - 1] / 100;
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("suggestion", eaten[time] == 0 ? "建议摄入" + share + "千卡"
                    : "已记录" + eaten[time] + "千卡，还可摄入" + Math.max(0, share - eaten[time]) + "千卡");
            suggestion.addProperty("planUrl", "");
            suggestions.add(String.valueOf(time), suggestion);
        }
        index.add("suggestionData", suggestions);
        return index;
    }

    /** A day's meals (0 today, 1 tomorrow) by meal time ("1" to "4"), as the user last swapped them. */
    private JsonObject meals(Store.User user, int day, ApiServer server) {
        JsonObject byTime = new JsonObject();
        for (int time = 1; time <= PLAN[day].length; time++) {
            byTime.add(String.valueOf(time), dishes(PLAN[option(user, day, time)][time - 1], server));
        }
        return byTime;
    }

    /** The day of PLAN whose meal the user has at that meal time of the day: the day's own unless swapped ("dietSwaps", by date and meal time). */
    private static int option(Store.User user, int day, int time) {
        synchronized (user) {
            JsonElement swapped = user.data.has("dietSwaps")
                    ? user.data.getAsJsonObject("dietSwaps").get(LocalDate.now().plusDays(day) + "/" + time) : null;
            return swapped == null ? day : swapped.getAsInt();
        }
    }

    /** Swaps the meal of the meal time ("mealtime", 1 to 4) of the day ("day": 0 today, 1 tomorrow) for the seed's next one, and answers its dishes. */
    private Object swapMeal(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        int time = Integer.parseInt(call.param("mealtime", "0"));
        int day = Integer.parseInt(call.param("day", "0"));
        if (time < 1 || time > PLAN[0].length || day < 0 || day >= PLAN.length) {
            throw new ApiServer.ApiError(1, "没有这一餐");
        }
        synchronized (user) {
            int next = (option(user, day, time) + 1) % PLAN.length;
            if (!user.data.has("dietSwaps")) {
                user.data.add("dietSwaps", new JsonObject());
            }
            user.data.getAsJsonObject("dietSwaps").addProperty(LocalDate.now().plusDays(day) + "/" + time, next);
            return dishes(PLAN[next][time - 1], call.server);
        }
    }

    /** A meal's dishes, each with the kcal of its serving. */
    private JsonArray dishes(String[] ids, ApiServer server) {
        JsonArray dishes = new JsonArray();
        for (String id : ids) {
            JsonObject food = foods.get(id);
            JsonObject dish = new JsonObject();
            dish.add("name", food.get("foodname"));
            dish.addProperty("calorie", food.has("units")
                    ? food.getAsJsonArray("units").get(0).getAsJsonObject().get("calory").getAsInt()
                    : food.get("calories").getAsInt());
            dish.addProperty("pic", "");
            dish.add("dietUrl", food.get("dietUrl"));
            dishes.add(dish);
        }
        return dishes;
    }

    /** The eating-out guide: its title and its advice. */
    private static final String[] GUIDE = {"外出就餐指南", "在外吃饭少油少盐，先吃蔬菜再吃肉"};

    /** The light take-away near the place asked: the library's reduced-fat dishes, lightest first. */
    private Object takeAwayPage(Call call) {
        StringBuilder body = new StringBuilder("<p>" + call.param("lat", "") + ", " + call.param("lng", "") + "</p>");
        foods.values().stream().filter(food -> food.get("type").getAsInt() == DISH)
                .sorted(Comparator.comparingInt(food -> food.get("calories").getAsInt()))
                .forEach(food -> body.append("<p>").append(food.get("foodname").getAsString()).append(" ")
                        .append(food.get("calories").getAsInt()).append("千卡/100克</p>"));
        return CoreRoutes.html("附近的轻食外卖", body.toString());
    }

    /** The eating-out guide, and the light take-away near the place asked: its page there, none without a place (0, 0). */
    private Object waimai(Call call) throws ApiServer.ApiError {
        call.user();
        double lat = Double.parseDouble(call.param("lat", "0")), lng = Double.parseDouble(call.param("lng", "0"));
        JsonObject guide = new JsonObject();
        guide.addProperty("show", 0);
        guide.addProperty("title", GUIDE[0]);
        guide.addProperty("desc", GUIDE[1]);
        guide.addProperty("pic", "");
        guide.addProperty("url", call.server.url() + "/h5/diet/eatoutside.html");
        JsonObject elm = new JsonObject();
        elm.addProperty("show", 0);
        elm.addProperty("title", "附近的轻食外卖");
        elm.addProperty("desc", lat == 0 && lng == 0 ? "打开定位，看看附近的轻食外卖" : "附近的轻食外卖，按热量挑选");
        elm.addProperty("pic", "");
        elm.addProperty("url", lat == 0 && lng == 0 ? "" : call.server.url() + "/h5/diet/waimai.html?lat=" + lat + "&lng=" + lng);
        JsonObject reply = new JsonObject();
        reply.add("guide", guide);
        reply.add("elm", elm);
        return reply;
    }

    /** Keeps the foods just recorded, the pictures and the words as a post of the user, whose id it answers. */
    private Object publish(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonElement items = call.data().get("mealItems");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new ApiServer.ApiError(1, "请添加食物");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        post.add("content", call.data().get("content"));
        post.add("pics", call.data().get("pics"));
        post.add("mealItems", items);
        synchronized (user) {
            if (!user.data.has("dietPosts")) {
                user.data.add("dietPosts", new JsonArray());
            }
            user.data.getAsJsonArray("dietPosts").add(post);
        }
        JsonObject reply = new JsonObject();
        reply.add("id", post.get("id"));
        return reply;
    }
}
