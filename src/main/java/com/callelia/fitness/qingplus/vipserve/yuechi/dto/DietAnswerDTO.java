package com.callelia.fitness.qingplus.vipserve.yuechi.dto;

import java.io.Serializable;

/**
 * The result of a yuechi diet check-in, posted to the main screen to show it.
 */
public class DietAnswerDTO implements Serializable {

    private String title;
    private String desc;
    private String pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
