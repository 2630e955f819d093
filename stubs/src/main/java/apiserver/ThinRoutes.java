/*
 * Part of the stand-in server (see ApiServer): the slimming screens of business.thin: the day's
 * handbook (today's sport, as SportRoutes keeps it), the three-day free challenge (a sign-in, then
 * a step target a day, each done day's red packet drawn by a shake).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Random;

class ThinRoutes {

    /** The free challenge's step targets of days 2 and 3. */
    static final int[] STEP_TARGETS = {0, 5000, 10000};
    /** The red packets a shake draws from, in yuan. */
    static final double[] PACKETS = {0.88, 1.66, 2.88, 5.2};
    private final Random random = new Random();

    ThinRoutes(ApiServer server) {
        server.on("GET", "/ws/fit/v7/thin/handbook", this::handbook);
        server.on("POST", "/ws/fit/v7/challenge/free/start", this::startFree);
        server.on("GET", "/ws/fit/v7/challenge/free/status", call -> status(call.user()));
        server.on("POST", "/ws/fit/v7/challenge/free/submit", this::submitFree);
        server.on("POST", "/ws/fit/v7/challenge/roll", this::roll);
    }

    /** Today's sport: its minutes, records and kcal. */
    private Object handbook(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        double minutes = 0, kcal = 0;
        int count = 0;
        synchronized (user) {
            JsonElement day = user.data.get("sportRecords");
            if (day != null && LocalDate.now().toString().equals(day.getAsJsonObject().get("day").getAsString())) {
                for (JsonElement item : day.getAsJsonObject().getAsJsonArray("items")) {
                    minutes += item.getAsJsonObject().get("time").getAsDouble();
                    kcal += item.getAsJsonObject().get("kcal").getAsDouble();
                    count++;
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pic", "");
        reply.addProperty("time", String.valueOf(Math.round(minutes)));
        reply.addProperty("count", count);
        reply.addProperty("calorie", Math.round(kcal));
        return reply;
    }

    // ---- the free challenge, kept under "freeChallenge": schemeId, start, signed, steps of days 2 and 3,
    // each day's red packet (0 before it is drawn)

    private static JsonObject challenge(Store.User user) {
        JsonElement kept = user.data.get("freeChallenge");
        return kept == null ? null : kept.getAsJsonObject();
    }

    private Object startFree(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        synchronized (user) {
            JsonObject running = challenge(user);
            if (running != null && day(running) <= 3) {
                throw new ApiServer.ApiError(1, "挑战已开启");
            }
            JsonObject challenge = new JsonObject();
            challenge.addProperty("schemeId", call.param("schemeid", ""));
            challenge.addProperty("start", LocalDate.now().toString());
            challenge.addProperty("signed", false);
            challenge.add("steps", new JsonArray());
            challenge.add("packets", new JsonArray());
            for (int i = 0; i < 3; i++) {
                challenge.getAsJsonArray("steps").add(0);
                challenge.getAsJsonArray("packets").add(0);
            }
            user.data.add("freeChallenge", challenge);
        }
        return "";
    }

    private static int day(JsonObject challenge) {
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(challenge.get("start").getAsString()), LocalDate.now()) + 1;
    }

    /** Whether the day's task is done (isFinish 0) or not (1): day 1 the sign-in, days 2 and 3 their step target. */
    private static boolean done(JsonObject challenge, int day) {
        return day == 1 ? challenge.get("signed").getAsBoolean()
                : challenge.getAsJsonArray("steps").get(day - 1).getAsInt() >= STEP_TARGETS[day - 1];
    }

    /** The day (0 before a start), each day's target and state, and today's red packet: 0 not earned, 1 drawn, 2 to grab. */
    private Object status(Store.User user) {
        JsonObject reply = new JsonObject();
        synchronized (user) {
            JsonObject challenge = challenge(user);
            int day = challenge == null ? 0 : day(challenge);
            reply.addProperty("schemeId", challenge == null ? "" : challenge.get("schemeId").getAsString());
            reply.addProperty("startUrl", "");
            reply.addProperty("currentDay", day);
            reply.addProperty("isFinish", challenge != null && done(challenge, 1) && done(challenge, 2) && done(challenge, 3) ? 0 : 1);
            boolean today = challenge != null && day >= 1 && day <= 3;
            reply.addProperty("lotteryType", today && packet(challenge, day) > 0 ? 1 : today && done(challenge, day) ? 2 : 0);
            double bonus = 0;
            for (int d = 1; challenge != null && d <= 3; d++) {
                bonus += packet(challenge, d);
            }
            reply.addProperty("totalBonus", bonus);
            JsonArray targets = new JsonArray();
            for (int d = 1; d <= 3; d++) {
                JsonObject target = new JsonObject();
                target.addProperty("day", d);
                target.addProperty("step", STEP_TARGETS[d - 1]);
                target.addProperty("isFinish", challenge != null && done(challenge, d) ? 0 : 1);
                targets.add(target);
            }
            reply.add("targetDto", targets);
        }
        return reply;
    }

    /** Today's task: day 1 signs in, days 2 and 3 take the day's steps. */
    private Object submitFree(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        synchronized (user) {
            JsonObject challenge = challenge(user);
            int day = challenge == null ? 0 : day(challenge);
            if (day < 1 || day > 3) {
                throw new ApiServer.ApiError(1, "暂未开启挑战");
            }
            if (day == 1) {
                challenge.addProperty("signed", true);
            } else {
                challenge.getAsJsonArray("steps").set(day - 1, new JsonPrimitive(
                        Math.max(challenge.getAsJsonArray("steps").get(day - 1).getAsInt(), Integer.parseInt(call.param("steps", "0")))));
            }
        }
        return status(user);
    }

    private static double packet(JsonObject challenge, int day) {
        return challenge.getAsJsonArray("packets").get(day - 1).getAsDouble();
    }

    /** A shake of the challenge's phone: today's red packet, once the day's task is done, drawn from PACKETS and kept. */
    private Object roll(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        double price;
        int day;
        synchronized (user) {
            JsonObject challenge = challenge(user);
            day = challenge == null ? 0 : day(challenge);
            if (day < 1 || day > 3 || !challenge.get("schemeId").getAsString().equals(call.param("schemeid", ""))) {
                throw new ApiServer.ApiError(1, "暂未开启挑战");
            }
            if (!done(challenge, day)) {
                throw new ApiServer.ApiError(1, "完成今日目标后可抢红包");
            }
            if (packet(challenge, day) > 0) {
                throw new ApiServer.ApiError(1, "今天的红包已领取");
            }
            price = PACKETS[random.nextInt(PACKETS.length)];
            challenge.getAsJsonArray("packets").set(day - 1, new JsonPrimitive(price));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("price", String.valueOf(price));
        reply.addProperty("greeting", "恭喜你");
        reply.addProperty("result", "抢到第" + day + "天的现金红包");
        reply.addProperty("explain", "红包已计入我的总奖金，可以提现，也可以抵扣奖金挑战的押金");
        return reply;
    }
}
