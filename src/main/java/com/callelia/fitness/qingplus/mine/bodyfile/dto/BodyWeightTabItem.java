/*
 * Holds one tab of the weight record screen. Unlike BodyDegreeTabItem, its value is a double, so a
 * fractional reading such as 62.5 is kept. Name and position are fixed at construction, and only
 * value can change afterwards.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

/**
 * 体重记录页的一个标签：名称、本次记录的值（0 为未记录）和标签序号
 */
public class BodyWeightTabItem {

    private String name;
    private double value;
    private int position;

    public BodyWeightTabItem(String name, double value, int position) {
        this.name = name;
        this.value = value;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }
}
