/*
 * Holds one tracking step as three strings, time, ftime and context; none is parsed or checked
 * here, so any date handling is left to the reader.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import java.io.Serializable;

/**
 * 一条物流轨迹
 */
public class LogisticsItemVO implements Serializable {

    private String time;
    private String ftime;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

}
