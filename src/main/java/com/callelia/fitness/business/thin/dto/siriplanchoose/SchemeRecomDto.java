/*
 * Plain serializable bean for one recommended plan: id, a type code, name, picture and
 * description, each with an unchecked getter and setter.
 */
package com.callelia.fitness.business.thin.dto.siriplanchoose;

import java.io.Serializable;

/**
 * A plan (scheme) the plan-choosing chat recommends.
 */
public class SchemeRecomDto implements Serializable {

    private String id;
    /**
     * type is an int code that is 0 until set; the strings stay null until set.
     */
    private int type;
    private String name;
    private String pic;
    private String desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
