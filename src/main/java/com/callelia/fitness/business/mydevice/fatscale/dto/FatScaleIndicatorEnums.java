/*
 * Fifteen levels, each with a resource code, a display name and a group number; the getters return
 * these unchanged.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

/**
 * 体脂指标等级。code 与数据类型的 code 组成描述字符串的资源名（如 BMI_LEAN），
 * type 决定测量分析页的分组：0 偏低, 1 正常, 2 偏高, -1 无数据。
 */
public enum FatScaleIndicatorEnums {
    /**
     * NODATA alone has group -1. Group 0 has two levels, group 1 has five, and group 2 has seven.
     */
    NODATA("NODATA", "无数据", -1),
    LEAN("LEAN", "偏瘦", 0),
    INSUFFICIENT("INSUFFICIENT", "偏低", 0),
    STANDARD("STANDARD", "标准", 1),
    NORMAL("NORMAL", "正常", 1),
    GOOD("GOOD", "优", 1),
    UPTOSTANDARD("UPTOSTANDARD", "达标", 1),
    YOUNG("YOUNG", "年轻", 1),
    ALERT("ALERT", "警惕", 2),
    DANGEROUS("DANGEROUS", "危险", 2),
    CHUBBY("CHUBBY", "偏胖", 2),
    /**
     * OBESITY and SEVERE_OBESITY share the same display name, so only the code or the constant
     * tells them apart.
     */
    OBESITY("OBESITY", "肥胖", 2),
    OVERWEIGHT("OVERWEIGHT", "超重", 2),
    SEVERE_OBESITY("SEVERE_OBESITY", "肥胖", 2),
    BIG("BIG", "偏大", 2);

    private final String code;
    private final String name;
    private final int type;

    FatScaleIndicatorEnums(String code, String name, int type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
