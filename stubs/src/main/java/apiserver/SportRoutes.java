/* Part of the stand-in server (see ApiServer): the sport library and a user's sport records of the day (recorded, published, deleted), past days' kept by day. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.UUID;

class SportRoutes {

    /** The library: categories of sports with their kcal a minute. */
    private final JsonArray categories = new JsonArray();

    SportRoutes(ApiServer server) {
        categories.add(category("有氧运动", new String[]{"s1", "跑步", "10.0"}, new String[]{"s2", "跳绳", "12.5"},
                new String[]{"s3", "游泳", "9.0"}));
        categories.add(category("球类运动", new String[]{"s4", "篮球", "7.5"}, new String[]{"s5", "乒乓球", "4.5"}));
        server.on("GET", "/ws/fit/v7/sport/tradition/all", call -> categories);
        server.on("GET", "/ws/fit/v7/sport/record/day", this::day);
        server.on("POST", "/ws/fit/v7/sport/record", call -> record(call, false));
        server.on("POST", "/ws/fit/v7/sport/record/publish", call -> record(call, true));
        server.on("POST", "/ws/fit/v7/sport/record/delete", this::delete);
        server.onPlain("GET", "/h5/sport/knowledge.html", this::knowledgePage);
    }

    /** The sport knowledge page: each sport of the library and the kcal a minute of it burns. */
    private Object knowledgePage(Call call) {
        StringBuilder body = new StringBuilder();
        for (JsonElement category : categories) {
            body.append("<h2>").append(category.getAsJsonObject().get("name").getAsString()).append("</h2>");
            for (JsonElement sport : category.getAsJsonObject().getAsJsonArray("items")) {
                body.append("<p>").append(sport.getAsJsonObject().get("name").getAsString()).append(" ")
                        .append(sport.getAsJsonObject().get("metsPerMinute").getAsDouble()).append("千卡/分钟</p>");
            }
        }
        return CoreRoutes.html("运动小知识", body.toString());
    }

    private static JsonObject category(String name, String[]... sports) {
        JsonArray items = new JsonArray();
        for (String[] sport : sports) {
            JsonObject item = new JsonObject();
            item.addProperty("id", sport[0]);
            item.addProperty("name", sport[1]);
            item.addProperty("pic", "");
            item.addProperty("unit", "分钟");
            item.addProperty("metsPerMinute", Double.parseDouble(sport[2]));
            items.add(item);
        }
        JsonObject category = new JsonObject();
        category.addProperty("name", name);
        category.add("items", items);
        return category;
    }

    /** Today's records of the user, kept under "sportRecords" with their day; a past day's go under "sportDays" by their day. */
    private static JsonArray today(Store.User user) {
        JsonElement kept = user.data.get("sportRecords");
        if (kept == null || !kept.isJsonObject() || !LocalDate.now().toString().equals(kept.getAsJsonObject().get("day").getAsString())) {
            if (kept != null && kept.isJsonObject()) {
                DevicesRoutes.kept(user, "sportDays").add(kept.getAsJsonObject().get("day").getAsString(), kept.getAsJsonObject().get("items"));
            }
            JsonObject day = new JsonObject();
            day.addProperty("day", LocalDate.now().toString());
            day.add("items", new JsonArray());
            user.data.add("sportRecords", day);
            kept = day;
        }
        return kept.getAsJsonObject().getAsJsonArray("items");
    }

    private Object day(Call call) throws ApiServer.ApiError {
        JsonObject reply = new JsonObject();
        reply.add("otherSport", today(call.user()));
        reply.addProperty("urlName", "运动小知识");
        reply.addProperty("url", call.server.url() + "/h5/sport/knowledge.html");
        return reply;
    }

    /** Adds each posted sport to today's records (the search screen's finish has recorded them); a publish keeps a post of them alone, whose id it answers. */
    private Object record(Call call, boolean publish) throws ApiServer.ApiError {
        Store.User user = call.user();
        JsonArray sports = call.data().has("sportItems") ? call.data().getAsJsonArray("sportItems") : new JsonArray();
        if (sports.size() == 0) {
            throw new ApiServer.ApiError(1, "请添加运动");
        }
        JsonArray items = today(user);
        for (int i = 0; !publish && i < sports.size(); i++) {
            JsonObject posted = sports.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("name", posted.get("name"));
            item.add("time", posted.get("time"));
            item.add("kcal", posted.get("kcal"));
            items.add(item);
        }
        JsonObject reply = new JsonObject();
        if (publish) {
            JsonObject post = new JsonObject();
            post.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            post.add("content", call.data().get("content"));
            post.add("pics", call.data().get("pics"));
            post.add("sportItems", sports);
            if (!user.data.has("sportPosts")) {
                user.data.add("sportPosts", new JsonArray());
            }
            user.data.getAsJsonArray("sportPosts").add(post);
            reply.add("id", post.get("id"));
        }
        return reply;
    }

    /** Deletes the first of today's records with the posted name, minutes and kcal. */
    private Object delete(Call call) throws ApiServer.ApiError {
        JsonArray items = today(call.user());
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (item.get("name").getAsString().equals(call.param("name"))
                    && item.get("time").getAsInt() == Integer.parseInt(call.param("time"))
                    && item.get("kcal").getAsDouble() == Double.parseDouble(call.param("kcal"))) {
                items.remove(i);
                return new JsonObject();
            }
        }
        throw new ApiServer.ApiError(1, "记录不存在");
    }
}
