/*
 * Lists seven body measurements in a fixed order. Each has a request code, a display name, an icon
 * resource name and a tab index. The index runs from 0 to 6 in declaration order.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

/**
 * 围度类型。name 是显示名（也是 BodyDegreeDto 取值用的键），code 是趋势接口的类型参数，
 * icon 是图标的 mipmap 名，type 是记录页里这一项的标签序号。
 */
public enum BodyDegreeDataTypeEnums {
    DataType_Height("height", "身高", "me_degree_ic_height", 0),
    DataType_Arm("arm", "臂围", "me_degree_ic_arm", 1),
    DataType_Chest("chest", "胸围", "me_degree_ic_chest", 2),
    DataType_Waist("waist", "腰围", "me_degree_ic_waist", 3),
    DataType_Hipline("hipline", "臀围", "me_degree_ic_hipline", 4),
    DataType_Crus("crus", "小腿围", "me_degree_ic_crus", 5),
    DataType_Thigh("thigh", "大腿围", "me_degree_ic_thigh", 6);

    private final String code;
    /**
     * The built-in Enum.name() still returns the constant name, such as DataType_Height. getName()
     * returns this display name instead, and BodyDegreeDto.getValue and setValue match on the same
     * text. Renaming a display name here breaks that lookup unless the switches there change too.
     */
    private final String name;
    private final String icon;
    /**
     * Currently equal to ordinal() for every constant. It is stored separately, though, so
     * reordering the constants leaves each tab index unchanged.
     */
    private final int type;

    BodyDegreeDataTypeEnums(String code, String name, String icon, int type) {
        this.code = code;
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
