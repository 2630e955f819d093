/*
 * Stand-in for the maker's HTTP API, not the real server: a small server on this machine that
 * answers the requests the app makes (the fitness half's "/ws/..." paths with their
 * {"head":{"ret","msg"},"data"} replies, and the scale half's "v1/..." paths with plain JSON and
 * {"errcode","message"} errors) from the data it keeps, which the app's requests change. Nothing
 * is kept on disk. The SMS gateway is stood in for by the log: a code "sent" to a phone is
 * printed and kept in the outbox.
 *
 * Run alone:  java -cp target/classes:$(cat target/classpath.txt) apiserver.ApiServer [port]
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class ApiServer {

    /** Answers one request: the reply's data, or an ApiError. */
    public interface Route {
        Object answer(Call call) throws ApiError;
    }

    /** A refused request: the fitness half reads ret and msg, the scale half errcode and message. */
    public static class ApiError extends Exception {
        final int ret;

        public ApiError(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    /** A reply that is no JSON (a page, a file): sent as it is, with its content type. */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static class Entry {
        final String method;
        final String[] path;
        final boolean plain;
        final Route route;

        Entry(String method, String path, boolean plain, Route route) {
            this.method = method;
            this.path = path.replaceAll("^/+", "").split("/");
            this.plain = plain;
            this.route = route;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store = new Store();
    /** Text messages the SMS gateway would have sent: {phone, text}. */
    public final List<String[]> outbox = new ArrayList<>();
    private final List<Entry> routes = new ArrayList<>();
    private final HttpServer http;

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        new AuthRoutes(this);
        new StartRoutes(this);
        new ScaleUserRoutes(this);
        new MineRoutes(this);
        new VipServeRoutes(this);
        new ThinRoutes(this);
        PlanRoutes plans = new PlanRoutes(this);
        MallRoutes mall = new MallRoutes(this);
        CommunityRoutes community = new CommunityRoutes(this);
        new SportRoutes(this);
        new DietRoutes(this);
        new ScaleDataRoutes(this);
        new DevicesRoutes(this);
        new AccountRoutes(this, mall, community, plans);
        new CoreRoutes(this);
        new ChallengeRoutes(this, plans);
        new ScaleUiRoutes(this);
        new ExerciseRoutes(this);
    }

    /** A fitness-half path: its reply is wrapped in head and data. A "{name}" segment matches any. */
    public void on(String method, String path, Route route) {
        routes.add(new Entry(method, path, false, route));
    }

    /** A scale-half path: its reply is the data itself. */
    public void onPlain(String method, String path, Route route) {
        routes.add(new Entry(method, path, true, route));
    }

    public ApiServer start() {
        http.start();
        log("listening on " + url());
        return this;
    }

    /** This server's address, as the app's host setting takes it. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** Keeps a text message for the phone and prints it, as the SMS gateway would deliver it. */
    public synchronized void sendSms(String phone, String text) {
        outbox.add(new String[]{phone, text});
        log("SMS to " + phone + ": " + text);
    }

    static void log(String line) {
        System.out.println("[api-server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+", "").split("/");
        Entry entry = null;
        for (Entry e : routes) {
            // a path that names every segment goes before one that takes any (a page among pages of ids)
            if (e.method.equals(method) && matches(e.path, path) && (entry == null || named(e.path) > named(entry.path))) {
                entry = e;
            }
        }
        int status = 200;
        String body;
        String type = "application/json; charset=utf-8";
        byte[] raw = null;
        if (entry == null) {
            status = 404;
            body = "{\"head\":{\"ret\":404,\"msg\":\"no such path\"}}";
        } else {
            Call call = new Call(this, exchange, entry.path, path);
            try {
                Object data = entry.route.answer(call);
                if (data instanceof Raw) {
                    type = ((Raw) data).type;
                    raw = ((Raw) data).bytes;
                    body = "";
                } else if (entry.plain) {
                    body = GSON.toJson(data);
                } else {
                    JsonObject reply = head(call.ret, "成功");
                    reply.add("data", GSON.toJsonTree(data));
                    body = GSON.toJson(reply);
                }
            } catch (ApiError e) {
                if (entry.plain) {
                    status = 400;
                    JsonObject reply = new JsonObject();
                    reply.addProperty("errcode", String.valueOf(e.ret));
                    reply.addProperty("message", e.getMessage());
                    body = GSON.toJson(reply);
                } else {
                    body = GSON.toJson(head(e.ret, e.getMessage()));
                }
            } catch (RuntimeException e) {
                status = 500;
                body = "{\"head\":{\"ret\":500,\"msg\":\"" + e + "\"}}";
                e.printStackTrace();
            }
        }
        log(method + " " + exchange.getRequestURI().getPath() + " -> " + status
                + (status == 200 ? "" : " " + body));
        byte[] bytes = raw != null ? raw : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int named(String[] pattern) {
        int named = 0;
        for (String segment : pattern) {
            named += segment.startsWith("{") ? 0 : 1;
        }
        return named;
    }

    private static boolean matches(String[] pattern, String[] path) {
        if (pattern.length != path.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject head(int ret, String msg) {
        JsonObject head = new JsonObject();
        head.addProperty("ret", ret);
        head.addProperty("msg", msg);
        JsonObject reply = new JsonObject();
        reply.add("head", head);
        return reply;
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8750).start();
    }
}
