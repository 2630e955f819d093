/* Part of the stand-in server (see ApiServer): the scale half's devices: what a device id is, binding and unbinding one, who shares it. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ScaleUiRoutes {

    /** The users bound to each device id, in the order they bound it (a user's pin is its place, four hex digits, as the scale keeps it). */
    private final Map<String, List<Store.User>> binds = new HashMap<>();

    ScaleUiRoutes(ApiServer server) {
        server.onPlain("GET", "/v1/user/device/{data}/sensors", call -> device(call.param("data")));
        server.onPlain("POST", "/v1/device/bindDevice", call -> {
            Store.User user = call.user();
            JsonObject device = device(call.param("deviceId"));
            String id = device.get("deviceId").getAsString();
            synchronized (binds) {
                List<Store.User> users = binds.computeIfAbsent(id, key -> new ArrayList<>());
                if (!users.contains(user)) {
                    if (users.size() >= Integer.parseInt(call.param("maxBind", "999"))) {
                        throw new ApiServer.ApiError(203, "设备绑定人数已满");
                    }
                    users.add(user);
                }
                device.addProperty("pin", String.format("%04X", users.indexOf(user) + 1));
            }
            JsonArray devices = devices(user);
            synchronized (user) {
                for (JsonElement kept : devices) {
                    if (kept.getAsJsonObject().get("deviceId").getAsString().equals(id)) {
                        return kept;
                    }
                }
                devices.add(device);
            }
            return device;
        });
        server.onPlain("POST", "/v1/device/delDevice", call -> {
            Store.User user = call.user();
            String id = call.param("deviceId", "");
            JsonArray devices = devices(user);
            synchronized (user) {
                for (JsonElement kept : devices) {
                    if (kept.getAsJsonObject().get("deviceId").getAsString().equals(id)) {
                        devices.remove(kept);
                        synchronized (binds) {
                            binds.getOrDefault(id, new ArrayList<>()).remove(user);
                        }
                        return kept;
                    }
                }
            }
            throw new ApiServer.ApiError(204, "未绑定该设备");
        });
        server.onPlain("GET", "/v1/user/device/{data}/getBinds", call -> {
            call.user();
            JsonArray reply = new JsonArray();
            synchronized (binds) {
                for (Store.User bound : binds.getOrDefault(call.param("data"), new ArrayList<>())) {
                    JsonObject scaleUser = bound.data.getAsJsonObject("scaleUser");
                    JsonObject entry = new JsonObject();
                    entry.addProperty("userId", bound.id);
                    for (String field : new String[]{"name", "imageName", "weight"}) {
                        if (scaleUser != null && scaleUser.has(field)) {
                            entry.add(field, scaleUser.get(field));
                        }
                    }
                    reply.add(entry);
                }
            }
            return reply;
        });
    }

    /** The user's bound devices, as GET v1/user/devices/sensors lists them. */
    private static JsonArray devices(Store.User user) {
        synchronized (user) {
            if (!user.data.has("devices")) {
                user.data.add("devices", new JsonArray());
            }
            return user.data.getAsJsonArray("devices");
        }
    }

    /**
     * The devices the maker made, as its records would give them: a small seed of device ids and
     * their Bluetooth addresses. An id starts with a four-character vendor code and the four-digit
     * model, whose first two digits tell the kind (11 Bluetooth scale, 12 Wi-Fi scale, 17 band), and the kind tells its name and the values (sensors) it measures.
     */
    private static final Map<String, String> MADE = new HashMap<>();

    static {
        MADE.put("0001110100000001", "C0:11:01:00:00:01");
        MADE.put("0001110100000002", "C0:11:01:00:00:02");
        MADE.put("0001110200000001", "C0:11:02:00:00:01");
        MADE.put("0001110600000001", "C0:11:06:00:00:01");
        MADE.put("0001120100000001", "C0:12:01:00:00:01");
        MADE.put("0001174200000001", "C0:17:42:00:00:01");
        MADE.put("0001174400000001", "C0:17:44:00:00:01");
    }

    /** The device with this id, or a refusal for an id the maker did not make. */
    static JsonObject device(String deviceId) throws ApiServer.ApiError {
        String mac = deviceId == null ? null : MADE.get(deviceId.toUpperCase());
        if (mac == null) {
            throw new ApiServer.ApiError(201, "设备不存在");
        }
        String name;
        String[] types;
        switch (deviceId.substring(4, 6)) {
            case "11":
                name = "蓝牙体脂秤";
                types = new String[]{"02", "03", "04", "06", "11", "12", "13", "18", "21", "39"};
                break;
            case "12":
                name = "WiFi体脂秤";
                types = new String[]{"02", "03", "04", "06", "11", "12", "13", "18", "21", "39"};
                break;
            default:
                name = "智能手环";
                types = new String[]{"07", "071", "09", "15", "22"};
                break;
        }
        JsonArray sensors = new JsonArray();
        for (String type : types) {
            JsonObject sensor = new JsonObject();
            sensor.addProperty("sensorId", deviceId + "-" + type);
            sensor.addProperty("sensorType", type);
            sensors.add(sensor);
        }
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", deviceId);
        device.addProperty("name", name);
        device.addProperty("MAC", mac);
        device.addProperty("modelID", deviceId.substring(4, 8));
        device.addProperty("sensors", sensors.toString());
        return device;
    }
}
