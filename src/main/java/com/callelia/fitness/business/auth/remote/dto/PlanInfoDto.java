/*
 * Keeps the scheme-first flag as a raw int; left unset it reads 0, the same as the first-time
 * value.
 */
package com.callelia.fitness.business.auth.remote.dto;

/**
 * 同步数据中的计划信息
 */
public class PlanInfoDto {

    private int schemeFirst; // 是否首次制定方案：0 首次

    public int getSchemeFirst() {
        return schemeFirst;
    }

    public void setSchemeFirst(int schemeFirst) {
        this.schemeFirst = schemeFirst;
    }
}
