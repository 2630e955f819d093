/*
 * Part of the stand-in server (see ApiServer): SMS codes, sign-up and sign-in by phone, by password
 * and by another platform's account (WeChat, QQ, Weibo), binding those ways to an account, the
 * password reset, logout.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps in Store.User.data: "ways" (the ways the account signs in by, each with "account", "name"
 * and "loginway": "bymobile" with the phone, or "byweixin", "byqq", "bysina" with the platform's
 * account) and "password".
 */
class AuthRoutes {

    /** The return code of a sign-in to an existing account (a new one gets 0). */
    static final int EXISTING_ACCOUNT = 2;
    /** The return code of a binding to an account another one holds. */
    static final int BOUND_ELSEWHERE = 10100;
    static final String BY_MOBILE = "bymobile";

    /** The accounts of the ways bound after sign-up, by "loginway:account". */
    private final Map<String, Store.User> bound = new HashMap<>();

    AuthRoutes(ApiServer server) {
        server.on("GET", "/wsbyte/fit/v4/sms/validatorcode", this::sendCode);
        server.on("GET", "/wsbyte/fit/v4/sms/validatorcodetpl2", this::sendCode);
        server.on("POST", "/ws/fit/v4/user/register", this::signIn);
        server.on("POST", "/ws/xs/v4/user/loginbymobile", this::signIn);
        server.on("POST", "/ws/fit/v6/user/login", this::signInByWay);
        server.on("POST", "/ws/xs/v4/user/loginbyweixin", this::signInByWay);
        server.on("POST", "/ws/fit/v4/user/bindingaccount", this::bind);
        server.on("POST", "/ws/fit/v4/user/unbindingaccount", this::unbind);
        server.on("GET", "/ws/fit/v4/user/resetpwd", this::resetPassword);
        server.on("POST", "/ws/fit/v4/user/update", this::updateProfile);
        server.on("GET", "/ws/xs/v4/user/logout", call -> {
            if (call.store.byToken(call.param("xsToken")) == null) {
                call.user();
            }
            return "";
        });
    }

