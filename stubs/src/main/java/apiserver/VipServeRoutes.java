/* Part of the stand-in server (see ApiServer): the 测量 tab's service index and a user's customer service. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class VipServeRoutes {

    /** The teacher's guidance every user is offered: WeChat account, QR code, three-day pictures. */
    private final JsonObject guidance = new JsonObject();
    /** The health management services; type 1 yuechi, 2 the course market, 3 yuezhi, 4 yuekang. */
    private final JsonArray manageItems = new JsonArray();
    /** The chosen services: type 0 a mall product, any other a page. */
    private final JsonArray services = new JsonArray();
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
        services.add(service(1, "", server.url() + "/h5/vipserve/camp.html"));
        server.on("GET", "/ws/fit/v7/vipserve/index", this::index);
        server.on("GET", "/ws/fit/v7/customerservice/info", this::customerService);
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

    /** What this group keeps for a user: the bonus won, whether the service is bought (0) or not (1), its staff. */
    private static JsonObject kept(Store.User user) {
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
