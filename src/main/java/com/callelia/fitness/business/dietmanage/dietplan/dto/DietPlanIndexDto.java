/*
 * A bean carrying the diet plan page's data. It holds the summary, meal recommendations for today
 * and tomorrow as maps from a meal key to a list of items, one suggestion per meal key and the
 * group entry. The three maps have the same types as the three attributes of
 * DietPlanSuggestModel_, so they can be handed to it directly.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

import com.callelia.fitness.business.plan.dto.GroupEntryDto;

import java.util.List;
import java.util.Map;

/**
 * 饮食计划页：概要、今天和明天每餐（键为餐次）的推荐、每餐的建议，和小组入口。
 */
public class DietPlanIndexDto {

    private DietPlanBaseDataDto baseData;
    /**
     * May be null or lack a meal key; readers must handle both, since nothing here fills defaults.
     */
    private Map<String, List<DietPlanItemDto>> dietPlanData;
    private Map<String, List<DietPlanItemDto>> tomorrowDietPlanData;
    /**
     * Keyed by a string like the plan maps, but nothing here makes its keys match theirs.
     */
    private Map<String, DietSuggestionDto> suggestionData;
    private GroupEntryDto dietPlanBannerDto;

    public DietPlanBaseDataDto getBaseData() {
        return baseData;
    }

    public void setBaseData(DietPlanBaseDataDto baseData) {
        this.baseData = baseData;
    }

    public Map<String, List<DietPlanItemDto>> getDietPlanData() {
        return dietPlanData;
    }

    public void setDietPlanData(Map<String, List<DietPlanItemDto>> dietPlanData) {
        this.dietPlanData = dietPlanData;
    }

    public Map<String, List<DietPlanItemDto>> getTomorrowDietPlanData() {
        return tomorrowDietPlanData;
    }

    public void setTomorrowDietPlanData(Map<String, List<DietPlanItemDto>> tomorrowDietPlanData) {
        this.tomorrowDietPlanData = tomorrowDietPlanData;
    }

    public Map<String, DietSuggestionDto> getSuggestionData() {
        return suggestionData;
    }

    public void setSuggestionData(Map<String, DietSuggestionDto> suggestionData) {
        this.suggestionData = suggestionData;
    }

    public GroupEntryDto getDietPlanBannerDto() {
        return dietPlanBannerDto;
    }

    public void setDietPlanBannerDto(GroupEntryDto dietPlanBannerDto) {
        this.dietPlanBannerDto = dietPlanBannerDto;
    }
}