    private Object sendCode(Call call) throws ApiServer.ApiError {
        String phone = call.param("account");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiServer.ApiError(1, "请输入正确的手机号码");
        }
        call.server.sendSms(phone, "验证码 " + call.store.newCode(phone));
        return "";
    }

    /** Signs the phone's account in with its code, creating the account the first time. */
    private Object signIn(Call call) throws ApiServer.ApiError {
        String phone = call.param("account");
        if (!call.store.takeCode(phone, call.param("validatorcode"))) {
            throw new ApiServer.ApiError(3, "验证码错误");
        }
        Store.User user = byPhone(call.store, phone);
        boolean created = user == null;
        if (created) {
            user = call.store.newUser(phone);
            user.profile.addProperty("nickname", "用户" + phone.substring(7));
        }
        if (!created) {
            call.ret = EXISTING_ACCOUNT;
        }
        return syncData(user);
    }

    /**
     * A sign-in by phone (or account) and password, or by another platform's account, which makes
     * a new account the first time.
     */
    private Object signInByWay(Call call) throws ApiServer.ApiError {
        String account = call.param("account", "");
        String way = call.param("loginway", "");
        Store.User user;
        if (way.equals(BY_MOBILE) || way.equals("bysyt")) {
            user = byPhone(call.store, account);
            if (user == null || !call.param("pwd", "").equals(text(user.data, "password"))) {
                throw new ApiServer.ApiError(4, "账号或密码错误");
            }
        } else {
            user = boundTo(way, account);
            if (user == null) {
                user = call.store.newUser(null);
                user.profile.addProperty("nickname", call.param("name", "用户" + user.code));
                user.profile.addProperty("pic", call.param("headpic"));
                addWay(user, account, call.param("name"), way);
                return syncData(user);
            }
        }
        call.ret = EXISTING_ACCOUNT;
        return syncData(user);
    }

    /** Binds a phone (with its code and a password) or another platform's account to the signed-in account. */
    private Object bind(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String account = call.param("account", "");
        String way = call.param("loginway", "");
        if (way.equals(BY_MOBILE) && !call.store.takeCode(account, call.param("validatorcode"))) {
            throw new ApiServer.ApiError(3, "验证码错误");
        }
        Store.User holder = way.equals(BY_MOBILE) ? byPhone(call.store, account) : boundTo(way, account);
        if (holder != null && holder != user) {
            throw new ApiServer.ApiError(BOUND_ELSEWHERE, "该账号已绑定其他用户，请先解除绑定");
        }
        if (way.equals(BY_MOBILE)) {
            synchronized (user) {
                user.data.addProperty("password", call.param("password"));
            }
        }
        addWay(user, account, call.param("name", account), way);
        return "";
    }

    private Object unbind(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String way = call.param("loginway", "");
        synchronized (user) {
            JsonArray ways = ways(user);
            for (int i = ways.size() - 1; i >= 0; i--) {
                if (way.equals(text(ways.get(i).getAsJsonObject(), "loginway"))) {
                    ways.remove(i);
                }
            }
        }
        synchronized (bound) {
            bound.remove(way + ":" + call.param("account"));
        }
        return "";
    }

    /** Sets a new password for the phone's account, with the code sent to it. */
    private Object resetPassword(Call call) throws ApiServer.ApiError {
        String phone = call.param("account", "");
        if (!call.store.takeCode(phone, call.param("validatorcode"))) {
            throw new ApiServer.ApiError(3, "验证码错误");
        }
        Store.User user = byPhone(call.store, phone);
        if (user == null) {
            throw new ApiServer.ApiError(5, "该手机号未注册");
        }
        synchronized (user) {
            user.data.addProperty("password", call.param("password"));
        }
        return "";
    }

    /** The account the phone signs in to now: the one it was bound to last, or signed up with. */
    private Store.User byPhone(Store store, String phone) {
        Store.User user = boundTo(BY_MOBILE, phone);
        if (user == null) {
            user = store.byPhone(phone);
        }
        return user != null && phone.equals(phone(user)) ? user : null;
    }

    private Store.User boundTo(String loginway, String account) {
        synchronized (bound) {
            return bound.get(loginway + ":" + account);
        }
    }

    /** Adds the way to the account, in place of the one of the same kind it had. */
    private void addWay(Store.User user, String account, String name, String loginway) {
        JsonObject way = new JsonObject();
        way.addProperty("account", account);
        way.addProperty("name", name);
        way.addProperty("loginway", loginway);
        synchronized (user) {
            JsonArray ways = ways(user);
            for (int i = ways.size() - 1; i >= 0; i--) {
                JsonObject old = ways.get(i).getAsJsonObject();
                if (loginway.equals(text(old, "loginway"))) {
                    ways.remove(i);
                    synchronized (bound) {
                        bound.remove(loginway + ":" + text(old, "account"));
                    }
                }
            }
            ways.add(way);
        }
        synchronized (bound) {
            bound.put(loginway + ":" + account, user);
        }
    }

    /** The account's ways, at first the phone it signed up with. */
    private static JsonArray ways(Store.User user) {
        if (!user.data.has("ways")) {
            JsonArray ways = new JsonArray();
            if (user.phone != null) {
                JsonObject way = new JsonObject();
                way.addProperty("account", user.phone);
                way.addProperty("name", user.phone);
                way.addProperty("loginway", BY_MOBILE);
                ways.add(way);
            }
            user.data.add("ways", ways);
        }
        return user.data.getAsJsonArray("ways");
    }

    /** The phone bound to the account, or null. */
    static String phone(Store.User user) {
        return account(user, BY_MOBILE);
    }

    /** The account of the way (a loginway) bound to the user's account, or null. */
    static String account(Store.User user, String loginway) {
        synchronized (user) {
            for (JsonElement way : ways(user)) {
                if (loginway.equals(text(way.getAsJsonObject(), "loginway"))) {
                    return text(way.getAsJsonObject(), "account");
                }
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Keeps the profile the app sends, under the names the sign-in sync gives it back with. */
    private Object updateProfile(Call call) throws ApiServer.ApiError {
        Store.User user = call.user();
        String[][] names = {{"nickname", "nickname"}, {"sex", "sex"}, {"birthday", "birthday"}, {"height", "height"},
                {"weight", "weight"}, {"planendweight", "targetWeight"}, {"logo", "pic"}, {"cityid", "city"},
                {"city", "cityname"}, {"declaration", "declaration"}};
        synchronized (user) {
            for (String[] name : names) {
                if (call.param(name[0]) != null) {
                    user.profile.addProperty(name[1], call.param(name[0]));
                }
            }
        }
        return "";
    }

    /** What the app stores after signing in: ids, tokens, the profile and the bound accounts. */
    static JsonObject syncData(Store.User user) {
        JsonObject sync = new JsonObject();
        sync.addProperty("tokenid", user.token);
        sync.addProperty("xsToken", user.xsToken);
        sync.addProperty("userid", user.id);
        sync.addProperty("codeid", user.code);
        sync.add("nickname", user.profile.get("nickname"));
        JsonObject fitUser = user.profile.deepCopy();
        fitUser.addProperty("userid", user.id);
        fitUser.addProperty("codeid", user.code);
        fitUser.addProperty("mobilephone", phone(user));
        sync.add("fitUserDataDto", fitUser);
        synchronized (user) {
            sync.add("bindInfoDto", ways(user).deepCopy());
        }
        return sync;
    }
}
