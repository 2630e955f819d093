package com.alveren.analytics.sdk.common;

import java.util.HashMap;
import java.util.Map;

/**
 * An event the app records (from assets/event.json): its id, page, description and name, and the
 * fields every record of it carries (extMap).
 */
public class EventDto {

    private String id;
    private String uri;
    private String desc;
    private String eventName;
    private final Map<String, Object> extMap = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Map<String, Object> getExtMap() {
        return extMap;
    }
}
