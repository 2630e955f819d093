package com.alveren.analytics.sdk.kit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alveren.aliyun.sdk.kit.HttpKit;
import com.alveren.aliyun.sdk.log.entity.SLSToken;
import com.alveren.analytics.AnalyticsConfig;
import com.alveren.analytics.sdk.request.AnalyticsRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes one event record to the log service's store named by the token (its JSON "track"
 * interface): the record's fields as the log, the device's common data as tags. execute() gives
 * "200" when the service took it, else the service's or the connection's error text.
 */
public class AnalyticsKit {

    private SLSToken token;
    private AnalyticsRequest request;

    public static AnalyticsKit duang() {
        return new AnalyticsKit();
    }

    public AnalyticsKit token(SLSToken token) {
        this.token = token;
        return this;
    }

    public AnalyticsKit params(AnalyticsRequest request) {
        this.request = request;
        return this;
    }

    public String execute() {
        JSONObject log = new JSONObject();
        for (Object e : request.getBody().entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e;
            log.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        log.put("eventId", request.getEventId());
        JSONArray logs = new JSONArray();
        logs.add(log);

        JSONObject payload = new JSONObject();
        payload.put("__topic__", request.getEventId());
        payload.put("__source__", request.getIp());
        payload.put("__logs__", logs);
        Object common = AnalyticsConfig.getInstance().getCommonRequest();
        if (common != null) {
            JSONObject tags = new JSONObject();
            for (Map.Entry<String, Object> entry : ((JSONObject) JSON.toJSON(common)).entrySet()) {
                tags.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
            payload.put("__tags__", tags);
        }
        byte[] body = payload.toJSONString().getBytes(StandardCharsets.UTF_8);

        Map<String, String> headers = new HashMap<>(request.getHeader());
        headers.put("x-log-apiversion", "0.6.0");
        headers.put("x-log-bodyrawsize", String.valueOf(body.length));
        if (token.getSecurityToken() != null) {
            headers.put("x-acs-security-token", token.getSecurityToken());
        }
        // An endpoint that names its scheme is the service's own address, the project a path under it.
        String endpoint = token.getEndpoint();
        String url = (endpoint.contains("://") ? endpoint + "/" + token.getProject()
                : "https://" + token.getProject() + "." + endpoint)
                + "/logstores/" + token.getStore() + "/track";
        return HttpKit.duang().url(url).header(headers).body(body).post();
    }
}
