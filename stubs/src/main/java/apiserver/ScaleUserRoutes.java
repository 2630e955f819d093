/* Part of the stand-in server (see ApiServer): the scale half's account: user info, settings, targets, devices. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class ScaleUserRoutes {

    private static final String[] USER_FIELDS = {"name", "sex", "birthday", "height", "weight", "activity", "imageName"};

    /** Every account has these targets; "0" until the user sets one. */
    private static final String[] TARGET_KEYS = {"targetWeight", "targetBmi", "targetFat", "targetStep", "targetSleep"};

    ScaleUserRoutes(ApiServer server) {
        server.onPlain("GET", "/v1/user/getUserInfo", call -> scaleUser(call.user()));
        server.onPlain("POST", "/v1/user/updateUser", call -> {
            JsonObject user = scaleUser(call.user());
            for (String field : USER_FIELDS) {
                if (call.param(field) != null) {
                    user.addProperty(field, call.param(field));
                }
            }
            return user;
        });
        server.onPlain("GET", "/v1/user/settings", call -> read(call, "settings", "settingKey", "settingValue"));
        server.onPlain("POST", "/v1/user/settings", call -> {
            JsonObject settings = kept(call.user(), "settings");
            for (JsonElement item : list(call)) {
                JsonObject setting = item.getAsJsonObject();
                settings.add(setting.get("settingKey").getAsString(), setting.get("settingValue"));
            }
            return settings;
        });
        server.onPlain("POST", "/v1/user/getUserTargets", call -> {
            JsonObject targets = kept(call.user(), "targets");
            synchronized (targets) {
                for (String key : TARGET_KEYS) {
                    if (!targets.has(key)) {
                        targets.addProperty(key, "0"); // not set yet
                    }
                }
            }
            return read(call, "targets", "targetKey", "targetValue");
        });
        server.onPlain("POST", "/v1/user/setUserTarget", call -> {
            JsonObject targets = kept(call.user(), "targets");
            for (JsonElement item : list(call)) {
                JsonObject target = item.getAsJsonObject();
                targets.add(target.get("targetKey").getAsString(), target.get("targetValue"));
            }
            return targets;
        });
        server.onPlain("GET", "/v1/user/devices/sensors", call -> {
            Store.User user = call.user();
            synchronized (user) {
                if (!user.data.has("devices")) {
                    user.data.add("devices", new JsonArray());
                }
                return user.data.get("devices");
            }
        });
    }

    /** The scale half's view of the account, made from the sign-up profile the first time. */
    private static JsonObject scaleUser(Store.User user) {
        synchronized (user) {
            if (!user.data.has("scaleUser")) {
                JsonObject scaleUser = new JsonObject();
                scaleUser.addProperty("userId", user.id);
                scaleUser.add("name", user.profile.get("nickname"));
                scaleUser.addProperty("phone", user.phone);
                scaleUser.addProperty("activity", 1);
                user.data.add("scaleUser", scaleUser);
            }
            return user.data.getAsJsonObject("scaleUser");
        }
    }

    private static JsonObject kept(Store.User user, String name) {
        synchronized (user) {
            if (!user.data.has(name)) {
                user.data.add(name, new JsonObject());
            }
            return user.data.getAsJsonObject(name);
        }
    }

    /** The "data" parameter: a JSON list of {key: ...} items. */
    private static JsonArray list(Call call) throws ApiServer.ApiError {
        try {
            return new JsonParser().parse(call.param("data", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(202, "参数格式错误");
        }
    }

    /** The kept values of the keys asked for; a key with no value yet is left out. */
    private static JsonArray read(Call call, String name, String keyField, String valueField) throws ApiServer.ApiError {
        JsonObject kept = kept(call.user(), name);
        JsonArray reply = new JsonArray();
        for (JsonElement item : list(call)) {
            String key = item.getAsJsonObject().get(keyField).getAsString();
            if (kept.has(key)) {
                JsonObject entry = new JsonObject();
                entry.addProperty(keyField, key);
                entry.add(valueField, kept.get(key));
                reply.add(entry);
            }
        }
        return reply;
    }
}
