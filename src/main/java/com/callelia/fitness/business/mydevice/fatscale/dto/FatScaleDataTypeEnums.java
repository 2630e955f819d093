package com.callelia.fitness.business.mydevice.fatscale.dto;

/**
 * 体脂数据类型。code 是字符串资源名的前缀（code_UNIT 单位, code_INTRO 介绍, code_等级 描述），
 * tabType 是身体趋势接口的类型参数。
 */
public enum FatScaleDataTypeEnums {
    DataType_Weight("WEIGHT", "体重", "weight"),
    DataType_BMI("BMI", "BMI", "bmi"),
    DataType_Fat("FAT", "体脂率", "bodyfat"),
    DataType_Muscle("MUSCLE", "肌肉量", "muscle"),
    DataType_Water("WATER", "水分", "water"),
    DataType_Viscera("VISCERA", "内脏脂肪", "vfal"),
    DataType_Bone("BONE", "骨量", "bone"),
    DataType_BMR("BMR", "基础代谢", "bmr"),
    DataType_Age("AGE", "身体年龄", "bodyage");

    private final String code;
    private final String name;
    private final String tabType;

    FatScaleDataTypeEnums(String code, String name, String tabType) {
        this.code = code;
        this.name = name;
        this.tabType = tabType;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTabType() {
        return tabType;
    }
}
