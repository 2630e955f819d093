/*
 * Pairs the eating-out guide card and the takeaway card from one response.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

/**
 * 饮食计划页的外卖卡片和外出就餐指南。
 */
public class WaimaiDtoAndEatOutsideDto {

    private EatOutsideGuideDto guide;
    /**
     * Typed as WaimaiDto, which adds no fields to EatOutsideGuideDto.
     */
    private WaimaiDto elm;

    public EatOutsideGuideDto getGuide() {
        return guide;
    }

    public void setGuide(EatOutsideGuideDto guide) {
        this.guide = guide;
    }

    public WaimaiDto getElm() {
        return elm;
    }

    public void setElm(WaimaiDto elm) {
        this.elm = elm;
    }
}
