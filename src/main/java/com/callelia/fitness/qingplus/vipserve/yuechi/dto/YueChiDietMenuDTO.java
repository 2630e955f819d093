/*
 * Serializable data holder for one diet menu entry; the accessors only store and return values,
 * with no validation or copying.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.dto;

import java.io.Serializable;

/**
 * A diet menu of the yuechi service, grouped into tabs by tagName; isLocked 1 once unlocked, 0 while locked.
 */
public class YueChiDietMenuDTO implements Serializable {

    /**
     * The class defines no equals or hashCode, so two entries with the same id are still distinct
     * objects.
     */
    private String id;
    private String tagName;
    private String menuName;
    private String menuPic;
    private String jumpUrl;
    /**
     * No check keeps this to 0 or 1; any int that is set is returned unchanged, and an unset value
     * reads 0.
     */
    private int isLocked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuPic() {
        return menuPic;
    }

    public void setMenuPic(String menuPic) {
        this.menuPic = menuPic;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }
}
