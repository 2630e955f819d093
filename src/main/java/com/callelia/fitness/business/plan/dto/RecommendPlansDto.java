/*
 * Holds a titled list of RecommendPlanItemDto entries. items is stored as given, so a caller that
 * changes the passed list also changes what this object holds.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐瘦身计划列表。
 */
public class RecommendPlansDto implements Serializable {

    private String title;
    private List<RecommendPlanItemDto> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RecommendPlanItemDto> getItems() {
        return items;
    }

    public void setItems(List<RecommendPlanItemDto> items) {
        this.items = items;
    }
}
