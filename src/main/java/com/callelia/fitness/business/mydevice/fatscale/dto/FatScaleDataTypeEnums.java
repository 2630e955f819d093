/*
 * Each constant ties a data type to a string code, a display name and a trend-tab key. It also
 * maps a FatScaleBodyDataDto to one number and to one FatScaleIndicatorEnums level. getValue picks
 * the matching getter, and getIndicator passes that value with its rating list to the matching
 * QJFatScaleUtils check.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;

/**
 * 体脂数据类型。code 是字符串资源名的前缀（code_UNIT 单位, code_INTRO 介绍, code_等级 描述），
 * tabType 是身体趋势接口的类型参数。
 */
public enum FatScaleDataTypeEnums {
    /**
     * Arguments come in the order code, name, tabType. For example, DataType_Viscera has code
     * VISCERA but tabType vfal, so the two must not be swapped.
     */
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

    /**
     * 这一项在测量数据里的值。
     */
    public double getValue(FatScaleBodyDataDto data) {
        // The default case serves DataType_Age and returns the int body age widened to double, so
        // 30 becomes 30.0. A new constant without its own case would also land here.
        switch (this) {
            case DataType_Weight:
                return data.getWeight();
            case DataType_BMI:
                return data.getBMI();
            case DataType_Fat:
                return data.getBodyfatPercentage();
            case DataType_Muscle:
                return data.getMuscle();
            case DataType_Water:
                return data.getWaterPercentage();
            case DataType_Viscera:
                return data.getVFAL();
            case DataType_Bone:
                return data.getBoneKg();
            case DataType_BMR:
                return data.getBMR();
            default:
                return data.getBodyAge();
        }
    }

    /**
     * 用这一项的等级分界值评定等级；体重没有自己的分界值，用 BMI 的等级，身体年龄与实际年龄比较。
     */
    public FatScaleIndicatorEnums getIndicator(FatScaleBodyDataDto data) {
        switch (this) {
            // Weight has no case of its own and falls through to BMI, so both use the BMI value
            // and BMIRatingList.
            case DataType_Weight:
            case DataType_BMI:
                return QJFatScaleUtils.checkBMI(data.getBMI(), data.getBMIRatingList());
            case DataType_Fat:
                return QJFatScaleUtils.checkFat(data.getBodyfatPercentage(), data.getBodyfatRatingList());
            case DataType_Muscle:
                return QJFatScaleUtils.checkMuscle(data.getMuscle(), data.getMuscleRatingList());
            case DataType_Water:
                return QJFatScaleUtils.checkWater(data.getWaterPercentage(), data.getWaterRatingList());
            case DataType_Viscera:
                return QJFatScaleUtils.checkViscera(data.getVFAL(), data.getVFALRatingList());
            case DataType_Bone:
                return QJFatScaleUtils.checkBone(data.getBoneKg(), data.getBoneRatingList());
            case DataType_BMR:
                return QJFatScaleUtils.checkBMR(data.getBMR(), data.getBMRRatingList());
            // The default case serves DataType_Age and compares body age with the record's age
            // instead of using a rating list. A new constant without a case would be rated the
            // same way.
            default:
                return QJFatScaleUtils.checkBodyAge(data.getBodyAge(), data.getAge());
        }
    }
}
