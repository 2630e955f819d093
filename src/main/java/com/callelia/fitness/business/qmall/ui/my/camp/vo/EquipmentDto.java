/*
 * Describes one piece of training equipment by name, description and an int image value, as a
 * Serializable bean.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

/**
 * 一件训练器材
 */
public class EquipmentDto implements Serializable {

    private String name;
    private String desc;
    /**
     * Kept as an int, unlike the string fields, and stays 0 until setImageResource is called.
     */
    private int imageResource;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

}
