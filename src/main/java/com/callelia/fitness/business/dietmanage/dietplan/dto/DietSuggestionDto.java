/*
 * A per-meal suggestion text and image link, held as two plain strings.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

/**
 * 某一餐的饮食建议和配图。
 */
public class DietSuggestionDto {

    private String suggestion;
    private String planUrl;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getPlanUrl() {
        return planUrl;
    }

    public void setPlanUrl(String planUrl) {
        this.planUrl = planUrl;
    }
}
