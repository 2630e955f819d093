/*
 * Serializable container for a course-market response: a list of recommended entries, a list of
 * filter groups, and a map from string key to PlanDto. It only stores and returns these
 * references; none are created or copied here.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 课程超市：推荐列表、筛选项，以及按 id 查的方案。
 */
public class CourseMarketDto implements Serializable {

    private List<CommonListDto> thinList;
    private List<CourseMarketFilterDto> filters;
    /**
     * Unset fields stay null, so a missing map is null rather than empty.
     */
    private Map<String, PlanDto> itemMap;

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }

    public List<CourseMarketFilterDto> getFilters() {
        return filters;
    }

    public void setFilters(List<CourseMarketFilterDto> filters) {
        this.filters = filters;
    }

    public Map<String, PlanDto> getItemMap() {
        return itemMap;
    }

    public void setItemMap(Map<String, PlanDto> itemMap) {
        this.itemMap = itemMap;
    }
}
