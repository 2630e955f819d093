/*
 * Holds one success-case category as a serializable bean: a numeric type, a name and an enabled
 * flag, each with a getter and setter, defaulting to 0, null and false.
 */
package com.callelia.fitness.business.qmall.ui;

import java.io.Serializable;

/**
 * 成功案例的分类
 */
public class SuccessfulCaseTypeVO implements Serializable {

    private int type;
    private String name;
    private boolean enable;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

}
