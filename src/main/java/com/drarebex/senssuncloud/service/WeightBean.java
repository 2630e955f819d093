/*
 * Holds one scale weight reading: kilograms and pounds, a unit code, a division value, a zuKang
 * value and a stability flag. It offers getters, setters and division-based string formatting
 * delegated to DivisionUtil. Each member carries @Keep so that code shrinking keeps it and its
 * name.
 */
package com.drarebex.senssuncloud.service;

import android.support.annotation.Keep;

import drarebex.blelib.utils.DivisionUtil;

@Keep
public class WeightBean {
    @Keep
    float weightKG;
    @Keep
    int unit;
    @Keep
    int zuKang;
    @Keep
    int division;
    @Keep
    float weightLB;
    @Keep
    boolean isStable;
    public WeightBean(){ }
    /**
     * The arguments come in the order weightKG, unit, division, weightLB, zuKang, isStable, which
     * differs from the field order; the int weights are widened to float without scaling, so 605
     * is stored as 605.0.
     */
    public WeightBean(int weightKG, int unit, int division, int weightLB, int zuKang, boolean isStable){
        this.weightKG = weightKG;
        this.unit = unit;
        this.division = division;
        this.weightLB = weightLB;
        this.zuKang = zuKang;
        this.isStable = isStable;
    }
    @Keep
    public int getUnit() {
        return unit;
    }
    @Keep
    public void setUnit(int unit) {
        this.unit = unit;
    }
    @Keep
    public int getDivision() {
        return division;
    }
    @Keep
    public void setDivision(int division) {
        this.division = division;
    }
    @Keep
    public float getWeightKG() {
        return weightKG;
    }
    @Keep
    public void setWeightKG(float weightKG) {
        this.weightKG = weightKG;
    }
    @Keep
    public float getWeightLB() {
        return weightLB;
    }
    @Keep
    public void setWeightLB(float weightLB) {
        this.weightLB = weightLB;
    }
    @Keep
    public boolean isStable() {
        return isStable;
    }
    @Keep
    public void setStable(boolean stable) {
        isStable = stable;
    }
    @Keep
    public int getZuKang() {
        return zuKang;
    }
    @Keep
    public void setZuKang(int zuKang) {
        this.zuKang = zuKang;
    }

    /**
     * The returned string comes entirely from DivisionUtil, given the current division and
     * weightKG; the LB variant below does the same with weightLB.
     */
    @Keep
    public String getDivisionWeightKG(){
        return DivisionUtil.getWeightByDivision(division,weightKG);
    }

    @Keep
    public String getDivisionWeightLB(){
        return DivisionUtil.getWeightByDivisionLB(division,weightLB);
    }
}
