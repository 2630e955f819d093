package com.drarebex.senssuncloud.event;

/**
 * A sticky EventBus event that hands a record (obj) and the chart period (which) to the detail screen.
 */
public class ScaleRecordEvent {
    public Object obj;
    public int which;
}
