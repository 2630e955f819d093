/* Part of the stand-in server (see ApiServer): the M7 exercise's account, from the user's challenges that AccountRoutes keeps: the account's details (each challenge's deposit paid and bonus received), the current challenge of a kind with its days, and the kind's finished challenges. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

/**
 * Reads Store.User.data "challenges" (see AccountRoutes), each also with "startDate" (yyyy-MM-dd,
 * today if absent) and "totalDay" (if absent, the days its name begins with, as "28天燃脂挑战"; else 21).
 */
class ExerciseRoutes {

    /** MyChallengerDto's status of a challenge that is over. */
    private static final int ENDED = 2;

    ExerciseRoutes(ApiServer server) {
        server.on("GET", "/ws/fit/v5/exercise/bonus/detail", this::details);
        server.on("GET", "/ws/fit/v5/exercise/challenge/current", this::current);
        server.on("GET", "/ws/fit/v5/exercise/challenge/history", this::history);
    }

    /** The user's challenges of the kind asked (its parameter 0 or absent: all), newest first. */
    private static JsonArray challenges(Call call, String kindParam) throws ApiServer.ApiError {
        Store.User user = call.store.byId(call.param("userid", "")); // the app's account service sends its user by id alone
        if (user == null) {
            user = call.user();
        }
        int kind = Integer.parseInt(call.param(kindParam, "0"));
        JsonArray found = new JsonArray();
        synchronized (user) {
            JsonElement all = user.data.get("challenges");
            for (int i = all == null ? -1 : all.getAsJsonArray().size() - 1; i >= 0; i--) {
                JsonObject challenge = all.getAsJsonArray().get(i).getAsJsonObject();
                if (kind == 0 || challenge.get("exerciseType").getAsInt() == kind) {
                    found.add(challenge.deepCopy());
                }
            }
        }
        return found;
    }

    private static LocalDate start(JsonObject challenge) {
        return challenge.has("startDate") ? LocalDate.parse(challenge.get("startDate").getAsString()) : LocalDate.now();
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A challenge as the app shows it: its day of the total, the bonus received, ended once finished. */
    private static JsonObject shown(JsonObject challenge) {
        String named = challenge.get("name").getAsString().replaceFirst("^(\\d+)天.*", "$1");
        int total = challenge.has("totalDay") ? challenge.get("totalDay").getAsInt() : named.matches("\\d+") ? Integer.parseInt(named) : 21;
        boolean ended = challenge.get("isExercise").getAsInt() == 1;
        long day = ChronoUnit.DAYS.between(start(challenge), LocalDate.now()) + 1;
        JsonObject shown = new JsonObject();
        shown.addProperty("name", challenge.get("name").getAsString());
        shown.addProperty("startDate", millis(start(challenge)));
        shown.addProperty("currentDay", ended ? total : Math.min(day, total));
        shown.addProperty("totalDay", total);
        shown.addProperty("receiveAmount", challenge.get("bonus").getAsBigDecimal());
        shown.addProperty("deductMoney", 0);
        shown.addProperty("status", ended ? ENDED : 1);
        return shown;
    }

    /** A page of the account's details: a challenge's deposit paid out, its bonus received. */
    private Object details(Call call) throws ApiServer.ApiError {
        JsonArray rows = new JsonArray();
        for (JsonElement element : challenges(call, "type")) {
            JsonObject challenge = element.getAsJsonObject();
            if (challenge.get("bonus").getAsDouble() > 0) {
                rows.add(detail(challenge.get("name").getAsString() + "奖金", challenge.get("bonus").getAsDouble(), start(challenge)));
            }
            rows.add(detail(challenge.get("name").getAsString() + "押金", -challenge.get("deposit").getAsDouble(), start(challenge)));
        }
        return page(call, rows);
    }

    /** The page ("pageindex", from 1) of the list. */
    private static JsonArray page(Call call, JsonArray list) {
        int page = Math.max(1, Integer.parseInt(call.param("pageindex", "1")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * AccountRoutes.PAGE_SIZE; i < list.size() && i < page * AccountRoutes.PAGE_SIZE; i++) {
            items.add(list.get(i));
        }
        return items;
    }

    private static JsonObject detail(String name, double amount, LocalDate day) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("amount", amount);
        row.addProperty("createTime", millis(day));
        return row;
    }

    /** The kind's challenge under way, if any; hasHistory 0 (the app then offers the history) once one has ended. */
    private Object current(Call call) throws ApiServer.ApiError {
        JsonObject page = new JsonObject();
        page.addProperty("hasHistory", 1);
        for (JsonElement element : challenges(call, "exercisetype")) {
            JsonObject challenge = element.getAsJsonObject();
            if (challenge.get("isExercise").getAsInt() == 1) {
                page.addProperty("hasHistory", 0);
            } else if (!page.has("myChallengListDto")) {
                page.add("myChallengListDto", shown(challenge));
            }
        }
        return page;
    }

    /** A page of the kind's challenges that have ended. */
    private Object history(Call call) throws ApiServer.ApiError {
        JsonArray ended = new JsonArray();
        for (JsonElement element : challenges(call, "exercisetype")) {
            if (element.getAsJsonObject().get("isExercise").getAsInt() == 1) {
                ended.add(shown(element.getAsJsonObject()));
            }
        }
        return page(call, ended);
    }
}
