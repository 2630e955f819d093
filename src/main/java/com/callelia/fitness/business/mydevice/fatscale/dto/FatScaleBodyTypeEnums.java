/*
 * Ten constants, each holding its display label in name. getName returns that label, and
 * BODYTYPE00 comes first, so its ordinal is 0.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

/**
 * 身材分类：由 BMI（偏瘦/标准/偏高）与体脂率（偏瘦/标准/偏高）组成的九种身材，00 为无分类。
 */
public enum FatScaleBodyTypeEnums {
    BODYTYPE00("无身材分类"),
    BODYTYPE01("隐形肥胖型"),
    BODYTYPE02("脂肪过多型"),
    BODYTYPE03("肥胖型"),
    BODYTYPE04("运动不足型"),
    BODYTYPE05("标准型"),
    BODYTYPE06("标准肌肉型"),
    BODYTYPE07("偏瘦型"),
    BODYTYPE08("偏瘦肌肉型"),
    BODYTYPE09("肌肉发达型");

    /**
     * Distinct from the built-in name(), which returns the constant's identifier, such as
     * BODYTYPE05.
     */
    private final String name;

    FatScaleBodyTypeEnums(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
