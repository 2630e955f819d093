/*
 * Groups one day's action explanations as SportExplainItemDto entries, with a status code and
 * text. It also keeps an expanded flag that a list can toggle through setExplain.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 一天的动作讲解；status 1 已完成，4 与 -1 未解锁；explain 表示是否展开。
 */
public class SportExplainDto implements Serializable {

    private String day;
    /**
     * The default 0 is not among the codes named in the class comment, so it is neither completed
     * nor locked.
     */
    private int status;
    private String statusInfo;
    /**
     * false by default, so each day starts collapsed until setExplain(true) is called.
     */
    private boolean explain;
    private List<SportExplainItemDto> items;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public boolean isExplain() {
        return explain;
    }

    public void setExplain(boolean explain) {
        this.explain = explain;
    }

    public List<SportExplainItemDto> getItems() {
        return items;
    }

    public void setItems(List<SportExplainItemDto> items) {
        this.items = items;
    }
}
