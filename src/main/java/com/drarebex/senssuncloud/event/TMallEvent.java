package com.drarebex.senssuncloud.event;

/**
 * Posted on EventBus when a scale turns out to be a TMall scale with stored credentials.
 */
public class TMallEvent {
}
