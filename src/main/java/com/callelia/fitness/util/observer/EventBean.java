/*
 * An immutable event: its fields are set only by the constructors, and the two-argument
 * constructor leaves obj null.
 */
package com.callelia.fitness.util.observer;

/**
 * 观察者之间传递的事件：类型、触发它的控件 id 和附带的数据。
 */
public class EventBean {

    private int type;
    private int clickId;
    private Object obj;

    /**
     * Shorthand for an event that carries no data.
     */
    public EventBean(int type, int clickId) {
        this(type, clickId, null);
    }

    public EventBean(int type, int clickId, Object obj) {
        this.type = type;
        this.clickId = clickId;
        this.obj = obj;
    }

    public int getType() {
        return type;
    }

    public int getClickId() {
        return clickId;
    }

    public Object getObj() {
        return obj;
    }
}
