/*
 * Serializable bean for the secretary home screen: service status, tip texts, two page addresses,
 * the dietitian and the feed list. It nests DietitianDto and a list of SecretaryFeedDto, both
 * Serializable as well, so the whole object can be serialized in one piece.
 */
package com.callelia.fitness.business.secretary.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 我的小秘书首页
 */
public class SecretaryHomeDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only the value 1 is documented, and this class does not interpret the field at all.
     */
    private int inService; // 服务状态：1 未在服务中
    private String buyTips; // 购买提示
    private String newMsgTips; // 新消息提示
    private String healthReportUrl; // 健康报告地址
    private String detailUrl; // 小秘书详情地址
    private DietitianDto dietitianDto; // 营养师
    /**
     * Serializing the object also requires the concrete List stored here to be serializable, which
     * holds for ArrayList.
     */
    private List<SecretaryFeedDto> feedList; // 动态

    public int getInService() {
        return inService;
    }

    public void setInService(int inService) {
        this.inService = inService;
    }

    public String getBuyTips() {
        return buyTips;
    }

    public void setBuyTips(String buyTips) {
        this.buyTips = buyTips;
    }

    public String getNewMsgTips() {
        return newMsgTips;
    }

    public void setNewMsgTips(String newMsgTips) {
        this.newMsgTips = newMsgTips;
    }

    public String getHealthReportUrl() {
        return healthReportUrl;
    }

    public void setHealthReportUrl(String healthReportUrl) {
        this.healthReportUrl = healthReportUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public DietitianDto getDietitianDto() {
        return dietitianDto;
    }

    public void setDietitianDto(DietitianDto dietitianDto) {
        this.dietitianDto = dietitianDto;
    }

    public List<SecretaryFeedDto> getFeedList() {
        return feedList;
    }

    public void setFeedList(List<SecretaryFeedDto> feedList) {
        this.feedList = feedList;
    }
}
