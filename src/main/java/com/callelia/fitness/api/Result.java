package com.callelia.fitness.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A reply of the server's older requests: a return code (0 is success), a message and the data
 * as JSON text. The server puts code and message in a "head" ({"head":{"ret":0,"msg":""},
 * "data":...}); replies that carry them at the top level are read too.
 */
public class Result implements Serializable {

    public static final int RET_OK = 0;
    /** The code a reply read back from the local cache carries. */
    public static final int RET_CACHE = -1001;
    /** The code of a reply that is no JSON. */
    public static final int RET_PARSE_ERROR = -1;

    private int ret = RET_PARSE_ERROR;
    private String msg;
    private String data;

    public Result() {
    }

    public Result(int ret, String msg, String data) {
        this.ret = ret;
        this.msg = msg;
        this.data = data;
    }

    public static Result parse(String json) {
        Result result = new Result();
        try {
            JSONObject obj = JSON.parseObject(json);
            if (obj == null) {
                return result;
            }
            JSONObject head = obj.getJSONObject("head");
            JSONObject codes = head != null ? head : obj;
            result.ret = codes.containsKey("ret") ? codes.getIntValue("ret") : RET_PARSE_ERROR;
            result.msg = codes.getString("msg");
            Object data = obj.get("data");
            result.data = data == null ? null : (data instanceof String ? (String) data : JSON.toJSONString(data));
        } catch (RuntimeException e) {
            result.msg = e.getMessage();
        }
        return result;
    }

    /** The QQ health centre's replies: code and message at the top level, the whole reply as data. */
    public static Result parseQQHealthResponseInfo(String json) {
        Result result = parse(json);
        result.data = json;
        return result;
    }

    public boolean OK() {
        return ret == RET_OK;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
