/*
 * Plain name and url pair. DietRecordIndexDto holds one as the recommendation shown below the
 * day's record.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

/**
 * 饮食记录页底部推荐的链接。
 */
public class DietRecommendDto {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
