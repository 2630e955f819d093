/*
 * Holds one package's shipping details as strings, nu, com, name, tel, iconUrl and itemNames;
 * fastjson fills it through its setters as an element of QMallOrderCampVO's expressList.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import java.io.Serializable;

/**
 * 一个包裹的物流公司与运单
 */
public class ExpressVO implements Serializable {

    private String nu;
    private String com;
    private String name;
    private String tel;
    private String iconUrl;
    /**
     * A single string, not a list, unlike the list fields in the order types.
     */
    private String itemNames;

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getItemNames() {
        return itemNames;
    }

    public void setItemNames(String itemNames) {
        this.itemNames = itemNames;
    }

}
