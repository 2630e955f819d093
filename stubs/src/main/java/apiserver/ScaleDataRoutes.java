/* Part of the stand-in server (see ApiServer): the scale half's measurements: a weighing's weight taken as the profile's, the history of readings kept for the account (a batch deleted by its id), the meal and sport catalogue. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

class ScaleDataRoutes {

    /** The catalogue: meals (with their id) and sports. */
    private static final String[][] MEALS = {{"meal-1", "米饭"}, {"meal-2", "鸡蛋"}, {"meal-3", "青菜"}};
    private static final String[] SPORTS = {"跑步", "跳绳", "游泳"};

    ScaleDataRoutes(ApiServer server) {
        // a weighing of the scale becomes the fitness half's current weight; the reply is the change from the weight before (none: 0)
        server.on("POST", "/ws/fit/v7/weight/update", call -> {
            Store.User user = call.user();
            double weight;
            try {
                weight = Double.parseDouble(call.param("weight", ""));
            } catch (NumberFormatException e) {
                throw new ApiServer.ApiError(202, "体重不正确");
            }
            synchronized (user) {
                double last = user.profile.has("weight") ? user.profile.get("weight").getAsDouble() : weight;
                user.profile.addProperty("weight", weight);
                return Math.round((weight - last) * 100) / 100.0;
            }
        });
        // The account's history, kept under "history" as batches of points
        // ({batchId, points: [{dataPointType, value, deviceId, timestamp: {$date}}]}): the batches
        // with points of the asked types between the two days (both whole), oldest first, a page
        // at a time, each with only those points.
        server.onPlain("POST", "/v1/user/userHisWithSessorTypes", call -> {
            Store.User user = call.user();
            List<String> types = new ArrayList<>();
            long from, to;
            try {
                for (JsonElement type : new JsonParser().parse(call.param("sensor_types", "[]")).getAsJsonArray()) {
                    types.add(type.getAsString());
                }
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                from = day.parse(call.param("begin_time", "")).getTime();
                to = day.parse(call.param("end_time", "")).getTime() + 24 * 3600 * 1000L - 1;
            } catch (ParseException | RuntimeException e) {
                throw new ApiServer.ApiError(202, "参数格式错误");
            }
            int page = Integer.parseInt(call.param("page_index", "1"));
            int size = Integer.parseInt(call.param("page_size", "200"));
            List<JsonObject> found = new ArrayList<>();
            synchronized (user) {
                JsonArray history = user.data.has("history") ? user.data.getAsJsonArray("history") : new JsonArray();
                for (JsonElement element : history) {
                    JsonObject batch = element.getAsJsonObject();
                    JsonArray points = new JsonArray();
                    for (JsonElement p : batch.getAsJsonArray("points")) {
                        JsonObject point = p.getAsJsonObject();
                        long time = time(point);
                        if (types.contains(point.get("dataPointType").getAsString()) && time >= from && time <= to) {
                            points.add(point);
                        }
                    }
                    if (points.size() > 0) {
                        JsonObject copy = new JsonObject();
                        copy.add("batchId", batch.get("batchId"));
                        copy.add("points", points);
                        found.add(copy);
                    }
                }
            }
            found.sort((a, b) -> Long.compare(time(a.getAsJsonArray("points").get(0).getAsJsonObject()),
                    time(b.getAsJsonArray("points").get(0).getAsJsonObject())));
            JsonArray reply = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
                reply.add(found.get(i));
            }
            return reply;
        });
        // a batch of the history deleted by its id; the reply is the batch deleted
        server.onPlain("DELETE", "/v1/user/datapoints/{batchId}", call -> {
            Store.User user = call.user();
            synchronized (user) {
                JsonArray history = user.data.has("history") ? user.data.getAsJsonArray("history") : new JsonArray();
                for (int i = 0; i < history.size(); i++) {
                    if (history.get(i).getAsJsonObject().get("batchId").getAsString().equals(call.param("batchId"))) {
                        return history.remove(i);
                    }
                }
            }
            throw new ApiServer.ApiError(505, "数据点不存在");
        });
        server.onPlain("POST", "/v1/meals/list", call -> {
            JsonArray items = new JsonArray();
            for (String[] meal : MEALS) {
                JsonObject item = new JsonObject();
                item.addProperty("sportId", meal[0]);
                item.addProperty("name", meal[1]);
                items.add(item);
            }
            return page(call, items);
        });
        server.onPlain("POST", "/v1/sport/list", call -> {
            JsonArray items = new JsonArray();
            for (String sport : SPORTS) {
                JsonObject item = new JsonObject();
                item.addProperty("name", sport);
                items.add(item);
            }
            return page(call, items);
        });
    }

    /** The page of the items that pageNumber and pageSize ask for, as {data: [...]}. */
    private static JsonObject page(Call call, JsonArray items) {
        int page = Integer.parseInt(call.param("pageNumber", "1"));
        int size = Integer.parseInt(call.param("pageSize", "20"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
            data.add(items.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private static long time(JsonObject point) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return iso.parse(point.getAsJsonObject("timestamp").get("$date").getAsString()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
