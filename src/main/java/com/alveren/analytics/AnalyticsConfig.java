/*
 * Keeps one process-wide holder of the common request data and the event table keyed by event id;
 * setters return the holder so they chain, and AnalyticsKit and AnalyticsUtil read it.
 */
package com.alveren.analytics;

import com.alveren.analytics.sdk.common.CommonRequest;
import com.alveren.analytics.sdk.common.EventDto;

import java.util.HashMap;
import java.util.Map;

/**
 * What every record shares: the device's common data, and the events the app knows.
 */
public class AnalyticsConfig {

    /**
     * Built at class load, so getInstance needs no lock.
     */
    private static final AnalyticsConfig INSTANCE = new AnalyticsConfig();

    /**
     * While null, AnalyticsKit sends records without tags.
     */
    private CommonRequest commonRequest;
    private Map<String, EventDto> eventMap = new HashMap<>();

    public static AnalyticsConfig getInstance() {
        return INSTANCE;
    }

    public AnalyticsConfig setCommonRequest(CommonRequest commonRequest) {
        this.commonRequest = commonRequest;
        return this;
    }

    public CommonRequest getCommonRequest() {
        return commonRequest;
    }

    public AnalyticsConfig setEventMap(Map<String, EventDto> eventMap) {
        this.eventMap = eventMap;
        return this;
    }

    public Map<String, EventDto> getEventMap() {
        return eventMap;
    }
}
