/* Part of the stand-in server (see ApiServer): the splash picture and the start-up and sign-up counts. */
package apiserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class StartRoutes {

    /** The splash the app shows next time: no picture of its own (the app keeps its built-in one). */
    private final JsonObject splash = new JsonObject();
    /** Starts and sign-ups counted by channel. */
    private final Map<String, Integer> startups = new HashMap<>();
    private final Map<String, Integer> registers = new HashMap<>();

    StartRoutes(ApiServer server) {
        splash.addProperty("type", 0);
        splash.addProperty("flag", "");
        for (String key : new String[]{"title", "loadingpic", "wandroidpic", "mandroidpic", "msgurl"}) {
            splash.addProperty(key, "");
        }
        server.on("GET", "/ws/fit/v45/common/getindexpic", call -> splash);
        server.on("POST", "/ws/fit/common/statistics/startup", call -> count(startups, call));
        server.on("POST", "/ws/fit/common/statistics/register", call -> count(registers, call));
    }

    private synchronized Object count(Map<String, Integer> counts, Call call) throws ApiServer.ApiError {
        if (call.param("mobileid") == null) {
            throw new ApiServer.ApiError(1, "缺少设备号");
        }
        String channel = call.param("playerchannel", "");
        counts.merge(channel, 1, Integer::sum);
        return counts.get(channel);
    }
}
