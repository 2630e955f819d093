/*
 * Pairs a state string with a list of LogisticsItemVO entries for one waybill; the setter keeps
 * the list it is given, in its given order.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 运单的物流状态与轨迹
 */
public class LogisticsInfoVO implements Serializable {

    private String stateInfo;
    private List<LogisticsItemVO> data;

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public List<LogisticsItemVO> getData() {
        return data;
    }

    public void setData(List<LogisticsItemVO> data) {
        this.data = data;
    }

}
