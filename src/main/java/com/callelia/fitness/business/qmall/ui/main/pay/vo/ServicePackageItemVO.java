/*
 * One entry of PayOrderInfoVO.serviceItemDto, filled by fastjson from matching property names
 * during PayOrderInfoVO.parse.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import java.io.Serializable;

/**
 * 服务包里的一项
 */
public class ServicePackageItemVO implements Serializable {

    private String itemName;
    private String itemPic;
    /**
     * 0 when the JSON has no count.
     */
    private int count;
    private String description;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
