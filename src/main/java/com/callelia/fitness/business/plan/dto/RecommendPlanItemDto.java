/*
 * Describes one recommended slimming plan: id, title, tips, a picture, a cycle length kept as an
 * int and a subscription flag.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;

/**
 * 推荐的瘦身计划。subscibe 为 0 表示已订阅。
 */
public class RecommendPlanItemDto implements Serializable {

    private String id;
    private String title;
    private String tips;
    private String pic;
    private int cycle;
    /**
     * Spelled subscibe as it stands, and that spelling is also the key a name-based mapper
     * expects. Because 0 means subscribed, a new object reads as subscribed until a real value
     * arrives.
     */
    private int subscibe;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getSubscibe() {
        return subscibe;
    }

    public void setSubscibe(int subscibe) {
        this.subscibe = subscibe;
    }
}
