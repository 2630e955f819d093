/*
 * Serializable page of the community recommendation feed: a paging cursor, a banner list and a
 * list of CommonListDto sections.
 */
package com.callelia.fitness.business.community.dto;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.io.Serializable;
import java.util.List;

/**
 * 社区推荐首页
 */
public class RecommendIndexDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String lastId; // 分页游标
    /**
     * Both lists stay null until they are set, so callers must handle null as well as empty.
     */
    private List<RecommendBannerDto> banner;
    private List<CommonListDto> thinList; // 各栏目

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<RecommendBannerDto> getBanner() {
        return banner;
    }

    public void setBanner(List<RecommendBannerDto> banner) {
        this.banner = banner;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }
}
