/* Part of the stand-in server (see ApiServer): SMS codes, sign-up and sign-in by phone, logout. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class AuthRoutes {

    /** The return code of a sign-in to an existing account (a new one gets 0). */
    static final int EXISTING_ACCOUNT = 2;

    AuthRoutes(ApiServer server) {
        server.on("GET", "/wsbyte/fit/v4/sms/validatorcode", this::sendCode);
        server.on("GET", "/wsbyte/fit/v4/sms/validatorcodetpl2", this::sendCode);
        server.on("POST", "/ws/fit/v4/user/register", this::signIn);
        server.on("POST", "/ws/xs/v4/user/loginbymobile", this::signIn);
        server.on("POST", "/ws/fit/v4/user/update", this::updateProfile);
        server.on("GET", "/ws/xs/v4/user/logout", call -> {
            call.user();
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
        Store.User user = call.store.byPhone(phone);
        boolean created = user == null;
        if (created) {
            user = call.store.newUser(phone);
            user.profile.addProperty("nickname", "用户" + phone.substring(7));
            user.profile.addProperty("mobilephone", phone);
        }
        if (!created) {
            call.ret = EXISTING_ACCOUNT;
        }
        return syncData(user);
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
        sync.add("fitUserDataDto", fitUser);
        JsonObject way = new JsonObject();
        way.addProperty("name", user.phone);
        way.addProperty("loginway", "bymobile");
        JsonArray ways = new JsonArray();
        ways.add(way);
        sync.add("bindInfoDto", ways);
        return sync;
    }
}
