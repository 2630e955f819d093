/*
 * A plain holder for image-picking and shooting settings; because it is Serializable, it can be
 * put whole into an Intent or Bundle.
 */
package com.callelia.fitness.util.tusdk.constants;

import java.io.Serializable;

/**
 * 选图和拍照的设置：最多几张、水印类型（5 为身材照，要裁切）、运动消耗（水印上显示）、是否禁止拼图。
 */
public class ImageSelectorTypeVO implements Serializable {

    /**
     * Until their setters run, the fields stay 0, 0 and 0.0 and false.
     */
    private int maxSize;
    private int waterType;
    private double totalKcal;
    private boolean isDisJigSelect;

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getWaterType() {
        return waterType;
    }

    public void setWaterType(int waterType) {
        this.waterType = waterType;
    }

    public double getTotalKcal() {
        return totalKcal;
    }

    public void setTotalKcal(double totalKcal) {
        this.totalKcal = totalKcal;
    }

    public boolean getIsDisJigSelect() {
        return isDisJigSelect;
    }

    public void setIsDisJigSelect(boolean isDisJigSelect) {
        this.isDisJigSelect = isDisJigSelect;
    }
}
