package com.drarebex.senssuncloud.event;

/**
 * Posted on EventBus when the scale connection changes; which is the state as BluetoothProfile counts it (0 disconnected, 2 connected).
 */
public class ScaleStateEvent {
    public int which;

    public ScaleStateEvent(int which) {
        this.which = which;
    }
}
