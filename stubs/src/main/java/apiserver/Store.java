/* Part of the stand-in server (see ApiServer): the accounts it keeps, found by id, phone or token. */
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** An account: its ids, its two tokens (fitness half, scale half) and what the app saved. */
    public static class User {
        public final String id;
        public final String code;
        public final String phone;
        public final String token = UUID.randomUUID().toString().replace("-", "");
        public final String xsToken = UUID.randomUUID().toString().replace("-", "");
        /** The profile as the app last sent it (nickname, sex, birthday, height, weight, ...). */
        public final JsonObject profile = new JsonObject();
        /** What each group of routes keeps for this user, under its own keys. */
        public final JsonObject data = new JsonObject();

        User(String id, String phone) {
            this.id = id;
            this.code = "8" + id;
            this.phone = phone;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private int nextId = 10001;

    public synchronized User byPhone(String phone) {
        return byPhone.get(phone);
    }

    public synchronized User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public synchronized User byId(String id) {
        return users.get(id);
    }

    /** Every account, in the order they were made. */
    public synchronized List<User> all() {
        List<User> all = new ArrayList<>(users.values());
        all.sort((a, b) -> a.id.compareTo(b.id));
        return all;
    }

    public synchronized User newUser(String phone) {
        User user = new User(String.valueOf(nextId++), phone);
        users.put(user.id, user);
        byPhone.put(phone, user);
        byToken.put(user.token, user);
        byToken.put(user.xsToken, user);
        return user;
    }

    /** A new six-digit code for the phone; it replaces any earlier one. */
    public synchronized String newCode(String phone) {
        String code = String.format("%06d", (int) (Math.random() * 1000000));
        codes.put(phone, code);
        return code;
    }

    /** Whether the code is the one last sent to the phone; a code is good once. */
    public synchronized boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }
}
