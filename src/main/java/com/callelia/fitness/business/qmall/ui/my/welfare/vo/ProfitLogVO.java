/*
 * Plain data element of QMallProfitVO's profitLogList, filled by fastjson. It holds a date kept as
 * the server's text and an int status that reads 0 when absent.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.vo;

import java.io.Serializable;

/**
 * 分红的一条进度
 */
public class ProfitLogVO implements Serializable {

    private String date;
    private int status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
