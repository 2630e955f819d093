package com.alveren.analytics.utils;

import com.alveren.analytics.AnalyticsConfig;
import com.alveren.analytics.sdk.common.EventDto;

public class AnalyticsUtil {

    /** The known event with this id, or one that carries only the id when event.json lacks it. */
    public static EventDto getEventDto(String eventId) {
        EventDto eventDto = AnalyticsConfig.getInstance().getEventMap().get(eventId);
        if (eventDto == null) {
            eventDto = new EventDto();
            eventDto.setId(eventId);
        }
        return eventDto;
    }
}
