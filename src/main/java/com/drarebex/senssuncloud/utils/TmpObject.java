package com.drarebex.senssuncloud.utils;

import java.util.Date;

/**
 * One download of a data key's history from the server: the key (such as "02"), the time span,
 * the page asked for and how far the download got (0 to do, 2 done, -2 to be asked again).
 */
public class TmpObject {
    private final String sensorStr;
    private final int pageIndex = 1;
    private Date beginDate;
    private Date endDate;
    private int dateStatus;

    public TmpObject(String sensorStr) {
        this.sensorStr = sensorStr;
    }

    public String getSensorStr() {
        return sensorStr;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public int getDateStatus() {
        return dateStatus;
    }

    public void setDateStatus(int dateStatus) {
        this.dateStatus = dateStatus;
    }
}
