/* Part of the stand-in server (see ApiServer): the scale half's devices: what a device id is, binding and unbinding one, who shares it, their firmware; the values they measured. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ScaleUiRoutes {

    /** The users bound to each device id, in the order they bound it (a user's pin is its place, four hex digits, as the scale keeps it). */
    private final Map<String, List<Store.User>> binds = new HashMap<>();

    /** The firmware the maker offers for a model (type 3): its version and notes, and the file itself. */
    private static final Map<String, String[]> FIRMWARE = new HashMap<>();

    static {
        FIRMWARE.put("1742", new String[]{"1.2.0", "手环固件1.2.0：优化计步与来电提醒"});
    }

    /** The firmware file of a model: a small image the stand-in makes, served as its reply body. */
    private static JsonObject firmwareFile(String model) throws ApiServer.ApiError {
        String[] firmware = FIRMWARE.get(model);
        if (firmware == null) {
            throw new ApiServer.ApiError(201, "没有可用的固件");
        }
        JsonObject file = new JsonObject();
        file.addProperty("model", model);
        file.addProperty("version", firmware[0]);
        file.addProperty("image", "FW" + model + firmware[0].replace(".", ""));
        return file;
    }

    ScaleUiRoutes(ApiServer server) {
        server.onPlain("GET", "/v1/user/getAppVersionInfo/{model}/{type}", call -> {
            String model = call.param("model");
            JsonObject info = new JsonObject();
            info.addProperty("version_name", FIRMWARE.containsKey(model) ? FIRMWARE.get(model)[0] : null);
            info.addProperty("remark", FIRMWARE.containsKey(model) ? FIRMWARE.get(model)[1] : null);
            byte[] body = ApiServer.GSON.toJson(firmwareFile(model)).getBytes(StandardCharsets.UTF_8);
            try {
                info.addProperty("md5encode", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body))));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            info.addProperty("appId", model);
            info.addProperty("oS", call.param("type"));
            return info;
        });
        server.onPlain("GET", "/v1/user/downloadApp/{appId}/{oS}", call -> firmwareFile(call.param("appId")));
        server.onPlain("GET", "/v1/user/sensor/{type}/datapoints", call -> {
            // the values of this kind the user's devices sent in the time asked, newest first unless ASC, a page at a time
            String type = call.param("type");
            String from = call.param("begin_time", "");
            String to = call.param("end_time", "9999");
            List<JsonObject> values = new ArrayList<>();
            Store.User user = call.user();
            synchronized (user) {
                if (user.data.has("datapoints")) {
                    for (JsonElement item : user.data.getAsJsonArray("datapoints")) {
                        JsonObject value = item.getAsJsonObject();
                        String time = value.get("timestamp").getAsString();
                        if (value.get("sensorId").getAsString().endsWith("-" + type) && time.compareTo(from) >= 0 && time.compareTo(to) <= 0) {
                            values.add(value);
                        }
                    }
                }
            }
            values.sort((a, b) -> a.get("timestamp").getAsString().compareTo(b.get("timestamp").getAsString()));
            if (!"ASC".equalsIgnoreCase(call.param("sort", "DESC"))) {
                java.util.Collections.reverse(values);
            }
            int size = Integer.parseInt(call.param("page_size", "200"));
            int first = Math.max(0, Integer.parseInt(call.param("page_index", "1")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = first; i < Math.min(values.size(), first + size); i++) {
                page.add(values.get(i));
            }
            return page;
        });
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
        MADE.put("0001173400000001", "C0:17:34:00:00:01");
        MADE.put("0001173500000001", "C0:17:35:00:00:01");
        MADE.put("0001174000000005", "C0:17:40:00:00:05");
        MADE.put("0001174100000006", "C0:17:41:00:00:06");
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
