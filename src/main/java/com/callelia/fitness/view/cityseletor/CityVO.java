package com.callelia.fitness.view.cityseletor;

/**
 * A city of the city list (assets/area_v4.json): its name, its pinyin, the upper-case first
 * letter of its pinyin (the list's index letter) and its province's name.
 */
public class CityVO {

    private String name;
    private String py;
    private String fpy;
    private String pname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getFpy() {
        return fpy;
    }

    public void setFpy(String fpy) {
        this.fpy = fpy;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
