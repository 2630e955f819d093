/* Part of the stand-in server (see ApiServer): the devices' data of a user (the pedometer's days), and the help centre's questions (a small seed catalogue). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class DevicesRoutes {

    DevicesRoutes(ApiServer server) {
        server.on("POST", "/ws/fit/v4/pedometer/save", this::savePedometer);
        server.onPlain("GET", "/sytcss/api/customerservice/home", this::helpCentre);
    }

    /** The help centre's questions: {id, question, answer}. */
    private static final String[][] QUESTIONS = {
            {"q1", "收不到验证码怎么办？", "请确认手机号无误，等待60秒后重新获取；仍收不到请联系在线客服。"},
            {"q2", "如何更换登录手机号？", "在<b>设置-账号与安全</b>中绑定新的手机号即可。"},
            {"q3", "微信账号如何绑定？", "在<b>设置-账号与安全</b>中点击微信，按提示授权。"},
            {"q4", "体脂秤搜索不到怎么办？", "请打开手机蓝牙和定位，光脚站上秤唤醒后再搜索。"},
            {"q5", "体脂秤数据不准确？", "请在同一时间、空腹、光脚测量，秤放在坚硬平整的地面上。"},
            {"q6", "跑步轨迹断断续续？", "请在户外开阔处跑步，并允许应用在后台定位。"},
    };

    private static JsonArray questions(String... ids) {
        JsonArray list = new JsonArray();
        for (String id : ids) {
            for (String[] q : QUESTIONS) {
                if (q[0].equals(id)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", q[0]);
                    item.addProperty("question", q[1]);
                    item.addProperty("answer", q[2]);
                    list.add(item);
                }
            }
        }
        return list;
    }

    private static JsonObject category(String id, String name, JsonArray questions, JsonArray subCategories) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        category.addProperty("icon", "");
        category.add("questionInfoDTOS", questions);
        category.add("questionCategoryDTOS", subCategories);
        return category;
    }

    /** The help centre's home for a known user: working hours, the notice, common questions and the categories. */
    private Object helpCentre(Call call) throws ApiServer.ApiError {
        if (call.store.byId(call.param("userId", "")) == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        JsonObject home = new JsonObject();
        home.addProperty("workTime", "工作时间：9:00-18:00");
        home.addProperty("notice", "春节期间客服回复可能延迟");
        home.addProperty("noticeH5", "");
        JsonObject online = new JsonObject();
        online.addProperty("name", "在线客服");
        online.addProperty("icon", "");
        online.addProperty("jumpType", 0);
        online.addProperty("params", "");
        JsonArray services = new JsonArray();
        services.add(online);
        home.add("customerCategoryDTOS", services);
        JsonArray common = new JsonArray();
        common.add(category("hot", "常见问题", questions("q1", "q4", "q5", "q6", "q2"), new JsonArray()));
        home.add("questionInfoRsDTOS", common);
        JsonArray account = new JsonArray();
        account.add(category("c1a", "登录", questions("q1", "q2"), null));
        account.add(category("c1b", "绑定", questions("q3"), null));
        JsonArray devices = new JsonArray();
        devices.add(category("c2a", "体脂秤", questions("q4", "q5"), null));
        devices.add(category("c2b", "跑步", questions("q6"), null));
        JsonArray categories = new JsonArray();
        categories.add(category("c1", "账户问题", new JsonArray(), account));
        categories.add(category("c2", "设备问题", new JsonArray(), devices));
        home.add("questionCategoryRsDTOS", categories);
        return home;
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
