/* Part of the stand-in server (see ApiServer): the devices' data of a user (the pedometer's days). */
package apiserver;

import com.google.gson.JsonObject;

class DevicesRoutes {

    DevicesRoutes(ApiServer server) {
        server.on("POST", "/ws/fit/v4/pedometer/save", this::savePedometer);
    }

    /** The user's object kept under KEY, made empty the first time. */
    static JsonObject kept(Store.User user, String key) {
        if (!user.data.has(key)) {
            user.data.add(key, new JsonObject());
        }
        return user.data.getAsJsonObject(key);
    }

    /** A day's steps, kcal and km as the pedometer counted them; a later save of the day replaces it. */
    private Object savePedometer(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String day = call.param("sportdate");
        if (day == null || call.param("steps") == null) {
            throw new ApiServer.ApiError(1, "缺少计步数据");
        }
        JsonObject record = new JsonObject();
        record.addProperty("steps", Integer.parseInt(call.param("steps")));
        record.addProperty("cals", Double.parseDouble(call.param("cals", "0")));
        record.addProperty("distance", Double.parseDouble(call.param("distance", "0")));
        kept(user, "pedometerDays").add(day, record);
        return new JsonObject();
    }
}
