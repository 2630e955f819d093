/*
 * Groups the sports of one library category under its name; getAllTraditionSport returns a list of
 * these.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.dto;

import java.util.List;

/**
 * 传统运动的一个分类：名称和它的运动。
 */
public class TraditionsSportCategoryDto {

    private String name;
    /**
     * Null until set; no empty list is put in its place.
     */
    private List<TraditionSportDto> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TraditionSportDto> getItems() {
        return items;
    }

    public void setItems(List<TraditionSportDto> items) {
        this.items = items;
    }
}
