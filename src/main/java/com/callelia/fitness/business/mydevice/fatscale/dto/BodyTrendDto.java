/*
 * Pairs the trend points with their statistics. The setters keep the references as given, so
 * either field is null until set, and callers must check before use.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import java.util.List;

/**
 * 身体趋势一页：数据点和统计。
 */
public class BodyTrendDto {

    private List<BodyTrendDataDto> items;
    private BodyTrendStatisticsDto statistics;

    public List<BodyTrendDataDto> getItems() {
        return items;
    }

    public void setItems(List<BodyTrendDataDto> items) {
        this.items = items;
    }

    public BodyTrendStatisticsDto getStatistics() {
        return statistics;
    }

    public void setStatistics(BodyTrendStatisticsDto statistics) {
        this.statistics = statistics;
    }
}
