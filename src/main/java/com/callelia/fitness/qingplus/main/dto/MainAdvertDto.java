package com.callelia.fitness.qingplus.main.dto;

import java.io.Serializable;

/**
 * An advert of the main screen's opening dialog: its picture, and the screen a tap opens (the
 * push jump type and flag).
 */
public class MainAdvertDto implements Serializable {

    private String id;
    private String pic;
    private int type;
    private String flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
