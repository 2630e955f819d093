/*
 * Serializable state of one sort tab: an id, a display name, the sortable and sortKind flags, and
 * whether the tab is checked. The setters store whatever int they get, so nothing here keeps
 * sortable or sortKind inside the values the class comment lists.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 全部商品的排序标签；sortable 为 0 可排序，sortKind 0 不排序、1 升序、-1 降序
 */
public class MallOrderTabInfoDto implements Serializable {

    private String id;
    private String name;
    private int sortable;
    private int sortKind;
    /**
     * Primitive boolean, so a new instance starts unchecked (false) until setChecked(true) is
     * called.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortable() {
        return sortable;
    }

    public void setSortable(int sortable) {
        this.sortable = sortable;
    }

    public int getSortKind() {
        return sortKind;
    }

    public void setSortKind(int sortKind) {
        this.sortKind = sortKind;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
