/*
 * Plain Serializable bean for a dietitian's name, picture, explanation text and introduction, with
 * one getter and one setter per field and no logic of its own.
 */
package com.callelia.fitness.business.secretary.dto;

import java.io.Serializable;

/**
 * 营养师
 */
public class DietitianDto implements Serializable {

    /**
     * A fixed ID stops Java serialization from deriving one from the class shape, so edits such as
     * added methods do not make stored instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String name; // 姓名
    private String pic; // 头像
    private String explain; // 说明
    private String desc; // 介绍

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
