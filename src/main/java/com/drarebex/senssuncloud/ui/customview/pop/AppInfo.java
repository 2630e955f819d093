package com.drarebex.senssuncloud.ui.customview.pop;

import android.graphics.drawable.Drawable;

/**
 * One entry of the share pop-up: the app's icon and label, and the package and activity that
 * receive the shared picture.
 */
public class AppInfo {

    private Drawable logo;
    private String name;
    private String pkName;
    private String aName;

    public AppInfo() {
    }

    public AppInfo(Drawable logo, String name) {
        this.logo = logo;
        this.name = name;
    }

    public Drawable getLogo() {
        return logo;
    }

    public void setLogo(Drawable logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkName() {
        return pkName;
    }

    public void setPkName(String pkName) {
        this.pkName = pkName;
    }

    public String getaName() {
        return aName;
    }

    public void setaName(String aName) {
        this.aName = aName;
    }
}
