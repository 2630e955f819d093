/*
 * Holds the header text and picture of the prize detail page, plus one list of rows. That list
 * carries both the winners and the plans, told apart by the numeric codes in the class comment
 * rather than by separate fields.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.io.Serializable;
import java.util.List;

/**
 * 奖金详情：头部信息与各个列表（16 获奖名单，17 方案）。
 */
public class PlanPrizeDetailDto implements Serializable {

    private String title;
    private String pic;
    private String desc;
    /**
     * Stored as given with no copy, and null until set.
     */
    private List<CommonListDto> thinList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }
}
