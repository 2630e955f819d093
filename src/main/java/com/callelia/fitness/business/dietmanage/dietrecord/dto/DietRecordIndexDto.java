/*
 * Holds one day's diet record as the server returns it, with no logic of its own. Each of the
 * three fields stays null until it is set.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import java.util.List;
import java.util.Map;

/**
 * 今天的饮食记录：每餐（键为餐次）吃的食物和建议摄入量，和底部的推荐。
 */
public class DietRecordIndexDto {

    /**
     * Each list holds MealItemDto entries, and each entry also carries its own mealTime. An item
     * therefore keeps its meal when it is taken out of the map.
     */
    private Map<String, List<MealItemDto>> mealItemMap;
    private Map<String, String> suggestIntakeMap;
    private DietRecommendDto dietRecommendDto;

    public Map<String, List<MealItemDto>> getMealItemMap() {
        return mealItemMap;
    }

    public void setMealItemMap(Map<String, List<MealItemDto>> mealItemMap) {
        this.mealItemMap = mealItemMap;
    }

    public Map<String, String> getSuggestIntakeMap() {
        return suggestIntakeMap;
    }

    public void setSuggestIntakeMap(Map<String, String> suggestIntakeMap) {
        this.suggestIntakeMap = suggestIntakeMap;
    }

    public DietRecommendDto getDietRecommendDto() {
        return dietRecommendDto;
    }

    public void setDietRecommendDto(DietRecommendDto dietRecommendDto) {
        this.dietRecommendDto = dietRecommendDto;
    }
}
