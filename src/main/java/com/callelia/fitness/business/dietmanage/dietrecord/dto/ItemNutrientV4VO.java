package com.callelia.fitness.business.dietmanage.dietrecord.dto;

/**
 * One nutrient row of a food's detail: its name and the amount in grams, as text.
 */
public class ItemNutrientV4VO {

    private String nutrient;
    private String calories;

    public String getNutrient() {
        return nutrient;
    }

    public void setNutrient(String nutrient) {
        this.nutrient = nutrient;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }
}
