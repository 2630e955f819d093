/*
 * Serializable bean for one purchased electronic recipe, delivered in pages by
 * MineApi.getMyElectronicRecipes and read through plain getters and setters.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

import java.io.Serializable;

/**
 * 一份已购的电子食谱
 */
public class ElectronicRecipeDto implements Serializable {

    private String itemPic;
    private String itemName;
    /**
     * Kept as the string the response carries; nothing here parses or validates it as a date.
     */
    private String buyDate;
    private String menuUrl;

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }
}
