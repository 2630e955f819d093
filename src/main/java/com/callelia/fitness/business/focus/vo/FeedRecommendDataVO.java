/*
 * A serializable bean for two recommendation blocks, each made of a heading string and a list. The
 * first block holds goods and the second holds articles. It has only plain getters and setters,
 * with no logic of its own.
 */
package com.callelia.fitness.business.focus.vo;

import com.callelia.fitness.business.community.dto.RecommendGoodsDto;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;

import java.io.Serializable;
import java.util.List;

/**
 * 动态详情下方的推荐：推荐商品与推荐阅读
 */
public class FeedRecommendDataVO implements Serializable {

    /**
     * The version id is fixed at 1, so serialized copies do not depend on a value computed from
     * the class's members.
     */
    private static final long serialVersionUID = 1L;

    private String recommendItemName; // 推荐商品的标题
    /**
     * Both lists are null rather than empty until they are set, so readers must check for null
     * before iterating.
     */
    private List<RecommendGoodsDto> recommendItem;
    private String recommendReadName; // 推荐阅读的标题
    private List<SimpleUsefulArticleDto> recommendRead;

    public String getRecommendItemName() {
        return recommendItemName;
    }

    public void setRecommendItemName(String recommendItemName) {
        this.recommendItemName = recommendItemName;
    }

    public List<RecommendGoodsDto> getRecommendItem() {
        return recommendItem;
    }

    public void setRecommendItem(List<RecommendGoodsDto> recommendItem) {
        this.recommendItem = recommendItem;
    }

    public String getRecommendReadName() {
        return recommendReadName;
    }

    public void setRecommendReadName(String recommendReadName) {
        this.recommendReadName = recommendReadName;
    }

    public List<SimpleUsefulArticleDto> getRecommendRead() {
        return recommendRead;
    }

    public void setRecommendRead(List<SimpleUsefulArticleDto> recommendRead) {
        this.recommendRead = recommendRead;
    }
}
