/*
 * Carries the thin tab's index data as one serializable value: a ThinTopDto head, a topTarget held
 * as a raw fastjson JSONObject, and two lists of CommonListDto for the plan and service sections.
 */
package com.callelia.fitness.qingplus.thin.dto;

import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import java.io.Serializable;
import java.util.List;

/**
 * The thin (测量) tab's index: its head, the plan sections and the service sections.
 */
public class ThinIndexDto implements Serializable {

    private ThinTopDto top;
    /**
     * Left untyped, so whoever reads it decides which keys it has. No field here is initialized or
     * checked, so any of them may be null.
     */
    private JSONObject topTarget;
    private List<CommonListDto> planList;
    private List<CommonListDto> serviceList;

    public ThinTopDto getTop() {
        return top;
    }

    public void setTop(ThinTopDto top) {
        this.top = top;
    }

    public JSONObject getTopTarget() {
        return topTarget;
    }

    public void setTopTarget(JSONObject topTarget) {
        this.topTarget = topTarget;
    }

    public List<CommonListDto> getPlanList() {
        return planList;
    }

    public void setPlanList(List<CommonListDto> planList) {
        this.planList = planList;
    }

    public List<CommonListDto> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<CommonListDto> serviceList) {
        this.serviceList = serviceList;
    }
}
