/*
 * Plain Serializable holder with no logic; values are stored and returned exactly as they were
 * set.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The yuechi service: whether today is recorded, the unlock chances left and the menus.
 */
public class YueChiDTO implements Serializable {

    /**
     * Kept as an int flag, not a boolean, so an unset value reads 0.
     */
    private int isRecord;
    private int chance;
    /**
     * May be null when never set; serializing this DTO also serializes this list, so its runtime
     * class must be Serializable.
     */
    private List<YueChiDietMenuDTO> dietMenuDTOS;

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public int getChance() {
        return chance;
    }

    public void setChance(int chance) {
        this.chance = chance;
    }

    public List<YueChiDietMenuDTO> getDietMenuDTOS() {
        return dietMenuDTOS;
    }

    public void setDietMenuDTOS(List<YueChiDietMenuDTO> dietMenuDTOS) {
        this.dietMenuDTOS = dietMenuDTOS;
    }
}
