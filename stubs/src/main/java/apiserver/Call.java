/* Part of the stand-in server (see ApiServer): one request, with its parameters read the ways the app sends them. */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {

    public final ApiServer server;
    public final Store store;
    /** The return code of a reply that carries data (0 unless the route sets another). */
    public int ret = 0;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> pathValues = new HashMap<>();
    private JsonObject json;
    private final com.sun.net.httpserver.Headers headers;
    /** The request's body as it came (an uploaded file's bytes). */
    public final byte[] body;

    Call(ApiServer server, HttpExchange exchange, String[] pattern, String[] path) throws IOException {
        this.server = server;
        this.store = server.store;
        this.headers = exchange.getRequestHeaders();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                pathValues.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
            }
        }
        readForm(exchange.getRequestURI().getRawQuery());
        this.body = read(exchange.getRequestBody());
        String body = new String(this.body, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            JsonElement parsed = new JsonParser().parse(body);
            if (parsed.isJsonObject()) {
                json = parsed.getAsJsonObject();
            }
        } else if (!body.isEmpty() && (type == null || !type.matches("(?i)(multipart|image|application/octet-stream).*"))) {
            readForm(body);
        }
    }

    /** The body's "data" object ({"data": {...}}, as RxService.toRequestBody sends it), else the body. */
    public JsonObject data() {
        if (json == null) {
            return new JsonObject();
        }
        JsonElement data = json.get("data");
        if (data != null && data.isJsonPrimitive()) {
            data = new JsonParser().parse(data.getAsString());
        }
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : json;
    }

    /** A parameter from the query, the form, the JSON body's data or the path, or null. */
    public String param(String name) {
        if (params.containsKey(name)) {
            return params.get(name);
        }
        JsonElement value = data().get(name);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return pathValues.get(name);
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** A header of the request, or null. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The signed-in user of the fitness half ("tokenid") or of the scale half ("token"). */
    public Store.User user() throws ApiServer.ApiError {
        Store.User user = store.byToken(param("tokenid"));
        if (user == null) {
            user = store.byToken(param("token"));
        }
        if (user == null) {
            throw new ApiServer.ApiError(402, "请先登录");
        }
        return user;
    }

    private void readForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
