/*
 * Pairs two PartnerVO sides with one calorie figure. parseArray builds a list from a JSON array,
 * and the same parse fills the nested PartnerVO objects through their own setters.
 */
package com.callelia.fitness.business.partner.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 英雄榜的一对拍档和他们的总消耗
 */
public class PartnerHeroVO implements Serializable {

    private PartnerVO partnerA;
    private PartnerVO partnerB;
    /**
     * Stays 0 when the JSON omits it.
     */
    private int calorie;

    public PartnerVO getPartnerA() {
        return partnerA;
    }

    public void setPartnerA(PartnerVO partnerA) {
        this.partnerA = partnerA;
    }

    public PartnerVO getPartnerB() {
        return partnerB;
    }

    public void setPartnerB(PartnerVO partnerB) {
        this.partnerB = partnerB;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public static List<PartnerHeroVO> parseArray(String json) {
        return JSON.parseArray(json, PartnerHeroVO.class);
    }
}
