package drarebex.blelib.model;

/**
 * Posted on EventBus by the band protocols when the link to the band changes.
 */
public class BaseEvent {

    public enum EventType {
        STATE_CONNECTED,
        STATE_DISCONNECTED
    }

    private final EventType eventType;

    public BaseEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }
}
