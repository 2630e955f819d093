/*
 * One event record for AnalyticsKit: the id is the topic and a log field, the ip the source, the
 * header the HTTP headers, the body's entries the log fields.
 */
package com.alveren.analytics.sdk.request;

import com.alveren.analytics.sdk.base.IAnalyticsRequest;

import java.util.Map;

/**
 * One event record: its id, the device's address, the headers and the fields sent.
 */
public class AnalyticsRequest implements IAnalyticsRequest {

    private final String eventId;
    private final String ip;
    private final Map<String, String> header;
    private final Map<String, Object> body;

    /**
     * The maps are kept as given, not copied; the raw body type takes any map.
     */
    public AnalyticsRequest(String eventId, String ip, Map<String, String> header, Map body) {
        this.eventId = eventId;
        this.ip = ip;
        this.header = header;
        this.body = body;
    }

    public String getEventId() {
        return eventId;
    }

    public String getIp() {
        return ip;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public Map getBody() {
        return body;
    }
}
