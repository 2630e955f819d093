/*
 * Describes one row of a measurement analysis as plain mutable fields: display texts, a numeric
 * value, and two enum tags for the data type and the indicator. Because the class is Serializable,
 * the whole row, both enums included, can go through Java serialization, which writes enum
 * constants by name.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import java.io.Serializable;

/**
 * 测量分析页的一行：指标名、数值、单位、介绍、等级描述。
 */
public class FatScaleResultItemDto implements Serializable {

    private String name;
    /**
     * A primitive double, so a row whose value was never set reads 0.0 rather than null.
     */
    private double value;
    private String unit;
    private String intro;
    private String desc;
    /**
     * Both enum references stay null until set, and their getters return them as stored.
     */
    private FatScaleDataTypeEnums fatScaleDataTypeEnums;
    private FatScaleIndicatorEnums fatScaleIndicatorEnums;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public FatScaleDataTypeEnums getFatScaleDataTypeEnums() {
        return fatScaleDataTypeEnums;
    }

    public void setFatScaleDataTypeEnums(FatScaleDataTypeEnums fatScaleDataTypeEnums) {
        this.fatScaleDataTypeEnums = fatScaleDataTypeEnums;
    }

    public FatScaleIndicatorEnums getFatScaleIndicatorEnums() {
        return fatScaleIndicatorEnums;
    }

    public void setFatScaleIndicatorEnums(FatScaleIndicatorEnums fatScaleIndicatorEnums) {
        this.fatScaleIndicatorEnums = fatScaleIndicatorEnums;
    }
}
