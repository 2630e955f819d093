/*
 * Holds the health monitor section of the index: the inherited item list, a finish amount, and the
 * last body-fat record as loosely typed JSON.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.business.thin.dto.CommonListDto;

/**
 * The health monitor section with the last body-fat record; its items are getData(HealthMonitorItemDTO.class).
 */
public class HealthMonitorDTO extends CommonListDto {

    private int finishAmount;
    /**
     * Kept as a fastjson JSONObject, so it has no typed fields and its keys are whatever the
     * response carried.
     */
    private JSONObject bodyfatRecordLogDto;

    public int getFinishAmount() {
        return finishAmount;
    }

    public void setFinishAmount(int finishAmount) {
        this.finishAmount = finishAmount;
    }

    public JSONObject getBodyfatRecordLogDto() {
        return bodyfatRecordLogDto;
    }

    public void setBodyfatRecordLogDto(JSONObject bodyfatRecordLogDto) {
        this.bodyfatRecordLogDto = bodyfatRecordLogDto;
    }
}
