/*
 * Passes the user to the Qiyu customer-service SDK as a YSFUserInfo: the server id becomes the
 * user id, and nickname, avatar, mobile and email go in a JSON array of key and value entries.
 */
package com.callelia.fitness.qingplus.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.db.UserModel;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

/**
 * 在线客服：把当前用户告诉客服，客服看到的是这个用户的昵称、头像和手机号。
 */
public class QJQiyuUtils {

    public static void setQiyuUserInfo(UserModel user) {
        // A null user leaves the SDK's current user unchanged.
        if (user == null) {
            return;
        }
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = user.getServerId();
        JSONArray data = new JSONArray();
        data.add(item("real_name", user.getNickName()));
        data.add(item("avatar", user.getAvatarUrl()));
        data.add(item("mobile_phone", user.getMobile()));
        data.add(item("email", user.getEmail()));
        // The SDK takes data as a JSON string, so the array is serialized here.
        userInfo.data = data.toJSONString();
        Unicorn.setUserInfo(userInfo);
    }

    private static JSONObject item(String key, String value) {
        JSONObject item = new JSONObject();
        item.put("key", key);
        // Null fields become empty strings, so every entry has a string value.
        item.put("value", value == null ? "" : value);
        return item;
    }
}
