/*
 * Maps each int block type to a constant with a short description. get(int) goes through values()
 * in declaration order and returns the first constant whose type matches.
 */
package com.callelia.fitness.qingplus.mall.dto;

/**
 * 商城标签页内容块的类型（MallViewTypeDto.type）
 */
public enum MallViewTypeEnums {
    TYPE_0(0, "大图商品"),
    TYPE_1(1, "横向滑动商品"),
    TYPE_2(2, "两列商品"),
    TYPE_10(10, "单列商品"),
    TYPE_11(11, "横向大卡片商品"),
    TYPE_13(13, "分组标题"),
    TYPE_16(16, "图片弹层"),
    TYPE_19(19, "拼团"),
    TYPE_22(22, "秒杀"),
    TYPE_23(23, "变瘦服务"),
    TYPE_25(25, "图文商品"),
    TYPE_26(26, "全部商品排序标签"),
    ;

    private final int type;
    private final String desc;

    MallViewTypeEnums(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 按 type 查找；未知的类型为 null
     */
    public static MallViewTypeEnums get(int type) {
        // This is a linear scan over the twelve constants. For example, get(12) returns null
        // because no constant has the type 12, so callers must handle null.
        for (MallViewTypeEnums e : values()) {
            if (e.type == type) {
                return e;
            }
        }
        return null;
    }
}
