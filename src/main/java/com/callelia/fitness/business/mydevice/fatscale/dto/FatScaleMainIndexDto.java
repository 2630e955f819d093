/*
 * Carries the fat-scale home payload in two independent parts: a MetricalDataDto wrapping the
 * latest record, and a list of CommonListDto entries for the content sections. Both fields start
 * null, and each getter returns exactly the reference that was last set.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.util.List;

/**
 * 体脂秤首页：最近一次测量和运营栏目。
 */
public class FatScaleMainIndexDto {

    private MetricalDataDto metricalData;
    private List<CommonListDto> indexCloums;

    public MetricalDataDto getMetricalData() {
        return metricalData;
    }

    public void setMetricalData(MetricalDataDto metricalData) {
        this.metricalData = metricalData;
    }

    public List<CommonListDto> getIndexCloums() {
        return indexCloums;
    }

    public void setIndexCloums(List<CommonListDto> indexCloums) {
        this.indexCloums = indexCloums;
    }
}
