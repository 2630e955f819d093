package com.drarebex.senssuncloud.event;

/**
 * Posted on EventBus when the scale connection fails; which is the error code.
 */
public class DialogEvent {
    public int which;
}
