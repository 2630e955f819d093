/*
 * One page of liked recipes together with a count field.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

import java.util.List;

/**
 * 我喜欢的菜谱的一页，和总数。
 */
public class MenuListIndexDto {

    private List<MenuItemDto> data;
    /**
     * Set apart from data, so it is not data.size() and can differ from it.
     */
    private int count;

    public List<MenuItemDto> getData() {
        return data;
    }

    public void setData(List<MenuItemDto> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
