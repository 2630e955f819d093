/*
 * Two page types, each holding a fixed int code (1 for the exercise course plan, 2 for the diet
 * plan) and a Chinese description.
 */
package com.callelia.fitness.qingplus.common.models;

/**
 * 计划条目打开的页面类型，按 int 值比较。
 */
public enum ModelJumpTypeEnums {
    PLAN_COURSE(1, "运动课程方案"),
    PLAN_DIET(2, "饮食方案"),
    ;

    private final int value;
    private final String desc;

    ModelJumpTypeEnums(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
