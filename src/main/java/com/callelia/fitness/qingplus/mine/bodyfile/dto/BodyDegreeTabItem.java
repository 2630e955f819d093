/*
 * Plain holder for one tab of the measurement record screen. Name and position are fixed at
 * construction, and only value can change afterwards.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

/**
 * 围度记录页的一个标签：名称、本次记录的值（0 为未记录）和标签序号
 */
public class BodyDegreeTabItem {

    private String name;
    private int value;
    private int position;

    public BodyDegreeTabItem(String name, int value, int position) {
        this.name = name;
        this.value = value;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }
}
